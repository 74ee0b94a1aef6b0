package com.galvotor.syncadapters;

import android.content.ContentResolver;

/**
 * The extras of a sync request on the conference provider's authority: the conference, the part
 * of it to sync (SYNC_TYPE_KEY: 1 core, 301 my exhibitors, 400 my schedule, 500 contacts, 600 maps,
 * 601 locations, 700 messages, 800 meetings, 900 notifications, 1000 translations, 1100 disabled
 * action types, 1200 banners, 1300 my notifications, 1400 notification updates, 1500 notification
 * deletes, 1700 actions) and whether it was asked for now.
 */
public class BaseSyncAdapter {
    public static final String CONFERENCE_ID_KEY = "conference_id";
    public static final String SYNC_TYPE_KEY = "sync_type";
    /** A manual request runs at once, whatever the sync settings and backoff. */
    public static final String MANUAL_SYNC_KEY = ContentResolver.SYNC_EXTRAS_MANUAL;
}
