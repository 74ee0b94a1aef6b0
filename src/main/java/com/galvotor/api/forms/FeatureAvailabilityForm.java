package com.galvotor.api.forms;

import com.galvotor.api.dto.MeetingParticipantDTO;
import com.galvotor.api.form.BaseForm;

import java.util.List;

/**
 * Asks which meeting locations are free from start to finish for these accounts. Each setter adds
 * its fields to the body, so call each once.
 */
public class FeatureAvailabilityForm extends BaseForm {
    public void setStart(String start) {
        addField("start", start);
    }

    public void setFinish(String finish) {
        addField("finish", finish);
    }

    public void setLocationId(Long locationId) {
        addField("location_id", locationId);
    }

    public void setAccounts(List<MeetingParticipantDTO> accounts) {
        ScheduleAvailabilityForm.addParticipants(this, "accounts", accounts);
    }
}
