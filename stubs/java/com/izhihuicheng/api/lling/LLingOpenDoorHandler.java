// Stand-in for the LingLing door-control device SDK (not served by any registry): builds the door QR payload from
// its arguments and answers an open-door request through LLingOpenDoorStateListener (success when it is given a key).
package com.izhihuicheng.api.lling;

import android.content.Context;
import android.text.TextUtils;

import java.util.ArrayList;

public class LLingOpenDoorHandler {

    private static LLingOpenDoorHandler single;

    public static synchronized LLingOpenDoorHandler getSingle(Context context) {
        if (single == null) {
            single = new LLingOpenDoorHandler();
        }
        return single;
    }

    public String createDoorControlQR(String lingLingId, ArrayList<String> keys, int p1, int p2, int p3, String extra) {
        return "LLING:" + lingLingId + ";" + TextUtils.join(",", keys) + ";" + p1 + ";" + p2 + ";" + p3 + ";" + extra;
    }

    public void doOpenDoor(String[] keys, LLingOpenDoorStateListener listener) {
        if (keys != null && keys.length > 0 && !TextUtils.isEmpty(keys[0])) {
            listener.onOpenSuccess(keys[0]);
        } else {
            listener.onOpenFaild(-1, null);
        }
    }
}
