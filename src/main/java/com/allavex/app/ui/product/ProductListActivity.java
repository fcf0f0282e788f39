/*
 * Shows up to three products parsed from the JSON passed in the intent, fills each with a random
 * amount, rate and term, and lets the user tick which ones to submit. initView builds everything:
 * it trims and fills the list, wires the agreement links, and keeps a two-page ViewPager in step
 * with a RadioGroup. It then starts a five-second countdown that keeps submit disabled. The
 * activity's list is the same object the adapter holds, so a tick made in a row is what setcheck
 * counts and what the submit handler sends. On submit, the ticked products' api types are posted,
 * and the reply decides between a web page and the success screen.
 */
package com.allavex.app.ui.product;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.allavex.app.R;
import com.allavex.app.Utils.SettingUtil;
import com.allavex.app.apiurl6.JiDaiHttpPost;
import com.allavex.app.bean.BaseBean;
import com.allavex.app.bean.JiGouListBean;
import com.allavex.app.bean.LoginBean;
import com.allavex.app.dialog.JieKuanXuZhiDialog;
import com.allavex.app.ui.WebViewActivity;
import com.allavex.app.ui.base.BaseActivity;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Random;

public class ProductListActivity extends BaseActivity {
    /**
     * Products from the intent, cut to at most three. The adapter holds this same object, and a
     * type of 1 marks a ticked product.
     */
    private List<JiGouListBean.DataDTO.DataDTO1> list;
    private ListView lv_product;
    private ProductAdapter productAdapter;
    private JieKuanXuZhiDialog jieKuanXuZhiDialog;
    private TextView tv_submit;
    private String json;
    private List<String> selectproduct;
    private ImageView iv_quanxuan;
    /**
     * Set by setcheck: 1 only when every product is ticked, otherwise 0.
     */
    private int type;
    private ViewPager viewPager;
    private RadioGroup radioGroup;
    private View view_benb, view_jigou;
    private LinearLayout ll_quanx;
    private TextView tv_xieyi, tv_xieyi1, tv_xieyi2, tv_xieyi3;
    private JiGouXieYiDialog jiGouXieYiDialog;
    private XinXiShouQuanDialog xinXiShouQuanDialog;
    /**
     * The first protocol of each product that has any, in product order. The whole list goes to
     * the agreement dialog on every open.
     */
    private List<JiGouListBean.DataDTO.DataDTO1.ProtocolListDTO> jigouxieyi;
    /**
     * Created once in initCountDown and reused if the countdown is started again.
     */
    private CountDownTimer timer;
    /**
     * Seconds left in the reading countdown, and 0 once it ends. setcheck enables submit only
     * while this is 0.
     */
    private int time;

    @Override
    protected int setLayout() {
        return R.layout.activity_productlist;
    }

