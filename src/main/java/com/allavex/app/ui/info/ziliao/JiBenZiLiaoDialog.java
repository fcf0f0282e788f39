/*
 * A bottom-anchored dialog that collects four profile choices: marital status, education, monthly
 * income and loan purpose. Tapping a row fills one shared ZiLiaoItemDialog with a fresh option
 * list and a type code, then shows it. The picked option's text goes into that row's TextView, its
 * id goes into a NewJiDaiBody, and the choice is forwarded to the listener given to
 * setClickListener. The confirm button closes the dialog only once all four rows show text. Until
 * then it toasts the first empty row.
 */
package com.allavex.app.ui.info.ziliao;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.allavex.app.R;
import com.allavex.app.apiurl6.NewJiDaiBody;
import com.allavex.app.ui.adapter.CommonAdapter;

import java.util.ArrayList;
import java.util.List;

public class JiBenZiLiaoDialog extends Dialog {
    private List<ZiLiaoBean> list;
    private Activity context;
    private CommonAdapter<ZiLiaoBean> yinghangkaadapter;
    private int type;
    private String name;
    /**
     * Replaced with a new list on every row tap, so each opening of the item dialog gets its own
     * list rather than a reused one.
     */
    private List<ZiLiaoBean> ziLiaoBeanList;
    /**
     * A single item dialog serves all four rows, and the type code it reports back decides which
     * row and which body field the answer updates.
     */
    private ZiLiaoItemDialog ziLiaoItemDialog;
    private TextView tv_hunyin, tv_xueli, tv_shouru, tv_yongtu, tv_ok;
    private RelativeLayout rl_hunyin, rl_xueli, rl_shouru, rl_yongtu;
    /**
     * Keeps the id of the latest pick for each field, and a later pick for the same field
     * overwrites the earlier one.
     */
    private NewJiDaiBody jiDaiBody;

    public JiBenZiLiaoDialog(Activity activity) {
        super(activity);
        context = activity;
        init();
    }

