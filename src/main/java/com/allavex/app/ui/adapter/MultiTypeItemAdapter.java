package com.allavex.app.ui.adapter;

/**
 * Holds the load-more callback type that CommonAdapter.setOnLoadMoreListener takes.
 */
public class MultiTypeItemAdapter {

    /**
     * Called when the last row of the list is shown.
     */
    public interface OnLoadMoreListener {
        void onLoadMore();
    }
}
