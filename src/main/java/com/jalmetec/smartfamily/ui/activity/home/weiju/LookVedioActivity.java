/*
 * Takes the pending call from the app-wide MyApp.evVoipCall, shows the caller's name and offers
 * answer and hang-up buttons. Hanging up, or the page being destroyed by any route, goes through
 * endCall. endCall ends the call and releases the shared slot so that a later incoming call can
 * open the page again.
 */
package com.jalmetec.smartfamily.ui.activity.home.weiju;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.evideo.voip.sdk.EVVoipAccount;
import com.evideo.voip.sdk.EVVoipCall;
import com.jalmetec.smartfamily.BaseActivity;
import com.jalmetec.smartfamily.MyApp;
import com.jalmetec.smartfamily.R;

/**
 * 微聚来电：显示来电者，接听或挂断；通话结束时清除 MyApp.evVoipCall，下一次来电才会再打开本页
 */
public class LookVedioActivity extends BaseActivity {
    private EVVoipCall call;
    private Button btnAnswer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_look_vedio);
        setTitle("可视对讲");
        // If no call is pending, the page closes before any views are bound, and onDestroy's
        // endCall then does nothing because call is null.
        call = MyApp.evVoipCall;
        if (call == null) {
            finish();
            return;
        }
        TextView tvName = (TextView) findViewById(R.id.tv_lookvedio_name);
        btnAnswer = (Button) findViewById(R.id.btn_lookvedio_answer);
        Button btnHangup = (Button) findViewById(R.id.btn_lookvedio_hangup);
        EVVoipAccount remoteAccount = call.getRemoteAccount();
        // A call without a remote account shows an empty name rather than failing.
        tvName.setText(remoteAccount != null ? remoteAccount.getUsername() : "");
        btnAnswer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                call.accept();
                // The answer button is hidden after accepting so the call cannot be accepted
                // twice; hang-up stays available.
                btnAnswer.setVisibility(View.GONE);
            }
        });
        btnHangup.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                endCall();
                finish();
            }
        });
    }

    /**
     * Safe to run repeatedly: after the first run call is null, so the hang-up button path
     * followed by onDestroy ends the call only once. The shared slot is cleared only if it still
     * holds this call, so a newer call stored there is left alone.
     */
    private void endCall() {
        if (call != null) {
            call.hangup();
            if (MyApp.evVoipCall == call) {
                MyApp.evVoipCall = null;
            }
            call = null;
        }
    }

    @Override
    protected void onDestroy() {
        // Hangs up when the page is left any other way, such as by back navigation.
        endCall();
        super.onDestroy();
    }
}
