/*
 * Exposes the redeem screen's two input fields, its button and the banner container as public
 * fields for the screen's code to read and wire. The constructor has mapBindings fill five slots
 * from the root tag and the static id map, casts them, clears the root tag and schedules a first
 * pass. With no variables, the other methods only handle the dirty flag.
 */
package com.dalvevan.cash.app.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dalvevan.cash.app.R;

/**
 * Holds the views of the activity_redeem layout: the number and amount inputs, the button and
 * the banner container.
 */
public class RedeemBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final LinearLayout adView;
    @NonNull
    public final EditText amount;
    @NonNull
    public final TextView btnRedeem;
    @NonNull
    public final EditText detail;
    @NonNull
    private final RelativeLayout mboundView0;
    /**
     * -1 keeps the binding dirty until the constructor's invalidateAll sets the flag to 1.
     */
    private long mDirtyFlags = -1;

    public RedeemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // 5 slots: 0 is the root, 1-4 come from the id map below.
        Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        // Slots come from the static map: adView is 4, amount 2, btn_redeem 3 and detail 1, so
        // declaration order does not matter.
        this.adView = (LinearLayout) bindings[4];
        this.amount = (EditText) bindings[2];
        // btnRedeem is cast to a TextView, so the layout's redeem control must be a TextView or a
        // subclass of one.
        this.btnRedeem = (TextView) bindings[3];
        this.detail = (EditText) bindings[1];
        this.mboundView0 = (RelativeLayout) bindings[0];
        // Clears the root's marker tag once mapBindings has located it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Comes last so the pass it schedules sees every field assigned.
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
        // Returns true for any id and keeps nothing.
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
        // Each index must agree with the cast that reads it in the constructor.
        sparseIntArray.put(R.id.detail, 1);
        sViewsWithIds.put(R.id.amount, 2);
        sViewsWithIds.put(R.id.btn_redeem, 3);
        sViewsWithIds.put(R.id.adView, 4);
    }
}
