/*
 * Lists the contracts for one application and opens each one in XieYiWebViewActivity. initView
 * reads five values from the extras, sets up the adapter, shows loading, and sends them to
 * contractshallo. A reply with a non-empty list replaces the rows, while a null or empty list
 * leaves them as they were. Loading is hidden on both success and error.
 */
package com.allavex.app.ui.info.ziliao;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.allavex.app.R;
import com.allavex.app.Utils.UniversalItemDecoration;
import com.allavex.app.apiurl6.JiDaiHttpPost;
import com.allavex.app.apiurl6.NewJiDaiHttpPost;
import com.allavex.app.apiurl6.XieYiBean;
import com.allavex.app.ui.XieYiWebViewActivity;
import com.allavex.app.ui.adapter.CommonAdapter;
import com.allavex.app.ui.adapter.ViewHolder;
import com.allavex.app.ui.base.BaseActivity;

import java.util.List;

public class FangKuanXieYiActivity extends BaseActivity {

    private RecyclerView rcl_xieyi;
    private CommonAdapter<XieYiBean.DataDTO> xieyiadapter;
    private int bizType;
    private String partnerCode;
    private String cardNO;
    private String creditApplyId;
    private String loanApplyId;
    private List<XieYiBean.DataDTO> list;
    @Override
    public void initView() {
        super.initView();
        rcl_xieyi=findViewById(R.id.rcl_jigouxieyiactivity);
        // getExtras() must be non-null because every value is read from it. A missing int reads as
        // 0, and a missing string reads as null.
        Bundle bundle=getIntent().getExtras();
        bizType = bundle.getInt("bizType");
        partnerCode = bundle.getString("partnerCode");
        cardNO = bundle.getString("cardNO");
        creditApplyId = bundle.getString("creditApplyId");
        loanApplyId = bundle.getString("loanApplyId");
        // The adapter has to exist before the request, because the success callback writes into
        // it.
        xieyiAdapter();
        showBaseLoading();
        NewJiDaiHttpPost.contractshallo(partnerCode, bizType, creditApplyId, cardNO, loanApplyId, new JiDaiHttpPost.Get<XieYiBean>() {
            @Override
            public void error(Throwable e) {
                hideBaseLoading();
            }

            @Override
            public void success(XieYiBean xieYiBean) {
                hideBaseLoading();

                if (xieYiBean.getData() != null && xieYiBean.getData().size() != 0) {
                    list=xieYiBean.getData();
                    // clear() returns the adapter, so clearing, adding and refreshing chain in one
                    // statement.
                    xieyiadapter.clear().addAll(xieYiBean.getData()).notifyDataSetChanged();
                }
            }
        });
    }

    /**
     * Sets a vertical list layout, adds a divider decoration, and installs the adapter. It is
     * called once, from xieyiAdapter.
     */
    public void setXieYiAdapter(CommonAdapter<XieYiBean.DataDTO> apiCommonAdapter) {
        rcl_xieyi.setLayoutManager(new LinearLayoutManager(this));
        //添加线性
        rcl_xieyi.addItemDecoration(new UniversalItemDecoration() {
            @Override
            public Decoration getItemOffsets(int position) {
                // TODO 这里通过postion去配置不同的策略
                ColorDecoration decoration = new ColorDecoration();
                // Both branches produce the same grey_1 bottom divider of 2, so every row,
                // including the first, gets one.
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

        rcl_xieyi.setAdapter(apiCommonAdapter);
        // xieyiAdapter has already assigned this same adapter before the call, so this assignment
        // leaves the field unchanged.
        this.xieyiadapter = apiCommonAdapter;
    }


    public void xieyiAdapter() {
        // The field is assigned inside the argument, so it is already set when setXieYiAdapter
        // runs.
        setXieYiAdapter(xieyiadapter = new CommonAdapter<XieYiBean.DataDTO>(R.layout.item_jigouxieyi) {
            @Override
            public void convert(ViewHolder holder, XieYiBean.DataDTO dataBean, int position) {
                holder.setText(R.id.tv_jigouxieyi_adapter_name, dataBean.getContractName());
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Bundle bundle = new Bundle();
                        // The contract URL goes under this literal key and the contract name under
                        // title for the web view screen.
                        bundle.putString("app/fqdkb/yaunfang/url", dataBean.getContractUrl());
                        bundle.putString("title", dataBean.getContractName());
                        startActivity(XieYiWebViewActivity.class, bundle);
                    }
                });

            }
        });
    }

    @Override
    protected int setLayout() {
        return R.layout.activity_fangkuanxieyi;
    }
}
