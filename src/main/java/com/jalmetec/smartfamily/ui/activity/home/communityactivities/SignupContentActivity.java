/*
 * Activity sign-up screen: the shared titled layout with the title 活动报名, and no form or request
 * handling in this class.
 */
package com.jalmetec.smartfamily.ui.activity.home.communityactivities;

import android.os.Bundle;

import com.jalmetec.smartfamily.BaseActivity;
import com.jalmetec.smartfamily.R;

/**
 * 活动报名
 */
public class SignupContentActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_titled);
        setTitle("活动报名");
    }
}
