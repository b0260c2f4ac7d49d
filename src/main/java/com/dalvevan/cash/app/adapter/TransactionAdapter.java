package com.dalvevan.cash.app.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;

import com.dalvevan.cash.app.BR;
import com.dalvevan.cash.app.R;

import java.util.ArrayList;

/**
 * The paged list of coin transactions: the redeem list's paging with transaction rows.
 */
public class TransactionAdapter extends RedeemAdapter {

    public TransactionAdapter(Activity activity, ArrayList list, RecyclerView recyclerView) {
        super(activity, list, recyclerView, R.layout.adapter_transaction, BR.transaction);
    }
}
