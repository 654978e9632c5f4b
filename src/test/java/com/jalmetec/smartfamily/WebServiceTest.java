package com.jalmetec.smartfamily;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.telephony.TelephonyManager;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.jalmetec.smartfamily.Utils.SharePreferenceUtils;
import com.jalmetec.smartfamily.ui.activity.home.livingpayment.LivingPaymentActivity;
import com.jalmetec.smartfamily.ui.activity.home.medicalcare.MedicalCareWebActivity;
import com.jalmetec.smartfamily.ui.activity.home.payfee.PayFeesActivity;
import com.jalmetec.smartfamily.ui.activity.home.shandongweb.CommunityServiceActivity;
import com.jalmetec.smartfamily.ui.activity.home.shandongweb.ObtainEmploymentActivity;
import com.jalmetec.smartfamily.ui.activity.home.shandongweb.ShanDongActivity;
import com.jalmetec.smartfamily.ui.activity.home.shandongweb.ShanDongWebViewActivity;
import com.jalmetec.smartfamily.ui.activity.home.videomonitor.VideoContants;
import com.tencent.smtt.sdk.WebView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import static com.jalmetec.smartfamily.TestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class WebServiceTest {
    /**
     * There is one user, 1001 of community 12, and an empty report log, so the medical-care test
     * can expect these ids in each report and count entries from zero.
     */
    private static final String DATA = """
            {"users":[{"userId":"1001","phone":"13800000001","communityId":"12"}],
             "communities":[{"communityId":"12","communityName":"锦绣花园","communityType":"0"}],
             "logs":{"report":[]}}""";
    private static final String HOST_PREFIX = "http://203.0.113.", DAYI = HOST_PREFIX + "145/app/dayi/index.html#/";
    /**
     * Each row pairs a page name with the URL the web page screen must load for it. The order
     * matters: rows 0 to 3 belong to the four party-service buttons, rows 8 to 11 to the first
     * community-service cells, and rows 12 and 13 to the employment buttons.
     */
    private static final String[][] URLS = {
            {"智慧政务", HOST_PREFIX + "146:9006/GovAffairs/App/#/Home"}, {"智慧党建", HOST_PREFIX + "156:8019/party/"},
            {"办事预约", HOST_PREFIX + "146:9006/#/Order"}, {"三务公开", HOST_PREFIX + "146:9000/swgkapp/#/index"},
            {"天府教育", DAYI + "CulturalEducation"}, {"数字博物馆", HOST_PREFIX + "156:8019/museumMobile/page/index.html"},
            {"非遗传承", HOST_PREFIX + "156:8019/heritageMobile/page/index.html"}, {"数字文化馆", HOST_PREFIX + "156:8019/cultural"},
            {"二手市场", "http://www.dayi.ccoo.cn/post/ershou/"}, {"家政服务", "https://cd.daojia.com/"},
            {"团购活动", ""}, {"房屋租赁", "https://m.anjuke.com/cd/sale/dayixian/?from=filterarea"},
            {"在线学习", DAYI + "Job"}, {"就业创业", DAYI + "Job"}};

    @Before
    public void setUp() throws Exception {
        TestSupport.startServer(DATA);
        TestSupport.signIn("1001");
    }

    private static Intent named(Class<?> cls, String name) {
        // Builds the Intent a screen gets from its parent, with the page name in the "name" extra.
        return new Intent(RuntimeEnvironment.getApplication(), cls).putExtra("name", name);
    }

    // the class and "name" of the Activity a started last
    private static String next(Activity a) {
        // getNextStartedActivity removes the intent it returns, so each call sees only the start
        // caused by the latest click.
        Intent i = shadowOf(a).getNextStartedActivity();
        String name = i.getStringExtra("name");
        // Everything up to the last dot is cut away. So ShanDongWebViewActivity started with name
        // 智慧党建 becomes "ShanDongWebViewActivity:智慧党建", and a start without a name leaves only the
        // class.
        return i.getComponent().getShortClassName().replaceAll(".*\\.", "") + (name == null ? "" : ":" + name);
    }

    private static void grids(View v, List<GridView> out) {
        // Collects the home module grids in view-tree order and does not search inside a grid it
        // has matched.
        if (v instanceof GridView && v.getId() == R.id.gv_home_model) {
            out.add((GridView) v);
        } else if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                grids(((ViewGroup) v).getChildAt(i), out);
            }
        }
    }

    @Test
    public void homeRowsOpenTheScreens() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Waits up to 20 seconds until MainActivity has recorded its update check in the
        // preferences, before the grids are searched.
        assertTrue(waitUntil(() -> SharePreferenceUtils.getIsAlreadyCheckUpdate(), 20000));
        List<GridView> g = new ArrayList<>();
        grids(main.getWindow().getDecorView(), g);
        String[] want = {"1:ShanDongActivity:党政服务", "2:ShanDongWebViewActivity:天府教育", "6:LivingPaymentActivity",
                "8:CommunityServiceActivity:社区服务", "12:ObtainEmploymentActivity:就业招聘"};
        for (String w : want) {
            int cell = Integer.parseInt(w.split(":")[0]);
            // cell / 8 picks the grid and cell % 8 the position, so cell 12 is position 4 of the
            // second grid and cell 6 is position 6 of the first.
            g.get(cell / 8).performItemClick(null, cell % 8, cell % 8);
            assertEquals(w, cell + ":" + next(main));
        }
    }

    @Test
    public void shanDongButtonsOpenTheirPages() {
        Activity a = Robolectric.buildActivity(ShanDongActivity.class, named(ShanDongActivity.class, "党政服务")).setup().get();
        assertEquals("党政服务", ((TextView) a.findViewById(R.id.base_title_text)).getText().toString());
        int[] ids = {R.id.zhzw, R.id.zhdj, R.id.bsyy, R.id.swgg};
        // Button i must open the page named in URLS[i], so ids and the first four rows of URLS
        // share one order.
        for (int i = 0; i < 4; i++) {
            a.findViewById(ids[i]).performClick();
            // Idling lets ButterKnife's debounce turn clicks back on; without it the next button's
            // click would be dropped.
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals("ShanDongWebViewActivity:" + URLS[i][0], next(a));
        }
    }

    @Test
    public void webViewLoadsEachNameFollowsProgressAndGoesBack() {
        for (String[] u : URLS) {
            Activity a = Robolectric.buildActivity(ShanDongWebViewActivity.class,
                    named(ShanDongWebViewActivity.class, u[0])).setup().get();
            WebView web = a.findViewById(R.id.myWebView);
            // The page name serves as the failure message. URLs are compared trimmed, so the 团购活动
            // row expects an empty one.
            assertEquals(u[0], u[1], web.getUrl().trim());
        }
        Activity a = Robolectric.buildActivity(ShanDongWebViewActivity.class,
                named(ShanDongWebViewActivity.class, "智慧党建")).setup().get();
        WebView web = a.findViewById(R.id.myWebView);
        ProgressBar bar = a.findViewById(R.id.mProgressBar);
        // The SDK WebView wraps a platform WebView, and the registered clients are found on the
        // shadow of that inner view.
        android.webkit.WebView sys = (android.webkit.WebView) web.getView();
        // Progress 40 shows the bar at 40, 100 hides it, and a later 70 shows it again, so the bar
        // follows each new load.
        shadowOf(sys).getWebChromeClient().onProgressChanged(sys, 40);
        assertEquals(View.VISIBLE, bar.getVisibility());
        assertEquals(40, bar.getProgress());
        shadowOf(sys).getWebChromeClient().onProgressChanged(sys, 100);
        assertEquals(View.INVISIBLE, bar.getVisibility());
        shadowOf(sys).getWebChromeClient().onProgressChanged(sys, 70);
        assertEquals(View.VISIBLE, bar.getVisibility());
        // The client answers true for a link and loads it in the same view, so the view's URL
        // becomes the link.
        assertTrue(shadowOf(sys).getWebViewClient().shouldOverrideUrlLoading(sys, URLS[0][1]));
        assertEquals(URLS[0][1], web.getUrl());
        shadowOf(sys).pushEntryToHistory(URLS[1][1]); // the page, then the link opened in it
        shadowOf(sys).pushEntryToHistory(URLS[0][1]);
        // The first back steps the page history back to URLS[1][1] and keeps the screen open. The
        // second has no earlier entry, so it finishes the activity.
        back(a);
        assertEquals(URLS[1][1], web.getUrl());
        assertFalse(a.isFinishing());
        back(a);
        assertTrue(a.isFinishing());
    }

    private static void back(Activity a) {
        // Down followed by up makes a whole press, which reaches the activity whether it handles
        // back on key down or on key up.
        a.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        a.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
    }

    @Test
    public void serviceAndEmploymentCellsOpenTheirPages() {
        Activity a = Robolectric.buildActivity(CommunityServiceActivity.class,
                named(CommunityServiceActivity.class, "社区服务")).setup().get();
        RecyclerView rv = a.findViewById(R.id.mRecyclerview);
        for (int i = 0; i < 4; i++) {
            // The first four rows must open the pages named in URLS[8] to URLS[11].
            rv.getChildAt(i).performClick();
            assertEquals("ShanDongWebViewActivity:" + URLS[8 + i][0], next(a));
        }
        Activity e = Robolectric.buildActivity(ObtainEmploymentActivity.class,
                named(ObtainEmploymentActivity.class, "就业招聘")).setup().get();
        e.findViewById(R.id.im_zxxx).performClick();
        assertEquals("ShanDongWebViewActivity:在线学习", next(e));
        // As with the party-service buttons, idling lets the debounce turn clicks back on so the
        // second click counts.
        shadowOf(Looper.getMainLooper()).idle();
        e.findViewById(R.id.im_jyzp).performClick();
        assertEquals("ShanDongWebViewActivity:就业创业", next(e));
    }

    @Test
    public void livingPaymentOpensPayFeesElseToasts() {
        Activity a = Robolectric.buildActivity(LivingPaymentActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), LivingPaymentActivity.class)).setup().get();
        RecyclerView rv = a.findViewById(R.id.mRecyclerview);
        assertEquals(3, rv.getAdapter().getItemCount());
        rv.getChildAt(0).performClick();
        assertEquals(PayFeesActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        for (int i = 1; i < 3; i++) {
            // Clearing toasts first makes the latest toast come from this click, and the null next
            // start shows that nothing was started.
            ShadowToast.reset();
            rv.getChildAt(i).performClick();
            assertEquals("敬请期待", ShadowToast.getTextOfLatestToast());
            assertEquals(null, shadowOf(a).getNextStartedActivity());
        }
    }

    @Test
    public void medicalCareShowsHospitalAndReportsUse() throws Exception {
        String[][] pages = {{"苏北人民医院", "http://sbwx.yzsbh.com/wechat/pages/user/login.html"},
                {"扬大附属(西区)", "https://www.guahao.com/hospital/141135273808672000"}};
        JsonArray report = TestSupport.server.data().getAsJsonObject("logs").getAsJsonArray("report");
        for (int pos = 0; pos < 2; pos++) {
            // The "pos" extra selects the title and the page that the platform WebView loads; the
            // page is compared trimmed.
            Intent i = new Intent(RuntimeEnvironment.getApplication(), MedicalCareWebActivity.class).putExtra("pos", pos);
            Activity a = Robolectric.buildActivity(MedicalCareWebActivity.class, i).setup().get();
            assertEquals(pages[pos][0], ((TextView) a.findViewById(R.id.base_title_text)).getText().toString());
            android.webkit.WebView web = a.findViewById(R.id.myWebView);
            assertEquals(pages[pos][1], shadowOf(web).getLastLoadedUrl().trim());
            assertFalse(web.getSettings().getAllowFileAccess());
            int n = pos + 1;
            assertTrue(waitUntil(() -> report.size() == n, 20000));
            JsonObject r = report.get(pos).getAsJsonObject();
            // The four fields are joined by spaces in this order, and 1001 and 12 are the
            // signed-in user and its community.
            assertEquals("3 0 1001 12", r.get("eventType").getAsString() + " " + r.get("relationId").getAsString()
                    + " " + r.get("userId").getAsString() + " " + r.get("communityId").getAsString());
        }
    }

    @Test
    public void meiIdIsDeviceIdOrEmpty() {
        Context c = RuntimeEnvironment.getApplication();
        // With the permission granted, getMeiID returns a set device id as it is and turns a null
        // one into the empty string.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        TelephonyManager tm = (TelephonyManager) c.getSystemService(Context.TELEPHONY_SERVICE);
        shadowOf(tm).setDeviceId("861234567890123");
        assertEquals("861234567890123", VideoContants.getMeiID(c));
        shadowOf(tm).setDeviceId(null);
        assertEquals("", VideoContants.getMeiID(c));
    }
}
