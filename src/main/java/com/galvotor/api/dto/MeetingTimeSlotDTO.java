package com.galvotor.api.dto;

/**
 * A meeting time slot; start and finish are ISO-8601 UTC timestamps.
 */
public class MeetingTimeSlotDTO {
    public String start;
    public String finish;

    /** Drops the fractional seconds the server adds: "...T09:00:00.000Z" becomes "...T09:00:00Z". */
    public void removePrecision() {
        if (start != null) start = start.replaceFirst("\\.\\d+", "");
        if (finish != null) finish = finish.replaceFirst("\\.\\d+", "");
    }

    /** True when both slots have the same start and finish. */
    public boolean match(MeetingTimeSlotDTO other) {
        return start != null && start.equals(other.start) && finish != null && finish.equals(other.finish);
    }
}
