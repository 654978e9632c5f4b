/*
 * Shows the shared titled layout with a fixed screen title. No fields or data loading exist yet,
 * so the page is a plain titled shell.
 */
package com.jalmetec.smartfamily.ui.activity.me.identitycheck;

import android.os.Bundle;

import com.jalmetec.smartfamily.BaseActivity;
import com.jalmetec.smartfamily.R;

/**
 * 身份认证
 */
public class AddIdentityCheckActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_titled);
        setTitle("身份认证");
    }
}