    @Override
    public void initView() {
        super.initView();
        // The extras must carry the product list as a JSON string under "json".
        Bundle bundle = getIntent().getExtras();

        jieKuanXuZhiDialog = new JieKuanXuZhiDialog(this);
        // The reading-notice dialog opens as soon as the screen is built, before the list is
        // filled.
        jieKuanXuZhiDialog.show();
        xinXiShouQuanDialog = new XinXiShouQuanDialog(this);
        jiGouXieYiDialog = new JiGouXieYiDialog(this);
        lv_product = findViewById(R.id.lv_productlist);
        tv_submit = findViewById(R.id.tv_productlist_submit);
        iv_quanxuan = findViewById(R.id.iv_productlist_quxuan);
        ll_quanx = findViewById(R.id.ll_productlist_quxuan);
        tv_xieyi = findViewById(R.id.tv_productlist_xieyi);
        tv_xieyi1 = findViewById(R.id.tv_productlist_xieyi1);
        tv_xieyi2 = findViewById(R.id.tv_productlist_xieyi2);
        tv_xieyi3 = findViewById(R.id.tv_productlist_xieyi3);
        radioGroup = findViewById(R.id.rg_productlist);
        viewPager = findViewById(R.id.vp_productlist);
        view_benb = findViewById(R.id.view_productlist_benbu);
        view_jigou = findViewById(R.id.view_productlist_jigou);
        // Gson needs the TypeToken to keep the element type of the generic list.
        list = new Gson().fromJson(bundle.getString("json"), new TypeToken<List<JiGouListBean.DataDTO.DataDTO1>>() {
        }.getType());
        if (list.size() > 3) {
            // For example, five parsed products leave the first three. subList is a view over the
            // parsed list.
            list = list.subList(0, 3);
        }
        for (int i = 0; i < list.size(); i++) {
            // Integer division turns the random value into a whole number. For example, 256789 /
            // 10000 = 25, so the amounts shown run from 10 to 30.
            list.get(i).setMoney(String.valueOf(generateRandomNumber(100000, 300000) / 10000));
            list.get(i).setLilv(String.valueOf(generateRandomNumber(5, 36)));
            list.get(i).setQixian(String.valueOf(generateRandomNumber(1, 12)));
            if (i == 0) {
                // The first product starts ticked, so one product is selected once the countdown
                // ends.
                list.get(i).setType(1);
            }
        }
        jigouxieyi = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            // Products with no protocols are skipped, so an index in jigouxieyi need not match the
            // product's index in list.
            if (list.get(i).getProtocolList() == null || list.get(i).getProtocolList().size() == 0) {
            } else {
                jigouxieyi.add(list.get(i).getProtocolList().get(0));
            }
        }
        // Each label shows the first protocol name of the product at the same index. A click opens
        // the dialog with the whole jigouxieyi, that product's URL and mode 0. The last branch
        // covers the three-product case.
        if (list.size() == 1) {
            tv_xieyi1.setText(list.get(0).getProtocolList().get(0).getProtocolName());
            tv_xieyi1.setOnClickListener(view -> {
                jiGouXieYiDialog.setDetailsBean(jigouxieyi, list.get(0).getProtocolList().get(0).getProtocolUrl(), 0);
                jiGouXieYiDialog.show();
            });
        } else if (list.size() == 2) {
            tv_xieyi1.setText(list.get(0).getProtocolList().get(0).getProtocolName());
            tv_xieyi2.setText(list.get(1).getProtocolList().get(0).getProtocolName());
            tv_xieyi1.setOnClickListener(view -> {
                jiGouXieYiDialog.setDetailsBean(jigouxieyi, list.get(0).getProtocolList().get(0).getProtocolUrl(), 0);
                jiGouXieYiDialog.show();
            });
            tv_xieyi2.setOnClickListener(view -> {

                jiGouXieYiDialog.setDetailsBean(jigouxieyi, list.get(1).getProtocolList().get(0).getProtocolUrl(), 0);
                jiGouXieYiDialog.show();
            });
        } else {
            tv_xieyi1.setText(list.get(0).getProtocolList().get(0).getProtocolName());
            tv_xieyi2.setText(list.get(1).getProtocolList().get(0).getProtocolName());
            tv_xieyi3.setText(list.get(2).getProtocolList().get(0).getProtocolName());
            tv_xieyi1.setOnClickListener(view -> {
                jiGouXieYiDialog.setDetailsBean(jigouxieyi, list.get(0).getProtocolList().get(0).getProtocolUrl(), 0);
                jiGouXieYiDialog.show();
            });
            tv_xieyi2.setOnClickListener(view -> {

                jiGouXieYiDialog.setDetailsBean(jigouxieyi, list.get(1).getProtocolList().get(0).getProtocolUrl(), 0);
                jiGouXieYiDialog.show();
            });
            tv_xieyi3.setOnClickListener(view -> {

                jiGouXieYiDialog.setDetailsBean(jigouxieyi, list.get(2).getProtocolList().get(0).getProtocolUrl(), 0);
                jiGouXieYiDialog.show();
            });
        }

