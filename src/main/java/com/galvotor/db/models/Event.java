package com.galvotor.db.models;

import com.galvotor.api.dto.MeetingTimeSlotDTO;
import com.galvotor.db.DbHelper;
import com.galvotor.db.dao.BaseDao;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * A meeting (table events, its participants in event_participants) as the meeting editor holds
 * it: start and finish are ISO-8601 UTC timestamps, a location id of 0 means no location. The
 * slots, current slot and location names are what the editor offers, not stored.
 */
public class Event {
    private static final String[] COLUMNS = {"id", "title", "start", "finish", "location_id", "location"};
    private static final String[] PARTICIPANT_COLUMNS = {"z_id", "z_type_id", "name", "state", "icon_uri", "extra_data"};

    public String title;
    public String start;
    public String finish;
    public Long locationId = 0L;
    public String location;
    /** "always", "optional", ...: whether the editor asks for a location. */
    public String locationSelection;
    public List<MeetingTimeSlotDTO> slots;
    public List<String> locationNamesForEditing;
    private MeetingTimeSlotDTO mCurrentSlot;
    private List<EventParticipant> mParticipants = new ArrayList<>();

    /** The stored event with its participants; null when there is none. */
    public static Event findForEditing(DbHelper dbHelper, Long id) {
        Event event = new BaseDao(dbHelper).findOne("events", COLUMNS, Collections.<String, Object>singletonMap("id", id), row -> {
            Event e = new Event();
            e.title = row.getString("title");
            e.start = row.getString("start");
            e.finish = row.getString("finish");
            e.locationId = row.getLong("location_id");
            e.location = row.getString("location");
            return e;
        });
        if (event != null) {
            event.mParticipants = findParticipants(dbHelper, id);
        }
        return event;
    }

    public static List<EventParticipant> findParticipants(DbHelper dbHelper, Long eventId) {
        return new BaseDao(dbHelper).findAll("event_participants", PARTICIPANT_COLUMNS,
                Collections.<String, Object>singletonMap("event_id", eventId), EventParticipant::fromRow);
    }

    public List<EventParticipant> getParticipants() {
        return mParticipants;
    }

    public void setParticipants(List<EventParticipant> participants) {
        mParticipants = participants;
    }

    public Long getLocationId() {
        return locationId;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public void setLocationSelection(String locationSelection) {
        this.locationSelection = locationSelection;
    }

    public void setSlots(List<MeetingTimeSlotDTO> slots) {
        this.slots = slots;
    }

    public MeetingTimeSlotDTO getCurrentSlot() {
        return mCurrentSlot;
    }

    public void setCurrentSlot(MeetingTimeSlotDTO currentSlot) {
        mCurrentSlot = currentSlot;
    }

    public void setLocationNamesForEditing(List<String> locationNames) {
        locationNamesForEditing = locationNames;
    }

    /** A new meeting is titled with its participants' names; a stored title is kept. */
    public void generateTitle() {
        if (title == null) {
            List<String> names = new ArrayList<>();
            for (EventParticipant participant : mParticipants) names.add(participant.getName());
            title = String.join(" & ", names);
        }
    }
}
