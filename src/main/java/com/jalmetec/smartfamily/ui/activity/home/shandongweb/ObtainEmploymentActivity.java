/*
 * Shows two image entries whose taps open the shared web view screen. onCreate sets the title from
 * the required "name" extra and prepares one reusable intent, and onViewClicked then picks a page
 * label by the tapped view's id.
 */
package com.jalmetec.smartfamily.ui.activity.home.shandongweb;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jalmetec.smartfamily.BaseActivity;
import com.jalmetec.smartfamily.R;

public class ObtainEmploymentActivity extends BaseActivity {
    @Bind(R.id.im_zxxx)
    ImageView imZxxx;
    @Bind(R.id.tv_zxxx)
    TextView tvZxxx;
    @Bind(R.id.im_jyzp)
    ImageView imJyzp;
    @Bind(R.id.tv_jyzp)
    TextView tvJyzp;
    private String name;
    private Intent intent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_obtain_employment);
        ButterKnife.bind(this);
        name = getIntent().getExtras().getString("name");
        setTitle(name);
        intent = new Intent(this, ShanDongWebViewActivity.class);
    }


    @OnClick({R.id.im_zxxx, R.id.im_jyzp})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.im_zxxx:
                // A page label is attached only when this screen was opened with this one category
                // name. The intent is started in either case, and because the same intent object
                // is reused, it keeps any "name" an earlier tap stored on it.
                if (name.equals("就业招聘")) {
                    Bundle bundle = new Bundle();
                    bundle.putString("name", "在线学习");
                    intent.putExtras(bundle);

                }
                startActivity(intent);
                break;
            case R.id.im_jyzp:
                if (name.equals("就业招聘")) {
                    Bundle bundle = new Bundle();
                    bundle.putString("name", "就业创业");
                    intent.putExtras(bundle);

                }
                startActivity(intent);
                break;
        }
    }
}
