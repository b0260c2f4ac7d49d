/*
 * Finds the main screen's drawer, menu icon, tab bar, pager and list once, through mapBindings and
 * the id-to-slot map in the static block, and keeps them in typed fields. Unlike the other
 * bindings here, the root itself is public as drawerLayout. The constructor marks the binding
 * dirty and requests a rebind; the pass that follows only clears the flag.
 */
package com.dalvevan.cash.app.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import com.dalvevan.cash.app.R;
import com.flyco.tablayout.CommonTabLayout;

/**
 * Holds the views of the activity_main layout by id. It has no binding variables.
 */
public class ActivityMainBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Filled by the static block; mapBindings uses it to place each found view at its slot.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final DrawerLayout drawerLayout;
    @NonNull
    public final ImageView imgMenuDrawer;
    @NonNull
    public final ViewPager mainPager;
    @NonNull
    public final RecyclerView recyclerview;
    @NonNull
    public final CommonTabLayout tabLayoutMain;
    private long mDirtyFlags = -1;

    public ActivityMainBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Slot 0 is the root (found by its layout tag); 1-4 come from the id map below.
        Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        // The root's layout tag is cleared here, and setRootTag below ties the root view to this
        // binding.
        this.drawerLayout = (DrawerLayout) bindings[0];
        this.drawerLayout.setTag(null);
        this.imgMenuDrawer = (ImageView) bindings[1];
        // tab_layout_main is slot 2 and main_pager is slot 3, so a layout change that gives these
        // ids other view types breaks these casts.
        this.mainPager = (ViewPager) bindings[3];
        this.recyclerview = (RecyclerView) bindings[4];
        this.tabLayoutMain = (CommonTabLayout) bindings[2];
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        // requestRebind schedules executeBindings, which only resets the flag.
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
        // Returns true for every id without storing anything.
        return true;
    }

    protected void executeBindings() {
        synchronized (this) {
            // No variables: a pass only clears the flags.
            this.mDirtyFlags = 0;
        }
    }

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.img_menu_drawer, 1);
        sViewsWithIds.put(R.id.tab_layout_main, 2);
        sViewsWithIds.put(R.id.main_pager, 3);
        sViewsWithIds.put(R.id.recyclerview, 4);
    }
}
