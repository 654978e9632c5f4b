/*
 * Call-record screen that shows the intercom record layout titled 呼叫记录. OpenRecordActivity reuses
 * the same layout under another title.
 */
package com.jalmetec.smartfamily.ui.activity.home.Intercom;

import android.os.Bundle;

import com.jalmetec.smartfamily.BaseActivity;
import com.jalmetec.smartfamily.R;

/**
 * 呼叫记录页面
 */
public class CallRecordActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_intercom_record);
        setTitle("呼叫记录");
    }
}
