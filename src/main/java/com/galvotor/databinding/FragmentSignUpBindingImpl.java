/*
 * Keeps the sign-up screen's views in step with a SignUpViewModel and a SignUpFragment by tracking
 * pending changes as bits in mDirtyFlags. Setters and observable callbacks only set bits and
 * request a rebind. executeBindings later copies the whole mask under the lock, clears it,
 * re-reads only the values whose bits are set and pushes them into the views. The four text boxes
 * also carry data the other way: each has an InverseBindingListener that copies typed text into
 * the matching ObservableField, and that store marks the field dirty in turn. Submit-button clicks
 * reach the fragment through one reused OnClickListenerImpl.
 */
package com.galvotor.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.galvotor.BR;
import com.galvotor.R;
import com.galvotor.fragments.SignUpFragment;
import com.galvotor.viewmodels.SignUpViewModel;

public class FragmentSignUpBindingImpl extends FragmentSignUpBinding  {

    /**
     * This layout has no included layouts, so mapBindings receives null for them.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that have an id but no binding expression are located by id. The toolbar goes to
        // slot 12 of the bindings array, just past the views in slots 0 to 11.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 12);
    }
    // views
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;
    @NonNull
    private final com.google.android.material.textfield.TextInputLayout mboundView1;
    @NonNull
    private final android.widget.ProgressBar mboundView11;
    @NonNull
    private final com.google.android.material.textfield.TextInputEditText mboundView2;
    @NonNull
    private final com.google.android.material.textfield.TextInputLayout mboundView3;
    @NonNull
    private final com.google.android.material.textfield.TextInputEditText mboundView4;
    @NonNull
    private final com.google.android.material.textfield.TextInputLayout mboundView5;
    @NonNull
    private final com.google.android.material.textfield.TextInputEditText mboundView6;
    @NonNull
    private final com.google.android.material.textfield.TextInputLayout mboundView7;
    @NonNull
    private final com.google.android.material.textfield.TextInputEditText mboundView8;
    @NonNull
    private final android.widget.TextView mboundView9;
    // Inverse Binding Event Handlers
    private InverseBindingListener mboundView2androidTextAttrChanged = new InverseBindingListener() {
        // Runs when the first-name box's text changes, through the watcher that executeBindings
        // installs. Both mViewModel and its firstNameInput are null-checked, so text typed before
        // a view model is set is dropped. A successful set notifies the field's observers, which
        // leads to onChangeViewModelFirstNameInput setting bit 0x2 for the next pass.
        @Override
        public void onChange() {
            // Inverse of viewModel.firstNameInput.get()
            //         is viewModel.firstNameInput.set((java.lang.String) callbackArg_0)
            String callbackArg_0 = TextViewBindingAdapter.getTextString(mboundView2);
            // localize variables for thread safety
            // viewModel
            SignUpViewModel viewModel = mViewModel;
            // viewModel.firstNameInput
            ObservableField<String> viewModelFirstNameInput = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.firstNameInput != null
            boolean viewModelFirstNameInputJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);

            if (viewModelJavaLangObjectNull) {


                viewModelFirstNameInput = viewModel.getFirstNameInput();

                viewModelFirstNameInputJavaLangObjectNull = (viewModelFirstNameInput) != (null);
                if (viewModelFirstNameInputJavaLangObjectNull) {




                    viewModelFirstNameInput.set(((String) (callbackArg_0)));
                }
            }
        }
    };
    private InverseBindingListener mboundView4androidTextAttrChanged = new InverseBindingListener() {
        // Follows the same flow as the first-name listener, for the last-name box (mboundView4)
        // and viewModel.lastNameInput. A change to that field marks bit 0x4.
        @Override
        public void onChange() {
            // Inverse of viewModel.lastNameInput.get()
            //         is viewModel.lastNameInput.set((java.lang.String) callbackArg_0)
            String callbackArg_0 = TextViewBindingAdapter.getTextString(mboundView4);
            // localize variables for thread safety
            // viewModel
            SignUpViewModel viewModel = mViewModel;
            // viewModel.lastNameInput
            ObservableField<String> viewModelLastNameInput = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.lastNameInput != null
            boolean viewModelLastNameInputJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);

            if (viewModelJavaLangObjectNull) {


                viewModelLastNameInput = viewModel.getLastNameInput();

                viewModelLastNameInputJavaLangObjectNull = (viewModelLastNameInput) != (null);
                if (viewModelLastNameInputJavaLangObjectNull) {




                    viewModelLastNameInput.set(((String) (callbackArg_0)));
                }
            }
        }
    };
    private InverseBindingListener mboundView6androidTextAttrChanged = new InverseBindingListener() {
        // Follows the same flow for the email box (mboundView6) and viewModel.emailInput. A change
        // to that field marks bit 0x20.
        @Override
        public void onChange() {
            // Inverse of viewModel.emailInput.get()
            //         is viewModel.emailInput.set((java.lang.String) callbackArg_0)
            String callbackArg_0 = TextViewBindingAdapter.getTextString(mboundView6);
            // localize variables for thread safety
            // viewModel
            SignUpViewModel viewModel = mViewModel;
            // viewModel.emailInput
            ObservableField<String> viewModelEmailInput = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.emailInput != null
            boolean viewModelEmailInputJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);

            if (viewModelJavaLangObjectNull) {


                viewModelEmailInput = viewModel.getEmailInput();

                viewModelEmailInputJavaLangObjectNull = (viewModelEmailInput) != (null);
                if (viewModelEmailInputJavaLangObjectNull) {




                    viewModelEmailInput.set(((String) (callbackArg_0)));
                }
            }
        }
    };
    private InverseBindingListener mboundView8androidTextAttrChanged = new InverseBindingListener() {
        // Follows the same flow for the password box (mboundView8) and viewModel.passwordInput. A
        // change to that field marks bit 0x1.
        @Override
        public void onChange() {
            // Inverse of viewModel.passwordInput.get()
            //         is viewModel.passwordInput.set((java.lang.String) callbackArg_0)
            String callbackArg_0 = TextViewBindingAdapter.getTextString(mboundView8);
            // localize variables for thread safety
            // viewModel
            SignUpViewModel viewModel = mViewModel;
            // viewModel.passwordInput
            ObservableField<String> viewModelPasswordInput = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.passwordInput != null
            boolean viewModelPasswordInputJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);

            if (viewModelJavaLangObjectNull) {


                viewModelPasswordInput = viewModel.getPasswordInput();

                viewModelPasswordInputJavaLangObjectNull = (viewModelPasswordInput) != (null);
                if (viewModelPasswordInputJavaLangObjectNull) {




                    viewModelPasswordInput.set(((String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Created the first time a non-null fragment is bound and reused after that. Later passes only
     * change which fragment it points to.
     */
    private OnClickListenerImpl mFragmentOnClickSubmitAndroidViewViewOnClickListener;

