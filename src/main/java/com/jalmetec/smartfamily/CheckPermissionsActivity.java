/*
 * Runtime-permission base class that reports the outcome through two hooks, with the same request
 * code passed through. A subclass calls checkPermissions. If every permission is already held, the
 * granted hook runs at once. Otherwise the system dialog is shown for the missing ones only, and
 * onRequestPermissionsResult then picks the granted or the denied hook.
 */
package com.jalmetec.smartfamily;

import android.content.pm.PackageManager;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

/**
 * 检查运行时权限的Activity基类
 */
public class CheckPermissionsActivity extends BaseActivity {
    /**
     * The coarse and fine location pair, ready for subclasses to pass to checkPermissions.
     */
    protected String[] PERMISSIONS_LOCATION = {
            android.Manifest.permission.ACCESS_COARSE_LOCATION,
            android.Manifest.permission.ACCESS_FINE_LOCATION
    };

    /**
     * 只申请未授予的权限，全部已授予时直接继续
     */
    protected void checkPermissions(int requestCode, String... permissions) {
        List<String> needRequest = new ArrayList<>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
                needRequest.add(permission);
            }
        }
        if (needRequest.isEmpty()) {
            permissionsGrantededNext(requestCode);
        } else {
            // Only the missing permissions are asked for, so grantResults later covers just these.
            ActivityCompat.requestPermissions(this, needRequest.toArray(new String[needRequest.size()]), requestCode);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // An empty result, as when the request is interrupted, counts as denied. A single refusal
        // also fails the whole request, so [GRANTED, DENIED] leads to permissionsDeniedNext.
        boolean granted = grantResults.length > 0;
        for (int result : grantResults) {
            if (result != PackageManager.PERMISSION_GRANTED) {
                granted = false;
            }
        }
        if (granted) {
            permissionsGrantededNext(requestCode);
        } else {
            permissionsDeniedNext(requestCode);
        }
    }

    protected void permissionsGrantededNext(int requestCode) {
    }

    protected void permissionsDeniedNext(int requestCode) {
    }
}
