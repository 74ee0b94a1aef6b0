/*
 * Holds the typed view references and bindable variables for the fragment_upload_photo layout: two
 * toolbars, a button, and three variables (theme, fragment, view model) that a subclass turns into
 * view updates. Callers get an instance in one of two ways. The static inflate overloads build the
 * layout, and the bind overloads attach to a view that is already inflated; both routes reach the
 * base class with R.layout.fragment_upload_photo. Getters return the protected fields directly.
 * The setters are abstract so the subclass can record what changed and schedule a rebind.
 */
package com.galvotor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galvotor.R;
import com.galvotor.fragments.UploadPhotoFragment;
import com.galvotor.ui.ThemeBinder;
import com.galvotor.viewmodels.UploadPhotoViewModel;

public abstract class FragmentUploadPhotoBinding extends ViewDataBinding {
  public final Toolbar bottomToolbar;

  public final Button button2;

  public final Toolbar toolbar;

  /**
   * The subclass setters write these fields before flagging a rebind, so a getter returns the new
   * value at once, even before the views have been updated.
   */
  @Bindable
  protected ThemeBinder mTheme;

  @Bindable
  protected UploadPhotoFragment mFragment;

  @Bindable
  protected UploadPhotoViewModel mViewModel;

  /**
   * _localFieldCount is the number of observable slots the subclass tracks and passes straight to
   * the base class; the view arguments arrive already cast from the mapped binding array.
   */
  protected FragmentUploadPhotoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Toolbar bottomToolbar, Button button2, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomToolbar = bottomToolbar;
    this.button2 = button2;
    this.toolbar = toolbar;
  }

  public ThemeBinder getTheme() {
    return mTheme;
  }

  public abstract void setTheme(ThemeBinder theme);

  public UploadPhotoFragment getFragment() {
    return mFragment;
  }

  public abstract void setFragment(UploadPhotoFragment fragment);

  public UploadPhotoViewModel getViewModel() {
    return mViewModel;
  }

  public abstract void setViewModel(UploadPhotoViewModel viewModel);

  @NonNull
  public static FragmentUploadPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The overloads without a component argument substitute DataBindingUtil.getDefaultComponent()
    // and then delegate to the deprecated overloads that take one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentUploadPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentUploadPhotoBinding>inflateInternal(inflater, R.layout.fragment_upload_photo, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentUploadPhotoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentUploadPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and attachToRoot false, so the returned root view is never attached to
    // anything here.
    return ViewDataBinding.<FragmentUploadPhotoBinding>inflateInternal(inflater, R.layout.fragment_upload_photo, null, false, component);
  }

  @NonNull
  public static FragmentUploadPhotoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentUploadPhotoBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is needed because the base bind returns ViewDataBinding; the view must come from
    // fragment_upload_photo for the cast to hold.
    return (FragmentUploadPhotoBinding)bind(component, view, R.layout.fragment_upload_photo);
  }
}
