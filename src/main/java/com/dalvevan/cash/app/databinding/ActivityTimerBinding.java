/*
 * Finds the timer layout's message text and two ad containers once, through mapBindings and the
 * id-to-slot map in the static block, and keeps them in typed fields. The constructor links the
 * root to this binding and requests a rebind. That pass only clears the dirty flag that
 * hasPendingBindings reads.
 */
package com.dalvevan.cash.app.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dalvevan.cash.app.R;

/**
 * Holds the views of the activity_timer layout by id. It has no binding variables.
 */
public class ActivityTimerBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps adView to slot 1, tv_msg to 2 and adView1 to 3; it is built once when the class loads.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final LinearLayout adView;
    @NonNull
    public final LinearLayout adView1;
    @NonNull
    private final RelativeLayout mboundView0;
    @NonNull
    public final TextView tvMsg;
    /**
     * Holds -1 until invalidateAll sets 1, and executeBindings sets 0; all access is under this
     * object's lock.
     */
    private long mDirtyFlags = -1;

    public ActivityTimerBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Slot 0 is the root (found by its layout tag); 1-3 come from the id map below.
        Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.adView = (LinearLayout) bindings[1];
        // adView1 is slot 3, so a different view type under that id throws ClassCastException
        // here.
        this.adView1 = (LinearLayout) bindings[3];
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvMsg = (TextView) bindings[2];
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
        // Nothing observable is bound, so this never asks for a rebind.
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true without storing anything, whatever the id.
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
        sparseIntArray.put(R.id.adView, 1);
        sViewsWithIds.put(R.id.tv_msg, 2);
        sViewsWithIds.put(R.id.adView1, 3);
    }
}
