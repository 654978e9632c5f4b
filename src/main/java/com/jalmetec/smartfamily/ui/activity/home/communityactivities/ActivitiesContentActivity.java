/*
 * Activity detail screen that shows only the shared titled layout with the title 活动详情; no content
 * is loaded here.
 */
package com.jalmetec.smartfamily.ui.activity.home.communityactivities;

import android.os.Bundle;

import com.jalmetec.smartfamily.BaseActivity;
import com.jalmetec.smartfamily.R;

/**
 * 活动详情
 */
public class ActivitiesContentActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_titled);
        setTitle("活动详情");
    }
}
