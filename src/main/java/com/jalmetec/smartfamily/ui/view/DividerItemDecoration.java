/*
 * Draws a one-pixel light-gray line after every visible item of a RecyclerView. getItemOffsets
 * reserves one pixel below each item in a vertical list, or to its right in a horizontal one, and
 * onDraw paints the line into that gap. Any orientation value other than VERTICAL is treated as
 * horizontal.
 */
package com.jalmetec.smartfamily.ui.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * 1px 灰色分割线（VERTICAL 竖直列表画在行下方，HORIZONTAL 水平列表画在列右侧）
 */
public class DividerItemDecoration extends RecyclerView.ItemDecoration {

    private Paint paint = new Paint();
    private int orientation;

    public DividerItemDecoration(Context context, int orientation) {
        this.orientation = orientation;
        // An opaque light gray in ARGB form.
        paint.setColor(0xFFE0E0E0);
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            if (orientation == LinearLayoutManager.VERTICAL) {
                // The line spans the width inside the list's padding at the child's bottom edge; a
                // child ending at y=120 gets a line covering 120 to 121.
                c.drawRect(parent.getPaddingLeft(), child.getBottom(), parent.getWidth() - parent.getPaddingRight(), child.getBottom() + 1, paint);
            } else {
                // The vertical line runs at the child's right edge, inside the list's top and
                // bottom padding.
                c.drawRect(child.getRight(), parent.getPaddingTop(), child.getRight() + 1, parent.getHeight() - parent.getPaddingBottom(), paint);
            }
        }
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        if (orientation == LinearLayoutManager.VERTICAL) {
            // The one-pixel bottom offset makes room for the line, so it does not overlap the next
            // item.
            outRect.set(0, 0, 0, 1);
        } else {
            outRect.set(0, 0, 1, 0);
        }
    }
}
