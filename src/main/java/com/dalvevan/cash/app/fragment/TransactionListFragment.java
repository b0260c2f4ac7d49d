/*
 * Lists transactions in a vertical RecyclerView and loads them page by page. onCreateView binds
 * the layout, attaches an adapter built over tempTransactionList, shows a loader and requests page
 * 0. callApi sends the page and type through AddShow.handleCall with call id 10005; on success
 * Gson turns the response into TransactionPojo and its items are added to the shared list. Each
 * successful page calls enableLoadListener, whose listener adds a null placeholder row, waits
 * three seconds and requests the next page. page and isDataAvilable carry state between these
 * callbacks.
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
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.dalvevan.cash.app.R;
import com.dalvevan.cash.app.adapter.TransactionAdapter;
import com.dalvevan.cash.app.databinding.TransactionListBinding;
import com.dalvevan.cash.app.pojo.TransactionPojo;
import com.dalvevan.cash.app.util.OnLoadMoreListener;
import com.google.gson.Gson;
import com.wang.avi.CustomLoader;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * The wallet's coin transactions, a page at a time (call 10005, type "0"), the next page loading
 * when the list is scrolled to its end.
 */
public class TransactionListFragment extends Fragment {

    TransactionListBinding transactionListBinding;
    TransactionAdapter transactionAdapter;
    CustomLoader customLoader;
    /**
     * Passed to the adapter in onCreateView and changed in place here, each change followed by a
     * notify call; a null entry is the loading row.
     */
    private ArrayList tempTransactionList = new ArrayList();
    /**
     * The last page requested; the load-more callback asks for page + 1.
     */
    private int page = 0;
    /**
     * Turns false once a page comes back empty, after which onLoad does nothing.
     */
    private boolean isDataAvilable = true;
    Gson gson = new Gson();
    /**
     * Reused for every request and cleared at the start of callApi.
     */
    HashMap<String, String> stringHashMap = new HashMap<>();

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        transactionListBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_transaction_list, container, false);
        transactionListBinding.recTransaction.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        transactionAdapter = new TransactionAdapter(getActivity(), tempTransactionList, transactionListBinding.recTransaction);
        transactionListBinding.recTransaction.setAdapter(transactionAdapter);
        customLoader = new CustomLoader(getActivity(), false);
        // Shown only here for the first page; the request callbacks dismiss it, and later pages
        // don't show it again.
        customLoader.showLoader();
        callApi(0);
        return transactionListBinding.getRoot();
    }

    /**
     * Loads one page; page 0 starts the list afresh.
     */
    public void callApi(final int pageNumber) {
        // Set before the request goes out, so the next load-more asks for the page after this one
        // even if this request fails.
        page = pageNumber;
        stringHashMap.clear();
        stringHashMap.put("page", String.valueOf(pageNumber));
        stringHashMap.put("type", "0");

        new AddShow().handleCall(getActivity(), 10005, stringHashMap, new ErrorListner() {
            @Override
            public void onLoaded(String response) {
                TransactionPojo transactionPojo = gson.fromJson(response, TransactionPojo.class);
                customLoader.dismissLoader();
                if (transactionPojo.getStatus().equals("1")) {
                    // Page 0 replaces the list and later pages append: a page 1 of ten items after
                    // a page 0 of ten leaves twenty rows.
                    if (pageNumber == 0) {
                        tempTransactionList.clear();
                    }
                    tempTransactionList.addAll(transactionPojo.getData());
                    isDataAvilable = !transactionPojo.getData().isEmpty();
                    // Runs after isDataAvilable is updated, so an empty page installs no new
                    // listener.
                    enableLoadListener();
                    transactionAdapter.notifyDataSetChanged();
                    transactionAdapter.setLoaded();
                } else {
                    // Any status other than "1" shows the message and leaves the list and page
                    // flag as they were.
                    Toast.makeText(getActivity(), transactionPojo.getMsg(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailed(String msg) {
                customLoader.dismissLoader();
                // On failure the list is unchanged, and page still holds the number just
                // requested.
                CustomLoader.showErrorDialog(getActivity(), msg);
            }
        });
    }

    /**
     * While data remains, this replaces the adapter's listener after each page; once data runs
     * out, the old listener stays set, but its isDataAvilable check makes it do nothing.
     */
    private void enableLoadListener() {
        if (isDataAvilable) {
            transactionAdapter.setOnLoadMoreListener(new OnLoadMoreListener() {
                @Override
                public void onLoad() {
                    // The size check keeps a placeholder off an empty list, for example when page
                    // 0 returned nothing.
                    if (isDataAvilable && tempTransactionList.size() != 0) {
                        tempTransactionList.add(null);
                        // The placeholder is the last index: with 20 rows it goes to index 20 and
                        // the size becomes 21.
                        transactionAdapter.notifyItemInserted(tempTransactionList.size() - 1);
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                // Removes the placeholder before the next request, so the new page
                                // is added after real rows only; after removal the size, 20 in the
                                // example, equals the removed index, which is why it is passed to
                                // notifyItemRemoved.
                                tempTransactionList.remove(tempTransactionList.size() - 1);
                                transactionAdapter.notifyItemRemoved(tempTransactionList.size());
                                callApi(page + 1);
                            }
                        }, 3000);
                    }
                }
            });
        }
    }
}
