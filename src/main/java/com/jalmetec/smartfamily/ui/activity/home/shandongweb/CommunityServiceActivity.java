/*
 * Shows a three-column grid of community services and opens the shared web view screen for the
 * tapped cell. onCreate reads the title from the launching intent's "name" extra and builds one
 * reusable intent for the web view activity. It then attaches the layout manager, divider and
 * adapter before registering the click listener. Each handled click writes a new "name" extra on
 * that same intent, and the web view screen uses it to pick the page to load.
 */
package com.jalmetec.smartfamily.ui.activity.home.shandongweb;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.jalmetec.smartfamily.BaseActivity;
import com.jalmetec.smartfamily.R;
import com.jalmetec.smartfamily.adapter.CommunityServiceAdaper;
import com.jalmetec.smartfamily.ui.activity.home.baiwei.view.DividerGridItemDecoration;

public class CommunityServiceActivity extends BaseActivity {
    @Bind(R.id.mRecyclerview)
    RecyclerView mRecyclerview;
    private String name;
    private Intent intent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_living_payment);
        ButterKnife.bind(this);
        // The launching intent must carry extras, and their "name" string becomes the screen
        // title.
        name = getIntent().getExtras().getString("name");
        setTitle(name);
        intent = new Intent(this, ShanDongWebViewActivity.class);

        GridLayoutManager layout = new GridLayoutManager(this, 3, GridLayoutManager.VERTICAL, false);
        mRecyclerview.setLayoutManager(layout);
        mRecyclerview.addItemDecoration(new DividerGridItemDecoration(this));

        CommunityServiceAdaper communityServiceAdaper = new CommunityServiceAdaper();
        mRecyclerview.setAdapter(communityServiceAdaper);
        communityServiceAdaper.setOnClikItemListener(new CommunityServiceAdaper.OnClikItemListener() {
            @Override
            public void onItemClik(View V, int pos) {
                // Only positions 0 to 3 start the web view, and a tap on any other cell does
                // nothing. Because the intent is reused, each click's putExtras replaces the
                // previous "name" value.
                if (pos == 0) {
                    Bundle bundle = new Bundle();
                    bundle.putString("name", "二手市场");
                    intent.putExtras(bundle);
                    startActivity(intent);
                } else if (pos == 1) {
                    Bundle bundle = new Bundle();
                    bundle.putString("name", "家政服务");
                    intent.putExtras(bundle);
                    startActivity(intent);
                } else if (pos == 2) {
                    Bundle bundle = new Bundle();
                    bundle.putString("name", "团购活动");
                    intent.putExtras(bundle);
                    startActivity(intent);
                } else if (pos == 3) {
                    Bundle bundle = new Bundle();
                    bundle.putString("name", "房屋租赁");
                    intent.putExtras(bundle);
                    startActivity(intent);
                }
            }
        });

    }
}
