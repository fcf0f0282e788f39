package com.allavex.app.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * RecyclerView adapter over a list of T, every row inflated from one layout. Subclasses fill a row
 * in convert. clear() and addAll() return the adapter so calls chain into notifyDataSetChanged().
 */
public abstract class CommonAdapter<T> extends RecyclerView.Adapter<ViewHolder> {
    private final int layoutId;
    private final List<T> datas = new ArrayList<>();
    private MultiTypeItemAdapter.OnLoadMoreListener onLoadMoreListener;

    public CommonAdapter(int layoutId) {
        this.layoutId = layoutId;
    }

    public abstract void convert(ViewHolder holder, T t, int position);

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(layoutId, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        convert(holder, datas.get(position), position);
        // Binding the last row means the list was scrolled to its end.
        if (onLoadMoreListener != null && position == datas.size() - 1) {
            onLoadMoreListener.onLoadMore();
        }
    }

    @Override
    public int getItemCount() {
        return datas.size();
    }

    public CommonAdapter<T> clear() {
        datas.clear();
        return this;
    }

    public CommonAdapter<T> addAll(List<T> list) {
        datas.addAll(list);
        return this;
    }

    public void setOnLoadMoreListener(MultiTypeItemAdapter.OnLoadMoreListener onLoadMoreListener) {
        this.onLoadMoreListener = onLoadMoreListener;
    }
}
