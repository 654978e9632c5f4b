/*
 * An access-control screen that shows three tabs on one shared RecyclerView: a key list whose
 * order can be changed, one-time and emergency door passwords, and links to call and door-opening
 * records. onStart fetches the user's bound communities, sets the title and writes the stored
 * community into the ResidentialManager singleton. Every key and password request reads that
 * singleton to build its JSON "params" body and sends it as an xUtils POST. The callbacks refresh
 * the adapters and close the single shared loading dialog. A Handler countdown throttles one-time
 * password generation, and a result from the community switcher rebuilds whichever tab is checked.
 */
package com.jalmetec.smartfamily.ui.activity.home.Intercom;

import com.jalmetec.smartfamily.Utils.ServerUrlUtils;
import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.jalmetec.smartfamily.R;
import com.jalmetec.smartfamily.Utils.DensityUtil;
import com.jalmetec.smartfamily.Utils.ParamsUtils;
import com.jalmetec.smartfamily.Utils.SharePreferenceUtils;
import com.jalmetec.smartfamily.Utils.ToastUtils;
import com.jalmetec.smartfamily.adapter.AdapterLintenr;
import com.jalmetec.smartfamily.adapter.DataQueryAdapter;
import com.jalmetec.smartfamily.adapter.KeyManagementAdapter;
import com.jalmetec.smartfamily.adapter.PswManagementAdapter;
import com.jalmetec.smartfamily.bean.KeyBean;
import com.jalmetec.smartfamily.bean.LoginUserManager;
import com.jalmetec.smartfamily.bean.ResidentialManager;
import com.jalmetec.smartfamily.bean.ResidentialTwoBean;
import com.jalmetec.smartfamily.ui.activity.home.Intercom.OpenDoor.OpenRecordActivity;
import com.jalmetec.smartfamily.ui.view.DividerItemDecoration;
import com.jalmetec.smartfamily.ui.widget.EntryPopuwindow;
import com.jalmetec.smartfamily.ui.widget.LoadingDialog;
import com.jalmetec.smartfamily.ui.widget.MyDecoration;
import com.jalmetec.smartfamily.ui.widget.RaiseNumberAnimTextView;
import com.uuzuche.lib_zxing.activity.CaptureActivity;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.PermissionNo;
import com.yanzhenjie.permission.PermissionYes;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.common.Callback;
import org.xutils.http.HttpMethod;
import org.xutils.http.RequestParams;
import org.xutils.x;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.EasyPermissions;

/**
 * 门禁管理页面
 */

public class EntryManagementActivity extends AppCompatActivity implements EasyPermissions.PermissionCallbacks {
    /**
     * ButterKnife.bind in onCreate fills these views, and they are null before that call, so every
     * method that touches them relies on onCreate having run first.
     */
    @Bind(R.id.backBtn)
    ImageButton backBtn;
    @Bind(R.id.titleText_home)
    TextView titleTextHome;
    @Bind(R.id.iv_right_icom_home)
    TextView ivRightIcomHome;
    @Bind(R.id.titlebar)
    RelativeLayout titlebar;
    @Bind(R.id.button_key_management)
    RadioButton buttonKeyManagement;
    @Bind(R.id.button_psw_management)
    RadioButton buttonPswManagement;
    @Bind(R.id.button_data_query)
    RadioButton buttonDataQuery;
    @Bind(R.id.img_youxian)
    ImageView imgYouxian;
    @Bind(R.id.tv_transfer)
    TextView tvTransfer;
    @Bind(R.id.key_relativelayout)
    RelativeLayout keyRelativelayout;
    @Bind(R.id.mRecyclerview)
    RecyclerView mRecyclerview;

    /**
     * Key-tab adapter. getKeylist's onFinished pushes keylist into whichever instance this field
     * holds when the reply arrives, and onActivityResult replaces it with a new one.
     */
    private KeyManagementAdapter adapter;
    // 钥匙列表上移/下移的回调，重建适配器时沿用
    private AdapterLintenr keyAdapterLintenr;
    /**
     * Password-tab adapter, created on the first visit to that tab and recreated in
     * onActivityResult. EmergencyPwd and generatingCipher write passwords into it.
     */
    private PswManagementAdapter pswManagementAdapter;
    /**
     * Holds the community-switcher intent built in onViewClicked. The scanner branch uses a local
     * variable of the same name instead.
     */
    private Intent intent;
    /**
     * The single loading dialog shared by all requests. It is null whenever no dialog is live,
     * because closeLoadingDialog drops the reference after dismissing it.
     */
    private LoadingDialog tcLoadingDialog;
    /**
     * Plain vertical divider, used on the key and data-query tabs.
     */
    private DividerItemDecoration decorline;
    /**
     * Divider drawn from R.drawable.listdivider with a 20dp size argument. It is added only when
     * the password tab is shown.
     */
    private MyDecoration decor;

