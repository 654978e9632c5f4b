/*
 * Builds one row per ResidentialTwoBean from the "Residentiallist" extra directly into a
 * LinearLayout, with no recycling, so every row exists at once. A row tap writes the pick to
 * preferences and to the shared ResidentialManager before it sets the result and finishes. The
 * caller can therefore read either store as soon as the result arrives.
 */
package com.jalmetec.smartfamily.ui.activity.home.Intercom;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.jalmetec.smartfamily.BaseActivity;
import com.jalmetec.smartfamily.R;
import com.jalmetec.smartfamily.Utils.SharePreferenceUtils;
import com.jalmetec.smartfamily.bean.ResidentialManager;
import com.jalmetec.smartfamily.bean.ResidentialTwoBean;

import java.util.ArrayList;

/**
 * 切换小区页面：列出已绑定小区，选中的小区按用户手机号缓存，并以 66 / code=200 返回
 */
public class CommunitySwitchingActivity extends BaseActivity {

    /**
     * The caller has to check for 66, not RESULT_OK. A back press gives RESULT_CANCELED and leaves
     * both stores unchanged.
     */
    private static final int RESULT_CODE = 66;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_community_switching);
        setTitle("切换小区");
        // Both the extras and the list must be present; a missing extra fails with
        // NullPointerException here or in the loop.
        ArrayList<ResidentialTwoBean> list = getIntent().getExtras().getParcelableArrayList("Residentiallist");
        LinearLayout llCommunity = (LinearLayout) findViewById(R.id.ll_community_list);
        for (final ResidentialTwoBean residentialBean : list) {
            TextView textView = (TextView) LayoutInflater.from(this).inflate(R.layout.item_community_switching, llCommunity, false);
            textView.setText(residentialBean.getAddress());
            textView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    SharePreferenceUtils.setbean(SharePreferenceUtils.getAccessUserPhone(), new Gson().toJson(residentialBean));
                    // 写入当前小区，返回后门禁管理按它重建当前页
                    ResidentialManager instance = ResidentialManager.getInstance();
                    instance.setAppBindId(residentialBean.getAppBindId());
                    instance.setAddress(residentialBean.getAddress());
                    instance.setCommunityId(residentialBean.getCommunityId());
                    instance.setCompanyCode(residentialBean.getCompanyCode());
                    // areaId is a string on the bean. A non-numeric value throws
                    // NumberFormatException after the earlier fields and the preference are
                    // already written, and no result is set.
                    instance.setAreaId(Integer.parseInt(residentialBean.getAreaId()));
                    Intent data = new Intent();
                    data.putExtra("code", "200");
                    setResult(RESULT_CODE, data);
                    finish();
                }
            });
            llCommunity.addView(textView);
        }
    }
}
