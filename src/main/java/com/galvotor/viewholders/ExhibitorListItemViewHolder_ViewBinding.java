/*
 * Fills ExhibitorListItemViewHolder's name, booth, sponsorship, logo, expander and indicator
 * fields from a list row by id, and clears them on unbind. All seven lookups are required, so the
 * row layout must define every id with a compatible view type.
 */
package com.galvotor.viewholders;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galvotor.R;

public class ExhibitorListItemViewHolder_ViewBinding implements Unbinder {
  private ExhibitorListItemViewHolder target;

  public ExhibitorListItemViewHolder_ViewBinding(ExhibitorListItemViewHolder target, View source) {
    this.target = target;

    target.name = Utils.findRequiredViewAsType(source, R.id.exhibitor_name, "field 'name'", TextView.class);
    // This row reads a single booth view, unlike the grid cell, which binds exhibitor_booths.
    target.booth = Utils.findRequiredViewAsType(source, R.id.booth, "field 'booth'", TextView.class);
    target.sponsorship = Utils.findRequiredViewAsType(source, R.id.sponsorship, "field 'sponsorship'", TextView.class);
    target.logo = Utils.findRequiredViewAsType(source, R.id.exhibitor_logo, "field 'logo'", ImageView.class);
    target.expander = Utils.findRequiredView(source, R.id.expander, "field 'expander'");
    target.collateralIndicator = Utils.findRequiredViewAsType(source, R.id.collateral_indicator, "field 'collateralIndicator'", ImageView.class);
    target.mineIndicator = Utils.findRequiredViewAsType(source, R.id.mine_indicator, "field 'mineIndicator'", ImageView.class);
  }

  @Override
  public void unbind() {
    ExhibitorListItemViewHolder target = this.target;
    // Unbinding twice throws, because the first call nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.name = null;
    target.booth = null;
    target.sponsorship = null;
    target.logo = null;
    target.expander = null;
    target.collateralIndicator = null;
    target.mineIndicator = null;
  }
}