    private void init() {
        // Inflated with no parent, so the root's layout params are ignored and the window sizing
        // set at the end of init controls the size.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.jibenziliao_dialog, null);

        tv_ok = view.findViewById(R.id.tv_jibenziliao_dialog_xyb);
        rl_hunyin = view.findViewById(R.id.rl_jibenziliao_dialog_hunyin);
        rl_xueli = view.findViewById(R.id.rl_jibenziliao_dialog_xueli);
        rl_shouru = view.findViewById(R.id.rl_jibenziliao_dialog_shouru);
        rl_yongtu = view.findViewById(R.id.rl_jibenziliao_dialog_yongtu);
        tv_hunyin = view.findViewById(R.id.tv_jibenziliao_dialog_hunyin);
        tv_xueli = view.findViewById(R.id.tv_jibenziliao_dialog_xueli);
        tv_shouru = view.findViewById(R.id.tv_jibenziliao_dialog_shouru);
        tv_yongtu = view.findViewById(R.id.tv_jibenziliao_dialog_yongtu);
        jiDaiBody = new NewJiDaiBody();
        ziLiaoItemDialog = new ZiLiaoItemDialog(context);
        ziLiaoItemDialog.setClickListener(new ZiLiaoItemDialog.ClickListener() {
            @Override
            public void click(int type, String txt, String id) {
                // Codes 1, 2, 3 and 6 match those passed to setDetailsBean by the row handlers
                // below. Any other code updates nothing and forwards nothing.
                if (type == 1) {
                    tv_hunyin.setText(txt);
                    jiDaiBody.setMarital(id);
                    // mClickListener is called without a null check, so setClickListener must run
                    // before the user can pick any option.
                    mClickListener.click(type, txt, id);
                } else if (type == 2) {
                    tv_xueli.setText(txt);
                    jiDaiBody.setEducation(id);
                    mClickListener.click(type, txt, id);
                } else if (type == 3) {
                    tv_shouru.setText(txt);
                    jiDaiBody.setSalary(id);
                    mClickListener.click(type, txt, id);
                } else if (type == 6) {
                    tv_yongtu.setText(txt);
                    jiDaiBody.setLoanPurpose(id);
                    mClickListener.click(type, txt, id);
                }
            }
        });

        tv_ok.setOnClickListener(v -> {
            // Checks run in a fixed order and stop at the first empty row. For example, with
            // education and income both empty, only the education toast appears.
            if (tv_hunyin.getText().toString().isEmpty()) {
                Toast.makeText(context, "请选择您的婚姻状况", Toast.LENGTH_SHORT).show();
            } else if (tv_xueli.getText().toString().isEmpty()) {
                Toast.makeText(context, "请选择您的教育程度", Toast.LENGTH_SHORT).show();
            } else if (tv_shouru.getText().toString().isEmpty()) {
                Toast.makeText(context, "请选择您的月收入", Toast.LENGTH_SHORT).show();
            } else if (tv_yongtu.getText().toString().isEmpty()) {
                Toast.makeText(context, "请选择您的借款用途", Toast.LENGTH_SHORT).show();
            } else {
                dismiss();
            }
        });
        // Each row handler passes the text its row currently shows as the last argument, so the
        // item dialog receives the present selection along with the options.
        rl_hunyin.setOnClickListener(v -> {
            ziLiaoBeanList = new ArrayList<>();
            ziLiaoBeanList.add(new ZiLiaoBean("未婚", "1"));
            ziLiaoBeanList.add(new ZiLiaoBean("已婚", "2"));
            ziLiaoBeanList.add(new ZiLiaoBean("离异", "3"));
            ziLiaoBeanList.add(new ZiLiaoBean("其他", "4"));
            ziLiaoItemDialog.setDetailsBean(ziLiaoBeanList, "婚姻状况", 1, tv_hunyin.getText().toString());
            ziLiaoItemDialog.show();
        });

        rl_xueli.setOnClickListener(v -> {
            ziLiaoBeanList = new ArrayList<>();
            // Education ids start at 0 and the last option uses 99, so these ids are not list
            // positions.
            ziLiaoBeanList.add(new ZiLiaoBean("初中及以下", "0"));
            ziLiaoBeanList.add(new ZiLiaoBean("⾼中或职⾼", "1"));
            ziLiaoBeanList.add(new ZiLiaoBean("⼤学专科", "2"));
            ziLiaoBeanList.add(new ZiLiaoBean("⼤学本科", "3"));
            ziLiaoBeanList.add(new ZiLiaoBean("研究⽣/博⼠", "4"));
            ziLiaoBeanList.add(new ZiLiaoBean("未知", "99"));
            ziLiaoItemDialog.setDetailsBean(ziLiaoBeanList, "教育程度", 2, tv_xueli.getText().toString());
            ziLiaoItemDialog.show();
        });

        rl_shouru.setOnClickListener(v -> {
            ziLiaoBeanList = new ArrayList<>();
            ziLiaoBeanList.add(new ZiLiaoBean("⽆固定收⼊", "1"));
            ziLiaoBeanList.add(new ZiLiaoBean("0-3千", "2"));
            ziLiaoBeanList.add(new ZiLiaoBean("3千-6千", "3"));
            ziLiaoBeanList.add(new ZiLiaoBean("6千-1万", "4"));
            ziLiaoBeanList.add(new ZiLiaoBean("1万-1.5万", "5"));
            ziLiaoBeanList.add(new ZiLiaoBean("1.5万-2万", "6"));
            ziLiaoBeanList.add(new ZiLiaoBean("2万及以上", "7"));
            ziLiaoItemDialog.setDetailsBean(ziLiaoBeanList, "月收入", 3, tv_shouru.getText().toString());
            ziLiaoItemDialog.show();
        });

        rl_yongtu.setOnClickListener(v -> {
            ziLiaoBeanList = new ArrayList<>();
            ziLiaoBeanList.add(new ZiLiaoBean("⼿机数码", "1"));
            ziLiaoBeanList.add(new ZiLiaoBean("旅游", "2"));
            // Loan-purpose ids skip 3, so an option's id differs from its position from the third
            // entry onward.
            ziLiaoBeanList.add(new ZiLiaoBean("教育", "4"));
            ziLiaoBeanList.add(new ZiLiaoBean("婚庆", "5"));
            ziLiaoBeanList.add(new ZiLiaoBean("租房装修", "6"));
            ziLiaoBeanList.add(new ZiLiaoBean("家具家居", "7"));
            ziLiaoBeanList.add(new ZiLiaoBean("健康医疗", "8"));
            ziLiaoBeanList.add(new ZiLiaoBean("购物消费", "9"));
            ziLiaoBeanList.add(new ZiLiaoBean("家⽤电器", "10"));
            ziLiaoItemDialog.setDetailsBean(ziLiaoBeanList, "借款用途", 6, tv_yongtu.getText().toString());
            ziLiaoItemDialog.show();
        });
        // The content view must be set before the lookup below, because findViewById searches the
        // window's view hierarchy. If the identifier is not found, getIdentifier returns 0,
        // findViewById returns null, and the catch absorbs the resulting exception.
        setContentView(view);
        try {
            // hide the system title divider
            findViewById(getContext().getResources().getIdentifier("android:id/titleDivider", null, null))
                    .setBackgroundColor(Color.TRANSPARENT);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Back presses and outside touches do not close the dialog, so within this class it closes
        // only through the confirm handler's dismiss call.
        setCancelable(false);
        Window window = getWindow();
        // Bottom gravity plus full width and wrap-content height makes the dialog a sheet across
        // the bottom of the screen.
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.DialogStyle);
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        // An empty BitmapDrawable replaces the default window background, so only the inflated
        // layout's own background is drawn.
        window.setBackgroundDrawable(new BitmapDrawable());
    }

    /**
     * Adds nothing to Dialog.show.
     */
    @Override
    public void show() {
        super.show();
    }

    /**
     * Keeps the list, type and name in fields, then clears the adapter and refills it from the
     * stored list.
     */
    public void setDetailsBean(List<ZiLiaoBean> list, int type, String name) {
        this.list = list;
        this.type = type;
        this.name = name;
        yinghangkaadapter.clear().addAll(this.list).notifyDataSetChanged();
    }

    ClickListener mClickListener;

    /**
     * Must be called before any selection, since every recognised pick calls this listener
     * directly.
     */
    public void setClickListener(ClickListener clickListener) {
        mClickListener = clickListener;
    }

    /**
     * Receives the type code of the row, the option text shown to the user and the option id
     * stored in the body.
     */
    public interface ClickListener {
        void click(int type, String txt, String id);
    }
}
