/*
 * Exposes the referral dialog's views, namely a skip image, the referral code input and an OK
 * button container, as public fields. mapBindings fills four slots from the root tag and the
 * static id map, and the constructor casts each slot, clears the root tag and schedules a first
 * pass. With no variables, invalidateAll, hasPendingBindings and executeBindings only set, test
 * and clear the dirty flag.
 */
package com.dalvevan.cash.app.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.dalvevan.cash.app.R;

/**
 * Holds the views of the referral_dialog layout by id. It has no binding variables.
 */
public class ReferralDialogBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final EditText edtReferal;
    @NonNull
    public final ImageView ivSkip;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final RelativeLayout rlBtnOk;
    /**
     * -1 marks the binding dirty from construction; executeBindings resets it to 0.
     */
    private long mDirtyFlags = -1;

    public ReferralDialogBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Slot 0 is the root (found by its layout tag); 1-3 come from the id map below.
        Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        // Slot indexes follow the static map: edt_referal 2, iv_skip 1, rl_btn_ok 3.
        this.edtReferal = (EditText) bindings[2];
        this.ivSkip = (ImageView) bindings[1];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the marker tag that let mapBindings find the root.
        this.mboundView0.setTag(null);
        // The OK control is a RelativeLayout, so the caller wires its click on a container rather
        // than on a button.
        this.rlBtnOk = (RelativeLayout) bindings[3];
        setRootTag(root);
        // Last so the scheduled pass runs only after every field is set.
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
        // Returns true for any id; nothing is stored.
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
        // Each put must match the constructor's cast for that slot.
        sparseIntArray.put(R.id.iv_skip, 1);
        sViewsWithIds.put(R.id.edt_referal, 2);
        sViewsWithIds.put(R.id.rl_btn_ok, 3);
    }
}
