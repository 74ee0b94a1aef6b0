/*
 * Abstract binding that holds the provider list's RecyclerView and offers static factories to
 * inflate or bind the layout. Overloads without a component pass DataBindingUtil's default
 * component. The overloads taking root and attachToRoot let the caller supply a parent, while the
 * short ones inflate with no parent and unattached. bind wraps a view already inflated from this
 * layout and casts the library's result to this type.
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

import com.galvotor.R;

/**
 * Binding for R.layout.fragment_janrain_provider_list. Exposes its RecyclerView, non-null once
 * bound.
 */
public abstract class FragmentJanrainProviderListBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView janrainProviderListRv;

  /**
   * _localFieldCount is the number of observable-field slots the subclass watches. The
   * RecyclerView comes from the subclass's view lookup.
   */
  protected FragmentJanrainProviderListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView janrainProviderListRv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.janrainProviderListRv = janrainProviderListRv;
  }

  @NonNull
  public static FragmentJanrainProviderListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentJanrainProviderListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflation goes through the library with this layout's id, so the returned binding matches
    // fragment_janrain_provider_list.
    return ViewDataBinding.<FragmentJanrainProviderListBinding>inflateInternal(inflater, R.layout.fragment_janrain_provider_list, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentJanrainProviderListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentJanrainProviderListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // null root and false: the view is created unattached, and the caller adds it wherever needed.
    return ViewDataBinding.<FragmentJanrainProviderListBinding>inflateInternal(inflater, R.layout.fragment_janrain_provider_list, null, false, component);
  }

  public static FragmentJanrainProviderListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentJanrainProviderListBinding bind(@NonNull View view, @Nullable Object component) {
    // The library looks the binding up by layout id, and the result is cast to this type.
    return (FragmentJanrainProviderListBinding)bind(component, view, R.layout.fragment_janrain_provider_list);
  }
}
