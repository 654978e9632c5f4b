/*
 * Video monitoring screen: on creation it runs BaseActivity's setup first, then loads the shared
 * titled layout and sets the title.
 */
package com.jalmetec.smartfamily.ui.activity.home.videomonitor;

import android.os.Bundle;

import com.jalmetec.smartfamily.BaseActivity;
import com.jalmetec.smartfamily.R;

/**
 * 视频监控
 */
public class VideoMonitoringActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_titled);
        setTitle("视频监控");
    }
}
