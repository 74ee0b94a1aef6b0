/*
 * Declares the public face of the tag-selector screen's binding. It holds three views found in the
 * layout and three bindable variables (fragment, view model, theme), with getters here and setters
 * left to a subclass. Static helpers inflate or bind R.layout.fragment_tag_selector. The overloads
 * without a component use DataBindingUtil's default component and delegate to the deprecated
 * variants that take one.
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
import com.galvotor.fragments.TagSelectorFragment;
import com.galvotor.ui.ThemeBinder;
import com.galvotor.viewmodels.TagSelectorViewModel;

public abstract class FragmentTagSelectorBinding extends ViewDataBinding {
    @NonNull
    public final Toolbar bottomToolbar;
    @NonNull
    public final Button button2;
    @NonNull
    public final Toolbar toolbar;
    @Bindable
    protected TagSelectorFragment mFragment;
    @Bindable
    protected TagSelectorViewModel mViewModel;
    @Bindable
    protected ThemeBinder mTheme;

    /**
     * _localFieldCount goes to ViewDataBinding and sets how many observables a subclass can
     * register. The three views are supplied by the subclass after layout mapping.
     */
    protected FragmentTagSelectorBinding(Object _bindingComponent, View _root, int _localFieldCount,
        Toolbar bottomToolbar, Button button2, Toolbar toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bottomToolbar = bottomToolbar;
        this.button2 = button2;
        this.toolbar = toolbar;
    }

    public abstract void setFragment(@Nullable TagSelectorFragment fragment);

    public abstract void setTheme(@Nullable ThemeBinder theme);

    @Nullable
    public ThemeBinder getTheme() {
        return mTheme;
    }

    @Nullable
    public TagSelectorFragment getFragment() {
        return mFragment;
    }

    public abstract void setViewModel(@Nullable TagSelectorViewModel viewModel);

    @Nullable
    public TagSelectorViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * Inflates the layout into root, with attachToRoot as in LayoutInflater. The object returned
     * is the subclass built for this layout.
     */
    @NonNull
    public static FragmentTagSelectorBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentTagSelectorBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FragmentTagSelectorBinding>inflateInternal(inflater, R.layout.fragment_tag_selector, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentTagSelectorBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentTagSelectorBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // Inflates with no parent and never attaches, so the caller must add the root view.
        return ViewDataBinding.<FragmentTagSelectorBinding>inflateInternal(inflater, R.layout.fragment_tag_selector, null, false, component);
    }

    /**
     * Wraps an already inflated view of this layout instead of inflating a new one.
     */
    public static FragmentTagSelectorBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentTagSelectorBinding bind(@NonNull View view, @Nullable Object component) {
        return (FragmentTagSelectorBinding)bind(component, view, R.layout.fragment_tag_selector);
    }
}
