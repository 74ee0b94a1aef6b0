/*
 * Declares the abstract binding type for the update-profile layout. It holds the layout's two
 * toolbars and its button as final fields, and stores the fragment, theme and view-model
 * variables, whose setters a subclass must implement. Each static inflate and bind factory ends at
 * the fragment_update_profile layout. The overloads without a component fill in DataBindingUtil's
 * default component.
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
import androidx.databinding.ViewDataBinding;

import com.galvotor.R;
import com.galvotor.fragments.UpdateProfileFragment;
import com.galvotor.ui.ThemeBinder;
import com.galvotor.viewmodels.UpdateProfileViewModel;

public abstract class FragmentUpdateProfileBinding extends ViewDataBinding {
    @NonNull
    public final Toolbar bottomToolbar;
    @NonNull
    public final Button button2;
    @NonNull
    public final Toolbar toolbar;

    @Bindable
    protected UpdateProfileFragment mFragment;
    @Bindable
    protected ThemeBinder mTheme;
    @Bindable
    protected UpdateProfileViewModel mViewModel;

    /**
     * _localFieldCount is passed straight to ViewDataBinding; the three views are stored after
     * super returns and never change.
     */
    protected FragmentUpdateProfileBinding(Object _bindingComponent,  View _root,  int _localFieldCount, Toolbar bottomToolbar,  Button button2,  Toolbar toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
    this.bottomToolbar = bottomToolbar;
    this.button2 = button2;
    this.toolbar = toolbar;
    }

    /**
     * Only the setter is abstract, so each getter returns whatever the subclass last stored in the
     * protected field, which may be null.
     */
    public abstract void setFragment(@Nullable UpdateProfileFragment Fragment);
    @Nullable
    public UpdateProfileFragment getFragment() {
        return mFragment;
    }

    public abstract void setViewModel(@Nullable UpdateProfileViewModel ViewModel);
    @Nullable
    public UpdateProfileViewModel getViewModel() {
        return mViewModel;
    }

    public abstract void setTheme(@Nullable ThemeBinder Theme);
    @Nullable
    public ThemeBinder getTheme() {
        return mTheme;
    }

    @NonNull
    public static FragmentUpdateProfileBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the layout is inflated unattached (a null root and attachToRoot false).
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentUpdateProfileBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // The cast relies on inflateInternal returning the binding object for
        // fragment_update_profile.
        return (FragmentUpdateProfileBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_update_profile, null, false, bindingComponent);
    }
    @NonNull
    public static FragmentUpdateProfileBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentUpdateProfileBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (FragmentUpdateProfileBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_update_profile, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragmentUpdateProfileBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentUpdateProfileBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        return (FragmentUpdateProfileBinding)bind(bindingComponent, view, R.layout.fragment_update_profile);
    }
}
