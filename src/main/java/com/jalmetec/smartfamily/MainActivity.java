/*
 * Hosts the app's home screen: a bottom radio bar switches among six tab fragments kept in one
 * container, by hiding the current fragment and showing or adding the chosen one. The shared index
 * of the visible tab is set by clicks, by the community type of the logged-in user, by returning
 * from the community chooser, and by restored state. On creation the activity also registers the
 * user with JPush by alias and community tags, starts the update check and keep-alive services,
 * and posts a login log and an unread-notice query to the server. A guide overlay appears for a
 * newly registered user, and pressing back twice within two seconds closes the screen.
 */
package com.jalmetec.smartfamily;

import com.jalmetec.smartfamily.Utils.ServerUrlUtils;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.TagAliasCallback;

import com.example.jpushdemo.ExampleUtil;
import com.google.gson.Gson;
import com.jalmetec.smartfamily.Utils.AppManager;
import com.jalmetec.smartfamily.Utils.SharePreferenceUtils;
import com.jalmetec.smartfamily.Utils.TCHttpUtil;
import com.jalmetec.smartfamily.Utils.UpdateUtils;
import com.jalmetec.smartfamily.bean.UserInfoBean;
import com.jalmetec.smartfamily.ui.activity.home.newsactivity.NoticeActivity;
import com.jalmetec.smartfamily.ui.activity.home.phonedoor.PhoneDoorActivity;
import com.jalmetec.smartfamily.ui.activity.me.mysetting.AmendAddressActivity;
import com.jalmetec.smartfamily.ui.activity.onepixel.ForegroundLiveService;
import com.jalmetec.smartfamily.ui.activity.onepixel.LiveService;
import com.jalmetec.smartfamily.ui.fragment.BaseFragment;
import com.jalmetec.smartfamily.ui.fragment.FragmentFactory;
import com.jalmetec.smartfamily.ui.widget.PhoneDialog;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONException;
import org.json.JSONObject;

