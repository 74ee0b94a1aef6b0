/*
 * Prepares an Event for a meeting editor and fills in its location-selection mode, the time slots
 * that can be chosen, and the location names for the current slot. When the starting intent
 * carries no event_id it builds a new two-person meeting; otherwise it loads the existing meeting
 * for editing. getAvailableSlots runs before getLocationNames because it may set the current slot
 * that the location query depends on, and both call the remote service through Galvotor. The event
 * is kept in mEvent across loads, so the user's changes survive reloads, while mDataLoaded records
 * whether the last load finished.
 */
package com.galvotor.loaders;

import android.content.Intent;

import androidx.loader.content.AsyncTaskLoader;

import com.galvotor.api.Galvotor;
import com.galvotor.api.dto.AccountDTO;
import com.galvotor.api.dto.AvailableFeatureDTO;
import com.galvotor.api.dto.ConferenceDto;
import com.galvotor.api.dto.ExhibitorDTO;
import com.galvotor.api.dto.MeetingParticipantDTO;
import com.galvotor.api.dto.MeetingTimeSlotDTO;
import com.galvotor.api.forms.FeatureAvailabilityForm;
import com.galvotor.api.forms.ScheduleAvailabilityForm;
import com.galvotor.api.utils.StringUtils;
import com.galvotor.config.Config;
import com.galvotor.db.models.Event;
import com.galvotor.db.models.EventParticipant;
import com.galvotor.db.models.Exhibitor;
import com.galvotor.db.models.MeetingTimeSlot;
import com.galvotor.db.models.User;
import com.galvotor.db1.repository.ConstraintRepository;
import com.galvotor.db1.vo.MeetingLocationConstraint;
import com.galvotor.util.InterestingConfigChanges;
import com.galvotor.util.Log;

import java.util.ArrayList;
import java.util.List;

public class EventLoader extends AsyncTaskLoader<Event> {
    private static final String TAG = "EventLoader";

    private Config mConfig;
    private Event mEvent;
    /**
     * Non-null only when an existing meeting is being edited; several branches in
     * getAvailableSlots and getLocationNames use it as the editing flag.
     */
    private Long mEventId;
    /**
     * True once a load has completed; onStartLoading redelivers mEvent only then and forces a load
     * otherwise.
     */
    private boolean mDataLoaded;

    /**
     * The invitee fields are read only for a new meeting, where they describe its second
     * participant.
     */
    private Long mInviteeId;
    private String mInviteeName;
    private int mInviteeTypeId;
    private String mInviteeExtraData;
    private ConstraintRepository constraintRepository;


    final InterestingConfigChanges mLastConfig = new InterestingConfigChanges();

    /**
     * event may be null; a non-null event is used as is, and loadInBackground then skips building
     * or fetching one.
     */
    public EventLoader(Config config, Intent startingIntent, Event event) {
        super(config.getContext());
        mConfig = config;
        Long eventId = startingIntent.getLongExtra("event_id", 0);
        // An event_id of 0, which is also the default when the extra is absent, means a new
        // meeting. The invitee type defaults to 2, the type id this loader uses for users, while 3
        // is used for exhibitors.
        if (eventId == 0) {
            mInviteeId = startingIntent.getLongExtra("invitee_id", 0);
            mInviteeName = startingIntent.getStringExtra("invitee_name");
            mInviteeTypeId = startingIntent.getIntExtra("invitee_type_id", 2);
            mInviteeExtraData = startingIntent.getStringExtra("invitee_extra_data");
        }
        else {
            mEventId = eventId;
        }
        mDataLoaded = false;
        mEvent = event;

        constraintRepository = config.getAppComponent()
                .getRepoModule().provideConstraintRepository();
    }

