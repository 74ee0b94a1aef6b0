/*
 * Holds fixed references to the privacy screen's toolbars, button, web view and progress bar, plus
 * three bindable variables (theme, fragment and view model). Its static factories either inflate
 * the fragment_privacy layout or attach to a view already inflated from it. The setters are
 * abstract, so a concrete subclass decides how a new value is stored and pushed into the views.
 * The getters only return the last stored field. Callers get an instance through inflate or bind,
 * then assign the variables so the subclass can refresh the views.
 */
package com.galvotor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galvotor.R;
import com.galvotor.fragments.PrivacyFragment;
import com.galvotor.ui.ThemeBinder;
import com.galvotor.viewmodels.PrivacyViewModel;

public abstract class FragmentPrivacyBinding extends ViewDataBinding {
  /**
   * The view fields are final and assigned once in the constructor, so each keeps naming the same
   * widget for the binding's whole life.
   */
  public final Toolbar bottomToolbar;

  public final Button button2;

  public final WebView privacyWebview;

  public final ProgressBar privacyWebviewProgress;

  public final Toolbar toolbar;

  /**
   * The bindable variables are protected so the subclass setters can assign them; each getter
   * returns null until its setter has run.
   */
  @Bindable
  protected ThemeBinder mTheme;

  @Bindable
  protected PrivacyFragment mFragment;

  @Bindable
  protected PrivacyViewModel mViewModel;

  /**
   * _localFieldCount tells the base class how many slots to reserve for observable change
   * listeners; the view arguments are stored exactly as the subclass passes them.
   */
  protected FragmentPrivacyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Toolbar bottomToolbar, Button button2, WebView privacyWebview,
      ProgressBar privacyWebviewProgress, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomToolbar = bottomToolbar;
    this.button2 = button2;
    this.privacyWebview = privacyWebview;
    this.privacyWebviewProgress = privacyWebviewProgress;
    this.toolbar = toolbar;
  }

  public abstract void setTheme(@Nullable ThemeBinder theme);

  @Nullable
  public ThemeBinder getTheme() {
    return mTheme;
  }

  public abstract void setFragment(@Nullable PrivacyFragment fragment);

  @Nullable
  public PrivacyFragment getFragment() {
    return mFragment;
  }

  public abstract void setViewModel(@Nullable PrivacyViewModel viewModel);

  @Nullable
  public PrivacyViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentPrivacyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the application-wide default binding component from DataBindingUtil, which is
    // the usual entry point for callers.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentPrivacyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the fragment_privacy layout and returns its binding; root supplies layout
    // parameters and becomes the parent only when attachToRoot is true.
    return ViewDataBinding.<FragmentPrivacyBinding>inflateInternal(inflater, R.layout.fragment_privacy, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentPrivacyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentPrivacyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with attachToRoot false inflates the layout with no parent, so the caller must
    // add the returned root view to a hierarchy itself.
    return ViewDataBinding.<FragmentPrivacyBinding>inflateInternal(inflater, R.layout.fragment_privacy, null, false, component);
  }

  public static FragmentPrivacyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentPrivacyBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds to a view that was already inflated from fragment_privacy instead of inflating a new
    // one; the cast assumes the view came from that layout.
    return (FragmentPrivacyBinding)bind(component, view, R.layout.fragment_privacy);
  }
}
