/*
 * Shows a list of mixed rows: null entries become plain progress bars, and every other entry is
 * bound into the given layout through the given binding variable. The constructor hooks a scroll
 * listener on the RecyclerView. When the last row is visible and no load is in progress, the
 * listener sets loading and posts one call to the load-more listener. The caller adds rows,
 * notifies the adapter and then calls setLoaded to allow the next load. Subclasses pass their own
 * layout and variable ids.
 */
package com.dalvevan.cash.app.adapter;

import android.app.Activity;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import com.dalvevan.cash.app.BR;
import com.dalvevan.cash.app.R;
import com.dalvevan.cash.app.util.OnLoadMoreListener;

import java.util.ArrayList;

/**
 * A paged list of redeem requests. When the last row comes into view the load-more listener is
 * called once, until setLoaded; a null row shows a progress row meanwhile.
 */
public class RedeemAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final int VIEW_PROGRESS = 0;
    private static final int VIEW_ITEM = 1;
    private final Activity activity;
    private final ArrayList list;
    private final int layoutId;
    private final int variableId;
    private OnLoadMoreListener onLoadMoreListener;
    private boolean loading;

    public RedeemAdapter(Activity activity, ArrayList list, RecyclerView recyclerView) {
        this(activity, list, recyclerView, R.layout.adapter_redeem, BR.redeem);
    }

    RedeemAdapter(Activity activity, ArrayList list, RecyclerView recyclerView, int layoutId, int variableId) {
        this.activity = activity;
        this.list = list;
        this.layoutId = layoutId;
        this.variableId = variableId;
        // The RecyclerView must already have its layout manager set, and it must be a
        // LinearLayoutManager. Any other type fails this cast, and none at all fails when the
        // scroll listener first runs.
        final LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // Example: with 10 rows, the call happens once the last visible position is 9. The
                // size check stops an empty list, whose last visible position is -1, from matching
                // 0 - 1.
                if (!loading && onLoadMoreListener != null && getItemCount() > 0
                        && layoutManager.findLastVisibleItemPosition() == getItemCount() - 1) {
                    loading = true;
                    // posted: this may run inside a layout pass, where the list's change would be lost
                    recyclerView.post(new Runnable() {
                        @Override
                        public void run() {
                            onLoadMoreListener.onLoad();
                        }
                    });
                }
            }
        });
    }

    public void setOnLoadMoreListener(OnLoadMoreListener onLoadMoreListener) {
        this.onLoadMoreListener = onLoadMoreListener;
    }

    public void setLoaded() {
        loading = false;
    }

    @Override
    public int getItemViewType(int position) {
        return list.get(position) == null ? VIEW_PROGRESS : VIEW_ITEM;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == VIEW_PROGRESS) {
            // RecyclerView.ViewHolder is abstract, hence the empty anonymous subclass around a
            // bare ProgressBar.
            return new RecyclerView.ViewHolder(new ProgressBar(activity)) {
            };
        }
        ViewDataBinding binding = DataBindingUtil.inflate(LayoutInflater.from(activity), layoutId, parent, false);
        return new ItemHolder(binding);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Progress rows have nothing to bind.
        if (holder instanceof ItemHolder) {
            ViewDataBinding binding = ((ItemHolder) holder).binding;
            // Binds the row through variableId, so layoutId and variableId must come from the same
            // layout.
            binding.setVariable(variableId, list.get(position));
            binding.executePendingBindings();
        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    static class ItemHolder extends RecyclerView.ViewHolder {
        final ViewDataBinding binding;

        ItemHolder(ViewDataBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
