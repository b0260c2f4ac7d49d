/*
 * Binds one redeem request to a list row. setRedeem stores the record, sets dirty bit 1 and
 * schedules a rebind. executeBindings then copies the number, created date and amount into
 * TextViews and turns the status into the label "Success" or "Pending". All static inflate and
 * bind paths end in bind(View, DataBindingComponent), which checks the root tag before the
 * constructor maps eight views by slot. The three views found by id are exposed as public fields,
 * but this binding writes no data to them.
 */
package com.dalvevan.cash.app.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dalvevan.cash.app.R;
import com.dalvevan.cash.app.pojo.RedeemPojo;

public class AdapterRedeemBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final RelativeLayout coinTopRel;
    @NonNull
    public final LinearLayout llAmount;
    @NonNull
    public final LinearLayout llDetail;
    @NonNull
    private final RelativeLayout mboundView0;
    @NonNull
    private final TextView mboundView2;
    @NonNull
    private final TextView mboundView3;
    @NonNull
    private final TextView mboundView4;
    @NonNull
    public final TextView textView;
    /**
     * Bit 1 marks a new redeem record and bit 2 marks invalidateAll. The starting value of -1
     * keeps the binding pending until the first pass.
     */
    private long mDirtyFlags = -1;
    @Nullable
    private RedeemPojo.Data mRedeem;

    public AdapterRedeemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // There are 8 slots. Slot 0 is the root, slots 1 to 4 are the tagged TextViews written in
        // executeBindings, and slots 5 to 7 come from sViewsWithIds.
        Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.coinTopRel = (RelativeLayout) bindings[5];
        this.llAmount = (LinearLayout) bindings[7];
        this.llDetail = (LinearLayout) bindings[6];
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.textView = (TextView) bindings[1];
        // Clearing each tag removes the marker that mapBindings used to locate that view.
        this.textView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Bit 2 stays separate from the setter's bit 1; executeBindings tests both with the
            // mask 3.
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

    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 4 is the id also passed to notifyPropertyChanged in setRedeem. Other ids return false,
        // meaning this binding did not take the value.
        if (4 == variableId) {
            setRedeem((RedeemPojo.Data) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setRedeem(@Nullable RedeemPojo.Data Redeem) {
        this.mRedeem = Redeem;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        // Observers of property 4 are told first, and then the pass that refreshes the row is
        // scheduled.
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Nullable
    public RedeemPojo.Data getRedeem() {
        return this.mRedeem;
    }

    protected void executeBindings() {
        // These defaults matter when the record is null. Every text becomes null and equalsStatus
        // stays false, so the label reads "Pending"; for example, a null redeem shows a blank
        // number, date and amount with "Pending".
        String createdDate = null;
        boolean equalsStatus = false;
        long dirtyFlags;
        String number = null;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        RedeemPojo.Data redeem = this.mRedeem;
        String statusText = null;
        String amount = null;
        // Either bit 1 (from setRedeem) or bit 2 (from invalidateAll) triggers reading the record.
        if ((dirtyFlags & 3) != 0) {
            String status = null;
            if (redeem != null) {
                number = redeem.getNumber();
                amount = redeem.getAmount();
                createdDate = redeem.getCreatedDate();
                status = redeem.getStatus();
            }
            // Status "1" marks a completed redeem request
            if (status != null) {
                // The comparison ignores case. Status "1" gives "Success", while "0", "2" or a
                // null status gives "Pending".
                equalsStatus = status.equalsIgnoreCase("1");
            }
            // This records in the local copy of the flags which status branch applied; the label
            // itself is chosen from equalsStatus on the line after this block.
            if ((dirtyFlags & 3) != 0) {
                if (equalsStatus) {
                    dirtyFlags |= 8;
                } else {
                    dirtyFlags |= 4;
                }
            }
            statusText = equalsStatus ? "Success" : "Pending";
        }
        // The texts are written together, nulls included, so a row reused for another record never
        // keeps stale values in these four views.
        if ((dirtyFlags & 3) != 0) {
            TextViewBindingAdapter.setText(this.mboundView2, createdDate);
            TextViewBindingAdapter.setText(this.mboundView3, amount);
            TextViewBindingAdapter.setText(this.mboundView4, statusText);
            // The number goes into the view in slot 1; the date, amount and status go into slots
            // 2, 3 and 4.
            TextViewBindingAdapter.setText(this.textView, number);
        }
    }

    @NonNull
    public static AdapterRedeemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static AdapterRedeemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (AdapterRedeemBinding) DataBindingUtil.inflate(inflater, R.layout.adapter_redeem, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static AdapterRedeemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static AdapterRedeemBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.adapter_redeem, null, false), bindingComponent);
    }

    @NonNull
    public static AdapterRedeemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static AdapterRedeemBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root must carry the adapter_redeem layout tag; any other tag, including null, leads
        // to the exception below.
        if ("layout/adapter_redeem_0".equals(view.getTag())) {
            return new AdapterRedeemBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    static {
        // Gives the three views that have ids slots 5 to 7, after the four tagged TextViews,
        // matching the casts in the constructor.
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.coin_top_rel, 5);
        sViewsWithIds.put(R.id.ll_detail, 6);
        sViewsWithIds.put(R.id.ll_amount, 7);
    }
}
