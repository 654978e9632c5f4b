/*
 * Shows a three-column grid of payment entries and routes taps on it. The first cell opens the fee
 * payment screen, the next two only show a "stay tuned" toast, and any later position does
 * nothing.
 */
package com.jalmetec.smartfamily.ui.activity.home.livingpayment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.jalmetec.smartfamily.BaseActivity;
import com.jalmetec.smartfamily.R;
import com.jalmetec.smartfamily.Utils.ToastUtils;
import com.jalmetec.smartfamily.adapter.CulturalEntertainmenTwoAdapter;
import com.jalmetec.smartfamily.ui.activity.home.baiwei.view.DividerGridItemDecoration;
import com.jalmetec.smartfamily.ui.activity.home.payfee.PayFeesActivity;

public class LivingPaymentActivity extends BaseActivity {
    @Bind(R.id.mRecyclerview)
    RecyclerView mRecyclerview;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_living_payment);
            // Binding must come after setContentView, since it looks up mRecyclerview in the
            // layout just set, and every call below uses that field.
            ButterKnife.bind(this);
        //设置标题
        setTitle("生活缴费");
        //设置recyview的布局管理：三列网格布局
        GridLayoutManager layout = new GridLayoutManager(this,3,GridLayoutManager.VERTICAL,false);
        mRecyclerview.setLayoutManager(layout);
        //设置网格分割线
        mRecyclerview.addItemDecoration(new DividerGridItemDecoration(this));
        //实例化适配器
        final CulturalEntertainmenTwoAdapter culturalEntertainmenAdapter = new CulturalEntertainmenTwoAdapter();
        //设置适配器
        mRecyclerview.setAdapter(culturalEntertainmenAdapter);
        //设置条目点击事件
        culturalEntertainmenAdapter.setOnClikItemListener(new CulturalEntertainmenTwoAdapter.OnClikItemListener() {
            @Override
            public void onItemClik(View view, int pos) {
                // Positions are tied to cells in the adapter's order, so reordering its items
                // means changing these checks too; for example, a tap on the third cell (pos 2)
                // shows the same toast as pos 1.
                if (pos==0){
                    startActivity(new Intent(LivingPaymentActivity.this,PayFeesActivity.class));
                }else if (pos==1){
                    ToastUtils.show(LivingPaymentActivity.this,"敬请期待");

                }else if (pos==2){
                    ToastUtils.show(LivingPaymentActivity.this,"敬请期待");

                }
            }
        });
    }


}
