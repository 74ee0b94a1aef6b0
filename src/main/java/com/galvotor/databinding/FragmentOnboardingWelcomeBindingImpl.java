/*
 * Keeps the fragment_onboarding_welcome views in step with a theme, a view model and a fragment
 * through a single dirty-flag word. The three setters and the observable-field callbacks only set
 * bits in mDirtyFlags and ask for a rebind. executeBindings later takes and clears those bits
 * under the object lock, reads only the values the set bits cover and writes them onto the views.
 * Typing in the email field runs the reverse path: the text is written back into the view model's
 * email field, which then marks that field dirty. The constructor's invalidateAll sets the 0x40
 * bit, so the first pass writes every view, including the fixed labels and the text watcher.
 */
package com.galvotor.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.galvotor.BR;
import com.galvotor.R;

/**
 * Binds theme, viewModel and fragment onto the fragment_onboarding_welcome views: the email field (two-way), the
 * continue button and the progress bar. The splash image is set by the fragment.
 */
public class FragmentOnboardingWelcomeBindingImpl extends FragmentOnboardingWelcomeBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Only the splash image is looked up by id, and mapBindings stores it at bindings[5] for
        // the base constructor. Indices 0 to 4 are views located through their binding tags.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.splashscreen, 5);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final com.google.android.material.textfield.TextInputLayout mboundView1;
    @NonNull
    private final com.google.android.material.textfield.TextInputEditText mboundView2;
    @NonNull
    private final android.widget.ProgressBar mboundView4;
    // listeners
    @Nullable
    private OnClickListenerImpl mFragmentOnClickContinueAndroidViewViewOnClickListener;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener mboundView2androidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Runs when the email field's text changes. It copies the current text into
        // viewModel.emailInput, and the edit is dropped when either the view model or its email
        // field is null.
        @Override
        public void onChange() {
            // Inverse of viewModel.emailInput.get()
            //         is viewModel.emailInput.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView2);
            // localize variables for thread safety
            // viewModel
            com.galvotor.viewmodels.OnboardingWelcomeViewModel viewModel = mViewModel;
            // viewModel.emailInput
            androidx.databinding.ObservableField<java.lang.String> viewModelEmailInput = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.emailInput != null
            boolean viewModelEmailInputJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelEmailInput = viewModel.getEmailInput();

                viewModelEmailInputJavaLangObjectNull = (viewModelEmailInput) != (null);
                if (viewModelEmailInputJavaLangObjectNull) {




                    // Setting the field notifies local slot 0, which sets bit 0x1 and schedules a
                    // pass that writes the same text back. The library's setText adapter leaves
                    // the view alone when the contents already match, so the user's typing is not
                    // reset.
                    viewModelEmailInput.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };

    /**
     * Starts with every bit set, but the constructor's invalidateAll narrows it to 0x40 before the
     * first pass. Any nonzero value means a pass is still owed.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public FragmentOnboardingWelcomeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots are mapped: indices 0 to 4 come from tagged views and 5 from the splash id.
        // The private constructor casts each slot to its view type.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentOnboardingWelcomeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 is the number of observable slots. It matches the registration indices 0 to 2 used in
        // executeBindings and switched on in onFieldChange.
        super(bindingComponent, root, 3
            , (android.widget.Button) bindings[3]
            , (android.widget.ImageView) bindings[5]
            );
        // The binding tags are cleared once each view has been mapped, and setRootTag then links
        // the root view back to this binding.
        this.continueBtn.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (com.google.android.material.textfield.TextInputLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (com.google.android.material.textfield.TextInputEditText) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView4 = (android.widget.ProgressBar) bindings[4];
        this.mboundView4.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs. 0x40 alone is enough, because every mask tested in
                // executeBindings includes it, so the next pass rewrites all views.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The flags are read under the same lock the writers use, so a bit set on another
            // thread is not missed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for any variable id this layout does not declare, so a caller can tell
        // that the variable was not applied.
        boolean variableSet = true;
        if (BR.fragment == variableId) {
            setFragment((com.galvotor.fragments.OnboardingWelcomeFragment) variable);
        }
        else if (BR.theme == variableId) {
            setTheme((com.galvotor.ui.ThemeBinder) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((com.galvotor.viewmodels.OnboardingWelcomeViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Each setter stores its value, ORs its own bit (0x8 for the theme), notifies property
     * observers and requests a rebind. Several setter calls made before the pass runs can be
     * handled in one executeBindings run.
     */
    public void setTheme(@Nullable com.galvotor.ui.ThemeBinder Theme) {
        this.mTheme = Theme;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.theme);
        super.requestRebind();
    }
    public void setViewModel(@Nullable com.galvotor.viewmodels.OnboardingWelcomeViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }
    public void setFragment(@Nullable com.galvotor.fragments.OnboardingWelcomeFragment Fragment) {
        this.mFragment = Fragment;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.fragment);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot index given to updateRegistration: 0 is the email field, 1 the
        // continue visibility and 2 the progress visibility. An unknown slot reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelEmailInput((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelContinueBtnVisibility((androidx.databinding.ObservableInt) object, fieldId);
            case 2 :
                return onChangeViewModelProgressBarVisibility((androidx.databinding.ObservableInt) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelEmailInput(androidx.databinding.ObservableField<java.lang.String> ViewModelEmailInput, int fieldId) {
        // ObservableField and ObservableInt report a new value with BR._all, so only that id marks
        // the slot dirty. Returning true tells the base class a rebind is needed.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelContinueBtnVisibility(androidx.databinding.ObservableInt ViewModelContinueBtnVisibility, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelProgressBarVisibility(androidx.databinding.ObservableInt ViewModelProgressBarVisibility, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are taken and zeroed under the lock. A change that arrives while the views are
        // being written therefore sets fresh bits and gets its own pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.galvotor.ui.ThemeBinder theme = mTheme;
        com.galvotor.viewmodels.OnboardingWelcomeViewModel viewModel = mViewModel;
        com.galvotor.fragments.OnboardingWelcomeFragment fragment = mFragment;
        androidx.databinding.ObservableField<java.lang.String> viewModelEmailInput = null;
        java.lang.String viewModelEmailInputGet = null;
        androidx.databinding.ObservableInt viewModelContinueBtnVisibility = null;
        int viewModelContinueBtnVisibilityGet = 0;
        androidx.databinding.ObservableInt viewModelProgressBarVisibility = null;
        int viewModelProgressBarVisibilityGet = 0;
        int themeGetAccentColor = 0;
        OnClickListenerImpl fragmentOnClickContinueAndroidViewViewOnClickListener = null;

        // 0x48 is theme plus full refresh (0x8 | 0x40). A new theme re-reads the accent color, and
        // a null theme leaves the color at 0.
        if ((dirtyFlags & 0x48L) != 0) {

                if (theme != null) {
                    // read theme.accentColor
                    themeGetAccentColor = theme.getAccentColor();
                }
        }
        // 0x57 covers every bit that involves the view model: its three fields (0x1, 0x2, 0x4),
        // the view model itself (0x10) and a full refresh (0x40).
        if ((dirtyFlags & 0x57L) != 0) {

            // 0x51 is 0x40 | 0x10 | 0x1. The email text is re-read when the view model is
            // replaced, when its email field fires, or on a full refresh.
            if ((dirtyFlags & 0x51L) != 0) {

                if (viewModel != null) {
                    // read viewModel.emailInput
                    viewModelEmailInput = viewModel.getEmailInput();
                }
                // This is called even with null. A replaced or cleared view model therefore drops
                // the listener on its old field, and only the current field stays observed.
                updateRegistration(0, viewModelEmailInput);


                if (viewModelEmailInput != null) {
                    // read viewModel.emailInput.get()
                    viewModelEmailInputGet = viewModelEmailInput.get();
                }
            }
            if ((dirtyFlags & 0x52L) != 0) {

                if (viewModel != null) {
                    // read viewModel.continueBtnVisibility
                    viewModelContinueBtnVisibility = viewModel.getContinueBtnVisibility();
                }
                updateRegistration(1, viewModelContinueBtnVisibility);


                // With no view model or field, the visibility stays 0, which is View.VISIBLE, so
                // the button is shown.
                if (viewModelContinueBtnVisibility != null) {
                    // read viewModel.continueBtnVisibility.get()
                    viewModelContinueBtnVisibilityGet = viewModelContinueBtnVisibility.get();
                }
            }
            if ((dirtyFlags & 0x54L) != 0) {

                if (viewModel != null) {
                    // read viewModel.progressBarVisibility
                    viewModelProgressBarVisibility = viewModel.getProgressBarVisibility();
                }
                updateRegistration(2, viewModelProgressBarVisibility);


                // The same default applies here: a missing view model or field leaves the progress
                // bar at 0, which is visible.
                if (viewModelProgressBarVisibility != null) {
                    // read viewModel.progressBarVisibility.get()
                    viewModelProgressBarVisibilityGet = viewModelProgressBarVisibility.get();
                }
            }
        }
        // 0x60 is fragment plus full refresh (0x20 | 0x40). A single listener object is created on
        // first use and then reused, with setValue pointing it at the current fragment.
        if ((dirtyFlags & 0x60L) != 0) {



                // When fragment is null the local stays null, so the continue button's click
                // listener is cleared further down.
                if (fragment != null) {
                    // read Fragment::onClickContinue
                    fragmentOnClickContinueAndroidViewViewOnClickListener = (((mFragmentOnClickContinueAndroidViewViewOnClickListener == null) ? (mFragmentOnClickContinueAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mFragmentOnClickContinueAndroidViewViewOnClickListener).setValue(fragment));
                }
        }
        // batch finished
        if ((dirtyFlags & 0x40L) != 0) {
            // api target 1

            com.galvotor.ui.BindingAdaptersKt.setI18nValue(this.mboundView1, "mapbuzz_auth.email");
        }
        // This uses the same mask as the read above, so the text is written exactly when it was
        // re-read. A null view model clears the field.
        if ((dirtyFlags & 0x51L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, viewModelEmailInputGet);
        }
        // The watcher that carries the inverse listener is attached only on a full refresh,
        // because that listener object never changes.
        if ((dirtyFlags & 0x40L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView2, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView2androidTextAttrChanged);
        }
        if ((dirtyFlags & 0x40L) != 0) {
            // api target 1

            com.galvotor.ui.BindingAdaptersKt.setI18nValue(this.continueBtn, "actions.continue");
        }
        if ((dirtyFlags & 0x52L) != 0) {
            // api target 1

            this.continueBtn.setVisibility(viewModelContinueBtnVisibilityGet);
        }
        if ((dirtyFlags & 0x48L) != 0) {



                // setBackgroundTintList is used only on API 21 and later. On older builds the
                // accent color is read but not applied to the button.
                if(getBuildSdkInt() >= 21) {

                    // api target 21

                    this.continueBtn.setBackgroundTintList(androidx.databinding.adapters.Converters.convertColorToColorStateList(themeGetAccentColor));
                }
        }
        if ((dirtyFlags & 0x60L) != 0) {
            // api target 1

            this.continueBtn.setOnClickListener(fragmentOnClickContinueAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x54L) != 0) {
            // api target 1

            this.mboundView4.setVisibility(viewModelProgressBarVisibilityGet);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * Holds the fragment to call. setValue returns null for a null fragment, so the caller
         * ends up with no listener rather than one with nothing to call.
         */
        private com.galvotor.fragments.OnboardingWelcomeFragment value;
        public OnClickListenerImpl setValue(com.galvotor.fragments.OnboardingWelcomeFragment value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the click, together with the clicked view, to the fragment's
            // onClickContinue.
            this.value.onClickContinue(arg0); 
        }
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.emailInput
        flag 1 (0x2L): viewModel.continueBtnVisibility
        flag 2 (0x4L): viewModel.progressBarVisibility
        flag 3 (0x8L): theme
        flag 4 (0x10L): viewModel
        flag 5 (0x20L): fragment
        flag 6 (0x40L): null
    flag mapping end*/
}
