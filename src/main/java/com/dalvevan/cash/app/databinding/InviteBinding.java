/*
 * Exposes the invite screen's views, namely the back image, the referral code, the invite and copy
 * texts and a banner container, as public fields. The constructor has mapBindings fill six slots
 * from the root tag and the static id map, casts each slot to its view type, clears the root tag
 * and schedules a first pass. With no variables to bind, the other methods only keep the dirty
 * flag.
 */
package com.dalvevan.cash.app.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalvevan.cash.app.R;

/**
 * Holds the views of the activity_invite layout by id. It has no binding variables.
 */
public class InviteBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final LinearLayout adView;
    @NonNull
    public final ImageView back;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final TextView referralCode;
    @NonNull
    public final TextView tvCopyCode;
    @NonNull
    public final TextView tvInvite;
    /**
     * -1 marks the binding dirty until the constructor's invalidateAll resets it to 1.
     */
    private long mDirtyFlags = -1;

    public InviteBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Slot 0 is the root (found by its layout tag); 1-5 come from the id map below.
        Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        // adView reads slot 5 because the static map gives R.id.adView index 5; the other fields
        // read their slots the same way.
        this.adView = (LinearLayout) bindings[5];
        this.back = (ImageView) bindings[1];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Removes the marker tag from the root after mapBindings has used it to find the view.
        this.mboundView0.setTag(null);
        this.referralCode = (TextView) bindings[2];
        this.tvCopyCode = (TextView) bindings[4];
        this.tvInvite = (TextView) bindings[3];
        setRootTag(root);
        // Runs last so the pass it schedules finds every field set.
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
        // Returns true for any id and keeps nothing, as there is no variable to hold.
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
        // Index order here sets the slot each view fills: back 1, referral_code 2, tv_invite 3,
        // tv_copy_code 4, adView 5.
        sparseIntArray.put(R.id.back, 1);
        sViewsWithIds.put(R.id.referral_code, 2);
        sViewsWithIds.put(R.id.tv_invite, 3);
        sViewsWithIds.put(R.id.tv_copy_code, 4);
        sViewsWithIds.put(R.id.adView, 5);
    }
}
