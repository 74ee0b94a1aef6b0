/*
 * Keeps the layout's views in step with three variables and five observable fields of the view
 * model. A setter, or a change notice from one of those fields, ORs a bit into mDirtyFlags and
 * asks for a rebind. executeBindings then takes and clears the flags under the lock. It reads only
 * the values whose bits are set and moves the field listeners onto the current view model's
 * fields. Last, it writes just the views those values feed. The fragment gives the skip button's
 * label, its visibility and both click handlers, and the theme gives the import button's tint.
 */
package com.galvotor.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.galvotor.BR;
import com.galvotor.R;

/**
 * Binds theme, fragment and viewModel onto the fragment_import_social_profile views: the conference icon, the
 * title, the import and skip buttons and the progress bar.
 */
public class FragmentImportSocialProfileBindingImpl extends FragmentImportSocialProfileBinding  {

    /**
     * No included layouts, so mapBindings has no child bindings to create.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views with no binding expressions are found by id. The two toolbars land in slots 6 and 7 of
     * the bindings array, after the tagged views in slots 0 to 5.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 6);
        sViewsWithIds.put(R.id.bottom_toolbar, 7);
    }
    // views
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;
    /**
     * mboundView1 to mboundView5 are the icon, title, import button, skip button and progress bar,
     * taken from slots 1 to 5.
     */
    @NonNull
    private final android.widget.ImageView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.Button mboundView3;
    @NonNull
    private final android.widget.Button mboundView4;
    @NonNull
    private final android.widget.ProgressBar mboundView5;
    // listeners
    @Nullable
    private OnClickListenerImpl mFragmentOnClickImportAndroidViewViewOnClickListener;
    /**
     * Click listeners are created on the first fragment bind and then reused, with only their
     * target swapped, on later binds.
     */
    @Nullable
    private OnClickListenerImpl1 mFragmentOnClickSkipAndroidViewViewOnClickListener;

