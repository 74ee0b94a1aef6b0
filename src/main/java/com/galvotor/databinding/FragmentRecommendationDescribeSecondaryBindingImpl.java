/*
 * Keeps the fragment_recommendation_describe_secondary views matched to a theme, a fragment and a
 * view model. Every change is marked as a bit in mDirtyFlags, and executeBindings redoes only the
 * view writes those bits select. Setters and onFieldChange add bits under the object lock and
 * request a rebind. executeBindings swaps the bits for zero under the same lock, fetches only the
 * inputs that changed, and then updates the views. The six view-model observables are kept
 * registered in slots 0 to 5, so setting any of them triggers onFieldChange. Two listener classes
 * route clicks on the skip and next buttons to the fragment.
 */
package com.galvotor.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.galvotor.BR;
import com.galvotor.R;

/**
 * Binds theme, fragment and viewModel onto the fragment_recommendation_describe_secondary views, one dirty
 * flag per input as the flag mapping at the end lists.
 */
public class FragmentRecommendationDescribeSecondaryBindingImpl extends FragmentRecommendationDescribeSecondaryBinding  {

    /**
     * This layout has no includes, so mapBindings gets null for them.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Maps three id-only views to indexes 7, 8 and 9, after the bound views at 0 to 6. That
        // gives the 10 slots requested from mapBindings.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 7);
        sViewsWithIds.put(R.id.tag_list, 8);
        sViewsWithIds.put(R.id.bottom_toolbar, 9);
    }
    // views
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;
    /**
     * Image view filled by loadImage from the view model's icon URL, with the default conference
     * logo as fallback.
     */
    @NonNull
    private final android.widget.ImageView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    /**
     * This is the skip button, which is set up from the fragment. The next button is button2, slot
     * 5, kept in the base class.
     */
    @NonNull
    private final android.widget.Button mboundView4;
    /**
     * Its visibility is the int read from the view model's progressBarVisibility.
     */
    @NonNull
    private final android.widget.ProgressBar mboundView6;
    // listeners
    @Nullable
    private OnClickListenerImpl mFragmentOnClickSkipAndroidViewViewOnClickListener;
    /**
     * The first pass with a fragment creates each listener object, and later passes reuse it, only
     * repointing it through setValue.
     */
    @Nullable
    private OnClickListenerImpl1 mFragmentOnClickNextAndroidViewViewOnClickListener;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * mapBindings walks root into a 10-slot array that the private constructor then reads by
     * index.
     */
    public FragmentRecommendationDescribeSecondaryBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    /**
     * Each slot is cast to a fixed view type, so a mismatched layout throws ClassCastException
     * here.
     */
    private FragmentRecommendationDescribeSecondaryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 6 observed view-model fields, cases 0 to 5 of onFieldChange.
        super(bindingComponent, root, 6
            , (androidx.appcompat.widget.Toolbar) bindings[9]
            , (android.widget.Button) bindings[5]
            , (android.widget.ListView) bindings[8]
            , (androidx.appcompat.widget.Toolbar) bindings[7]
            );
        // Each view's tag is cleared once the reference to it is kept.
        this.button2.setTag(null);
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
        // Attaches this binding to the root view so it can be looked up from the view later.
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    /**
     * Sets the flags to exactly 0x200, the full-rebind bit, which every executeBindings mask
     * contains (0x280, 0x33f, 0x240, 0x320 and others), so the next pass writes every view. In the
     * constructor this also replaces the initial all-ones value.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x200L;
        }
        // Binding is deferred through requestRebind, so a run of changes can be applied in a
        // single pass.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any set bit means a pass is still pending. Reading under the lock matches how every
        // writer updates the flags.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Routes a variable id to the matching typed setter. An unknown id leaves everything unchanged
     * and returns false. A wrong value type for a known id fails at the cast with
     * ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.fragment == variableId) {
            setFragment((com.galvotor.fragments.RecommendationDescribeSecondaryFragment) variable);
        }
        else if (BR.theme == variableId) {
            setTheme((com.galvotor.ui.ThemeBinder) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((com.galvotor.viewmodels.RecommendationDescribeSecondaryViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Each setter stores its value, ORs in its bit (0x40 fragment, 0x80 theme, 0x100 viewModel),
     * notifies this binding's observers and requests a rebind. A null value makes the next pass
     * write defaults.
     */
    public void setFragment(@Nullable com.galvotor.fragments.RecommendationDescribeSecondaryFragment Fragment) {
        this.mFragment = Fragment;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.fragment);
        super.requestRebind();
    }
    public void setTheme(@Nullable com.galvotor.ui.ThemeBinder Theme) {
        this.mTheme = Theme;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(BR.theme);
        super.requestRebind();
    }
    /**
     * Because 0x100 is in all six view-model masks, a new view model causes every observable to be
     * fetched again and every slot's listener to move to the new observable.
     */
    public void setViewModel(@Nullable com.galvotor.viewmodels.RecommendationDescribeSecondaryViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    /**
     * Called when the observable in slot localFieldId reports a change, and returns whether a
     * rebind is needed. The slots must line up with updateRegistration in executeBindings. Slot
     * numbers beyond 5 return false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelConferenceIconUrl((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelTitleLabel((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelSubtitleLabel((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelNextBtnLabel((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeViewModelNextBtnVisibility((androidx.databinding.ObservableInt) object, fieldId);
            case 5 :
                return onChangeViewModelProgressBarVisibility((androidx.databinding.ObservableInt) object, fieldId);
        }
        return false;
    }
    /**
     * Bit 0x1 is set only when the change is reported under BR._all. Changes under any other
     * property id return false and leave the flags as they were.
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
    private boolean onChangeViewModelSubtitleLabel(androidx.databinding.ObservableField<java.lang.String> ViewModelSubtitleLabel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelNextBtnLabel(androidx.databinding.ObservableField<java.lang.String> ViewModelNextBtnLabel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * This uses the BR._all rule of the string observables, marking bit 0x10 for the next button's
     * visibility.
     */
    private boolean onChangeViewModelNextBtnVisibility(androidx.databinding.ObservableInt ViewModelNextBtnVisibility, int fieldId) {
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

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are taken and reset together under the lock. A change made while views are
        // being written leaves new bits behind for a later pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Each input is read once into a local. Locals whose branch is skipped stay 0 or null, and
        // they are only written to views under the mask that would have filled them.
        com.galvotor.fragments.RecommendationDescribeSecondaryFragment fragment = mFragment;
        com.galvotor.ui.ThemeBinder theme = mTheme;
        com.galvotor.viewmodels.RecommendationDescribeSecondaryViewModel viewModel = mViewModel;
        int fragmentSkipBtnVisibility = 0;
        java.lang.String fragmentSkipBtnLabel = null;
        OnClickListenerImpl fragmentOnClickSkipAndroidViewViewOnClickListener = null;
        OnClickListenerImpl1 fragmentOnClickNextAndroidViewViewOnClickListener = null;
        int themeGetAccentColor = 0;
        android.graphics.drawable.Drawable mboundView1AndroidDrawableDefaultConferenceLogo = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelConferenceIconUrl = null;
        java.lang.String viewModelConferenceIconUrlGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelTitleLabel = null;
        java.lang.String viewModelTitleLabelGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelSubtitleLabel = null;
        java.lang.String viewModelSubtitleLabelGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelNextBtnLabel = null;
        java.lang.String viewModelNextBtnLabelGet = null;
        androidx.databinding.ObservableInt viewModelNextBtnVisibility = null;
        int viewModelNextBtnVisibilityGet = 0;
        androidx.databinding.ObservableInt viewModelProgressBarVisibility = null;
        int viewModelProgressBarVisibilityGet = 0;

        // 0x280: theme or a full rebind. With no theme the accent color stays 0.
        if ((dirtyFlags & 0x280L) != 0) {

                if (theme != null) {
                    // read theme.accentColor
                    themeGetAccentColor = theme.getAccentColor();
                }
        }
        // 0x33f: any of the six observables, viewModel (0x100) or a full rebind.
        if ((dirtyFlags & 0x33fL) != 0) {

            // 0x301 combines conferenceIconUrl 0x1, viewModel 0x100 and full rebind 0x200.
            // Example: a change to only the title sets 0x2, which misses this mask, so the icon is
            // neither fetched nor reloaded.
            if ((dirtyFlags & 0x301L) != 0) {

                if (viewModel != null) {
                    // read viewModel.conferenceIconUrl
                    viewModelConferenceIconUrl = viewModel.getConferenceIconUrl();
                }
                // Passing null drops slot 0's listener. Passing a different observable moves the
                // listener there, so only the current view model is watched.
                updateRegistration(0, viewModelConferenceIconUrl);


                // A missing view model or observable leaves the URL null, and it is still handed
                // to loadImage.
                if (viewModelConferenceIconUrl != null) {
                    // read viewModel.conferenceIconUrl.get()
                    viewModelConferenceIconUrlGet = viewModelConferenceIconUrl.get();
                }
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
                    // read viewModel.subtitleLabel
                    viewModelSubtitleLabel = viewModel.getSubtitleLabel();
                }
                updateRegistration(2, viewModelSubtitleLabel);


                if (viewModelSubtitleLabel != null) {
                    // read viewModel.subtitleLabel.get()
                    viewModelSubtitleLabelGet = viewModelSubtitleLabel.get();
                }
            }

            if ((dirtyFlags & 0x308L) != 0) {

                if (viewModel != null) {
                    // read viewModel.nextBtnLabel
                    viewModelNextBtnLabel = viewModel.getNextBtnLabel();
                }
                updateRegistration(3, viewModelNextBtnLabel);


                if (viewModelNextBtnLabel != null) {
                    // read viewModel.nextBtnLabel.get()
                    viewModelNextBtnLabelGet = viewModelNextBtnLabel.get();
                }
            }

            // With a null view model or ObservableInt, the visibility stays 0, the value of
            // View.VISIBLE.
            if ((dirtyFlags & 0x310L) != 0) {

                if (viewModel != null) {
                    // read viewModel.nextBtnVisibility
                    viewModelNextBtnVisibility = viewModel.getNextBtnVisibility();
                }
                updateRegistration(4, viewModelNextBtnVisibility);


                if (viewModelNextBtnVisibility != null) {
                    // read viewModel.nextBtnVisibility.get()
                    viewModelNextBtnVisibilityGet = viewModelNextBtnVisibility.get();
                }
            }

            if ((dirtyFlags & 0x320L) != 0) {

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
        }
        // 0x240: fragment or a full rebind. Without a fragment both buttons lose their listeners.
        if ((dirtyFlags & 0x240L) != 0) {



                // The fragment is not null here, so setValue returns the reused listener object,
                // now pointing at this fragment.
                if (fragment != null) {
                    // read Fragment::skipBtnVisibility
                    fragmentSkipBtnVisibility = fragment.skipBtnVisibility();
                    // read Fragment::onClickSkip
                    fragmentOnClickSkipAndroidViewViewOnClickListener = (((mFragmentOnClickSkipAndroidViewViewOnClickListener == null) ? (mFragmentOnClickSkipAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mFragmentOnClickSkipAndroidViewViewOnClickListener).setValue(fragment));
                    // read Fragment::skipBtnLabel
                    fragmentSkipBtnLabel = fragment.skipBtnLabel();
                    // read Fragment::onClickNext
                    fragmentOnClickNextAndroidViewViewOnClickListener = (((mFragmentOnClickNextAndroidViewViewOnClickListener == null) ? (mFragmentOnClickNextAndroidViewViewOnClickListener = new OnClickListenerImpl1()) : mFragmentOnClickNextAndroidViewViewOnClickListener).setValue(fragment));
                }
        }
        // batch finished
        if ((dirtyFlags & 0x280L) != 0) {
            // api target 21

            this.button2.setBackgroundTintList(androidx.databinding.adapters.Converters.convertColorToColorStateList(themeGetAccentColor));
        }
        // Without a fragment, the skip button also ends with visibility 0 and null text.
        if ((dirtyFlags & 0x240L) != 0) {
            // api target 1

            this.button2.setOnClickListener(fragmentOnClickNextAndroidViewViewOnClickListener);
            this.mboundView4.setOnClickListener(fragmentOnClickSkipAndroidViewViewOnClickListener);
            this.mboundView4.setVisibility(fragmentSkipBtnVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, fragmentSkipBtnLabel);
        }
        // The next button takes its text and visibility from the view model, its listener from the
        // fragment and its tint from the theme, each under a separate mask.
        if ((dirtyFlags & 0x308L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.button2, viewModelNextBtnLabelGet);
        }
        if ((dirtyFlags & 0x310L) != 0) {
            // api target 1

            this.button2.setVisibility(viewModelNextBtnVisibilityGet);
        }
        // The default logo drawable is loaded again on each pass matching 0x301 and passed with
        // the URL to loadImage.
        if ((dirtyFlags & 0x301L) != 0) {
            // api target 1

            mboundView1AndroidDrawableDefaultConferenceLogo = androidx.appcompat.content.res.AppCompatResources.getDrawable(mboundView1.getContext(), R.drawable.default_conference_logo);
            com.galvotor.ui.BindingAdaptersKt.loadImage(this.mboundView1, viewModelConferenceIconUrlGet, mboundView1AndroidDrawableDefaultConferenceLogo);
        }
        if ((dirtyFlags & 0x302L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, viewModelTitleLabelGet);
        }
        if ((dirtyFlags & 0x304L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, viewModelSubtitleLabelGet);
        }
        // The int from progressBarVisibility goes straight to setVisibility. Without a view model
        // it is 0, View.VISIBLE.
        if ((dirtyFlags & 0x320L) != 0) {
            // api target 1

            this.mboundView6.setVisibility(viewModelProgressBarVisibilityGet);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * The fragment that skip clicks go to.
         */
        private com.galvotor.fragments.RecommendationDescribeSecondaryFragment value;
        /**
         * A null fragment gives a null result, which setOnClickListener accepts to remove the
         * listener.
         */
        public OnClickListenerImpl setValue(com.galvotor.fragments.RecommendationDescribeSecondaryFragment value) {
            this.value = value;
            return value == null ? null : this;
        }
        /**
         * value is dereferenced without a check. executeBindings attaches this listener only after
         * setValue with a fragment that is not null.
         */
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onClickSkip(arg0); 
        }
    }
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private com.galvotor.fragments.RecommendationDescribeSecondaryFragment value;
        /**
         * Same rule as the skip listener, for the next button.
         */
        public OnClickListenerImpl1 setValue(com.galvotor.fragments.RecommendationDescribeSecondaryFragment value) {
            this.value = value;
            return value == null ? null : this;
        }
        /**
         * Passes the clicked view on to the stored fragment's onClickNext.
         */
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onClickNext(arg0); 
        }
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.conferenceIconUrl
        flag 1 (0x2L): viewModel.titleLabel
        flag 2 (0x4L): viewModel.subtitleLabel
        flag 3 (0x8L): viewModel.nextBtnLabel
        flag 4 (0x10L): viewModel.nextBtnVisibility
        flag 5 (0x20L): viewModel.progressBarVisibility
        flag 6 (0x40L): fragment
        flag 7 (0x80L): theme
        flag 8 (0x100L): viewModel
        flag 9 (0x200L): null
    flag mapping end*/
}