public class MainActivity extends AppCompatActivity {
    private static final String TAG = "sjc---------";
    /**
     * Request code passed to AmendAddressActivity; the reply is recognised by
     * CHOOSECOMMUNITY_RESULTCODE (3), not by this value.
     */
    public static final int CHOOSECOMMUNITY_REQUESTCODE = 0x00;
    public static final int CHOOSECOMMUNITY_RESULTCODE = 0x03;
    /**
     * Bundle key under which onSaveInstanceState stores currentIndex.
     */
    private static final String CURRENT_FRAGMENT = "STATE_FRAGMENT_SHOW";
    @Bind(R.id.layout_content)
    FrameLayout layoutContent;
    @Bind(R.id.rb_home)
    RadioButton rbHome;
    @Bind(R.id.rb_live)
    RadioButton rbLive;
    @Bind(R.id.rb_neighbor_hood)
    RadioButton rbNeighborHood;
    @Bind(R.id.rb_steward)
    RadioButton rbSteward;
    @Bind(R.id.rb_me)
    RadioButton rbMe;
    @Bind(R.id.rg_home)
    RadioGroup rgHome;
    @Bind(R.id.backBtn_phone)
    ImageButton backBtnPhone;
    @Bind(R.id.titleText_home)
    TextView titleTextHome;
    @Bind(R.id.iv_right_icom_home)
    ImageView ivRightIcomHome;
    @Bind(R.id.titlebar)
    RelativeLayout titlebar;
    @Bind(R.id.tv_main_opendoor)
    TextView tv_Opendoor;
    @Bind(R.id.iv_main_guideicon)
    ImageView iv_Guideicon;
    @Bind(R.id.ibtn_main_iknow)
    ImageButton ibtn_Iknow;
    @Bind(R.id.ibtn_main_guideme)
    ImageButton ibtn_Guideme;
    @Bind(R.id.rl_main_guide)
    RelativeLayout rl_Guide;
    private MyApp myApp;
    private FragmentManager fragmentManager;
    /**
     * Holds exactly six fragments at positions 0 to 5; each is added to the container with its
     * position as tag ("0" to "5"), which is how initFragmnet finds them again after recreation.
     */
    private List<BaseFragment> fragmnetList;
    private String phoneString;
    private Gson gson = new Gson();
    private String myEmUserId = null;
    private boolean isExit = false;
    /**
     * Index of the visible tab: 0 home, 1 live, 3 steward, 4 me, and 5 the home fragment used when
     * the community type is "1".
     */
    private int currentIndex = 0;
    /**
     * Starts as a placeholder that is never added, so the first showFragment call has a non-null
     * fragment to hand to hide().
     */
    private Fragment currentFragment = new Fragment();
    private UserInfoBean userInfoBean;
    /**
     * Kept in a field so the retry in mAliasCallback can resend the same tags.
     */
    private Set<String> tagSet;
    /**
     * On success the user id and community id are joined and saved as the push mark, which makes
     * setJPushUserId skip repeat registration; on 6002 the same alias and tags are resent after
     * 1000 * 60 = 60000 ms; other codes are only logged.
     */
    private final TagAliasCallback mAliasCallback = new TagAliasCallback() {
        @Override
        public void gotResult(int code, String alias, Set<String> tags) {
            Log.i(TAG, "gotResult: code====" + code);
            switch (code) {
                case 0:
                    String logs = "Set tag and alias success";
                    Log.i(TAG, logs);
                    //保存上次操作的JPUSH标签   userid+communityid
                    SharePreferenceUtils.setPush_mark(userInfoBean.getUserId() + userInfoBean.getCommunityId());
                    break;
                case 6002:
                    final Timer timer = new Timer();
                    TimerTask task = new TimerTask() {
                        @Override
                        public void run() {
                            // Cancelling inside run ends the one-shot Timer's thread once the task
                            // has fired.
                            timer.cancel();
                            if (!TextUtils.isEmpty(userInfoBean.getUserId()) || tagSet != null) {
                                JPushInterface.setAliasAndTags(MyApp.getMycontext(), userInfoBean.getUserId(), tagSet, mAliasCallback);
                            }
                        }
                    };
                    timer.schedule(task, 1000 * 60);
                    break;
                default:
                    logs = "Failed with errorCode = " + code;
                    Log.e(TAG, logs);
            }
        }
    };
    /**
     * Clears the exit flag when the delayed message from onKeyDown arrives, closing the two-second
     * double-back window.
     */
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            isExit = false;
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        ButterKnife.bind(this);
        initData(savedInstanceState);
        isShowGuide();
    }

    /**
     * Shows the guide overlay only while the stored registration user id equals the current user's
     * id. On the me tab (index 4) it shows the second guide image and hides the guide-me button;
     * on any other tab it shows the first image with the button.
     */
    private void isShowGuide() {
        String regUserId = SharePreferenceUtils.getRegUserId();
        String userId = userInfoBean.getUserId();
        if (TextUtils.equals(regUserId, userId)) {
            rl_Guide.setVisibility(View.VISIBLE);
            if (currentIndex == 4) {
                iv_Guideicon.setImageResource(R.mipmap.im_yindao2);
                ibtn_Guideme.setVisibility(View.GONE);
            } else {
                iv_Guideicon.setImageResource(R.mipmap.im_yindao1);
                ibtn_Guideme.setVisibility(View.VISIBLE);
            }
        } else {
            rl_Guide.setVisibility(View.GONE);
        }
    }

    /**
     * Chooses the starting tab from the community type before building the fragments, then starts
     * the background work. The update flag is reset to false first and set to true by either
     * update callback, so it reads true only after a check has answered.
     */
    private void initData(Bundle savedInstanceState) {
        // 检查更新状态
        SharePreferenceUtils.setIsAlreadyCheckUpdate(false);
        fragmentManager = getSupportFragmentManager();
        fragmnetList = new ArrayList<>();
        // check() only changes the checked button; it does not fire the click listeners, so the
        // first fragment is shown by initFragmnet below.
        rgHome.check(R.id.rb_home);
        myApp = (MyApp) getApplication();

        // 获取用户信息
        userInfoBean = myApp.getUserInfoBean();
        String communityType = myApp.getUserInfoBean().getCommunityType();
        // Community type "1" uses fragment 5 as home and relabels the steward tab; any other
        // value, including null, uses fragment 0.
        if (TextUtils.equals("1", communityType)) {
            currentIndex = 5;
            isShowSteward(false);
        } else {
            currentIndex = 0;
            isShowSteward(true);
        }
        // Must follow the currentIndex choice above, because a fresh start shows that index; on a
        // restore the saved index replaces it.
        initFragmnet(savedInstanceState);
        AppManager.getAppManager().addActivity(this);
        setJPushUserId(userInfoBean.getUserId(), userInfoBean.getCommunityId());
        UpdateUtils mUpdateUtils = new UpdateUtils(MainActivity.this);
        mUpdateUtils.update(new UpdateUtils.OnUpdateListener() {
            @Override
            public void onShowVerName(String verName) {
                Log.i(TAG, "onShowVerName: " + verName);
                SharePreferenceUtils.setIsAlreadyCheckUpdate(true);
            }

            @Override
            public void onNoVerName() {
                Log.e(TAG, "onNoVerName: ");
                SharePreferenceUtils.setIsAlreadyCheckUpdate(true);
            }
        });
        // 开启一像数保活服务
        LiveService.toLiveService(this);
        // 开启Service，提高进程级别
        Intent mForegroundService = new Intent(this, ForegroundLiveService.class);
        startService(mForegroundService);
        loginLog();
        // 设置消息数量
        setNoticeNum();
    }

    /**
     * On a restore, looks up the six fragments by the tags "0" to "5" that showFragment gave them;
     * a tab never opened before recreation comes back null and restoreFragment replaces it. On a
     * fresh start, creates all six through FragmentFactory but adds only the current one.
     */
    private void initFragmnet(Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            currentIndex = savedInstanceState.getInt(CURRENT_FRAGMENT);
            fragmnetList.clear();
            fragmnetList.add((BaseFragment) fragmentManager.findFragmentByTag("0"));
            fragmnetList.add((BaseFragment) fragmentManager.findFragmentByTag("1"));
            fragmnetList.add((BaseFragment) fragmentManager.findFragmentByTag("2"));
            fragmnetList.add((BaseFragment) fragmentManager.findFragmentByTag("3"));
            fragmnetList.add((BaseFragment) fragmentManager.findFragmentByTag("4"));
            fragmnetList.add((BaseFragment) fragmentManager.findFragmentByTag("5"));
            restoreFragment();
        } else {
            fragmnetList.add(FragmentFactory.create(0));
            fragmnetList.add(FragmentFactory.create(1));
            fragmnetList.add(FragmentFactory.create(2));
            fragmnetList.add(FragmentFactory.create(3));
            fragmnetList.add(FragmentFactory.create(4));
            fragmnetList.add(FragmentFactory.create(5));
            showFragment();// 显示主页
        }
    }

    @OnClick({R.id.rb_home, R.id.rb_live, R.id.rb_neighbor_hood, R.id.rb_steward, R.id.rb_me, R.id.tv_main_opendoor, R.id.backBtn_phone, R.id.iv_right_icom_home, R.id.titleText_home, R.id.ibtn_main_iknow, R.id.ibtn_main_guideme})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.titleText_home:
                startActivityForResult(new Intent(this, AmendAddressActivity.class).putExtra("ishome", true), CHOOSECOMMUNITY_REQUESTCODE);
                break;
            case R.id.iv_right_icom_home:
                startActivity(new Intent(this, NoticeActivity.class));
                break;
            case R.id.backBtn_phone:
                showPhoneDialog();
                break;
            case R.id.rb_home:
                // The community type is read again on each home tap, so a community changed
                // elsewhere picks index 0 or 5 correctly.
                String communityType = myApp.getUserInfoBean().getCommunityType();
                if (TextUtils.equals("1", communityType)) {
                    currentIndex = 5;
                    isShowSteward(false);
                } else {
                    currentIndex = 0;
                    isShowSteward(true);
                }
                showFragment();
                isShowTitlebar(true);
                break;
            case R.id.rb_live:
                currentIndex = 1;
                isShowTitlebar(false);
                showFragment();
                break;
            case R.id.rb_steward:
                currentIndex = 3;
                isShowTitlebar(false);
                showFragment();
                break;
            case R.id.rb_me:
                currentIndex = 4;
                isShowTitlebar(false);
                showFragment();
                isShowGuide();
                break;
            case R.id.tv_main_opendoor:
                startActivity(new Intent(this, PhoneDoorActivity.class));
                break;
            case R.id.ibtn_main_iknow:
                rl_Guide.setVisibility(View.GONE);
                // Only dismissing on the me tab clears the stored registration id, so isShowGuide
                // stops showing the overlay; dismissing on another tab hides it until isShowGuide
                // runs again.
                if (currentIndex == 4) {
                    SharePreferenceUtils.setRegUserId("");
                }
                break;
            case R.id.ibtn_main_guideme:
                // Jumps to the me tab by code, so rbMe is checked by hand to keep the radio bar in
                // step, and the overlay switches to the second guide step.
                currentIndex = 4;
                isShowTitlebar(false);
                showFragment();
                rbMe.setChecked(true);
                iv_Guideicon.setImageResource(R.mipmap.im_yindao2);
                ibtn_Guideme.setVisibility(View.GONE);
                break;
            default:
                break;
        }
    }

    /**
     * 显示fragment
     */
    private void showFragment() {
        // The notice icon changes only for the two home indexes; other tabs hide the whole title
        // bar through isShowTitlebar.
        if (currentIndex == 5) {
            ivRightIcomHome.setVisibility(View.GONE);
        } else if (currentIndex == 0) {
            ivRightIcomHome.setVisibility(View.VISIBLE);
        }
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        if (!fragmnetList.get(currentIndex).isAdded()) {
            transaction.hide(currentFragment).add(R.id.layout_content, fragmnetList.get(currentIndex), "" + currentIndex);
        } else {
            if (currentFragment == null) {
                currentFragment = fragmnetList.get(currentIndex);
            }
            transaction.hide(currentFragment).show(fragmnetList.get(currentIndex));
        }
        currentFragment = fragmnetList.get(currentIndex);
        transaction.commit();
    }

    /**
     * Restored fragments are already in the manager, so they are only shown or hidden; null slots
     * get fresh instances that stay unadded until showFragment adds them on first use.
     */
    private void restoreFragment() {
        FragmentTransaction mBeginTreansaction = fragmentManager.beginTransaction();
        for (int i = 0; i < fragmnetList.size(); i++) {
            if (fragmnetList.get(i) == null) {// 未打开过的标签没有保存下来，用到时再添加
                fragmnetList.set(i, FragmentFactory.create(i));
            } else if (i == currentIndex) {
                mBeginTreansaction.show(fragmnetList.get(i));
            } else {
                mBeginTreansaction.hide(fragmnetList.get(i));
            }
        }
        mBeginTreansaction.commit();
        currentFragment = fragmnetList.get(currentIndex);
    }

    /**
     * 设置JPush用户ID
     */
    public void setJPushUserId(String userid, String communityid) {
        if (TextUtils.equals(userid + communityid, SharePreferenceUtils.getPush_mark())) {//如果上次操作的对象就是该用户，则不再执行JPUSH标签
            return;
        }
        String[] sArray = null;
        if (!TextUtils.isEmpty(communityid)) {
            sArray = communityid.split(",");
        }
        tagSet = new LinkedHashSet<String>();
        if (sArray == null || sArray.length == 0) {
            JPushInterface.setAliasAndTags(MyApp.getMycontext(), userid, null, mAliasCallback);//去除全部标签
            return;
        }
        for (String sTagItme : sArray) {
            if (!ExampleUtil.isValidTagAndAlias(sTagItme)) {
                JPushInterface.setAliasAndTags(MyApp.getMycontext(), userid, null, mAliasCallback);//去除全部标签
                return;
            }
            tagSet.add(sTagItme);
        }
        JPushInterface.setAliasAndTags(MyApp.getMycontext(), userid, tagSet, mAliasCallback);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == CHOOSECOMMUNITY_RESULTCODE) {
            setCommunityName();
            String communityType = userInfoBean.getCommunityType();
            if (TextUtils.equals("1", communityType)) {
                currentIndex = 5;
                isShowSteward(false);
                showFragment();
            } else {
                currentIndex = 0;
                isShowSteward(true);
                showFragment();
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onResume() {
        super.onResume();
        String communityId = userInfoBean.getCommunityId();
        UserInfoBean latestUserInfoBean = myApp.getUserInfoBean();
        String latestCommunityId = latestUserInfoBean.getCommunityId();
        if (!TextUtils.equals(communityId, latestCommunityId)) {
            userInfoBean = latestUserInfoBean;
            setCommunityName();
            // 设置消息数量
            if (currentIndex == 0) {
                setNoticeNum();
            }
            if (latestUserInfoBean.getCommunityType().equals("1")) {
                if (currentIndex == 0) {
                    currentIndex = 5;
                    showFragment();
                }
                isShowSteward(false);
            } else {
                if (currentIndex == 5) {
                    currentIndex = 0;
                    showFragment();
                }
                isShowSteward(true);
            }
        } else {
            setCommunityName();
        }
    }

    /**
     * 设置渲染小区名字
     */
    private void setCommunityName() {
        userInfoBean = myApp.getUserInfoBean();
        String communityname = userInfoBean.getCommunityName();
        if (TextUtils.isEmpty(communityname)) {
            titleTextHome.setText("");
        } else {
            titleTextHome.setText(communityname);
        }
        phoneString = userInfoBean.getCommunityPhone();
    }

    /**
     * 按小区类型展示管家 或 生活
     */
    public void isShowSteward(boolean isShow) {
        if (isShow) {
            //隐藏邻里
            rbNeighborHood.setVisibility(View.INVISIBLE);
            //展示开门
            tv_Opendoor.setVisibility(View.VISIBLE);
            //展示管家
            rbSteward.setText("管家");
        } else {
            //隐藏邻里
            rbNeighborHood.setVisibility(View.GONE);
            //隐藏开门
            tv_Opendoor.setVisibility(View.GONE);
            //展示生活
            rbSteward.setText("生活");
        }
    }

    public void isShowTitlebar(boolean isShow) {
        if (isShow) {
            titlebar.setVisibility(View.VISIBLE);
        } else {
            titlebar.setVisibility(View.GONE);
        }
    }

    /**
     * The confirm button opens the dialer with the number pre-filled rather than placing the call;
     * phoneString is filled by setCommunityName, which onResume runs before the user can tap.
     */
    private void showPhoneDialog() {
        final PhoneDialog mPhoneDialog = new PhoneDialog(this);
        Log.i(TAG, "phoneString==" + phoneString);
        mPhoneDialog.setMyphone(phoneString);
        mPhoneDialog.setYeslistener(new PhoneDialog.OnYesClickListener() {
            @Override
            public void onClickListener(View view) {
                if (!phoneString.equals("")) {
                    Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phoneString));
                    startActivity(intent);
                }
            }
        });
        mPhoneDialog.setNolistener(new PhoneDialog.OnNoClickListener() {
            @Override
            public void onClickListener(View view) {
                mPhoneDialog.dismiss();
            }
        });
        mPhoneDialog.show();
    }

    /**
     * Posts the user id to the notice endpoint; a reply with returnCode "OK" and a non-zero "obj"
     * switches the icon to its highlighted drawable, and zero switches back to the plain one.
     * Parse errors and failures are only logged.
     */
    public void setNoticeNum() {
        JSONObject requestJson = new JSONObject();
        try {
            requestJson.put("userId", userInfoBean.getUserId());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        TCHttpUtil.httpPostJsonString(this, ServerUrlUtils.NOTICE, requestJson.toString(), new TCHttpUtil.TCHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, byte[] responseData) {
                try {
                    JSONObject jsonObject = new JSONObject(new String(responseData));
                    String returnCode = jsonObject.getString("returnCode");
                    Log.i(TAG, "result消息" + jsonObject.toString());
                    if (returnCode.equals("OK")) {
                        if (jsonObject.getInt("obj") != 0) {
                            if (ivRightIcomHome != null) {
                                ivRightIcomHome.setImageResource(R.drawable.ic_xiaoxi_hd);
                            }
                        } else {
                            ivRightIcomHome.setImageResource(R.drawable.ic_xiaoxi);
                        }
                    }
                } catch (JSONException e) {
                    Log.i(TAG, "result消息异常");
                }
            }

            @Override
            public void onFailure(int statusCode, byte[] responseData, Throwable error) {
                Log.i(TAG, "result消息失败");
            }
        });
    }

    @Override
    protected void onDestroy() {
        AppManager.getAppManager().finishActivity(this);
        super.onDestroy();
    }

    /**
     * 退出程序
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (!isExit) {
                isExit = true;
                Toast.makeText(getApplicationContext(), "再按一次退出应用", Toast.LENGTH_SHORT).show();
                mHandler.sendEmptyMessageDelayed(0, 2000);
            } else {
                finish();
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        outState.putInt(CURRENT_FRAGMENT, currentIndex);
        super.onSaveInstanceState(outState);
    }

    /**
     * 发送登录日志
     */
    public void loginLog() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("userId", SharePreferenceUtils.getAccessUserID());
            jsonObject.put("communityId", SharePreferenceUtils.getCommunityId());
            Log.i(TAG, "loginlog==" + jsonObject.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        TCHttpUtil.httpPostJsonString(this, ServerUrlUtils.LOGINLOG, jsonObject.toString(), new TCHttpUtil.TCHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, byte[] responseData) {
                try {
                    JSONObject jsonObject = new JSONObject(new String(responseData));
                    String returnCode = jsonObject.getString("returnCode");
                    if (returnCode.equals("OK")) {
                        Log.i(TAG, "登录日志上传成功");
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