    /**
     * mapBindings walks the inflated tree once and fills a 13-slot array. Tagged views land at
     * their own index, and the toolbar lands at the index given in sViewsWithIds.
     */
    public FragmentSignUpBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private FragmentSignUpBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        // 7 is the number of observable slots, ids 0 to 6, that updateRegistration uses in
        // executeBindings. The button in slot 10 and the toolbar in slot 12 go to the parent
        // constructor, which keeps the button as submitBtn.
        super(bindingComponent, root, 7
            , (android.widget.Button) bindings[10]
            , (androidx.appcompat.widget.Toolbar) bindings[12]
            );
        // Views are cast by slot index, so slot order must match the layout. A view of the wrong
        // type fails with ClassCastException during construction.
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (com.google.android.material.textfield.TextInputLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView11 = (android.widget.ProgressBar) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView2 = (com.google.android.material.textfield.TextInputEditText) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (com.google.android.material.textfield.TextInputLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (com.google.android.material.textfield.TextInputEditText) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (com.google.android.material.textfield.TextInputLayout) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (com.google.android.material.textfield.TextInputEditText) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (com.google.android.material.textfield.TextInputLayout) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (com.google.android.material.textfield.TextInputEditText) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.widget.TextView) bindings[9];
        this.mboundView9.setTag(null);
        this.submitBtn.setTag(null);
        // Links the root view to this binding so the binding can be found again from that view.
        setRootTag(root);
        // Schedules the first full pass. Until that pass runs, no view shows model data.
        invalidateAll();
    }

