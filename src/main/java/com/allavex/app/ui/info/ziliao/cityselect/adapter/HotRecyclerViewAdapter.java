/*
 * Binds a list of CityInfoModel entries to text rows showing each city name and reports a tapped
 * city to an optional OnItemClickListener. Rows use a single view type.
 */
package com.allavex.app.ui.info.ziliao.cityselect.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.allavex.app.R;
import com.allavex.app.ui.info.ziliao.cityselect.callback.OnItemClickListener;
import com.allavex.app.ui.info.ziliao.cityselect.model.CityInfoModel;

import java.util.List;

/**
 * 功能描述：热门城市 适配器
 */
public class HotRecyclerViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>  {
    /**
     * Held by reference, so later changes to the caller's list show up after a notify call; a null
     * list yields zero rows.
     */
    private List<CityInfoModel> mDatas;
    private Context mContext;
    private OnItemClickListener itemClickListener;

    public HotRecyclerViewAdapter(Context context, List<CityInfoModel> mDatas) {
        this.mDatas = mDatas;
        this.mContext = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new NormalHolder(LayoutInflater.from(mContext).inflate(R.layout.item_layout_hot_city, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // Position is captured at bind time. The click handler re-reads mDatas at that index when
        // tapped rather than keeping the bound city object.
        CityInfoModel city = mDatas.get(position);
        NormalHolder normalHolder = (NormalHolder) holder;
        normalHolder.tvCity.setText(city.getCityName());
        normalHolder.tvCity.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //item 点击回调
                if (itemClickListener != null) {
                    itemClickListener.onItemClick(mDatas.get(position));
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        if(mDatas != null){
            return mDatas.size();
        }
        return 0;
    }

    /**
     * Only caches the city TextView so binding skips repeated findViewById calls.
     */
    private class NormalHolder extends RecyclerView.ViewHolder {
        TextView tvCity;
        public NormalHolder(View itemView) {
            super(itemView);
            tvCity = itemView.findViewById(R.id.tv_city);
        }
    }

    public void setItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }
}
