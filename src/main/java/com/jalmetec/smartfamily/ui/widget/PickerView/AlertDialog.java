/*
 * One-button alert used in a fixed order: the constructor only stores the context, builder()
 * creates the dialog and finds its views, then setMsg and setNegativeButton fill them and show
 * displays it; any setter or show called before builder() meets null fields.
 */
package com.jalmetec.smartfamily.ui.widget.PickerView;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.jalmetec.smartfamily.R;

/**
 * 提示框：消息和一个按钮，点击按钮后关闭
 */
public class AlertDialog {
    private Context context;
    private Dialog dialog;
    private TextView txtMsg;
    private TextView btnNeg;

    public AlertDialog(Context context) {
        this.context = context;
    }

    /**
     * Each call creates a fresh Dialog and replaces the held view references.
     */
    public AlertDialog builder() {
        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_alert);
        txtMsg = (TextView) dialog.findViewById(R.id.tv_alertdialog_msg);
        btnNeg = (TextView) dialog.findViewById(R.id.tv_alertdialog_neg);
        return this;
    }

    public AlertDialog setMsg(String msg) {
        txtMsg.setText(msg);
        return this;
    }

    public AlertDialog setNegativeButton(String text, final View.OnClickListener listener) {
        btnNeg.setText(text);
        btnNeg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The caller's listener runs before dismiss, so it still sees the dialog showing.
                listener.onClick(v);
                dialog.dismiss();
            }
        });
        return this;
    }

    public void show() {
        dialog.show();
    }
}
