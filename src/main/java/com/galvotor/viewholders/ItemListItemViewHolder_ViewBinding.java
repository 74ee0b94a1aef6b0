/*
 * Binds ItemListItemViewHolder's display-value text and icon image by id from a row view; both are
 * required. unbind nulls the two fields, and a second unbind throws.
 */
package com.galvotor.viewholders;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galvotor.R;

public class ItemListItemViewHolder_ViewBinding implements Unbinder {
  private ItemListItemViewHolder target;

  public ItemListItemViewHolder_ViewBinding(ItemListItemViewHolder target, View source) {
    this.target = target;

    target.displayValue = Utils.findRequiredViewAsType(source, R.id.item_display_value, "field 'displayValue'", TextView.class);
    target.icon = Utils.findRequiredViewAsType(source, R.id.item_icon, "field 'icon'", ImageView.class);
  }

  @Override
  public void unbind() {
    ItemListItemViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.displayValue = null;
    target.icon = null;
  }
}
