/*
 * RecyclerView divider decoration: getItemOffsets reserves px pixels after every item, below it in
 * a vertical list and to its right otherwise, and onDraw paints the drawable into exactly that
 * gap, spanning the parent's width or height inside its padding.
 */
package com.jalmetec.smartfamily.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * 列表分割线：用指定图片画出 px 粗的间隔（VERTICAL 竖直列表画在行下方，HORIZONTAL 水平列表画在列右侧）
 */
public class MyDecoration extends RecyclerView.ItemDecoration {

    private Drawable divider;
    /**
     * Only LinearLayoutManager.VERTICAL selects the vertical branch; every other value draws
     * vertical bars at each child's right edge.
     */
    private int orientation;
    private int px;

    public MyDecoration(Context context, int orientation, int drawableRes, int px) {
        this.divider = ContextCompat.getDrawable(context, drawableRes);
        this.orientation = orientation;
        this.px = px;
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        // Only attached children are visited, and the last item gets a divider too because its
        // offset is reserved like any other.
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            if (orientation == LinearLayoutManager.VERTICAL) {
                // With a child bottom of 200 and px 2 the bar covers y 200 to 202, the same band
                // getItemOffsets left empty below that child.
                divider.setBounds(parent.getPaddingLeft(), child.getBottom(), parent.getWidth() - parent.getPaddingRight(), child.getBottom() + px);
            } else {
                divider.setBounds(child.getRight(), parent.getPaddingTop(), child.getRight() + px, parent.getHeight() - parent.getPaddingBottom());
            }
            divider.draw(c);
        }
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        if (orientation == LinearLayoutManager.VERTICAL) {
            outRect.set(0, 0, 0, px);
        } else {
            outRect.set(0, 0, px, 0);
        }
    }
}
