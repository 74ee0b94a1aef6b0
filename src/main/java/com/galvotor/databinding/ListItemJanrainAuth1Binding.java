/*
 * Binds the list_item_janrain_auth1 layout to a JanrainProviderListItem. The factories either
 * inflate that layout or attach to a view already inflated from it, and the returned instance
 * exposes the toggle button and username views. A subclass supplies setItem and pushes the item's
 * values into the views. The overloads without a component argument pass DataBindingUtil's default
 * component on to the deprecated ones.
 */
package com.galvotor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galvotor.R;
import com.galvotor.db1.vo.JanrainProviderListItem;

public abstract class ListItemJanrainAuth1Binding extends ViewDataBinding {
  @NonNull
  public final ImageButton toggleLinkBtn;

  @NonNull
  public final TextView username;

  /**
   * Subclasses store the item here in setItem, and getItem reads it back; it is null until an item
   * is set.
   */
  @Bindable
  protected JanrainProviderListItem mItem;

  /**
   * _localFieldCount is the number of observable fields the subclass registers for change
   * callbacks.
   */
  protected ListItemJanrainAuth1Binding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageButton toggleLinkBtn, TextView username) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toggleLinkBtn = toggleLinkBtn;
    this.username = username;
  }

  /**
   * Implementations store the item, mark it dirty and schedule a rebind; null is accepted and
   * binds default values.
   */
  public abstract void setItem(@Nullable JanrainProviderListItem item);

  @Nullable
  public JanrainProviderListItem getItem() {
    return mItem;
  }

  @NonNull
  public static ListItemJanrainAuth1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemJanrainAuth1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot adds the inflated view to root; the one-argument overload passes a null root
    // with attachToRoot false.
    return ViewDataBinding.<ListItemJanrainAuth1Binding>inflateInternal(inflater, R.layout.list_item_janrain_auth1, root, attachToRoot, component);
  }

  @NonNull
  public static ListItemJanrainAuth1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemJanrainAuth1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ListItemJanrainAuth1Binding>inflateInternal(inflater, R.layout.list_item_janrain_auth1, null, false, component);
  }

  @NonNull
  public static ListItemJanrainAuth1Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemJanrainAuth1Binding bind(@NonNull View view, @Nullable Object component) {
    // Binds to a view already inflated from this layout instead of inflating a new one.
    return (ListItemJanrainAuth1Binding)bind(component, view, R.layout.list_item_janrain_auth1);
  }
}
