/*
 * Shows a phone door-opening screen that, once location permission is granted, posts the user id
 * to fetch door keys, turns the returned list into parallel keys and accounts arrays, registers a
 * broadcast receiver, and starts and binds PhoneDoorService with those arrays. A second request
 * fetches an id that LLingOpenDoorHandler combines with the keys into a QR string, which zxing
 * renders and bitMatrix2Bitmap crops. The shake button calls the bound service, and any matching
 * broadcast slides the two door images apart. After the first successful key load, every onResume
 * regenerates the QR code, and onDestroy releases the receiver and the binding only if they were
 * set up.
 */
package com.jalmetec.smartfamily.ui.activity.home.phonedoor;

import com.jalmetec.smartfamily.Utils.ServerUrlUtils;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.IBinder;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.izhihuicheng.api.lling.LLingOpenDoorHandler;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.jalmetec.smartfamily.CheckPermissionsActivity;
import com.jalmetec.smartfamily.MyApp;
import com.jalmetec.smartfamily.R;
import com.jalmetec.smartfamily.Utils.TCHttpUtil;
import com.jalmetec.smartfamily.Utils.Utils;
import com.jalmetec.smartfamily.bean.UserInfoBean;
import com.jalmetec.smartfamily.ui.widget.PickerView.AlertDialog;

import cz.msebera.android.httpclient.Header;
import cz.msebera.android.httpclient.entity.StringEntity;

import java.io.Serializable;
import java.lang.reflect.Type;
import java.util.ArrayList;

import org.apache.commons.lang.StringEscapeUtils;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 手机开门界面
 */
public class PhoneDoorActivity extends CheckPermissionsActivity {

    private static final String TAG = "sjc------";

    /**
     * The QR image, the two door panels moved by openDoorAnimation, and the shake button that asks
     * the bound service to open the door.
     */
    ImageView phoneDoor_QR, phoneDoor_left, phoneDoor_right, phoneDoor_shake;

    private UserInfoBean userInfoBean;
    /**
     * Filled only by a successful key response, index-aligned with accounts; requestLingID skips
     * drawing the QR while this is still null.
     */
    private String[] keys;
    private String[] accounts;
    /**
     * Non-null only after a key response with data; onDestroy relies on that to decide whether to
     * unregister.
     */
    private MsgReceiver msgReceiver;
    private ArrayList<OpenKey> arrayList;
    /**
     * 是否是首次进入，非首次进入时在 onResume 中重新生成二维码
     */
    private boolean isFirstOpen = true;

    /**
     * Builds the title bar and reads the user from the application, then asks for permissions; no
     * network request happens here, only in the grant callback.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_phonedoor);
        // 修改状态栏颜色
        Utils.initSystemBar(this, 0xFF00A0EA);

        setTitle(R.string.phonedoor);

        setFuncBtn(true, "访客授权");
        funcBtn.setTextColor(getResources().getColor(R.color.white));

        titleBar.setBackgroundColor(getResources().getColor(R.color.login_statusbar));
        titleText.setTextColor(getResources().getColor(R.color.white));
        backBtn.setBackgroundResource(R.drawable.ic_turnlbai);
        MyApp myApp = (MyApp) getApplication();
        userInfoBean = myApp.getUserInfoBean();
        setTitlebarLineColor(R.color.login_statusbar);
        isrightshow(false);
        initview();

        // 请求相应权限
        try {
            // If this throws, the exception is only printed and neither permission callback may
            // run, leaving the screen without keys.
            checkPermissions(4, PERMISSIONS_LOCATION);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Uses the userInfoBean read in onCreate, so onCreate must have run first, which the activity
     * lifecycle guarantees.
     */
    @Override
    protected void permissionsGrantededNext(int requestCode) {
        super.permissionsGrantededNext(requestCode);
        requestKeysAndAccounts(userInfoBean.getUserId(), userInfoBean.getCommunityId());
    }

    /**
     * Denial closes the screen, because nothing works without the key request that the grant
     * triggers.
     */
    @Override
    protected void permissionsDeniedNext(int requestCode) {
        super.permissionsDeniedNext(requestCode);
        Toast.makeText(this, "请开启相应权限后使用此功能", Toast.LENGTH_SHORT).show();
        finish();
    }

