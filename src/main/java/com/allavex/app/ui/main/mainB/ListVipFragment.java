/*
 * Fragment that shows one RecyclerView holding either a product list or an order list; initView
 * wires up only the order list. On every resume it fetches a partner status. A LOAN_INFO step
 * hides the ll_shangcheng container, submits a credit application and then loads orders whether or
 * not the submit succeeds. Earlier steps show a prompt that opens the matching form activity. The
 * product list pages through HttpPost.getProductList from the adapter's load-more callback,
 * keeping the page counter in a field, and order rows send the partner code before opening the
 * partner's download URL.
 */
package com.allavex.app.ui.main.mainB;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.allavex.app.R;
import com.allavex.app.Utils.UniversalItemDecoration;
import com.allavex.app.apiurl6.JiDaiHttpPost;
import com.allavex.app.apiurl6.NewJiDaiHttpPost;
import com.allavex.app.apiurl6.OrderBean;
import com.allavex.app.apiurl6.PageBean;
import com.allavex.app.apiurl6.TrueBean;
import com.allavex.app.bean.BaseBean;
import com.allavex.app.bean.ProductListBean;
import com.allavex.app.event.SubmitEvent;
import com.allavex.app.ui.adapter.CommonAdapter;
import com.allavex.app.ui.adapter.MultiTypeItemAdapter;
import com.allavex.app.ui.adapter.ViewHolder;
import com.allavex.app.ui.base.BaseFragemnt;
import com.allavex.app.ui.info.ziliao.AddressActivity;
import com.allavex.app.ui.info.ziliao.JiBenZiLiaoActivity;
import com.allavex.app.ui.info.ziliao.LianXiRenActivity;
import com.allavex.app.ui.info.ziliao.OcrActivity;
import com.allavex.app.url.HttpPost;

import org.greenrobot.eventbus.EventBus;

public class ListVipFragment extends BaseFragemnt {
    /**
     * Shared by both list setups; whichever setter ran last decides which adapter it shows.
     */
    private RecyclerView rcl_list;
    private CommonAdapter<ProductListBean.ProductListDTO> listadapter;
    private CommonAdapter<OrderBean.DataDTO> shangchengadapter;
    /**
     * 1-based page passed to getProductList; page 1 replaces the rows and any later page appends
     * to them.
     */
    private int page=1;
    /**
     * Recomputed from the product count after each successful page load.
     */
    private int totalPage;
    private LinearLayout ll_shangcheng;
    private TextView tv_shangchang;
    /*
    * 列表
    * */
    @Override
    public void initView(View view) {
        super.initView(view);
        rcl_list=view.findViewById(R.id.rcl_center_fragment_list);
        tv_shangchang=view.findViewById(R.id.tv_vip_shangchang);
        ll_shangcheng=view.findViewById(R.id.ll_vip_zw);
       // Only the order adapter is attached here; the product list needs listAdapter() to be
       // called before updateList has an adapter to fill.
       shangchengAdapter();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so coming back from one of the form activities fetches the status
        // again and rebinds the views.
        NewJiDaiHttpPost.partnerstatus(new JiDaiHttpPost.Get<BaseBean<PageBean>>() {
            @Override
            public void success(BaseBean<PageBean> bean) {
                if (bean.getCode()==0){
                    // Needs both a success record and a step other than NOT_EXIST; otherwise the
                    // prompt text is hidden and only the container is shown.
                    if (bean.getData().isHasSuccessRecord()&&!bean.getData().getCurrentStep().equals("NOT_EXIST")){
                        if (bean.getData().getCurrentStep().equals("LOAN_INFO")){
                            ll_shangcheng.setVisibility(View.GONE);
                            // Orders are loaded in both callbacks, so a failed submit still fills
                            // the list.
                            NewJiDaiHttpPost.creditappsubmit(new JiDaiHttpPost.Get<TrueBean>() {
                                @Override
                                public void success(TrueBean bean) {
                                    getshangcheng();
                                }

                                @Override
                                public void error(Throwable e) {
                                    getshangcheng();
                                }
                            });
                        }else{
                            ll_shangcheng.setVisibility(View.VISIBLE);
                            tv_shangchang.setVisibility(View.VISIBLE);

                            // The listener captures this response, so a tap routes by the step
                            // seen at the last resume; a step outside the four checked opens
                            // nothing.
                            tv_shangchang.setOnClickListener(view -> {
                                if (bean.getData().getCurrentStep().equals("BASIC_INFO")){
                                startActivity(JiBenZiLiaoActivity.class);
                                }else if (bean.getData().getCurrentStep().equals("CONTACT_INFO")){
                                 startActivity(LianXiRenActivity.class);
                                }else if (bean.getData().getCurrentStep().equals("ADDRESS_INFO")){
                                  startActivity(AddressActivity.class);
                                }else if (bean.getData().getCurrentStep().equals("OCR_INFO")){
                                 startActivity(OcrActivity.class);
                                }
                            });
                        }
                    }else{
                        tv_shangchang.setVisibility(View.GONE);
                        ll_shangcheng.setVisibility(View.VISIBLE);
                    }
                }

            }

            // A failed status call leaves every view as it was.
            @Override
            public void error(Throwable e) {
            }
        });
    }

