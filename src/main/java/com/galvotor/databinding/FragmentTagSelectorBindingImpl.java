/*
 * Binds the tag-selector screen's views to three variables and keeps them in step with six
 * observable fields of the view model. The variables are a TagSelectorFragment, a
 * TagSelectorViewModel and a ThemeBinder. The setters and the change callbacks only OR bits into
 * mDirtyFlags under this object's lock and then ask for a rebind. executeBindings later takes and
 * clears those bits, reads the values each set bit needs, and writes only the views whose masks
 * match. The constructor finds the views once and ends with invalidateAll, so the first pass
 * writes every view. Clicks go through two reused listener objects that forward to the fragment's
 * onClickDone and onClickSkip.
 */
package com.galvotor.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;

import com.galvotor.BR;
import com.galvotor.R;

public class FragmentTagSelectorBindingImpl extends FragmentTagSelectorBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps views that are found by id to their slots in the array that mapBindings fills: the
     * toolbar goes to slot 7 and the bottom toolbar to slot 8, after the bound views in slots 0 to
     * 6.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 7);
        sViewsWithIds.put(R.id.bottom_toolbar, 8);
    }
    // views
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;
    /**
     * Bound views by slot: 1 shows the conference icon, 2 the title, 3 the subtitle, 4 is the skip
     * button and 6 the progress bar. The done button, button2, is slot 5 and is held by the
     * superclass.
     */
    @NonNull
    private final android.widget.ImageView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.Button mboundView4;
    @NonNull
    private final android.widget.ProgressBar mboundView6;
    // listeners
    private OnClickListenerImpl mFragmentOnClickDoneAndroidViewViewOnClickListener;
    /**
     * Both listeners are created lazily in executeBindings and then reused, so later passes only
     * swap the fragment they forward to.
     */
    private OnClickListenerImpl1 mFragmentOnClickSkipAndroidViewViewOnClickListener;

    /**
     * mapBindings walks the root view and fills a 9-slot array, indexes 0 to 8, which the private
     * constructor unpacks by slot.
     */
    public FragmentTagSelectorBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private FragmentTagSelectorBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 6 as the local field count, one for each observable slot 0 to 5 that
        // onFieldChange handles. It also passes slots 8, 5 and 7 as the bottom toolbar, button2
        // and the toolbar.
        super(bindingComponent, root, 6
            , (androidx.appcompat.widget.Toolbar) bindings[8]
            , (android.widget.Button) bindings[5]
            , (androidx.appcompat.widget.Toolbar) bindings[7]
            );
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.Button) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView6 = (android.widget.ProgressBar) bindings[6];
        this.mboundView6.setTag(null);
        this.button2.setTag(null);
        // invalidateAll must come after every view field is assigned, because the pass it requests
        // writes to all of them.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs the value 0x200 (flag 9, which belongs to no variable).
                // Every mask in executeBindings includes 0x200, so this one bit refreshes every
                // view.
                mDirtyFlags = 0x200L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including one set by a setter or a field change that has not been bound
            // yet, counts as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.fragment == variableId) {
            setFragment((com.galvotor.fragments.TagSelectorFragment) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((com.galvotor.viewmodels.TagSelectorViewModel) variable);
        }
        else if (BR.theme == variableId) {
            setTheme((com.galvotor.ui.ThemeBinder) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setFragment(@Nullable com.galvotor.fragments.TagSelectorFragment Fragment) {
        this.mFragment = Fragment;
        synchronized(this) {
            // Bit 0x40 is caught only by the 0x240 mask, so setting the fragment refreshes the
            // skip button and both click listeners but no view-model view.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.fragment);
        super.requestRebind();
    }
    public void setViewModel(@Nullable com.galvotor.viewmodels.TagSelectorViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x100 is part of every view-model mask (0x301 to 0x320). Swapping the view model
            // therefore re-reads and re-registers all six observable fields.
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }
    public void setTheme(@Nullable com.galvotor.ui.ThemeBinder Theme) {
        this.mTheme = Theme;
        synchronized(this) {
            // Bit 0x80 is caught only by the 0x280 mask, which tints button2 and nothing else.
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(BR.theme);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration in executeBindings: 0 icon URL, 1
        // title, 2 done label, 3 progress visibility, 4 done visibility, 5 subtitle. Returning
        // false means no rebind is needed.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelConferenceIconUrl((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelTitleLabel((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelDoneBtnLabel((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelProgressBarVisibility((androidx.databinding.ObservableInt) object, fieldId);
            case 4 :
                return onChangeViewModelDoneBtnVisibility((androidx.databinding.ObservableInt) object, fieldId);
            case 5 :
                return onChangeViewModelSubtitleLabel((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelConferenceIconUrl(androidx.databinding.ObservableField<java.lang.String> ViewModelConferenceIconUrl, int fieldId) {
        // Reacts only to BR._all, which signals a whole-value change. Returning true tells the
        // base class to schedule a rebind. The bits 0x1 to 0x20 match slots 0 to 5.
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
    private boolean onChangeViewModelDoneBtnLabel(androidx.databinding.ObservableField<java.lang.String> ViewModelDoneBtnLabel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slots 3 and 4 hold ObservableInt visibility values, unlike the String label slots, so their
     * casts in onFieldChange differ.
     */
    private boolean onChangeViewModelProgressBarVisibility(androidx.databinding.ObservableInt ViewModelProgressBarVisibility, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelDoneBtnVisibility(androidx.databinding.ObservableInt ViewModelDoneBtnVisibility, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSubtitleLabel(androidx.databinding.ObservableField<java.lang.String> ViewModelSubtitleLabel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the flags under the lock. A change that arrives during this pass sets
        // new bits and triggers another pass instead of being wiped out.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults are written when a variable is null. With a null view model, for example,
        // the labels get null and both visibility values get 0, which is View.VISIBLE.
        int fragmentSkipBtnVisibility = 0;
        androidx.databinding.ObservableInt viewModelProgressBarVisibility = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelConferenceIconUrl = null;
        com.galvotor.fragments.TagSelectorFragment fragment = mFragment;
        java.lang.String fragmentSkipBtnLabel = null;
        android.view.View.OnClickListener fragmentOnClickSkipAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener fragmentOnClickDoneAndroidViewViewOnClickListener = null;
        java.lang.String viewModelDoneBtnLabelGet = null;
        android.graphics.drawable.Drawable mboundView1AndroidDrawableDefaultConferenceLogoMboundView1 = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelTitleLabel = null;
        int viewModelProgressBarVisibilityGet = 0;
        int viewModelDoneBtnVisibilityGet = 0;
        androidx.databinding.ObservableInt viewModelDoneBtnVisibility = null;
        java.lang.String viewModelTitleLabelGet = null;
        com.galvotor.viewmodels.TagSelectorViewModel viewModel = mViewModel;
        java.lang.String viewModelConferenceIconUrlGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelSubtitleLabel = null;
        com.galvotor.ui.ThemeBinder theme = mTheme;
        int themeAccentColor = 0;
        androidx.databinding.ObservableField<java.lang.String> viewModelDoneBtnLabel = null;
        java.lang.String viewModelSubtitleLabelGet = null;

        // Runs when the fragment was set or everything was invalidated. After setFragment(null)
        // (flags 0x40) the fragment stays null, both listener locals stay null, and the write
        // block at 0x240 clears the click listeners.
        if ((dirtyFlags & 0x240L) != 0) {

            if (fragment != null) {
                // read fragment.skipBtnVisibility()
                fragmentSkipBtnVisibility = fragment.skipBtnVisibility();
                // read fragment.skipBtnLabel()
                fragmentSkipBtnLabel = fragment.skipBtnLabel();


                // read (fragment)::onClickSkip
                if (fragment != null) {
                    // The listener object is made once and reused. setValue returns it only for a
                    // non-null fragment.
                    if (mFragmentOnClickSkipAndroidViewViewOnClickListener == null) {
                        mFragmentOnClickSkipAndroidViewViewOnClickListener = new OnClickListenerImpl1();
                    }
                    fragmentOnClickSkipAndroidViewViewOnClickListener = mFragmentOnClickSkipAndroidViewViewOnClickListener.setValue(fragment);
                }
                // read (fragment)::onClickDone
                if (fragment != null) {
                    if (mFragmentOnClickDoneAndroidViewViewOnClickListener == null) {
                        mFragmentOnClickDoneAndroidViewViewOnClickListener = new OnClickListenerImpl();
                    }
                    fragmentOnClickDoneAndroidViewViewOnClickListener = mFragmentOnClickDoneAndroidViewViewOnClickListener.setValue(fragment);
                }
            }
        }
        // Example: when only the icon URL notifies (flags 0x1), 0x1 & 0x301 is non-zero, so this
        // read block and the loadImage write run, and no other view is touched.
        if ((dirtyFlags & 0x301L) != 0) {

                if (viewModel != null) {
                    // read viewModel.conferenceIconUrl
                    viewModelConferenceIconUrl = viewModel.getConferenceIconUrl();
                }
                // Moves the slot 0 observer to the current field object, or to none when it is
                // null. This must happen before the read so that later changes to this field reach
                // onFieldChange case 0.
                updateRegistration(0, viewModelConferenceIconUrl);


                if (viewModelConferenceIconUrl != null) {
                    // read viewModel.conferenceIconUrl.get()
                    viewModelConferenceIconUrlGet = viewModelConferenceIconUrl.get();
                }

                // The fallback drawable is resolved on each pass that reloads the icon and is
                // handed to loadImage together with the URL.
                mboundView1AndroidDrawableDefaultConferenceLogoMboundView1 = AppCompatResources.getDrawable(mboundView1.getContext(), R.drawable.default_conference_logo);
        }
        if ((dirtyFlags & 0x302L) != 0) {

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
        if ((dirtyFlags & 0x304L) != 0) {

                if (viewModel != null) {
                    // read viewModel.doneBtnLabel
                    viewModelDoneBtnLabel = viewModel.getDoneBtnLabel();
                }
                updateRegistration(2, viewModelDoneBtnLabel);


                if (viewModelDoneBtnLabel != null) {
                    // read viewModel.doneBtnLabel.get()
                    viewModelDoneBtnLabelGet = viewModelDoneBtnLabel.get();
                }
        }
        if ((dirtyFlags & 0x308L) != 0) {

                if (viewModel != null) {
                    // read viewModel.progressBarVisibility
                    viewModelProgressBarVisibility = viewModel.getProgressBarVisibility();
                }
                updateRegistration(3, viewModelProgressBarVisibility);


                if (viewModelProgressBarVisibility != null) {
                    // read viewModel.progressBarVisibility.get()
                    viewModelProgressBarVisibilityGet = viewModelProgressBarVisibility.get();
                }
        }
        if ((dirtyFlags & 0x310L) != 0) {

                if (viewModel != null) {
                    // read viewModel.doneBtnVisibility
                    viewModelDoneBtnVisibility = viewModel.getDoneBtnVisibility();
                }
                updateRegistration(4, viewModelDoneBtnVisibility);


                if (viewModelDoneBtnVisibility != null) {
                    // read viewModel.doneBtnVisibility.get()
                    viewModelDoneBtnVisibilityGet = viewModelDoneBtnVisibility.get();
                }
        }
        if ((dirtyFlags & 0x320L) != 0) {

                if (viewModel != null) {
                    // read viewModel.subtitleLabel
                    viewModelSubtitleLabel = viewModel.getSubtitleLabel();
                }
                updateRegistration(5, viewModelSubtitleLabel);


                if (viewModelSubtitleLabel != null) {
                    // read viewModel.subtitleLabel.get()
                    viewModelSubtitleLabelGet = viewModelSubtitleLabel.get();
                }
        }
        // theme.getAccentColor is read only for the theme bit or a full invalidate. A null theme
        // leaves the color at 0.
        if ((dirtyFlags & 0x280L) != 0) {

                if (theme != null) {
                    // read theme.accentColor
                    themeAccentColor = theme.getAccentColor();
                }
        }
        if ((dirtyFlags & 0x280L) != 0) {

            // View.setBackgroundTintList needs API 21, so on older devices the accent color is not
            // applied.
            if (getBuildSdkInt() >= 21) {
                button2.setBackgroundTintList(androidx.databinding.adapters.Converters.convertColorToColorStateList(themeAccentColor));
            }
        }
        // Writes use the same masks as the reads above, so each view is written only with a value
        // read in this same pass.
        if ((dirtyFlags & 0x304L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.button2, viewModelDoneBtnLabelGet);
        }
        if ((dirtyFlags & 0x320L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, viewModelSubtitleLabelGet);
        }
        if ((dirtyFlags & 0x301L) != 0) {

            com.galvotor.ui.BindingAdaptersKt.loadImage(this.mboundView1, viewModelConferenceIconUrlGet, mboundView1AndroidDrawableDefaultConferenceLogoMboundView1);
        }
        if ((dirtyFlags & 0x302L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, viewModelTitleLabelGet);
        }
        if ((dirtyFlags & 0x310L) != 0) {

            this.button2.setVisibility(viewModelDoneBtnVisibilityGet);
        }
        if ((dirtyFlags & 0x240L) != 0) {

            // The done button, the skip button's listener, its label and its visibility all hang
            // on the fragment bit. A fragment change refreshes them together.
            this.button2.setOnClickListener(fragmentOnClickDoneAndroidViewViewOnClickListener);
            this.mboundView4.setOnClickListener(fragmentOnClickSkipAndroidViewViewOnClickListener);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, fragmentSkipBtnLabel);
            this.mboundView4.setVisibility(fragmentSkipBtnVisibility);
        }
        if ((dirtyFlags & 0x308L) != 0) {

            // Reads 0 when the view model or its field is null, which leaves the progress bar
            // visible.
            this.mboundView6.setVisibility(viewModelProgressBarVisibilityGet);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * The fragment that clicks go to. setValue replaces it on each pass that carries the
         * fragment bit.
         */
        private com.galvotor.fragments.TagSelectorFragment value;
        public OnClickListenerImpl setValue(com.galvotor.fragments.TagSelectorFragment value) {
            this.value = value;
            // Returning null for a null fragment makes the caller set a null listener on the
            // button instead of one that forwards to nothing.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the clicked view to the fragment's onClickDone. This listener is attached
            // to button2.
            value.onClickDone(arg0);
        }
    }
    /**
     * Same pattern as OnClickListenerImpl, but forwards to onClickSkip and is attached to the skip
     * button in slot 4.
     */
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private com.galvotor.fragments.TagSelectorFragment value;
        public OnClickListenerImpl1 setValue(com.galvotor.fragments.TagSelectorFragment value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            value.onClickSkip(arg0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.conferenceIconUrl
        flag 1 (0x2L): viewModel.titleLabel
        flag 2 (0x4L): viewModel.doneBtnLabel
        flag 3 (0x8L): viewModel.progressBarVisibility
        flag 4 (0x10L): viewModel.doneBtnVisibility
        flag 5 (0x20L): viewModel.subtitleLabel
        flag 6 (0x40L): fragment
        flag 7 (0x80L): theme
        flag 8 (0x100L): viewModel
        flag 9 (0x200L): null
    flag mapping end*/
}
