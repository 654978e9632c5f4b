/*
 * Shows the shared titled layout under a fixed page title. Nothing else is loaded, so the screen
 * is only a titled shell.
 */
package com.jalmetec.smartfamily.ui.activity.home.recommend;

import android.os.Bundle;

import com.jalmetec.smartfamily.BaseActivity;
import com.jalmetec.smartfamily.R;

/**
 * 为你推荐
 */
public class ForRecommendActvity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_titled);
        setTitle("为你推荐");
    }
}
