/*
 * Shows a bottom dialog listing ZiLiaoBean rows and marks the row whose name matches a stored
 * name. setDetailsBean stores the list, a type and that name, then redraws. Tapping a row redraws
 * and, if a ClickListener is set, reports the row's position, its name and the stored type, then
 * closes. setCancelable(false) keeps back and outside touches from cancelling the dialog, while
 * the close icon and the confirm text both just dismiss it.
 */
package com.allavex.app.ui.info.ziliao;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.allavex.app.R;
import com.allavex.app.Utils.UniversalItemDecoration;
import com.allavex.app.ui.adapter.CommonAdapter;
import com.allavex.app.ui.adapter.ViewHolder;

import java.util.List;

public class FuWuTiGongDiaLog extends Dialog {
    ClickListener mClickListener;
    private ImageView iv_gb;
    private LinearLayout ll_name;
    private ImageView iv_bg;
    private RecyclerView rcl_list;
    private Context context;
    /**
     * Holds the list from setDetailsBean; tapping a row refills the adapter from it.
     */
    private List<ZiLiaoBean> list;
    private CommonAdapter<ZiLiaoBean> yinghangkaadapter;
    private TextView tv_ok;
    /**
     * The name that decides which row shows the selected mark; it is compared with equals.
     */
    private String name;
    private int type;
    public FuWuTiGongDiaLog(Activity context) {
        super(context);
        this.context=context;
        init();
    }

    private void init() {
        View view = LayoutInflater.from(getContext()).inflate(
                R.layout.fuwutigong_dialog, null);
        iv_gb=view.findViewById(R.id.iv_fuwutigong_dialog_guanbi);
        ll_name=view.findViewById(R.id.ll_fuwutigong_dialog_name);
        rcl_list=view.findViewById(R.id.rcl_fuwutigong_dialog);
        tv_ok=view.findViewById(R.id.tv_fuwutigong_xyb);
        tv_ok.setOnClickListener(v -> {
            dismiss();
        });
        iv_gb.setOnClickListener(v -> {
            dismiss();
        });

        // The adapter is built on views from the inflated layout before that layout becomes the
        // content view.
        yinhangkaAdapter();
        setContentView(view);
        try {
            Resources resources = getContext().getResources();
            // Looks up the framework title divider by name and clears its color. If the view is
            // absent, the lookup yields null, and the resulting exception is caught and printed,
            // so the dialog still opens.
            int dividerId = resources.getIdentifier("android:id/titleDivider", null, null);
            View divider = findViewById(dividerId);
            divider.setBackgroundColor(Color.TRANSPARENT);
        } catch (Exception e) {
            e.printStackTrace();
        }
        this.setCancelable(false);
        Window window = this.getWindow();
        window.setGravity(Gravity.BOTTOM);//此处可以设置dialog显示的位置
        window.setWindowAnimations(R.style.DialogStyle);//添加动画
        // Full width and content height, anchored to the bottom of the screen by the gravity set
        // above.
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        // An empty BitmapDrawable replaces the default window background, so only the layout is
        // drawn.
        window.setBackgroundDrawable(new BitmapDrawable());
    }
    @Override
    public void show() {
        super.show();
    }
    /**
     * Must be called before a row is tapped, because the tap handler refills from this list. type
     * and name are kept for the selection mark and for the listener.
     */
    public void setDetailsBean(List<ZiLiaoBean> list,int type,String name){
       this.list=list;
       this.type=type;
       this.name=name;
       yinghangkaadapter.clear().addAll(this.list).notifyDataSetChanged();
    }

    public interface ClickListener {
        void click(int position, String s, int type);
    }
    public void setClickListener(ClickListener clickListener) {
        this.mClickListener = clickListener;
    }
    public void setYinHangKaAdapter(CommonAdapter<ZiLiaoBean> commonAdapter){
        rcl_list.setLayoutManager(new LinearLayoutManager(context));
        rcl_list.addItemDecoration(new UniversalItemDecoration() {
            @Override
            public Decoration getItemOffsets(int position) {
                // TODO 这里通过postion去配置不同的策略
                ColorDecoration decoration = new ColorDecoration();
                // Returning null gives row 0 no divider; every later row gets a bottom of 2 in the
                // trasion color.
                if (position == 0) {
                    return null;
                } else {
                    decoration.bottom = 2;
                    decoration.decorationColor = context.getResources().getColor(R.color.trasion);
                }
                return decoration;
            }
        });
        rcl_list.setAdapter(commonAdapter);
        this.yinghangkaadapter=commonAdapter;
    }
    public void yinhangkaAdapter() {
        setYinHangKaAdapter(yinghangkaadapter=new CommonAdapter<ZiLiaoBean>(R.layout.yinhangkadialog_adapter) {
            @Override
            public void convert(ViewHolder holder, ZiLiaoBean dataBean, int position) {
                // Every item's getName() must be non-null. Example: with the stored name "A", each
                // row named "A" gets jk_xz and every other row gets jk_wxz, so duplicate names are
                // all marked.
                if(dataBean.getName().equals(FuWuTiGongDiaLog.this.name)){
                    holder.setBackgroundResource(R.id.iv_yinhangkadialog_type,R.mipmap.jk_xz);
                }else {
                    holder.setBackgroundResource(R.id.iv_yinhangkadialog_type,R.mipmap.jk_wxz);
                }

                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Tapping a row redraws from the stored list. With a click listener set, the
                        // row goes to it and the dialog closes.
                        yinghangkaadapter.clear().addAll(FuWuTiGongDiaLog.this.list).notifyDataSetChanged();
                        if (mClickListener != null) {
                            // position is the one passed to convert when the row was bound, and
                            // type is the value stored by setDetailsBean.
                            mClickListener.click(position, dataBean.getName(), type);
                            // Without a listener, a tap only redraws and the dialog stays open.
                            dismiss();
                        }
                    }
                });
            }
        });
    }
}
