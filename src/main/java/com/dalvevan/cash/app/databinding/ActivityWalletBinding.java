/*
 * Holds typed references to the views of the activity_wallet layout, so callers reach them without
 * looking each one up by id. Every static inflate and bind method ends in bind(View,
 * DataBindingComponent), which checks the root view's tag before the constructor runs. The
 * constructor then takes each view from the array that mapBindings fills, using the id-to-slot
 * table built in the static block. No variable is stored, so the dirty flag only records whether
 * the first binding pass has run.
 */
package com.dalvevan.cash.app.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dalvevan.cash.app.R;
import com.flyco.tablayout.SlidingTabLayout;

public class ActivityWalletBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final LinearLayout adView1;
    @NonNull
    public final ImageView back;
    @NonNull
    public final RelativeLayout linTitle;
    @NonNull
    private final RelativeLayout mboundView0;
    @NonNull
    public final TextView tvTitle;
    @NonNull
    public final View view;
    @NonNull
    public final ViewPager viewPagerWallet;
    @NonNull
    public final TextView walletBalance;
    @NonNull
    public final TextView walletReddemButton;
    @NonNull
    public final SlidingTabLayout walletTabLayout;
    /**
     * Starts at -1, with every bit set, so the binding counts as pending even before invalidateAll
     * runs. Every read and write happens under this instance's monitor.
     */
    private long mDirtyFlags = -1;

    public ActivityWalletBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // 10 is the slot count: slot 0 is the root RelativeLayout and slots 1 to 9 come from
        // sViewsWithIds. The casts below depend on those slot numbers matching the static table.
        Object[] bindings = mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);
        this.adView1 = (LinearLayout) bindings[9];
        this.back = (ImageView) bindings[2];
        this.linTitle = (RelativeLayout) bindings[1];
        this.mboundView0 = (RelativeLayout) bindings[0];
        // Slot 0 is the root, so this clears the layout tag string that bind checked; setRootTag
        // below then attaches this binding to the root.
        this.mboundView0.setTag(null);
        this.tvTitle = (TextView) bindings[3];
        this.view = (View) bindings[4];
        this.viewPagerWallet = (ViewPager) bindings[8];
        this.walletBalance = (TextView) bindings[5];
        this.walletReddemButton = (TextView) bindings[6];
        this.walletTabLayout = (SlidingTabLayout) bindings[7];
        setRootTag(root);
        // Marks everything dirty and schedules the first pass, so hasPendingBindings reports true
        // until executeBindings runs.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Only one flag bit is used here, so 1 stands for "all dirty"; executeBindings resets
            // it to 0.
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    /**
     * Returns true from construction, including the initial -1, until executeBindings clears the
     * flags.
     */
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
        return true;
    }

    /**
     * There are no expressions to evaluate, so the pass only consists of clearing the flags under
     * the lock; that clearing is what makes hasPendingBindings turn false.
     */
    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
    }

    @NonNull
    public static ActivityWalletBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityWalletBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout and supplies the binding that matches it, honoring
        // the parent and the attachToRoot choice.
        return (ActivityWalletBinding) DataBindingUtil.inflate(inflater, R.layout.activity_wallet, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityWalletBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityWalletBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent, so no container layout params are applied, and then validates
        // the root's tag through bind.
        return bind(inflater.inflate(R.layout.activity_wallet, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityWalletBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityWalletBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root's tag names the layout it came from. Any other view, including one whose tag is
        // null, ends in the RuntimeException below.
        if ("layout/activity_wallet_0".equals(view.getTag())) {
            return new ActivityWalletBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    static {
        // Maps each view id to its slot in the array the constructor reads; an id missing from
        // this table would leave its field null.
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.lin_title, 1);
        sViewsWithIds.put(R.id.back, 2);
        sViewsWithIds.put(R.id.tv_title, 3);
        sViewsWithIds.put(R.id.view, 4);
        sViewsWithIds.put(R.id.wallet_balance, 5);
        sViewsWithIds.put(R.id.wallet_reddem_button, 6);
        sViewsWithIds.put(R.id.walletTabLayout, 7);
        sViewsWithIds.put(R.id.viewPagerWallet, 8);
        sViewsWithIds.put(R.id.adView1, 9);
    }
}
