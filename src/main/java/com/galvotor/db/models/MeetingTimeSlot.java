package com.galvotor.db.models;

import com.galvotor.api.dto.MeetingTimeSlotDTO;
import com.galvotor.db.DbHelper;
import com.galvotor.db.dao.BaseDao;

import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.util.Collections;
import java.util.List;

/**
 * The times at which meetings can be held (table meeting_time_slots), stored as the conference's
 * local times, "yyyy-MM-dd HH:mm".
 */
public class MeetingTimeSlot {
    private static final DateTimeFormatter LOCAL = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm");

    /** Every slot in start order, as ISO-8601 UTC timestamps; timezone null reads them as UTC. */
    public static List<MeetingTimeSlotDTO> slots(DbHelper dbHelper, String timezone) {
        ZoneId zone = timezone == null ? ZoneOffset.UTC : ZoneId.of(timezone);
        return new BaseDao(dbHelper).findAll("meeting_time_slots", new String[]{"start", "finish"},
                Collections.<String, Object>singletonMap("order", "start"), row -> {
                    MeetingTimeSlotDTO slot = new MeetingTimeSlotDTO();
                    slot.start = LocalDateTime.parse(row.getString("start"), LOCAL).atZone(zone).toInstant().toString();
                    slot.finish = LocalDateTime.parse(row.getString("finish"), LOCAL).atZone(zone).toInstant().toString();
                    return slot;
                });
    }
}
