/*
 * Data-binding view holder for the fragment_conferences layout, exposing its RecyclerView and its
 * SwipeRefreshLayout. Every inflate and bind overload ends in ViewDataBinding.inflateInternal or
 * bind with R.layout.fragment_conferences, and the deprecated overloads are the ones that take an
 * explicit binding component. The other overloads pass DataBindingUtil.getDefaultComponent() down
 * to those. The layout declares no binding variables, so the class has only view fields and no
 * setters.
 */
package com.galvotor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.galvotor.R;

public abstract class FragmentConferencesBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView conferencesRv;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  /**
   * The views arrive already located by the concrete subclass. _localFieldCount is the number of
   * observable fields the binding tracks.
   */
  protected FragmentConferencesBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView conferencesRv, SwipeRefreshLayout swipeRefreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.conferencesRv = conferencesRv;
    this.swipeRefreshLayout = swipeRefreshLayout;
  }

  @NonNull
  public static FragmentConferencesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout parameters, and the caller adds the view
    // itself.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentConferencesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentConferencesBinding>inflateInternal(inflater, R.layout.fragment_conferences, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentConferencesBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root view gets no layout parameters from a container and is not
    // attached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentConferencesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentConferencesBinding>inflateInternal(inflater, R.layout.fragment_conferences, null, false, component);
  }

  /**
   * The view must have been inflated from fragment_conferences, because the result is cast to this
   * type.
   */
  public static FragmentConferencesBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentConferencesBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentConferencesBinding)bind(component, view, R.layout.fragment_conferences);
  }
}
