/*
 * Gives callers direct access to the eight row containers of the task screen, whose root is a
 * scroll view. The constructor asks mapBindings for nine slots, reads each row from the index the
 * static map assigns its id, clears the root tag and schedules a first pass. No data flows into
 * the views, so the rest of the class only manages a dirty flag: invalidateAll sets it,
 * hasPendingBindings tests it under the same lock, and executeBindings clears it.
 */
package com.dalvevan.cash.app.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import com.dalvevan.cash.app.R;

/**
 * Holds the views of the fragment_task layout by id. It has no binding variables.
 */
public class FragmentTaskBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final LinearLayout llTaskEight;
    @NonNull
    public final LinearLayout llTaskFive;
    @NonNull
    public final LinearLayout llTaskFour;
    @NonNull
    public final LinearLayout llTaskOne;
    @NonNull
    public final LinearLayout llTaskSeven;
    @NonNull
    public final LinearLayout llTaskSix;
    @NonNull
    public final LinearLayout llTaskThree;
    @NonNull
    public final LinearLayout llTaskTwo;
    @NonNull
    private final ScrollView mboundView0;
    /**
     * Nonzero means a pass is pending; -1 keeps it dirty until the constructor's invalidateAll
     * sets it to 1.
     */
    private long mDirtyFlags = -1;

    public FragmentTaskBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Slot 0 is the root (found by its layout tag); 1-8 come from the id map below.
        Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        // Slots follow the static map, not the order of the fields: eight reads index 8, five
        // reads index 5, one reads index 1.
        this.llTaskEight = (LinearLayout) bindings[8];
        this.llTaskFive = (LinearLayout) bindings[5];
        this.llTaskFour = (LinearLayout) bindings[4];
        this.llTaskOne = (LinearLayout) bindings[1];
        this.llTaskSeven = (LinearLayout) bindings[7];
        this.llTaskSix = (LinearLayout) bindings[6];
        this.llTaskThree = (LinearLayout) bindings[3];
        this.llTaskTwo = (LinearLayout) bindings[2];
        this.mboundView0 = (ScrollView) bindings[0];
        // Clears the marker tag on the root so the tag can hold other data once binding is done.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Must come after every field is assigned, because the pass it schedules may run on the
        // binding.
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
            // Reads the flag under the lock the writers take, so a value set on another thread is
            // seen here.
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
        // Accepts any id and stores nothing, so callers always get true.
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
        // Each put must match a cast in the constructor, for example ll_task_one to slot 1; a
        // wrong index puts the wrong row in a field.
        sparseIntArray.put(R.id.ll_task_one, 1);
        sViewsWithIds.put(R.id.ll_task_two, 2);
        sViewsWithIds.put(R.id.ll_task_three, 3);
        sViewsWithIds.put(R.id.ll_task_four, 4);
        sViewsWithIds.put(R.id.ll_task_five, 5);
        sViewsWithIds.put(R.id.ll_task_six, 6);
        sViewsWithIds.put(R.id.ll_task_seven, 7);
        sViewsWithIds.put(R.id.ll_task_eight, 8);
    }
}
