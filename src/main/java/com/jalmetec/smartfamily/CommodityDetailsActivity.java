/*
 * Shows a service detail page by appending the intent's "id" extra to the XQING URL and loading it
 * in the shared web view.
 */
package com.jalmetec.smartfamily;

import android.os.Bundle;

import com.jalmetec.smartfamily.Utils.ServerUrlUtils;

/**
 * 服务详情
 */
public class CommodityDetailsActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_foundation_web);
        setTitle("服务详情");
        String id = getIntent().getExtras().getString("id");
        ((MyWebView) findViewById(R.id.foundation_webView)).loadPage(ServerUrlUtils.XQING + id);
    }
}
