/*
 * Binds a user row: four text views, a logo image, the expander and two indicator images are
 * looked up by id in a root view and written to the holder's fields, and unbind nulls each of
 * them. The holder is kept only until unbind, which throws if called again.
 */
package com.galvotor.viewholders;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galvotor.R;

public class UserListItemViewHolder_ViewBinding implements Unbinder {
  private UserListItemViewHolder target;

  public UserListItemViewHolder_ViewBinding(UserListItemViewHolder target, View source) {
    this.target = target;

    target.name = Utils.findRequiredViewAsType(source, R.id.user_name, "field 'name'", TextView.class);
    // The address, position and organization ids carry no user_ prefix, unlike the name and logo
    // ids.
    target.address = Utils.findRequiredViewAsType(source, R.id.address, "field 'address'", TextView.class);
    target.position = Utils.findRequiredViewAsType(source, R.id.position, "field 'position'", TextView.class);
    target.organization = Utils.findRequiredViewAsType(source, R.id.organization, "field 'organization'", TextView.class);
    target.logo = Utils.findRequiredViewAsType(source, R.id.user_logo, "field 'logo'", ImageView.class);
    // Only this view is bound untyped; the rest are checked against TextView or ImageView.
    target.expander = Utils.findRequiredView(source, R.id.expander, "field 'expander'");
    target.collateralIndicator = Utils.findRequiredViewAsType(source, R.id.collateral_indicator, "field 'collateralIndicator'", ImageView.class);
    target.mineIndicator = Utils.findRequiredViewAsType(source, R.id.mine_indicator, "field 'mineIndicator'", ImageView.class);
  }

  @Override
  public void unbind() {
    UserListItemViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.name = null;
    target.address = null;
    target.position = null;
    target.organization = null;
    target.logo = null;
    target.expander = null;
    target.collateralIndicator = null;
    target.mineIndicator = null;
  }
}
