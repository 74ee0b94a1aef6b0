/*
 * Connects the login layout to a LoginFragment and a LoginViewModel. Each setter stores its
 * variable, sets a dirty bit and requests a rebind. executeBindings later reads those bits to push
 * the email text, password text and email-enabled state into the views, and to wire the two click
 * listeners to the fragment. The view model's observables are tracked in three slots, so their
 * changes come back through onFieldChange as more dirty bits. Edits in the two text fields flow
 * the other way, through inverse listeners that write into the view model, and every dirty-bit
 * access holds this object's lock.
 */
package com.galvotor.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.galvotor.BR;
import com.galvotor.R;

public class FragmentLoginBindingImpl extends FragmentLoginBinding  {

    /**
     * No included layouts are declared, so mapBindings receives null for them.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps a view id to its slot in the bindings array: toolbar goes to slot 8 and login_form to
     * slot 9. These views carry ids but no expressions, and they are handed to the superclass
     * constructor.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 8);
        sViewsWithIds.put(R.id.login_form, 9);
    }
    // views
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;
    /**
     * These views fill slots 1 to 7 of the bindings array. Slots 1, 2, 4, 6 and 7 receive
     * localized labels, and the edit fields in slots 3 and 5 carry text in both directions.
     */
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final com.google.android.material.textfield.TextInputLayout mboundView2;
    @NonNull
    private final com.google.android.material.textfield.TextInputEditText mboundView3;
    @NonNull
    private final com.google.android.material.textfield.TextInputLayout mboundView4;
    @NonNull
    private final com.google.android.material.textfield.TextInputEditText mboundView5;
    @NonNull
    private final android.widget.Button mboundView6;
    @NonNull
    private final android.widget.TextView mboundView7;
    /**
     * Created on the first bind that has a non-null fragment and reused on later rebinds; setValue
     * only swaps the fragment they forward to.
     */
    private OnClickListenerImpl mFragmentOnClickNeedHelpAndroidViewViewOnClickListener;
    private OnClickListenerImpl1 mFragmentOnClickLoginAndroidViewViewOnClickListener;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener mboundView3androidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Runs on every edit of the email field, once executeBindings has installed it as that
        // field's text watcher.
        @Override
        public void onChange() {
            // Writes the edited text back into viewModel.getEmailInput()
            String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView3);
            // localize variables for thread safety
            // viewModel.getEmailInput()
            androidx.databinding.ObservableField<java.lang.String> viewModelEmailInput = null;
            // viewModel.getEmailInput() != null
            boolean viewModelEmailInputJavaLangObjectNull = false;
            // viewModel
            com.galvotor.viewmodels.LoginViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;



            // If the view model or its emailInput is null, the edit is dropped and nothing is
            // written.
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelEmailInput = viewModel.getEmailInput();

                viewModelEmailInputJavaLangObjectNull = (viewModelEmailInput) != (null);
                if (viewModelEmailInputJavaLangObjectNull) {




                    // Setting the field notifies its observers, including this binding through
                    // slot 1, so an edit also sets flag 0x2 and schedules a rebind of the email
                    // text.
                    viewModelEmailInput.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Same path as the email listener, but it copies the password field's text into passwordInput,
     * which is tracked in slot 0 under flag 0x1.
     */
    private androidx.databinding.InverseBindingListener mboundView5androidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Writes the edited text back into viewModel.getPasswordInput()
            String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView5);
            // localize variables for thread safety
            // viewModel.getPasswordInput()
            androidx.databinding.ObservableField<java.lang.String> viewModelPasswordInput = null;
            // viewModel
            com.galvotor.viewmodels.LoginViewModel viewModel = mViewModel;
            // viewModel.getPasswordInput() != null
            boolean viewModelPasswordInputJavaLangObjectNull = false;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelPasswordInput = viewModel.getPasswordInput();

