/*
 * Keeps the update-profile screen in step with three bound variables: a fragment, a theme object
 * and a view model. Setters and observable-field callbacks only set bits in mDirtyFlags under the
 * object lock and ask for a rebind. executeBindings later takes and clears those bits and updates
 * only the views tied to set bits. Five edit texts are two-way: their watchers push typed text
 * back into view-model fields, and the fields then report the change. The fragment drives the skip
 * button and both click targets, the theme drives the done button's tint, and the view model
 * drives the rest.
 */
package com.galvotor.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.galvotor.BR;
import com.galvotor.R;

/**
 * Binds fragment, theme and viewModel onto the fragment_update_profile views: the icons, the title, five two-way
 * profile fields, the skip and done buttons and the progress bar.
 */
public class FragmentUpdateProfileBindingImpl extends FragmentUpdateProfileBinding  {

    /**
     * There are no included layouts, so mapBindings receives null for them.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps views that have an id but no binding expression to the slot mapBindings puts them in.
     * The toolbar goes to slot 17 and the bottom toolbar to slot 18, after the bound views in
     * slots 0 to 16.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 17);
        sViewsWithIds.put(R.id.bottom_toolbar, 18);
    }
    // views
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;
    /**
     * Each mboundViewN holds the view taken from slot N of the bindings array. Slot 15 (button2)
     * and the two toolbars are stored in base-class fields instead.
     */
    @NonNull
    private final android.widget.ImageView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.ImageView mboundView3;
    @NonNull
    private final com.google.android.material.textfield.TextInputLayout mboundView4;
    @NonNull
    private final com.google.android.material.textfield.TextInputEditText mboundView5;
    @NonNull
    private final com.google.android.material.textfield.TextInputLayout mboundView6;
    @NonNull
    private final com.google.android.material.textfield.TextInputEditText mboundView7;
    @NonNull
    private final com.google.android.material.textfield.TextInputLayout mboundView8;
    @NonNull
    private final com.google.android.material.textfield.TextInputEditText mboundView9;
    @NonNull
    private final com.google.android.material.textfield.TextInputLayout mboundView10;
    @NonNull
    private final com.google.android.material.textfield.TextInputEditText mboundView11;
    @NonNull
    private final com.google.android.material.textfield.TextInputLayout mboundView12;
    @NonNull
    private final com.google.android.material.textfield.TextInputEditText mboundView13;
    @NonNull
    private final android.widget.Button mboundView14;
    @NonNull
    private final android.widget.ProgressBar mboundView16;
    // listeners
    @Nullable
    private OnClickListenerImpl mFragmentOnClickSkipAndroidViewViewOnClickListener;
    /**
     * Both click listeners are built lazily in executeBindings and then kept; later passes only
     * swap the fragment they forward to.
     */
    @Nullable
    private OnClickListenerImpl1 mFragmentOnClickDoneAndroidViewViewOnClickListener;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener mboundView5androidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.firstNameInput.get()
            //         is viewModel.firstNameInput.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView5);
            // localize variables for thread safety
            // viewModel
            com.galvotor.viewmodels.UpdateProfileViewModel viewModel = mViewModel;
            // viewModel.firstNameInput
            androidx.databinding.ObservableField<java.lang.String> viewModelFirstNameInput = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.firstNameInput != null
            boolean viewModelFirstNameInputJavaLangObjectNull = false;



            // Text typed while no view model or no firstNameInput field is bound is dropped;
            // nothing is stored and the view keeps what was typed.
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelFirstNameInput = viewModel.getFirstNameInput();

