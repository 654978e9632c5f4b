package com.jalmetec.smartfamily;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

/**
 * 系统WebView
 */
public class MyWebView extends WebView {

    public MyWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
