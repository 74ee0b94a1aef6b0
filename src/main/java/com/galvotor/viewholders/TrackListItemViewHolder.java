package com.galvotor.viewholders;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galvotor.R;

/**
 * Caches the views of a track row; TrackListItemViewHolder_ViewBinding fills the fields.
 */
public class TrackListItemViewHolder
{
    @BindView(R.id.track_name)
    public TextView trackName;
    @BindView(R.id.track_label)
    public TextView trackLabel;

    public TrackListItemViewHolder(View view)
    {
        ButterKnife.bind(this, view);
    }
}
