/*
 * Binds the redeem history layout, exposing its RecyclerView as a public field for the caller to
 * give a layout manager and an adapter. The constructor has mapBindings fill two slots, namely the
 * root from its tag and the list from the static id map, clears the root tag and schedules a pass.
 * The remaining methods only manage the dirty flag, as no data is bound.
 */
package com.dalvevan.cash.app.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import com.dalvevan.cash.app.R;

/**
 * Holds the redeem history list of the fragment_redeem_list layout.
 */
public class RedeemListBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final RelativeLayout mboundView0;
    @NonNull
    public final RecyclerView recRedeem;
    /**
     * Starts at -1, which counts as dirty, until invalidateAll sets it to 1.
     */
    private long mDirtyFlags = -1;

    public RedeemListBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // 2 slots: 0 is the root, 1 is the list.
        Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.mboundView0 = (RelativeLayout) bindings[0];
        // Clears the marker tag that mapBindings used to find the root.
        this.mboundView0.setTag(null);
        // Reads slot 1 because the static map gives rec_redeem index 1.
        this.recRedeem = (RecyclerView) bindings[1];
        setRootTag(root);
        // Runs after the fields are set so the scheduled pass finds them ready.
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
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Always returns true and ignores the value.
        return true;
    }

    protected void executeBindings() {
        synchronized (this) {
            // No variables: a pass only clears the flags.
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
    }

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        // The only id-mapped view; its index must stay in step with the constructor's cast.
        sparseIntArray.put(R.id.rec_redeem, 1);
    }
}
