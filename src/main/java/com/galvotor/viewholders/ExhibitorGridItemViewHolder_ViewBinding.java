/*
 * Binds ExhibitorGridItemViewHolder's logo, name, booths, expander and two indicator image fields
 * by id from a grid cell view, and nulls them on unbind. All six are required: a cell layout that
 * lacks any id, or has a view of another type, makes the constructor throw.
 */
package com.galvotor.viewholders;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galvotor.R;

public class ExhibitorGridItemViewHolder_ViewBinding implements Unbinder {
  private ExhibitorGridItemViewHolder target;

  public ExhibitorGridItemViewHolder_ViewBinding(ExhibitorGridItemViewHolder target, View source) {
    this.target = target;

    target.logo = Utils.findRequiredViewAsType(source, R.id.exhibitor_logo, "field 'logo'", ImageView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.exhibitor_name, "field 'name'", TextView.class);
    target.booths = Utils.findRequiredViewAsType(source, R.id.exhibitor_booths, "field 'booths'", TextView.class);
    // The expander is found as a plain View, with no type check.
    target.expander = Utils.findRequiredView(source, R.id.expander, "field 'expander'");
    target.collateralIndicator = Utils.findRequiredViewAsType(source, R.id.collateral_indicator, "field 'collateralIndicator'", ImageView.class);
    target.mineIndicator = Utils.findRequiredViewAsType(source, R.id.mine_indicator, "field 'mineIndicator'", ImageView.class);
  }

  @Override
  public void unbind() {
    ExhibitorGridItemViewHolder target = this.target;
    // A second unbind throws, because target is already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.logo = null;
    target.name = null;
    target.booths = null;
    target.expander = null;
    target.collateralIndicator = null;
    target.mineIndicator = null;
  }
}
