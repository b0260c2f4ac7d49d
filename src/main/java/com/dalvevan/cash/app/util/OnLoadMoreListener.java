package com.dalvevan.cash.app.util;

/**
 * Called when a paged list is scrolled to its last row.
 */
public interface OnLoadMoreListener {
    void onLoad();
}