                viewModelFirstNameInputJavaLangObjectNull = (viewModelFirstNameInput) != (null);
                if (viewModelFirstNameInputJavaLangObjectNull) {




                    // Setting the field notifies its observers, including this binding through
                    // slot 3. The rebind that follows calls setText with the same string, which
                    // TextViewBindingAdapter skips when the text is unchanged, so typing does not
                    // feed back into itself.
                    viewModelFirstNameInput.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    private androidx.databinding.InverseBindingListener mboundView7androidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.lastNameInput.get()
            //         is viewModel.lastNameInput.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView7);
            // localize variables for thread safety
            // viewModel
            com.galvotor.viewmodels.UpdateProfileViewModel viewModel = mViewModel;
            // viewModel.lastNameInput
            androidx.databinding.ObservableField<java.lang.String> viewModelLastNameInput = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.lastNameInput != null
            boolean viewModelLastNameInputJavaLangObjectNull = false;



            // Same steps as the first-name watcher, for lastNameInput (slot 4) and mboundView7.
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelLastNameInput = viewModel.getLastNameInput();

                viewModelLastNameInputJavaLangObjectNull = (viewModelLastNameInput) != (null);
                if (viewModelLastNameInputJavaLangObjectNull) {




                    viewModelLastNameInput.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    private androidx.databinding.InverseBindingListener mboundView9androidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.positionInput.get()
            //         is viewModel.positionInput.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView9);
            // localize variables for thread safety
            // viewModel
            com.galvotor.viewmodels.UpdateProfileViewModel viewModel = mViewModel;
            // viewModel.positionInput
            androidx.databinding.ObservableField<java.lang.String> viewModelPositionInput = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.positionInput != null
            boolean viewModelPositionInputJavaLangObjectNull = false;



            // Same steps for positionInput (slot 5) and mboundView9.
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelPositionInput = viewModel.getPositionInput();

                viewModelPositionInputJavaLangObjectNull = (viewModelPositionInput) != (null);
                if (viewModelPositionInputJavaLangObjectNull) {




                    viewModelPositionInput.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    private androidx.databinding.InverseBindingListener mboundView11androidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.companyInput.get()
            //         is viewModel.companyInput.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView11);
            // localize variables for thread safety
            // viewModel
            com.galvotor.viewmodels.UpdateProfileViewModel viewModel = mViewModel;
            // viewModel.companyInput
            androidx.databinding.ObservableField<java.lang.String> viewModelCompanyInput = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.companyInput != null
            boolean viewModelCompanyInputJavaLangObjectNull = false;



            // Same steps for companyInput (slot 6) and mboundView11.
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelCompanyInput = viewModel.getCompanyInput();

                viewModelCompanyInputJavaLangObjectNull = (viewModelCompanyInput) != (null);
                if (viewModelCompanyInputJavaLangObjectNull) {




                    viewModelCompanyInput.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    private androidx.databinding.InverseBindingListener mboundView13androidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.bioInput.get()
            //         is viewModel.bioInput.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView13);
            // localize variables for thread safety
            // viewModel
            com.galvotor.viewmodels.UpdateProfileViewModel viewModel = mViewModel;
            // viewModel.bioInput
            androidx.databinding.ObservableField<java.lang.String> viewModelBioInput = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.bioInput != null
            boolean viewModelBioInputJavaLangObjectNull = false;



            // Same steps for bioInput (slot 7) and mboundView13.
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelBioInput = viewModel.getBioInput();

                viewModelBioInputJavaLangObjectNull = (viewModelBioInput) != (null);
                if (viewModelBioInputJavaLangObjectNull) {




                    viewModelBioInput.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };

    /**
     * Every read and write of this field in this class happens inside synchronized(this). Starting
     * with all bits set keeps hasPendingBindings true until the constructor's invalidateAll
     * narrows the value to 0x4000.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * mapBindings walks root and fills a 19-slot array, indices 0 to 18, using sViewsWithIds for
     * the two toolbars. The private constructor then picks the views out of that array.
     */
    public FragmentUpdateProfileBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private FragmentUpdateProfileBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 11 is the number of observable slots this binding can register. It matches localFieldId
        // 0 to 10 in onFieldChange and the updateRegistration calls in executeBindings.
        super(bindingComponent, root, 11
            , (androidx.appcompat.widget.Toolbar) bindings[18]
            , (android.widget.Button) bindings[15]
            , (androidx.appcompat.widget.Toolbar) bindings[17]
            );
        // Each captured view has its tag cleared.
        this.button2.setTag(null);
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.ImageView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (com.google.android.material.textfield.TextInputLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (com.google.android.material.textfield.TextInputEditText) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (com.google.android.material.textfield.TextInputLayout) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (com.google.android.material.textfield.TextInputEditText) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (com.google.android.material.textfield.TextInputLayout) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (com.google.android.material.textfield.TextInputEditText) bindings[9];
        this.mboundView9.setTag(null);
        this.mboundView10 = (com.google.android.material.textfield.TextInputLayout) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (com.google.android.material.textfield.TextInputEditText) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (com.google.android.material.textfield.TextInputLayout) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView13 = (com.google.android.material.textfield.TextInputEditText) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView14 = (android.widget.Button) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView16 = (android.widget.ProgressBar) bindings[16];
        this.mboundView16.setTag(null);
        // setRootTag links the root view back to this binding. The invalidateAll that follows
        // queues the first full pass, so hints, watchers and all bound values are set once before
        // any variable arrives.
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. 0x4000 alone is enough because every mask tested in
                // executeBindings contains it (0x6001, 0x5000, 0x4800 and so on), so every block
                // runs. The hint and watcher blocks test 0x4000 alone, so they run only on this
                // path.
                mDirtyFlags = 0x4000L;
        }
        // requestRebind schedules executeBindings instead of running it here, so several changes
        // made before the next pass share one pass.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any leftover bit counts, including the all-ones start value.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Lets generic code set a variable by its BR id. An object of the wrong type for that id fails
     * the cast with ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.fragment == variableId) {
            setFragment((com.galvotor.fragments.UpdateProfileFragment) variable);
        }
        else if (BR.theme == variableId) {
            setTheme((com.galvotor.ui.ThemeBinder) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((com.galvotor.viewmodels.UpdateProfileViewModel) variable);
        }
        else {
            // An id this layout does not use leaves all state untouched and reports false.
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Each setter stores the reference, marks its own bit, tells this binding's property
     * observers, then queues a rebind. Null is accepted; executeBindings then falls back to null
     * text, visibility 0 (View.VISIBLE) and no click listener for whatever that variable drives.
     */
    public void setFragment(@Nullable com.galvotor.fragments.UpdateProfileFragment Fragment) {
        this.mFragment = Fragment;
        synchronized(this) {
            // Example: 0x800 & 0x4800 is non-zero but 0x800 & 0x6001 is zero. A new fragment
            // therefore reruns only the skip-button block and the done button's click listener.
            mDirtyFlags |= 0x800L;
        }
        notifyPropertyChanged(BR.fragment);
        super.requestRebind();
    }
    public void setTheme(@Nullable com.galvotor.ui.ThemeBinder Theme) {
        this.mTheme = Theme;
        synchronized(this) {
            // 0x1000 falls only inside mask 0x5000, so a new theme only rereads accentColor and
            // retints button2.
            mDirtyFlags |= 0x1000L;
        }
        notifyPropertyChanged(BR.theme);
        super.requestRebind();
    }
    public void setViewModel(@Nullable com.galvotor.viewmodels.UpdateProfileViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x2000 is in every 0x6xxx mask, so a new view model rereads all eleven observable
            // fields and moves the listener registrations to the new field objects.
            mDirtyFlags |= 0x2000L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    /**
     * Called when a registered observable changes; localFieldId is the slot given to
     * updateRegistration in executeBindings. Returning true tells the base class the change needs
     * a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelConferenceIconUrl((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelTitleLabel((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelIconUrl((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelFirstNameInput((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeViewModelLastNameInput((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeViewModelPositionInput((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 6 :
                return onChangeViewModelCompanyInput((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 7 :
                return onChangeViewModelBioInput((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 8 :
                return onChangeViewModelDoneBtnLabel((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 9 :
                return onChangeViewModelDoneBtnVisibility((androidx.databinding.ObservableInt) object, fieldId);
            case 10 :
                return onChangeViewModelProgressBarVisibility((androidx.databinding.ObservableInt) object, fieldId);
        }
        // Unknown slots report no change and set no bit.
        return false;
    }
    /**
     * These handlers react only to BR._all, the id that ObservableField and ObservableInt send
     * from set(). Any other property id returns false and leaves mDirtyFlags alone.
     */
    private boolean onChangeViewModelConferenceIconUrl(androidx.databinding.ObservableField<java.lang.String> ViewModelConferenceIconUrl, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTitleLabel(androidx.databinding.ObservableField<java.lang.String> ViewModelTitleLabel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIconUrl(androidx.databinding.ObservableField<java.lang.String> ViewModelIconUrl, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x8 passes the outer 0x67ff test and the 0x6008 tests only. The pass rereads
     * firstNameInput and calls setText on mboundView5, and nothing else.
     */
    private boolean onChangeViewModelFirstNameInput(androidx.databinding.ObservableField<java.lang.String> ViewModelFirstNameInput, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelLastNameInput(androidx.databinding.ObservableField<java.lang.String> ViewModelLastNameInput, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPositionInput(androidx.databinding.ObservableField<java.lang.String> ViewModelPositionInput, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCompanyInput(androidx.databinding.ObservableField<java.lang.String> ViewModelCompanyInput, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelBioInput(androidx.databinding.ObservableField<java.lang.String> ViewModelBioInput, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x100 reruns only the done button's setText.
     */
    private boolean onChangeViewModelDoneBtnLabel(androidx.databinding.ObservableField<java.lang.String> ViewModelDoneBtnLabel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    /**
     * An ObservableInt handler; bit 0x200 reruns only the done button's setVisibility.
     */
    private boolean onChangeViewModelDoneBtnVisibility(androidx.databinding.ObservableInt ViewModelDoneBtnVisibility, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x400 reruns only the progress bar's setVisibility.
     */
    private boolean onChangeViewModelProgressBarVisibility(androidx.databinding.ObservableInt ViewModelProgressBarVisibility, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the flags in one locked step means a change arriving during this
            // pass sets fresh bits and causes another pass rather than being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The variables are copied to locals so a setter running mid-pass cannot swap them between
        // the reads below.
        com.galvotor.fragments.UpdateProfileFragment fragment = mFragment;
        com.galvotor.ui.ThemeBinder theme = mTheme;
        com.galvotor.viewmodels.UpdateProfileViewModel viewModel = mViewModel;
        // Every local starts at null or 0. If a variable or field is null its reads are skipped,
        // and these defaults reach the views.
        androidx.databinding.ObservableField<java.lang.String> viewModelConferenceIconUrl = null;
        java.lang.String viewModelConferenceIconUrlGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelTitleLabel = null;
        java.lang.String viewModelTitleLabelGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelIconUrl = null;
        java.lang.String viewModelIconUrlGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelFirstNameInput = null;
        java.lang.String viewModelFirstNameInputGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelLastNameInput = null;
        java.lang.String viewModelLastNameInputGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelPositionInput = null;
        java.lang.String viewModelPositionInputGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelCompanyInput = null;
        java.lang.String viewModelCompanyInputGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelBioInput = null;
        java.lang.String viewModelBioInputGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelDoneBtnLabel = null;
        java.lang.String viewModelDoneBtnLabelGet = null;
        androidx.databinding.ObservableInt viewModelDoneBtnVisibility = null;
        int viewModelDoneBtnVisibilityGet = 0;
        androidx.databinding.ObservableInt viewModelProgressBarVisibility = null;
        int viewModelProgressBarVisibilityGet = 0;
        int themeGetAccentColor = 0;
        OnClickListenerImpl fragmentOnClickSkipAndroidViewViewOnClickListener = null;
        OnClickListenerImpl1 fragmentOnClickDoneAndroidViewViewOnClickListener = null;
        int fragmentSkipBtnVisibility = 0;
        java.lang.String fragmentSkipBtnLabel = null;

        // 0x5000 is the theme bit or a full rebind. With no theme, themeGetAccentColor stays 0.
        if ((dirtyFlags & 0x5000L) != 0) {

                if (theme != null) {
                    // read theme.accentColor
                    themeGetAccentColor = theme.getAccentColor();
                }
        }
        // 0x67ff covers bits 0 to 10, the view-model bit 0x2000 and 0x4000. Each inner block
        // narrows the test to its own field bit plus those two.
        if ((dirtyFlags & 0x67ffL) != 0) {

            if ((dirtyFlags & 0x6001L) != 0) {

                if (viewModel != null) {
                    // read viewModel.conferenceIconUrl
                    viewModelConferenceIconUrl = viewModel.getConferenceIconUrl();
                }
                // Runs even when the field is null, so the listener on a previous field object is
                // dropped when the view model or its field is replaced. Slot 0 here is case 0 in
                // onFieldChange.
                updateRegistration(0, viewModelConferenceIconUrl);


                if (viewModelConferenceIconUrl != null) {
                    // read viewModel.conferenceIconUrl.get()
                    viewModelConferenceIconUrlGet = viewModelConferenceIconUrl.get();
                }
            }
            if ((dirtyFlags & 0x6002L) != 0) {

                if (viewModel != null) {
                    // read viewModel.titleLabel
                    viewModelTitleLabel = viewModel.getTitleLabel();
                }
                updateRegistration(1, viewModelTitleLabel);


                if (viewModelTitleLabel != null) {
                    // read viewModel.titleLabel.get()
                    viewModelTitleLabelGet = viewModelTitleLabel.get();
                }
            }
            if ((dirtyFlags & 0x6004L) != 0) {

                if (viewModel != null) {
                    // read viewModel.iconUrl
                    viewModelIconUrl = viewModel.getIconUrl();
                }
                updateRegistration(2, viewModelIconUrl);


                if (viewModelIconUrl != null) {
                    // read viewModel.iconUrl.get()
                    viewModelIconUrlGet = viewModelIconUrl.get();
                }
            }
            // The read, register and get steps repeat for slots 3 to 10, each guarded by its field
            // bit OR 0x6000.
            if ((dirtyFlags & 0x6008L) != 0) {

                if (viewModel != null) {
                    // read viewModel.firstNameInput
                    viewModelFirstNameInput = viewModel.getFirstNameInput();
                }
                updateRegistration(3, viewModelFirstNameInput);


                if (viewModelFirstNameInput != null) {
                    // read viewModel.firstNameInput.get()
                    viewModelFirstNameInputGet = viewModelFirstNameInput.get();
                }
            }
            if ((dirtyFlags & 0x6010L) != 0) {

                if (viewModel != null) {
                    // read viewModel.lastNameInput
                    viewModelLastNameInput = viewModel.getLastNameInput();
                }
                updateRegistration(4, viewModelLastNameInput);


                if (viewModelLastNameInput != null) {
                    // read viewModel.lastNameInput.get()
                    viewModelLastNameInputGet = viewModelLastNameInput.get();
                }
            }
            if ((dirtyFlags & 0x6020L) != 0) {

                if (viewModel != null) {
                    // read viewModel.positionInput
                    viewModelPositionInput = viewModel.getPositionInput();
                }
                updateRegistration(5, viewModelPositionInput);


                if (viewModelPositionInput != null) {
                    // read viewModel.positionInput.get()
                    viewModelPositionInputGet = viewModelPositionInput.get();
                }
            }
            if ((dirtyFlags & 0x6040L) != 0) {

                if (viewModel != null) {
                    // read viewModel.companyInput
                    viewModelCompanyInput = viewModel.getCompanyInput();
                }
                updateRegistration(6, viewModelCompanyInput);


                if (viewModelCompanyInput != null) {
                    // read viewModel.companyInput.get()
                    viewModelCompanyInputGet = viewModelCompanyInput.get();
                }
            }
            if ((dirtyFlags & 0x6080L) != 0) {

                if (viewModel != null) {
                    // read viewModel.bioInput
                    viewModelBioInput = viewModel.getBioInput();
                }
                updateRegistration(7, viewModelBioInput);


                if (viewModelBioInput != null) {
                    // read viewModel.bioInput.get()
                    viewModelBioInputGet = viewModelBioInput.get();
                }
            }
            if ((dirtyFlags & 0x6100L) != 0) {

                if (viewModel != null) {
                    // read viewModel.doneBtnLabel
                    viewModelDoneBtnLabel = viewModel.getDoneBtnLabel();
                }
                updateRegistration(8, viewModelDoneBtnLabel);


                if (viewModelDoneBtnLabel != null) {
                    // read viewModel.doneBtnLabel.get()
                    viewModelDoneBtnLabelGet = viewModelDoneBtnLabel.get();
                }
            }
            // For ObservableInt fields a missing view model or field leaves the primitive at 0.
            if ((dirtyFlags & 0x6200L) != 0) {

                if (viewModel != null) {
                    // read viewModel.doneBtnVisibility
                    viewModelDoneBtnVisibility = viewModel.getDoneBtnVisibility();
                }
                updateRegistration(9, viewModelDoneBtnVisibility);


                if (viewModelDoneBtnVisibility != null) {
                    // read viewModel.doneBtnVisibility.get()
                    viewModelDoneBtnVisibilityGet = viewModelDoneBtnVisibility.get();
                }
            }
            if ((dirtyFlags & 0x6400L) != 0) {

                if (viewModel != null) {
                    // read viewModel.progressBarVisibility
                    viewModelProgressBarVisibility = viewModel.getProgressBarVisibility();
                }
                updateRegistration(10, viewModelProgressBarVisibility);


                if (viewModelProgressBarVisibility != null) {
                    // read viewModel.progressBarVisibility.get()
                    viewModelProgressBarVisibilityGet = viewModelProgressBarVisibility.get();
                }
            }
        }
        // Fragment values are read when the fragment bit 0x800 or a full rebind is set.
        if ((dirtyFlags & 0x4800L) != 0) {



                // The two listener objects are created once and then repointed with setValue on
                // each pass. When fragment is null both locals stay null, so both buttons lose
                // their click listeners and the skip button gets null text.
                if (fragment != null) {
                    // read Fragment::skipBtnVisibility
                    fragmentSkipBtnVisibility = fragment.skipBtnVisibility();
                    // read Fragment::skipBtnLabel
                    fragmentSkipBtnLabel = fragment.skipBtnLabel();
                    // read Fragment::onClickSkip
                    fragmentOnClickSkipAndroidViewViewOnClickListener = (((mFragmentOnClickSkipAndroidViewViewOnClickListener == null) ? (mFragmentOnClickSkipAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mFragmentOnClickSkipAndroidViewViewOnClickListener).setValue(fragment));
                    // read Fragment::onClickDone
                    fragmentOnClickDoneAndroidViewViewOnClickListener = (((mFragmentOnClickDoneAndroidViewViewOnClickListener == null) ? (mFragmentOnClickDoneAndroidViewViewOnClickListener = new OnClickListenerImpl1()) : mFragmentOnClickDoneAndroidViewViewOnClickListener).setValue(fragment));
                }
        }
        // batch finished
        if ((dirtyFlags & 0x6001L) != 0) {
            // api target 1

            com.galvotor.ui.BindingAdaptersKt.loadImage(this.mboundView1, viewModelConferenceIconUrlGet, androidx.appcompat.content.res.AppCompatResources.getDrawable(this.mboundView1.getContext(), R.drawable.default_conference_logo));
        }
        // Unlike the two images around it, the title has no fallback and shows null text when the
        // view model or field is missing.
        if ((dirtyFlags & 0x6002L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, viewModelTitleLabelGet);
        }
        // The user icon goes through the same loader as the conference icon, with the default user
        // drawable as the third argument.
        if ((dirtyFlags & 0x6004L) != 0) {
            // api target 1

            com.galvotor.ui.BindingAdaptersKt.loadImage(this.mboundView3, viewModelIconUrlGet, androidx.appcompat.content.res.AppCompatResources.getDrawable(this.mboundView3.getContext(), R.drawable.default_user_logo));
        }
        // Hint keys are fixed strings, so the setI18nValue calls and the text watchers run only on
        // a full rebind (0x4000) and never on field changes.
        if ((dirtyFlags & 0x4000L) != 0) {
            // api target 1

            com.galvotor.ui.BindingAdaptersKt.setI18nValue(this.mboundView4, "user.first_name");
        }
        if ((dirtyFlags & 0x6008L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, viewModelFirstNameInputGet);
        }
        // The watcher has no before, on or after callbacks, only the inverse listener. Edits in
        // mboundView5 reach viewModel.firstNameInput through mboundView5androidTextAttrChanged.
        if ((dirtyFlags & 0x4000L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView5, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView5androidTextAttrChanged);
        }
        if ((dirtyFlags & 0x4000L) != 0) {
            // api target 1

            com.galvotor.ui.BindingAdaptersKt.setI18nValue(this.mboundView6, "user.last_name");
        }
        if ((dirtyFlags & 0x6010L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView7, viewModelLastNameInputGet);
        }
        if ((dirtyFlags & 0x4000L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView7, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView7androidTextAttrChanged);
        }
        if ((dirtyFlags & 0x4000L) != 0) {
            // api target 1

            com.galvotor.ui.BindingAdaptersKt.setI18nValue(this.mboundView8, "user.position");
        }
        if ((dirtyFlags & 0x6020L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView9, viewModelPositionInputGet);
        }
        if ((dirtyFlags & 0x4000L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView9, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView9androidTextAttrChanged);
        }
        if ((dirtyFlags & 0x4000L) != 0) {
            // api target 1

            com.galvotor.ui.BindingAdaptersKt.setI18nValue(this.mboundView10, "user.company");
        }
        if ((dirtyFlags & 0x6040L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView11, viewModelCompanyInputGet);
        }
        if ((dirtyFlags & 0x4000L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView11, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView11androidTextAttrChanged);
        }
        if ((dirtyFlags & 0x4000L) != 0) {
            // api target 1

            com.galvotor.ui.BindingAdaptersKt.setI18nValue(this.mboundView12, "user.bio");
        }
        if ((dirtyFlags & 0x6080L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView13, viewModelBioInputGet);
        }
        if ((dirtyFlags & 0x4000L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView13, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView13androidTextAttrChanged);
        }
        // All of the skip button's state comes from the fragment, so it shares mask 0x4800 with
        // the done button's click listener below.
        if ((dirtyFlags & 0x4800L) != 0) {
            // api target 1

            this.mboundView14.setOnClickListener(fragmentOnClickSkipAndroidViewViewOnClickListener);
            // Receives 0 (View.VISIBLE) when fragment is null.
            this.mboundView14.setVisibility(fragmentSkipBtnVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView14, fragmentSkipBtnLabel);
        }
        // button2 comes from the base class. Its label, visibility, tint and click listener each
        // sit under a different mask, so a change from one source leaves the other three as they
        // were.
        if ((dirtyFlags & 0x6100L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.button2, viewModelDoneBtnLabelGet);
        }
        if ((dirtyFlags & 0x6200L) != 0) {
            // api target 1

            this.button2.setVisibility(viewModelDoneBtnVisibilityGet);
        }
        if ((dirtyFlags & 0x5000L) != 0) {



                // setBackgroundTintList needs API 21, so older devices keep their tint; with no
                // theme the colour converted here is 0.
                if(getBuildSdkInt() >= 21) {

                    // api target 21

                    this.button2.setBackgroundTintList(androidx.databinding.adapters.Converters.convertColorToColorStateList(themeGetAccentColor));
                }
        }
        // Applied under the fragment mask, not the view-model masks that set this button's text
        // and visibility.
        if ((dirtyFlags & 0x4800L) != 0) {
            // api target 1

            this.button2.setOnClickListener(fragmentOnClickDoneAndroidViewViewOnClickListener);
        }
        // The progress bar's visibility comes only from viewModel.progressBarVisibility, or is 0
        // when that is missing.
        if ((dirtyFlags & 0x6400L) != 0) {
            // api target 1

            this.mboundView16.setVisibility(viewModelProgressBarVisibilityGet);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * The fragment clicks are forwarded to; replaced on each fragment pass.
         */
        private com.galvotor.fragments.UpdateProfileFragment value;
        public OnClickListenerImpl setValue(com.galvotor.fragments.UpdateProfileFragment value) {
            this.value = value;
            // A null fragment yields a null listener, so the view ends up with no click handler
            // instead of one holding a null target.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // value is non-null here because setValue hands this object out only after storing a
            // non-null fragment.
            this.value.onClickSkip(arg0); 
        }
    }
    /**
     * Works like OnClickListenerImpl but forwards to onClickDone; it is installed on button2.
     */
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private com.galvotor.fragments.UpdateProfileFragment value;
        public OnClickListenerImpl1 setValue(com.galvotor.fragments.UpdateProfileFragment value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onClickDone(arg0); 
        }
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.conferenceIconUrl
        flag 1 (0x2L): viewModel.titleLabel
        flag 2 (0x4L): viewModel.iconUrl
        flag 3 (0x8L): viewModel.firstNameInput
        flag 4 (0x10L): viewModel.lastNameInput
        flag 5 (0x20L): viewModel.positionInput
        flag 6 (0x40L): viewModel.companyInput
        flag 7 (0x80L): viewModel.bioInput
        flag 8 (0x100L): viewModel.doneBtnLabel
        flag 9 (0x200L): viewModel.doneBtnVisibility
        flag 10 (0x400L): viewModel.progressBarVisibility
        flag 11 (0x800L): fragment
        flag 12 (0x1000L): theme
        flag 13 (0x2000L): viewModel
        flag 14 (0x4000L): null
    flag mapping end*/
}
