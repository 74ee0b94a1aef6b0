/*
 * Fills one conference list row from a ConferenceListItem: the logo image plus name, date range
 * and host text. The row observes no fields. Updates come only from setItem (bit 0x1) or
 * invalidateAll (bit 0x2), and executeBindings then re-reads all five item values and rewrites
 * every view together.
 */
package com.galvotor.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.galvotor.BR;
import com.galvotor.R;

public class ListItemConference1BindingImpl extends ListItemConference1Binding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No view is looked up by id, so every slot of the five-entry binding array (0 to 4) comes
        // from the layout itself.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;

    public ListItemConference1BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ListItemConference1BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields means nothing is observed, which is why onFieldChange always returns
        // false.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            );
        this.conferenceLogo.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment replaces the all-ones start value with only the full-refresh bit 0x2.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.item == variableId) {
            setItem((com.galvotor.db1.vo.ConferenceListItem) variable);
        }
        else {
            // Any variable other than item is reported as not belonging to this row.
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(@Nullable com.galvotor.db1.vo.ConferenceListItem Item) {
        this.mItem = Item;
        synchronized(this) {
            // Setting a new item for a recycled row ORs in 0x1; several calls before the pass
            // collapse into one update.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Taking and clearing the flags under the lock keeps a concurrent setItem from being
            // lost.
            mDirtyFlags = 0;
        }
        com.galvotor.db1.vo.ConferenceListItem item = mItem;
        java.lang.String itemHost = null;
        boolean itemHasDates = false;
        java.lang.String itemDateRange = null;
        java.lang.String itemName = null;
        java.lang.String itemIconUri = null;

        // 0x3 covers both setItem (0x1) and invalidateAll (0x2). With a null item, every value
        // stays null and hasDates stays false, so the views receive those values instead of
        // keeping the previous item's data.
        if ((dirtyFlags & 0x3L) != 0) {



                if (item != null) {
                    // read item.name
                    itemName = item.getName();
                    // read item.dateRange()
                    itemDateRange = item.dateRange();
                    // read item.host
                    itemHost = item.getHost();
                    // read item.iconUri
                    itemIconUri = item.getIconUri();
                    // read item.hasDates()
                    itemHasDates = item.hasDates();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Passes "large" as an extra argument to loadImage, alongside the icon uri and the
            // default_conference_logo drawable.
            com.galvotor.ui.BindingAdaptersKt.loadImage(this.conferenceLogo, itemIconUri, "large", androidx.appcompat.content.res.AppCompatResources.getDrawable(this.conferenceLogo.getContext(), R.drawable.default_conference_logo));
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, itemName);
            // The date view's visibility follows hasDates, and its text is set just after, even
            // when it is empty.
            com.galvotor.ui.BindingAdaptersKt.setVisibility(this.mboundView3, itemHasDates);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, itemDateRange);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, itemHost);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
