/*
 * Bottom popup offering three payment methods; a tap copies the tapped label into the given pay
 * popup, closes this one and reopens the pay popup, so the two windows hand off to each other.
 */
package com.jalmetec.smartfamily.ui.widget;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.jalmetec.smartfamily.MyApp;
import com.jalmetec.smartfamily.R;

/**
 * 选择支付方式，选中后回到缴费窗口
 */
public class PayGoMentmethodPopupWindow extends BottomPushPopupWindow implements View.OnClickListener {
    /**
     * Cast to Activity when the pay popup is reopened, so the constructor must receive an
     * Activity.
     */
    private Context context;
    private GoPayPopupWindow goPayPopupWindow;

    public PayGoMentmethodPopupWindow(Context context, Object content, GoPayPopupWindow goPayPopupWindow) {
        super(context, content);
        this.context = context;
        this.goPayPopupWindow = goPayPopupWindow;
    }

    @Override
    protected View generateCustomView(Object content) {
        View view = View.inflate(MyApp.getMycontext(), R.layout.popupwindow_paymentmethod, null);
        view.findViewById(R.id.tv_paymethod_alipay).setOnClickListener(this);
        view.findViewById(R.id.tv_paymethod_wechat).setOnClickListener(this);
        view.findViewById(R.id.tv_paymethod_balance).setOnClickListener(this);
        return view;
    }

    @Override
    public void onClick(View v) {
        // The row's visible text is what the pay popup receives, so the three rows are told apart
        // only by their wording.
        goPayPopupWindow.setTvPayway(((TextView) v).getText().toString());
        dismiss();
        goPayPopupWindow.show((Activity) context);
    }
}
