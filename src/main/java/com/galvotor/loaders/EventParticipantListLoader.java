/*
 * Produces a sorted list of event participants from one of two sources. With an event id, it reads
 * that event's stored participants; with a passed-in list, it rebuilds that list using names,
 * icons and ids from the Item table. An event id takes precedence, and with neither source the
 * list is empty. Each delivered list is kept in mParticipants and redelivered on the next start.
 */
package com.galvotor.loaders;

import androidx.loader.content.AsyncTaskLoader;

import com.galvotor.config.Config;
import com.galvotor.db.models.Event;
import com.galvotor.db.models.EventParticipant;
import com.galvotor.db.models.Item;
import com.galvotor.util.InterestingConfigChanges;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class EventParticipantListLoader extends AsyncTaskLoader<List<EventParticipant>> {
    private static final String TAG = "EventParticipantListLoader";

    private Config mConfig;
    private List<EventParticipant> mParticipants;
    private Long mEventId;
    private List<EventParticipant> mInputParticipants;

    public EventParticipantListLoader(Config config) {
        super(config.getContext());
        mConfig = config;
        // mParticipants starts as an empty list, not null. The first onStartLoading therefore
        // delivers that empty list at once and forces a load only if content changed or
        // mLastConfig reports a change.
        mParticipants = new ArrayList<>();
    }

    public EventParticipantListLoader(Config config, List<EventParticipant> participants) {
        this(config);
        mInputParticipants = participants;
    }

    public EventParticipantListLoader(Config config, Long eventId) {
        this(config);
        mEventId = eventId;
    }

    @Override
    public List<EventParticipant> loadInBackground() {
        List<EventParticipant> participants = new ArrayList<EventParticipant>();

        if (mEventId != null) {
            participants = Event.findParticipants(mConfig.getDbHelper(), mEventId);
        }
        else if (mInputParticipants != null && !mInputParticipants.isEmpty()) {
            // Each input participant is looked up by z_id and z_type_id, and one without a
            // matching Item is dropped: three inputs with one unknown yield two entries. Only the
            // state is copied from the input.
            for (EventParticipant eventParticipant : mInputParticipants) {
                Map<String, Object> searchParams = new HashMap<String, Object>();
                searchParams.put("z_id", eventParticipant.getId());
                searchParams.put("z_type_id", eventParticipant.getTypeId());
                Item participantItem = Item.findByParams(mConfig.getDbHelper(), searchParams);
                if (participantItem != null) {
                    EventParticipant participant = new EventParticipant();
                    participant.setId(participantItem.getZId());
                    participant.setIconUri(participantItem.getIconUri());
                    participant.setName(participantItem.getDisplayValue());
                    participant.setTypeId(participantItem.getZTypeId());
                    participant.setState(eventParticipant.getState());
                    participants.add(participant);
                }
            }
        }

        EventParticipant.sort(participants);

        return participants;
    }

    @Override
    public void deliverResult(List<EventParticipant> participants) {
        if (isReset()) {
            return;
        }

        // If a load yields null, the cached null makes the next start force a new load.
        mParticipants = participants;

        if (isStarted()) {
            super.deliverResult(mParticipants);
        }
    }

    final InterestingConfigChanges mLastConfig = new InterestingConfigChanges();

    @Override
    protected void onStartLoading() {
        if (mParticipants != null) {
            deliverResult(mParticipants);
        }

        boolean configChange = mLastConfig.applyNewConfig(getContext().getResources());

        if (takeContentChanged() || mParticipants == null || configChange) {
            forceLoad();
        }
    }

    @Override
    protected void onStopLoading() {
        cancelLoad();
    }

    @Override
    public void onCanceled(List<EventParticipant> participants) {
        super.onCanceled(participants);
    }

    @Override
    protected void onReset() {
        super.onReset();
        onStopLoading();
    }
}
