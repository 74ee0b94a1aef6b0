/*
 * Binds NavigationHeader's five view fields to views found by id in the given header view, and
 * unbind clears them again. Each lookup is required: a missing view, or one of the wrong type,
 * makes construction fail with an exception naming the field.
 */
package com.galvotor.viewhelpers;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galvotor.R;
import com.galvotor.ui.ZButton;

public class NavigationHeader_ViewBinding implements Unbinder {
  private NavigationHeader target;

  public NavigationHeader_ViewBinding(NavigationHeader target, View source) {
    this.target = target;

    target.mLoginButton = Utils.findRequiredViewAsType(source, R.id.navHeaderLoginButton, "field 'mLoginButton'", ZButton.class);
    target.mUserInfo = Utils.findRequiredViewAsType(source, R.id.navHeaderUserInfo, "field 'mUserInfo'", LinearLayout.class);
    target.mUserFullName = Utils.findRequiredViewAsType(source, R.id.navHeaderUserFullName, "field 'mUserFullName'", TextView.class);
    target.mUserEmail = Utils.findRequiredViewAsType(source, R.id.navHeaderUserEmail, "field 'mUserEmail'", TextView.class);
    target.mUserIcon = Utils.findRequiredViewAsType(source, R.id.navHeaderUserIcon, "field 'mUserIcon'", ImageView.class);
  }

  @Override
  public void unbind() {
    NavigationHeader target = this.target;
    // A second unbind call throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the holder's references to the header views.
    target.mLoginButton = null;
    target.mUserInfo = null;
    target.mUserFullName = null;
    target.mUserEmail = null;
    target.mUserIcon = null;
  }
}