    @Override
    public Event loadInBackground() {

        try {

            // The event is built or fetched only once. On later loads, mEvent already holds the
            // user's edits and is reused, and only the constraints, slots, location and title are
            // refreshed.
            if (mEvent == null) {
                if (mEventId == null) {
                    mEvent = new Event();

                    List<EventParticipant> participants = new ArrayList<>();

                    EventParticipant eventParticipant = new EventParticipant();
                    // The organizer is the exhibitor, with type id 3, when the configuration has
                    // an exhibitor id. Otherwise it is the signed-in user, with type id 2 and the
                    // user's organization as extra data.
                    if (mConfig.getExhibitorId() != null) {
                        ExhibitorDTO exhibitor = mConfig.getExhibitor();
                        eventParticipant.setId(exhibitor.id);
                        eventParticipant.setName(exhibitor.name);
                        eventParticipant.setState("organizer");
                        eventParticipant.setTypeId(3);
                        eventParticipant.setIconUri(exhibitor.icon.uri);
                    }
                    else {
                        eventParticipant.setId(mConfig.getUserId());
                        eventParticipant.setName(mConfig.getUser().getFullName());
                        eventParticipant.setState("organizer");
                        eventParticipant.setTypeId(2);
                        eventParticipant.setIconUri(mConfig.getUser().icon.uri);
                        eventParticipant.setExtraData(mConfig.getUser().organization());
                    }
                    participants.add(eventParticipant);

                    // The invitee starts as pending. Its icon comes from the Exhibitor or User
                    // table when its type id is 3 or 2; for any other type no icon is set.
                    eventParticipant = new EventParticipant();
                    eventParticipant.setId(mInviteeId);
                    eventParticipant.setTypeId(mInviteeTypeId);
                    eventParticipant.setName(mInviteeName);
                    eventParticipant.setState("pending");

                    if (mInviteeTypeId == 3) {
                        Exhibitor exhibitor = Exhibitor.findById(mConfig.getDbHelper(), mInviteeId);
                        eventParticipant.setIconUri(exhibitor.getIconUri());
                    }
                    else if (mInviteeTypeId == 2) {
                        User user = User.findById(mConfig.getDbHelper(), mInviteeId);
                        eventParticipant.setIconUri(user.getIconUri());
                    }
                    eventParticipant.setExtraData(mInviteeExtraData);
                    participants.add(eventParticipant);
                    mEvent.setParticipants(participants);
                }
                else {
                    mEvent = Event.findForEditing(mConfig.getDbHelper(), mEventId);
                }
            }


            // The sync job is run before the location constraint is read. A missing constraint or
            // an empty selection falls back to "always".
            constraintRepository.syncConstraintsJob(false).execute();
            MeetingLocationConstraint locationConstraint = constraintRepository.meetingLocationConstraint();

            if (locationConstraint != null && !StringUtils.isEmpty(locationConstraint.getSelection())) {
                mEvent.setLocationSelection(locationConstraint.getSelection());
            } else {
                mEvent.setLocationSelection("always");
            }

            // If getAvailableSlots leaves no current slot, as when no local slots exist,
            // getLocationNames returns an empty list and leaves the location unchanged.
            mEvent.setSlots(getAvailableSlots());
            mEvent.setLocationNamesForEditing(getLocationNames());
            mEvent.generateTitle();
        } catch (Exception e) {
            Log.e(TAG, e.toString(), e);
            // The event, with the user's edits, is kept for the next load, which onStartLoading
            // forces because mDataLoaded is false. The null result reports the failure.
            mDataLoaded = false;
            return null;
        }


        // Set only after a completed load.
        mDataLoaded = true;

        return mEvent;
    }

