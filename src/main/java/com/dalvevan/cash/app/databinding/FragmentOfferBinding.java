/*
 * Binds the offer fragment's layout to fields without reading any data into it. The constructor
 * has mapBindings fill three slots, namely the root and the two views listed in the static id map,
 * stores them and requests a first pass. With no variables, invalidateAll, hasPendingBindings and
 * executeBindings only set, test and clear the dirty flag.
 */
package com.dalvevan.cash.app.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalvevan.cash.app.R;

/**
 * Holds the views of the fragment_offer layout: the offer list and the watch-video button.
 */
public class FragmentOfferBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final RecyclerView recOffers;
    @NonNull
    public final TextView watchVideo;
    /**
     * Starts at -1 so it reads as dirty before the constructor's invalidateAll; any nonzero value
     * means a pass is pending.
     */
    private long mDirtyFlags = -1;

    public FragmentOfferBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // 3 slots: 0 is the root, 1 and 2 come from the id map below.
        Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clearing the root's tag removes the binding marker mapBindings relied on, which leaves
        // the tag free for other use.
        this.mboundView0.setTag(null);
        this.recOffers = (RecyclerView) bindings[2];
        this.watchVideo = (TextView) bindings[1];
        setRootTag(root);
        // Sets the one dirty bit and schedules a pass, so hasPendingBindings reports true until
        // executeBindings clears it.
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
        // Returns true for every id and stores nothing, as there are no variables to set.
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
        // Keys are view ids and values are slot indexes in the mapBindings array; changing an
        // index means changing the matching cast in the constructor too.
        sparseIntArray.put(R.id.watch_video, 1);
        sViewsWithIds.put(R.id.rec_offers, 2);
    }
}
