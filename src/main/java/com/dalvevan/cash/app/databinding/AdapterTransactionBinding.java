/*
 * Binds one transaction record to a list row. setTransaction stores the record, marks bit 1 dirty
 * and schedules a rebind. executeBindings then writes the record's title, created date and amount
 * into three TextViews. Every static inflate and bind path ends in bind(View,
 * DataBindingComponent), which rejects a root with the wrong tag before the constructor maps seven
 * views by slot. The container views found by id are exposed as fields, but this binding sets no
 * data on them.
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
import com.dalvevan.cash.app.pojo.TransactionPojo;

public class AdapterTransactionBinding extends ViewDataBinding {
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
    public final TextView textView;
    /**
     * Bit 1 marks a new transaction and bit 2 marks invalidateAll. Starting at -1 keeps the
     * binding pending until the first pass clears it.
     */
    private long mDirtyFlags = -1;
    @Nullable
    private TransactionPojo.Data mTransaction;

    public AdapterTransactionBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // There are 7 slots. Slot 0 is the root; slot 1 holds the title, slot 2 the date and slot
        // 3 the amount TextView; slots 4 to 6 come from sViewsWithIds.
        Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.coinTopRel = (RelativeLayout) bindings[4];
        this.llAmount = (LinearLayout) bindings[6];
        this.llDetail = (LinearLayout) bindings[5];
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.textView = (TextView) bindings[1];
        // Clearing these tags removes the markers that mapBindings relied on to find the views.
        this.textView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Uses bit 2 so that it and the setter's bit 1 are both caught by the mask 3 in
            // executeBindings.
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
        // 5 is the same id that setTransaction reports through notifyPropertyChanged. Any other id
        // returns false so the caller knows it was not applied.
        if (5 == variableId) {
            // A non-null object of another type passed under id 5 makes this cast throw
            // ClassCastException.
            setTransaction((TransactionPojo.Data) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setTransaction(@Nullable TransactionPojo.Data Transaction) {
        this.mTransaction = Transaction;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        // Property 5 observers hear of the change before the rebind is scheduled.
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Nullable
    public TransactionPojo.Data getTransaction() {
        return this.mTransaction;
    }

    protected void executeBindings() {
        String title;
        String amount;
        long dirtyFlags;
        String createdDate = null;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        TransactionPojo.Data transaction = this.mTransaction;
        // When the record is null, or neither bit is set, title and amount become null;
        // createdDate already starts as null. A null transaction therefore blanks all three texts.
        if ((dirtyFlags & 3) == 0 || transaction == null) {
            title = null;
            amount = null;
        } else {
            createdDate = transaction.getCreatedDate();
            title = transaction.getTitle();
            amount = transaction.getAmount();
        }
        // The three texts are written together, nulls included, so a reused row shows the current
        // record or nothing, never a mix.
        if ((dirtyFlags & 3) != 0) {
            TextViewBindingAdapter.setText(this.mboundView2, createdDate);
            TextViewBindingAdapter.setText(this.mboundView3, amount);
            TextViewBindingAdapter.setText(this.textView, title);
        }
    }

    @NonNull
    public static AdapterTransactionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static AdapterTransactionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (AdapterTransactionBinding) DataBindingUtil.inflate(inflater, R.layout.adapter_transaction, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static AdapterTransactionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static AdapterTransactionBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.adapter_transaction, null, false), bindingComponent);
    }

    @NonNull
    public static AdapterTransactionBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static AdapterTransactionBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a root tagged for adapter_transaction passes; any other tag, or none, throws.
        if ("layout/adapter_transaction_0".equals(view.getTag())) {
            return new AdapterTransactionBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    static {
        // Assigns the three views that have ids to slots 4 to 6, after the three tagged TextViews,
        // matching the casts in the constructor.
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.coin_top_rel, 4);
        sViewsWithIds.put(R.id.ll_detail, 5);
        sViewsWithIds.put(R.id.ll_amount, 6);
    }
}
