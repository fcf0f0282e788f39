// Stand-in for AndroidPicker wheelpicker (OptionPicker): written from this project's call sites, only the members it calls.
package com.github.gzuliyujiang.wheelpicker;

import android.app.Activity;
import android.app.Dialog;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.github.gzuliyujiang.wheelpicker.contract.OnOptionPickedListener;
import com.github.gzuliyujiang.wheelpicker.widget.OptionWheelLayout;
import com.github.gzuliyujiang.wheelview.widget.WheelView;

import java.util.List;

/**
 * A bottom dialog with a header (取消, title, 确定) over one option wheel. 确定 closes the dialog
 * and tells the OnOptionPickedListener the position and item under the wheel; 取消 only closes it.
 */
public class OptionPicker extends Dialog {

    private final TextView titleView;
    private final OptionWheelLayout wheelLayout;
    private OnOptionPickedListener onOptionPickedListener;
    private int bodyWidth = -1;

    public OptionPicker(Activity activity) {
        super(activity);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        int pad = dp(12);

        LinearLayout content = new LinearLayout(activity);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setBackgroundColor(0xFFFFFFFF);

        LinearLayout header = new LinearLayout(activity);
        header.setOrientation(LinearLayout.HORIZONTAL);
        header.setGravity(Gravity.CENTER_VERTICAL);
        TextView cancelView = new TextView(activity);
        cancelView.setText("取消");
        cancelView.setPadding(pad, pad, pad, pad);
        cancelView.setOnClickListener(v -> dismiss());
        titleView = new TextView(activity);
        titleView.setGravity(Gravity.CENTER);
        titleView.setTextColor(0xFF333333);
        TextView okView = new TextView(activity);
        okView.setText("确定");
        okView.setPadding(pad, pad, pad, pad);
        okView.setOnClickListener(v -> {
            dismiss();
            WheelView wheel = getWheelView();
            if (onOptionPickedListener != null && !wheel.getData().isEmpty()) {
                onOptionPickedListener.onOptionPicked(wheel.getCurrentPosition(), wheel.getCurrentItem());
            }
        });
        header.addView(cancelView, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        header.addView(titleView, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        header.addView(okView, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        content.addView(header, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        // Here the wheel is a tappable list rather than the library's scrolling wheel, so a pick
        // is made by tapping a row.
        wheelLayout = new OptionWheelLayout(activity);
        content.addView(wheelLayout, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        setContentView(content);
    }

    private int dp(float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                getContext().getResources().getDisplayMetrics());
    }

    @Override
    public void setTitle(CharSequence title) {
        titleView.setText(title);
    }

    /**
     * Width of the picker body in dp; the window is never wider than the screen.
     */
    public void setBodyWidth(int widthDp) {
        bodyWidth = widthDp;
    }

    public void setData(List<?> data) {
        wheelLayout.getWheelView().setData(data);
    }

    public void setDefaultPosition(int position) {
        wheelLayout.getWheelView().setDefaultPosition(position);
    }

    public void setOnOptionPickedListener(OnOptionPickedListener listener) {
        onOptionPickedListener = listener;
    }

    public OptionWheelLayout getWheelLayout() {
        return wheelLayout;
    }

    public WheelView getWheelView() {
        return wheelLayout.getWheelView();
    }

    public TextView getTitleView() {
        return titleView;
    }

    @Override
    public void show() {
        Window window = getWindow();
        if (window != null) {
            int screenWidth = getContext().getResources().getDisplayMetrics().widthPixels;
            int width = bodyWidth < 0 ? screenWidth : Math.min(dp(bodyWidth), screenWidth);
            window.setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT);
            window.setGravity(Gravity.BOTTOM);
        }
        super.show();
    }
}
