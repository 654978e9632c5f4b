/*
 * Serves as one four-tile menu for two categories, choosing the web page behind each tile from the
 * category name it was launched with. onCreate reads that name from the required extras, uses it
 * as the title and creates one intent for the web view activity. Every tap reuses that intent.
 * onViewClicked maps the tapped tile id and the category to a page label, stores it as the
 * intent's "name" extra and starts the web view screen, which looks the label up to choose the
 * page.
 */
package com.jalmetec.smartfamily.ui.activity.home.shandongweb;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jalmetec.smartfamily.BaseActivity;
import com.jalmetec.smartfamily.R;

public class ShanDongActivity extends BaseActivity {
    @Bind(R.id.zhzw)
    ImageView zhzw;
    @Bind(R.id.zhdj)
    ImageView zhdj;
    @Bind(R.id.bsyy)
    ImageView bsyy;
    @Bind(R.id.swgg)
    ImageView swgg;
    /**
     * Category label from the launching intent; it decides which page label each tile passes on.
     */
    private String name;
    /**
     * Created once in onCreate and shared by all taps, so a "name" set by one click stays until a
     * later click overwrites it.
     */
    private Intent intent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shan_dong);
        ButterKnife.bind(this);
        name = getIntent().getExtras().getString("name");
        setTitle(name);
        intent = new Intent(this, ShanDongWebViewActivity.class);
    }

    private void initData() {
        switch (name) {
            case "党政服务":
                break;
            case "文化教育":
                break;
            default:
                break;
        }
    }


    @OnClick({R.id.zhzw, R.id.zhdj, R.id.bsyy, R.id.swgg})
    public void onViewClicked(View view) {
        // For a category other than the two handled ones, no label is set and the intent is
        // started as it stands. For example, when the screen is opened with the second category, a
        // tap on the zhdj tile stores that category's second label and launches the web view with
        // it.
        switch (view.getId()) {
            case R.id.zhzw:
                if (name.equals("党政服务")) {
                    Bundle bundle = new Bundle();
                    bundle.putString("name", "智慧政务");
                    intent.putExtras(bundle);

                } else if (name.equals("文化教育")) {
                    Bundle bundle = new Bundle();
                    bundle.putString("name", "天府教育");
                    intent.putExtras(bundle);

                }
                startActivity(intent);
                break;
            case R.id.zhdj:
                if (name.equals("党政服务")) {
                    Bundle bundle = new Bundle();
                    bundle.putString("name", "智慧党建");
                    intent.putExtras(bundle);

                } else if (name.equals("文化教育")) {
                    Bundle bundle = new Bundle();
                    bundle.putString("name", "数字博物馆");
                    intent.putExtras(bundle);

                }
                startActivity(intent);
                break;
            case R.id.bsyy:
                if (name.equals("党政服务")) {
                    Bundle bundle = new Bundle();
                    bundle.putString("name", "办事预约");
                    intent.putExtras(bundle);

                } else if (name.equals("文化教育")) {
                    Bundle bundle = new Bundle();
                    bundle.putString("name", "非遗传承");
                    intent.putExtras(bundle);

                }
                startActivity(intent);
                break;
            case R.id.swgg:
                if (name.equals("党政服务")) {
                    Bundle bundle = new Bundle();
                    bundle.putString("name", "三务公开");
                    intent.putExtras(bundle);

                } else if (name.equals("文化教育")) {
                    Bundle bundle = new Bundle();
                    bundle.putString("name", "数字文化馆");
                    intent.putExtras(bundle);

                }
                startActivity(intent);
                break;
        }
    }
}
