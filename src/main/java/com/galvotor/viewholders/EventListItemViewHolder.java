/*
 * Holds the views of one event row, bound from the annotated fields, and caches itself on the row
 * view so that a reused row keeps the same holder. The speaker fields are nullable because a
 * layout may leave those views out.
 */
package com.galvotor.viewholders;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galvotor.R;

public class EventListItemViewHolder
{
    @BindView(R.id.event_logo)
    public ImageView logo;
    @BindView(R.id.event_title)
    public TextView title;
    @BindView(R.id.event_track_value)
    public TextView track;
    @BindView(R.id.event_track_color)
    public View trackColor;
    @BindView(R.id.event_time_value)
    public TextView time;
    @BindView(R.id.event_location_value)
    public TextView location;
    /**
     * Optional: stays null when the layout has no speaker views, so callers must check before
     * using it.
     */
    @Nullable @BindView(R.id.event_speakers_value)
    public TextView speakers;
    @Nullable @BindView(R.id.event_speakers_icon)
    public TextView speakersIcon;
    @Nullable @BindView(R.id.event_speakers_layout)
    public LinearLayout speakersLayout;
    @BindView(R.id.expander)
    public View expander;
    @BindView(R.id.collateral_indicator)
    public ImageView collateralIndicator;
    @BindView(R.id.mine_indicator)
    public ImageView mineIndicator;

    public EventListItemViewHolder(View view)
    {
        ButterKnife.bind(this, view);
    }

    /**
     * Returns the holder stored in the view's tag under tag_view_holder, creating and storing one
     * on first use. For a reused row, only the first call binds views.
     */
    public static EventListItemViewHolder getInstance(View view)
    {
        EventListItemViewHolder vh =
                (EventListItemViewHolder) view.getTag(R.id.tag_view_holder);

        if (vh == null) {
            vh = new EventListItemViewHolder(view);
            view.setTag(R.id.tag_view_holder, vh);
        }

        return vh;
    }
}
