/*
 * Abstract base for binding the fragment_login layout. A subclass constructor passes in the login
 * form and toolbar views, which stay fixed for the binding's life. The subclass also supplies the
 * setters for the fragment and view model variables; this class only holds their last values for
 * the getters. Each inflate or bind overload without a component argument passes DataBindingUtil's
 * default component to its deprecated twin, which does the work against R.layout.fragment_login.
 */
package com.galvotor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galvotor.R;
import com.galvotor.fragments.LoginFragment;
import com.galvotor.viewmodels.LoginViewModel;

public abstract class FragmentLoginBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout loginForm;
    @NonNull
    public final Toolbar toolbar;
    /**
     * Only the subclass setter writes this field, so the getter below returns null until
     * setFragment has run.
     */
    @Bindable
    protected LoginFragment mFragment;
    @Bindable
    protected LoginViewModel mViewModel;

    /**
     * _localFieldCount is the number of observable slots the subclass will register; it is passed
     * unchanged to ViewDataBinding.
     */
    protected FragmentLoginBinding(Object _bindingComponent, View _root, int _localFieldCount,
        LinearLayout loginForm, Toolbar toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.loginForm = loginForm;
        this.toolbar = toolbar;
    }

    public abstract void setFragment(@Nullable LoginFragment fragment);

    @Nullable
    public LoginFragment getFragment() {
        return mFragment;
    }

    public abstract void setViewModel(@Nullable LoginViewModel viewModel);

    @Nullable
    public LoginViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The parent is used for layout parameters, and the new root is added to it only when
        // attachToRoot is true.
        return ViewDataBinding.<FragmentLoginBinding>inflateInternal(inflater, R.layout.fragment_login, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // This form inflates with no parent and attachToRoot false, so the caller must place the
        // returned root view itself.
        return ViewDataBinding.<FragmentLoginBinding>inflateInternal(inflater, R.layout.fragment_login, null, false, component);
    }

    public static FragmentLoginBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentLoginBinding bind(@NonNull View view, @Nullable Object component) {
        // Builds a binding over a view already inflated from fragment_login instead of inflating a
        // new one.
        return (FragmentLoginBinding)bind(component, view, R.layout.fragment_login);
    }
}
