/*
 * Cloud intercom screen that sets its layout and title. Its only wired action, the
 * entry-management item, opens EntryManagementActivity.
 */
package com.jalmetec.smartfamily.ui.activity.home.Intercom;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.jalmetec.smartfamily.BaseActivity;
import com.jalmetec.smartfamily.R;

/**
 * 云对讲页面，门禁管理的入口
 */
public class CloudLntercomActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cloud_lntercom);
        setTitle("云对讲");
        findViewById(R.id.tv_cloud_entry_management).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Started without expecting a result, so nothing returns to this screen from it.
                startActivity(new Intent(CloudLntercomActivity.this, EntryManagementActivity.class));
            }
        });
    }
}
