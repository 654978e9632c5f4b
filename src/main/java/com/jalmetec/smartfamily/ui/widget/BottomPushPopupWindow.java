/*
 * Defines a full-width, content-height popup that shows at the bottom of an activity's window. The
 * constructor asks the subclass for its content view through generateCustomView, then sets size,
 * focus and a white background.
 */
package com.jalmetec.smartfamily.ui.widget;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

/**
 * 从底部弹出的窗口，内容由子类在构造时生成
 */
public abstract class BottomPushPopupWindow extends PopupWindow {

    public BottomPushPopupWindow(Context context, Object content) {
        super(context);
        // generateCustomView runs inside the superclass constructor, before subclass field
        // initializers, so subclasses must build the view only from the content argument.
        setContentView(generateCustomView(content));
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        setBackgroundDrawable(new ColorDrawable(0xFFFFFFFF));
    }

    protected abstract View generateCustomView(Object content);

    public void show(Activity activity) {
        // Anchoring to the decor view places the popup at the bottom of the whole window, whatever
        // view is focused.
        showAtLocation(activity.getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
    }
}
