/*
 * Shows a paged redeem history in a RecyclerView, fetching each page with request code 10005, the
 * page number and a fixed type of "1". initView shows the loader and loads page 0. Each successful
 * response appends the page to tempRedeemHistoryList, which the adapter displays, and registers
 * the load-more listener again while more data is expected. When the adapter fires onLoad, a null
 * placeholder row is added, and three seconds later it is removed and the next page is requested.
 * page, isDataAvilable and both lists are shared between callApi, EnableLoadListener and that
 * delayed task.
 */
package com.dalvevan.cash.app.fragment;

import add.Native.com.admodule.AddShow;
import add.Native.com.admodule.ErrorListner;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.dalvevan.cash.app.R;
import com.dalvevan.cash.app.adapter.RedeemAdapter;
import com.dalvevan.cash.app.databinding.RedeemListBinding;
import com.dalvevan.cash.app.pojo.RedeemPojo;
import com.dalvevan.cash.app.util.OnLoadMoreListener;
import com.dalvevan.cash.app.util.StoreUserData;
import com.google.gson.Gson;
import com.wang.avi.CustomLoader;

import java.util.ArrayList;
import java.util.HashMap;

public class RedeemListFragment extends Fragment {

    RedeemListBinding redeemListBinding;
    /**
     * Holds only the most recent page; the adapter displays tempRedeemHistoryList instead.
     */
    ArrayList<RedeemPojo.Data> arrayList=new ArrayList<>();
    RedeemAdapter redeemAdapter;
    CustomLoader customLoader;
    StoreUserData storeUserData;
    /**
     * Raw ArrayList so it can also hold the null placeholder row; the adapter keeps this same
     * reference.
     */
    private ArrayList tempRedeemHistoryList = new ArrayList();
    /**
     * The last page requested: callApi sets it and the load-more task increments it.
     */
    private int page = 0;
    private boolean isDataAvilable = true;
    boolean onLoadCalled = false;
    Gson gson=new Gson();
    /**
     * Request parameters, reused and cleared on every call.
     */
    HashMap<String,String> stringHashMap=new HashMap<>();


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        redeemListBinding= DataBindingUtil.inflate(inflater,R.layout.fragment_redeem_list,container,false);
        initView();
        return redeemListBinding.getRoot();
    }

    private void initView() {

        redeemListBinding.recRedeem.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        redeemAdapter = new RedeemAdapter(getActivity(), tempRedeemHistoryList, redeemListBinding.recRedeem);
        redeemListBinding.recRedeem.setAdapter(redeemAdapter);
        customLoader = new CustomLoader(getActivity(), false);
        storeUserData=new StoreUserData(getActivity());
        // The loader is shown only for the first page; later pages show the placeholder row
        // instead.
        customLoader.showLoader();
        callApi(0);
    }
    public void callApi(final int pageNumber) {
        // pageNumber is final so the callback can check whether this was page 0.
        page = pageNumber;
        stringHashMap.clear();
        stringHashMap.put("page", String.valueOf(pageNumber));
        stringHashMap.put("type", "1");
        Log.d("stringHashMap","" + stringHashMap.toString());

        new AddShow().handleCall(getActivity(), 10005, stringHashMap, new ErrorListner() {
            @Override
            public void onLoaded(String response) {
                Log.d("stringHashMap","Response");
                RedeemPojo redeemPojo = gson.fromJson(response, RedeemPojo.class);
                customLoader.dismissLoader();
                if (redeemPojo.getStatus().equals("1")) {
                    // keep only the current page so earlier pages are not appended again
                    arrayList.clear();
                    arrayList.addAll(redeemPojo.getData());
                    // page 0 starts the list afresh, as after a redeem
                    if (pageNumber == 0) tempRedeemHistoryList.clear();
                    tempRedeemHistoryList.addAll(arrayList);

                    // An empty page stops further loading. The toast appears only if rows already
                    // exist, so an empty first page shows nothing; for example, page 3 returning 0
                    // rows after 25 rows toasts and stops.
                    if (arrayList.size() == 0) {
                        if (tempRedeemHistoryList.size() != 0) {
                            Toast.makeText(getActivity(), "No more Data Avilable", Toast.LENGTH_LONG).show();
                        }
                        isDataAvilable = false;
                    } else {
                        isDataAvilable = true;
                    }

                    // Runs after isDataAvilable is updated, so a listener is registered again only
                    // while more pages are expected.
                    EnableLoadListener();
                    redeemAdapter.notifyDataSetChanged();
                    redeemAdapter.setLoaded();
                    redeemListBinding.recRedeem.setNestedScrollingEnabled(true);
                }else {
                    // On a non-"1" status the message is toasted, and isDataAvilable keeps its
                    // previous value.
                    Toast.makeText(getActivity(), redeemPojo.getMsg(), Toast.LENGTH_SHORT).show();

                }
                Log.d("API_RESPONSE", "Response : ");
            }

            @Override
            public void onFailed(String msg) {
                Log.d("API_RESPONSE", "ERROR : " + msg);
                customLoader.dismissLoader();
                CustomLoader.showErrorDialog(getActivity(), msg);
            }
        });


    }

    public void EnableLoadListener() {
        // When false, no new listener is set; a listener registered earlier stays, but its own
        // isDataAvilable check stops it from loading.
        if (isDataAvilable) {
            redeemAdapter.setOnLoadMoreListener(new OnLoadMoreListener() {
                @Override
                public void onLoad() {
                    if (isDataAvilable) {
                        // No placeholder is added to an empty list, so onLoad does nothing before
                        // the first rows arrive.
                        if (tempRedeemHistoryList.size() != 0) {
                            // The null entry marks the loading row, at index size-1.
                            tempRedeemHistoryList.add(null);
                            redeemAdapter.notifyItemInserted(tempRedeemHistoryList.size() - 1);
                            // The Handler posts to the looper of the thread that calls onLoad,
                            // after a fixed 3000 ms delay.
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    try {
                                        // Removes the last element, which is taken to be the
                                        // placeholder. With 20 rows plus the placeholder, removal
                                        // leaves size 20, so notifyItemRemoved(20) names the
                                        // placeholder's old index.
                                        tempRedeemHistoryList.remove(tempRedeemHistoryList.size() - 1);
                                        redeemAdapter.notifyItemRemoved(tempRedeemHistoryList.size());
                                        // Incremented before the call, so after page 0 the next
                                        // request is page 1.
                                        page++;
                                        callApi(page);
                                        onLoadCalled = true;

                                    } catch (ArrayIndexOutOfBoundsException e) {
                                        e.printStackTrace();
                                    }
                                }
                            }, 3000);
                        }

                    }
                }
            });
        }
    }
}
