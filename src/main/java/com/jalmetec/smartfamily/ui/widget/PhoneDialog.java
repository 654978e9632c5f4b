/*
 * Title-less dialog that shows a phone number with yes and no buttons, forwarding each tap to a
 * caller-supplied listener; it neither dials nor dismisses itself, so the listeners must do that.
 */
package com.jalmetec.smartfamily.ui.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.jalmetec.smartfamily.R;

/**
 * 拨打小区电话对话框
 */
public class PhoneDialog extends Dialog {
    /**
     * Looked up once in the constructor; the setters write straight into these views.
     */
    private TextView tvPhone;
    private TextView tvYes;
    private TextView tvNo;

    public PhoneDialog(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_phone);
        tvPhone = (TextView) findViewById(R.id.tv_phonedialog_phone);
        tvYes = (TextView) findViewById(R.id.tv_phonedialog_yes);
        tvNo = (TextView) findViewById(R.id.tv_phonedialog_no);
    }

    public void setMyphone(String phone) {
        tvPhone.setText(phone);
    }

    /**
     * Each call replaces the button's previous listener; the listener is only called on a tap, so
     * a null one is not noticed until then.
     */
    public void setYeslistener(final OnYesClickListener listener) {
        tvYes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onClickListener(v);
            }
        });
    }

    public void setNolistener(final OnNoClickListener listener) {
        tvNo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onClickListener(v);
            }
        });
    }

    public interface OnYesClickListener {
        void onClickListener(View view);
    }

    public interface OnNoClickListener {
        void onClickListener(View view);
    }
}
