/*
 * Fetches the user's communities and lists their names. Tapping one makes it the current
 * community: its fields are copied onto the app-wide user info and its id is stored in
 * preferences. When opened from the home screen, the page returns a result code so the home screen
 * can refresh. communityList and names are kept as parallel lists so that a list row position
 * indexes straight into communityList.
 */
package com.jalmetec.smartfamily.ui.activity.me.mysetting;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.google.gson.Gson;
import com.jalmetec.smartfamily.BaseActivity;
import com.jalmetec.smartfamily.MainActivity;
import com.jalmetec.smartfamily.MyApp;
import com.jalmetec.smartfamily.R;
import com.jalmetec.smartfamily.Utils.ServerUrlUtils;
import com.jalmetec.smartfamily.Utils.SharePreferenceUtils;
import com.jalmetec.smartfamily.Utils.TCHttpUtil;
import com.jalmetec.smartfamily.Utils.ToastUtils;
import com.jalmetec.smartfamily.bean.UserInfoBean;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 切换小区：列出用户的居住小区，选中的设为当前小区
 */
public class AmendAddressActivity extends BaseActivity {
    /**
     * Holds the full community records in the same order as names, so index i of each list
     * describes the same community.
     */
    private ArrayList<UserInfoBean> communityList = new ArrayList<>();
    private ArrayList<String> names = new ArrayList<>();
    private ArrayAdapter<String> adapter;
    private boolean ishome;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_amend_address);
        setTitle("切换小区");
        // 从首页进入时，选中后返回 CHOOSECOMMUNITY_RESULTCODE 让首页刷新
        ishome = getIntent().getBooleanExtra("ishome", false);
        ListView listView = (ListView) findViewById(R.id.lv_amendaddress);
        // The adapter wraps the names list by reference, so later changes show only after
        // notifyDataSetChanged.
        adapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, names);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // This relies on names and communityList staying aligned; the row position is used
                // directly as the communityList index.
                chooseCommunity(communityList.get(position));
            }
        });
        getCommunityList();
    }

    private void getCommunityList() {
        JSONObject jsonObject = new JSONObject();
        try {
            // The user id comes from the in-memory user info, not from preferences.
            jsonObject.put("userId", MyApp.getMycontext().getUserInfoBean().getUserId());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        TCHttpUtil.httpPostJsonString(this, ServerUrlUtils.URL_MYSETTING_ADDRESSLIST, jsonObject.toString(), new TCHttpUtil.TCHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, byte[] responseData) {
                try {
                    JSONObject result = new JSONObject(new String(responseData));
                    // optString returns "" when returnCode is absent, so a missing code counts as
                    // failure. The toast then shows errMessage, which may be empty.
                    if (TextUtils.equals("OK", result.optString("returnCode"))) {
                        Gson gson = new Gson();
                        // If "obj" is missing or not an array, the exception is caught below and a
                        // load-error toast is shown.
                        JSONArray obj = result.getJSONArray("obj");
                        // Both lists are cleared together before refilling so a repeated fetch
                        // neither duplicates rows nor misaligns the two lists.
                        communityList.clear();
                        names.clear();
                        for (int i = 0; i < obj.length(); i++) {
                            UserInfoBean community = gson.fromJson(obj.getJSONObject(i).toString(), UserInfoBean.class);
                            communityList.add(community);
                            names.add(community.getCommunityName());
                        }
                        adapter.notifyDataSetChanged();
                    } else {
                        ToastUtils.show(AmendAddressActivity.this, result.optString("errMessage"));
                    }
                } catch (JSONException e) {
                    ToastUtils.show(AmendAddressActivity.this, "加载数据异常!");
                }
            }

            @Override
            public void onFailure(int statusCode, byte[] responseData, Throwable error) {
                ToastUtils.show(AmendAddressActivity.this, "当前网络不稳定...");
            }
        });
    }

    /**
     * Changes the shared user info object in place, so other screens reading getUserInfoBean see
     * the new community. Only the community id is persisted to preferences; name, type and phone
     * live in memory only. Without ishome no result code is set before finishing.
     */
    private void chooseCommunity(UserInfoBean community) {
        UserInfoBean userInfoBean = MyApp.getMycontext().getUserInfoBean();
        userInfoBean.setCommunityId(community.getCommunityId());
        userInfoBean.setCommunityName(community.getCommunityName());
        userInfoBean.setCommunityType(community.getCommunityType());
        userInfoBean.setCommunityPhone(community.getCommunityPhone());
        SharePreferenceUtils.setCommunityId(community.getCommunityId());
        if (ishome) {
            setResult(MainActivity.CHOOSECOMMUNITY_RESULTCODE);
        }
        finish();
    }
}
