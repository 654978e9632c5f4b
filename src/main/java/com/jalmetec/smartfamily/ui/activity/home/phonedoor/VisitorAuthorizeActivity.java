/*
 * Shows the shared titled layout under a fixed page title. No data is loaded and no views are
 * bound beyond that.
 */
package com.jalmetec.smartfamily.ui.activity.home.phonedoor;

import android.os.Bundle;

import com.jalmetec.smartfamily.BaseActivity;
import com.jalmetec.smartfamily.R;

/**
 * 访客授权
 */
public class VisitorAuthorizeActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_titled);
        setTitle("访客授权");
    }
}