    /**
     * Inflates the layout, binds the views, makes the key tab the default and builds the key list.
     * Any exception from initView is caught and printed, which leaves the screen open without a
     * populated list.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_entry_management);
        ButterKnife.bind(this);
        try {
            ButterKnife.bind(this);
            // setChecked does not fire the click listener, so onViewClicked's key-tab branch does
            // not run here and initView does that setup itself.
            buttonKeyManagement.setChecked(true);//设置默认选中状态
            initView();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Prepares the RecyclerView for the key tab: a divider, a vertical layout manager, and a
     * KeyManagementAdapter whose row listener is also stored in keyAdapterLintenr. Adapters
     * rebuilt later reuse that stored listener. The method ends by starting the first key-list
     * fetch.
     */
    private void initView() {
        decorline = new DividerItemDecoration(this, LinearLayoutManager.VERTICAL);

        decor = new MyDecoration(this, LinearLayoutManager.VERTICAL, R.drawable.listdivider, DensityUtil.dp2px(20));

        //设置分割线
        mRecyclerview.addItemDecoration(decorline);

        //默认钥匙管理
        //第一步，设置layoutmanager
        mRecyclerview.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        // The adapter is attached while still empty. It receives keylist when getKeylist's request
        // finishes.
        adapter = new KeyManagementAdapter();
        mRecyclerview.setAdapter(adapter);
        Log.i(TAG, "===============================");
        //设置按钮的回调
        adapter.setAdapterLintenr(keyAdapterLintenr = new AdapterLintenr() {
            //点击位置和图标
            @Override
            public void OnItemClick(View view, int position) {
                // Rise and drop each pair the clicked key with a neighbour from keylist and pass
                // the pair to descenDing. Rise at position 2 pairs keys 2 and 3; drop at position
                // 2 pairs keys 2 and 1. The adapter's row position is used directly as an index
                // into keylist, so the rows must follow keylist's order.
                switch (view.getId()) {
                    case R.id.img_rise://上移按钮
                        KeyBean keyBean = keylist.get(position);
                        KeyBean keyBeantwo = keylist.get(position + 1);
                        // The dialog opened here is closed by descenDing's success or error
                        // callback.
                        showLoadingDialog(true);
                        descenDing(true, keyBean, keyBeantwo);
                        break;
                    case R.id.img_drop://下降按钮
                        //点击位置和图标
                        KeyBean keyBeandrop = keylist.get(position);
                        KeyBean keyBeandroptwo = keylist.get(position - 1);
                        showLoadingDialog(true);
                        descenDing(false, keyBeandrop, keyBeandroptwo);
                        break;
                    default:
                        break;
                }
            }
        });
        getKeylist();//初始化数据
    }

    private String TAG = "ht------";

    //一次性密码倒计时操作
    private Handler handler = new Handler();
    /**
     * Seconds counted since the last one-time password was issued. A value of 0 means no countdown
     * is running and a new password may be requested.
     */
    private int recLen = 0;
    /**
     * Ticks once a second. Each tick increments recLen and reposts itself; on reaching 180 it
     * resets recLen to 0 and removes the post it just queued, which ends the chain. Started by a
     * successful generatingCipher, the countdown blocks new passwords for about 180 seconds.
     */
    private Runnable runnable = new Runnable() {
        @Override
        public void run() {
            recLen++;
            // The repost comes before the 180 check, so the removeCallbacks below is what cancels
            // it. Without that call the runnable would keep ticking, starting again from 0.
            handler.postDelayed(this, 1000);
            if (recLen == 180) {
                recLen = 0;
                handler.removeCallbacks(runnable);
            }
            Log.i(TAG, "run:recLen" + recLen);
        }
    };

