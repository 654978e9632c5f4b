/*
 * Shows the shared titled layout under a fixed screen title. Nothing else is loaded or wired here,
 * so the page stays static until content is added.
 */
package com.jalmetec.smartfamily.ui.activity.home.payfee;

import android.os.Bundle;

import com.jalmetec.smartfamily.BaseActivity;
import com.jalmetec.smartfamily.R;

/**
 * 物业缴费
 */
public class PayFeesActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_titled);
        setTitle("物业缴费");
    }
}
