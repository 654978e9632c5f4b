/*
 * Runs a service that keeps the door keys, accounts, community id and user id passed in its start
 * or bind intent extras. phoneOpenDoor hands the held keys to the LLing open-door handler
 * singleton. A successful open logs the ids and sends a broadcast that other components can listen
 * for; a failure logs the error code and shows a toast. The service must be started or bound with
 * extras before phoneOpenDoor is called, because the fields are filled only from those extras.
 */
package com.jalmetec.smartfamily.ui.activity.home.phonedoor;

import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.util.Log;
import android.widget.Toast;

import com.izhihuicheng.api.lling.LLingOpenDoorHandler;
import com.izhihuicheng.api.lling.LLingOpenDoorStateListener;

/**
 * 手机开门服务：持有开门 keys/accounts，开门成功后发送开门广播
 */
public class PhoneDoorService extends Service {

    private static final String TAG = "sjc------";

    private String[] keys;
    private String[] accounts;
    private String communityId;
    private String userId;

    /**
     * Each bind returns this same binder, and getService gives clients direct access to this
     * instance so they can call phoneOpenDoor.
     */
    private ServiceBinder binder = new ServiceBinder();

    public class ServiceBinder extends Binder {
        public PhoneDoorService getService() {
            return PhoneDoorService.this;
        }
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        readExtras(intent);
        // START_NOT_STICKY means the system will not recreate the service after killing it, so the
        // held keys stay empty until the next start or bind.
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        readExtras(intent);
        return binder;
    }

    /**
     * Fields are overwritten only when the intent carries extras; a null intent or one without
     * extras keeps the previous values. A key missing from a present Bundle sets that field to
     * null.
     */
    private void readExtras(Intent intent) {
        Bundle b = intent == null ? null : intent.getExtras();
        if (b != null) {
            keys = b.getStringArray("keys");
            accounts = b.getStringArray("accounts");
            communityId = b.getString("communityId");
            userId = b.getString("userId");
        }
    }

    /**
     * 用持有的 keys 开门，成功后发送广播
     */
    public void phoneOpenDoor() {
        LLingOpenDoorHandler.getSingle(this).doOpenDoor(keys, new LLingOpenDoorStateListener() {
            @Override
            public void onOpenSuccess(String key) {
                Log.i(TAG, "开门成功 userId=" + userId + " communityId=" + communityId);
                // The broadcast carries no extras, so receivers learn only that a door opened, not
                // which key or user opened it.
                sendBroadcast(new Intent("com.example.communication.RECEIVER"));
            }

            @Override
            public void onOpenFaild(int errCode, String key) {
                Log.i(TAG, "开门失败 errCode=" + errCode);
                Toast.makeText(PhoneDoorService.this, "开门失败", Toast.LENGTH_SHORT).show();
            }
        });
    }
}