    /**
     * 钥匙上移下移的请求
     *
     * @param keyBean
     * @param keyBeantwo
     */
    private void descenDing(boolean isdrop, KeyBean keyBean, KeyBean keyBeantwo) {
        // Both directions produce the same shape of body: a JSON array with the clicked key first
        // and its neighbour second. Rise fills jsonObject with the clicked key and jsonObjecttwo
        // with the next one. Drop fills them the other way round and also reverses the array
        // order, so the clicked key still comes first.
        final RequestParams params = new ParamsUtils(ServerUrlUtils.KEYMANAGEEDITSAVE).addHeader();
        JSONObject jsonObject = new JSONObject();
        JSONObject jsonObjecttwo = new JSONObject();
        try {
            if (isdrop) {
                ResidentialManager instance = ResidentialManager.getInstance();//获取小区config
                // If the community id or bind id is unset, or either key is null, both objects
                // stay empty and the body sent is [{},{}].
                if ((instance.getCommunityId() != null) && (instance.getAppBindId() != null)) {
                    if (keyBean != null && keyBeantwo != null) {
                        // communityId must be a numeric string, because Integer.parseInt throws
                        // NumberFormatException, which the JSONException catch below does not
                        // handle.
                        jsonObject.put("communityId", Integer.parseInt(instance.getCommunityId()));
                        jsonObject.put("companyCode", instance.getCompanyCode());
                        jsonObject.put("areaId", instance.getAreaId());
                        // appBindId and appuserid come from each key, while the community, company
                        // and area fields come from the current ResidentialManager values.
                        jsonObject.put("appBindId", keyBean.getAppBindId());
                        jsonObject.put("appuserid", keyBean.getAppuserid());
                        Log.i(TAG, "jsonArray000==" + jsonObject.toString());
                        jsonObjecttwo.put("communityId", Integer.parseInt(instance.getCommunityId()));
                        jsonObjecttwo.put("companyCode", instance.getCompanyCode());
                        jsonObjecttwo.put("areaId", instance.getAreaId());
                        jsonObjecttwo.put("appBindId", keyBeantwo.getAppBindId());
                        jsonObjecttwo.put("appuserid", keyBeantwo.getAppuserid());
                        Log.i(TAG, "jsonArray1111==" + jsonObjecttwo.toString());
                    }

                }
                params.addBodyParameter("params", "[" + jsonObject.toString() + "," +
                        jsonObjecttwo.toString() + "]");//提交参数
            } else {
                ResidentialManager instance = ResidentialManager.getInstance();//获取小区config
                if ((instance.getCommunityId() != null) && (instance.getAppBindId() != null)) {

                    if (keyBean != null && keyBeantwo != null) {

                        jsonObjecttwo.put("communityId", Integer.parseInt(instance.getCommunityId()));
                        jsonObjecttwo.put("companyCode", instance.getCompanyCode());
                        jsonObjecttwo.put("areaId", instance.getAreaId());
                        jsonObjecttwo.put("appBindId", keyBean.getAppBindId());
                        jsonObjecttwo.put("appuserid", keyBean.getAppuserid());

                        jsonObject.put("communityId", Integer.parseInt(instance.getCommunityId()));
                        jsonObject.put("companyCode", instance.getCompanyCode());
                        jsonObject.put("areaId", instance.getAreaId());
                        jsonObject.put("appBindId", keyBeantwo.getAppBindId());
                        jsonObject.put("appuserid", keyBeantwo.getAppuserid());

                    }

                }
                params.addBodyParameter("params", "[" + jsonObjecttwo.toString() + "," +
                        jsonObject.toString() + "]");//提交参数
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // The response triggers a reload of the key list, so the new order comes from the server,
        // not from a local swap.
        x.http().request(HttpMethod.POST, params, new Callback.CommonCallback<String>() {

            @Override
            public void onSuccess(String result) {
                // The list is re-fetched and the dialog closed on success and on error.
                // onCancelled only logs.
                getKeylist();//重新获取数据
                closeLoadingDialog();//关闭加载提示框
                Log.i(TAG, "qeewewqewqe==" + result);
                try {
                    JSONObject jsonObject2 = new JSONObject(result);

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                Log.i(TAG, "顺序移交失败==" + ex);
                getKeylist();//重新获取数据
                closeLoadingDialog();//关闭加载提示框
            }

            @Override
            public void onCancelled(Callback.CancelledException cex) {
                Log.i(TAG, "顺序移交失败了==" + cex);
            }

            @Override
            public void onFinished() {

            }
        });

    }

    //开门密码的请求
    private void EmergencyPwd() {
        // Builds the request through ParamsUtils. The reply's busObject is read as text and parsed
        // a second time, so it may be an object or a string that holds one. Its oneTimePwd and
        // emergencyPwd values are then copied into the password adapter.
        RequestParams params = new ParamsUtils(ServerUrlUtils.PSWEMERGENCY)
                .request();
        x.http().request(HttpMethod.POST, params, new Callback.CommonCallback<String>() {

            @Override
            public void onSuccess(String result) {
                Log.i(TAG, "紧急密码");

                try {
                    JSONObject jsonObject = new JSONObject(result);
                    String busObject = jsonObject.getString("busObject");
                    JSONObject object = new JSONObject(busObject);
                    String emergencyPwd = object.optString("emergencyPwd");
                    // isNull is true both for a missing key and for an explicit JSON null. In
                    // either case the adapter is given an empty string.
                    boolean emergencyPwdIsNull = object.isNull("emergencyPwd");
                    String oneTimePwd = object.optString("oneTimePwd");
                    boolean oneTimePwdIsNull = object.isNull("oneTimePwd");
                    Log.i(TAG, "一次性密码--");
                    if (oneTimePwdIsNull) {
                        if (pswManagementAdapter != null) pswManagementAdapter.setpsw("");
                    } else {
                        Log.i(TAG, "pswManagementAdapter不是空");
                        // This branch uses the adapter without a null check, so it depends on
                        // pswManagementAdapter existing before the reply arrives. Both callers of
                        // EmergencyPwd create the adapter first.
                        pswManagementAdapter.setpsw(oneTimePwd);
                    }
                    if (emergencyPwdIsNull) {
                        if (pswManagementAdapter != null) pswManagementAdapter.setEmergencyPwd("");
                    } else {
                        pswManagementAdapter.setEmergencyPwd(emergencyPwd);
                    }


                    //刷新适配器
                    if (pswManagementAdapter != null)
                        pswManagementAdapter.notifyDataSetChanged();
                } catch (JSONException e) {
                    e.printStackTrace();
                }


            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                Log.i(TAG, "紧急密码失败" + ex);
            }

            @Override
            public void onCancelled(Callback.CancelledException cex) {
                Log.i(TAG, "紧急密码错误" + cex);
            }

            @Override
            public void onFinished() {

            }
        });


    }

    /**
     * 更改顺序
     */
    public void changeOrder(KeyBean key) {
        // Sends the single key picked in the transfer popup. On success the key list is reloaded
        // and the dialog closed; on error only the dialog closes. A null key sends nothing.
        if (key != null) {
            final RequestParams params = new RequestParams(ServerUrlUtils.EDITSAVE);
            //添加请求头
            params.addHeader("system", "{\"ver\":\"1.0\",\"loginType\":\"5\",\"clientOs\":\"1\"}");
            params.addHeader("sid", LoginUserManager.getInstance().getSid());
            JSONObject jsonObject = new JSONObject();

            try {
                ResidentialManager instance = ResidentialManager.getInstance();
                // communityId must parse as an int; a NumberFormatException is not caught by the
                // JSONException handler.
                jsonObject.put("communityId", Integer.parseInt(instance.getCommunityId()));
                jsonObject.put("companyCode", instance.getCompanyCode());
                jsonObject.put("areaId", instance.getAreaId());
                jsonObject.put("appBindId", key.getAppBindId());
                jsonObject.put("appuserid", key.getAppuserid());
                params.addBodyParameter("params", jsonObject.toString());//提交参数
            } catch (JSONException e) {
                e.printStackTrace();
                Log.i(TAG, "点击失败了好" + e.toString());
            }
            x.http().request(HttpMethod.POST, params, new Callback.CommonCallback<String>() {

                @Override
                public void onSuccess(String result) {
                    getKeylist();//重新获取数据
                    closeLoadingDialog();//关闭加载提示框

                    Log.i(TAG, "顺序移交==" + result);

                    try {
                        JSONObject jsonObject2 = new JSONObject(result);

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onError(Throwable ex, boolean isOnCallback) {
                    Log.i(TAG, "顺序移交失败==" + ex);
                    closeLoadingDialog();//关闭加载提示框
                }

                @Override
                public void onCancelled(Callback.CancelledException cex) {
                    Log.i(TAG, "顺序移交失败了==" + cex);
                }

                @Override
                public void onFinished() {

                }
            });
        }

    }

    /**
     * Shared by the rise and drop handlers, the transfer popup and the adapter. A successful
     * fetch replaces its contents; until then it keeps the keys shown.
     */
    private ArrayList<KeyBean> keylist = new ArrayList<>();

    /**
     * 获取钥匙列表
     */
    private void getKeylist() {
        // Posts the current community and user to KEYLIST. communityId goes out as the string
        // ResidentialManager holds, whereas descenDing, changeOrder and generatingCipher convert
        // it to an int.
        final RequestParams params = new RequestParams(ServerUrlUtils.KEYLIST);
        //添加请求头
        params.addHeader("system", "{\"ver\":\"1.0\",\"loginType\":\"5\",\"clientOs\":\"1\"}");
        params.addHeader("sid", LoginUserManager.getInstance().getSid());
        JSONObject jsonObject = new JSONObject();
        try {
            ResidentialManager instance = ResidentialManager.getInstance();
            Log.i(TAG, "instance==" + instance.getAddress());
            jsonObject.put("communityId", instance.getCommunityId());
            jsonObject.put("companyCode", instance.getCompanyCode());
            jsonObject.put("areaId", instance.getAreaId());
            jsonObject.put("appBindId", instance.getAppBindId());
            // appuserid is the logged-in username, not the appuserid of any key.
            jsonObject.put("appuserid", LoginUserManager.getInstance().getUsername());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        params.addBodyParameter("params", jsonObject.toString());//提交参数
        x.http().request(HttpMethod.POST, params, new Callback.CommonCallback<String>() {

            @Override
            public void onSuccess(String result) {
                Gson gson = new Gson();
                Log.i(TAG, "钥匙列表==" + result);
                try {
                    JSONObject jsonObject1 = new JSONObject(result);
                    // getBoolean throws when success is missing, which lands in the catch. A false
                    // success is skipped as well. Either way keylist is not cleared.
                    boolean success = jsonObject1.getBoolean("success");
                    if (success) {
                        keylist.clear();//更新时清除一次
                        String busObject = jsonObject1.getString("busObject");
                        // Each element is read as text, parsed again, and mapped to KeyBean by
                        // Gson. An element that is not an object throws JSONException, which
                        // leaves keylist holding only the keys added before it; onFinished then
                        // hands that partial list to the adapter.
                        JSONArray jsonArray = new JSONArray(busObject);
                        for (int i = 0; i < jsonArray.length(); i++) {
                            String string = jsonArray.getString(i);
                            JSONObject jsonObject2 = new JSONObject(string);

                            KeyBean keyBean = gson.fromJson(jsonObject2.toString(), KeyBean.class);
                            keylist.add(keyBean);
                        }
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                Log.i(TAG, "钥匙失败==" + ex);
            }

            @Override
            public void onCancelled(Callback.CancelledException cex) {
                Log.i(TAG, "钥匙失败==" + cex);
            }

            @Override
            public void onFinished() {
                // onFinished runs after success, error and cancel alike. On failure the adapter is
                // handed the keys it showed.
                adapter.addlist(keylist);
            }
        });
    }

    /**
     * One handler covers the three tab buttons, the back button, the title, the scan icon and the
     * transfer text. Each tab branch swaps the adapter on the shared RecyclerView and resets its
     * decorations and background.
     */
    @OnClick({R.id.button_key_management, R.id.button_psw_management, R.id.button_data_query, R.id.backBtn, R.id.titleText_home, R.id.iv_right_icom_home, R.id.tv_transfer})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.button_key_management:
                keyRelativelayout.setVisibility(View.VISIBLE);//展示移交界面
                // The key adapter is kept across tab switches, so returning to the tab reattaches
                // it with its rows intact. A new one is built only when the field is null, and it
                // reuses keyAdapterLintenr for the rise and drop callbacks.
                if (adapter != null) {
                    //添加适配器
                    mRecyclerview.setAdapter(adapter);
                } else {
                    adapter = new KeyManagementAdapter();
                    adapter.setAdapterLintenr(keyAdapterLintenr);
                    getKeylist();
                }
                //清除掉分割线
                mRecyclerview.removeItemDecoration(decor);
                mRecyclerview.removeItemDecoration(decorline);
                mRecyclerview.addItemDecoration(decorline);
                mRecyclerview.setBackgroundResource(R.color.white);
                break;
            case R.id.button_psw_management://密码管理
                keyRelativelayout.setVisibility(View.GONE);//隐藏移交界面
                // Created once and then reused. The listener below is set again on every visit,
                // and EmergencyPwd reloads both passwords each time.
                if (pswManagementAdapter == null) {
                    pswManagementAdapter = new PswManagementAdapter(this);
                }
                mRecyclerview.setAdapter(pswManagementAdapter);
                mRecyclerview.removeItemDecoration(decor);
                mRecyclerview.removeItemDecoration(decorline);
                mRecyclerview.addItemDecoration(decor);
                mRecyclerview.setBackgroundResource(R.color.f4f5f6);
                //设置回调
                if (pswManagementAdapter != null) {
                    pswManagementAdapter.setAdapterLintenr(new AdapterLintenr() {
                        //点击位置和图标
                        @Override
                        public void OnItemClick(View view, int position) {
                            // Gate on the countdown. recLen 0 generates a new password; 180 resets
                            // the counter and stops the runnable; any other value only shows a
                            // toast.
                            if (recLen == 0) {//判断倒计时数字是否是初始状态
                                generatingCipher(view);//生成密码
                            } else if (recLen == 180) {
                                recLen = 0;
                                handler.removeCallbacks(runnable);
                            } else {
                                ToastUtils.show(EntryManagementActivity.this, "请勿频繁生成密码");//提示信息
                            }

                        }
                    });
                }
                // Runs asynchronously and fills the adapter just attached once the reply arrives.
                EmergencyPwd();

                break;
            case R.id.button_data_query:
                keyRelativelayout.setVisibility(View.GONE);//隐藏移交界面
                mRecyclerview.setBackgroundResource(R.color.white);
                //清除掉分割线
                mRecyclerview.removeItemDecoration(decor);
                mRecyclerview.removeItemDecoration(decorline);
                mRecyclerview.addItemDecoration(decorline);
                // A new DataQueryAdapter is built on each visit. Row 0 opens the call records, row
                // 1 opens the door-opening records, and any other row does nothing.
                DataQueryAdapter dataQueryAdapter = new DataQueryAdapter();
                mRecyclerview.setAdapter(dataQueryAdapter);
                dataQueryAdapter.setAdapterLintenr(new AdapterLintenr() {
                    //数据查询点击事件
                    @Override
                    public void OnItemClick(View view, int position) {
                        if (position == 0) {
                            Intent intent = new Intent(EntryManagementActivity.this, CallRecordActivity.class);
                            startActivity(intent);
                        } else if (position == 1) {
                            Intent intent = new Intent(EntryManagementActivity.this, OpenRecordActivity.class);
                            startActivity(intent);
                        }

                    }
                });

                break;
            case R.id.backBtn:
                finish();
                break;
            case R.id.titleText_home:
                // The community stored for the current phone decides the order of the list passed
                // to CommunitySwitchingActivity. With nothing stored, the fetched list is passed
                // unchanged, and only if it is not empty.
                String bean = SharePreferenceUtils.getbean(SharePreferenceUtils.getAccessUserPhone());
                Bundle bundle = new Bundle();//声明bundle对象
                intent = new Intent(EntryManagementActivity.this, CommunitySwitchingActivity.class);
                if (TextUtils.isEmpty(bean)) {
                    if (list.size() > 0) {
                        bundle.putParcelableArrayList("Residentiallist", list);
                        intent.putExtras(bundle);
                        // REQUEST_CODE (66) is used here as the request code, and onActivityResult
                        // expects the same 66 back as the result code.
                        startActivityForResult(intent, REQUEST_CODE);
                    }
                } else {
                    Gson gson = new Gson();
                    try {
                        JSONObject jsonObject = new JSONObject(bean);
                        ResidentialTwoBean currentresidentialBean = gson.fromJson(jsonObject.toString(), ResidentialTwoBean.class);
                        // Entries whose toString equals the stored one are removed, then the
                        // stored one is inserted first. For example, list A, B, C with B stored
                        // becomes B, A, C.
                        for (int i = 0; i < list.size(); i++) {
                            ResidentialTwoBean residentialBean = list.get(i);
                            if (currentresidentialBean.toString().equals(residentialBean.toString())) {
                                list.remove(residentialBean);
                            }
                        }
                        //设置默认并添加缓存
                        list.add(0, currentresidentialBean);
                        bundle.putParcelableArrayList("Residentiallist", list);
                        intent.putExtras(bundle);
                        startActivityForResult(intent, REQUEST_CODE);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                }

                break;
            case R.id.iv_right_icom_home://二维码扫描功能
                Intent intent = new Intent(EntryManagementActivity.this, CaptureActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

                // Launches the scanner with request code 1, the same value as
                // SCANNIN_GREQUEST_CODE. onActivityResult branches only on resultCode, never on
                // requestCode.
                startActivityForResult(intent, REQUEST_CODE_QRCODE_PERMISSIONS);
                break;
            case R.id.tv_transfer:
                // The popup is given keylist itself and is shown only when there are at least two
                // keys to choose between.
                final EntryPopuwindow entryPopuwindow = new EntryPopuwindow(this, keylist);
                if (keylist == null) {
                    return;
                }
                if (keylist.size() > 1) {
                    entryPopuwindow.show(this);
                    entryPopuwindow.setAdapterLintenr(new AdapterLintenr() {
                        //点击位置和图标
                        @Override
                        public void OnItemClick(View view, int position) {
                            // The popup is dismissed straight away without waiting for the reply.
                            // changeOrder's callbacks close the loading dialog.
                            showLoadingDialog(true);
                            changeOrder(keylist.get(position));//改变顺序
                            entryPopuwindow.dismiss();
                        }
                    });
                }
                break;
            default:
                break;
        }
    }

    /**
     * Request codes for the AndPermission handlers below: 100 selects getSingleYes and
     * getSingleNo, and 300 is passed to the settings dialog.
     */
    private static final int REQUEST_CODE_PERMISSION_SINGLE = 100;
    private static final int REQUEST_CODE_SETTING = 300;

    /**
     * Runs when AndPermission reports the permissions requested under code 100 as granted, and
     * opens the scanner with SCANNIN_GREQUEST_CODE.
     */
    @PermissionYes(REQUEST_CODE_PERMISSION_SINGLE)
    private void getSingleYes(@NonNull List<String> grantedPermissions) {
        Intent intent = new Intent();
        intent.setClass(EntryManagementActivity.this, CaptureActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivityForResult(intent, SCANNIN_GREQUEST_CODE);
    }

    @PermissionNo(REQUEST_CODE_PERMISSION_SINGLE)
    private void getSingleNo(@NonNull List<String> deniedPermissions) {
        // The settings dialog appears only when AndPermission reports a denied permission as
        // always denied. An ordinary denial does nothing.
        if (AndPermission.hasAlwaysDeniedPermission(this, deniedPermissions)) {
            // 用自定义的提示语
            AndPermission.defaultSettingDialog(this, REQUEST_CODE_SETTING)
                    .setTitle("权限申请失败")
                    .setMessage("我们需要的一些权限被您拒绝或者系统发生错误申请失败，请您到设置页面手动授权，否则功能无法正常使用")
                    .setPositiveButton("好，去设置")
                    .show();
        }
    }

    /**
     * 生成密码
     */
    private void generatingCipher(final View view) {
        // The clicked view supplied by the password adapter must be a RaiseNumberAnimTextView,
        // otherwise the cast throws ClassCastException.
        final RaiseNumberAnimTextView raiseNumberAnimTextView=(RaiseNumberAnimTextView)view;
                // Starts a one-second accelerating count up to 999999 on the view while the
                // request is in flight.
                raiseNumberAnimTextView.setAnimInterpolator(new AccelerateInterpolator());
                raiseNumberAnimTextView.setNumberWithAnim(999999);
                raiseNumberAnimTextView.setDuration(1000);
                //生成密码

                final RequestParams params = new RequestParams(ServerUrlUtils.PSWMANAGE);
                //添加请求头
                params.addHeader("system", "{\"ver\":\"1.0\",\"loginType\":\"5\",\"clientOs\":\"1\"}");
                params.addHeader("sid", LoginUserManager.getInstance().getSid());
                JSONObject jsonObject = new JSONObject();
                try {
                    ResidentialManager instance = ResidentialManager.getInstance();
                    // Without a current community id or bind id the body is an empty object {}.
                    // When they are present, both must be numeric strings for Integer.parseInt.
                    if ((instance.getCommunityId() != null) && (instance.getAppBindId() != null)) {
                        jsonObject.put("communityId", Integer.parseInt(instance.getCommunityId()));
                        jsonObject.put("companyCode", instance.getCompanyCode());
                        jsonObject.put("areaId", instance.getAreaId());
                        jsonObject.put("appBindId", Integer.parseInt(instance.getAppBindId()));
                        jsonObject.put("appuserid", LoginUserManager.getInstance().getUsername());
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                params.addBodyParameter("params", jsonObject.toString());//提交参数
                Log.i(TAG, "密码json" + jsonObject.toString());
                x.http().request(HttpMethod.POST, params, new Callback.CommonCallback<String>() {

                    @Override
                    public void onSuccess(String result) {
                        try {
                            JSONObject jsonObject = new JSONObject(result);

                            Log.i(TAG, "一次性密码AAA");
                            boolean success = jsonObject.getBoolean("success");
                            if (success) {


                                if (handler != null) {
                                    // The countdown starts only after a successful reply, so a
                                    // failed request leaves recLen at 0 and another attempt is
                                    // allowed at once.
                                    handler.postDelayed(runnable, 1000);//开启跑表
                                }
                                String busObject = jsonObject.getString("busObject");
                                JSONObject jsonObject1 = new JSONObject(busObject);
                              final String oneTimePwd = jsonObject1.getString("oneTimePwd");
                                if (pswManagementAdapter != null) {
                                    // The new password is written into the adapter only when the
                                    // count-up animation reports it has finished, so the real
                                    // value shows after the animation.
                                    raiseNumberAnimTextView.setAnimEndListener(new RaiseNumberAnimTextView.AnimEndListener(){
                                        @Override
                                        public void onAnimFinish() {
                                            pswManagementAdapter.setpsw(oneTimePwd);
                                            pswManagementAdapter.notifyDataSetChanged();

                                        }
                                    });
                                    Log.i(TAG, "一次性密码结果");

                                }
                            } else {
                                    // A reply with success false blanks the stored one-time
                                    // password in the adapter.
                                    if (pswManagementAdapter != null) {
                                    pswManagementAdapter.setpsw("");

                                }
                            }

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Throwable ex, boolean isOnCallback) {
                        Log.i(TAG, "一次性密码==" + ex);
                    }

                    @Override
                    public void onCancelled(Callback.CancelledException cex) {
                        Log.i(TAG, "一次性密码==" + cex);
                    }

                    @Override
                    public void onFinished() {
                    }
                });

            }


    //显示加载框
    public void showLoadingDialog(boolean isCanCancel) {
        // Builds a single dialog on first use. When isCanCancel is false, a key listener consumes
        // the first Back press (repeat count 0) so Back cannot dismiss the dialog. Every call in
        // this class passes true, so that listener is not installed from here.
        if (tcLoadingDialog == null) {
            tcLoadingDialog = new LoadingDialog(this, "加载中...");
        }
        if (!isCanCancel) {
            tcLoadingDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
                @Override
                public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                    if (keyCode == KeyEvent.KEYCODE_BACK
                            && event.getRepeatCount() == 0) {
                        return true;
                    }
                    return false;
                }
            });
        }
        // The isShowing check stops overlapping requests from calling show twice on the same
        // dialog.
        if (!tcLoadingDialog.isShowing()) {
            tcLoadingDialog.show();
        }


    }

    // 关闭加载对话框
    public void closeLoadingDialog() {
        // After the reference is dropped, the next showLoadingDialog builds a new dialog. A call
        // with no dialog live does nothing.
        if (tcLoadingDialog != null) {
            tcLoadingDialog.dismiss();
            tcLoadingDialog = null;
        }
    }


    /**
     * Left empty: neither a grant nor a denial through EasyPermissions changes this screen's
     * state.
     */
    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> list) {

    }

    @Override
    public void onPermissionsDenied(int requestCode, @NonNull List<String> list) {

    }

    /**
     * Runs on every start, including a return from the switcher or the scanner, so the bound
     * communities are fetched again and the permission check is repeated each time.
     */
    @Override
    protected void onStart() {
        super.onStart();
        BoundCommunity(); //请求绑定小区

        requestCodeQRCodePermissions();//扫描二维码

    }

    //扫描二维码请求权限成功的请求码
    private static final int REQUEST_CODE_QRCODE_PERMISSIONS = 1;

    /**
     * Asks EasyPermissions for camera and storage only when one of them is missing; once both are
     * held the call does nothing. The annotation lets EasyPermissions run this method again after
     * a grant for code 1.
     */
    @AfterPermissionGranted(REQUEST_CODE_QRCODE_PERMISSIONS)
    private void requestCodeQRCodePermissions() {

        String[] perms = {Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE};
        if (!EasyPermissions.hasPermissions(this, perms)) {
            EasyPermissions.requestPermissions(this, "扫描二维码需要打开相机和散光灯的权限", REQUEST_CODE_QRCODE_PERMISSIONS, perms);
        }


    }

    //扫码成功后的请求码
    private static final int SCANNIN_GREQUEST_CODE = 1;

    /**
     * Acts only when resultCode equals REQUEST_CODE (66) and the extra "code" is "200", whichever
     * activity returned. getStringExtra is called on data, so data must be non-null whenever the
     * result code is 66. The checked tab is then rebuilt with a new adapter.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == REQUEST_CODE && data.getStringExtra("code").equals("200")) {
            if (buttonKeyManagement.isChecked()) {
                // A new adapter replaces the old one so rows from the previous community are not
                // kept. getKeylist fills it when its request finishes.
                adapter = null;

                keyRelativelayout.setVisibility(View.VISIBLE);//展示移交界面
                adapter = new KeyManagementAdapter();
                adapter.setAdapterLintenr(keyAdapterLintenr);
                getKeylist();
                //清除掉分割线
                mRecyclerview.removeItemDecoration(decor);
                mRecyclerview.removeItemDecoration(decorline);
                mRecyclerview.addItemDecoration(decorline);
                mRecyclerview.setBackgroundResource(R.color.white);
                mRecyclerview.setAdapter(adapter);

                Log.i(TAG, "执行了");
            } else if (buttonPswManagement.isChecked()) {//密码管理
                //回到密码管理后清空适配器数据
                pswManagementAdapter = null;
                keyRelativelayout.setVisibility(View.GONE);//隐藏移交界面
                // Rebuilt in the same way as the key tab, then given new passwords by EmergencyPwd
                // below.
                pswManagementAdapter = new PswManagementAdapter(this);
                mRecyclerview.setAdapter(pswManagementAdapter);
                mRecyclerview.removeItemDecoration(decor);
                mRecyclerview.removeItemDecoration(decorline);
                mRecyclerview.addItemDecoration(decor);
                mRecyclerview.setBackgroundResource(R.color.f4f5f6);
                //设置回调
                if (pswManagementAdapter != null) {
                    pswManagementAdapter.setAdapterLintenr(new AdapterLintenr() {
                        //点击位置和图标
                        @Override
                        public void OnItemClick(View view, int position) {
                            if (recLen == 0) {
                                generatingCipher(view);
                            } else if (recLen == 180) {
                                recLen = 0;
                                handler.removeCallbacks(runnable);
                            } else {
                                ToastUtils.show(EntryManagementActivity.this, "请勿频繁生成密码");
                            }

                        }
                    });
                }
                EmergencyPwd();
                Log.i(TAG, "执行了2");

            }

        }

    }

    /**
     * Bound communities with status binded. BoundCommunity refills this list on every start, and
     * the title click reorders it in place before passing it to the switcher.
     */
    private ArrayList<ResidentialTwoBean> list = new ArrayList<>();

    @Override
    protected void onResume() {
        super.onResume();


    }

    /**
     * Removing the pending tick stops the countdown, so the handler no longer runs the runnable
     * after the activity is gone.
     */
    @Override
    protected void onDestroy() {
        handler.removeCallbacks(runnable);//离开页面时停止倒计时
        super.onDestroy();
    }

    /**
     * Serves as the request code when opening CommunitySwitchingActivity and as the only result
     * code onActivityResult accepts.
     */
    private int REQUEST_CODE = 66;

    //请求绑定的小区
    private void BoundCommunity() {
        // Cleared first so that each fetch replaces the list instead of appending to it.
        list.clear();
        showLoadingDialog(true);
        RequestParams params = new RequestParams(ServerUrlUtils.BOUNDCOMMUNITY);
        //添加请求头
        params.addHeader("system", "{\"ver\":\"1.0\",\"loginType\":\"5\",\"clientOs\":\"1\"}");
        params.addHeader("sid", LoginUserManager.getInstance().getSid());
        // The body is built by string concatenation with the username left unquoted; username 123
        // gives {"appuserid":123}.
        params.addBodyParameter("params", "{\"appuserid\":" + LoginUserManager.getInstance().getUsername() + "}");
        x.http().request(HttpMethod.POST, params, new Callback.CommonCallback<String>() {

            @Override
            public void onSuccess(String result) {
                Gson gson = new Gson();

                try {
                    JSONObject jsonObject = new JSONObject(result);
                    Log.i(TAG, "获取绑定社区jsonObject==" + jsonObject.toString());
                    boolean success = jsonObject.getBoolean("success");
                    // Closed as soon as the reply parses, whether success is true or false.
                    closeLoadingDialog();//关闭加载框
                    if (success) {
                        Log.i(TAG, "获取绑定社区" + jsonObject.toString());
                        String busObject = jsonObject.getString("busObject");
                        JSONArray jsonArray = new JSONArray(busObject);
                        for (int i = 0; i < jsonArray.length(); i++) {
                            String string = jsonArray.getString(i);
                            Log.i(TAG, "sfdsds===" + string);
                            JSONObject jsonObject1 = new JSONObject(string);
                            String status = jsonObject1.getString("status");
                            // Only entries whose status is binded are kept; all others are
                            // skipped.
                            if (status.equals("binded")) {

                                ResidentialTwoBean residentialBean = gson.fromJson(jsonObject1.toString(), ResidentialTwoBean.class);
                                list.add(residentialBean);
                            }
                        }

                        //获取手机存储的小区
                        String bean = SharePreferenceUtils.getbean(SharePreferenceUtils.getAccessUserPhone());

                        // When no community is stored for this phone, the first bound one only
                        // sets the title text. ResidentialManager is written only in the stored
                        // case, through localCommunity.
                        if (TextUtils.isEmpty(bean)) {

                            if (list.size() > 0) {
                                ResidentialTwoBean residentialBean = list.get(0);

                                StringBuffer stringBuffer = new StringBuffer();
                                String address = residentialBean.getAddress();
                                // Parts separated by ▶ are joined with the last part on a new
                                // line: A▶B▶C shows as AB, then C on the next line. An address
                                // without ▶ shows a leading newline followed by the whole address.
                                String[] split = address.split("▶");
                                for (int i = 0; i < split.length; i++) {
                                    if (i != split.length - 1) {
                                        stringBuffer.append(split[i]);
                                    } else {
                                        stringBuffer.append("\n" + split[i]);
                                    }

                                }
                                titleTextHome.setText(stringBuffer);

                            } else {
                                // With no bound community the title says so and the method returns
                                // without touching ResidentialManager.
                                titleTextHome.setText("暂无绑定小区");
                                return;
                            }
                        } else {
                            try {

                                JSONObject jsonObject2 = new JSONObject(bean);
                                ResidentialTwoBean residentialBean = gson.fromJson(jsonObject2.toString(), ResidentialTwoBean.class);

                                localCommunity(residentialBean);

                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }

                    }

                } catch (JSONException e) {

                    e.printStackTrace();
                    // A parse error can occur before the earlier closeLoadingDialog call, so the
                    // dialog is closed here as well.
                    closeLoadingDialog();

                    Log.i(TAG, "获取错误" + e.toString());
                }

            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // Network errors and cancellation are handled the same way: the dialog closes and
                // a toast reports an unstable network.
                closeLoadingDialog();

                ToastUtils.show(EntryManagementActivity.this, "当前网路不稳定");

            }

            @Override
            public void onCancelled(Callback.CancelledException cex) {

                closeLoadingDialog();
                ToastUtils.show(EntryManagementActivity.this, "当前网路不稳定");
            }

            @Override
            public void onFinished() {


            }
        });
    }

    /*
    展示缓存的小区，并将其写入当前小区配置
     */
    private void localCommunity(ResidentialTwoBean residentialBeanlocal) {
        //展示小区
        Log.i(TAG, "residentialBean=====" + residentialBeanlocal.getAddress());

        // Formats the address the same way as BoundCommunity: the parts are joined and the last
        // one goes on a new line.
        StringBuffer stringBuffer = new StringBuffer();
        String address = residentialBeanlocal.getAddress();
        String[] split = address.split("▶");
        for (int i = 0; i < split.length; i++) {
            if (i != split.length - 1) {
                stringBuffer.append(split[i]);
            } else {
                stringBuffer.append("\n" + split[i]);
            }

        }
        titleTextHome.setText(stringBuffer);
        //存储本地小区并写入当前小区数据

        ResidentialManager instance = ResidentialManager.getInstance();//获取小区config
        instance.setCertificatesType("" + residentialBeanlocal.getCertificatesType());
        instance.setAppBindId("" + residentialBeanlocal.getAppBindId());
        instance.setAddress(residentialBeanlocal.getAddress());
        instance.setStatus(residentialBeanlocal.getStatus());
        instance.setName(residentialBeanlocal.getName());
        instance.setCertificatesNo(residentialBeanlocal.getCertificatesNo());
        instance.setPeopleType("" + residentialBeanlocal.getPeopleType());
        // A null communityId leaves the previous value in the singleton unchanged.
        if (residentialBeanlocal.getCommunityId() != null) {
            instance.setCommunityId(residentialBeanlocal.getCommunityId().toString());
        }

        instance.setMobile(residentialBeanlocal.getMobile());
        instance.setCompanyCode(residentialBeanlocal.getCompanyCode());
        // getAreaId must be a numeric string, because Integer.parseInt throws
        // NumberFormatException otherwise, which also escapes the caller's JSONException catch.
        instance.setAreaId(Integer.parseInt(residentialBeanlocal.getAreaId()));
    }
}
