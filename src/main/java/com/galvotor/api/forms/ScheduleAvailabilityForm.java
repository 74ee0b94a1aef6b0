package com.galvotor.api.forms;

import com.galvotor.api.dto.MeetingParticipantDTO;
import com.galvotor.api.form.BaseForm;

import java.util.List;

/**
 * Asks for the times at which these participants are already in meetings, leaving out the meeting
 * being edited. Each setter adds its fields to the body, so call each once.
 */
public class ScheduleAvailabilityForm extends BaseForm {
    public void setMeetingId(long meetingId) {
        addField("meeting_id", meetingId);
    }

    public void setDate(String date) {
        addField("date", date);
    }

    public void setParticipants(List<MeetingParticipantDTO> participants) {
        addParticipants(this, "participants", participants);
    }

    /** Adds name[i][id], name[i][type] and name[i][state] for each participant. */
    static void addParticipants(BaseForm form, String name, List<MeetingParticipantDTO> participants) {
        for (int i = 0; i < participants.size(); i++) {
            MeetingParticipantDTO p = participants.get(i);
            form.addField(name + "[" + i + "][id]", String.valueOf(p.id));
            form.addField(name + "[" + i + "][type]", String.valueOf(p.type));
            form.addField(name + "[" + i + "][state]", String.valueOf(p.state));
        }
    }
}
