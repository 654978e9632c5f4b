/*
 * Shows an advertisement detail page in a WebView, chosen by the "id" and "flag" extras of the
 * starting intent. With flag true it builds a server address from id plus the stored user and
 * community ids, and loads it with scripts, storage, geolocation and file access on. With flag
 * false it turns those settings off and loads id itself as the address. Links followed inside the
 * page open in the same WebView.
 */
package com.jalmetec.smartfamily;

import com.jalmetec.smartfamily.Utils.ServerUrlUtils;
import android.os.Bundle;
import android.util.Log;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.jalmetec.smartfamily.Utils.SharePreferenceUtils;

public class HomeWeb extends BaseActivity {
    private MyWebView webView;
    private String url;
    private String emUserId;
    private String communityId;
    /**
     * Never assigned: onCreate reads the intent's id into a local of the same name, which hides
     * this field.
     */
    private String id;
    private String TAG="tg-----";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.homeweb);
        setTitle("广告详情");
        communityId = SharePreferenceUtils.getCommunityId();
        emUserId = SharePreferenceUtils.getEmUserId();
        webView = (MyWebView) findViewById(R.id.webView);
        // getExtras returns null when the intent has no extras, so the getString and getBoolean
        // calls below would throw; callers must pass the extras.
        Bundle extras = getIntent().getExtras();

        String id = extras.getString("id");

        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
                return super.onJsAlert(view, url, message, result);
            }
        });

        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Returning true after loading tells the WebView that the app has handled this
                // navigation itself.
                view.loadUrl(url);  //当打开新链接时，使用当前的 WebView，不会使用系统其他浏览器
                return true;
            }

        });

        WebSettings webSettings = webView.getSettings();
        webSettings.setBuiltInZoomControls(false);
        webSettings.setSupportZoom(false);
        webSettings.setDisplayZoomControls(false);
        webSettings.setJavaScriptEnabled(true);//是否允许执行js
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);//支持内容重新布局
        webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
        webSettings.setUseWideViewPort(true); //将图片调整到适合webview的大小
        webSettings.setLoadWithOverviewMode(true);// 缩放至屏幕的大小


        webSettings.setSaveFormData(true);   //保存表单数据
        webSettings.setGeolocationEnabled(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setAllowFileAccess(true);
        webView.requestFocus();

        // A missing "flag" extra reads as false, which takes the branch that loads id directly.
        boolean flag = extras.getBoolean("flag");
        Log.i(TAG, "flag====" + flag);
        if (flag) {

            // For id 7 the address becomes INSIDE followed by "?adid=7&userid=" plus the access
            // user id, then "&communityid=" plus the community id.
            url = ServerUrlUtils.INSIDE + "?adid=" + id +"&userid="+ SharePreferenceUtils.getAccessUserID()+"&communityid="+
                    SharePreferenceUtils.getCommunityId();
            webView.loadUrl(url);
            Log.i(TAG, "url===" + url);
        } else {


            // These calls reverse the settings made above before anything loads, so the page in
            // this branch runs without JavaScript, DOM storage, form saving, geolocation or file
            // access.
            webSettings.setBuiltInZoomControls(false);
            webSettings.setSupportZoom(false);
            webSettings.setDisplayZoomControls(false);
            webSettings.setJavaScriptEnabled(false);//是否允许执行js
            webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);//支持内容重新布局
            webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
            webSettings.setUseWideViewPort(false); //将图片调整到适合webview的大小
            webSettings.setLoadWithOverviewMode(false);// 缩放至屏幕的大小


            webSettings.setSaveFormData(false);   //保存表单数据
            webSettings.setGeolocationEnabled(false);
            webSettings.setDomStorageEnabled(false);
            webSettings.setAllowFileAccess(false);
            webView.requestFocus();
            url = ServerUrlUtils.ADVERT + "?guangaourl=" + id;
            webView.loadUrl(id);
            Log.i(TAG, id+"内部=="+url);

        }

    }
}
