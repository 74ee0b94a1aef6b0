/*
 * Pushes state from an UploadPhotoViewModel, an UploadPhotoFragment and a ThemeBinder into the
 * upload-photo screen's images, labels, buttons and progress bar. Every change sets a bit in
 * mDirtyFlags. The setters set 0x80, 0x100 and 0x200, seven observed view-model fields set 0x1 to
 * 0x40, and a full refresh sets 0x400. executeBindings then takes and clears those bits in one
 * step and rewrites only the views whose masks match. Observable fields are (re)registered through
 * updateRegistration using slot ids 0 to 6, and onFieldChange maps those same ids back to their
 * bits. Clicks reach the fragment through two reusable listener objects, and the view model's
 * done() is reached through mCallback1.
 */
package com.galvotor.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.galvotor.BR;
import com.galvotor.R;

/**
 * Implementing the callback Listener lets mCallback1 route clicks on button2 back into
 * _internalCallbackOnClick on this instance.
 */
public class FragmentUploadPhotoBindingImpl extends FragmentUploadPhotoBinding implements com.galvotor.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Only the two toolbars are found by resource id and given slots 8 and 9 in the binding
        // array; slots 0 to 7 are filled from the layout itself.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 8);
        sViewsWithIds.put(R.id.bottom_toolbar, 9);
    }
    // views
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.ImageView mboundView3;
    @NonNull
    private final android.widget.Button mboundView4;
    @NonNull
    private final android.widget.Button mboundView5;
    @NonNull
    private final android.widget.ProgressBar mboundView7;
    /**
     * Built once in the constructor with source id 1; it reads mViewModel at click time instead of
     * capturing it.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    // listeners
    private OnClickListenerImpl mFragmentOnClickChoosePhotoAndroidViewViewOnClickListener;
    private OnClickListenerImpl1 mFragmentOnClickSkipAndroidViewViewOnClickListener;

    public FragmentUploadPhotoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 10 is the size of the binding array: slots 0 to 7 for the bound views plus 8 and 9 for
        // the toolbars.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private FragmentUploadPhotoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 7 is the number of observable slots, ids 0 to 6, that updateRegistration and
        // onFieldChange use; bindings[6] is the done button exposed as button2.
        super(bindingComponent, root, 7
            , (androidx.appcompat.widget.Toolbar) bindings[9]
            , (android.widget.Button) bindings[6]
            , (androidx.appcompat.widget.Toolbar) bindings[8]
            );
        // Clears the view tags from the layout, except on the toolbars, which are located by id
        // instead.
        this.button2.setTag(null);
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.ImageView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.Button) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.Button) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView7 = (android.widget.ProgressBar) bindings[7];
        this.mboundView7.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new com.galvotor.generated.callback.OnClickListener(this, 1);
        // The first full refresh guarantees that the click callback is attached and every view is
        // written on the first pass, even if no setter is ever called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, which replaces the all-ones start value with only the
                // full-refresh bit 0x400; that bit falls inside every mask tested in
                // executeBindings.
                mDirtyFlags = 0x400L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true from any setter or field change until executeBindings takes the flags and
            // resets them to zero.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for any id other than fragment, theme or viewModel, so callers can tell
        // that this layout does not declare that variable.
        boolean variableSet = true;
        if (BR.fragment == variableId) {
            setFragment((com.galvotor.fragments.UploadPhotoFragment) variable);
        }
        else if (BR.theme == variableId) {
            setTheme((com.galvotor.ui.ThemeBinder) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((com.galvotor.viewmodels.UploadPhotoViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setFragment(@Nullable com.galvotor.fragments.UploadPhotoFragment Fragment) {
        // The field is written before the bit is set, so a pass that sees 0x80 always reads this
        // fragment; calls made before the pass just OR their bits together into one update.
        this.mFragment = Fragment;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        // Notifies observers of this binding that the variable changed, then asks for a rebind;
        // the work is done in executeBindings rather than here.
        notifyPropertyChanged(BR.fragment);
        super.requestRebind();
    }
    public void setTheme(@Nullable com.galvotor.ui.ThemeBinder Theme) {
        this.mTheme = Theme;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(BR.theme);
        super.requestRebind();
    }
    public void setViewModel(@Nullable com.galvotor.viewmodels.UploadPhotoViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateRegistration in executeBindings; for example,
        // slot 2 is titleLabel and sets bit 0x4.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelConferenceIconUrl((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelIconUrl((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelTitleLabel((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelDoneBtnLabel((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeViewModelChoosePhotoBtnLabel((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeViewModelProgressBarVisibility((androidx.databinding.ObservableInt) object, fieldId);
            case 6 :
                return onChangeViewModelDoneBtnVisibility((androidx.databinding.ObservableInt) object, fieldId);
        }
        // An id outside 0 to 6 has no registration, so it is reported as irrelevant.
        return false;
    }
    private boolean onChangeViewModelConferenceIconUrl(androidx.databinding.ObservableField<java.lang.String> ViewModelConferenceIconUrl, int fieldId) {
        // Only a whole-object notice (BR._all) marks the bit; any other field id returns false and
        // causes no rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            // Returning true tells the base class that the change matters, so it schedules a
            // rebind for the newly set bit.
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIconUrl(androidx.databinding.ObservableField<java.lang.String> ViewModelIconUrl, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTitleLabel(androidx.databinding.ObservableField<java.lang.String> ViewModelTitleLabel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelDoneBtnLabel(androidx.databinding.ObservableField<java.lang.String> ViewModelDoneBtnLabel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelChoosePhotoBtnLabel(androidx.databinding.ObservableField<java.lang.String> ViewModelChoosePhotoBtnLabel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelProgressBarVisibility(androidx.databinding.ObservableInt ViewModelProgressBarVisibility, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelDoneBtnVisibility(androidx.databinding.ObservableInt ViewModelDoneBtnVisibility, int fieldId) {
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
        // Reading and zeroing under the lock means a change that arrives while views are being
        // written sets a fresh bit for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.galvotor.fragments.UploadPhotoFragment fragment = mFragment;
        java.lang.String viewModelChoosePhotoBtnLabel = null;
        android.view.View.OnClickListener fragmentOnClickChoosePhotoAndroidViewView = null;
        java.lang.String viewModelDoneBtnLabel = null;
        com.galvotor.ui.ThemeBinder theme = mTheme;
        com.galvotor.viewmodels.UploadPhotoViewModel viewModel = mViewModel;
        java.lang.String viewModelTitleLabel = null;
        int fragmentSkipBtnVisibility = 0;
        java.lang.String viewModelConferenceIconUrlGet = null;
        java.lang.String fragmentSkipBtnLabel = null;
        java.lang.String viewModelIconUrlGet = null;
        int themeAccentColor = 0;
        int viewModelProgressBarVisibilityGet = 0;
        androidx.databinding.ObservableField<java.lang.String> viewModelChoosePhotoBtnLabelJavaLangStringViewModel = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelDoneBtnLabelJavaLangStringViewModel = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelIconUrlJavaLangStringViewModel = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelConferenceIconUrlJavaLangStringViewModel = null;
        androidx.databinding.ObservableInt viewModelDoneBtnVisibility = null;
        androidx.databinding.ObservableInt viewModelProgressBarVisibility = null;
        int viewModelDoneBtnVisibilityGet = 0;
        android.view.View.OnClickListener fragmentOnClickSkipAndroidViewView = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelTitleLabelJavaLangStringViewModel = null;

        // 0x480 is the fragment bit 0x80 plus the full refresh 0x400. With a null fragment both
        // listeners stay null, the skip visibility stays 0 (View.VISIBLE) and the skip label stays
        // null.
        if ((dirtyFlags & 0x480L) != 0) {



                if (fragment != null) {
                    // read fragment::onClickChoosePhoto
                    fragmentOnClickChoosePhotoAndroidViewView = (((mFragmentOnClickChoosePhotoAndroidViewViewOnClickListener == null) ? (mFragmentOnClickChoosePhotoAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mFragmentOnClickChoosePhotoAndroidViewViewOnClickListener).setValue(fragment));
                    // read fragment.skipBtnVisibility()
                    fragmentSkipBtnVisibility = fragment.skipBtnVisibility();
                    // read fragment::onClickSkip
                    fragmentOnClickSkipAndroidViewView = (((mFragmentOnClickSkipAndroidViewViewOnClickListener == null) ? (mFragmentOnClickSkipAndroidViewViewOnClickListener = new OnClickListenerImpl1()) : mFragmentOnClickSkipAndroidViewViewOnClickListener).setValue(fragment));
                    // read fragment.skipBtnLabel()
                    fragmentSkipBtnLabel = fragment.skipBtnLabel();
                }
        }
        // 0x500 is the theme bit 0x100 plus the full refresh; a null theme leaves the accent color
        // at 0.
        if ((dirtyFlags & 0x500L) != 0) {



                if (theme != null) {
                    // read theme.getAccentColor()
                    themeAccentColor = theme.getAccentColor();
                }
        }
        // 0x67f is the union of the view-model bit 0x200, the full refresh 0x400 and all seven
        // field bits 0x1 to 0x40, so the block is skipped only when none of them changed.
        if ((dirtyFlags & 0x67fL) != 0) {


            // Example: setViewModel sets 0x200, which appears in every inner mask from 0x601 to
            // 0x640, so all seven fields are re-read and re-registered. A change to
            // conferenceIconUrl alone sets 0x1, which matches only this mask.
            if ((dirtyFlags & 0x601L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.conferenceIconUrl
                        viewModelConferenceIconUrlJavaLangStringViewModel = viewModel.getConferenceIconUrl();
                    }
                    // Registration runs even when the observable is null: it moves slot 0 to the
                    // current view model's field, or clears the slot, so changes to a replaced
                    // view model no longer mark this binding dirty.
                    updateRegistration(0, viewModelConferenceIconUrlJavaLangStringViewModel);


                    if (viewModelConferenceIconUrlJavaLangStringViewModel != null) {
                        // read viewModel.conferenceIconUrl.get()
                        viewModelConferenceIconUrlGet = viewModelConferenceIconUrlJavaLangStringViewModel.get();
                    }
            }
            if ((dirtyFlags & 0x602L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.iconUrl
                        viewModelIconUrlJavaLangStringViewModel = viewModel.getIconUrl();
                    }
                    updateRegistration(1, viewModelIconUrlJavaLangStringViewModel);


                    if (viewModelIconUrlJavaLangStringViewModel != null) {
                        // read viewModel.iconUrl.get()
                        viewModelIconUrlGet = viewModelIconUrlJavaLangStringViewModel.get();
                    }
            }
            // If only titleLabel fires, the flags are 0x4, so only this block and the mboundView2
            // text update run; every other view is left as it is.
            if ((dirtyFlags & 0x604L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.titleLabel
                        viewModelTitleLabelJavaLangStringViewModel = viewModel.getTitleLabel();
                    }
                    updateRegistration(2, viewModelTitleLabelJavaLangStringViewModel);


                    if (viewModelTitleLabelJavaLangStringViewModel != null) {
                        // read viewModel.titleLabel.get()
                        viewModelTitleLabel = viewModelTitleLabelJavaLangStringViewModel.get();
                    }
            }
            if ((dirtyFlags & 0x608L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.doneBtnLabel
                        viewModelDoneBtnLabelJavaLangStringViewModel = viewModel.getDoneBtnLabel();
                    }
                    updateRegistration(3, viewModelDoneBtnLabelJavaLangStringViewModel);


                    if (viewModelDoneBtnLabelJavaLangStringViewModel != null) {
                        // read viewModel.doneBtnLabel.get()
                        viewModelDoneBtnLabel = viewModelDoneBtnLabelJavaLangStringViewModel.get();
                    }
            }
            if ((dirtyFlags & 0x610L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.choosePhotoBtnLabel
                        viewModelChoosePhotoBtnLabelJavaLangStringViewModel = viewModel.getChoosePhotoBtnLabel();
                    }
                    updateRegistration(4, viewModelChoosePhotoBtnLabelJavaLangStringViewModel);


                    if (viewModelChoosePhotoBtnLabelJavaLangStringViewModel != null) {
                        // read viewModel.choosePhotoBtnLabel.get()
                        viewModelChoosePhotoBtnLabel = viewModelChoosePhotoBtnLabelJavaLangStringViewModel.get();
                    }
            }
            // A null view model or a null observable leaves the visibility at 0, which is
            // View.VISIBLE, so the progress bar shows in that case.
            if ((dirtyFlags & 0x620L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.progressBarVisibility
                        viewModelProgressBarVisibility = viewModel.getProgressBarVisibility();
                    }
                    updateRegistration(5, viewModelProgressBarVisibility);


                    if (viewModelProgressBarVisibility != null) {
                        // read viewModel.progressBarVisibility.get()
                        viewModelProgressBarVisibilityGet = viewModelProgressBarVisibility.get();
                    }
            }
            if ((dirtyFlags & 0x640L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.doneBtnVisibility
                        viewModelDoneBtnVisibility = viewModel.getDoneBtnVisibility();
                    }
                    updateRegistration(6, viewModelDoneBtnVisibility);


                    if (viewModelDoneBtnVisibility != null) {
                        // read viewModel.doneBtnVisibility.get()
                        viewModelDoneBtnVisibilityGet = viewModelDoneBtnVisibility.get();
                    }
            }
        }
        if ((dirtyFlags & 0x500L) != 0) {

            // Background tint lists are only applied on API 21 and up; older devices keep the
            // buttons' default backgrounds.
            if (getBuildSdkInt() >= 21) {
                // The same accent color tints both the done button and the choose-photo button.
                this.button2.setBackgroundTintList(androidx.databinding.adapters.Converters.convertColorToColorStateList(themeAccentColor));
                this.mboundView4.setBackgroundTintList(androidx.databinding.adapters.Converters.convertColorToColorStateList(themeAccentColor));
            }
        }
        if ((dirtyFlags & 0x640L) != 0) {

            this.button2.setVisibility(viewModelDoneBtnVisibilityGet);
        }
        // Attached only on a full refresh, since the callback reads mViewModel when clicked and
        // does not need rebinding when the view model changes.
        if ((dirtyFlags & 0x400L) != 0) {

            this.button2.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0x608L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.button2, viewModelDoneBtnLabel);
        }
        if ((dirtyFlags & 0x601L) != 0) {

            // Hands loadImage the current conference icon url, which may be null, and the
            // default_conference_logo drawable.
            com.galvotor.ui.BindingAdaptersKt.loadImage(this.mboundView1, viewModelConferenceIconUrlGet, androidx.appcompat.content.res.AppCompatResources.getDrawable(this.mboundView1.getContext(), R.drawable.default_conference_logo));
        }
        if ((dirtyFlags & 0x604L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, viewModelTitleLabel);
        }
        if ((dirtyFlags & 0x602L) != 0) {

            // Same pattern as the conference icon, but uses the iconUrl value and the
            // default_user_logo drawable.
            com.galvotor.ui.BindingAdaptersKt.loadImage(this.mboundView3, viewModelIconUrlGet, androidx.appcompat.content.res.AppCompatResources.getDrawable(this.mboundView3.getContext(), R.drawable.default_user_logo));
        }
        if ((dirtyFlags & 0x610L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, viewModelChoosePhotoBtnLabel);
        }
        // All four skip and choose-photo updates share the fragment mask, so a new fragment
        // rewires both listeners, the skip visibility and the skip label together.
        if ((dirtyFlags & 0x480L) != 0) {

            this.mboundView4.setOnClickListener(fragmentOnClickChoosePhotoAndroidViewView);
            this.mboundView5.setOnClickListener(fragmentOnClickSkipAndroidViewView);
            this.mboundView5.setVisibility(fragmentSkipBtnVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, fragmentSkipBtnLabel);
        }
        if ((dirtyFlags & 0x620L) != 0) {

            // The progress bar is mboundView7; its visibility comes straight from the
            // ObservableInt value.
            this.mboundView7.setVisibility(viewModelProgressBarVisibilityGet);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        com.galvotor.viewmodels.UploadPhotoViewModel viewModel = mViewModel;



        // Reads mViewModel when the click happens, so the current view model receives done(); with
        // none set, the click does nothing.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {



            viewModel.done();
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.galvotor.fragments.UploadPhotoFragment value;
        public OnClickListenerImpl setValue(com.galvotor.fragments.UploadPhotoFragment value) {
            this.value = value;
            // Returning null for a null fragment lets the caller assign the result directly as the
            // view's listener.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onClickChoosePhoto(arg0);
        }
    }
    /**
     * Same pattern, but forwards clicks to the fragment's onClickSkip.
     */
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private com.galvotor.fragments.UploadPhotoFragment value;
        public OnClickListenerImpl1 setValue(com.galvotor.fragments.UploadPhotoFragment value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onClickSkip(arg0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
