/*
 * Assigns the twelve view fields of EventListItemViewHolder from a row view by id, and clears all
 * of them on unbind. Nine lookups are required and fail construction when a view is missing or of
 * the wrong type. The three speaker lookups are optional and leave their fields null when the view
 * is absent.
 */
package com.galvotor.viewholders;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galvotor.R;

public class EventListItemViewHolder_ViewBinding implements Unbinder {
  private EventListItemViewHolder target;

  public EventListItemViewHolder_ViewBinding(EventListItemViewHolder target, View source) {
    this.target = target;

    target.logo = Utils.findRequiredViewAsType(source, R.id.event_logo, "field 'logo'", ImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.event_title, "field 'title'", TextView.class);
    target.track = Utils.findRequiredViewAsType(source, R.id.event_track_value, "field 'track'", TextView.class);
    // trackColor and expander are plain Views, so only their presence is checked.
    target.trackColor = Utils.findRequiredView(source, R.id.event_track_color, "field 'trackColor'");
    target.time = Utils.findRequiredViewAsType(source, R.id.event_time_value, "field 'time'", TextView.class);
    target.location = Utils.findRequiredViewAsType(source, R.id.event_location_value, "field 'location'", TextView.class);
    // Optional lookups match the @Nullable fields, so a layout without the speakers section still
    // binds.
    target.speakers = Utils.findOptionalViewAsType(source, R.id.event_speakers_value, "field 'speakers'", TextView.class);
    target.speakersIcon = Utils.findOptionalViewAsType(source, R.id.event_speakers_icon, "field 'speakersIcon'", TextView.class);
    target.speakersLayout = Utils.findOptionalViewAsType(source, R.id.event_speakers_layout, "field 'speakersLayout'", LinearLayout.class);
    target.expander = Utils.findRequiredView(source, R.id.expander, "field 'expander'");
    target.collateralIndicator = Utils.findRequiredViewAsType(source, R.id.collateral_indicator, "field 'collateralIndicator'", ImageView.class);
    target.mineIndicator = Utils.findRequiredViewAsType(source, R.id.mine_indicator, "field 'mineIndicator'", ImageView.class);
  }

  @Override
  public void unbind() {
    EventListItemViewHolder target = this.target;
    // Throws on a second unbind, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.logo = null;
    target.title = null;
    target.track = null;
    target.trackColor = null;
    target.time = null;
    target.location = null;
    // The optional fields are nulled too, whether or not they were found.
    target.speakers = null;
    target.speakersIcon = null;
    target.speakersLayout = null;
    target.expander = null;
    target.collateralIndicator = null;
    target.mineIndicator = null;
  }
}
