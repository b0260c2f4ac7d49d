/*
 * Shows a list of notifications fetched through AddShow.handleCall with request code 10010 and an
 * empty parameter map, and also hosts a banner view from Util.getAdview. onCreateView wires the
 * RecyclerView to an adapter that shares notificationList, then starts the fetch. The callback
 * parses the response with Gson into that same list, so the adapter only needs
 * notifyDataSetChanged.
 */
package com.dalvevan.cash.app.fragment;

import add.Native.com.admodule.AddShow;
import add.Native.com.admodule.ErrorListner;

import android.app.Activity;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dalvevan.cash.app.R;
import com.dalvevan.cash.app.adapter.NotificationAdapter;
import com.dalvevan.cash.app.databinding.FragmentNotificationBinding;
import com.dalvevan.cash.app.pojo.NotificationPojo;
import com.dalvevan.cash.app.util.Util;
import com.google.gson.Gson;
import com.wang.avi.CustomLoader;

import java.util.ArrayList;
import java.util.HashMap;

public class NotificationFragment extends Fragment {
    FragmentNotificationBinding binding;
    Activity activity;
    private CustomLoader customLoader;
    /**
     * The adapter holds this list by reference, so it must be changed in place and never
     * reassigned.
     */
    ArrayList<NotificationPojo.Data> notificationList = new ArrayList<>();
    Gson gson=new Gson();
    private NotificationAdapter notificationAdapter;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        binding= DataBindingUtil.inflate(inflater, R.layout.fragment_notification,container,false);

        activity=getActivity();
        // Created before getNotifications runs, since that method shows it straight away.
        customLoader = new CustomLoader(activity, false);
        binding.notification.setLayoutManager(new LinearLayoutManager(activity));
        notificationAdapter=new NotificationAdapter(activity,notificationList);
        binding.notification.setAdapter(notificationAdapter);
        binding.adView.addView(Util.getAdview(activity));
        getNotifications();

        return binding.getRoot();
    }

    private void getNotifications() {
        customLoader.showLoader();
        // Cleared before the request so a repeated call does not duplicate entries.
        notificationList.clear();
        new AddShow().handleCall(activity, 10010, new HashMap<String, String>(), new ErrorListner() {
            @Override
            public void onLoaded(String response) {
                // The loader is dismissed first in both callbacks, so it never stays on screen
                // whatever the outcome.
                customLoader.dismissLoader();
                NotificationPojo notificationPojo = gson.fromJson(response, NotificationPojo.class);
                // Only status "1" adds rows; any other status shows the server's msg in an error
                // dialog and leaves the list empty.
                if(notificationPojo.getStatus().equals("1")){
                    notificationList.addAll(notificationPojo.getData());
                    notificationAdapter.notifyDataSetChanged();
                }else {
                    CustomLoader.showErrorDialog(activity, notificationPojo.getMsg());
                }
            }

            @Override
            public void onFailed(String msg) {
                customLoader.dismissLoader();
                CustomLoader.showErrorDialog(activity, msg);

            }
        });

    }
}