                viewModelPasswordInputJavaLangObjectNull = (viewModelPasswordInput) != (null);
                if (viewModelPasswordInputJavaLangObjectNull) {




                    viewModelPasswordInput.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    // Use this to check if the binding has been already invalidated while waiting to execute in UI thread
    private long mDirtyFlags = -1;
    /* flag mapping
        flag 0 (0x1L): viewModel.passwordInput
        flag 1 (0x2L): viewModel.emailInput
        flag 2 (0x4L): viewModel.emailEnabled
        flag 3 (0x8L): fragment
        flag 4 (0x10L): viewModel
        flag 5 (0x20L): null
    flag mapping end*/

    public FragmentLoginBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root and fills a 10-element array. Tagged views land in slots 0 to
        // 7, and the ids in sViewsWithIds land in slots 8 and 9.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private FragmentLoginBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the number of observable slots, matching the indices 0, 1 and 2 passed to
        // updateRegistration in executeBindings.
        super(bindingComponent, root, 3
            , (android.widget.LinearLayout) bindings[9]
            , (androidx.appcompat.widget.Toolbar) bindings[8]
            );
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        // Removes the marker tag that mapBindings used to locate this view.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (com.google.android.material.textfield.TextInputLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (com.google.android.material.textfield.TextInputEditText) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (com.google.android.material.textfield.TextInputLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (com.google.android.material.textfield.TextInputEditText) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.Button) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        // Stores this binding on the root view so it can later be looked up from that view.
        setRootTag(root);
        // Ensures the first executeBindings applies every expression, including the labels that
        // are only set under flag 0x20.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwriting rather than OR-ing loses no work, because 0x20 is part of every mask
                // executeBindings tests, so each block runs anyway.
                mDirtyFlags = 0x20L;
        }
        // Only schedules executeBindings; nothing is applied to the views here.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit counts as pending, including the initial -1 that exists before the
            // constructor calls invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false only for an id this layout does not declare; a null value still counts as
        // set.
        boolean variableSet = true;
        if (BR.fragment == variableId) {
            setFragment((com.galvotor.fragments.LoginFragment) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((com.galvotor.viewmodels.LoginViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Sets flag 0x8, which executeBindings tests only in the 0x28 mask, so a new fragment rebuilds
     * just the two click listeners.
     */
    public void setFragment(@Nullable com.galvotor.fragments.LoginFragment Fragment) {
        this.mFragment = Fragment;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        // Tells callbacks registered on this binding that the fragment property changed.
        notifyPropertyChanged(BR.fragment);
        super.requestRebind();
    }
    /**
     * Sets flag 0x10. With only 0x10 set, the masks 0x31, 0x32 and 0x34 all match, so all three
     * view-model values are re-read and re-registered. The masks 0x28 and 0x20 do not match, so
     * the listeners and labels are left alone.
     */
    public void setViewModel(@Nullable com.galvotor.viewmodels.LoginViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration: 0 for password, 1 for email, 2 for
        // emailEnabled. Any other slot returns false and causes no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelPasswordInput((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelEmailInput((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelEmailEnabled((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelPasswordInput(androidx.databinding.ObservableField<java.lang.String> ViewModelPasswordInput, int fieldId) {
        // ObservableField and ObservableBoolean report a change with BR._all, so only that id sets
        // the bit and returns true to request a rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelEmailInput(androidx.databinding.ObservableField<java.lang.String> ViewModelEmailInput, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelEmailEnabled(androidx.databinding.ObservableBoolean ViewModelEmailEnabled, int fieldId) {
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
        // Copying and clearing under the lock means bits set by another thread during this pass
        // are kept for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelEmailInputJavaLangObjectNullViewModelEmailInputGet = null;
        com.galvotor.fragments.LoginFragment fragment = mFragment;
        java.lang.String viewModelPasswordInputJavaLangObjectNullViewModelPasswordInputGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelPasswordInput = null;
        boolean viewModelEmailEnabled = false;
        androidx.databinding.ObservableField<java.lang.String> viewModelEmailInput = null;
        com.galvotor.viewmodels.LoginViewModel viewModel = mViewModel;
        android.view.View.OnClickListener fragmentOnClickNeedHelpAndroidViewViewOnClickListener = null;
        androidx.databinding.ObservableBoolean viewModelEmailEnabled1 = null;
        android.view.View.OnClickListener fragmentOnClickLoginAndroidViewViewOnClickListener = null;

        // Runs when the fragment or everything changed (0x28) and a fragment is present. If the
        // fragment is null, both listener locals stay null and the click listeners are cleared
        // further down.
        if ((dirtyFlags & 0x28L) != 0 && fragment != null) {



                // read fragment.onClickNeedHelp(null)
                fragmentOnClickNeedHelpAndroidViewViewOnClickListener = ((((mFragmentOnClickNeedHelpAndroidViewViewOnClickListener == null) ? (mFragmentOnClickNeedHelpAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mFragmentOnClickNeedHelpAndroidViewViewOnClickListener).setValue(fragment)));
                // read fragment.onClickLogin(null)
                fragmentOnClickLoginAndroidViewViewOnClickListener = ((((mFragmentOnClickLoginAndroidViewViewOnClickListener == null) ? (mFragmentOnClickLoginAndroidViewViewOnClickListener = new OnClickListenerImpl1()) : mFragmentOnClickLoginAndroidViewViewOnClickListener).setValue(fragment)));
        }
        // 0x37 is the union of the three inner masks. Each inner mask also includes the view-model
        // bit 0x10 and the full-rebind bit 0x20, because a new view model means every observable
        // must be read again.
        if ((dirtyFlags & 0x37L) != 0) {





                if ((dirtyFlags & 0x31L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.passwordInput
                            viewModelPasswordInput = viewModel.getPasswordInput();
                        }
                        // Registering slot 0 with the current observable replaces the previous
                        // one. Passing null when there is no view model stops tracking the old
                        // field.
                        updateRegistration(0, viewModelPasswordInput);


                        // A null view model or field leaves the local null, so setText later
                        // receives null for the password field.
                        if (viewModelPasswordInput != null) {
                            // read viewModel.passwordInput.get()
                            viewModelPasswordInputJavaLangObjectNullViewModelPasswordInputGet = viewModelPasswordInput.get();
                        }
                }
                if ((dirtyFlags & 0x32L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.emailInput
                            viewModelEmailInput = viewModel.getEmailInput();
                        }
                        updateRegistration(1, viewModelEmailInput);


                        if (viewModelEmailInput != null) {
                            // read viewModel.emailInput.get()
                            viewModelEmailInputJavaLangObjectNullViewModelEmailInputGet = viewModelEmailInput.get();
                        }
                }
                if ((dirtyFlags & 0x34L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.emailEnabled
                            viewModelEmailEnabled1 = viewModel.getEmailEnabled();
                        }
                        // If emailEnabled cannot be read, the local stays false and the email
                        // field ends up disabled.
                        updateRegistration(2, viewModelEmailEnabled1);


                        if (viewModelEmailEnabled1 != null) {
                            // read viewModel.emailEnabled.get()
                            viewModelEmailEnabled = viewModelEmailEnabled1.get();
                        }
                }
        }
        // The labels and text watchers do not depend on any variable, so they are applied only on
        // a full invalidation (0x20) and not on each observable change.
        if ((dirtyFlags & 0x20L) != 0) {

            com.galvotor.ui.BindingAdaptersKt.setI18nValue(this.mboundView1, "resources.login.title");
            com.galvotor.ui.BindingAdaptersKt.setI18nValue(this.mboundView2, "mapbuzz_auth.email");
            // Installs the inverse listener as the only text callback; the before, on and after
            // callbacks are null.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView3, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView3androidTextAttrChanged);
            com.galvotor.ui.BindingAdaptersKt.setI18nValue(this.mboundView4, "mapbuzz_auth.password");
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView5, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView5androidTextAttrChanged);
            com.galvotor.ui.BindingAdaptersKt.setI18nValue(this.mboundView6, "actions.user.login");
            com.galvotor.ui.BindingAdaptersKt.setI18nValue(this.mboundView7, "actions.user.login_help");
        }
        // For example, a change to emailEnabled sets 0x4. Since 0x4 & 0x34 is nonzero, setEnabled
        // runs, while 0x4 & 0x32 is zero, so the email text is not reapplied.
        if ((dirtyFlags & 0x34L) != 0) {

            this.mboundView3.setEnabled(viewModelEmailEnabled);
        }
        if ((dirtyFlags & 0x32L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, viewModelEmailInputJavaLangObjectNullViewModelEmailInputGet);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, viewModelPasswordInputJavaLangObjectNullViewModelPasswordInputGet);
        }
        // With no fragment, both values are null and the two views lose their click listeners.
        if ((dirtyFlags & 0x28L) != 0) {

            this.mboundView6.setOnClickListener(fragmentOnClickLoginAndroidViewViewOnClickListener);
            this.mboundView7.setOnClickListener(fragmentOnClickNeedHelpAndroidViewViewOnClickListener);
        }
    }

    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.galvotor.fragments.LoginFragment value;
        /**
         * Returns null for a null fragment, so executeBindings attaches no listener. Otherwise it
         * returns this so the call can be assigned directly.
         */
        public OnClickListenerImpl setValue(com.galvotor.fragments.LoginFragment value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Attached to mboundView7 and forwards its clicks to the fragment's onClickNeedHelp.
            value.onClickNeedHelp(arg0);
        }
    }
    /**
     * Same pattern, attached to button mboundView6 and forwarding to onClickLogin.
     */
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private com.galvotor.fragments.LoginFragment value;
        public OnClickListenerImpl1 setValue(com.galvotor.fragments.LoginFragment value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            value.onClickLogin(arg0);
        }
    }
}
