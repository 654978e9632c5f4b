/*
 * Shows the shared titled layout with a fixed screen title and no further behavior. Any content
 * for the page would have to be added here.
 */
package com.jalmetec.smartfamily.ui.activity.home.publicrepairs;

import android.os.Bundle;

import com.jalmetec.smartfamily.BaseActivity;
import com.jalmetec.smartfamily.R;

/**
 * 公共报修
 */
public class PublicRepairsActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_titled);
        setTitle("公共报修");
    }
}
