/*
 * Copies an item's icon, descriptive name, username, link-button icon and two observable
 * visibilities into six views. Setters and observable callbacks only set bits in mDirtyFlags and
 * request a rebind. executeBindings later takes and clears those bits under the lock and updates
 * only the views whose bits are set. The two ObservableInt fields are registered as local fields 0
 * and 1, so a change to either value triggers onFieldChange without the item being replaced.
 */
package com.galvotor.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.galvotor.BR;
import com.galvotor.db1.vo.JanrainProviderListItem;
import com.galvotor.ui.BindingAdaptersKt;
import com.galvotor.ui.JanrainProviderListItemHelper;

public class ListItemJanrainAuth1BindingImpl extends ListItemJanrainAuth1Binding {

  /**
   * Both stay null, so mapBindings receives no included layouts and no extra id map.
   */
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = null;
  }

  // views
  @NonNull
  private final LinearLayout mboundView0;

  @NonNull
  private final ImageView mboundView1;

  @NonNull
  private final TextView mboundView2;

  @NonNull
  private final ProgressBar mboundView5;

  /**
   * Bits: 0x1 progress-bar observable changed, 0x2 toggle-button observable changed, 0x4 item
   * replaced, 0x8 full invalidation. The field starts at -1 (all bits set), and invalidateAll then
   * narrows it to 0x8.
   */
  private long mDirtyFlags = -1L;

  public ListItemJanrainAuth1BindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // mapBindings collects the layout's six bound views into an array indexed 0 to 5, matching the
    // casts in the private constructor.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }

  private ListItemJanrainAuth1BindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // 2 is the local field count for the two observable visibilities; bindings[4] and bindings[3]
    // become the base class's toggleLinkBtn and username.
    super(bindingComponent, root, 2
        , (ImageButton) bindings[4]
        , (TextView) bindings[3]
        );
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (ImageView) bindings[1];
    this.mboundView1.setTag(null);
    this.mboundView2 = (TextView) bindings[2];
    this.mboundView2.setTag(null);
    this.mboundView5 = (ProgressBar) bindings[5];
    this.mboundView5.setTag(null);
    this.toggleLinkBtn.setTag(null);
    this.username.setTag(null);
    setRootTag(root);
    // Forces the first executeBindings to fill every view.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x8L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // Any set bit, including the 0x8 from construction, means executeBindings has not run
        // since the last change.
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Only the item variable is handled; any other id returns false so the caller knows the
    // variable was not applied.
    if (BR.item == variableId) {
      setItem((JanrainProviderListItem) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setItem(@Nullable JanrainProviderListItem Item) {
    this.mItem = Item;
    synchronized(this) {
      // Through the 0xc, 0xd and 0xe masks, 0x4 marks the item-derived views and both visibility
      // registrations as stale.
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(BR.item);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        // These ids match the updateRegistration calls in executeBindings: 0 for the progress-bar
        // visibility and 1 for the toggle-button visibility.
        return onChangeItemProgressBarVisibility((ObservableInt) object, fieldId);
      case 1 :
        return onChangeItemToggleLinkButtonVisibility((ObservableInt) object, fieldId);
    }
    return false;
  }
  private boolean onChangeItemProgressBarVisibility(ObservableInt ItemProgressBarVisibility, int fieldId) {
    // Only whole-object changes (BR._all) are handled; ObservableInt.set notifies with that id, so
    // any new value sets bit 0x1.
    if (fieldId == BR._all) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeItemToggleLinkButtonVisibility(ObservableInt ItemToggleLinkButtonVisibility, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
          mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Copies and clears the flags in one locked step, so changes that arrive during the bind set
      // new bits and cause another pass instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    JanrainProviderListItem item = mItem;
    ObservableInt itemProgressBarVisibility = null;
    int itemProgressBarVisibilityGet = 0;
    String itemUsername = null;
    ObservableInt itemToggleLinkButtonVisibility = null;
    int itemToggleLinkButtonVisibilityGet = 0;
    boolean itemHasUserName = false;
    int itemBindingImageViewImageResItemName = 0;
    int itemBindingImageViewImageResItemLinked = 0;
    String itemDescriptiveName = null;
    String itemName = null;
    boolean itemLinked = false;

    // 0xf is the union of all four bits; when none is set, nothing is read from the item.
    if ((dirtyFlags & 0xfL) != 0) {

      // Mask 0xc fires on an item change or a full invalidation. With a null item the helpers
      // still run with linked false and name null, and the views get whatever the helpers return
      // for those inputs.
      if ((dirtyFlags & 0xcL) != 0) {

          if (item != null) {
              // read item.linked
              itemLinked = item.isLinked();
              // read item.name
              itemName = item.getName();
              // read item.descriptiveName
              itemDescriptiveName = item.getDescriptiveName();
              // read item.username
              itemUsername = item.getUsername();
              // read item.hasUserName
              itemHasUserName = item.hasUserName();
          }

          // read JanrainProviderListItemHelper.INSTANCE.linkButtonResId(item.linked)
          itemBindingImageViewImageResItemLinked = JanrainProviderListItemHelper.INSTANCE.linkButtonResId(itemLinked);
          // read JanrainProviderListItemHelper.INSTANCE.imageResId(item.name)
          itemBindingImageViewImageResItemName = JanrainProviderListItemHelper.INSTANCE.imageResId(itemName);
      }
      // Mask 0xd is 0x1|0x4|0x8. Example: flags of 0x1, set after only the progress bar's value
      // changed, match this block but not 0xc or 0xe, so only mboundView5 is updated.
      if ((dirtyFlags & 0xdL) != 0) {

          if (item != null) {
              // read item.progressBarVisibility
              itemProgressBarVisibility = item.getProgressBarVisibility();
          }
          // Re-registering moves the listener to the current item's observable, or drops it when
          // the item or the field is null, so an old item's observable no longer triggers rebinds.
          updateRegistration(0, itemProgressBarVisibility);

          // Without an observable the value stays 0, which is View.VISIBLE.
          if (itemProgressBarVisibility != null) {
              // read item.progressBarVisibility.get()
              itemProgressBarVisibilityGet = itemProgressBarVisibility.get();
          }
      }
      if ((dirtyFlags & 0xeL) != 0) {

          if (item != null) {
              // read item.toggleLinkButtonVisibility
              itemToggleLinkButtonVisibility = item.getToggleLinkButtonVisibility();
          }
          // Same as field 0, for the toggle button's visibility under mask 0xe (0x2|0x4|0x8).
          updateRegistration(1, itemToggleLinkButtonVisibility);

          if (itemToggleLinkButtonVisibility != null) {
              // read item.toggleLinkButtonVisibility.get()
              itemToggleLinkButtonVisibilityGet = itemToggleLinkButtonVisibility.get();
          }
      }
    }
    // The view writes reuse the read masks, so each view is set only from values computed in this
    // pass.
    if ((dirtyFlags & 0xcL) != 0) {

      BindingAdaptersKt.setImageViewResource(this.mboundView1, itemBindingImageViewImageResItemName);
      TextViewBindingAdapter.setText(this.mboundView2, itemDescriptiveName);
      BindingAdaptersKt.setImageViewResource(this.toggleLinkBtn, itemBindingImageViewImageResItemLinked);
      TextViewBindingAdapter.setText(this.username, itemUsername);
      // The username view's visibility follows hasUserName through the app's adapter, separately
      // from its text.
      BindingAdaptersKt.setVisibility(this.username, itemHasUserName);
    }
    if ((dirtyFlags & 0xdL) != 0) {

      this.mboundView5.setVisibility(itemProgressBarVisibilityGet);
    }
    if ((dirtyFlags & 0xeL) != 0) {

      this.toggleLinkBtn.setVisibility(itemToggleLinkButtonVisibilityGet);
    }
  }
}
