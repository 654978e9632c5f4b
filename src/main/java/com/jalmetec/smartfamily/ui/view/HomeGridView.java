/*
 * Lays out a GridView at its full content height instead of scrolling inside itself. This lets it
 * sit in a scrolling parent with every row visible.
 */
package com.jalmetec.smartfamily.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

/**
 * 展开全部行的 GridView（放在 ViewPager 和滚动布局中）
 */
public class HomeGridView extends GridView {

    public HomeGridView(Context context) {
        super(context);
    }

    public HomeGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HomeGridView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // AT_MOST with a huge size makes GridView add up the heights of all rows. The value is
        // shifted right by 2 because MeasureSpec keeps the mode in the top two bits, leaving 30
        // bits for the size (536870911 here).
        int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
        super.onMeasure(widthMeasureSpec, expandSpec);
    }
}
