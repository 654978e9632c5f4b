// Stand-in for the eVideo VoIP intercom SDK (com.evideo.voip.sdk, not served by any registry): init completes at
// once; incoming calls come only from simulateIncomingCall, the stand-in's device side.
package com.evideo.voip.sdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class EVVoipManager {
    private static IncomingCallback incomingCallback;

    public interface OnInitCallback {
        void complete();

        void error(Throwable e);
    }

    public interface IncomingCallback {
        void inComing(EVVoipCall call);
    }

    public static void init(Context context, OnInitCallback callback) {
        callback.complete();
    }

    public static void setIncomingCallback(IncomingCallback callback) {
        incomingCallback = callback;
    }

    /**
     * The device side of the stand-in: a call from the given user name arrives on the main looper.
     */
    public static EVVoipCall simulateIncomingCall(String username) {
        final EVVoipCall call = new EVVoipCall(new EVVoipAccount(username));
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (incomingCallback != null) {
                    incomingCallback.inComing(call);
                }
            }
        });
        return call;
    }
}
