/*
 * Shows one notice's detail page in a web view, built from the notice id and user id strings that
 * NoticeActivity passes as extras. The web view gets the same settings as the medical care screen,
 * and the two ids are placed verbatim into the query string after ServerUrlUtils.SHOWNOTICES.
 */
package com.jalmetec.smartfamily.ui.activity.home.newsactivity;

import com.jalmetec.smartfamily.Utils.ServerUrlUtils;
import android.os.Bundle;
import android.util.Log;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;

import com.jalmetec.smartfamily.BaseActivity;
import com.jalmetec.smartfamily.MyWebView;
import com.jalmetec.smartfamily.R;

public class NoticeWebActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.noticeweb_activity);
        setTitle("公告详情");
        Bundle bundle=getIntent().getExtras();
        String noticeid=bundle.getString("noticeid");
        String userid=bundle.getString("userid");
        MyWebView webView= (MyWebView) findViewById(R.id.myWebView);
        webView.setWebChromeClient(new WebChromeClient());
        WebSettings webSettings  = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setBuiltInZoomControls(false);
        webSettings.setSupportZoom(false);
        webSettings.setDisplayZoomControls(false);
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setSaveFormData(true);
        webSettings.setGeolocationEnabled(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setAllowFileAccess(false);
       // For example, noticeid "12" and userid "u" give SHOWNOTICES?noticeid=12&userid=u, and the
       // same URL is logged on the next line.
       webView.loadUrl(ServerUrlUtils.SHOWNOTICES + "?noticeid="+noticeid+"&userid="+userid);
        Log.i("TAG",ServerUrlUtils.SHOWNOTICES + "?noticeid="+noticeid+"&userid="+userid);





    }
}
