/*
 * Binds one navigation drawer row to a DrawerDataContainer. setDrawer stores the item, sets dirty
 * bit 1 and schedules a pass; executeBindings then sets the icon from the item's resource id and
 * the text from its name. All three views are found by their binding tags, as there is no id map.
 * The flags are copied and cleared under the lock first, so a setDrawer arriving mid-pass leaves
 * its bit set for the next pass.
 */
package com.dalvevan.cash.app.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dalvevan.cash.app.pojo.DrawerDataContainer;

/**
 * One drawer row: the "drawer" variable's icon and name are bound into the tagged views.
 */
public class RowNavDrawerBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    private final ImageView mboundView1;
    @NonNull
    private final TextView mboundView2;
    @NonNull
    public final RelativeLayout relDrawerItem;
    /**
     * -1 has both low bits set, so a pass before invalidateAll would still apply the item.
     */
    private long mDirtyFlags = -1;
    @Nullable
    private DrawerDataContainer mDrawer;

    public RowNavDrawerBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // 3 slots, all found by tag: 0 is the root row, 1 the icon and 2 the name.
        Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.mboundView1 = (ImageView) bindings[1];
        // Each tagged view has its marker tag cleared after mapBindings has found it, so recycled
        // rows carry no old binding tag.
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        // The row's root is public, so callers can attach click handling to the whole row.
        this.relDrawerItem = (RelativeLayout) bindings[0];
        this.relDrawerItem.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Bit 2 means invalidate everything and bit 1 means the drawer item changed.
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Variable id 1 is the drawer item (BR.drawer).
        if (1 == variableId) {
            setDrawer((DrawerDataContainer) variable);
        } else {
            variableSet = false;
        }
        // False tells the caller that the id isn't this row's variable; the stored item is left
        // unchanged.
        return variableSet;
    }

    public void setDrawer(@Nullable DrawerDataContainer Drawer) {
        // Written outside the lock; executeBindings reads the field only after it has taken and
        // cleared the flags.
        this.mDrawer = Drawer;
        synchronized (this) {
            // OR keeps bit 2 if a full invalidation is still pending.
            this.mDirtyFlags |= 1;
        }
        // Notifies this binding's property listeners that variable 1 changed.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        DrawerDataContainer drawer = this.mDrawer;
        String drawerName = null;
        // Mask 3 covers both bits: invalidateAll leaves 2 and setDrawer sets 1, so 2 & 3 = 2 and 1
        // & 3 = 1 both trigger a refresh.
        if ((dirtyFlags & 3) != 0) {
            // A null item clears the name and leaves the icon as it was.
            if (drawer != null) {
                drawerName = drawer.getName();
                // getIcon must return a drawable resource id, since it is passed straight to
                // setImageResource.
                this.mboundView1.setImageResource(drawer.getIcon());
            }
            TextViewBindingAdapter.setText(this.mboundView2, drawerName);
        }
    }
}