    private void updateList(){
        HttpPost.getProductList(page, new HttpPost.Get<BaseBean<ProductListBean>>() {
            @Override
            public void success(BaseBean<ProductListBean> bean) {
                if (bean.getCode()==0){
                 // Integer division: a count of 25 gives 25/10 + 1 = 3, and a count of 20 also
                 // gives 2 + 1 = 3.
                 totalPage=bean.getData().getCount()/10 + 1;
                 // Page 1 clears the old rows first so a reload does not duplicate them; later
                 // pages are appended.
                 if (page ==1){
                     listadapter.clear().addAll(bean.getData().getProductList())
                             .notifyDataSetChanged();
                 }else{
                     listadapter.addAll(bean.getData().getProductList())
                             .notifyDataSetChanged();
                 }
                }
            }
            @Override
            public void error(Throwable e) {

            }
        });

    }

    /*
      * 获取订单信息列表
    * */
    private void getshangcheng(){
        NewJiDaiHttpPost.orderinfolist(new JiDaiHttpPost.Get<OrderBean>() {
            @Override
            public void success(OrderBean bean) {
                if (bean.getCode()==0){
                   // A null or empty order list leaves the current rows in place rather than
                   // clearing them.
                   if (bean.getData()!=null&&bean.getData().size()!=0){
                       shangchengadapter.clear().addAll(bean.getData()).notifyDataSetChanged();
                   }
                }
            }

            @Override
            public void error(Throwable e) {

            }
        });

    }

    private void upodatedownload(String partnerCode){
        // Success and error are both ignored; the call only sends the partner code.
        NewJiDaiHttpPost.upodatedownload(partnerCode, new JiDaiHttpPost.Get<TrueBean>() {
            @Override
            public void success(TrueBean bean) {
            }

            @Override
            public void error(Throwable e) {

            }
        });
    }