    /**
     * Bits 0 to 4 are the observable fields, 5 to 7 the theme, fragment and viewModel variables,
     * and 8 a full rebind. The all-ones start value is replaced by 0x100 when the constructor
     * calls invalidateAll.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * mapBindings walks root and fills an 8-slot array: tagged views in 0 to 5, toolbars in 6 and
     * 7.
     */
    public FragmentImportSocialProfileBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private FragmentImportSocialProfileBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 5 is the number of observable-field slots, matching cases 0 to 4 in onFieldChange.
        // bindings[7] (bottom_toolbar) is passed before bindings[6] (toolbar).
        super(bindingComponent, root, 5
            , (androidx.appcompat.widget.Toolbar) bindings[7]
            , (androidx.appcompat.widget.Toolbar) bindings[6]
            );
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        // Clearing each tag once the view is captured leaves the views' tags free after binding.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.Button) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.Button) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.ProgressBar) bindings[5];
        this.mboundView5.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    /**
     * Only bit 8 is needed: every mask tested in executeBindings (0x120, 0x140, 0x181 to 0x190,
     * 0x19f) includes 0x100, so the next pass rereads and rewrites everything.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x100L;
        }
        requestRebind();
    }

    /**
     * True from any setter, field change or invalidateAll until executeBindings clears the flags
     * at its start.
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
     * Returns false for any id this layout does not use, so callers can tell the variable was not
     * applied.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.fragment == variableId) {
            setFragment((com.galvotor.fragments.ImportSocialProfileFragment) variable);
        }
        else if (BR.theme == variableId) {
            setTheme((com.galvotor.ui.ThemeBinder) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((com.galvotor.viewmodels.ImportSocialProfileViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 5 (0x20) alone leads only to the import button's tint being rewritten, through mask
     * 0x120.
     */
    public void setTheme(@Nullable com.galvotor.ui.ThemeBinder Theme) {
        this.mTheme = Theme;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.theme);
        super.requestRebind();
    }
    /**
     * Bit 6 (0x40) rebinds both buttons' click handlers and the skip button's label and
     * visibility, through mask 0x140.
     */
    public void setFragment(@Nullable com.galvotor.fragments.ImportSocialProfileFragment Fragment) {
        this.mFragment = Fragment;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.fragment);
        super.requestRebind();
    }
    /**
     * Bit 7 (0x80) is in every view-model mask (0x181 to 0x190). A new view model therefore
     * rereads all five fields and re-registers a listener on each.
     */
    public void setViewModel(@Nullable com.galvotor.viewmodels.ImportSocialProfileViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    /**
     * localFieldId is the slot passed to updateRegistration in executeBindings. Returning true
     * marks the field dirty so the base class schedules a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelConferenceIconUrl((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelTitleLabel((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelImportBtnLabel((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelImportBtnVisibility((androidx.databinding.ObservableInt) object, fieldId);
            case 4 :
                return onChangeViewModelProgressBarVisibility((androidx.databinding.ObservableInt) object, fieldId);
        }
        return false;
    }
    /**
     * Only a BR._all notice, which a whole-value set() on the field sends, marks bit 0. Any other
     * fieldId is ignored. The next four handlers follow the same pattern for bits 1 to 4.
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
    private boolean onChangeViewModelImportBtnLabel(androidx.databinding.ObservableField<java.lang.String> ViewModelImportBtnLabel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelImportBtnVisibility(androidx.databinding.ObservableInt ViewModelImportBtnVisibility, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelProgressBarVisibility(androidx.databinding.ObservableInt ViewModelProgressBarVisibility, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    /**
     * The flags are snapshotted and zeroed inside the lock. A change that arrives while the views
     * are being written sets fresh bits for the next pass instead of being lost.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The variables are read once into locals, so a setter running mid-pass cannot mix old and
        // new objects within this pass.
        com.galvotor.ui.ThemeBinder theme = mTheme;
        com.galvotor.fragments.ImportSocialProfileFragment fragment = mFragment;
        com.galvotor.viewmodels.ImportSocialProfileViewModel viewModel = mViewModel;
        androidx.databinding.ObservableField<java.lang.String> viewModelConferenceIconUrl = null;
        java.lang.String viewModelConferenceIconUrlGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelTitleLabel = null;
        java.lang.String viewModelTitleLabelGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelImportBtnLabel = null;
        java.lang.String viewModelImportBtnLabelGet = null;
        androidx.databinding.ObservableInt viewModelImportBtnVisibility = null;
        int viewModelImportBtnVisibilityGet = 0;
        androidx.databinding.ObservableInt viewModelProgressBarVisibility = null;
        int viewModelProgressBarVisibilityGet = 0;
        int themeGetAccentColor = 0;
        OnClickListenerImpl fragmentOnClickImportAndroidViewViewOnClickListener = null;
        OnClickListenerImpl1 fragmentOnClickSkipAndroidViewViewOnClickListener = null;
        int fragmentSkipBtnVisibility = 0;
        java.lang.String fragmentSkipBtnLabel = null;

        // 0x120 means the theme changed (bit 5) or a full rebind (bit 8). With a null theme the
        // tint color stays 0.
        if ((dirtyFlags & 0x120L) != 0) {

                if (theme != null) {
                    // read theme.accentColor
                    themeGetAccentColor = theme.getAccentColor();
                }
        }
        // 0x19f covers bits 0 to 4, 7 and 8, that is, anything the view model feeds.
        if ((dirtyFlags & 0x19fL) != 0) {

            // 0x181 means the icon field changed (bit 0), the view model was replaced (bit 7), or
            // a full rebind (bit 8).
            if ((dirtyFlags & 0x181L) != 0) {

                if (viewModel != null) {
                    // read viewModel.conferenceIconUrl
                    viewModelConferenceIconUrl = viewModel.getConferenceIconUrl();
                }
                // Moves slot 0's listener onto the current field, or drops it when the field is
                // null, so a replaced view model's field no longer triggers rebinds.
                updateRegistration(0, viewModelConferenceIconUrl);


                if (viewModelConferenceIconUrl != null) {
                    // read viewModel.conferenceIconUrl.get()
                    viewModelConferenceIconUrlGet = viewModelConferenceIconUrl.get();
                }
            }
            // The same steps for the title in slot 1. With no view model the value stays null.
            if ((dirtyFlags & 0x182L) != 0) {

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
            // Import button label in slot 2.
            if ((dirtyFlags & 0x184L) != 0) {

                if (viewModel != null) {
                    // read viewModel.importBtnLabel
                    viewModelImportBtnLabel = viewModel.getImportBtnLabel();
                }
                updateRegistration(2, viewModelImportBtnLabel);


                if (viewModelImportBtnLabel != null) {
                    // read viewModel.importBtnLabel.get()
                    viewModelImportBtnLabelGet = viewModelImportBtnLabel.get();
                }
            }
            // Import button visibility in slot 3. With no view model the value stays 0, which is
            // View.VISIBLE.
            if ((dirtyFlags & 0x188L) != 0) {

                if (viewModel != null) {
                    // read viewModel.importBtnVisibility
                    viewModelImportBtnVisibility = viewModel.getImportBtnVisibility();
                }
                updateRegistration(3, viewModelImportBtnVisibility);


                if (viewModelImportBtnVisibility != null) {
                    // read viewModel.importBtnVisibility.get()
                    viewModelImportBtnVisibilityGet = viewModelImportBtnVisibility.get();
                }
            }
            // Progress bar visibility in slot 4. It also defaults to 0 (visible) when the view
            // model or field is null.
            if ((dirtyFlags & 0x190L) != 0) {

                if (viewModel != null) {
                    // read viewModel.progressBarVisibility
                    viewModelProgressBarVisibility = viewModel.getProgressBarVisibility();
                }
                updateRegistration(4, viewModelProgressBarVisibility);


                if (viewModelProgressBarVisibility != null) {
                    // read viewModel.progressBarVisibility.get()
                    viewModelProgressBarVisibilityGet = viewModelProgressBarVisibility.get();
                }
            }
        }
        // The fragment's skipBtnVisibility and skipBtnLabel are called only here. They are not
        // observed, so a change in what they return shows only after setFragment or invalidateAll.
        if ((dirtyFlags & 0x140L) != 0) {



                // setValue returns the listener itself for a non-null fragment. With a null
                // fragment this block is skipped, and both listeners stay null.
                if (fragment != null) {
                    // read Fragment::skipBtnVisibility
                    fragmentSkipBtnVisibility = fragment.skipBtnVisibility();
                    // read Fragment::skipBtnLabel
                    fragmentSkipBtnLabel = fragment.skipBtnLabel();
                    // read Fragment::onClickImport
                    fragmentOnClickImportAndroidViewViewOnClickListener = (((mFragmentOnClickImportAndroidViewViewOnClickListener == null) ? (mFragmentOnClickImportAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mFragmentOnClickImportAndroidViewViewOnClickListener).setValue(fragment));
                    // read Fragment::onClickSkip
                    fragmentOnClickSkipAndroidViewViewOnClickListener = (((mFragmentOnClickSkipAndroidViewViewOnClickListener == null) ? (mFragmentOnClickSkipAndroidViewViewOnClickListener = new OnClickListenerImpl1()) : mFragmentOnClickSkipAndroidViewViewOnClickListener).setValue(fragment));
                }
        }
        // batch finished
        if ((dirtyFlags & 0x181L) != 0) {
            // api target 1

            com.galvotor.ui.BindingAdaptersKt.loadImage(this.mboundView1, viewModelConferenceIconUrlGet, androidx.appcompat.content.res.AppCompatResources.getDrawable(this.mboundView1.getContext(), R.drawable.default_conference_logo));
        }
        // Views are written only after all values are read. Each write is guarded by the same mask
        // that guarded its read, so unchanged views are left alone.
        if ((dirtyFlags & 0x182L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, viewModelTitleLabelGet);
        }
        if ((dirtyFlags & 0x184L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, viewModelImportBtnLabelGet);
        }
        // The ObservableInt is passed straight to setVisibility, so it must hold a View visibility
        // constant.
        if ((dirtyFlags & 0x188L) != 0) {
            // api target 1

            this.mboundView3.setVisibility(viewModelImportBtnVisibilityGet);
        }
        // The tint follows the theme mask 0x120 only.
        if ((dirtyFlags & 0x120L) != 0) {



                // setBackgroundTintList exists only from API 21. On older devices the import
                // button keeps its default background. The color int is wrapped in a single-color
                // ColorStateList.
                if(getBuildSdkInt() >= 21) {

                    // api target 21

                    this.mboundView3.setBackgroundTintList(androidx.databinding.adapters.Converters.convertColorToColorStateList(themeGetAccentColor));
                }
        }
        // A null listener, when the fragment is null, removes any earlier click handler from the
        // import button.
        if ((dirtyFlags & 0x140L) != 0) {
            // api target 1

            this.mboundView3.setOnClickListener(fragmentOnClickImportAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x140L) != 0) {
            // api target 1

            this.mboundView4.setOnClickListener(fragmentOnClickSkipAndroidViewViewOnClickListener);
            // Skip button visibility and label come from the fragment, unlike the import button's,
            // which come from the view model.
            this.mboundView4.setVisibility(fragmentSkipBtnVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, fragmentSkipBtnLabel);
        }
        // The progress bar follows only bit 4 (0x10), bit 7 and bit 8, through mask 0x190.
        if ((dirtyFlags & 0x190L) != 0) {
            // api target 1

            this.mboundView5.setVisibility(viewModelProgressBarVisibilityGet);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * The fragment the click is forwarded to. It is replaced on each fragment bind.
         */
        private com.galvotor.fragments.ImportSocialProfileFragment value;
        /**
         * Returning null for a null fragment leaves the button with no listener rather than one
         * without a target.
         */
        public OnClickListenerImpl setValue(com.galvotor.fragments.ImportSocialProfileFragment value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the tapped view to the fragment's onClickImport.
            this.value.onClickImport(arg0); 
        }
    }
    /**
     * Same as OnClickListenerImpl, but forwards to onClickSkip for the skip button.
     */
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private com.galvotor.fragments.ImportSocialProfileFragment value;
        public OnClickListenerImpl1 setValue(com.galvotor.fragments.ImportSocialProfileFragment value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onClickSkip(arg0); 
        }
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.conferenceIconUrl
        flag 1 (0x2L): viewModel.titleLabel
        flag 2 (0x4L): viewModel.importBtnLabel
        flag 3 (0x8L): viewModel.importBtnVisibility
        flag 4 (0x10L): viewModel.progressBarVisibility
        flag 5 (0x20L): theme
        flag 6 (0x40L): fragment
        flag 7 (0x80L): viewModel
        flag 8 (0x100L): null
    flag mapping end*/
}
