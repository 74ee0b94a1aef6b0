/*
 * Holds the typed view holder for one row of the list_item_conference_1 layout: the conference
 * logo ImageView plus a single bindable ConferenceListItem that a subclass pushes into the row's
 * views. Instances come from the static inflate overloads, which build the layout, or from bind,
 * which attaches to a view that is already inflated. Both routes pass
 * R.layout.list_item_conference_1 to the base class, and setItem is left abstract for the
 * subclass.
 */
package com.galvotor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galvotor.R;
import com.galvotor.db1.vo.ConferenceListItem;

public abstract class ListItemConference1Binding extends ViewDataBinding {
  public final ImageView conferenceLogo;

  /**
   * Written by the subclass setter before a rebind is flagged, so getItem returns the new item
   * before the views catch up.
   */
  @Bindable
  protected ConferenceListItem mItem;

  protected ListItemConference1Binding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView conferenceLogo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.conferenceLogo = conferenceLogo;
  }

  public ConferenceListItem getItem() {
    return mItem;
  }

  public abstract void setItem(ConferenceListItem item);

  @NonNull
  public static ListItemConference1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The overloads without a component argument fill in DataBindingUtil.getDefaultComponent() and
    // then delegate.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ListItemConference1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ListItemConference1Binding>inflateInternal(inflater, R.layout.list_item_conference_1, root, attachToRoot, component);
  }

  @NonNull
  public static ListItemConference1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ListItemConference1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and attachToRoot false mean the returned row root is not attached here.
    return ViewDataBinding.<ListItemConference1Binding>inflateInternal(inflater, R.layout.list_item_conference_1, null, false, component);
  }

  @NonNull
  public static ListItemConference1Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ListItemConference1Binding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for views inflated from list_item_conference_1.
    return (ListItemConference1Binding)bind(component, view, R.layout.list_item_conference_1);
  }
}
