/*
 * Shows one OfferPojo.Data on a card. setOffer stores the item, sets dirty bit 1 and schedules a
 * pass, and executeBindings then copies the item's name and amount into the two tagged text views.
 * No id map is used, so mapBindings finds all three views through their binding tags. The flags
 * are read and zeroed under the lock before any view is touched, so a setOffer that arrives during
 * a pass marks a new pass and is not lost.
 */
package com.dalvevan.cash.app.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.CardView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import com.dalvevan.cash.app.pojo.OfferPojo;

/**
 * Binds one offer of the adapter_offer layout: its name into slot 1 and its amount into slot 2.
 */
public class OfferAdapterBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    private final CardView mboundView0;
    @NonNull
    private final TextView mboundView1;
    @NonNull
    private final TextView mboundView2;
    /**
     * -1 has both bits set, so even before invalidateAll a pass would rewrite both texts.
     */
    private long mDirtyFlags = -1;
    @Nullable
    private OfferPojo.Data mOffer;

    public OfferAdapterBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // 3 slots, all found through their tags: the root card, the name and the amount.
        Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.mboundView0 = (CardView) bindings[0];
        // Each bound view's marker tag is cleared once mapBindings has found it, so views reused
        // in a list carry no stale binding tag.
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Bit 2 means invalidate everything and bit 1 means the offer changed.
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

    /**
     * Any id other than 3 is refused with false, and the offer is left as it was.
     */
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Variable id 3 is the offer.
        if (3 == variableId) {
            setOffer((OfferPojo.Data) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Null is accepted; the next pass then clears both texts.
     */
    public void setOffer(@Nullable OfferPojo.Data Offer) {
        // The field is written outside the lock, and executeBindings reads it after releasing the
        // lock.
        this.mOffer = Offer;
        synchronized (this) {
            // OR keeps bit 2 set if a full invalidation is still pending.
            this.mDirtyFlags |= 1;
        }
        // Tells this binding's property listeners that variable 3 changed.
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    protected void executeBindings() {
        long dirtyFlags;
        String name = null;
        String amount = null;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        OfferPojo.Data offer = this.mOffer;
        // Mask 3 covers both bits: after invalidateAll the flags are 2, and 2 & 3 = 2, so the
        // texts are refreshed even if setOffer was never called.
        if ((dirtyFlags & 3) != 0 && offer != null) {
            name = offer.getName();
            amount = offer.getAmount();
        }
        // When the flags are 0 neither view is touched, so a pass with nothing dirty leaves the
        // texts alone.
        if ((dirtyFlags & 3) != 0) {
            TextViewBindingAdapter.setText(this.mboundView1, name);
            TextViewBindingAdapter.setText(this.mboundView2, amount);
        }
    }
}
