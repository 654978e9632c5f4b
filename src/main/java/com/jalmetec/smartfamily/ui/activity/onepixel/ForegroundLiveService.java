package com.jalmetec.smartfamily.ui.activity.onepixel;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/**
 * 提高进程级别的服务
 */
public class ForegroundLiveService extends Service {

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        return START_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
