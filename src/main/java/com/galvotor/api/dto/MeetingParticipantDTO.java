/*
 * A participant; ScheduleAvailabilityForm sends its three fields as indexed form fields.
 */
package com.galvotor.api.dto;

public class MeetingParticipantDTO {
    public Long id;
    public String type;
    public String state;
}