    private void initview() {
        phoneDoor_QR = (ImageView) findViewById(R.id.pd_qr);
        phoneDoor_left = (ImageView) findViewById(R.id.door_left);
        phoneDoor_right = (ImageView) findViewById(R.id.door_right);
        phoneDoor_shake = (ImageView) findViewById(R.id.pd_shake);
        // Taps before onServiceConnected has set phoneDoorService are silently ignored.
        phoneDoor_shake.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (phoneDoorService != null)
                    phoneDoorService.phoneOpenDoor();
            }
        });

    }

    /**
     * 请求开门所需的 keys 和 accounts，成功后注册广播、启动服务并显示二维码
     *
     * @param userId      用户id
     * @param communityId 小区id
     */
    private void requestKeysAndAccounts(final String userId, final String communityId) {
        // Only userId goes in the body; communityId is not sent here but is handed to the service
        // later.
        String url = ServerUrlUtils.GET_USER_OPEN_DOOR_KEYS_URL;
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("userId", userId);
            StringEntity stringEntity = new StringEntity(jsonObject.toString(), "utf-8");
            AsyncHttpClient client = new AsyncHttpClient();
            client.post(this, url, stringEntity, "application/json;charset=utf-8", new AsyncHttpResponseHandler() {
                @Override
                public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                    // If the activity is closing while the request was in flight, onDestroy may
                    // already have run, so a receiver registered or a service bound now would
                    // never be released.
                    if (isFinishing()) {// 界面已关闭，不再注册广播和绑定服务
                        return;
                    }
                    try {
                        JSONObject jsonObject = new JSONObject(new String(responseBody));
                        Log.i(TAG, "onSuccess: " + statusCode);
                        // A missing or null "data" is treated as "not a verified resident" and
                        // shows the dialog; the HTTP status and any status field are not checked.
                        if (!jsonObject.isNull("data")) {
                            Type listType = new TypeToken<ArrayList<OpenKey>>() {
                            }.getType();
                            Gson gson = new Gson();
                            // Gson fills the private regcode and encryptStr fields of each OpenKey
                            // by matching names in each element of the data array.
                            arrayList = gson.fromJson(jsonObject.getJSONArray("data").toString(), listType);
                            keys = new String[arrayList.size()];
                            accounts = new String[arrayList.size()];

                            int length = arrayList.size();
                            for (int i = 0; i < length; i++) {
                                keys[i] = StringEscapeUtils.unescapeJava(arrayList.get(i).getEncryptStr());
                                accounts[i] = arrayList.get(i).getRegcode();
                            }
                            msgReceiver = new MsgReceiver();
                            IntentFilter filter = new IntentFilter();
                            filter.addAction("com.example.communication.RECEIVER");
                            filter.setPriority(Integer.MAX_VALUE);
                            // Registered before the service is started, so the receiver is already
                            // listening once the service runs.
                            registerReceiver(msgReceiver, filter);

                            Intent intent = new Intent(PhoneDoorActivity.this, PhoneDoorService.class);
                            Bundle b = new Bundle();
                            b.putStringArray("keys", keys);
                            b.putStringArray("accounts", accounts);
                            b.putString("communityId", communityId);
                            b.putString("userId", userId);
                            intent.putExtras(b);
                            // The service is both started and bound; unbinding in onDestroy does
                            // not by itself stop a started service.
                            startService(intent);
                            bindService(intent, conn, BIND_AUTO_CREATE);
                            showQR();
                            // Set only after a successful load, so onResume before this point does
                            // not try to draw a QR without keys.
                            isFirstOpen = false;
                        } else {
                            showAlertDialog();
                        }
                    } catch (Exception e) {
                        Toast.makeText(PhoneDoorActivity.this, "数据加载错误!", Toast.LENGTH_SHORT).show();
                        e.printStackTrace();
                    }
                }

                @Override
                public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                    Log.d("PhoneDoor", "error:" + statusCode);
                    Toast.makeText(PhoneDoorActivity.this, "当前网络不稳定...", Toast.LENGTH_SHORT).show();
                }
            });


        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * The button's own listener does nothing; the dialog is purely informational.
     */
    private void showAlertDialog() {
        new AlertDialog(this).builder()
                .setMsg("只有本小区认证的住户才能使用手机开门，请联系小区物业！")
                .setNegativeButton("确定", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                    }
                }).show();
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Each return to the screen after the first load issues a new id request and redraws the
        // QR code.
        if (!isFirstOpen) {
            showQR();
        }

    }


    /**
     * 接收开门广播并播放开门动画
     */
    public class MsgReceiver extends BroadcastReceiver {

        /**
         * Any broadcast with the registered action plays the animation; the intent's extras are
         * not read.
         */
        @Override
        public void onReceive(Context context, Intent intent) {
            Toast.makeText(context, "myReceiver receive", Toast.LENGTH_SHORT);
            Log.i("myReceiver receive", "myReceiver receive");
            openDoorAnimation();
        }
    }

    @Override
    protected void onDestroy() {
        // unregisterReceiver throws IllegalArgumentException for a receiver that was never
        // registered, hence the null check.
        if (msgReceiver != null) {
            unregisterReceiver(msgReceiver);
            msgReceiver = null;
        }
        if (phoneDoorService != null) {
            // conn must be the same object passed to bindService; the check skips unbinding if the
            // connection never reported in.
            unbindService(conn);
            phoneDoorService = null;
        }
        super.onDestroy();
    }

    /**
     * Pixels of white margin kept around the code when cropping.
     */
    private static final int PADDING_SIZE_MIN = 20;

    /**
     * 将生成的BitMatrix转为bitMap对象(含去除二维码文件本身的白边处理)
     *
     * @param matrix
     * @return
     */
    private Bitmap bitMatrix2Bitmap(BitMatrix matrix) {
        int w = matrix.getWidth();
        int h = matrix.getHeight();
        int[] rawData = new int[w * h];
        //去除二维码文件本身白边，起始点坐标
        int firstBlackPointX = 0;
        int firstBlackPointY = 0;
        boolean flag = false;

        // 逐点填充像素数据
        for (int x = 0; x < w; x++) {
            for (int y = 0; y < h; y++) {
                int color = 0xFFFFFFFF; // 0xffffffff  太白    0xFF000000 太黑     0XFF5A5A5A灰色
                if (matrix.get(x, y)) {
                    color = 0xFF000000;
                    if (flag == false) {
                        flag = true;
                        firstBlackPointX = x;
                        firstBlackPointY = y;
                    }
                }

                // Row-major index: pixel (x, y) sits at x + y*w, matching the stride w passed to
                // setPixels.
                rawData[x + (y * w)] = color;
            }
        }

        // RGB_565 is enough because only pure black and white pixels are written.
        Bitmap generatedBitmap = Bitmap.createBitmap(w, h, Bitmap.Config.RGB_565);
        generatedBitmap.setPixels(rawData, 0, w, 0, 0, w, h);
        //去除白边
        if (firstBlackPointX > PADDING_SIZE_MIN) {
            int x = firstBlackPointX - PADDING_SIZE_MIN;
            int y = firstBlackPointY - PADDING_SIZE_MIN;
            // y can go negative when the first dark pixel is near the top even though x passed the
            // threshold; then no crop is made.
            if (x >= 0 && y >= 0) {
                int w0 = w - (x * 2);
                int h0 = h - (y * 2);
                return Bitmap.createBitmap(generatedBitmap, x, y, w0, h0);
            }
        }

        return generatedBitmap;
    }

    /**
     * 根据内容生成二维码
     * 一般，要达到比较好的效果， 图像的高宽最好是相同的
     *
     * @param content
     * @return
     */
    private Bitmap generateQRCode(String content) {
        // Stays null when encoding throws, and setImageBitmap(null) then clears the QR view.
        Bitmap bitmap = null;
        try {
            QRCodeWriter writer = new QRCodeWriter();
//            已经生成的matrix对象中是有二维码的内容的，只是他以0和1串起来的
            BitMatrix matrix = writer.encode(content, BarcodeFormat.QR_CODE, 500, 500);
            bitmap = bitMatrix2Bitmap(matrix);

        } catch (WriterException e) {
            e.printStackTrace();
        }
        return bitmap;
    }

    /**
     * Opens the visitor authorization screen for the current user; this is the title bar's
     * function button set up in onCreate.
     */
    @Override
    protected void onFuncBtnClick() {
        super.onFuncBtnClick();
        Intent i = new Intent(PhoneDoorActivity.this, VisitorAuthorizeActivity.class);
        i.putExtra("userId", userInfoBean.getUserId());
        startActivity(i);
    }

    /**
     * 验证通过后，会现实开启门禁后的动画。
     */
    private void openDoorAnimation() {


        // Screen width in pixels; each panel moves half of it, e.g. 540 pixels on a 1080-wide
        // screen, left panel leftwards and right panel rightwards over two seconds.
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);

        TranslateAnimation rightIn = new TranslateAnimation(

                Animation.ABSOLUTE, 0f,
                Animation.ABSOLUTE, -dm.widthPixels / 2,
                Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, 0f);
        rightIn.setDuration(2000);


        TranslateAnimation inRight = new TranslateAnimation(
                Animation.ABSOLUTE, 0f,
                Animation.ABSOLUTE, dm.widthPixels / 2,
                Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, 0f);
        inRight.setDuration(2000);
        // No fill-after is set, so both panels return to their start positions when the animations
        // end.
        phoneDoor_left.startAnimation(rightIn);
        phoneDoor_right.startAnimation(inRight);

    }

    private void showQR() {
        requestLingID();
    }

    private void requestLingID() {
        // Posts an empty JSON object; the response is handled on success, while failure only shows
        // a toast.
        TCHttpUtil.httpPostJsonString(PhoneDoorActivity.this, ServerUrlUtils.GET_USER_OPEN_DOOR_LINGID_URL, new JSONObject().toString(), new TCHttpUtil.TCHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, byte[] responseData) {
                try {
                    JSONObject jsonObject = new JSONObject(new String(responseData));
                    int status = jsonObject.getInt("status");
                    // The status inside the body decides; any value other than 200 is ignored
                    // without feedback.
                    if (status == 200) {
                        // The "lingLingId" value under data is itself a JSON string, so it is
                        // parsed again to read the inner "lingLingId" field.
                        String LinglingId = jsonObject.getJSONObject("data").getString("lingLingId");
                        JSONObject lingLingIdjosn = new JSONObject(LinglingId);
                        LingID = lingLingIdjosn.getString("lingLingId");
                        try {
                            // With no keys yet, only LingID is stored and the QR stays unchanged.
                            if (keys != null) {
                                ArrayList<String> keystr = new ArrayList<String>();
                                for (int i = 0; i < keys.length; i++) {
                                    keystr.add(keys[i]);
                                }
                                // The keys go in their received order; the numeric and string
                                // arguments are passed to the library unchanged.
                                String QRUrl = LLingOpenDoorHandler.getSingle(PhoneDoorActivity.this)
                                        .createDoorControlQR(LingID, keystr, 4095, 200, 0, "123456AA");
                                phoneDoor_QR.setImageBitmap(generateQRCode(QRUrl));
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    Log.i(TAG, "++++++lingLingId" + e.toString());
                }
            }

            @Override
            public void onFailure(int statusCode, byte[] responseData, Throwable error) {
                Toast.makeText(PhoneDoorActivity.this, "当前网络不稳定...", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Gson target for one element of the key response; it has no setters, so its fields are filled
     * only by deserialization.
     */
    private class OpenKey implements Serializable {
        private String regcode;
        private String encryptStr;

        public String getRegcode() {
            return regcode;
        }

        public String getEncryptStr() {
            return encryptStr;
        }
    }

    /**
     * Empty until a successful id response, then overwritten by each one.
     */
    private String LingID = "";


    /**
     * Set in onServiceConnected; read by the shake click handler and onDestroy.
     */
    private PhoneDoorService phoneDoorService;

    private ServiceConnection conn = new ServiceConnection() {

        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            try {
                // If the binder is not a PhoneDoorService.ServiceBinder, the cast fails, the
                // exception is printed, and phoneDoorService stays null.
                phoneDoorService = ((PhoneDoorService.ServiceBinder) service)
                        .getService();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {

        }
    };


}
