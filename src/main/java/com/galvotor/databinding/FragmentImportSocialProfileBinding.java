/*
 * Data-binding view holder for the fragment_import_social_profile layout, exposing two toolbars
 * and three bindable variables: a ThemeBinder, the owning ImportSocialProfileFragment and its
 * ImportSocialProfileViewModel. The setters are abstract, so only a concrete subclass stores the
 * variables, while the getters here just return the fields, which stay null until set. The inflate
 * and bind overloads all end in ViewDataBinding.inflateInternal or bind with
 * R.layout.fragment_import_social_profile. Callers normally inflate or bind first and then set the
 * fragment, view model and theme, so that the layout's expressions have values when bindings
 * execute.
 */
package com.galvotor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galvotor.R;
import com.galvotor.fragments.ImportSocialProfileFragment;
import com.galvotor.ui.ThemeBinder;
import com.galvotor.viewmodels.ImportSocialProfileViewModel;

public abstract class FragmentImportSocialProfileBinding extends ViewDataBinding {
  @NonNull
  public final Toolbar bottomToolbar;

  @NonNull
  public final Toolbar toolbar;

  @Bindable
  protected ThemeBinder mTheme;

  @Bindable
  protected ImportSocialProfileFragment mFragment;

  @Bindable
  protected ImportSocialProfileViewModel mViewModel;

  /**
   * The constructor sets only the views. The three variables are left null.
   */
  protected FragmentImportSocialProfileBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Toolbar bottomToolbar, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomToolbar = bottomToolbar;
    this.toolbar = toolbar;
  }

  /**
   * Passing null is allowed. The layout's expressions then work from a null theme.
   */
  public abstract void setTheme(@Nullable ThemeBinder theme);

  @Nullable
  public ThemeBinder getTheme() {
    return mTheme;
  }

  public abstract void setFragment(@Nullable ImportSocialProfileFragment fragment);

  @Nullable
  public ImportSocialProfileFragment getFragment() {
    return mFragment;
  }

  public abstract void setViewModel(@Nullable ImportSocialProfileViewModel viewModel);

  @Nullable
  public ImportSocialProfileViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentImportSocialProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentImportSocialProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The concrete subclass for this layout id is chosen by data binding's generated mapper, not
    // here.
    return ViewDataBinding.<FragmentImportSocialProfileBinding>inflateInternal(inflater, R.layout.fragment_import_social_profile, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentImportSocialProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentImportSocialProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // root is null and attachToRoot is false, so the view is created without parent layout
    // parameters.
    return ViewDataBinding.<FragmentImportSocialProfileBinding>inflateInternal(inflater, R.layout.fragment_import_social_profile, null, false, component);
  }

  public static FragmentImportSocialProfileBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentImportSocialProfileBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from fragment_import_social_profile, because the result is cast to this
    // type.
    return (FragmentImportSocialProfileBinding)bind(component, view, R.layout.fragment_import_social_profile);
  }
}
