/*
 * Adds a gap of dividerPx after each item and paints a drawable in it. getItemOffsets reserves the
 * space below each item in a vertical list, or to its right otherwise, and onDraw positions the
 * same drawable in each gap. Any orientation other than VERTICAL is treated as horizontal.
 */
package com.jalmetec.smartfamily.ui.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * 列表分隔线：在每项之后留出 dividerPx 的间隔并画上给定的 drawable
 */
public class MyDecoration extends RecyclerView.ItemDecoration {
    private Drawable divider;
    private int orientation;
    private int dividerPx;

    public MyDecoration(Context context, int orientation, int drawableRes, int dividerPx) {
        // The drawable is loaded once and shared by every item; only its bounds change per draw.
        this.divider = ContextCompat.getDrawable(context, drawableRes);
        this.orientation = orientation;
        this.dividerPx = dividerPx;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        if (orientation == LinearLayoutManager.VERTICAL) {
            // Reserving exactly dividerPx keeps the painted strip from overlapping the next item.
            outRect.set(0, 0, 0, dividerPx);
        } else {
            outRect.set(0, 0, dividerPx, 0);
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            if (orientation == LinearLayoutManager.VERTICAL) {
                // Starting past the bottom margin puts the divider after the item's margin; a
                // bottom of 200, a margin of 8 and dividerPx of 2 give bounds from 208 to 210.
                int top = child.getBottom() + params.bottomMargin;
                divider.setBounds(parent.getPaddingLeft(), top, parent.getWidth() - parent.getPaddingRight(), top + dividerPx);
            } else {
                int left = child.getRight() + params.rightMargin;
                // Horizontal lists do the same on the right: right edge plus right margin, then
                // dividerPx wide within the vertical padding.
                divider.setBounds(left, parent.getPaddingTop(), left + dividerPx, parent.getHeight() - parent.getPaddingBottom());
            }
            // draw must follow setBounds for each child, because the single shared drawable is
            // moved before every paint.
            divider.draw(c);
        }
    }
}
