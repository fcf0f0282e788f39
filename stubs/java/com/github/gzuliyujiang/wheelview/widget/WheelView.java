// Stand-in for AndroidPicker wheelview (WheelView): written from this project's call sites, only the members it calls.
package com.github.gzuliyujiang.wheelview.widget;

import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * A scrolling list of items standing for a wheel. One item is "under the wheel" (the current
 * position); it is drawn in the selected colour, size and weight, over the curtain when that is
 * enabled and inside the indicator outline when that is enabled. Tapping an item moves the wheel
 * to it. Items show their toString().
 */
public class WheelView extends ListView {

    private List<?> data = new ArrayList<>();
    private int currentPosition;
    private int textColor = 0xFF888888;
    private int selectedTextColor = 0xFF000000;
    private float textSize;
    private float selectedTextSize;
    private boolean selectedTextBold;
    private boolean indicatorEnabled;
    private boolean curtainEnabled;
    private int curtainColor;
    private int curtainCorner;
    private float curtainRadius;
    private final ItemAdapter adapter = new ItemAdapter();

    public WheelView(Context context) {
        super(context);
        textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 15,
                context.getResources().getDisplayMetrics());
        selectedTextSize = textSize;
        setDivider(null);
        setDividerHeight(0);
        setAdapter(adapter);
    }

    public void setData(List<?> data) {
        this.data = data == null ? new ArrayList<>() : data;
        currentPosition = 0;
        adapter.notifyDataSetChanged();
    }

    public List<?> getData() {
        return data;
    }

    /**
     * Moves the wheel to the position, kept within the items.
     */
    public void setDefaultPosition(int position) {
        currentPosition = Math.max(0, Math.min(position, data.size() - 1));
        adapter.notifyDataSetChanged();
        setSelection(currentPosition);
    }

    public int getCurrentPosition() {
        return currentPosition;
    }

    public Object getCurrentItem() {
        return data.isEmpty() ? null : data.get(currentPosition);
    }

    /**
     * The text shown for the item at the position.
     */
    public String formatItem(int position) {
        Object item = data.get(position);
        return item == null ? "" : item.toString();
    }

    public void setTextColor(int color) {
        textColor = color;
        adapter.notifyDataSetChanged();
    }

    public void setSelectedTextColor(int color) {
        selectedTextColor = color;
        adapter.notifyDataSetChanged();
    }

    /** Size in pixels. */
    public void setTextSize(float px) {
        textSize = px;
        adapter.notifyDataSetChanged();
    }

    /** Size in pixels. */
    public void setSelectedTextSize(float px) {
        selectedTextSize = px;
        adapter.notifyDataSetChanged();
    }

    public void setSelectedTextBold(boolean bold) {
        selectedTextBold = bold;
        adapter.notifyDataSetChanged();
    }

    public void setIndicatorEnabled(boolean enabled) {
        indicatorEnabled = enabled;
        adapter.notifyDataSetChanged();
    }

    public void setCurtainEnabled(boolean enabled) {
        curtainEnabled = enabled;
        adapter.notifyDataSetChanged();
    }

    public void setCurtainColor(int color) {
        curtainColor = color;
        adapter.notifyDataSetChanged();
    }

    /** 0 draws square curtain corners; any other value rounds them by the curtain radius. */
    public void setCurtainCorner(int corner) {
        curtainCorner = corner;
        adapter.notifyDataSetChanged();
    }

    /** Radius in pixels. */
    public void setCurtainRadius(float px) {
        curtainRadius = px;
        adapter.notifyDataSetChanged();
    }

    private class ItemAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return data.size();
        }

        @Override
        public Object getItem(int position) {
            return data.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            TextView row = convertView instanceof TextView ? (TextView) convertView : new TextView(getContext());
            int pad = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10,
                    getResources().getDisplayMetrics());
            row.setPadding(pad, pad, pad, pad);
            row.setGravity(Gravity.CENTER);
            row.setText(formatItem(position));
            boolean selected = position == currentPosition;
            row.setTextColor(selected ? selectedTextColor : textColor);
            row.setTextSize(TypedValue.COMPLEX_UNIT_PX, selected ? selectedTextSize : textSize);
            row.setTypeface(Typeface.DEFAULT, selected && selectedTextBold ? Typeface.BOLD : Typeface.NORMAL);
            GradientDrawable background = null;
            if (selected && (curtainEnabled || indicatorEnabled)) {
                background = new GradientDrawable();
                background.setColor(curtainEnabled ? curtainColor : 0);
                background.setCornerRadius(curtainEnabled && curtainCorner != 0 ? curtainRadius : 0);
                if (indicatorEnabled) {
                    background.setStroke(Math.max(1, pad / 10), selectedTextColor);
                }
            }
            row.setBackground(background);
            return row;
        }
    }
}
