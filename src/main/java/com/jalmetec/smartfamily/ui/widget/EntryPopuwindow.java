/*
 * Shows a bottom popup with one text row per key holder. Each row reports its index through the
 * adapter listener when tapped. Rows are added in list order, so the index passed to OnItemClick
 * is the holder's index in keylist. An empty keylist gives a popup with no rows.
 */
package com.jalmetec.smartfamily.ui.widget;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.jalmetec.smartfamily.R;
import com.jalmetec.smartfamily.adapter.AdapterLintenr;
import com.jalmetec.smartfamily.bean.KeyBean;

import java.util.ArrayList;

/**
 * 移交弹窗：列出钥匙持有人，点击后回调所选位置
 */
public class EntryPopuwindow extends PopupWindow {

    /**
     * Set separately after construction; it stays null until setAdapterLintenr is called.
     */
    private AdapterLintenr adapterLintenr;

    public EntryPopuwindow(Context context, ArrayList<KeyBean> keylist) {
        super(context);
        View view = LayoutInflater.from(context).inflate(R.layout.popup_entry_transfer, null);
        LinearLayout llKeys = (LinearLayout) view.findViewById(R.id.ll_entry_keys);
        for (int i = 0; i < keylist.size(); i++) {
            // The index is copied into a final local so each row's click listener keeps its own
            // value.
            final int position = i;
            KeyBean keyBean = keylist.get(i);
            TextView textView = (TextView) LayoutInflater.from(context).inflate(R.layout.item_entry_key, llKeys, false);
            // Each row shows the holder's name and mobile number separated by two spaces.
            textView.setText(keyBean.getName() + "  " + keyBean.getMobile());
            textView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The listener is read at click time, so one set after the popup is built
                    // still takes effect; with none set, taps do nothing.
                    if (adapterLintenr != null) {
                        adapterLintenr.OnItemClick(v, position);
                    }
                }
            });
            llKeys.addView(textView);
        }
        setContentView(view);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        // Together with focusable and the background drawable, outside touches are allowed to
        // dismiss the popup.
        setOutsideTouchable(true);
        setBackgroundDrawable(new ColorDrawable(0xFFFFFFFF));
    }

    public void setAdapterLintenr(AdapterLintenr adapterLintenr) {
        this.adapterLintenr = adapterLintenr;
    }

    public void show(Activity activity) {
        // Shows the popup at the bottom of the whole window, anchored to the activity's decor
        // view.
        showAtLocation(activity.getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
    }
}
