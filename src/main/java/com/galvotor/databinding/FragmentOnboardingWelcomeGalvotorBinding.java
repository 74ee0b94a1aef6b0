/*
 * Abstract base for binding the fragment_onboarding_welcome_galvotor layout. It exposes no view
 * fields; the constructor passes only the observable-slot count to ViewDataBinding. The subclass
 * supplies the setters for the view model and fragment variables, while this class keeps their
 * last values for the getters. Each inflate or bind overload without a component argument passes
 * DataBindingUtil's default component to its deprecated twin, which works against
 * R.layout.fragment_onboarding_welcome_galvotor.
 */
package com.galvotor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.galvotor.R;
import com.galvotor.fragments.OnboardingWelcomeGalvotorFragment;
import com.galvotor.viewmodels.OnboardingWelcomeViewModel;

public abstract class FragmentOnboardingWelcomeGalvotorBinding extends ViewDataBinding {
    /**
     * Written only by the subclass setter, so getViewModel returns null until setViewModel has
     * run.
     */
    @Bindable
    protected OnboardingWelcomeViewModel mViewModel;
    @Bindable
    protected OnboardingWelcomeGalvotorFragment mFragment;

    /**
     * _localFieldCount is the number of observable slots the subclass registers; the subclass
     * passes 3.
     */
    protected FragmentOnboardingWelcomeGalvotorBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setViewModel(@Nullable OnboardingWelcomeViewModel viewModel);

    @Nullable
    public OnboardingWelcomeViewModel getViewModel() {
        return mViewModel;
    }

    public abstract void setFragment(@Nullable OnboardingWelcomeGalvotorFragment fragment);

    @Nullable
    public OnboardingWelcomeGalvotorFragment getFragment() {
        return mFragment;
    }

    @NonNull
    public static FragmentOnboardingWelcomeGalvotorBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentOnboardingWelcomeGalvotorBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates the layout under the given parent and attaches the new root only when
        // attachToRoot is true.
        return ViewDataBinding.<FragmentOnboardingWelcomeGalvotorBinding>inflateInternal(inflater, R.layout.fragment_onboarding_welcome_galvotor, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentOnboardingWelcomeGalvotorBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentOnboardingWelcomeGalvotorBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // This form uses no parent and attachToRoot false, so the caller must add the returned
        // root view to a container itself.
        return ViewDataBinding.<FragmentOnboardingWelcomeGalvotorBinding>inflateInternal(inflater, R.layout.fragment_onboarding_welcome_galvotor, null, false, component);
    }

    public static FragmentOnboardingWelcomeGalvotorBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentOnboardingWelcomeGalvotorBinding bind(@NonNull View view, @Nullable Object component) {
        // Builds a binding over a view already inflated from this layout instead of inflating a
        // new one.
        return (FragmentOnboardingWelcomeGalvotorBinding)bind(component, view, R.layout.fragment_onboarding_welcome_galvotor);
    }
}
