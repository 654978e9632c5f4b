/*
 * Callback that passes the clicked view and its list position to the listener.
 */
package com.jalmetec.smartfamily.adapter;

import android.view.View;

/**
 * 列表点击回调：被点击的控件和位置
 */
public interface AdapterLintenr {

    void OnItemClick(View view, int position);
}