    /**
     * Asks the service which locations are free for the current slot and its participants, and
     * returns their display values in the order the server gives them. As a side effect it picks
     * mEvent's location. With no current slot it returns an empty list and changes nothing.
     */
    public List<String> getLocationNames() {
        List<String> locationNames = new ArrayList<String>();

        MeetingTimeSlotDTO slot = mEvent.getCurrentSlot();
        if (slot != null) {

            Galvotor galvotor = Galvotor.getInstance(mConfig.getAppConfig().getApiConfig());

            // A location id of 0 counts as no location, which sends the selection to the first
            // available feature below.
            Long locationId = mEvent.getLocationId();
            if (locationId == 0) {
                locationId = null;
            }

            FeatureAvailabilityForm availabilityForm = new FeatureAvailabilityForm();
            availabilityForm.setStart(slot.start);
            availabilityForm.setFinish(slot.finish);
            // The current location is sent only when editing and the slot still has the meeting's
            // own start and finish; for a new time or a new meeting it is left out.
            if (mEventId != null && slot.start.equals(mEvent.start) && slot.finish.equals(mEvent.finish) && locationId != null) {
                availabilityForm.setLocationId(locationId);
            }
            List<MeetingParticipantDTO> accounts = new ArrayList<>();

            for (int i = 0; i < mEvent.getParticipants().size(); i++) {
                EventParticipant eventParticipant = mEvent.getParticipants().get(i);
                MeetingParticipantDTO account = new MeetingParticipantDTO();
                account.id = eventParticipant.getId();
                account.type = eventParticipant.getType();
                account.state = eventParticipant.getState();
                accounts.add(account);
            }

            availabilityForm.setAccounts(accounts);

            List<AvailableFeatureDTO> availableFeatures =
                    galvotor.getService().availableFeatures(availabilityForm.getBody()).body();
            for (AvailableFeatureDTO feature : availableFeatures) {
                locationNames.add(feature.displayValue);
            }

            if (availableFeatures.isEmpty()) {
                mEvent.locationId = 0L;
                mEvent.setLocation(null);
            }
            else if (locationId != null) {
                // prefer a location assigned to one of the participants
                List<AvailableFeatureDTO> selectableFeatures = new ArrayList<>();
                // A feature is selectable when any of its assignments matches a participant by id
                // and type. The contains check keeps a feature from being added twice when several
                // participants match it.
                for (AvailableFeatureDTO feature : availableFeatures) {
                    if (feature.assignments != null && !feature.assignments.isEmpty()) {
                        for (EventParticipant participant : mEvent.getParticipants()) {
                            for (AccountDTO assignment : feature.assignments) {
                                if (assignment.id == participant.getId() && assignment.type.equals(participant.getType()) && !selectableFeatures.contains(feature)) {
                                    selectableFeatures.add(feature);
                                }
                            }
                        }
                    }
                }

                AvailableFeatureDTO previousSelection = null;
                for (AvailableFeatureDTO feature : selectableFeatures) {
                    if (feature.id == mEvent.locationId) {
                        previousSelection = feature;
                        break;
                    }
                }

                // Worked case: features A (id 5, assigned to a participant) and B (id 7,
                // unassigned), with the event at 7. A is the only selectable feature and does not
                // match 7, so the location becomes A. Only when no feature is assigned can the
                // current id 7 survive, and only if it is among the available features; otherwise
                // the first available feature is used.
                if (previousSelection == null) {
                    if (!selectableFeatures.isEmpty()) {
                        AvailableFeatureDTO location = selectableFeatures.get(0);
                        mEvent.locationId = location.id;
                        mEvent.setLocation(location.displayValue);
                    }
                    else {
                        AvailableFeatureDTO previousFeatureSelection = null;
                        for (AvailableFeatureDTO feature : availableFeatures) {
                            if (feature.id == mEvent.locationId) {
                                previousFeatureSelection = feature;
                                break;
                            }
                        }

                        if (previousFeatureSelection == null) {
                            AvailableFeatureDTO location = availableFeatures.get(0);
                            mEvent.locationId = location.id;
                            mEvent.setLocation(location.displayValue);
                        }
                    }
                }
            }
            else {
                // With no prior location, the first feature returned is chosen.
                AvailableFeatureDTO location = availableFeatures.get(0);
                mEvent.locationId = location.id;
                mEvent.setLocation(location.displayValue);
            }
        }

        return locationNames;
    }

