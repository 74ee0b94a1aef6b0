package com.galvotor.db.models;

import com.galvotor.db.DbRowSet;

import java.util.Collections;
import java.util.List;

/**
 * A participant of a meeting (table event_participants): a user (type id 2) or an exhibitor (type
 * id 3), with its state ("organizer", "pending", ...).
 */
public class EventParticipant {
    private Long mId;
    private int mTypeId;
    private String mName;
    private String mState;
    private String mIconUri;
    private String mExtraData;

    public Long getId() {
        return mId;
    }

    public void setId(Long id) {
        mId = id;
    }

    public int getTypeId() {
        return mTypeId;
    }

    public void setTypeId(int typeId) {
        mTypeId = typeId;
    }

    /** The account type the server names: "user" or "exhibitor". */
    public String getType() {
        return mTypeId == 3 ? "exhibitor" : mTypeId == 2 ? "user" : null;
    }

    public String getName() {
        return mName;
    }

    public void setName(String name) {
        mName = name;
    }

    public String getState() {
        return mState;
    }

    public void setState(String state) {
        mState = state;
    }

    public void setIconUri(String iconUri) {
        mIconUri = iconUri;
    }

    public void setExtraData(String extraData) {
        mExtraData = extraData;
    }

    /** The organizer first, then by name. */
    public static void sort(List<EventParticipant> participants) {
        Collections.sort(participants, (a, b) -> {
            boolean aOrganizer = "organizer".equals(a.mState);
            if (aOrganizer != "organizer".equals(b.mState)) return aOrganizer ? -1 : 1;
            return String.valueOf(a.mName).compareToIgnoreCase(String.valueOf(b.mName));
        });
    }

    /** One participant from an event_participants row. */
    static EventParticipant fromRow(DbRowSet row) {
        EventParticipant participant = new EventParticipant();
        participant.mId = row.getLong("z_id");
        participant.mTypeId = row.getInt("z_type_id");
        participant.mName = row.getString("name");
        participant.mState = row.getString("state");
        participant.mIconUri = row.getString("icon_uri");
        participant.mExtraData = row.getString("extra_data");
        return participant;
    }
}
