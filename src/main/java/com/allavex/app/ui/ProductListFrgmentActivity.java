/*
 * Lists products in a RecyclerView whose rows show a name, amount, rate, term and icon, and posts
 * a SubmitEvent on the default EventBus when a row is tapped. initView reads the launch extras,
 * builds the adapter through listAdapter and setListAdapter, then fills it with one fixed sample
 * product. With no extras, the title, adapter and list are all left unset.
 */
package com.allavex.app.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.allavex.app.R;
import com.allavex.app.Utils.UniversalItemDecoration;
import com.allavex.app.bean.ProductEntity;
import com.allavex.app.event.SubmitEvent;
import com.allavex.app.ui.adapter.CommonAdapter;
import com.allavex.app.ui.adapter.ViewHolder;
import com.allavex.app.ui.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class ProductListFrgmentActivity extends BaseActivity {

    private int id;

    private int type;
     private int page=1;
    RecyclerView recyclerView;
    private CommonAdapter<ProductEntity> listadapter;
     List<ProductEntity> dbList=new ArrayList<>();

    private String image,url;
    private int listType,bannerId=0;

    TextView titleTv;
    @Override
    public void initView() {
        super.initView();
        titleTv = findViewById(R.id.tv_title);
        recyclerView = findViewById(R.id.recycler_list);
        Bundle extras = getIntent().getExtras();
        if (null != extras) {
            type = extras.getInt("type",0);
            id=extras.getInt("id",0);
            image=extras.getString("img");
            listType = extras.getInt("listType", 0);
            bannerId = extras.getInt("bannerId",0);
            url=extras.getString("url");
            String title = extras.getString("title");
            // A null or empty title keeps whatever text the layout gives tv_title.
            if (null != title && !title.isEmpty())
                titleTv.setText(title);

            // Must run before the clear() call below, because it creates listadapter.
            listAdapter();
            List<ProductEntity> list = new ArrayList<>();
            ProductEntity product = new ProductEntity("示例产品");
            product.moneyMax=200000;
            product.rateType=1;
            product.rateMin="7.2%起";
            product.success=97;
            product.loanNum="3485985";
            product.dayMax=270;
            product.productId=3;
            product.adver="利息低";
            product.url="http://loan.example/#/rightNow";
            // imgUrl carries a drawable resource id as text. convert turns it back into a number
            // with Integer.valueOf for Glide, so a value that is not a number would throw there.
            product.imgUrl= String.valueOf(R.mipmap.mangshang);
            list.add(product);
            // Calling clear() before addAll() means a repeat call replaces the rows instead of
            // appending to them.
            listadapter.clear().addAll(list).notifyDataSetChanged();
        }
    }

    @Override
    protected int setLayout() {
        return R.layout.activity_product_home;
    }
    /**
     * Sets a vertical layout, one decoration and the adapter, then keeps the adapter in
     * listadapter. Each call adds another decoration to the same RecyclerView.
     */
    public void setListAdapter(CommonAdapter<ProductEntity> adapter) {
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.addItemDecoration(new UniversalItemDecoration() {
            @Override
            public Decoration getItemOffsets(int position) {
                // The first row gets no offset. Every later row, including the last, gets a white
                // bottom offset of 1.
                if (position == 0)
                    return null;
                ColorDecoration decoration = new ColorDecoration();
                if (position == adapter.getItemCount() - 1) {
                    decoration.bottom = 1;
                    decoration.decorationColor = getResources().getColor(R.color.white);
                } else {
                    decoration.bottom = 1;
                    decoration.decorationColor = getResources().getColor(R.color.white);
                }
                return decoration;
            }
        });
        recyclerView.setAdapter(adapter);
        listadapter = adapter;
    }

    public void listAdapter() {
        setListAdapter(listadapter = new CommonAdapter<ProductEntity>(R.layout.item_list_centerlist) {

            @Override
            public void convert(ViewHolder holder, final ProductEntity dataBean, int position) {

                holder.setText(R.id.tv_centerlistitemlistadapter_name, dataBean.name);
                holder.setText(R.id.tv_centerlistitemlistadapter_money, String.valueOf(dataBean.moneyMax));
                Glide.with(ProductListFrgmentActivity.this).load(Integer.valueOf(dataBean.imgUrl)).into((ImageView) holder.getView(R.id.iv_centerlistitemlistadapter_icon));
                String xjine;
                // A dayMin over 30 becomes whole months by integer division, so 45 gives 1 and 90
                // gives 3. A value of 30 or less stays in days.
                if (dataBean.dayMin>30) {
                    xjine = dataBean.dayMin / 30 +"";
                }else {
                    xjine = dataBean.dayMin +"";
                }
                String xhuan;
                // The term shown treats dayMax the same way. The sample's 270 gives 270 / 30 = 9,
                // shown as 9月, while 20 would show as 20天.
                if (dataBean.dayMax>30) {
                    xhuan = dataBean.dayMax / 30 + "月";
                }else {
                    xhuan = dataBean.dayMax + "天";
                }
                // rateType 1 shows rateMin as given, so the sample reads 年化利率：7.2%起. Any other
                // type adds a percent sign after the value.
                holder.setText(R.id.tv_centerlistitemlistadapter_lilv,  dataBean.rateType == 1?"年化利率："+dataBean.rateMin:"参考月利率："+dataBean.rateMin+"%");
                holder.setText(R.id.tv_centerlistitemlistadapter_qixian, "借款期限：" + xhuan);
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The tap sends this row's productId, url and name, taken from the final
                        // dataBean, to subscribers of SubmitEvent.
                        EventBus.getDefault().post(new SubmitEvent(dataBean.productId,dataBean.url,dataBean.name));
                    }
                });
            }
        });
    }

    private void loadData() {
    }
}
