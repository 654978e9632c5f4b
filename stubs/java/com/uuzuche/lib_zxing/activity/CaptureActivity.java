// Stand-in for com.uuzuche.lib_zxing CaptureActivity, a camera QR scanner (not served by any registry): a plain screen
// that says it is the scanner stand-in and finishes with RESULT_CANCELED on back.
package com.uuzuche.lib_zxing.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.TextView;

public class CaptureActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView textView = new TextView(this);
        textView.setGravity(Gravity.CENTER);
        textView.setText("扫描二维码（扫码器替身）");
        setContentView(textView);
    }

    @Override
    public void onBackPressed() {
        setResult(RESULT_CANCELED);
        finish();
    }
}
