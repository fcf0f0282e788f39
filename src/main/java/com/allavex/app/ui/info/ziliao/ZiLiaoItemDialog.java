/*
 * Shows a bottom-anchored dialog listing ZiLiaoBean options in a three-column grid, with the
 * option whose name equals the current selection highlighted. The constructor inflates the layout
 * and builds the grid adapter. Callers then pass the options, a title, a type code and the current
 * name through setDetailsBean. Tapping an item sends the type, the item's name and its id to the
 * registered ClickListener and then closes the dialog.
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
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.allavex.app.R;
import com.allavex.app.Utils.GridSpacingItemDecoration;
import com.allavex.app.ui.adapter.CommonAdapter;
import com.allavex.app.ui.adapter.ViewHolder;

import java.util.List;

public class ZiLiaoItemDialog extends Dialog {

    private CommonAdapter<ZiLiaoBean> yinghangkaadapter;
    private TextView tv_itemname;
    private RecyclerView rcl_list;
    private List<ZiLiaoBean> list;
    private Context context;
    /**
     * Opaque to the dialog; it is only handed back unchanged through ClickListener.click.
     */
    private int type;
    /**
     * Current selection; convert compares each item's name to it with equals to decide the
     * highlight.
     */
    private String name;
    private String itemname;


    public ZiLiaoItemDialog(Activity context) {

        super(context);

        this.context = context;

        init();

    }


    private void init() {

        // With a null parent the layout's root params are not applied, which is why the window
        // size is set explicitly further down.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.ziliaoitem_dialog, null);

        rcl_list = view.findViewById(R.id.rcl_ziliaoitem_dialog);

        tv_itemname = view.findViewById(R.id.tv_ziliaoitem_dialog);

        // Must come after rcl_list is looked up, because setYinHangKaAdapter configures that
        // RecyclerView.
        yinhangkaAdapter();

        setContentView(view);

        try {

            Resources resources = getContext().getResources();

            // getIdentifier returns 0 when no such platform id exists; the resulting failure on
            // the null view is caught below, so the dialog still builds.
            int dividerId = resources.getIdentifier("android:id/titleDivider", null, null);

            View divider = findViewById(dividerId);

            divider.setBackgroundColor(Color.TRANSPARENT);

        } catch (Exception e) {

            e.printStackTrace();

        }


        // The back key does not close the dialog; in this class dismiss is called only from an
        // item tap when a listener is set.
        setCancelable(false);

        Window window = ZiLiaoItemDialog.this.getWindow();

        window.setGravity(Gravity.BOTTOM);

        window.setWindowAnimations(R.style.DialogStyle);


        // Full screen width, with height following the content; set after setContentView so it
        // applies to the attached window.
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        // An empty BitmapDrawable draws nothing, so only the layout's own background shows.
        window.setBackgroundDrawable(new BitmapDrawable());


    }

    @Override
    public void show() {

        super.show();
    }

    /**
     * Keeps the list by reference. Because convert reads name, this must run before any item is
     * bound; the refresh below rebinds every row against the new name.
     */
    public void setDetailsBean(List<ZiLiaoBean> list, String itemname,int type,String name) {

        this.list = list;
        this.type = type;
        this.name = name;
        this.itemname = itemname;

        tv_itemname.setText(itemname);
        yinghangkaadapter.clear().addAll(this.list)
                .notifyDataSetChanged();

    }

    public void setClickListener(ClickListener clickListener) {

        this.mClickListener = clickListener;

    }

    /**
     * Stays null until setClickListener is called; taps check for null at tap time.
     */
    ClickListener mClickListener;

    public interface ClickListener {

        void click(int type, String name,String id) ;

    }

    public void setYinHangKaAdapter(CommonAdapter<ZiLiaoBean> adapter) {

        // Three columns; the decoration adds 15 spacing between cells and, with the edge flag
        // true, on the outer edges too.
        rcl_list.setLayoutManager(new GridLayoutManager(context, 3));

        rcl_list.addItemDecoration(new GridSpacingItemDecoration(3, 15, true));//图片之间的间隔

        rcl_list.setAdapter(adapter);

        yinghangkaadapter = adapter;


    }


    public void yinhangkaAdapter() {


        setYinHangKaAdapter(yinghangkaadapter = new CommonAdapter<ZiLiaoBean>(R.layout.ziliaoitem_dialog_adapter) {

            @Override
            public void convert(ViewHolder holder, final ZiLiaoBean dataBean, int position) {


                holder.setText(R.id.tv_ziliaoitem_dialog_adapter_name, dataBean.getName());


                // Example: with name "A" and items "A" and "B", A gets jk_itemxz with main_color_b
                // text, while B gets jk_whiteshap with black text. Both branches set both values
                // so recycled rows don't keep a stale highlight.
                if (name.equals(dataBean.getName())) {

                    holder.setBackgroundResource(R.id.rl_ziliaoitem_dialog_adapter_name,R.drawable.jk_itemxz);
                    holder.setTextColor(R.id.tv_ziliaoitem_dialog_adapter_name,context.getColor(R.color.main_color_b));

                } else {

                    holder.setBackgroundResource(R.id.rl_ziliaoitem_dialog_adapter_name,R.drawable.jk_whiteshap);
                    holder.setTextColor(R.id.tv_ziliaoitem_dialog_adapter_name,context.getColor(R.color.black));


                }


                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        // Rebinds all rows from the stored list. The click does not change the
                        // name field, so the highlight stays where it was.
                        yinghangkaadapter.clear().addAll(list)
                                .notifyDataSetChanged();

                        // With no listener, a tap only refreshes the grid and the dialog stays
                        // open.
                        if (mClickListener != null) {

                            mClickListener.click(type, dataBean.getName(),dataBean.getId());
                            dismiss();
                        }

                    }
                });

            }
        });


    }


}
