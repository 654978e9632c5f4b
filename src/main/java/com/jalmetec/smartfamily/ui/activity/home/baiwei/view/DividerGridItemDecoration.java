/*
 * Reserves divider space after each grid item and paints the divider drawable into that space.
 */
package com.jalmetec.smartfamily.ui.activity.home.baiwei.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.jalmetec.smartfamily.R;

/**
 * 网格分割线：每个条目的右边和下边各画一条线
 */
public class DividerGridItemDecoration extends RecyclerView.ItemDecoration {
    private Drawable mDivider;

    public DividerGridItemDecoration(Context context) {
        mDivider = ContextCompat.getDrawable(context, R.drawable.web_grid_divider);
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int left = child.getLeft();
            int top = child.getBottom();
            // The bottom line runs one divider width past the item's right edge, so it also fills
            // the corner where the two lines meet. E.g. a 2 px divider under an item spanning 0 to
            // 100 gets horizontal bounds 0 to 102.
            mDivider.setBounds(left, top, child.getRight() + mDivider.getIntrinsicWidth(), top + mDivider.getIntrinsicHeight());
            mDivider.draw(c);
            left = child.getRight();
            mDivider.setBounds(left, child.getTop(), left + mDivider.getIntrinsicWidth(), child.getBottom());
            mDivider.draw(c);
        }
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Every item gets the same space, including the last row and column, so the grid ends with
        // a line on its right and bottom.
        outRect.set(0, 0, mDivider.getIntrinsicWidth(), mDivider.getIntrinsicHeight());
    }
}
