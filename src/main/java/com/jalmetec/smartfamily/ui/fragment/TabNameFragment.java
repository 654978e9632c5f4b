/*
 * Builds a page that shows only a centered text label. newInstance stores the label in the
 * fragment arguments, and initview reads it back when the view is created.
 */
package com.jalmetec.smartfamily.ui.fragment;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

/**
 * 只显示标签名的页面
 */
public class TabNameFragment extends BaseFragment {

    public static TabNameFragment newInstance(String name) {
        TabNameFragment fragment = new TabNameFragment();
        Bundle bundle = new Bundle();
        bundle.putString("name", name);
        // The label goes in the arguments rather than a field because arguments are restored when
        // the system recreates the fragment.
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected View initview() {
        TextView textView = new TextView(getContext());
        textView.setGravity(Gravity.CENTER);
        // This throws if the fragment was created without newInstance, since the arguments would
        // then be null.
        textView.setText(getArguments().getString("name"));
        return textView;
    }

    @Override
    protected void initdata() {
    }
}
