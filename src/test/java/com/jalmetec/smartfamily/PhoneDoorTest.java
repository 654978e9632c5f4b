package com.jalmetec.smartfamily;

import android.Manifest;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.Matrix;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.Transformation;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.jalmetec.smartfamily.ui.activity.home.phonedoor.PhoneDoorActivity;
import com.jalmetec.smartfamily.ui.activity.home.phonedoor.PhoneDoorService;
import com.jalmetec.smartfamily.ui.activity.home.phonedoor.VisitorAuthorizeActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class PhoneDoorTest {
    private static final String DATA = """
            {"lingLingId": "7A3F0B12",
             "users": [
              {"userId": "1001", "phone": "13800000001", "userName": "13800000001", "sid": "s1", "communityId": "12",
               "openKeys": [{"regcode": "LL0001", "key": "k3y-1001"}, {"regcode": "LL0002", "key": "door\\u0003B"}]},
              {"userId": "1002", "phone": "13800000002", "userName": "13800000002", "sid": "s2", "communityId": "12"}],
             "communities": [{"communityId": "12", "communityName": "锦绣花园", "communityType": "0", "communityPhone": "028"}]}
            """;
    private static final String[] LOCATION = {Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION};

    private Application app;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        TestSupport.startServer(DATA);
    }

    /** The intent MainActivity's open-door button builds. */
    private Intent openDoorIntent(String userId) {
        TestSupport.signIn(userId);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.tv_main_opendoor).performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(PhoneDoorActivity.class.getName(), intent.getComponent().getClassName());
        return intent;
    }

    @Test
    public void titleAndVisitorButton() {
        PhoneDoorActivity a = Robolectric.buildActivity(PhoneDoorActivity.class, openDoorIntent("1001")).setup().get();
        assertEquals("手机开门", ((TextView) a.findViewById(R.id.base_title_text)).getText().toString());
        TextView func = a.findViewById(R.id.base_func_btn);
        assertEquals("访客授权", func.getText().toString());
        func.performClick();
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(VisitorAuthorizeActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("1001", next.getStringExtra("userId"));
    }

    @Test
    public void deniedLocationClosesScreen() {
        PhoneDoorActivity a = Robolectric.buildActivity(PhoneDoorActivity.class, openDoorIntent("1001")).setup().get();
        ShadowActivity.PermissionsRequest req = shadowOf(a).getLastRequestedPermission();
        assertEquals(4, req.requestCode);
        assertTrue(Arrays.asList(req.requestedPermissions).containsAll(Arrays.asList(LOCATION)));
        a.onRequestPermissionsResult(4, LOCATION, new int[]{PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED});
        assertEquals("请开启相应权限后使用此功能", ShadowToast.getTextOfLatestToast());
        assertTrue(a.isFinishing());
    }

    @Test
    public void grantedResidentOpensDoor() throws Exception {
        Intent intent = openDoorIntent("1001");
        shadowOf(app).grantPermissions(LOCATION);
        ServiceController<PhoneDoorService> service = Robolectric.buildService(PhoneDoorService.class).create();
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, PhoneDoorService.class),
                service.get().onBind(null));
        ActivityController<PhoneDoorActivity> c = Robolectric.buildActivity(PhoneDoorActivity.class, intent).setup();
        PhoneDoorActivity a = c.get();
        ImageView qr = a.findViewById(R.id.pd_qr);
        assertTrue(TestSupport.waitUntil(() -> qr.getDrawable() != null, 20000));
        assertEquals("LLING:7A3F0B12;k3y-1001,door\u0003B;4095;200;0;123456AA", decode(qr));
        assertTrue(ShadowLog.getLogs().stream().noneMatch(l -> l.msg.contains("k3y-1001"))); // the keys stay out of the log

        Intent started = doorService();
        assertArrayEquals(new String[]{"k3y-1001", "door\u0003B"}, started.getStringArrayExtra("keys"));
        assertArrayEquals(new String[]{"LL0001", "LL0002"}, started.getStringArrayExtra("accounts"));
        assertEquals(1, shadowOf(app).getBoundServiceConnections().size());
        service.withIntent(started).startCommand(0, 1);

        a.findViewById(R.id.pd_shake).performClick();
        TestSupport.waitUntil(() -> false, 50);
        assertTrue(shadowOf(app).getBroadcastIntents().stream().anyMatch(i -> "com.example.communication.RECEIVER".equals(i.getAction())));
        assertTrue(slide(a.findViewById(R.id.door_left)) < 0);
        assertTrue(slide(a.findViewById(R.id.door_right)) > 0);

        qr.setImageDrawable(null);
        c.pause().resume();
        assertTrue(TestSupport.waitUntil(() -> qr.getDrawable() != null, 20000));
    }

    @Test
    public void grantedNonResidentIsTold() throws Exception {
        shadowOf(app).grantPermissions(LOCATION);
        PhoneDoorActivity a = Robolectric.buildActivity(PhoneDoorActivity.class, openDoorIntent("1002")).setup().get();
        assertTrue(TestSupport.waitUntil(() -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().findViewById(R.id.tv_alertdialog_msg) != null, 20000));
        TextView msg = ShadowDialog.getLatestDialog().findViewById(R.id.tv_alertdialog_msg);
        assertEquals("只有本小区认证的住户才能使用手机开门，请联系小区物业！", msg.getText().toString());
        assertNull(doorService());
    }

    private Intent doorService() {
        for (Intent i; (i = shadowOf(app).getNextStartedService()) != null; ) {
            if (PhoneDoorService.class.getName().equals(i.getComponent().getClassName())) {
                return i;
            }
        }
        return null;
    }

    /** x shift at the end of the view's last animation. */
    private static float slide(View v) {
        Animation anim = shadowOf(v).getAnimations().get(shadowOf(v).getAnimations().size() - 1);
        Transformation t = new Transformation();
        anim.getTransformation(anim.getStartTime() + anim.getDuration(), t);
        float[] m = new float[9];
        t.getMatrix().getValues(m);
        return m[Matrix.MTRANS_X];
    }

    private static String decode(ImageView qr) throws Exception {
        Bitmap b = ((BitmapDrawable) qr.getDrawable()).getBitmap();
        int[] px = new int[b.getWidth() * b.getHeight()];
        b.getPixels(px, 0, b.getWidth(), 0, 0, b.getWidth(), b.getHeight());
        RGBLuminanceSource src = new RGBLuminanceSource(b.getWidth(), b.getHeight(), px);
        return new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(src))).getText();
    }
}
