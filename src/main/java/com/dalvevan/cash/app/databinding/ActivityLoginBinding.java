/*
 * Finds the login layout's two text views and its root once, through mapBindings and the
 * id-to-slot map built in the static block, and keeps them in fields. The constructor marks the
 * binding dirty and requests a rebind. With no variables, executeBindings only resets the flag
 * that hasPendingBindings reads.
 */
package com.dalvevan.cash.app.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalvevan.cash.app.R;

/**
 * Holds the views of the activity_login layout by id. It has no binding variables.
 */
public class ActivityLoginBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final TextView facebook;
    @NonNull
    public final TextView google;
    @NonNull
    private final LinearLayout mboundView0;
    /**
     * All bits are set at construction; invalidateAll sets it to 1 and executeBindings clears it
     * to 0, each under this object's lock.
     */
    private long mDirtyFlags = -1;

    public ActivityLoginBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Slot 0 is the root (found by its layout tag); 1-2 come from the id map below.
        Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        // The order follows the slot map, not the field list: google is slot 1 and facebook is
        // slot 2.
        this.facebook = (TextView) bindings[2];
        this.google = (TextView) bindings[1];
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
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
        // No observable fields are bound, so no change ever triggers a rebind.
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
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
        // The first put goes through the local alias; both names refer to the same array.
        sparseIntArray.put(R.id.google, 1);
        sViewsWithIds.put(R.id.facebook, 2);
    }
}
