package com.galvotor.options;

/**
 * Options of the event list: also the track to show, -1 for all tracks.
 */
public class EventOptions extends Options {
    private long mTrackId = -1;

    public long getTrackId() {
        return mTrackId;
    }

    public void setTrackId(long trackId) {
        mTrackId = trackId;
    }
}
