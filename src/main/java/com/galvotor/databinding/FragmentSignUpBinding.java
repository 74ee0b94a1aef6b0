/*
 * Abstract binding for the sign-up layout. It holds the submit button and the toolbar, and it
 * holds two bindable variables: a fragment and a view model. A concrete subclass supplies the
 * setters for those variables. All the static inflate and bind overloads resolve to
 * ViewDataBinding.inflateInternal or bind with R.layout.fragment_sign_up. Overloads without a
 * component argument pass DataBindingUtil.getDefaultComponent().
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
import com.galvotor.fragments.SignUpFragment;
import com.galvotor.viewmodels.SignUpViewModel;

public abstract class FragmentSignUpBinding extends ViewDataBinding {
    @NonNull
    public final Button submitBtn;
    @NonNull
    public final Toolbar toolbar;
    /**
     * Written only through the abstract setters. The getters below return whatever was last
     * stored, which is null before any set.
     */
    @Bindable
    protected SignUpFragment mFragment;
    @Bindable
    protected SignUpViewModel mViewModel;

    /**
     * _localFieldCount goes straight to the base class as the number of observable slots a
     * subclass may register.
     */
    protected FragmentSignUpBinding(Object _bindingComponent, View _root, int _localFieldCount,
        Button submitBtn,
        Toolbar toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.submitBtn = submitBtn;
        this.toolbar = toolbar;
    }

    public abstract void setFragment(@Nullable SignUpFragment fragment);

    @Nullable
    public SignUpFragment getFragment() {
        return mFragment;
    }

    public abstract void setViewModel(@Nullable SignUpViewModel viewModel);

    @Nullable
    public SignUpViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static FragmentSignUpBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentSignUpBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FragmentSignUpBinding>inflateInternal(inflater, R.layout.fragment_sign_up, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentSignUpBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentSignUpBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // A null parent with attachToRoot false returns the inflated view unattached, and
        // LayoutInflater then ignores the root layout params.
        return ViewDataBinding.<FragmentSignUpBinding>inflateInternal(inflater, R.layout.fragment_sign_up, null, false, component);
    }

    public static FragmentSignUpBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentSignUpBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast relies on view being the root of a fragment_sign_up layout, since bind looks
        // the binding up by that layout id.
        return (FragmentSignUpBinding)bind(component, view, R.layout.fragment_sign_up);
    }
}
