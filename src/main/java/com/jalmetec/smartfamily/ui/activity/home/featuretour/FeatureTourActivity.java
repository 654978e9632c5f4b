/*
 * Feature tour screen made of the shared titled layout and the title 特色旅游, with no other
 * behaviour.
 */
package com.jalmetec.smartfamily.ui.activity.home.featuretour;

import android.os.Bundle;

import com.jalmetec.smartfamily.BaseActivity;
import com.jalmetec.smartfamily.R;

/**
 * 特色旅游
 */
public class FeatureTourActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_titled);
        setTitle("特色旅游");
    }
}
