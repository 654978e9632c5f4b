/*
 * Cloud parking screen: a titled page that loads the ServerUrlUtils.H5_CLOUDPARKING address into
 * the layout's MyWebView, so the feature itself lives in that web page.
 */
package com.jalmetec.smartfamily.ui.activity.home.cloudparking;

import android.os.Bundle;

import com.jalmetec.smartfamily.BaseActivity;
import com.jalmetec.smartfamily.MyWebView;
import com.jalmetec.smartfamily.R;
import com.jalmetec.smartfamily.Utils.ServerUrlUtils;

/**
 * 云停车
 */
public class CloudParkingActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_foundation_web);
        setTitle("云停车");
        ((MyWebView) findViewById(R.id.foundation_webView)).loadPage(ServerUrlUtils.H5_CLOUDPARKING);
    }
}
