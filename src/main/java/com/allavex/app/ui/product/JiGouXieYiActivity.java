/*
 * Shows a list of protocol entries that arrive as a JSON array string under the "json" extra,
 * parsed with Gson into ProtocolListDTO items whose names fill the rows. Tapping a row opens
 * XieYiWebViewActivity with that item's URL and name. initView calls xieyiAdapter, which builds
 * the adapter and passes it to setXieYiAdapter; that method attaches it to the RecyclerView and
 * stores it in xieyiadapter, so the list can only be filled after that call.
 */
package com.allavex.app.ui.product;

import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.allavex.app.R;
import com.allavex.app.Utils.UniversalItemDecoration;
import com.allavex.app.bean.JiGouListBean;
import com.allavex.app.ui.XieYiWebViewActivity;
import com.allavex.app.ui.adapter.CommonAdapter;
import com.allavex.app.ui.adapter.ViewHolder;
import com.allavex.app.ui.base.BaseActivity;

import java.util.List;

public class JiGouXieYiActivity extends BaseActivity {

    private RecyclerView rcl_xieyi;
    private CommonAdapter<JiGouListBean.DataDTO.DataDTO1.ProtocolListDTO> xieyiadapter;
    private List<JiGouListBean.DataDTO.DataDTO1.ProtocolListDTO> list;

    @Override
    protected int setLayout() {
        return R.layout.activity_jigouxieyi;
    }

    @Override
    public void initView() {
        super.initView();

        rcl_xieyi = findViewById(R.id.rcl_jigouxieyiactivity);

        // The launching intent must carry extras; when the "json" string is absent, Gson's
        // fromJson returns null and the list stays empty.
        Bundle bundle = getIntent().getExtras();

        list = new Gson().fromJson(bundle.getString("json"),
                new TypeToken<List<JiGouListBean.DataDTO.DataDTO1.ProtocolListDTO>>(){}.getType());

        // Must run before the fill below, because xieyiadapter is assigned only inside
        // setXieYiAdapter.
        xieyiAdapter();
        Log.e("jigou",String.valueOf(bundle.getString("json")));

        if (list != null) {
            Log.e("jigou1",list.size()+"");
            // Replaces the adapter's contents with the parsed items and redraws; a null parse
            // skips this and leaves the list empty.
            xieyiadapter.clear().addAll(list).notifyDataSetChanged();
        }
    }

    public void setXieYiAdapter(CommonAdapter<JiGouListBean.DataDTO.DataDTO1.ProtocolListDTO> mAdapter) {
        rcl_xieyi.setLayoutManager(new LinearLayoutManager(this));
        // Position 0 and every later row get the same 2-unit bottom divider in grey_1.
        rcl_xieyi.addItemDecoration(new UniversalItemDecoration() {
            @Override
            public Decoration getItemOffsets(int position) {
                ColorDecoration decoration = new ColorDecoration();
                if (position == 0) {
                    decoration.bottom = 2;
                    decoration.decorationColor = getResources().getColor(R.color.grey_1);
                } else {
                    decoration.bottom = 2;
                    decoration.decorationColor = getResources().getColor(R.color.grey_1);
                }
                return decoration;
            }
        });
        rcl_xieyi.setAdapter(mAdapter);
        this.xieyiadapter = mAdapter;
    }

    public void xieyiAdapter() {
        CommonAdapter<JiGouListBean.DataDTO.DataDTO1.ProtocolListDTO> mRecycleAdapter = new CommonAdapter<JiGouListBean.DataDTO.DataDTO1.ProtocolListDTO>(R.layout.item_jigouxieyi) {
            @Override
            public void convert(ViewHolder holder, JiGouListBean.DataDTO.DataDTO1.ProtocolListDTO dataBean, int position) {
                holder.setText(R.id.tv_jigouxieyi_adapter_name, dataBean.getProtocolName());
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        Bundle bundle = new Bundle();
                        // ProductDetailsActivity uses this same key string for protocol links, so
                        // both screens hand XieYiWebViewActivity its URL the same way.
                        bundle.putString("app/fqdkb/yaunfang/url", dataBean.getProtocolUrl());
                        bundle.putString("title",dataBean.getProtocolName());
                        startActivity(XieYiWebViewActivity.class, bundle);
                    }
                });
            }
        };
        setXieYiAdapter(mRecycleAdapter);

    }
}
