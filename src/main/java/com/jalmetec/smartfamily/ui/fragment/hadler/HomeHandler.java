/*
 * Relays login-state messages to one listener on the main thread. A message with what 1 calls
 * onStart and what 0 calls onStop; any other value is ignored. Messages that arrive before a
 * listener is set are dropped.
 */
package com.jalmetec.smartfamily.ui.fragment.hadler;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

/**
 * 智能家居登录状态：消息1开始登录，消息0结束
 */
public class HomeHandler extends Handler {
    private Context context;
    private OnBWLoginStateListener onBWLoginStateListener;

    public interface OnBWLoginStateListener {
        void onStart();

        void onStop();
    }

    public HomeHandler(Context context) {
        // Tying the handler to the main looper means listener callbacks always run on the UI
        // thread, whichever thread sent the message.
        super(Looper.getMainLooper());
        this.context = context;
    }

    public void setOnBWLoginStateListener(OnBWLoginStateListener onBWLoginStateListener) {
        this.onBWLoginStateListener = onBWLoginStateListener;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        // A missing listener drops the message for good; it is not replayed once a listener is set
        // later.
        if (onBWLoginStateListener == null) {
            return;
        }
        switch (msg.what) {
            case 1:
                onBWLoginStateListener.onStart();
                break;
            case 0:
                onBWLoginStateListener.onStop();
                break;
            default:
                break;
        }
    }
}
