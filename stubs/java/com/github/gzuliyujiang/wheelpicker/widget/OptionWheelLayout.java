// Stand-in for AndroidPicker wheelpicker (OptionWheelLayout): written from this project's call sites, only the members it calls.
package com.github.gzuliyujiang.wheelpicker.widget;

import android.content.Context;
import android.util.TypedValue;
import android.widget.LinearLayout;

import com.github.gzuliyujiang.wheelpicker.contract.OnOptionSelectedListener;
import com.github.gzuliyujiang.wheelview.widget.WheelView;

/**
 * Holds one WheelView and passes the styling to it. Moving the wheel (tapping an item) tells the
 * OnOptionSelectedListener the new position and item.
 */
public class OptionWheelLayout extends LinearLayout {

    private final WheelView wheelView;
    private OnOptionSelectedListener onOptionSelectedListener;

    public OptionWheelLayout(Context context) {
        super(context);
        setOrientation(VERTICAL);
        wheelView = new WheelView(context);
        int height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 220,
                context.getResources().getDisplayMetrics());
        addView(wheelView, new LayoutParams(LayoutParams.MATCH_PARENT, height));
        // A tap is the only thing that moves this wheel and reports the choice, because this
        // WheelView is a ListView. The library's wheel is a custom view that the user scrolls, and
        // it reports the item it settles on.
        wheelView.setOnItemClickListener((parent, view, position, id) -> {
            wheelView.setDefaultPosition(position);
            if (onOptionSelectedListener != null) {
                onOptionSelectedListener.onOptionSelected(position, wheelView.getCurrentItem());
            }
        });
    }

    public WheelView getWheelView() {
        return wheelView;
    }

    public void setOnOptionSelectedListener(OnOptionSelectedListener listener) {
        onOptionSelectedListener = listener;
    }

    public void setIndicatorEnabled(boolean enabled) {
        wheelView.setIndicatorEnabled(enabled);
    }

    public void setTextColor(int color) {
        wheelView.setTextColor(color);
    }

    public void setSelectedTextColor(int color) {
        wheelView.setSelectedTextColor(color);
    }

    /** Size in pixels. */
    public void setTextSize(float px) {
        wheelView.setTextSize(px);
    }

    /** Size in pixels. */
    public void setSelectedTextSize(float px) {
        wheelView.setSelectedTextSize(px);
    }

    public void setSelectedTextBold(boolean bold) {
        wheelView.setSelectedTextBold(bold);
    }

    public void setCurtainEnabled(boolean enabled) {
        wheelView.setCurtainEnabled(enabled);
    }

    public void setCurtainColor(int color) {
        wheelView.setCurtainColor(color);
    }

    public void setCurtainCorner(int corner) {
        wheelView.setCurtainCorner(corner);
    }

    /** Radius in pixels. */
    public void setCurtainRadius(float px) {
        wheelView.setCurtainRadius(px);
    }
}
