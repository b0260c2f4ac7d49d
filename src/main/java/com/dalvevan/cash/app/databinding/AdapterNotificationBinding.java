/*
 * Binds one notification record to a card row. setNotification stores the record, sets dirty bit 1
 * and requests a rebind; executeBindings later copies the record's text and created date into the
 * two TextViews. Instances come from the static inflate and bind methods, which all end in
 * bind(View, DataBindingComponent); that method checks the root tag before the constructor maps
 * the three views by slot. Flags are snapshotted and cleared under this instance's lock, so a
 * setter call made after the snapshot leaves its bit for the next pass.
 */
package com.dalvevan.cash.app.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.CardView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dalvevan.cash.app.R;
import com.dalvevan.cash.app.pojo.NotificationPojo;

public class AdapterNotificationBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final CardView mboundView0;
    /**
     * Bit 1 means the notification changed and bit 2 means invalidateAll was called. The starting
     * value of -1 keeps the binding pending until the first pass.
     */
    private long mDirtyFlags = -1;
    @Nullable
    private NotificationPojo.Data mNotification;
    @NonNull
    public final TextView tvCreatedDate;
    @NonNull
    public final TextView tvText;

    public AdapterNotificationBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // There is no id table, so the three slots are filled from the layout's own view tags:
        // slot 0 is the card, slot 1 the text and slot 2 the date.
        Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.mboundView0 = (CardView) bindings[0];
        this.mboundView0.setTag(null);
        this.tvCreatedDate = (TextView) bindings[2];
        // Clearing these tags removes the markers that mapBindings used to find the views.
        this.tvCreatedDate.setTag(null);
        this.tvText = (TextView) bindings[1];
        this.tvText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Uses bit 2, distinct from the setter's bit 1, so the mask of 3 in executeBindings
            // catches either cause.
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
        // 2 is the id this binding also reports through notifyPropertyChanged. Any other id
        // returns false, so the caller knows the value was not taken.
        if (2 == variableId) {
            // A non-null value of another type passed under id 2 makes this cast throw
            // ClassCastException.
            setNotification((NotificationPojo.Data) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setNotification(@Nullable NotificationPojo.Data Notification) {
        this.mNotification = Notification;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        // Notifies observers of property 2 first, then schedules the pass that redraws the row.
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Nullable
    public NotificationPojo.Data getNotification() {
        return this.mNotification;
    }

    protected void executeBindings() {
        String notificationText;
        long dirtyFlags;
        String notificationCreatedDate = null;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        NotificationPojo.Data notification = this.mNotification;
        // Both strings stay null when no relevant bit is set or the record is null. With the mask
        // 3, a flag value of 1 (setter) or 2 (invalidateAll) both reach the else branch when a
        // record is present.
        if ((dirtyFlags & 3) == 0 || notification == null) {
            notificationText = null;
        } else {
            notificationText = notification.getText();
            notificationCreatedDate = notification.getCreated_date();
        }
        // Null values are still written, so setting a null notification blanks both TextViews
        // instead of leaving the old row text.
        if ((dirtyFlags & 3) != 0) {
            TextViewBindingAdapter.setText(this.tvCreatedDate, notificationCreatedDate);
            TextViewBindingAdapter.setText(this.tvText, notificationText);
        }
    }

    @NonNull
    public static AdapterNotificationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static AdapterNotificationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (AdapterNotificationBinding) DataBindingUtil.inflate(inflater, R.layout.adapter_notification, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static AdapterNotificationBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static AdapterNotificationBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.adapter_notification, null, false), bindingComponent);
    }

    @NonNull
    public static AdapterNotificationBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static AdapterNotificationBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a root tagged for adapter_notification is accepted; any other tag, or none, throws.
        if ("layout/adapter_notification_0".equals(view.getTag())) {
            return new AdapterNotificationBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    static {
        // No included layouts and no id table, so every bound view is located through its tag.
        sIncludes = null;
        sViewsWithIds = null;
    }
}