    /**
     * Assigns bit 9 (0x200) rather than ORing it, which also replaces the all-ones starting value
     * of mDirtyFlags. Every mask tested in executeBindings includes bit 9, so the next pass
     * rebuilds every view and reinstalls the labels and text watchers.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x200L;
        }
        // Only schedules the pass; executeBindings runs later, not inside this call.
        requestRebind();
    }

    /**
     * Returns true while any bit is still set, meaning a change is waiting for executeBindings.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Routes a variable by its BR id and returns false for an id this layout does not declare. A
     * value of the wrong class is not rejected with false; the cast throws ClassCastException
     * instead.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.fragment == variableId) {
            setFragment((SignUpFragment) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((SignUpViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setFragment(@Nullable SignUpFragment Fragment) {
        this.mFragment = Fragment;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(BR.fragment);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable SignUpViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    /**
     * localFieldId is the slot passed to updateRegistration in executeBindings. The case numbers
     * must stay aligned with those slots and with the bits the handlers set, where slot n sets bit
     * 1<<n. A true return makes the base class request a rebind, and an unknown slot returns
     * false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelPasswordInput((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelFirstNameInput((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelLastNameInput((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelEmailEnabled((androidx.databinding.ObservableBoolean) object, fieldId);
            case 4 :
                return onChangeViewModelSubmitBtnVisibility((androidx.databinding.ObservableInt) object, fieldId);
            case 5 :
                return onChangeViewModelEmailInput((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 6 :
                return onChangeViewModelProgressBarVisibility((androidx.databinding.ObservableInt) object, fieldId);
        }
        return false;
    }
    /**
     * Only a whole-object change (BR._all), which ObservableField.set raises, marks the field
     * dirty. Any other property id is ignored and returns false.
     */
    private boolean onChangeViewModelPasswordInput(androidx.databinding.ObservableField<java.lang.String> ViewModelPasswordInput, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelFirstNameInput(androidx.databinding.ObservableField<java.lang.String> ViewModelFirstNameInput, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelLastNameInput(androidx.databinding.ObservableField<java.lang.String> ViewModelLastNameInput, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Applies the same BR._all rule to the email-enabled ObservableBoolean, marking bit 3 (0x8).
     */
    private boolean onChangeViewModelEmailEnabled(androidx.databinding.ObservableBoolean ViewModelEmailEnabled, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Applies the same rule to the submit-button visibility ObservableInt, marking bit 4 (0x10).
     * The progress-bar handler below marks bit 6 (0x40).
     */
    private boolean onChangeViewModelSubmitBtnVisibility(androidx.databinding.ObservableInt ViewModelSubmitBtnVisibility, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelEmailInput(androidx.databinding.ObservableField<java.lang.String> ViewModelEmailInput, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelProgressBarVisibility(androidx.databinding.ObservableInt ViewModelProgressBarVisibility, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The mask is copied and zeroed in one locked step. A change that arrives while this pass
        // runs sets fresh bits and causes a later pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Each variable is read once into a local. When the view model or an observable is
        // missing, the views receive the defaults: null, 0 and false.
        com.galvotor.fragments.SignUpFragment fragment = mFragment;
        java.lang.String viewModelPasswordInputGet = null;
        java.lang.String viewModelFirstNameInputGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelFirstNameInput = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelLastNameInput = null;
        androidx.databinding.ObservableBoolean viewModelEmailEnabled = null;
        int viewModelSubmitBtnVisibilityGet = 0;
        androidx.databinding.ObservableInt viewModelProgressBarVisibility = null;
        android.view.View.OnClickListener fragmentOnClickSubmitAndroidViewViewOnClickListener = null;
        com.galvotor.viewmodels.SignUpViewModel viewModel = mViewModel;
        int viewModelProgressBarVisibilityGet = 0;
        androidx.databinding.ObservableField<java.lang.String> viewModelEmailInput = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelPasswordInput = null;
        java.lang.String viewModelLastNameInputGet = null;
        java.lang.String viewModelEmailInputGet = null;
        androidx.databinding.ObservableInt viewModelSubmitBtnVisibility = null;
        boolean viewModelEmailEnabledGet = false;

        // 0x280 combines the fragment bit 7 with the full-refresh bit 9.
        if ((dirtyFlags & 0x280L) != 0) {



                // With a fragment present, setValue returns the cached listener. With no fragment
                // the local stays null, so submitBtn ends up with no click listener.
                if (fragment != null) {
                    // read fragment::onClickSubmit
                    fragmentOnClickSubmitAndroidViewViewOnClickListener = (((mFragmentOnClickSubmitAndroidViewViewOnClickListener == null) ? (mFragmentOnClickSubmitAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mFragmentOnClickSubmitAndroidViewViewOnClickListener).setValue(fragment));
        }
        }
        // 0x37f covers bits 0 to 6, 8 and 9, which is every bit except the fragment bit. A pass
        // caused only by setFragment skips all view-model reads.
        if ((dirtyFlags & 0x37fL) != 0) {


                // Each block tests its own bit plus 0x300 (view model replaced, or full refresh).
                // Example: after firstNameInput.set the mask is 0x2, so only the 0x302 block
                // matches, and further down only mboundView2's text is set.
                if ((dirtyFlags & 0x301L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.passwordInput
                            viewModelPasswordInput = viewModel.getPasswordInput();
                        }
                        // This call is made even when the field is null, which drops the listener
                        // on any earlier observable. As a result, fields of a replaced view model
                        // stop marking this binding dirty.
                        updateRegistration(0, viewModelPasswordInput);


                        if (viewModelPasswordInput != null) {
                            // read viewModel.passwordInput.get()
                            viewModelPasswordInputGet = viewModelPasswordInput.get();
                        }
                }
                if ((dirtyFlags & 0x302L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.firstNameInput
                            viewModelFirstNameInput = viewModel.getFirstNameInput();
                        }
                        updateRegistration(1, viewModelFirstNameInput);


                        if (viewModelFirstNameInput != null) {
                            // read viewModel.firstNameInput.get()
                            viewModelFirstNameInputGet = viewModelFirstNameInput.get();
                        }
                }
                if ((dirtyFlags & 0x304L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.lastNameInput
                            viewModelLastNameInput = viewModel.getLastNameInput();
                        }
                        updateRegistration(2, viewModelLastNameInput);


                        if (viewModelLastNameInput != null) {
                            // read viewModel.lastNameInput.get()
                            viewModelLastNameInputGet = viewModelLastNameInput.get();
                        }
                }
                // With no view model, emailEnabled keeps its false default and the email box is
                // disabled.
                if ((dirtyFlags & 0x308L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.emailEnabled
                            viewModelEmailEnabled = viewModel.getEmailEnabled();
                        }
                        updateRegistration(3, viewModelEmailEnabled);


                        if (viewModelEmailEnabled != null) {
                            // read viewModel.emailEnabled.get()
                            viewModelEmailEnabledGet = viewModelEmailEnabled.get();
                        }
                }
                // The visibility ints go straight to setVisibility, so they must hold
                // View.VISIBLE, INVISIBLE or GONE. The 0 default equals View.VISIBLE.
                if ((dirtyFlags & 0x310L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.submitBtnVisibility
                            viewModelSubmitBtnVisibility = viewModel.getSubmitBtnVisibility();
                        }
                        updateRegistration(4, viewModelSubmitBtnVisibility);


                        if (viewModelSubmitBtnVisibility != null) {
                            // read viewModel.submitBtnVisibility.get()
                            viewModelSubmitBtnVisibilityGet = viewModelSubmitBtnVisibility.get();
                        }
                }
                if ((dirtyFlags & 0x320L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.emailInput
                            viewModelEmailInput = viewModel.getEmailInput();
                        }
                        updateRegistration(5, viewModelEmailInput);


                        if (viewModelEmailInput != null) {
                            // read viewModel.emailInput.get()
                            viewModelEmailInputGet = viewModelEmailInput.get();
                        }
                }
                if ((dirtyFlags & 0x340L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.progressBarVisibility
                            viewModelProgressBarVisibility = viewModel.getProgressBarVisibility();
                        }
                        updateRegistration(6, viewModelProgressBarVisibility);


                        if (viewModelProgressBarVisibility != null) {
                            // read viewModel.progressBarVisibility.get()
                            viewModelProgressBarVisibilityGet = viewModelProgressBarVisibility.get();
                        }
                }
        }
        // Only invalidateAll sets bit 9. Labels and text watchers are therefore installed on the
        // first pass and on full refreshes, not on each field change.
        if ((dirtyFlags & 0x200L) != 0) {

            com.galvotor.ui.BindingAdaptersKt.setI18nValue(this.mboundView1, "user.first_name");
            // Only the last argument is non-null. It is the inverse listener, which is how typed
            // text reaches the view model.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView2, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView2androidTextAttrChanged);
            com.galvotor.ui.BindingAdaptersKt.setI18nValue(this.mboundView3, "user.last_name");
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView4, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView4androidTextAttrChanged);
            com.galvotor.ui.BindingAdaptersKt.setI18nValue(this.mboundView5, "mapbuzz_auth.email");
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView6, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView6androidTextAttrChanged);
            com.galvotor.ui.BindingAdaptersKt.setI18nValue(this.mboundView7, "mapbuzz_auth.password");
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView8, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView8androidTextAttrChanged);
            com.galvotor.ui.BindingAdaptersKt.setI18nValue(this.mboundView9, "resources.onboarding.password_hint");
            com.galvotor.ui.BindingAdaptersKt.setI18nValue(this.submitBtn, "actions.submit");
        }
        // Writes happen after all reads, each under the same mask as its read. A view is touched
        // only when the value it shows may have changed.
        if ((dirtyFlags & 0x340L) != 0) {

            this.mboundView11.setVisibility(viewModelProgressBarVisibilityGet);
        }
        if ((dirtyFlags & 0x302L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, viewModelFirstNameInputGet);
        }
        if ((dirtyFlags & 0x304L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, viewModelLastNameInputGet);
        }
        // mboundView6 has two bindings on separate bits: its enabled state (0x8) and its text
        // (0x20).
        if ((dirtyFlags & 0x308L) != 0) {

            this.mboundView6.setEnabled(viewModelEmailEnabledGet);
        }
        if ((dirtyFlags & 0x320L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, viewModelEmailInputGet);
        }
        if ((dirtyFlags & 0x301L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView8, viewModelPasswordInputGet);
        }
        if ((dirtyFlags & 0x310L) != 0) {

            this.submitBtn.setVisibility(viewModelSubmitBtnVisibilityGet);
        }
        // A null listener here removes any earlier listener from submitBtn.
        if ((dirtyFlags & 0x280L) != 0) {

            this.submitBtn.setOnClickListener(fragmentOnClickSubmitAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * Holds the fragment that clicks are forwarded to. Each pass that rebinds the listener
         * replaces it.
         */
        private SignUpFragment value;
        /**
         * Returns null for a null fragment, so the caller installs no listener. Otherwise it
         * returns this, so the result can go straight into setOnClickListener.
         */
        public OnClickListenerImpl setValue(SignUpFragment value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onClickSubmit(arg0); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.passwordInput
        flag 1 (0x2L): viewModel.firstNameInput
        flag 2 (0x4L): viewModel.lastNameInput
        flag 3 (0x8L): viewModel.emailEnabled
        flag 4 (0x10L): viewModel.submitBtnVisibility
        flag 5 (0x20L): viewModel.emailInput
        flag 6 (0x40L): viewModel.progressBarVisibility
        flag 7 (0x80L): fragment
        flag 8 (0x100L): viewModel
        flag 9 (0x200L): null
    flag mapping end*/
}