    /**
     * Installs a product adapter on the shared RecyclerView, replacing whatever adapter it held,
     * and keeps it in listadapter so updateList can fill it.
     */
    public void setListAdapter(CommonAdapter<ProductListBean.ProductListDTO> adapter){
    rcl_list.setLayoutManager(new LinearLayoutManager(getActivity()));
        rcl_list.addItemDecoration(new UniversalItemDecoration() {
            @Override
            public Decoration getItemOffsets(int position) {
                ColorDecoration decoration = new ColorDecoration();
                // Both branches set the same values, so every row, the last one included, gets a
                // bottom gap of 10 in R.color.bgcolor.
                if (position == adapter.getItemCount() -1){
                    decoration.bottom = 10;
                    decoration.decorationColor = getResources().getColor(R.color.bgcolor);

                }else{
                    decoration.bottom = 10;
                    decoration.decorationColor = getResources().getColor(R.color.bgcolor);
                }
                return decoration;
            }
        });
    rcl_list.setAdapter(adapter);
    this.listadapter = adapter;

        this.listadapter.setOnLoadMoreListener(new MultiTypeItemAdapter.OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Incremented before fetching, so the first load-more requests page 2.
                page++;
                updateList();

            }
        });
    }


    public void listAdapter(){
        // The field is assigned here and again inside setListAdapter, both times with the same
        // instance.
        setListAdapter(listadapter= new CommonAdapter<ProductListBean.ProductListDTO>(R.layout.item_remen_b_home) {
            @Override
            public void convert(ViewHolder holder, ProductListBean.ProductListDTO dataBean, int position) {

                holder.setText(R.id.tv_item_remen_home_name,dataBean.getName());
                holder.setText(R.id.tv_item_remen_home_money,"￥"+String.valueOf(dataBean.getMoneyMax()));
                // Spans over 30 days are shown in whole months by integer division, otherwise in
                // days: dayMin 7 and dayMax 90 give 7天-3月, 45 days gives 1月, and exactly 30 stays
                // 30天.
                holder.setText(R.id.tv_item_remen_home_qixian,
                        (dataBean.getDayMin()>30?dataBean.getDayMin()/30+"月":dataBean.getDayMin()+"天")+"-"+
                                (dataBean.getDayMax()>30?dataBean.getDayMax()/30+"月":dataBean.getDayMax()+"天")
                );
                holder.setText(R.id.tv_item_remen_home_lilvtype,"日利率 ");
                holder.setText(R.id.tv_item_remen_home_lilv,dataBean.getRateMin()+"%");
                holder.setText(R.id.tv_item_remen_home_renshu,dataBean.getLoanNum() + "人已成功申请");
                Glide.with(getActivity()).load(dataBean.getImgUrl()).into((ImageView) holder.getView(R.id.iv_item_remen_home_logo));
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The tap is posted as a SubmitEvent on the default EventBus, carrying the
                        // product id, image URL and name for whichever subscriber handles it.
                        EventBus.getDefault().post(new SubmitEvent(dataBean.getProductId(),dataBean.getImgUrl(),dataBean.getName()));
                    }
                });
            }
        });
    }

    /**
     * Same wiring as setListAdapter but for orders: a 1-unit R.color.trasion divider under every
     * row and no load-more listener.
     */
    public void setShangChengAdapter(CommonAdapter<OrderBean.DataDTO> adapter){
        rcl_list.setLayoutManager(new LinearLayoutManager(getActivity()));
        rcl_list.addItemDecoration(new UniversalItemDecoration() {
            @Override
            public Decoration getItemOffsets(int position) {
                ColorDecoration decoration = new ColorDecoration();
                if (position == adapter.getItemCount() -1){
                    decoration.bottom = 1;
                    decoration.decorationColor = getResources().getColor(R.color.trasion);

                }else{
                    decoration.bottom = 1;
                    decoration.decorationColor = getResources().getColor(R.color.trasion);
                }
                return decoration;
            }
        });
        rcl_list.setAdapter(adapter);
        this.shangchengadapter = adapter;

    }
    public void shangchengAdapter(){
        setShangChengAdapter(shangchengadapter=new CommonAdapter<OrderBean.DataDTO>(R.layout.item_shangcheng_home) {
            @Override
            public void convert(ViewHolder holder, OrderBean.DataDTO dataBean, int position) {

             // Only the partner name and amount are bound; the partner code and app load URL are
             // read when the row is tapped.
             holder.setText(R.id.tv_shangchengadapter_name,"此服务由"+ dataBean.getPartnerName()+"提供");
             holder.setText(R.id.tv_shangchengadapter_money,dataBean.getAmount());

                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The partner code is sent first, then the app load URL is opened with
                        // ACTION_VIEW in whatever app handles it.
                        upodatedownload(dataBean.getPartnerCode());
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(dataBean.getAppLoadUrl())));
                    }
                });
            }
        });
    }


    /**
     * Layout id for this fragment; it must contain the rcl_center_fragment_list, tv_vip_shangchang
     * and ll_vip_zw views that initView looks up.
     */
    @Override
    protected int setLayout() {
        return R.layout.fragment_viplist;
    }
}
