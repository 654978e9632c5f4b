/*
 * Hosts an embedded browser that opens one page chosen by the "name" extra sent from the menu
 * screens. onCreate sets the title and configures the WebView for scripts, DOM storage,
 * geolocation and fitting pages to the screen. It also ties a progress bar to load progress, keeps
 * link navigation inside the view, and lastly loads the address mapped to the name. The back key
 * walks the view's history before leaving, and onDestroy releases the WebView. A helper method
 * posts a usage event with the stored user and community ids and logs the reply.
 */
package com.jalmetec.smartfamily.ui.activity.home.shandongweb;

import com.jalmetec.smartfamily.Utils.ServerUrlUtils;
import android.graphics.PixelFormat;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ProgressBar;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.jalmetec.smartfamily.BaseActivity;
import com.jalmetec.smartfamily.R;
import com.jalmetec.smartfamily.Utils.SharePreferenceUtils;
import com.jalmetec.smartfamily.Utils.TCHttpUtil;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebSettings.RenderPriority;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

import org.json.JSONException;
import org.json.JSONObject;

public class ShanDongWebViewActivity extends BaseActivity {
    @Bind(R.id.myWebView)
    WebView myWebView;
    @Bind(R.id.mProgressBar)
    ProgressBar mProgressBar;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shan_dong_web_view);
        ButterKnife.bind(this);

        // The name comes from the launching intent's required extras and serves as both the title
        // and the key of the switch below.
        String name = getIntent().getExtras().getString("name");
        setTitle(name);

        // The window uses a translucent pixel format. The keyboard starts hidden, and when it
        // opens the window resizes so page input fields stay visible.
        getWindow().setFormat(PixelFormat.TRANSLUCENT);
        getWindow().setSoftInputMode ( WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN |
                WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE );
        WebSettings webSettings = myWebView.getSettings();
        // Zoom is switched off in every form: no built-in controls, no pinch support and no
        // on-screen buttons.
        webSettings.setBuiltInZoomControls(false);
        webSettings.setSupportZoom(false);
        webSettings.setDisplayZoomControls(false);


        // 支持javascript
        webSettings.setJavaScriptEnabled(true);
        // Narrow columns, a wide viewport and overview mode together fit wide pages to the screen
        // width. LOAD_NO_CACHE makes each load fetch from the network.
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        webSettings.setCacheMode(webSettings.LOAD_NO_CACHE);
        //扩大比例的缩放
        webSettings.setUseWideViewPort(true);
        //自适应屏幕
        webSettings.setLoadWithOverviewMode(true);
        // Form data saving, geolocation, DOM storage and file access apply to every page loaded
        // here, whatever its address.
        webSettings.setSaveFormData(true);
        webSettings.setGeolocationEnabled(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setAllowFileAccess(true);
        myWebView.requestFocus();

        myWebView.getSettings().setRenderPriority(RenderPriority.HIGH);
        webSettings.setJavaScriptEnabled(true);
        myWebView.setWebChromeClient(new WebChromeClient() {

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // The bar hides at 100 percent and reappears on the next partial value, so a new
                // navigation after a finished load shows progress again. For example, a value of
                // 40 makes the bar visible and sets it to 40.
                if( newProgress==100 ){
                    mProgressBar.setVisibility(View.INVISIBLE);
                }else{
                    if( View.INVISIBLE == mProgressBar.getVisibility() ){
                        mProgressBar.setVisibility(View.VISIBLE);
                    }
                    mProgressBar.setProgress(newProgress);
                }
                super.onProgressChanged(view, newProgress);
            }
        });
        myWebView.setWebViewClient(new WebViewClient() {
            // Loading the address in this same view and returning true keeps every clicked link
            // inside the activity instead of handing it to an outside browser.
            public boolean shouldOverrideUrlLoading(WebView view, String url) {

                // 如果不需要其他对点击链接事件的处理返回true，否则返回false
                view.loadUrl(url);
                return true;
            }

        });

        // Each label maps to one fixed address, and several labels share a page. A name that
        // matches no case loads nothing, which leaves the view blank.
        switch (name) {
            case "办事预约":
                myWebView.loadUrl("http://203.0.113.146:9006/#/Order");
                break;
            case "天府教育":
                myWebView.loadUrl("http://203.0.113.145/app/dayi/index.html#/CulturalEducation");
                break;
            case "数字博物馆":
                myWebView.loadUrl("http://203.0.113.156:8019/museumMobile/page/index.html ");
                break;
            case "非遗传承":
                myWebView.loadUrl("http://203.0.113.156:8019/heritageMobile/page/index.html");
                break;
            case "数字文化馆":
                myWebView.loadUrl("http://203.0.113.156:8019/cultural");
                Log.i("dev----------","-----数字文化馆http://203.0.113.156:8019/cultural");
                break;
            case "数字图书馆":
                myWebView.loadUrl("http://203.0.113.156:8019/ebookLibrary_dayi/");
                break;
            case "手机看党报":
                myWebView.loadUrl("http://203.0.113.156:8019/PartyNewspaper_mobile/");
                break;
            case "平安社区":
                myWebView.loadUrl("http://203.0.113.148/snowProject/guide.html");
                break;
            case "健康养老":
                myWebView.loadUrl("http://203.0.113.152:8008/#/Home");
                break;
            case "二手市场":
                myWebView.loadUrl("http://www.dayi.ccoo.cn/post/ershou/");
                break;
            case "家政服务":
                myWebView.loadUrl("https://cd.daojia.com/");
                break;
            case "团购活动":
                myWebView.loadUrl("");
                break;
            case "房屋租赁":
                myWebView.loadUrl("https://m.anjuke.com/cd/sale/dayixian/?from=filterarea");
                break;
            case "在线学习":
                myWebView.loadUrl("http://203.0.113.145/app/dayi/index.html#/Job");
                break;
            case "就业招聘":
                myWebView.loadUrl("http://203.0.113.145/app/dayi/index.html#/Job");
                break;
            case "预约挂号":
                myWebView.loadUrl("http://203.0.113.152:8008/#/Appointment");
                break;
            case "疾病自诊":
                myWebView.loadUrl("http://203.0.113.152:8008/#/DiseaseAutognosis");
                break;
            case "预约办事":
                myWebView.loadUrl("http://203.0.113.146:9006/#/Order");//跳转到办事预约页面
                break;
            case "就业创业":
                myWebView.loadUrl("http://203.0.113.145/app/dayi/index.html#/Job");
                break;
            case "电视直播":
                myWebView.loadUrl("http://tv.example:8345/livelist");
                break;
            case "党政服务":
                myWebView.loadUrl("http://203.0.113.146:9006/GovAffairs/App/#/Home");//跳转到智慧政务页面
                break;
            case "三务公开":
                myWebView.loadUrl("http://203.0.113.146:9000/swgkapp/#/index");
                break;
            case "智慧政务":
                myWebView.loadUrl("http://203.0.113.146:9006/GovAffairs/App/#/Home");
                break;
            case "智慧党建":
                myWebView.loadUrl("http://203.0.113.156:8019/party/");
                break;


        }

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back first steps through the page history. Only when no history is left does the key go
        // to the default handling, which closes the activity.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && myWebView.canGoBack()) {
            myWebView.goBack();
            return true;
        } else {

            return super.onKeyDown(keyCode, event);
        }
    }
    /**
     * Builds a JSON event with fixed type and relation values plus the user and community ids kept
     * in preferences, then posts it to the analysis endpoint.
     */
    private void actionAnalysis() {
        JSONObject jsonObject=new JSONObject();
        try {
            jsonObject.put("eventType", "5");
            jsonObject.put("relationId", "0");
            jsonObject.put("userId", SharePreferenceUtils.getAccessUserID());
            jsonObject.put("communityId",  SharePreferenceUtils.getCommunityId());
        } catch (JSONException e) {
            e.printStackTrace();
        }

        TCHttpUtil.httpPostJsonString(this,
                ServerUrlUtils.ACTIONANALYSIS,
                jsonObject.toString(), new TCHttpUtil.TCHttpResponseHandler() {
                    @Override
                    public void onSuccess(int statusCode, byte[] responseData) {
                        try {
                            // The reply is parsed as JSON, and the success line is logged only
                            // when returnCode equals "OK". A parse error or a missing key is
                            // printed, and nothing is retried.
                            JSONObject result = new JSONObject(new String(responseData));
                            Log.i("TAG","result=="+result.toString());
                            if(result.getString("returnCode").equals("OK")) {
                                Log.i("TAG","文化娱乐分析成功");
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                    @Override
                    public void onFailure(int statusCode, byte[] responseData,
                                          Throwable error) {
                        // A failed request only writes a log line, and nothing is shown to the
                        // user.
                        Log.i("TAG","文化娱乐分析失败");
                    }
                });
    }
    @Override
    protected void onDestroy() {
        // The WebView is destroyed before super.onDestroy, and the null check skips this step when
        // no view was bound.
        if (myWebView != null) {
            myWebView.destroy();
        }
        super.onDestroy();
    }
}
