/*
 * Binds a track row's name and label text views from a root view onto the holder, and in unbind
 * nulls both fields plus its own holder reference.
 */
package com.galvotor.viewholders;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galvotor.R;

public class TrackListItemViewHolder_ViewBinding implements Unbinder {
  private TrackListItemViewHolder target;

  public TrackListItemViewHolder_ViewBinding(TrackListItemViewHolder target, View source) {
    this.target = target;

    target.trackName = Utils.findRequiredViewAsType(source, R.id.track_name, "field 'trackName'", TextView.class);
    // Both lookups require a TextView; any other view type under these ids makes construction
    // fail.
    target.trackLabel = Utils.findRequiredViewAsType(source, R.id.track_label, "field 'trackLabel'", TextView.class);
  }

  @Override
  public void unbind() {
    TrackListItemViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.trackName = null;
    target.trackLabel = null;
  }
}
