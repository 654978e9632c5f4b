/*
 * Opens one of two hospital web pages inside the app, chosen by the integer extra "pos", and
 * reports a visit event to the analytics endpoint. onCreate sets the title and configures the web
 * view with JavaScript and DOM storage on, and zoom and file access off. It keeps link clicks
 * inside the view, then loads the page and calls actionAnalysis once per creation.
 */
package com.jalmetec.smartfamily.ui.activity.home.medicalcare;

import com.jalmetec.smartfamily.Utils.ServerUrlUtils;
import android.os.Bundle;
import android.util.Log;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.jalmetec.smartfamily.BaseActivity;
import com.jalmetec.smartfamily.MyWebView;
import com.jalmetec.smartfamily.R;
import com.jalmetec.smartfamily.Utils.SharePreferenceUtils;
import com.jalmetec.smartfamily.Utils.TCHttpUtil;

import org.json.JSONException;
import org.json.JSONObject;

public class MedicalCareWebActivity extends BaseActivity {

    @Bind(R.id.myWebView)
    MyWebView myWebView;
    private String yagda="https://www.guahao.com/hospital/141135273808672000\n";
    private String subei="http://sbwx.yzsbh.com/wechat/pages/user/login.html";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.medicalcareweb);
        ButterKnife.bind(this);
        // The extra must be present. Pos 0 and 1 each select a title here and a page below, while
        // any other value leaves the default title and loads nothing.
        int pos=getIntent().getExtras().getInt("pos");
        if (pos==0){
            setTitle("苏北人民医院");
        }else if(pos==1){
            setTitle("扬大附属(西区)");
        }
        MyWebView webView= (MyWebView) findViewById(R.id.myWebView);
        webView.setWebChromeClient(new WebChromeClient());

        WebSettings webSettings  = webView.getSettings();
        //是否支持javascript 解析css &&是否要缓存
        webSettings.setJavaScriptEnabled(true);
        webSettings.setBuiltInZoomControls(false);
        webSettings.setSupportZoom(false);
        webSettings.setDisplayZoomControls(false);
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);

        // Together with the next line, this lays the page out at its own viewport width and then
        // scales it to fit the screen, so a wide page starts fully zoomed out.
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setSaveFormData(true);
        webSettings.setGeolocationEnabled(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setAllowFileAccess(false);

        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Loading every requested URL in this same view and returning true keeps
                // navigation inside the app instead of handing links to another app.
                view.loadUrl(url);

                return true;
            }
        });

        if (pos==0){
            webView.loadUrl(subei);
        }else if(pos==1){
            webView.loadUrl(yagda);
        }

        //上报用户行为数据
        actionAnalysis();


    }

    /**
     * Posts a JSON event with eventType "3" and relationId "0" plus the stored user and community
     * ids. A JSONException while building is only printed, so the body may then lack the fields
     * after the failing put.
     */
    private void actionAnalysis(){
        //访问接口数据：
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("eventType","3");
            jsonObject.put("relationId","0");
            jsonObject.put("userId", SharePreferenceUtils.getAccessUserID());
            jsonObject.put("communityId", SharePreferenceUtils.getCommunityId());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        //请求网络
        TCHttpUtil.httpPostJsonString(this, ServerUrlUtils.ACTIONANALYSIS, jsonObject.toString(), new TCHttpUtil.TCHttpResponseHandler(){

            @Override
            public void onSuccess(int statusCode, byte[] responseData) {
                try {
                    JSONObject result = new JSONObject(new String(responseData));
                    Log.i("TAG","result=="+result.toString());
                    // Only a returnCode of "OK" is logged as success; any other code, a non-JSON
                    // body or a failed request has no visible effect.
                    if (result.getString("returnCode").equals("OK")){
                        Log.i("TAG","智慧医疗分析成功");
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }


            }

            @Override
            public void onFailure(int statusCode, byte[] responseData, Throwable error) {

            }
        });

    }


}
