/*
 * Shows each notification entry in a data-bound row. Each row's binding is inflated once per view
 * holder and given the entry for its position on every bind. The count follows the list, which is
 * held by reference, so the caller must notify the adapter after changing it.
 */
package com.dalvevan.cash.app.adapter;

import android.app.Activity;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.dalvevan.cash.app.R;
import com.dalvevan.cash.app.databinding.AdapterNotificationBinding;
import com.dalvevan.cash.app.pojo.NotificationPojo;

import java.util.ArrayList;

public class NotificationAdapter extends RecyclerView.Adapter<NotificationAdapter.ViewHolder> {
    private final Activity activity;
    private final ArrayList<NotificationPojo.Data> list;

    public NotificationAdapter(Activity activity, ArrayList<NotificationPojo.Data> list) {
        this.activity = activity;
        this.list = list;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToParent is false because RecyclerView adds the row view itself.
        AdapterNotificationBinding binding = DataBindingUtil.inflate(LayoutInflater.from(activity),
                R.layout.adapter_notification, parent, false);
        return new ViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.binding.setNotification(list.get(position));
        // Applies the new entry now instead of on the next frame, so a recycled row does not
        // briefly show the previous entry.
        holder.binding.executePendingBindings();
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final AdapterNotificationBinding binding;

        ViewHolder(AdapterNotificationBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
