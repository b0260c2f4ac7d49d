/*
 * Binds each offer to a data-bound row and gives the row a click listener. The listener starts
 * OfferDetailActivity with the offer's name, link, description and amount as intent extras. Rows
 * are inflated once per view holder and rebound as they scroll. The offer list is held by
 * reference, so its size sets the row count.
 */
package com.dalvevan.cash.app.adapter;

import android.app.Activity;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dalvevan.cash.app.R;
import com.dalvevan.cash.app.activity.OfferDetailActivity;
import com.dalvevan.cash.app.databinding.OfferAdapterBinding;
import com.dalvevan.cash.app.pojo.OfferPojo;

import java.util.ArrayList;

/**
 * Lists the offers; a tap on one opens its detail screen.
 */
public class OfferAdapter extends RecyclerView.Adapter<OfferAdapter.ViewHolder> {
    private final Activity activity;
    private final ArrayList<OfferPojo.Data> list;

    public OfferAdapter(Activity activity, ArrayList<OfferPojo.Data> list) {
        this.activity = activity;
        this.list = list;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        OfferAdapterBinding binding = DataBindingUtil.inflate(LayoutInflater.from(activity),
                R.layout.adapter_offer, parent, false);
        return new ViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // The listener below captures this; since each bind sets a new listener, a recycled row
        // always opens the offer it now shows.
        final OfferPojo.Data offer = list.get(position);
        holder.binding.setOffer(offer);
        holder.binding.executePendingBindings();
        holder.binding.getRoot().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(activity, OfferDetailActivity.class);
                // These extra keys must match the keys the detail screen reads; renaming one here
                // means renaming it there too.
                intent.putExtra("name", offer.getName());
                intent.putExtra("link", offer.getLink());
                intent.putExtra("description", offer.getDescription());
                intent.putExtra("amount", offer.getAmount());
                // The adapter's activity starts the screen, so no new-task flag is needed.
                activity.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final OfferAdapterBinding binding;

        ViewHolder(OfferAdapterBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
