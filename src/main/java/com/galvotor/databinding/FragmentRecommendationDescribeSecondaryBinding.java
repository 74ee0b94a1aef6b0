/*
 * Gives typed access to the views and variables of one inflated screen. The static inflate and
 * bind methods get the concrete binding for this layout from ViewDataBinding. The caller then
 * hands in a theme, the fragment and its view model through the setters, and the getters read them
 * back. The non-deprecated entry points only add DataBindingUtil's default component and delegate
 * to their deprecated twins, so every instance is made by inflateInternal or bind with the same
 * layout id.
 */
package com.galvotor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galvotor.R;
import com.galvotor.fragments.RecommendationDescribeSecondaryFragment;
import com.galvotor.ui.ThemeBinder;
import com.galvotor.viewmodels.RecommendationDescribeSecondaryViewModel;

/**
 * Holds the views with ids from the fragment_recommendation_describe_secondary layout, plus its
 * theme, fragment and viewModel variables. The setters are abstract so the subclass can mark its
 * bindings dirty and schedule a rebind. Assigning the m-fields directly skips that step.
 */
public abstract class FragmentRecommendationDescribeSecondaryBinding extends ViewDataBinding {
  /**
   * Final, so it keeps referring to the view handed to the constructor; changing the bound
   * variables never replaces it.
   */
  public final Toolbar bottomToolbar;

  public final Button button2;

  public final ListView tagList;

  public final Toolbar toolbar;

  /**
   * Stays null until setTheme stores a value, which getTheme then returns as is.
   */
  @Bindable
  protected ThemeBinder mTheme;

  @Bindable
  protected RecommendationDescribeSecondaryFragment mFragment;

  @Bindable
  protected RecommendationDescribeSecondaryViewModel mViewModel;

  /**
   * _localFieldCount goes straight to ViewDataBinding, which sizes its table of observed fields
   * from it; the four views are stored in the order given.
   */
  protected FragmentRecommendationDescribeSecondaryBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Toolbar bottomToolbar, Button button2, ListView tagList,
      Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomToolbar = bottomToolbar;
    this.button2 = button2;
    this.tagList = tagList;
    this.toolbar = toolbar;
  }

  public abstract void setTheme(@Nullable ThemeBinder theme);

  @Nullable
  public ThemeBinder getTheme() {
    return mTheme;
  }

  public abstract void setFragment(@Nullable RecommendationDescribeSecondaryFragment fragment);

  @Nullable
  public RecommendationDescribeSecondaryFragment getFragment() {
    return mFragment;
  }

  public abstract void setViewModel(@Nullable RecommendationDescribeSecondaryViewModel viewModel);

  @Nullable
  public RecommendationDescribeSecondaryViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentRecommendationDescribeSecondaryBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the component set through DataBindingUtil.setDefaultComponent, or null when none was
    // set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentRecommendationDescribeSecondaryBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // With attachToRoot true the inflated layout is added to root; with a root and false, root
    // only supplies layout parameters for the layout's root view.
    return ViewDataBinding.<FragmentRecommendationDescribeSecondaryBinding>inflateInternal(inflater, R.layout.fragment_recommendation_describe_secondary, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentRecommendationDescribeSecondaryBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentRecommendationDescribeSecondaryBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // With no parent, the root view's layout parameters are not resolved against any container,
    // and nothing is attached.
    return ViewDataBinding.<FragmentRecommendationDescribeSecondaryBinding>inflateInternal(inflater, R.layout.fragment_recommendation_describe_secondary, null, false, component);
  }

  /**
   * The view must be the root of an already inflated fragment_recommendation_describe_secondary
   * layout.
   */
  public static FragmentRecommendationDescribeSecondaryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentRecommendationDescribeSecondaryBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The lookup by layout id returns a plain ViewDataBinding, so the cast narrows it to this
    // layout's binding type.
    return (FragmentRecommendationDescribeSecondaryBinding)bind(component, view, R.layout.fragment_recommendation_describe_secondary);
  }
}
