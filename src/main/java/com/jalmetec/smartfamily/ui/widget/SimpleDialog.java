/*
 * Title-less dialog with title, message and no/yes buttons; each text setter also decides its
 * view's visibility, and each button setter sets the label and forwards taps to the caller's
 * listener without dismissing, so dismissing falls to the listener.
 */
package com.jalmetec.smartfamily.ui.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.jalmetec.smartfamily.R;

/**
 * 标题、内容、取消、确定的简单对话框
 */
public class SimpleDialog extends Dialog {
    /**
     * Found once in the constructor and written directly by the setters.
     */
    private TextView tvTitle;
    private TextView tvMessage;
    private TextView tvNo;
    private TextView tvYes;

    public SimpleDialog(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_simple);
        tvTitle = (TextView) findViewById(R.id.tv_simpledialog_title);
        tvMessage = (TextView) findViewById(R.id.tv_simpledialog_message);
        tvNo = (TextView) findViewById(R.id.tv_simpledialog_no);
        tvYes = (TextView) findViewById(R.id.tv_simpledialog_yes);
    }

    /**
     * An overload with a visibility flag; it fills a text view, not the window title, which the
     * constructor removed.
     */
    public void setTitle(boolean show, String title) {
        // GONE rather than INVISIBLE, so a hidden title takes no space; the text is set either
        // way.
        tvTitle.setVisibility(show ? View.VISIBLE : View.GONE);
        tvTitle.setText(title);
    }

    public void setMessage(boolean show, String message) {
        tvMessage.setVisibility(show ? View.VISIBLE : View.GONE);
        tvMessage.setText(message);
    }

    /**
     * Replaces any earlier listener for this button; a null listener is only reached when the
     * button is tapped.
     */
    public void setOnNoClickListener(String text, final OnNoClickListener listener) {
        tvNo.setText(text);
        tvNo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onClickListener(v);
            }
        });
    }

    public void setOnYesClickListener(String text, final OnYesClickListener listener) {
        tvYes.setText(text);
        tvYes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onClickListener(v);
            }
        });
    }

    public interface OnNoClickListener {
        void onClickListener(View view);
    }

    public interface OnYesClickListener {
        void onClickListener(View view);
    }
}
