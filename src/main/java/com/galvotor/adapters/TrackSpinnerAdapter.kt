package com.galvotor.adapters

import android.content.Context
import android.widget.ArrayAdapter
import com.galvotor.db.models.Track

/**
 * The tracks of the track filter; each row shows the track's name (Track.toString()).
 */
class TrackSpinnerAdapter(context: Context, resource: Int, tracks: List<Track>) :
    ArrayAdapter<Track>(context, resource, tracks)