        // The adapter gets the same list reference, so its toggles change the items that setcheck
        // and submit read.
        productAdapter = new ProductAdapter(list);
        lv_product.setAdapter(productAdapter);

        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // The first tab shows the combined agreement text and hides the per-product
                // labels. The second tab hides that text and shows as many labels as were filled
                // above.
                if (checkedId == R.id.rb_productlist_benbu) {
                    view_benb.setVisibility(View.VISIBLE);
                    view_jigou.setVisibility(View.INVISIBLE);
                    viewPager.setCurrentItem(0);
                    tv_xieyi.setVisibility(View.VISIBLE);
                    tv_xieyi1.setVisibility(View.GONE);
                    tv_xieyi2.setVisibility(View.GONE);
                    tv_xieyi3.setVisibility(View.GONE);
                } else if (checkedId == R.id.rb_productlist_jigou) {
                    view_benb.setVisibility(View.INVISIBLE);
                    view_jigou.setVisibility(View.VISIBLE);
                    viewPager.setCurrentItem(1);
                    tv_xieyi.setVisibility(View.GONE);
                    // The visible labels match the ones that were given text in the branches
                    // above.
                    if (list.size() == 1) {
                        tv_xieyi1.setVisibility(View.VISIBLE);
                        tv_xieyi2.setVisibility(View.GONE);
                        tv_xieyi3.setVisibility(View.GONE);
                    } else if (list.size() == 2) {
                        tv_xieyi1.setVisibility(View.VISIBLE);
                        tv_xieyi2.setVisibility(View.VISIBLE);
                        tv_xieyi3.setVisibility(View.GONE);
                    } else {
                        tv_xieyi1.setVisibility(View.VISIBLE);
                        tv_xieyi2.setVisibility(View.VISIBLE);
                        tv_xieyi3.setVisibility(View.VISIBLE);
                    }
                }
            }
        });
        //各自的gonggao
        List<Fragment> mFragments = new ArrayList<>();

        // The page order must match the order of the RadioGroup children, because onPageSelected
        // maps a page position to a child index.
        mFragments.add(new XinXiShouQuanFragment());
        // Page 1 uses the first protocol URL of the first product.
        mFragments.add(new JiGouXieYiFragment(list.get(0).getProtocolList().get(0).getProtocolUrl()));

        viewPager.setAdapter(new GongGaoPagerAdapter(getSupportFragmentManager(), mFragments));
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Swiping checks the matching radio button, which runs the listener above to move
                // the underline views and labels.
                if (position == 0) {
                    radioGroup.check(radioGroup.getChildAt(0).getId());
                } else if (position == 1) {
                    radioGroup.check(radioGroup.getChildAt(1).getId());
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        // Without LinkMovementMethod, the ClickableSpans below would not get taps.
        tv_xieyi.setMovementMethod(LinkMovementMethod.getInstance());
        // The spans are laid over whatever text tv_xieyi got from the layout.
        SpannableString spannable = new SpannableString(tv_xieyi.getText().toString());
        // The first span opens the authorisation dialog. Both spans draw in a fixed link colour
        // with no underline.
        ClickableSpan xinxishouquan = new ClickableSpan() {
            @Override
            public void onClick(View view) {
                xinXiShouQuanDialog.show();
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(Color.parseColor("#2738FA"));
                ds.setUnderlineText(false);
            }
        };
        ClickableSpan xieyi = new ClickableSpan() {
            @Override
            public void onClick(View view) {
                // Passes the whole protocol list with an empty URL and mode 1. The per-product
                // labels pass a URL and mode 0 instead.
                jiGouXieYiDialog.setDetailsBean(jigouxieyi, "", 1);
                jiGouXieYiDialog.show();
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(Color.parseColor("#2738FA"));
                ds.setUnderlineText(false);
            }
        };
        // The offsets 25–37 and 38–46 index into the layout text. That text must be at least 46
        // characters long, or setSpan throws IndexOutOfBoundsException, so editing the string
        // means checking these ranges.
        spannable.setSpan(xinxishouquan, 25, 37, SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannable.setSpan(xieyi, 38, 46, SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE);
        tv_xieyi.setText(spannable);
        ll_quanx.setOnClickListener(view -> {
        });
        // Only the ticked products (type 1) are sent. checklist is kept for the success screen when
        // no URL comes back.
        tv_submit.setOnClickListener(view -> {
            // Rebuilt on every click, so api types from an earlier attempt do not pile up.
            selectproduct = new ArrayList<>();
            List<JiGouListBean.DataDTO.DataDTO1> checklist = new ArrayList<>();
            for (int i = 0; i < list.size(); i++) {
                if (list.get(i).getType() == 1) {
                    checklist.add(list.get(i));
                    selectproduct.add(list.get(i).getApiType());
                }
            }

            // Posts only the api types. checklist is captured by the callback for the no-URL case.
            JiDaiHttpPost.jidaiapisendProduct(selectproduct, new JiDaiHttpPost.Get<BaseBean<LoginBean>>() {
                @Override
                public void error(Throwable e) {
                    // On a network error the user is told the push failed and can press submit
                    // again.
                    showToast("推送失败，请重试");
                    hideBaseLoading();
                }

                @Override
                public void success(BaseBean<LoginBean> bean) {

                    // A reply code other than 200 is treated like an error. A non-empty URL leads
                    // to the web page.
                    if (bean.getCode() == 200) {
                        if (bean.getData() != null && bean.getData().getUrl() != null && !bean.getData().getUrl().isEmpty()) {
                            Bundle bundle = new Bundle();
                            bundle.putString("title", " ");
                            bundle.putString("url", bean.getData().getUrl());
                            // Saves the submit time in milliseconds, as a string, under this key.
                            SettingUtil.putString("KEY_TIJIAOTIEM", String.valueOf(System.currentTimeMillis()));
                            Intent intent = new Intent(ProductListActivity.this, WebViewActivity.class);
                            // NEW_TASK with CLEAR_TASK clears the current task, so Back does not
                            // return to this list.
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            intent.putExtras(bundle);
                            startActivity(intent);
                        } else {
                            Bundle bundle = new Bundle();
                            // With no URL, the success screen gets type 1 and the ticked products
                            // as JSON.
                            bundle.putInt("type", 1);
                            bundle.putString("json", new Gson().toJson(checklist));
                            startActivity(ProductSuccessActivity.class, bundle);
                        }

                    } else {
                        showToast("推送失败，请重试");
                        hideBaseLoading();
                    }
                }
            });


        });
        // The countdown starts last, after the buttons and lists are wired.
        initCountDown();
    }

    private void initCountDown() {
        // Submit is disabled before the timer starts, so it cannot be pressed during the first
        // tick.
        tv_submit.setEnabled(false);
        if (timer == null) {
            // Runs for 5000 ms with a tick about every 1000 ms.
            timer = new CountDownTimer(5 * 1000, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    // Each tick passes the remaining seconds as two digits.
                    updateTimeTv(formatSeconds(millisUntilFinished));
                }

                @Override
                public void onFinish() {
                    // null signals the end of the countdown to updateTimeTv.
                    updateTimeTv(null);
                }
            };
        }

        timer.start();
    }

    /**
     * "ss" formats the millisecond count as a time and keeps only its seconds field. For example,
     * 4300 gives "04". This is valid for spans under a minute.
     */
    public String formatSeconds(long millis) {
        return new SimpleDateFormat("ss", Locale.getDefault()).format(millis);
    }

    private void updateTimeTv(String time) {
        // A tick can arrive after the activity starts closing. In that case the views are left
        // alone.
        if (isFinishing()) {
            return;
        }
        if (tv_submit != null) {
            // A null value means the countdown is over, and submit is enabled again if a product is
            // ticked.
            if (time == null) {
                this.time = 0;
                tv_submit.setText("同意协议并申请");
                setcheck();
            } else {
                // For example, "04" becomes 4, and the label uses the second character, giving 4s.
                // That holds only below ten seconds, which the five-second countdown ensures.
                this.time = Integer.valueOf(time);
                tv_submit.setText("请认真阅读协议" + time.substring(1, 2) + "s");

            }
        }

    }

    /**
     * Binds one row per product and toggles the tick flag on items in the activity's own list.
     */
    class ProductAdapter extends BaseAdapter {
        private List<JiGouListBean.DataDTO.DataDTO1> list;

        public ProductAdapter(List<JiGouListBean.DataDTO.DataDTO1> list) {
            this.list = list;
        }

        @Override
        public int getCount() {
            return list.size();
        }

        @Override
        public Object getItem(int position) {
            return list.get(position);
        }

        @Override
        public long getItemId(int position) {
            // The row position serves as the id, since items carry no stable id here.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Inflates and looks up a row's views only once, then reuses them through the tag when
            // ListView recycles the row.
            ViewHolder holder = null;
            if (convertView == null) {
                holder = new ViewHolder();
                convertView = LayoutInflater.from(ProductListActivity.this).inflate(R.layout.adapter_productlist, parent, false);
                holder.tv_name = convertView.findViewById(R.id.tv_productlist_adapte_name);
                holder.tv_lilv = convertView.findViewById(R.id.tv_productlist_adapte_lilv);
                holder.tv_ed = convertView.findViewById(R.id.tv_productlist_adapte_ed);
                holder.tv_qx = convertView.findViewById(R.id.tv_productlist_adapte_qixian);
                holder.iv_icon = convertView.findViewById(R.id.iv_productlist_adapter_icon);
                holder.iv_check = convertView.findViewById(R.id.iv_productlist_adapte_check);
                holder.iv_tj = convertView.findViewById(R.id.iv_productlist_adapter_rem);
                holder.tv_xieyi = convertView.findViewById(R.id.tv_productlist_adapte_xieyi);
                holder.ll_bg = convertView.findViewById(R.id.ll_productlist_adapter_bg);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }

            if (position == 0) {
                // The recommendation badge appears only on the first row.
                holder.iv_tj.setVisibility(View.VISIBLE);
            } else {
                holder.iv_tj.setVisibility(View.GONE);
            }

            // Backgrounds cycle by position. For example, row 4 gives 4 % 3 = 1, so it uses jgbg2.
            if (position % 3 == 0) {
                holder.ll_bg.setBackgroundResource(R.mipmap.jgbg1);
            } else if (position % 3 == 1) {
                holder.ll_bg.setBackgroundResource(R.mipmap.jgbg2);
            } else if (position % 3 == 2) {
                holder.ll_bg.setBackgroundResource(R.mipmap.jgbg3);
            }
            JiGouListBean.DataDTO.DataDTO1 selectListDTO = list.get(position);
            // The check icon follows the type flag, with 1 drawn as ticked.
            holder.iv_check.setImageResource(selectListDTO.getType() == 1 ? R.mipmap.oppo_check_ready : R.mipmap.oppo_check);
            holder.tv_name.setText("示例-" + selectListDTO.getProductName());
            holder.tv_ed.setText(selectListDTO.getMoney() + "万");
            holder.tv_lilv.setText(selectListDTO.getLilv() + "%");
            holder.tv_qx.setText(selectListDTO.getQixian() + "个月");
            // A logo loads only when its URL is non-empty.
            if (selectListDTO.getLogoUrl() != null && !selectListDTO.getLogoUrl().isEmpty()) {
                Glide.with(ProductListActivity.this).load(selectListDTO.getLogoUrl()).into(holder.iv_icon);
            }
            // Listeners are set again on every bind because rows are recycled. Each lambda
            // captures this row's item and position.
            holder.tv_xieyi.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Opens the protocol screen only for a non-empty protocol list, which is
                    // passed as JSON.
                    if (selectListDTO.getProtocolList() != null && selectListDTO.getProtocolList().size() != 0) {
                        Bundle bundle = new Bundle();
                        bundle.putString("json", new Gson().toJson(selectListDTO.getProtocolList()));
                        Log.e("jigous", new Gson().toJson(selectListDTO.getProtocolList()));
                        startActivity(JiGouXieYiActivity.class, bundle);
                    }
                }
            });
            // Flips the flag between 0 and 1, then redraws the rows, select-all and submit. Any
            // value other than 1 counts as unchecked.
            holder.iv_check.setOnClickListener(view -> {
                // Runs setcheck before the redraw, so submit and select-all reflect the new tick
                // at once.
                if (selectListDTO.getType() == 1) {
                    list.get(position).setType(0);
                } else {
                    list.get(position).setType(1);
                }
                setcheck();
                notifyDataSetChanged();
            });

            return convertView;
        }

        /**
         * Holds a row's views so they are looked up only once per inflated row.
         */
        class ViewHolder {
            TextView tv_name;//产品名称
            TextView tv_lilv;//利率
            TextView tv_ed;//额度
            TextView tv_qx;//期限
            ImageView iv_icon;
            ImageView iv_check;//复选框
            TextView tv_xieyi;
            LinearLayout ll_bg;
            ImageView iv_tj;//推荐
        }
    }

    /**
     * The state depends on how many products have type 1. With none, submit is disabled and greyed
     * out. With all, the select-all icon is shown and type is set to 1. With some, submit is
     * enabled but select-all stays off. Submit stays disabled while the reading countdown runs.
     */
    private void setcheck() {
        // Counts the ticked products, that is, those whose type is 1.
        int number = 0;
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).getType() == 1) {
                number = number + 1;
            }
        }
        if (number == 0) {
            type = 0;
            iv_quanxuan.setBackgroundResource(R.mipmap.oppo_check);
            tv_submit.setEnabled(false);
            tv_submit.setBackgroundResource(R.drawable.kssqhuibg);
            tv_submit.setTextColor(getResources().getColor(R.color.grey));
        } else if (number == list.size()) {
            type = 1;
            iv_quanxuan.setBackgroundResource(R.mipmap.oppo_check_ready);
            // Even with products ticked, submit stays disabled until the countdown has set time to
            // 0.
            tv_submit.setEnabled(time == 0);
            tv_submit.setBackgroundResource(R.drawable.kssqlanbg);
            tv_submit.setTextColor(getResources().getColor(R.color.white));
        } else {
            type = 0;
            iv_quanxuan.setBackgroundResource(R.mipmap.oppo_check);
            tv_submit.setEnabled(time == 0);
            tv_submit.setBackgroundResource(R.drawable.kssqlanbg);
            tv_submit.setTextColor(getResources().getColor(R.color.white));
        }
    }

    private int generateRandomNumber(int min, int max) {
        // Both ends are included. For example, (5, 36) gives nextInt(32) + 5, which ranges from 5
        // to 36. A new Random is made on each call.
        return new Random().nextInt(max - min + 1) + min;
    }

    //公告fragment在一个viewpager里面
    class GongGaoPagerAdapter extends FragmentStatePagerAdapter {
        /**
         * Fixed page list. Page positions equal indexes in this list.
         */
        private List<Fragment> mFragments;

        public GongGaoPagerAdapter(FragmentManager fm, List<Fragment> mFragments) {
            // FragmentStatePagerAdapter keeps page state through this manager, and getItem returns
            // the fragments built in initView.
            super(fm);
            this.mFragments = mFragments;
        }

        @Override
        public Fragment getItem(int position) {
            return mFragments.get(position);
        }

        @Override
        public int getCount() {
            return mFragments.size();
        }
    }


}
