/*
 * Hosts two tabs in a ViewPager, with the list page at 0 and the account page at 1, and two text
 * labels acting as the tab bar. Tapping a label moves the pager. Every page change recolours the
 * labels through setTab, so swiping and tapping keep the same highlight.
 */
package com.allavex.app.ui.main;

import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.allavex.app.R;
import com.allavex.app.ui.base.BaseActivity;
import com.allavex.app.ui.main.mainB.ListVipFragment;
import com.allavex.app.ui.main.mainB.MyVipFrgment;

/**
 * Home: the application list and the account page as two tabs.
 */
public class MainActivity extends BaseActivity {

    private ViewPager vp_main;
    private TextView tv_list, tv_my;
    /**
     * Created once with the activity; getItem hands back these same instances, and their order
     * fixes the positions used by the labels and setTab.
     */
    private final Fragment[] fragments = {new ListVipFragment(), new MyVipFrgment()};

    @Override
    public void initView() {
        super.initView();
        vp_main = findViewById(R.id.vp_main);
        tv_list = findViewById(R.id.tv_main_list);
        tv_my = findViewById(R.id.tv_main_my);

        // Only the shown page is resumed, so ListVipFragment refreshes its status when it comes
        // into view.
        vp_main.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager(), FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            @NonNull
            @Override
            public Fragment getItem(int position) {
                return fragments[position];
            }

            @Override
            public int getCount() {
                return fragments.length;
            }
        });
        vp_main.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                setTab(position);
            }
        });
        // The positions here must match the order of fragments: 0 is the list page and 1 is the
        // account page.
        tv_list.setOnClickListener(v -> vp_main.setCurrentItem(0));
        tv_my.setOnClickListener(v -> vp_main.setCurrentItem(1));
        // The pager does not report a page change for its first page, so the initial highlight is
        // set directly.
        setTab(0);
    }

    private void setTab(int position) {
        // Each label checks its own position; for example, position 1 turns tv_list black and
        // tv_my main_color_b.
        tv_list.setTextColor(getResources().getColor(position == 0 ? R.color.main_color_b : R.color.black));
        tv_my.setTextColor(getResources().getColor(position == 1 ? R.color.main_color_b : R.color.black));
    }

    @Override
    protected int setLayout() {
        return R.layout.activity_main;
    }
}
