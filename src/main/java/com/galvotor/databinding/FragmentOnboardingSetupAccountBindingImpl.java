/*
 * Keeps the views of an onboarding account-setup screen in step with a view model and a theme
 * object through Android data binding. The two variable setters and the change callbacks of twenty
 * observable view-model fields each OR a bit into the shared mDirtyFlags mask and ask for a
 * rebind. executeBindings then takes and clears that mask under the object lock, re-reads only the
 * values whose bits are set, re-registers the observables it read, and pushes the values into the
 * views. Four click listeners call back through _internalCallbackOnClick to the view model. Two
 * inverse listeners copy the checked state of the email and SMS radio buttons back into the view
 * model. The constructor must end with invalidateAll so that the first pass sets every view and
 * installs those listeners.
 */
package com.galvotor.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.galvotor.BR;
import com.galvotor.R;

/**
 * Implements the callback listener interface so that each of the four OnClickListener objects
 * built in the constructor reports its numeric source id back to _internalCallbackOnClick on this
 * instance.
 */
public class FragmentOnboardingSetupAccountBindingImpl extends FragmentOnboardingSetupAccountBinding implements com.galvotor.generated.callback.OnClickListener.Listener {

    /**
     * The layout has no included layouts, so mapBindings receives null here.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps views that have an id but no binding expression to their slot in the bindings array, so
     * mapBindings still finds them.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The toolbar goes to slot 11 and the info icon to slot 12; both reach the base class
        // constructor, but executeBindings never updates either of them.
        sViewsWithIds.put(R.id.toolbar, 11);
        sViewsWithIds.put(R.id.info_icon, 12);
    }
    // views
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout rootLayout;
    // click callbacks
    @NonNull
    private final android.view.View.OnClickListener iKnowMyPasswordBtnListener;
    /**
     * Like the other three click fields, this one is built once with a fixed source id and
     * attached only on a pass that carries flag 23.
     */
    @NonNull
    private final android.view.View.OnClickListener resendLinkBtnListener;
    @NonNull
    private final android.view.View.OnClickListener iKnowMyPasswordLargeBtnListener;
    @NonNull
    private final android.view.View.OnClickListener sendLinkBtnListener;

    public FragmentOnboardingSetupAccountBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        // 13 is the size of the bindings array: slot 0 is the root layout, slots 1 to 10 are the
        // tagged bound views, and slots 11 and 12 are the id-only views from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private FragmentOnboardingSetupAccountBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        // 20 is the number of observable slots this binding can register, matching local field ids
        // 0 to 19 in onFieldChange and updateRegistration. Each cast takes a view from its slot in
        // the order the base constructor expects, so a layout change that renumbers slots must be
        // matched here.
        super(bindingComponent, root, 20
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.RadioButton) bindings[3]
            , (android.widget.TextView) bindings[10]
            , (android.widget.Button) bindings[7]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[9]
            , (android.widget.Button) bindings[6]
            , (android.widget.RadioButton) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (androidx.appcompat.widget.Toolbar) bindings[11]
            , (android.widget.TextView) bindings[5]
            );
        // Clearing each tag removes the marker that mapBindings used to locate the bound view,
        // which leaves the view's tag free again.
        this.bottomButtonsLayout.setTag(null);
        this.emailBtn.setTag(null);
        this.iKnowMyPasswordBtn.setTag(null);
        this.iKnowMyPasswordLargeBtn.setTag(null);
        // The root layout is held only by this subclass, read from slot 0, and gets no binding
        // updates of its own.
        this.rootLayout = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.resendLinkBtn.setTag(null);
        this.sendLinkBtn.setTag(null);
        this.smsBtn.setTag(null);
        this.subtitle.setTag(null);
        this.title.setTag(null);
        this.verifyWith.setTag(null);
        // Attaches this binding to the root view so the binding can be looked up again from that
        // view.
        setRootTag(root);
        // listeners
        iKnowMyPasswordBtnListener = new com.galvotor.generated.callback.OnClickListener(this, 4);
        // The second argument is the id _internalCallbackOnClick switches on: 1 is sendLinkBtn, 2
        // iKnowMyPasswordLargeBtn, 3 resendLinkBtn and 4 iKnowMyPasswordBtn, as assigned in these
        // four lines.
        resendLinkBtnListener = new com.galvotor.generated.callback.OnClickListener(this, 3);
        iKnowMyPasswordLargeBtnListener = new com.galvotor.generated.callback.OnClickListener(this, 2);
        sendLinkBtnListener = new com.galvotor.generated.callback.OnClickListener(this, 1);
        // Must run after every view and listener field is set. It overwrites the all-ones starting
        // value of mDirtyFlags with flag 23 alone, and that is enough for the first pass to read
        // everything and attach the click and checked-change listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is a plain assignment, not an OR: every mask tested in executeBindings
                // contains 0x800000, so this bit alone makes every block run. Any single-value
                // bits pending at this point are absorbed, because their blocks run anyway.
                mDirtyFlags = 0x800000L;
        }
        // Asks the base class to schedule an executeBindings pass; the views are not touched in
        // this call.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including one raised by an observable since the last pass, means some
            // view still shows an old value.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Accepts only the three variable ids this layout declares. A value of the wrong type for
        // one of those ids fails at the cast with a ClassCastException. Any other id returns
        // false, so the caller learns the variable does not belong to this layout.
        boolean variableSet = true;
        if (BR.fragment == variableId) {
            setFragment((com.galvotor.fragments.OnboardingSetupAccountFragment) variable);
        }
        else if (BR.themeSettings == variableId) {
            setThemeSettings((com.galvotor.api.dto.ThemeDTO.ThemeSettingsDTO) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((com.galvotor.viewmodels.OnboardingSetupAccountViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Only stores the fragment reference. Unlike the other two setters, it sets no dirty bit,
     * fires no property notification and requests no rebind.
     */
    public void setFragment(@Nullable com.galvotor.fragments.OnboardingSetupAccountFragment Fragment) {
        this.mFragment = Fragment;
    }
    public void setThemeSettings(@Nullable com.galvotor.api.dto.ThemeDTO.ThemeSettingsDTO ThemeSettings) {
        this.mThemeSettings = ThemeSettings;
        synchronized(this) {
            // Sets flag 21. In executeBindings only the 0xa00000 mask contains this bit, so a new
            // theme re-applies just the three primary-colour text colours. Example: 0x200000 &
            // 0xc00008 is 0, so the title stays untouched.
            mDirtyFlags |= 0x200000L;
        }
        // Lets observers of this binding object hear that the themeSettings variable changed,
        // separately from the view refresh.
        notifyPropertyChanged(BR.themeSettings);
        // Setting the bit alone does nothing visible; the rebind request is what leads to an
        // executeBindings pass.
        super.requestRebind();
    }
    public void setViewModel(@Nullable com.galvotor.viewmodels.OnboardingSetupAccountViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Sets flag 22, which every 0xc0xxxx mask contains, so a new view model re-reads and
            // re-registers all twenty observables. Example: 0x400000 & 0xc00001 = 0x400000, which
            // is non-zero, while 0x400000 & 0xa00000 = 0, so the theme block is skipped.
            mDirtyFlags |= 0x400000L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number given to updateRegistration. Slot n maps to flag 1 << n,
        // as listed in the flag mapping; for example, slot 13, sendLinkBtnEnabled, sets 0x2000.
        switch (localFieldId) {
            case 0 :
                // Each unchecked cast holds because executeBindings only ever registers an
                // ObservableField of String, or null, in slot 0; the same pairing of slot and type
                // applies to every case below.
                return onChangeViewModelVerifyWith((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelIKnowMyPasswordBtnVisibility((androidx.databinding.ObservableInt) object, fieldId);
            case 2 :
                return onChangeViewModelEmailBtnVisibility((androidx.databinding.ObservableInt) object, fieldId);
            case 3 :
                return onChangeViewModelTitle((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeViewModelIKnowMyPasswordLargeBtnLabel((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeViewModelSendLinkBtnTextColor((androidx.databinding.ObservableInt) object, fieldId);
            case 6 :
                return onChangeViewModelIKnowMyPasswordBtnLabel((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 7 :
                return onChangeViewModelResendLinkBtnLabel((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 8 :
                return onChangeViewModelSmsBtnVisibility((androidx.databinding.ObservableInt) object, fieldId);
            case 9 :
                return onChangeViewModelBottomButtonsLayoutVisibility((androidx.databinding.ObservableInt) object, fieldId);
            case 10 :
                return onChangeViewModelTitleVisibility((androidx.databinding.ObservableInt) object, fieldId);
            case 11 :
                return onChangeViewModelEmailBtnLabel((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 12 :
                return onChangeViewModelSmsBtnLabel((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 13 :
                return onChangeViewModelSendLinkBtnEnabled((androidx.databinding.ObservableBoolean) object, fieldId);
            case 14 :
                return onChangeViewModelResendLinkBtnVisibility((androidx.databinding.ObservableInt) object, fieldId);
            case 15 :
                return onChangeViewModelSendLinkBtnLabel((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 16 :
                return onChangeViewModelIKnowMyPasswordLargeBtnVisibility((androidx.databinding.ObservableInt) object, fieldId);
            case 17 :
                return onChangeViewModelSubtitle((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 18 :
                return onChangeViewModelEmailBtnCheckedState((androidx.databinding.ObservableBoolean) object, fieldId);
            case 19 :
                return onChangeViewModelSmsBtnCheckedState((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        // No slot outside 0 to 19 is ever registered. Returning false tells the base class that
        // nothing changed, so no rebind is requested.
        return false;
    }
    /**
     * Every onChange method below follows this pattern. Only a whole-object notification, BR._all,
     * marks the bit; observable fields send this field id from their set methods. Any other field
     * id is ignored and returns false.
     */
    private boolean onChangeViewModelVerifyWith(androidx.databinding.ObservableField<java.lang.String> ViewModelVerifyWith, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            // Returning true is what makes the base class request a rebind; the bit only records
            // which views the next pass must refresh.
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIKnowMyPasswordBtnVisibility(androidx.databinding.ObservableInt ViewModelIKnowMyPasswordBtnVisibility, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelEmailBtnVisibility(androidx.databinding.ObservableInt ViewModelEmailBtnVisibility, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTitle(androidx.databinding.ObservableField<java.lang.String> ViewModelTitle, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // Example: viewModel.title.set(...) sets 0x8. In the next pass 0x8 & 0xc00008
                    // is non-zero and no other mask matches, so only the title text is re-read and
                    // set.
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIKnowMyPasswordLargeBtnLabel(androidx.databinding.ObservableField<java.lang.String> ViewModelIKnowMyPasswordLargeBtnLabel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSendLinkBtnTextColor(androidx.databinding.ObservableInt ViewModelSendLinkBtnTextColor, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // The send-link text colour is an int colour taken from the view model. The
                    // other three buttons take their colour from the theme string instead.
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIKnowMyPasswordBtnLabel(androidx.databinding.ObservableField<java.lang.String> ViewModelIKnowMyPasswordBtnLabel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelResendLinkBtnLabel(androidx.databinding.ObservableField<java.lang.String> ViewModelResendLinkBtnLabel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSmsBtnVisibility(androidx.databinding.ObservableInt ViewModelSmsBtnVisibility, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelBottomButtonsLayoutVisibility(androidx.databinding.ObservableInt ViewModelBottomButtonsLayoutVisibility, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTitleVisibility(androidx.databinding.ObservableInt ViewModelTitleVisibility, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelEmailBtnLabel(androidx.databinding.ObservableField<java.lang.String> ViewModelEmailBtnLabel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSmsBtnLabel(androidx.databinding.ObservableField<java.lang.String> ViewModelSmsBtnLabel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSendLinkBtnEnabled(androidx.databinding.ObservableBoolean ViewModelSendLinkBtnEnabled, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // Bit 0x2000 drives only sendLinkBtn.setEnabled in the next pass.
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelResendLinkBtnVisibility(androidx.databinding.ObservableInt ViewModelResendLinkBtnVisibility, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSendLinkBtnLabel(androidx.databinding.ObservableField<java.lang.String> ViewModelSendLinkBtnLabel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIKnowMyPasswordLargeBtnVisibility(androidx.databinding.ObservableInt ViewModelIKnowMyPasswordLargeBtnVisibility, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSubtitle(androidx.databinding.ObservableField<java.lang.String> ViewModelSubtitle, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelEmailBtnCheckedState(androidx.databinding.ObservableBoolean ViewModelEmailBtnCheckedState, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // This bit is also raised by the email button's own inverse listener when it
                    // writes the checked state back, so the next pass re-applies that same checked
                    // value to the button.
                    mDirtyFlags |= 0x40000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSmsBtnCheckedState(androidx.databinding.ObservableBoolean ViewModelSmsBtnCheckedState, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // Mirrors slot 18 for the SMS button: the write-back from
                    // smsBtnandroidCheckedAttrChanged comes back here as bit 0x80000.
                    mDirtyFlags |= 0x80000L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The snapshot and clear happen together under the lock, so a bit that another thread sets
        // after the clear stays in mDirtyFlags for the next pass and is not lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Both variables are copied into locals once, so the whole pass works on one consistent
        // view model and theme even if a setter runs meanwhile.
        com.galvotor.api.dto.ThemeDTO.ThemeSettingsDTO themeSettings = mThemeSettings;
        com.galvotor.viewmodels.OnboardingSetupAccountViewModel viewModel = mViewModel;
        // These defaults are what the views receive when a block runs while its source is null. A
        // visibility int left at 0 equals View.VISIBLE, so with no view model the buttons and
        // layouts are shown, labels get null and radio buttons are unchecked.
        java.lang.String viewModelTitleGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelTitle = null;
        boolean viewModelEmailBtnCheckedStateGet = false;
        java.lang.String viewModelIKnowMyPasswordBtnLabelGet = null;
        java.lang.String themeSettingsBodyPrimaryColor = null;
        int viewModelResendLinkBtnVisibilityGet = 0;
        com.galvotor.api.dto.ThemeDTO.ThemeSettingsDTO.BodyDTO themeSettingsBody = null;
        java.lang.String viewModelIKnowMyPasswordLargeBtnLabelGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelVerifyWith = null;
        int viewModelIKnowMyPasswordBtnVisibilityGet = 0;
        int viewModelTitleVisibilityGet = 0;
        int viewModelSmsBtnVisibilityGet = 0;
        java.lang.String viewModelSmsBtnLabelGet = null;
        androidx.databinding.ObservableInt viewModelEmailBtnVisibility = null;
        int viewModelBottomButtonsLayoutVisibilityGet = 0;
        java.lang.String viewModelSubtitleGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelIKnowMyPasswordBtnLabel = null;
        androidx.databinding.ObservableBoolean viewModelSmsBtnCheckedState = null;
        boolean viewModelSmsBtnCheckedStateGet = false;
        java.lang.String viewModelSendLinkBtnLabelGet1 = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelResendLinkBtnLabel = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelSubtitle = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelIKnowMyPasswordLargeBtnLabel = null;
        java.lang.String viewModelVerifyWithGet = null;
        androidx.databinding.ObservableBoolean viewModelSendLinkBtnEnabled = null;
        androidx.databinding.ObservableInt viewModelResendLinkBtnVisibility = null;
        int viewModelIKnowMyPasswordLargeBtnVisibilityGet = 0;
        int viewModelSendLinkBtnTextColorGet = 0;
        androidx.databinding.ObservableField<java.lang.String> viewModelEmailBtnLabel = null;
        androidx.databinding.ObservableInt viewModelSmsBtnVisibility = null;
        androidx.databinding.ObservableInt viewModelIKnowMyPasswordBtnVisibility = null;
        java.lang.String viewModelEmailBtnLabelGet = null;
        androidx.databinding.ObservableInt viewModelIKnowMyPasswordLargeBtnVisibility = null;
        androidx.databinding.ObservableInt viewModelSendLinkBtnTextColor = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelSmsBtnLabel = null;
        androidx.databinding.ObservableBoolean viewModelEmailBtnCheckedState = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelSendLinkBtnLabel = null;
        int viewModelEmailBtnVisibilityGet = 0;
        androidx.databinding.ObservableInt viewModelTitleVisibility = null;
        boolean viewModelSendLinkBtnEnabledGet = false;
        java.lang.String viewModelResendLinkBtnLabelGet = null;
        androidx.databinding.ObservableInt viewModelBottomButtonsLayoutVisibility = null;

        // 0xa00000 is flag 23 (invalidateAll) or flag 21 (themeSettings); view-model bits never
        // trigger this block.
        if ((dirtyFlags & 0xa00000L) != 0) {

                // A null theme leaves the body null and therefore the colour null.
                if (themeSettings != null) {
                    // read themeSettings.body
                    themeSettingsBody = themeSettings.body;
                }


                // A null body also leaves primaryColor null, and that null is still passed to the
                // three colour setters below.
                if (themeSettingsBody != null) {
                    // read themeSettings.body.primaryColor
                    themeSettingsBodyPrimaryColor = themeSettingsBody.primaryColor;
                }
        }
        // 0xc00001 is flag 23, flag 22 or flag 0. Each block below uses the same three-part mask
        // with its own slot bit and has the same shape: fetch the observable, register it, read
        // its value.
        if ((dirtyFlags & 0xc00001L) != 0) {

                if (viewModel != null) {
                    // read viewModel.verifyWith
                    viewModelVerifyWith = viewModel.getVerifyWith();
                }
                // Registration runs even when the observable is null. Passing null drops the
                // listener from an observable left over from a previous view model, so that the
                // old model's changes no longer set bit 0.
                updateRegistration(0, viewModelVerifyWith);


                // The value read here may itself be null, and it then reaches setText as null.
                if (viewModelVerifyWith != null) {
                    // read viewModel.verifyWith.get()
                    viewModelVerifyWithGet = viewModelVerifyWith.get();
                }
        }
        // Visibility values come from the view model as plain ints, which setVisibility takes
        // directly.
        if ((dirtyFlags & 0xc00002L) != 0) {

                if (viewModel != null) {
                    // read viewModel.iKnowMyPasswordBtnVisibility
                    viewModelIKnowMyPasswordBtnVisibility = viewModel.getIKnowMyPasswordBtnVisibility();
                }
                updateRegistration(1, viewModelIKnowMyPasswordBtnVisibility);


                if (viewModelIKnowMyPasswordBtnVisibility != null) {
                    // read viewModel.iKnowMyPasswordBtnVisibility.get()
                    viewModelIKnowMyPasswordBtnVisibilityGet = viewModelIKnowMyPasswordBtnVisibility.get();
                }
        }
        if ((dirtyFlags & 0xc00004L) != 0) {

                if (viewModel != null) {
                    // read viewModel.emailBtnVisibility
                    viewModelEmailBtnVisibility = viewModel.getEmailBtnVisibility();
                }
                updateRegistration(2, viewModelEmailBtnVisibility);


                if (viewModelEmailBtnVisibility != null) {
                    // read viewModel.emailBtnVisibility.get()
                    viewModelEmailBtnVisibilityGet = viewModelEmailBtnVisibility.get();
                }
        }
        if ((dirtyFlags & 0xc00008L) != 0) {

                if (viewModel != null) {
                    // read viewModel.title
                    viewModelTitle = viewModel.getTitle();
                }
                updateRegistration(3, viewModelTitle);


                if (viewModelTitle != null) {
                    // read viewModel.title.get()
                    viewModelTitleGet = viewModelTitle.get();
                }
        }
        if ((dirtyFlags & 0xc00010L) != 0) {

                if (viewModel != null) {
                    // read viewModel.iKnowMyPasswordLargeBtnLabel
                    viewModelIKnowMyPasswordLargeBtnLabel = viewModel.getIKnowMyPasswordLargeBtnLabel();
                }
                updateRegistration(4, viewModelIKnowMyPasswordLargeBtnLabel);


                if (viewModelIKnowMyPasswordLargeBtnLabel != null) {
                    // read viewModel.iKnowMyPasswordLargeBtnLabel.get()
                    viewModelIKnowMyPasswordLargeBtnLabelGet = viewModelIKnowMyPasswordLargeBtnLabel.get();
                }
        }
        // Slot 5 is the only int colour read from the view model; it later goes straight to
        // setTextColor on sendLinkBtn.
        if ((dirtyFlags & 0xc00020L) != 0) {

                if (viewModel != null) {
                    // read viewModel.sendLinkBtnTextColor
                    viewModelSendLinkBtnTextColor = viewModel.getSendLinkBtnTextColor();
                }
                updateRegistration(5, viewModelSendLinkBtnTextColor);


                if (viewModelSendLinkBtnTextColor != null) {
                    // read viewModel.sendLinkBtnTextColor.get()
                    viewModelSendLinkBtnTextColorGet = viewModelSendLinkBtnTextColor.get();
                }
        }
        if ((dirtyFlags & 0xc00040L) != 0) {

                if (viewModel != null) {
                    // read viewModel.iKnowMyPasswordBtnLabel
                    viewModelIKnowMyPasswordBtnLabel = viewModel.getIKnowMyPasswordBtnLabel();
                }
                updateRegistration(6, viewModelIKnowMyPasswordBtnLabel);


                if (viewModelIKnowMyPasswordBtnLabel != null) {
                    // read viewModel.iKnowMyPasswordBtnLabel.get()
                    viewModelIKnowMyPasswordBtnLabelGet = viewModelIKnowMyPasswordBtnLabel.get();
                }
        }
        if ((dirtyFlags & 0xc00080L) != 0) {

                if (viewModel != null) {
                    // read viewModel.resendLinkBtnLabel
                    viewModelResendLinkBtnLabel = viewModel.getResendLinkBtnLabel();
                }
                updateRegistration(7, viewModelResendLinkBtnLabel);


                if (viewModelResendLinkBtnLabel != null) {
                    // read viewModel.resendLinkBtnLabel.get()
                    viewModelResendLinkBtnLabelGet = viewModelResendLinkBtnLabel.get();
                }
        }
        if ((dirtyFlags & 0xc00100L) != 0) {

                if (viewModel != null) {
                    // read viewModel.smsBtnVisibility
                    viewModelSmsBtnVisibility = viewModel.getSmsBtnVisibility();
                }
                updateRegistration(8, viewModelSmsBtnVisibility);


                if (viewModelSmsBtnVisibility != null) {
                    // read viewModel.smsBtnVisibility.get()
                    viewModelSmsBtnVisibilityGet = viewModelSmsBtnVisibility.get();
                }
        }
        // This visibility applies to the whole bottom button layout, not to one button.
        if ((dirtyFlags & 0xc00200L) != 0) {

                if (viewModel != null) {
                    // read viewModel.bottomButtonsLayoutVisibility
                    viewModelBottomButtonsLayoutVisibility = viewModel.getBottomButtonsLayoutVisibility();
                }
                updateRegistration(9, viewModelBottomButtonsLayoutVisibility);


                if (viewModelBottomButtonsLayoutVisibility != null) {
                    // read viewModel.bottomButtonsLayoutVisibility.get()
                    viewModelBottomButtonsLayoutVisibilityGet = viewModelBottomButtonsLayoutVisibility.get();
                }
        }
        if ((dirtyFlags & 0xc00400L) != 0) {

                if (viewModel != null) {
                    // read viewModel.titleVisibility
                    viewModelTitleVisibility = viewModel.getTitleVisibility();
                }
                updateRegistration(10, viewModelTitleVisibility);


                if (viewModelTitleVisibility != null) {
                    // read viewModel.titleVisibility.get()
                    viewModelTitleVisibilityGet = viewModelTitleVisibility.get();
                }
        }
        if ((dirtyFlags & 0xc00800L) != 0) {

                if (viewModel != null) {
                    // read viewModel.emailBtnLabel
                    viewModelEmailBtnLabel = viewModel.getEmailBtnLabel();
                }
                updateRegistration(11, viewModelEmailBtnLabel);


                if (viewModelEmailBtnLabel != null) {
                    // read viewModel.emailBtnLabel.get()
                    viewModelEmailBtnLabelGet = viewModelEmailBtnLabel.get();
                }
        }
        if ((dirtyFlags & 0xc01000L) != 0) {

                if (viewModel != null) {
                    // read viewModel.smsBtnLabel
                    viewModelSmsBtnLabel = viewModel.getSmsBtnLabel();
                }
                updateRegistration(12, viewModelSmsBtnLabel);


                if (viewModelSmsBtnLabel != null) {
                    // read viewModel.smsBtnLabel.get()
                    viewModelSmsBtnLabelGet = viewModelSmsBtnLabel.get();
                }
        }
        // The enabled state is an ObservableBoolean; a null observable leaves false, which
        // disables sendLinkBtn.
        if ((dirtyFlags & 0xc02000L) != 0) {

                if (viewModel != null) {
                    // read viewModel.sendLinkBtnEnabled
                    viewModelSendLinkBtnEnabled = viewModel.getSendLinkBtnEnabled();
                }
                updateRegistration(13, viewModelSendLinkBtnEnabled);


                if (viewModelSendLinkBtnEnabled != null) {
                    // read viewModel.sendLinkBtnEnabled.get()
                    viewModelSendLinkBtnEnabledGet = viewModelSendLinkBtnEnabled.get();
                }
        }
        if ((dirtyFlags & 0xc04000L) != 0) {

                if (viewModel != null) {
                    // read viewModel.resendLinkBtnVisibility
                    viewModelResendLinkBtnVisibility = viewModel.getResendLinkBtnVisibility();
                }
                updateRegistration(14, viewModelResendLinkBtnVisibility);


                if (viewModelResendLinkBtnVisibility != null) {
                    // read viewModel.resendLinkBtnVisibility.get()
                    viewModelResendLinkBtnVisibilityGet = viewModelResendLinkBtnVisibility.get();
                }
        }
        if ((dirtyFlags & 0xc08000L) != 0) {

                if (viewModel != null) {
                    // read viewModel.sendLinkBtnLabel
                    viewModelSendLinkBtnLabel = viewModel.getSendLinkBtnLabel();
                }
                updateRegistration(15, viewModelSendLinkBtnLabel);


                // The label read here is stored in viewModelSendLinkBtnLabelGet1, the local that
                // the sendLinkBtn setText below reads.
                if (viewModelSendLinkBtnLabel != null) {
                    // read viewModel.sendLinkBtnLabel.get()
                    viewModelSendLinkBtnLabelGet1 = viewModelSendLinkBtnLabel.get();
                }
        }
        if ((dirtyFlags & 0xc10000L) != 0) {

                if (viewModel != null) {
                    // read viewModel.iKnowMyPasswordLargeBtnVisibility
                    viewModelIKnowMyPasswordLargeBtnVisibility = viewModel.getIKnowMyPasswordLargeBtnVisibility();
                }
                updateRegistration(16, viewModelIKnowMyPasswordLargeBtnVisibility);


                if (viewModelIKnowMyPasswordLargeBtnVisibility != null) {
                    // read viewModel.iKnowMyPasswordLargeBtnVisibility.get()
                    viewModelIKnowMyPasswordLargeBtnVisibilityGet = viewModelIKnowMyPasswordLargeBtnVisibility.get();
                }
        }
        if ((dirtyFlags & 0xc20000L) != 0) {

                if (viewModel != null) {
                    // read viewModel.subtitle
                    viewModelSubtitle = viewModel.getSubtitle();
                }
                updateRegistration(17, viewModelSubtitle);


                if (viewModelSubtitle != null) {
                    // read viewModel.subtitle.get()
                    viewModelSubtitleGet = viewModelSubtitle.get();
                }
        }
        // The two checked-state slots, 18 and 19, are the only observables this binding also
        // writes back to, through the inverse listeners.
        if ((dirtyFlags & 0xc40000L) != 0) {

                if (viewModel != null) {
                    // read viewModel.emailBtnCheckedState
                    viewModelEmailBtnCheckedState = viewModel.getEmailBtnCheckedState();
                }
                updateRegistration(18, viewModelEmailBtnCheckedState);


                if (viewModelEmailBtnCheckedState != null) {
                    // read viewModel.emailBtnCheckedState.get()
                    viewModelEmailBtnCheckedStateGet = viewModelEmailBtnCheckedState.get();
                }
        }
        if ((dirtyFlags & 0xc80000L) != 0) {

                if (viewModel != null) {
                    // read viewModel.smsBtnCheckedState
                    viewModelSmsBtnCheckedState = viewModel.getSmsBtnCheckedState();
                }
                updateRegistration(19, viewModelSmsBtnCheckedState);


                if (viewModelSmsBtnCheckedState != null) {
                    // read viewModel.smsBtnCheckedState.get()
                    viewModelSmsBtnCheckedStateGet = viewModelSmsBtnCheckedState.get();
                }
        }
        // batch finished
        if ((dirtyFlags & 0xc00200L) != 0) {

            // From here values are applied to views. Each apply step tests the same mask as the
            // read step that produced its value, so a view only receives a value that was read in
            // this pass.
            this.bottomButtonsLayout.setVisibility(viewModelBottomButtonsLayoutVisibilityGet);
        }
        if ((dirtyFlags & 0xc00004L) != 0) {

            // The email button is a RadioButton, and its visibility, label and checked state each
            // have their own bit.
            this.emailBtn.setVisibility(viewModelEmailBtnVisibilityGet);
        }
        if ((dirtyFlags & 0xc00800L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.emailBtn, viewModelEmailBtnLabelGet);
        }
        if ((dirtyFlags & 0xc40000L) != 0) {

            // Sets the radio button's checked state from the view model. The inverse listener
            // reacts to checked-state changes of this button.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.emailBtn, viewModelEmailBtnCheckedStateGet);
        }
        // Listeners are attached only when flag 23 is set, that is, on the pass after
        // invalidateAll. A new view model needs no re-attach, because the click and inverse
        // listeners read mViewModel each time they fire.
        if ((dirtyFlags & 0x800000L) != 0) {

            // The null means no extra user listener. The inverse listener is called when the
            // button's checked state changes and writes that state back to the view model.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.emailBtn, (android.widget.CompoundButton.OnCheckedChangeListener)null, emailBtnandroidCheckedAttrChanged);
            this.iKnowMyPasswordBtn.setOnClickListener(this.iKnowMyPasswordBtnListener);
            this.iKnowMyPasswordLargeBtn.setOnClickListener(this.iKnowMyPasswordLargeBtnListener);
            this.resendLinkBtn.setOnClickListener(this.resendLinkBtnListener);
            this.sendLinkBtn.setOnClickListener(this.sendLinkBtnListener);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.smsBtn, (android.widget.CompoundButton.OnCheckedChangeListener)null, smsBtnandroidCheckedAttrChanged);
        }
        if ((dirtyFlags & 0xc00002L) != 0) {

            this.iKnowMyPasswordBtn.setVisibility(viewModelIKnowMyPasswordBtnVisibilityGet);
        }
        if ((dirtyFlags & 0xc00040L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.iKnowMyPasswordBtn, viewModelIKnowMyPasswordBtnLabelGet);
        }
        // One theme colour string is applied to three buttons. sendLinkBtn is left out and gets
        // its colour from the view model further down.
        if ((dirtyFlags & 0xa00000L) != 0) {

            // Receives null when the theme or its body is null.
            com.galvotor.ui.BindingAdaptersKt.setTextColor(this.iKnowMyPasswordBtn, themeSettingsBodyPrimaryColor);
            com.galvotor.ui.BindingAdaptersKt.setTextColor(this.iKnowMyPasswordLargeBtn, themeSettingsBodyPrimaryColor);
            com.galvotor.ui.BindingAdaptersKt.setTextColor(this.resendLinkBtn, themeSettingsBodyPrimaryColor);
        }
        if ((dirtyFlags & 0xc00010L) != 0) {

            // Both password buttons, iKnowMyPasswordLargeBtn and iKnowMyPasswordBtn, get separate
            // labels and visibilities, though clicks on either reach the same view model method.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.iKnowMyPasswordLargeBtn, viewModelIKnowMyPasswordLargeBtnLabelGet);
        }
        if ((dirtyFlags & 0xc10000L) != 0) {

            this.iKnowMyPasswordLargeBtn.setVisibility(viewModelIKnowMyPasswordLargeBtnVisibilityGet);
        }
        if ((dirtyFlags & 0xc04000L) != 0) {

            // Example: with flag 14 only, 0x4000 & 0xc04000 is non-zero, so only this visibility
            // is updated in the pass.
            this.resendLinkBtn.setVisibility(viewModelResendLinkBtnVisibilityGet);
        }
        if ((dirtyFlags & 0xc00080L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.resendLinkBtn, viewModelResendLinkBtnLabelGet);
        }
        if ((dirtyFlags & 0xc08000L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.sendLinkBtn, viewModelSendLinkBtnLabelGet1);
        }
        if ((dirtyFlags & 0xc02000L) != 0) {

            // With no view model or no observable, false is applied here and the button is
            // disabled.
            this.sendLinkBtn.setEnabled(viewModelSendLinkBtnEnabledGet);
        }
        if ((dirtyFlags & 0xc00020L) != 0) {

            // The int is passed as is to setTextColor. When its block ran with a null source, that
            // int is 0.
            this.sendLinkBtn.setTextColor(viewModelSendLinkBtnTextColorGet);
        }
        if ((dirtyFlags & 0xc00100L) != 0) {

            this.smsBtn.setVisibility(viewModelSmsBtnVisibilityGet);
        }
        if ((dirtyFlags & 0xc01000L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.smsBtn, viewModelSmsBtnLabelGet);
        }
        if ((dirtyFlags & 0xc80000L) != 0) {

            // Uses the same flow as the email button: bit 0x80000 comes either from the view model
            // or from the SMS inverse listener's write-back.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.smsBtn, viewModelSmsBtnCheckedStateGet);
        }
        if ((dirtyFlags & 0xc20000L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitle, viewModelSubtitleGet);
        }
        if ((dirtyFlags & 0xc00008L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, viewModelTitleGet);
        }
        if ((dirtyFlags & 0xc00400L) != 0) {

            this.title.setVisibility(viewModelTitleVisibilityGet);
        }
        if ((dirtyFlags & 0xc00001L) != 0) {

            // verifyWith is the last view; this apply step runs only for flags 0, 22 or 23.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.verifyWith, viewModelVerifyWithGet);
        }
    }
    // Listener Stub Implementations
    private androidx.databinding.InverseBindingListener emailBtnandroidCheckedAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Reads the button's current checked state first. It then writes that state into the view
        // model only if both mViewModel and its emailBtnCheckedState observable are non-null;
        // otherwise the new state stays in the view alone.
        @Override
        public void onChange() {
            // Inverse of viewModel.emailBtnCheckedState.get()
            //         is viewModel.emailBtnCheckedState.set(emailBtn.isChecked())
            boolean viewModelEmailBtnCheckedStateGet = emailBtn.isChecked();
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.emailBtnCheckedState
            androidx.databinding.ObservableBoolean viewModelEmailBtnCheckedState = null;
            // viewModel
            com.galvotor.viewmodels.OnboardingSetupAccountViewModel viewModel = mViewModel;

            // mViewModel is read once into a local, so the null check and the call below use the
            // same reference.
            viewModelJavaLangObjectNull = (viewModel) != null;
            if (viewModelJavaLangObjectNull) {



                // The observable is fetched fresh on each change, so a view model swapped in by
                // setViewModel is used at once.
                viewModelEmailBtnCheckedState = viewModel.getEmailBtnCheckedState();

                if (viewModelEmailBtnCheckedState != null) {
                    // The set notifies slot 18 with BR._all, which sets 0x40000 and leads to a
                    // pass that applies the same checked value back to emailBtn.
                    viewModelEmailBtnCheckedState.set(viewModelEmailBtnCheckedStateGet);
                }
            }
        }
    };
    /**
     * Mirrors the email listener for smsBtn, using smsBtnCheckedState and slot 19 (bit 0x80000).
     */
    private androidx.databinding.InverseBindingListener smsBtnandroidCheckedAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.smsBtnCheckedState.get()
            //         is viewModel.smsBtnCheckedState.set(smsBtn.isChecked())
            boolean viewModelSmsBtnCheckedStateGet = smsBtn.isChecked();
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.smsBtnCheckedState
            androidx.databinding.ObservableBoolean viewModelSmsBtnCheckedState = null;
            // viewModel
            com.galvotor.viewmodels.OnboardingSetupAccountViewModel viewModel = mViewModel;

            // As with email, a null view model means the SMS checked state is not copied anywhere.
            viewModelJavaLangObjectNull = (viewModel) != null;
            if (viewModelJavaLangObjectNull) {



                viewModelSmsBtnCheckedState = viewModel.getSmsBtnCheckedState();

                if (viewModelSmsBtnCheckedState != null) {
                    // This write comes back through onChangeViewModelSmsBtnCheckedState as bit
                    // 0x80000.
                    viewModelSmsBtnCheckedState.set(viewModelSmsBtnCheckedStateGet);
                }
            }
        }
    };
    /**
     * Entry point for the four click listeners; sourceId is the id each one was built with in the
     * constructor. An id outside 1 to 4 matches no case and does nothing.
     */
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            // Id 1 belongs to sendLinkBtn.
            case 1: {
                // localize variables for thread safety
                // viewModel
                com.galvotor.viewmodels.OnboardingSetupAccountViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                // mViewModel is copied to a local before the check, so a concurrent setViewModel
                // cannot null it between the check and the call. With no view model, the click is
                // ignored.
                viewModelJavaLangObjectNull = (viewModel) != null;
                if (viewModelJavaLangObjectNull) {


                    viewModel.sendLink();
                }
                break;
            }
            // Id 2 belongs to iKnowMyPasswordLargeBtn and calls the same iKnowMyPassword as id 4.
            case 2: {
                // localize variables for thread safety
                // viewModel
                com.galvotor.viewmodels.OnboardingSetupAccountViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != null;
                if (viewModelJavaLangObjectNull) {


                    // Calls iKnowMyPassword on the view model; with a null view model the click is
                    // ignored.
                    viewModel.iKnowMyPassword();
                }
                break;
            }
            // Id 3 belongs to resendLinkBtn and calls the same sendLink as id 1. The two buttons
            // differ only in their label, visibility and colour bindings.
            case 3: {
                // localize variables for thread safety
                // viewModel
                com.galvotor.viewmodels.OnboardingSetupAccountViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != null;
                if (viewModelJavaLangObjectNull) {


                    // Both send actions end in this one view model method, so any change to
                    // sendLink affects sendLinkBtn and resendLinkBtn alike.
                    viewModel.sendLink();
                }
                break;
            }
            // Id 4 belongs to the smaller iKnowMyPasswordBtn.
            case 4: {
                // localize variables for thread safety
                // viewModel
                com.galvotor.viewmodels.OnboardingSetupAccountViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != null;
                if (viewModelJavaLangObjectNull) {


                    // Calls the same iKnowMyPassword as case 2, and it is ignored in the same way
                    // when no view model is set.
                    viewModel.iKnowMyPassword();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.verifyWith
        flag 1 (0x2L): viewModel.iKnowMyPasswordBtnVisibility
        flag 2 (0x4L): viewModel.emailBtnVisibility
        flag 3 (0x8L): viewModel.title
        flag 4 (0x10L): viewModel.iKnowMyPasswordLargeBtnLabel
        flag 5 (0x20L): viewModel.sendLinkBtnTextColor
        flag 6 (0x40L): viewModel.iKnowMyPasswordBtnLabel
        flag 7 (0x80L): viewModel.resendLinkBtnLabel
        flag 8 (0x100L): viewModel.smsBtnVisibility
        flag 9 (0x200L): viewModel.bottomButtonsLayoutVisibility
        flag 10 (0x400L): viewModel.titleVisibility
        flag 11 (0x800L): viewModel.emailBtnLabel
        flag 12 (0x1000L): viewModel.smsBtnLabel
        flag 13 (0x2000L): viewModel.sendLinkBtnEnabled
        flag 14 (0x4000L): viewModel.resendLinkBtnVisibility
        flag 15 (0x8000L): viewModel.sendLinkBtnLabel
        flag 16 (0x10000L): viewModel.iKnowMyPasswordLargeBtnVisibility
        flag 17 (0x20000L): viewModel.subtitle
        flag 18 (0x40000L): viewModel.emailBtnCheckedState
        flag 19 (0x80000L): viewModel.smsBtnCheckedState
        flag 21 (0x200000L): themeSettings
        flag 22 (0x400000L): viewModel
        flag 23 (0x800000L): null
    flag mapping end*/
}