    /**
     * Starts from the locally stored slots in the conference's time zone and drops those that
     * match a slot returned by the schedule-availability call for the participants. It then picks
     * a current slot if none is set, and returns the slot list. When there are no local slots, the
     * list is returned as is, null or empty, and the service is not called.
     */
    public List<MeetingTimeSlotDTO> getAvailableSlots() {

        String timezone = null;
        ConferenceDto conference = mConfig.getConference();
        if (conference != null) {
            timezone = conference.getTimezone();
        }

        List<MeetingTimeSlotDTO> slots = MeetingTimeSlot.slots(mConfig.getDbHelper(), timezone);
        if (slots != null && !slots.isEmpty()) {

            List<MeetingParticipantDTO> accounts = new ArrayList<>();

            for (int i = 0; i < mEvent.getParticipants().size(); i++) {
                EventParticipant eventParticipant = mEvent.getParticipants().get(i);
                MeetingParticipantDTO account = new MeetingParticipantDTO();
                account.id = eventParticipant.getId();
                account.type = eventParticipant.getType();
                account.state = eventParticipant.getState();
                accounts.add(account);
            }

            Galvotor galvotor = Galvotor.getInstance(mConfig.getAppConfig().getApiConfig());
            ScheduleAvailabilityForm availabilityForm = new ScheduleAvailabilityForm();

            if (mEventId != null) {
                // When editing, the meeting id is sent as its absolute value, so a negative stored
                // id is passed as positive.
                availabilityForm.setMeetingId(Math.abs(mEventId));
            }

            if (mEvent.getCurrentSlot() != null) {
                availabilityForm.setDate(mEvent.getCurrentSlot().start);
            }
            availabilityForm.setParticipants(accounts);

            List<MeetingTimeSlotDTO> availabilitySlots =
                    galvotor.getService().scheduleAvailability(availabilityForm.getBody()).body();

            // removePrecision is applied to each returned slot before the comparison with the
            // local slots below.
            if (availabilitySlots != null) {
                for (MeetingTimeSlotDTO slot : availabilitySlots) {
                    slot.removePrecision();
                }
            }

            // Worked case: local slots S1, S2 and S3 with a server list holding one slot that
            // matches S2 leave S1 and S3. A null or empty server list leaves the local list as it
            // was.
            if (availabilitySlots != null && !availabilitySlots.isEmpty()) {
                // keep only the slots that do not match any slot returned by the server
                List<MeetingTimeSlotDTO> availableSlots = new ArrayList<>();
                for (MeetingTimeSlotDTO slot : slots) {
                    boolean present = false;
                    for (MeetingTimeSlotDTO availableSlot : availabilitySlots) {
                        if (availableSlot.match(slot)) {
                            present = true;
                            break;
                        }
                    }

                    if (!present) {
                        availableSlots.add(slot);
                    }
                }
                slots = availableSlots;
            }

            // A current slot that is already chosen, for example on a reload, is kept.
            if (slots != null && !slots.isEmpty() && mEvent.getCurrentSlot() == null) {
                if (mEventId != null) {
                    MeetingTimeSlotDTO previousSlotSelection = null;
                    for (MeetingTimeSlotDTO slot : slots) {
                        String eventStart = mEvent.start;
                        String eventFinish = mEvent.finish;

                        if (slot.start.equals(eventStart) && slot.finish.equals(eventFinish)) {
                            previousSlotSelection = slot;
                            break;
                        }
                    }

                    if (previousSlotSelection != null) {
                        mEvent.setCurrentSlot(previousSlotSelection);
                    }

                    // If the meeting's own time was filtered out or never stored, a slot with the
                    // event's start and finish is appended and selected, so the edited meeting's
                    // own time stays selectable.
                    if (mEvent.getCurrentSlot() == null) {
                        MeetingTimeSlotDTO newSlot = new MeetingTimeSlotDTO();
                        newSlot.start = mEvent.start;
                        newSlot.finish = mEvent.finish;
                        slots.add(newSlot);
                        mEvent.setCurrentSlot(newSlot);
                    }
                }
                else {
                    // A new meeting takes the first remaining slot.
                    mEvent.setCurrentSlot(slots.get(0));
                }
            }
        }

        return slots;
    }

    @Override
    public void deliverResult(Event newEvent) {
        if (isReset()) {
            return;
        }

        // The delivered event is cached so onStartLoading can redeliver it. A failed load's null
        // leaves the event being edited in place.
        if (newEvent != null) {
            mEvent = newEvent;
        }

        if (isStarted()) {
            super.deliverResult(newEvent);
        }
    }

    @Override
    protected void onStartLoading() {
        // A cached event from an unfinished or failed load is not redelivered; the !mDataLoaded
        // test below forces another load instead.
        if (mEvent != null && mDataLoaded) {
            deliverResult(mEvent);
        }

        boolean configChange = mLastConfig.applyNewConfig(getContext().getResources());

        if (takeContentChanged() || mEvent == null || !mDataLoaded || configChange) {
            forceLoad();
        }
    }

    @Override
    protected void onStopLoading() {
        // cancelLoad only asks the running task to cancel; a result produced anyway is passed to
        // onCanceled, not to deliverResult.
        cancelLoad();
    }

    @Override
    public void onCanceled(Event newEvent) {
        super.onCanceled(newEvent);
    }

    @Override
    protected void onReset() {
        super.onReset();
        onStopLoading();
    }
}
