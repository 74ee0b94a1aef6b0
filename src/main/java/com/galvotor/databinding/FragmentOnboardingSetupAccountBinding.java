/*
 * Abstract binding for the onboarding setup-account layout. It holds twelve views from that layout
 * as final fields, assigned once in the constructor. It also declares three bindable variables
 * (theme settings, view model and fragment) whose getters read protected fields and whose setters
 * a subclass must supply. Every static inflate and bind method ends in ViewDataBinding's
 * inflateInternal or bind with this layout's resource id, using the default binding component when
 * none is passed.
 */
package com.galvotor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galvotor.R;
import com.galvotor.api.dto.ThemeDTO;
import com.galvotor.fragments.OnboardingSetupAccountFragment;
import com.galvotor.viewmodels.OnboardingSetupAccountViewModel;

public abstract class FragmentOnboardingSetupAccountBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout bottomButtonsLayout;

  @NonNull
  public final RadioButton emailBtn;

  @NonNull
  public final TextView iKnowMyPasswordBtn;

  @NonNull
  public final Button iKnowMyPasswordLargeBtn;

  @NonNull
  public final TextView infoIcon;

  @NonNull
  public final TextView resendLinkBtn;

  @NonNull
  public final Button sendLinkBtn;

  @NonNull
  public final RadioButton smsBtn;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView title;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView verifyWith;

  /**
   * These fields are protected so a subclass setter can store the value before requesting a
   * rebind. Each getter returns the last stored value, which is null until a setter runs.
   */
  @Bindable
  protected ThemeDTO.ThemeSettingsDTO mThemeSettings;

  @Bindable
  protected OnboardingSetupAccountViewModel mViewModel;

  @Bindable
  protected OnboardingSetupAccountFragment mFragment;

  /**
   * _localFieldCount goes to the superclass to size the slots that track observable fields; the
   * view arguments are kept as given.
   */
  protected FragmentOnboardingSetupAccountBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout bottomButtonsLayout, RadioButton emailBtn,
      TextView iKnowMyPasswordBtn, Button iKnowMyPasswordLargeBtn, TextView infoIcon,
      TextView resendLinkBtn, Button sendLinkBtn, RadioButton smsBtn, TextView subtitle,
      TextView title, Toolbar toolbar, TextView verifyWith) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomButtonsLayout = bottomButtonsLayout;
    this.emailBtn = emailBtn;
    this.iKnowMyPasswordBtn = iKnowMyPasswordBtn;
    this.iKnowMyPasswordLargeBtn = iKnowMyPasswordLargeBtn;
    this.infoIcon = infoIcon;
    this.resendLinkBtn = resendLinkBtn;
    this.sendLinkBtn = sendLinkBtn;
    this.smsBtn = smsBtn;
    this.subtitle = subtitle;
    this.title = title;
    this.toolbar = toolbar;
    this.verifyWith = verifyWith;
  }

  /**
   * The getter only reads mThemeSettings, so a value becomes visible only once an implementation
   * of this setter has stored it.
   */
  public abstract void setThemeSettings(@Nullable ThemeDTO.ThemeSettingsDTO themeSettings);

  @Nullable
  public ThemeDTO.ThemeSettingsDTO getThemeSettings() {
    return mThemeSettings;
  }

  public abstract void setViewModel(@Nullable OnboardingSetupAccountViewModel viewModel);

  @Nullable
  public OnboardingSetupAccountViewModel getViewModel() {
    return mViewModel;
  }

  public abstract void setFragment(@Nullable OnboardingSetupAccountFragment fragment);

  @Nullable
  public OnboardingSetupAccountFragment getFragment() {
    return mFragment;
  }

  @NonNull
  public static FragmentOnboardingSetupAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument form with the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentOnboardingSetupAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the inflated view is added to root; root may be null.
    return ViewDataBinding.<FragmentOnboardingSetupAccountBinding>inflateInternal(inflater, R.layout.fragment_onboarding_setup_account, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentOnboardingSetupAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentOnboardingSetupAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the root view is returned detached.
    return ViewDataBinding.<FragmentOnboardingSetupAccountBinding>inflateInternal(inflater, R.layout.fragment_onboarding_setup_account, null, false, component);
  }

  /**
   * Wraps a view that was already inflated from this layout.
   */
  public static FragmentOnboardingSetupAccountBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentOnboardingSetupAccountBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view comes from fragment_onboarding_setup_account.
    return (FragmentOnboardingSetupAccountBinding)bind(component, view, R.layout.fragment_onboarding_setup_account);
  }
}
