/*
 * Door-opening record screen: the intercom record layout shared with CallRecordActivity, titled
 * 开门记录, with no further behaviour here.
 */
package com.jalmetec.smartfamily.ui.activity.home.Intercom.OpenDoor;

import android.os.Bundle;

import com.jalmetec.smartfamily.BaseActivity;
import com.jalmetec.smartfamily.R;

/**
 * 开门记录页面
 */
public class OpenRecordActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_intercom_record);
        setTitle("开门记录");
    }
}
