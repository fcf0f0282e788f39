package com.allavex.app.Utils;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Item decoration decided per adapter position: getItemOffsets(position) returns the Decoration
 * for that row, or null for none. The offset below the row is in pixels; the Decoration draws
 * into it.
 */
public abstract class UniversalItemDecoration extends RecyclerView.ItemDecoration {

    public abstract Decoration getItemOffsets(int position);

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        if (position == RecyclerView.NO_POSITION) {
            return;
        }
        Decoration decoration = getItemOffsets(position);
        if (decoration != null) {
            outRect.bottom = decoration.bottom;
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            if (position == RecyclerView.NO_POSITION) {
                continue;
            }
            Decoration decoration = getItemOffsets(position);
            if (decoration != null) {
                decoration.drawItemOffsets(c, child);
            }
        }
    }

    /**
     * Offset below one row, in pixels.
     */
    public static abstract class Decoration {
        public int bottom;

        /**
         * Draws in the offset area below child.
         */
        public abstract void drawItemOffsets(Canvas c, View child);
    }

    /**
     * Fills the offset area with decorationColor.
     */
    public static class ColorDecoration extends Decoration {
        public int decorationColor = Color.TRANSPARENT;
        private final Paint paint = new Paint();

        @Override
        public void drawItemOffsets(Canvas c, View child) {
            paint.setColor(decorationColor);
            int b = child.getBottom();
            c.drawRect(child.getLeft(), b, child.getRight(), b + bottom, paint);
        }
    }
}
