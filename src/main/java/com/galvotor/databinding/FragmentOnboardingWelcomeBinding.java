/*
 * Abstract binding for the onboarding welcome layout, exposing its continue button and splash
 * image as final fields. It declares three bindable variables: a ThemeBinder, the view model and
 * the fragment. Getters return protected fields, setters are left to a subclass, and every inflate
 * and bind variant passes the welcome layout id to ViewDataBinding, using the default component
 * when none is given.
 */
package com.galvotor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galvotor.R;
import com.galvotor.fragments.OnboardingWelcomeFragment;
import com.galvotor.ui.ThemeBinder;
import com.galvotor.viewmodels.OnboardingWelcomeViewModel;

public abstract class FragmentOnboardingWelcomeBinding extends ViewDataBinding {
  @NonNull
  public final Button continueBtn;

  @NonNull
  public final ImageView splashscreen;

  /**
   * Protected so a subclass setter can assign it; it stays null until setTheme runs.
   */
  @Bindable
  protected ThemeBinder mTheme;

  @Bindable
  protected OnboardingWelcomeViewModel mViewModel;

  @Bindable
  protected OnboardingWelcomeFragment mFragment;

  /**
   * _localFieldCount sizes the superclass slots for observable tracking; the two views are stored
   * as given.
   */
  protected FragmentOnboardingWelcomeBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button continueBtn, ImageView splashscreen) {
    super(_bindingComponent, _root, _localFieldCount);
    this.continueBtn = continueBtn;
    this.splashscreen = splashscreen;
  }

  public abstract void setTheme(@Nullable ThemeBinder theme);

  @Nullable
  public ThemeBinder getTheme() {
    return mTheme;
  }

  public abstract void setViewModel(@Nullable OnboardingWelcomeViewModel viewModel);

  @Nullable
  public OnboardingWelcomeViewModel getViewModel() {
    return mViewModel;
  }

  public abstract void setFragment(@Nullable OnboardingWelcomeFragment fragment);

  @Nullable
  public OnboardingWelcomeFragment getFragment() {
    return mFragment;
  }

  @NonNull
  public static FragmentOnboardingWelcomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentOnboardingWelcomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root may be null; attachToRoot decides whether the inflated view is added to it.
    return ViewDataBinding.<FragmentOnboardingWelcomeBinding>inflateInternal(inflater, R.layout.fragment_onboarding_welcome, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentOnboardingWelcomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentOnboardingWelcomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attaching, so the returned root view is detached.
    return ViewDataBinding.<FragmentOnboardingWelcomeBinding>inflateInternal(inflater, R.layout.fragment_onboarding_welcome, null, false, component);
  }

  public static FragmentOnboardingWelcomeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentOnboardingWelcomeBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view was inflated from fragment_onboarding_welcome.
    return (FragmentOnboardingWelcomeBinding)bind(component, view, R.layout.fragment_onboarding_welcome);
  }
}
