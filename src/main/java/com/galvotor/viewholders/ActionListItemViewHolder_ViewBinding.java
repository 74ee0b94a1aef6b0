/*
 * Assigns ActionListItemViewHolder's logo, display value, state-and-error, time and expander
 * fields from views found by id in a row view, and clears them on unbind. Every lookup is
 * required, so a row layout that lacks any of these ids fails at construction.
 */
package com.galvotor.viewholders;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galvotor.R;

public class ActionListItemViewHolder_ViewBinding implements Unbinder {
  private ActionListItemViewHolder target;

  public ActionListItemViewHolder_ViewBinding(ActionListItemViewHolder target, View source) {
    this.target = target;

    target.actionLogo = Utils.findRequiredViewAsType(source, R.id.action_logo, "field 'actionLogo'", ImageView.class);
    target.actionDisplayValue = Utils.findRequiredViewAsType(source, R.id.action_display_value, "field 'actionDisplayValue'", TextView.class);
    target.actionStateAndError = Utils.findRequiredViewAsType(source, R.id.action_state_and_error, "field 'actionStateAndError'", TextView.class);
    target.actionTime = Utils.findRequiredViewAsType(source, R.id.action_time, "field 'actionTime'", TextView.class);
    // The expander is kept as a plain View, so only its presence is checked.
    target.expander = Utils.findRequiredView(source, R.id.expander, "field 'expander'");
  }

  @Override
  public void unbind() {
    ActionListItemViewHolder target = this.target;
    // Unbinding twice throws, because target is nulled the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.actionLogo = null;
    target.actionDisplayValue = null;
    target.actionStateAndError = null;
    target.actionTime = null;
    target.expander = null;
  }
}
