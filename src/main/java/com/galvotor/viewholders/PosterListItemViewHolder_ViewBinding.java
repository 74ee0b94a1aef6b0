/*
 * Binds a poster row. Four text views, the expander and two indicator images are looked up by id
 * inside the row view and assigned to the holder's fields. unbind reverses this by nulling each of
 * those fields and the stored holder, and can succeed only once per binding.
 */
package com.galvotor.viewholders;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galvotor.R;

public class PosterListItemViewHolder_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind runs, which is how a repeated unbind is detected.
   */
  private PosterListItemViewHolder target;

  public PosterListItemViewHolder_ViewBinding(PosterListItemViewHolder target, View source) {
    this.target = target;

    // Each typed lookup fails with an exception naming the field if the id is absent or the view
    // has another type.
    target.title = Utils.findRequiredViewAsType(source, R.id.poster_title, "field 'title'", TextView.class);
    target.institution = Utils.findRequiredViewAsType(source, R.id.poster_institution, "field 'institution'", TextView.class);
    target.group = Utils.findRequiredViewAsType(source, R.id.poster_group, "field 'group'", TextView.class);
    target.location = Utils.findRequiredViewAsType(source, R.id.poster_location, "field 'location'", TextView.class);
    target.expander = Utils.findRequiredView(source, R.id.expander, "field 'expander'");
    target.collateralIndicator = Utils.findRequiredViewAsType(source, R.id.collateral_indicator, "field 'collateralIndicator'", ImageView.class);
    target.mineIndicator = Utils.findRequiredViewAsType(source, R.id.mine_indicator, "field 'mineIndicator'", ImageView.class);
  }

  @Override
  public void unbind() {
    PosterListItemViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.institution = null;
    target.group = null;
    target.location = null;
    target.expander = null;
    target.collateralIndicator = null;
    target.mineIndicator = null;
  }
}
