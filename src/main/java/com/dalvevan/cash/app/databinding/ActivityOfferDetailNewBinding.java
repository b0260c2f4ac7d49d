/*
 * Finds the offer detail layout's back button, title, amount, description and action text once,
 * through mapBindings and the id-to-slot map in the static block, and keeps them in typed fields.
 * The binding tracks only whether a pass is pending. The constructor sets the dirty flag and
 * requests a rebind, and executeBindings resets it without touching any view.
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
 * Holds the views of the activity_offer_detail_new layout. The activity fills the texts itself.
 */
public class ActivityOfferDetailNewBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each id to a slot: img_back 1, txt_title 2, tv_amount_in_detail 3, txt_description 4,
     * install_open 5.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final ImageView imgBack;
    @NonNull
    public final TextView installOpen;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final TextView tvAmountInDetail;
    @NonNull
    public final TextView txtDescription;
    @NonNull
    public final TextView txtTitle;
    /**
     * Starts at -1, so hasPendingBindings is true from the start; only 0 means nothing is pending.
     */
    private long mDirtyFlags = -1;

    public ActivityOfferDetailNewBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // 6 slots: 0 is the root, 1-5 come from the id map below.
        Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.imgBack = (ImageView) bindings[1];
        this.installOpen = (TextView) bindings[5];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the tag that mapBindings matched on; setRootTag then records this binding on the
        // root view.
        this.mboundView0.setTag(null);
        this.tvAmountInDetail = (TextView) bindings[3];
        this.txtDescription = (TextView) bindings[4];
        this.txtTitle = (TextView) bindings[2];
        setRootTag(root);
        // Sets the flag to 1 and asks for a pass, which only resets it to 0.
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
        // Nothing observable is bound, so field changes never request a rebind.
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true for every id, though no variable is kept.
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
        sparseIntArray.put(R.id.img_back, 1);
        sViewsWithIds.put(R.id.txt_title, 2);
        sViewsWithIds.put(R.id.tv_amount_in_detail, 3);
        sViewsWithIds.put(R.id.txt_description, 4);
        sViewsWithIds.put(R.id.install_open, 5);
    }
}
