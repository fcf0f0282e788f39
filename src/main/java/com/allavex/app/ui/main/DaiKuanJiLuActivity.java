/*
 * Shows the user's loan orders as a list. initView titles the page and gives the RecyclerView a
 * vertical layout, a grey band under each row, and a CommonAdapter that fills name and amount per
 * row. It then sends orderloanlist. A code-0 reply replaces the adapter's rows with the reply's
 * data. A non-zero code leaves the list as it was, which is empty on first load.
 */
package com.allavex.app.ui.main;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.allavex.app.R;
import com.allavex.app.Utils.UniversalItemDecoration;
import com.allavex.app.apiurl6.JiDaiHttpPost;
import com.allavex.app.apiurl6.NewJiDaiHttpPost;
import com.allavex.app.apiurl6.OrderBean;
import com.allavex.app.ui.adapter.CommonAdapter;
import com.allavex.app.ui.adapter.ViewHolder;
import com.allavex.app.ui.base.BaseActivity;
import com.allavex.app.ui.base.TopTitleBar;

/**
 * Loan records: the user's loan orders from orderloanlist.
 */
public class DaiKuanJiLuActivity extends BaseActivity {

    private RecyclerView rcl_jilu;
    /**
     * Kept as a field so the request callback, which runs later, can reach the adapter created in
     * initView.
     */
    private CommonAdapter<OrderBean.DataDTO> jiluadapter;

    @Override
    public void initView() {
        super.initView();
        TopTitleBar topTitleBar = findViewById(R.id.top_daikuanjilu);
        topTitleBar.setTitle("贷款记录");
        rcl_jilu = findViewById(R.id.rcl_daikuanjilu);
        rcl_jilu.setLayoutManager(new LinearLayoutManager(this));
        rcl_jilu.addItemDecoration(new UniversalItemDecoration() {
            @Override
            public Decoration getItemOffsets(int position) {
                ColorDecoration decoration = new ColorDecoration();
                // The same decoration is built for every position, so each row, including the
                // last, gets a bottom band 2 wide in grey_1.
                decoration.bottom = 2;
                decoration.decorationColor = getResources().getColor(R.color.grey_1);
                return decoration;
            }
        });
        // The assignment happens inside the setAdapter call, so the field is set before the
        // request below is sent.
        rcl_jilu.setAdapter(jiluadapter = new CommonAdapter<OrderBean.DataDTO>(R.layout.item_daikuanjilu) {
            @Override
            public void convert(ViewHolder holder, OrderBean.DataDTO dataBean, int position) {
                holder.setText(R.id.tv_daikuanjilu_name, dataBean.getPartnerName());
                holder.setText(R.id.tv_daikuanjilu_money, dataBean.getAmount());
            }
        });

        // The indicator is hidden in both success and error; a non-zero code hides it without
        // touching the list.
        showBaseLoading();
        // An empty status asks for the records in every status.
        NewJiDaiHttpPost.orderloanlist("", new JiDaiHttpPost.Get<OrderBean>() {
            @Override
            public void success(OrderBean bean) {
                hideBaseLoading();
                if (bean.getCode() == 0) {
                    // Clearing before adding makes a repeated load replace the rows instead of
                    // appending; the chain relies on clear and addAll returning the adapter.
                    jiluadapter.clear().addAll(bean.getData()).notifyDataSetChanged();
                }
            }

            @Override
            public void error(Throwable e) {
                hideBaseLoading();
            }
        });
    }

    @Override
    protected int setLayout() {
        return R.layout.activity_daikuanjilu;
    }
}
