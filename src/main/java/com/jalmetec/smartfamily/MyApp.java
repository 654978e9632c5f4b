/*
 * Application object that keeps a static reference to itself for code without a Context. In
 * onCreate it sets up xUtils, the X5 web kernel, a JTalk library, Glide with a 200 MB disk cache,
 * and the VoIP SDK. Once the VoIP SDK is ready, incoming calls reach InComingHandler. It stores a
 * call in the static evVoipCall and opens LookVedioActivity, but while that field is set, later
 * calls only show a toast. The user info bean is kept statically and is created empty on first
 * read.
 */
package com.jalmetec.smartfamily;

import ainit.JTalkLibs;

import android.content.Context;
import android.content.Intent;
import android.support.multidex.MultiDex;
import android.support.multidex.MultiDexApplication;
import android.util.Log;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.bumptech.glide.GlideBuilder;
import com.evideo.voip.sdk.EVVoipAccount;
import com.evideo.voip.sdk.EVVoipCall;
import com.evideo.voip.sdk.EVVoipManager;
import com.jalmetec.smartfamily.Utils.LogUtil;
import com.jalmetec.smartfamily.bean.UserInfoBean;
import com.jalmetec.smartfamily.ui.activity.home.weiju.LookVedioActivity;
import com.jalmetec.smartfamily.ui.widget.MyDiskLruCacheFactory;
import com.tencent.smtt.sdk.QbSdk;
import com.tencent.smtt.sdk.TbsDownloader;

import org.xutils.x;

public class MyApp extends MultiDexApplication {
    private static final String TAG = "JPush";
    private static UserInfoBean userInfoBean;
    /**
     * Set in onCreate, so it is null until the application has been created.
     */
    private static MyApp mycontext;
    /**
     * Only a null value here lets the next incoming call open the video screen.
     */
    public static EVVoipCall evVoipCall;
    public static EVVoipAccount evVoipAccount;

    public static MyApp getMycontext() {
        return mycontext;
    }

    @Override
    public void onCreate() {
        Log.d(TAG, "[ExampleApplication] onCreate");
        super.onCreate();
        mycontext = this;
        x.Ext.init(this);
        //腾讯x5 内核初始化
        QbSdk.initX5Environment(this, null);
        TbsDownloader.needDownload(getApplicationContext(),false);
        JTalkLibs.getInstance().init(this,this);
        GlideBuilder builder = new GlideBuilder(this);
        // 1024*1024*200 is 209,715,200 bytes, the disk cache size limit.
        builder.setDiskCache(new MyDiskLruCacheFactory(this,null,1024*1024*200));
        // Skips the custom builder if Glide was already set up.
        if (!Glide.isSetup()) Glide.setup(builder);
        initWeiJu();
    }

    public void setUserInfoBean(UserInfoBean userInfoBean) {
        MyApp.userInfoBean = userInfoBean;
    }

    public UserInfoBean getUserInfoBean() {
        if (userInfoBean == null) {
            userInfoBean = new UserInfoBean();
        }
        return userInfoBean;
    }
    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Installs secondary dex files before any class in them is loaded, which is why this runs
        // in attachBaseContext rather than onCreate.
        MultiDex.install(this);
    }

    /**
     * 微聚初始化
     */
    private void initWeiJu() {

        //初始化SDK
        EVVoipManager.init(getApplicationContext(), new EVVoipManager.OnInitCallback() {
            public void complete() {

                LogUtil.i("weiju_sdk---VoipSDK 初始化成功");

                // The handler is registered only after a successful init; on error, no incoming
                // callback is set.
                inComingHandler = new InComingHandler();
                EVVoipManager.setIncomingCallback(inComingHandler);

            }

            public void error(Throwable e) {

                LogUtil.i("weiju_sdk---VoipSDK 初始化失败 " + e.getLocalizedMessage());
            }
        });
    }

    private InComingHandler inComingHandler;
private class InComingHandler implements EVVoipManager.IncomingCallback{


    @Override
    public void inComing(EVVoipCall call) {
        EVVoipAccount remoteAccount = call.getRemoteAccount();
        LogUtil.i("weiju_sdk--新来电 " + (remoteAccount!=null?remoteAccount.getUsername():"") + " code:" + call.hashCode());

        if (evVoipCall==null){
            //设置一个全局变量，记录是否已接到来电
            evVoipCall = call;
            Intent intent = new Intent(getApplicationContext(), LookVedioActivity.class);
            // FLAG_ACTIVITY_NEW_TASK is required to start an activity from the application
            // context.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);

        }else {
            Toast.makeText(MyApp.this,"新来电",Toast.LENGTH_SHORT).show();
        }

    }

}


}
