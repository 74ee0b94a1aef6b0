package com.galvotor.api.dto;

/**
 * A meeting time slot; start and finish are ISO-8601 UTC timestamps.
 */
public class MeetingTimeSlotDTO {
    public String start;
    public String finish;
}
