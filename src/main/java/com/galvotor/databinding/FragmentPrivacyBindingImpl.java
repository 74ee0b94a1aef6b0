/*
 * Concrete binding for the privacy screen that keeps a 64-bit dirty mask, where each bit marks one
 * input as changed. executeBindings reads that mask, recomputes only the values those bits affect
 * and writes them into the views. Setters and observable-change callbacks set bits and request a
 * rebind, and four observable fields of the view model are watched in listener slots 0 to 3.
 * Clicks on button2 go through a single callback that calls the view model's done, while the skip
 * button's listener forwards to the current fragment. The bit-to-input mapping is listed in the
 * comment at the end of the class.
 */
package com.galvotor.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.galvotor.BR;
import com.galvotor.R;

public class FragmentPrivacyBindingImpl extends FragmentPrivacyBinding implements com.galvotor.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Views that have layout ids but no bound expressions are found by id and placed at
        // indices 5 to 8 of the bindings array; indices 0 to 4 hold the views that receive bound
        // values.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 5);
        sViewsWithIds.put(R.id.privacy_webview, 6);
        sViewsWithIds.put(R.id.privacy_webview_progress, 7);
        sViewsWithIds.put(R.id.bottom_toolbar, 8);
    }
    // views
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView1;
    @NonNull
    private final android.widget.Button mboundView2;
    @NonNull
    private final android.widget.ProgressBar mboundView4;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    @Nullable
    private OnClickListenerImpl mFragmentOnClickSkipAndroidViewViewOnClickListener;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public FragmentPrivacyBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a nine-slot array, indices 0 to 8, from the inflated root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private FragmentPrivacyBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Four local field slots back the four watched observables; each cast must match the view
        // type stored at that index in the layout.
        super(bindingComponent, root, 4
            , (androidx.appcompat.widget.Toolbar) bindings[8]
            , (android.widget.Button) bindings[3]
            , (android.webkit.WebView) bindings[6]
            , (android.widget.ProgressBar) bindings[7]
            , (androidx.appcompat.widget.Toolbar) bindings[5]
            );
        // The tags only serve to locate views while the array is filled, so each is cleared once
        // its view is stored.
        this.button2.setTag(null);
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.Button) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView4 = (android.widget.ProgressBar) bindings[4];
        this.mboundView4.setTag(null);
        setRootTag(root);
        // listeners
        mCallback2 = new com.galvotor.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 7 is set, yet every mask tested in executeBindings includes 0x80, so a
                // single pass refreshes every view; for example 0x80 & 0xa0 is non-zero, so the
                // theme branch runs.
                mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // A non-zero mask means at least one input changed since the last executeBindings
            // cleared it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Dispatches by BR id; an id this layout does not declare returns false and leaves every
        // variable unchanged.
        boolean variableSet = true;
        if (BR.fragment == variableId) {
            setFragment((com.galvotor.fragments.PrivacyFragment) variable);
        }
        else if (BR.theme == variableId) {
            setTheme((com.galvotor.ui.ThemeBinder) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((com.galvotor.viewmodels.PrivacyViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setFragment(@Nullable com.galvotor.fragments.PrivacyFragment Fragment) {
        this.mFragment = Fragment;
        synchronized(this) {
            // Bit 4 (0x10) appears only in mask 0x90, so a new fragment reruns just the
            // skip-button work on the next pass.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.fragment);
        super.requestRebind();
    }
    public void setTheme(@Nullable com.galvotor.ui.ThemeBinder Theme) {
        this.mTheme = Theme;
        synchronized(this) {
            // Bit 5 (0x20) appears only in mask 0xa0, so changing the theme re-tints button2
            // without re-reading the view model.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.theme);
        super.requestRebind();
    }
    public void setViewModel(@Nullable com.galvotor.viewmodels.PrivacyViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 6 (0x40) is part of 0xcf, 0xc1, 0xc2, 0xc4 and 0xc8, so a new view model
            // re-reads all four observables and moves their listener registrations.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateRegistration: 0 icon URL, 1 progress bar
        // visibility, 2 done-button visibility and 3 done-button label; an unknown slot returns
        // false and marks nothing.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelConferenceIconUrl((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelProgressBarVisibility((androidx.databinding.ObservableInt) object, fieldId);
            case 2 :
                return onChangeViewModelDoneBtnVisibility((androidx.databinding.ObservableInt) object, fieldId);
            case 3 :
                return onChangeViewModelDoneBtnLabel((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelConferenceIconUrl(androidx.databinding.ObservableField<java.lang.String> ViewModelConferenceIconUrl, int fieldId) {
        // Only a whole-value notification (BR._all) sets bit 0; any other field id returns false,
        // so no rebind follows.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelProgressBarVisibility(androidx.databinding.ObservableInt ViewModelProgressBarVisibility, int fieldId) {
        // Same rule for slot 1; a qualifying change sets bit 2 of the mapping (0x2), which selects
        // the 0xc2 branches.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelDoneBtnVisibility(androidx.databinding.ObservableInt ViewModelDoneBtnVisibility, int fieldId) {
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

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The mask is copied and cleared in one locked step, so a change that arrives while
            // views are being written sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults apply when a source object is null: 0 for the ints, which setVisibility
        // treats as View.VISIBLE, and null for the strings and listener.
        int fragmentSkipBtnVisibility = 0;
        int viewModelProgressBarVisibilityInt = 0;
        int viewModelDoneBtnVisibilityJavaLangObjectNullDoneBtnVisibillity = 0;
        android.graphics.drawable.Drawable viewModelDoneBtnVisibilityJavaLangObjectNullViewViewGetContextAndroidxAppcompatContentResResourcesGetDrawableMboundView1AndroidStringDefaultConferenceLogo = null;
        com.galvotor.fragments.PrivacyFragment fragment = mFragment;
        com.galvotor.ui.ThemeBinder theme = mTheme;
        java.lang.String viewModelConferenceIconUrlGet = null;
        androidx.databinding.ObservableInt viewModelProgressBarVisibility = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelDoneBtnLabel = null;
        OnClickListenerImpl fragmentOnClickSkipAndroidViewViewOnClickListener = null;
        java.lang.String fragmentSkipBtnLabel = null;
        int themeGetAccentColor = 0;
        java.lang.String viewModelDoneBtnLabelGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelConferenceIconUrl = null;
        com.galvotor.viewmodels.PrivacyViewModel viewModel = mViewModel;
        androidx.databinding.ObservableInt viewModelDoneBtnVisibility = null;

        // 0xa0 is bit 7 or bit 5; with a null theme the accent color stays 0.
        if ((dirtyFlags & 0xa0L) != 0) {

                if (theme != null) {
                    // read theme.accentColor
                    themeGetAccentColor = theme.getAccentColor();
                }
        }
        // 0xcf covers bits 0 to 3, bit 6 and bit 7; the four locals are reset so that a null view
        // model hands null to updateRegistration.
        if ((dirtyFlags & 0xcfL) != 0) {
                viewModelConferenceIconUrl = null;
                viewModelProgressBarVisibility = null;
                viewModelDoneBtnVisibility = null;
                viewModelDoneBtnLabel = null;

            if ((dirtyFlags & 0xc1L) != 0) {

                if (viewModel != null) {
                    // read viewModel.conferenceIconUrl
                    viewModelConferenceIconUrl = viewModel.getConferenceIconUrl();
                }
                // Registering slot 0 attaches a listener to the current observable and drops the
                // one held for a previous observable, even when the new value is null.
                updateRegistration(0, viewModelConferenceIconUrl);


                if (viewModelConferenceIconUrl != null) {
                    // read viewModel.conferenceIconUrl.get()
                    viewModelConferenceIconUrlGet = viewModelConferenceIconUrl.get();
                }
            }
            // Example: after setViewModel the mask is 0x40, and 0x40 & 0xc2 = 0x40, so progress
            // visibility is read again.
            if ((dirtyFlags & 0xc2L) != 0) {

                if (viewModel != null) {
                    // read viewModel.progressBarVisibility
                    viewModelProgressBarVisibility = viewModel.getProgressBarVisibility();
                }
                updateRegistration(1, viewModelProgressBarVisibility);


                if (viewModelProgressBarVisibility != null) {
                    // read viewModel.progressBarVisibility.get()
                    viewModelProgressBarVisibilityInt = viewModelProgressBarVisibility.get();
                }
            }
            if ((dirtyFlags & 0xc4L) != 0) {

                if (viewModel != null) {
                    // read viewModel.doneBtnVisibility
                    viewModelDoneBtnVisibility = viewModel.getDoneBtnVisibility();
                }
                updateRegistration(2, viewModelDoneBtnVisibility);


                if (viewModelDoneBtnVisibility != null) {
                    // read viewModel.doneBtnVisibility.get()
                    viewModelDoneBtnVisibilityJavaLangObjectNullDoneBtnVisibillity = viewModelDoneBtnVisibility.get();
                }
            }
            if ((dirtyFlags & 0xc8L) != 0) {

                if (viewModel != null) {
                    // read viewModel.doneBtnLabel
                    viewModelDoneBtnLabel = viewModel.getDoneBtnLabel();
                }
                updateRegistration(3, viewModelDoneBtnLabel);


                if (viewModelDoneBtnLabel != null) {
                    // read viewModel.doneBtnLabel.get()
                    viewModelDoneBtnLabelGet = viewModelDoneBtnLabel.get();
                }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x90L) != 0) {



                // 0x90 covers bit 4 and bit 7. The listener object is created lazily once and
                // pointed at the current fragment on each pass; with a null fragment all three
                // values keep their defaults, so the skip button is visible, unlabeled and has no
                // listener.
                if (fragment != null) {
                    // read Fragment::skipBtnVisibility
                    fragmentSkipBtnVisibility = fragment.skipBtnVisibility();
                    // read Fragment::onClickSkip
                    fragmentOnClickSkipAndroidViewViewOnClickListener = (((mFragmentOnClickSkipAndroidViewViewOnClickListener == null) ? (mFragmentOnClickSkipAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mFragmentOnClickSkipAndroidViewViewOnClickListener).setValue(fragment));
                    // read Fragment::skipBtnLabel
                    fragmentSkipBtnLabel = fragment.skipBtnLabel();
                }
        }
        if ((dirtyFlags & 0xa0L) != 0) {



                // Background tint lists need API 21, so on older builds the accent color is
                // computed but never applied.
                if (getBuildSdkInt() >= 21) {

                    // api target 21

                    this.button2.setBackgroundTintList(androidx.databinding.adapters.Converters.convertColorToColorStateList(themeGetAccentColor));
                }
        }
        if ((dirtyFlags & 0xc4L) != 0) {
            // api target 1

            this.button2.setVisibility(viewModelDoneBtnVisibilityJavaLangObjectNullDoneBtnVisibillity);
        }
        // The done listener is installed only on a full pass; it reads mViewModel at click time,
        // so it never needs replacing.
        if ((dirtyFlags & 0x80L) != 0) {
            // api target 1

            this.button2.setOnClickListener(mCallback2);
        }
        if ((dirtyFlags & 0xc8L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.button2, viewModelDoneBtnLabelGet);
        }
        // The default conference logo is loaded from mboundView1's context and passed to loadImage
        // together with the URL, which is null when the view model or its field is null.
        if ((dirtyFlags & 0xc1L) != 0) {
            // api target 1

            viewModelDoneBtnVisibilityJavaLangObjectNullViewViewGetContextAndroidxAppcompatContentResResourcesGetDrawableMboundView1AndroidStringDefaultConferenceLogo = androidx.appcompat.content.res.AppCompatResources.getDrawable(mboundView1.getContext(), R.drawable.default_conference_logo);
            com.galvotor.ui.BindingAdaptersKt.loadImage(this.mboundView1, viewModelConferenceIconUrlGet, viewModelDoneBtnVisibilityJavaLangObjectNullViewViewGetContextAndroidxAppcompatContentResResourcesGetDrawableMboundView1AndroidStringDefaultConferenceLogo);
        }
        if ((dirtyFlags & 0x90L) != 0) {
            // api target 1

            this.mboundView2.setOnClickListener(fragmentOnClickSkipAndroidViewViewOnClickListener);
            this.mboundView2.setVisibility(fragmentSkipBtnVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, fragmentSkipBtnLabel);
        }
        // The value goes in as read; with no view model it stays 0, so the progress bar is shown.
        if ((dirtyFlags & 0xc2L) != 0) {
            // api target 1

            this.mboundView4.setVisibility(viewModelProgressBarVisibilityInt);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        com.galvotor.viewmodels.PrivacyViewModel viewModel = mViewModel;


        // A click while no view model is set does nothing; sourceId is not checked because 1 is
        // the only callback id in this class.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {



            viewModel.done();
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * Holds the fragment from the latest binding pass; one instance is reused across passes.
         */
        private com.galvotor.fragments.PrivacyFragment value;
        public OnClickListenerImpl setValue(com.galvotor.fragments.PrivacyFragment value) {
            this.value = value;
            // Returning null for a null fragment makes the caller install no listener, so onClick
            // only runs while a fragment is set.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onClickSkip(arg0); 
        }
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.conferenceIconUrl
        flag 1 (0x2L): viewModel.progressBarVisibility
        flag 2 (0x4L): viewModel.doneBtnVisibility
        flag 3 (0x8L): viewModel.doneBtnLabel
        flag 4 (0x10L): fragment
        flag 5 (0x20L): theme
        flag 6 (0x40L): viewModel
        flag 7 (0x80L): null
    flag mapping end*/
}
