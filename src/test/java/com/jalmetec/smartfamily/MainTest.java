/*
 * Robolectric tests that start the app's main activity against a stub backend seeded with one
 * signed-in user, two communities, three notices and one read mark. They check the app start, the
 * tab host, switching community, the phone dialog, the new-user guide, the notice bell, push alias
 * and tags, the update check, the started services, back-to-exit and a broadcast receiver. Each
 * test runs after setUp, which starts the server from DATA, signs user 1001 in and clears the
 * static call and push fields. Tests drive views through helpers that click and then idle the main
 * looper, and read results through shadows, fragment tags and reflection; backend-driven results
 * are polled with TestSupport.waitUntil under a 20-second limit.
 */
package com.jalmetec.smartfamily;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.KeyEvent;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.evideo.voip.sdk.EVVoipManager;
import com.google.gson.JsonObject;
import com.jalmetec.smartfamily.Utils.SharePreferenceUtils;
import com.jalmetec.smartfamily.bean.UserInfoBean;
import com.jalmetec.smartfamily.ui.activity.home.newsactivity.NoticeActivity;
import com.jalmetec.smartfamily.ui.activity.home.phonedoor.PhoneDoorActivity;
import com.jalmetec.smartfamily.ui.activity.home.shandongweb.ShanDongWebViewActivity;
import com.jalmetec.smartfamily.ui.activity.home.weiju.LookVedioActivity;
import com.jalmetec.smartfamily.ui.activity.me.mysetting.AmendAddressActivity;
import com.jalmetec.smartfamily.ui.activity.onepixel.ForegroundLiveService;
import com.jalmetec.smartfamily.ui.activity.onepixel.LiveService;
import com.jalmetec.smartfamily.ui.widget.MyDiskLruCacheFactory;
import com.jalmetec.smartfamily.ui.widget.PhoneDialog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;
import org.xutils.x;

import java.lang.reflect.Field;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.Duration;
import java.util.Set;

import cn.jpush.android.api.JPushInterface;
import stubserver.BackendServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The app's start (MyApp, MainActivity) and the main screen's jobs. */
@RunWith(RobolectricTestRunner.class)
public class MainTest {
    /**
     * User 1001 belongs to communities 12 and 15 and is currently in 12. Notices 1 and 2 belong to
     * 12 and notice 3 to 15, and only notice 1 is marked read for 1001, so community 12 starts
     * with exactly one unread notice. Community 12 has type 0 and 15 has type 1, which the tests
     * tie to the two home layouts.
     */
    private static final String DATA = """
            {"users": [{"userId": "1001", "phone": "13800000001", "userName": "13800000001", "sid": "s1",
              "communityId": "12", "communities": ["12", "15"]}],
             "communities": [{"communityId": "12", "communityName": "锦绣花园", "communityType": "0", "communityPhone": "028-85550012"},
              {"communityId": "15", "communityName": "翠湖苑", "communityType": "1", "communityPhone": "028-85550015"}],
             "notices": [{"id": 1, "communityId": "12"}, {"id": 2, "communityId": "12"}, {"id": 3, "communityId": "15"}],
             "readMarks": {"1001": [1]}}
            """;
    /**
     * Activities and services the app starts queue up on this application's shadow, where
     * getNextStartedActivity and getNextStartedService take them in order.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Each start() call overwrites this, so recreate, pause and resume act on the activity started
     * last.
     */
    private ActivityController<MainActivity> controller;

    @Before
    public void setUp() throws Exception {
        TestSupport.startServer(DATA);
        TestSupport.signIn("1001");
        // These statics outlive any one activity. The call test needs evVoipCall to be null before
        // its first call, and the push test reads alias and tags as set by start().
        MyApp.evVoipCall = null;
        JPushInterface.alias = null;
        JPushInterface.tags = null;
    }

    private MainActivity start() {
        // setup() runs create, start, post-create, resume and visible, so views and the first
        // fragment exist on return, while backend requests may still be pending.
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        return controller.get();
    }

    private static void idle() {
        // Runs every task queued on the paused main looper, so posted work such as fragment
        // transactions and handler messages finishes before the assertions.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void click(Activity a, int id) {
        a.findViewById(id).performClick();
        idle();
    }

    private static String text(View v) {
        return ((TextView) v).getText().toString();
    }

    private static int shown(Activity a, int id) {
        // Gives VISIBLE, INVISIBLE or GONE, which tests compare against to tell the home layouts
        // apart.
        return a.findViewById(id).getVisibility();
    }

    private static int image(Activity a, int id) {
        // Compares images by the resource id their drawable was created from, so tests match
        // R.mipmap and R.drawable ids rather than pixels.
        return shadowOf(((ImageView) a.findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    private static String started(Intent i) {
        // Null when nothing was started, so assertNull can prove that no activity followed an
        // action.
        return i == null ? null : i.getComponent().getClassName();
    }

    private static boolean tab(MainActivity m, String tag) {
        // A fragment never added gives null and counts as not shown, the same as an added but
        // hidden one.
        Fragment f = m.getSupportFragmentManager().findFragmentByTag(tag);
        return f != null && f.isVisible();
    }

    private static Object field(Object o, String name) throws Exception {
        // Walks from the object's class up through each superclass and returns the first declared
        // field of that name; when even the root class lacks it, the last NoSuchFieldException is
        // rethrown.
        for (Class<?> c = o.getClass(); ; c = c.getSuperclass()) {
            try {
                Field f = c.getDeclaredField(name);
                f.setAccessible(true);
                return f.get(o);
            } catch (NoSuchFieldException e) {
                if (c.getSuperclass() == null) {
                    throw e;
                }
            }
        }
    }

    /**
     * With life true, fragment 5 shows instead of 0, the steward tab takes its first label, the
     * neighbourhood tab is GONE instead of INVISIBLE, and the open-door button is GONE; with life
     * false, each of these is the other way round.
     */
    private static void assertHomeOf(MainActivity m, boolean life) {
        assertEquals(life, tab(m, "5"));
        assertEquals(!life, tab(m, "0"));
        assertEquals(life ? "生活" : "管家", text(m.findViewById(R.id.rb_steward)));
        assertEquals(life ? View.GONE : View.INVISIBLE, shown(m, R.id.rb_neighbor_hood));
        assertEquals(life ? View.GONE : View.VISIBLE, shown(m, R.id.tv_main_opendoor));
    }

    @Test
    public void appStartInitsXUtilsGlideCache() throws Exception {
        assertTrue(x.app() instanceof MyApp);
        // Reaches Glide's disk cache factory by reflection through the engine and its disk cache
        // provider.
        Object factory = field(field(field(Glide.get(app), "engine"), "diskCacheProvider"), "factory");
        assertTrue(factory instanceof MyDiskLruCacheFactory);
        // 200 * 1024 * 1024 gives a 209715200-byte disk cache.
        assertEquals(200 * 1024 * 1024, field(factory, "diskCacheSize"));
    }

    @Test
    public void incomingCallOpensScreenUntilItEnds() {
        start();
        EVVoipManager.simulateIncomingCall("门口机01");
        idle();
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(LookVedioActivity.class.getName(), started(intent));
        LookVedioActivity look = Robolectric.buildActivity(LookVedioActivity.class, intent).setup().get();
        assertEquals("门口机01", text(look.findViewById(R.id.tv_lookvedio_name)));
        click(look, R.id.btn_lookvedio_answer);
        // Answering hides the answer button.
        assertEquals(View.GONE, shown(look, R.id.btn_lookvedio_answer));
        EVVoipManager.simulateIncomingCall("门口机02");
        idle();
        // While a call is answered, a second call only shows a toast and starts nothing.
        assertEquals("新来电", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(app).getNextStartedActivity());
        click(look, R.id.btn_lookvedio_hangup);
        assertTrue(look.isFinishing());
        assertNull(MyApp.evVoipCall);
        EVVoipManager.simulateIncomingCall("门口机03");
        idle();
        assertEquals(LookVedioActivity.class.getName(), started(shadowOf(app).getNextStartedActivity()));
    }

    @Test
    public void tabsSwitchFragmentsTitleBarOnHomeOnly() {
        MainActivity m = start();
        assertHomeOf(m, false);
        assertEquals(View.VISIBLE, shown(m, R.id.titlebar));
        int[] tabs = {R.id.rb_live, R.id.rb_steward, R.id.rb_me};
        String[] tags = {"1", "3", "4"};
        for (int k = 0; k < tabs.length; k++) {
            click(m, tabs[k]);
            assertTrue(tab(m, tags[k]));
            assertFalse(tab(m, "0"));
            assertEquals(View.GONE, shown(m, R.id.titlebar));
        }
        click(m, R.id.rb_home);
        assertHomeOf(m, false);
        // Going home hides the me fragment instead of leaving it visible.
        assertFalse(tab(m, "4"));
        assertEquals(View.VISIBLE, shown(m, R.id.titlebar));
        // recreated (rotation): the open tab comes back, and tabs never opened still open
        click(m, R.id.rb_live);
        m = controller.recreate().get();
        assertTrue(tab(m, "1"));
        assertFalse(tab(m, "0"));
        // Steward was never opened before recreation, yet it opens and hides the restored live
        // fragment.
        click(m, R.id.rb_steward);
        assertTrue(tab(m, "3"));
        assertFalse(tab(m, "1"));
        // a community of type "1": home is index 5 without the bell
        MyApp.getMycontext().getUserInfoBean().setCommunityType("1");
        click(m, R.id.rb_home);
        assertHomeOf(m, true);
        // The type-1 layout also hides the bell icon.
        assertEquals(View.GONE, shown(m, R.id.iv_right_icom_home));
    }

    @Test
    public void chooseCommunitySwitchesTitleAndHome() throws Exception {
        MainActivity m = start();
        assertEquals("锦绣花园", text(m.findViewById(R.id.titleText_home)));
        click(m, R.id.titleText_home);
        // The title opens AmendAddressActivity for a result, with ishome set to true.
        ShadowActivity.IntentForResult request = shadowOf(m).getNextStartedActivityForResult();
        assertEquals(AmendAddressActivity.class.getName(), started(request.intent));
        assertTrue(request.intent.getBooleanExtra("ishome", false));
        AmendAddressActivity amend = Robolectric.buildActivity(AmendAddressActivity.class, request.intent).setup().get();
        ListView list = amend.findViewById(R.id.lv_amendaddress);
        // The list fills from the backend asynchronously, so the test polls until both names
        // appear in DATA's order.
        assertTrue(TestSupport.waitUntil(() -> list.getAdapter().getCount() == 2, 20000));
        assertEquals("锦绣花园", list.getAdapter().getItem(0));
        assertEquals("翠湖苑", list.getAdapter().getItem(1));
        // Picking the second row already updates the user's community id and phone and the saved
        // preference before MainActivity gets the result.
        list.performItemClick(null, 1, 1);
        assertEquals(MainActivity.CHOOSECOMMUNITY_RESULTCODE, shadowOf(amend).getResultCode());
        assertTrue(amend.isFinishing());
        UserInfoBean user = MyApp.getMycontext().getUserInfoBean();
        assertEquals("15", user.getCommunityId());
        assertEquals("028-85550015", user.getCommunityPhone());
        assertEquals("15", SharePreferenceUtils.getCommunityId());
        // The result is handed to MainActivity explicitly with receiveResult, after which it only
        // has to refresh the title and home layout.
        shadowOf(m).receiveResult(request.intent, shadowOf(amend).getResultCode(), shadowOf(amend).getResultIntent());
        idle();
        assertEquals("翠湖苑", text(m.findViewById(R.id.titleText_home)));
        // Community 15 has type 1, so home switches to the layout with fragment 5.
        assertHomeOf(m, true);
    }

    @Test
    public void phoneDialogDialsCommunityPhone() {
        MainActivity m = start();
        click(m, R.id.backBtn_phone);
        Dialog d = ShadowDialog.getLatestDialog();
        assertTrue(d instanceof PhoneDialog && d.isShowing());
        // The dialog shows the current community's phone, and yes starts ACTION_DIAL with a tel:
        // URI, which opens the dialer without placing the call.
        assertEquals("028-85550012", text(d.findViewById(R.id.tv_phonedialog_phone)));
        d.findViewById(R.id.tv_phonedialog_yes).performClick();
        Intent dial = shadowOf(m).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:028-85550012", dial.getDataString());
        d.findViewById(R.id.tv_phonedialog_no).performClick();
        assertFalse(d.isShowing());
        // no phone: yes dials nothing
        MyApp.getMycontext().getUserInfoBean().setCommunityPhone("");
        // The pause and resume cycle falls between clearing the phone and the next click, so the
        // dialog built next reflects the empty phone.
        controller.pause().resume();
        click(m, R.id.backBtn_phone);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_phonedialog_yes).performClick();
        assertNull(shadowOf(m).getNextStartedActivity());
    }

    @Test
    public void guideShowsForNewlyRegisteredUser() {
        // The guide shows only when the saved registered id matches the signed-in user.
        SharePreferenceUtils.setRegUserId("1001");
        MainActivity m = start();
        assertEquals(View.VISIBLE, shown(m, R.id.rl_main_guide));
        assertEquals(R.mipmap.im_yindao1, image(m, R.id.iv_main_guideicon));
        // The me button checks the me tab, shows the second guide image and hides itself.
        click(m, R.id.ibtn_main_guideme);
        assertTrue(((RadioButton) m.findViewById(R.id.rb_me)).isChecked());
        assertTrue(tab(m, "4"));
        assertEquals(R.mipmap.im_yindao2, image(m, R.id.iv_main_guideicon));
        assertEquals(View.GONE, shown(m, R.id.ibtn_main_guideme));
        click(m, R.id.ibtn_main_iknow);
        assertEquals(View.GONE, shown(m, R.id.rl_main_guide));
        // I-know after the me step hides the guide and clears the saved id to the empty string.
        assertEquals("", SharePreferenceUtils.getRegUserId());
        // I-know on home keeps the registered id; another user's id shows no guide
        SharePreferenceUtils.setRegUserId("1001");
        m = start();
        // I-know on the first step, still on home, hides the guide but leaves the saved id in
        // place.
        click(m, R.id.ibtn_main_iknow);
        assertEquals(View.GONE, shown(m, R.id.rl_main_guide));
        assertEquals("1001", SharePreferenceUtils.getRegUserId());
        // 1002 differs from the signed-in 1001, so no guide.
        SharePreferenceUtils.setRegUserId("1002");
        assertEquals(View.GONE, shown(start(), R.id.rl_main_guide));
    }

    @Test
    public void unreadNoticesBellAndLoginLog() throws Exception {
        MainActivity m = start();
        // Notice 2 is unread in community 12, so the bell switches to the highlighted drawable
        // once the count arrives.
        assertTrue(TestSupport.waitUntil(() -> image(m, R.id.iv_right_icom_home) == R.drawable.ic_xiaoxi_hd, 20000));
        click(m, R.id.iv_right_icom_home);
        assertEquals(NoticeActivity.class.getName(), started(shadowOf(m).getNextStartedActivity()));
        // Starting also posts a login log to the server carrying the user and community ids.
        JsonObject log = TestSupport.server.data().getAsJsonObject("logs").getAsJsonArray("login").get(0).getAsJsonObject();
        assertEquals("1001", log.get("userId").getAsString());
        assertEquals("12", log.get("communityId").getAsString());
        // all read: the plain bell
        TestSupport.server.data().getAsJsonObject("readMarks").getAsJsonArray("1001").add(2);
        // With notice 2 marked read, only notice 3 in community 15 is unread, and it does not
        // count; setNoticeNum asks again asynchronously, hence the poll.
        m.setNoticeNum();
        assertTrue(TestSupport.waitUntil(() -> image(m, R.id.iv_right_icom_home) == R.drawable.ic_xiaoxi, 20000));
    }

    @Test
    public void pushAliasAndTagsOncePerUserAndCommunity() {
        start();
        idle();
        assertEquals("1001", JPushInterface.alias);
        assertEquals(Set.of("12"), JPushInterface.tags);
        // The mark joins user id and community id, so 1001 and 12 give 100112.
        assertEquals("100112", SharePreferenceUtils.getPush_mark());
        JPushInterface.alias = null;
        start();
        // The same user and community pair matches the mark, so a restart sets no alias.
        assertNull(JPushInterface.alias);
        UserInfoBean user = MyApp.getMycontext().getUserInfoBean();
        user.setCommunityId("12,15");
        start();
        // The community id 12,15 changes the mark, so tags are set again, split on the comma into
        // two.
        assertEquals(Set.of("12", "15"), JPushInterface.tags);
        // an invalid tag clears all tags
        user.setCommunityId("12,1-5");
        start();
        assertEquals("1001", JPushInterface.alias);
        assertNull(JPushInterface.tags);
    }

    @Test
    public void updateCheckUnlocksHomeGrid() throws Exception {
        // Version code 1001, version code 1000, then no version file; only 1001 logs onShowVerName
        // with the name 1.0.1.
        String[] versions = {"1001", "1000", null};
        String[] logs = {"onShowVerName: 1.0.1", "onNoVerName: ", "onNoVerName: "};
        for (int k = 0; k < versions.length; k++) {
            Path dir = Files.createTempDirectory("data");
            if (versions[k] != null) {
                Path file = Files.createDirectories(dir.resolve("version/appvendor")).resolve("app_version.xml");
                Files.writeString(file, "<update><versionCode>" + versions[k] + "</versionCode><versionName>1.0.1</versionName></update>");
            }
            TestSupport.server.stop();
            // The server restarts with the temporary directory, which holds
            // version/appvendor/app_version.xml only when a version was written.
            TestSupport.server = BackendServer.start(DATA, dir);
            // Clears logs so the counts cover only this start.
            ShadowLog.reset();
            MainActivity m = start();
            // The check sets this preference when it finishes, whatever its outcome.
            assertTrue(TestSupport.waitUntil(SharePreferenceUtils::getIsAlreadyCheckUpdate, 20000));
            String log = logs[k];
            // Exactly one message starting with "on" is logged per check.
            assertEquals(1, ShadowLog.getLogsForTag("sjc---------").stream().filter(l -> l.msg.startsWith("on")).count());
            assertTrue(ShadowLog.getLogsForTag("sjc---------").stream().anyMatch(l -> l.msg.equals(log)));
            GridView grid = m.findViewById(R.id.gv_home_model);
            // In all three cases, once the check is done, the first grid item opens
            // ShanDongWebViewActivity.
            grid.performItemClick(null, 0, 0);
            assertEquals(ShanDongWebViewActivity.class.getName(), started(shadowOf(m).getNextStartedActivity()));
        }
    }

    @Test
    public void servicesOpenDoorAndBackTwiceToExit() {
        MainActivity m = start();
        // Start launches LiveService and then ForegroundLiveService, in that order.
        assertEquals(LiveService.class.getName(), started(shadowOf(app).getNextStartedService()));
        assertEquals(ForegroundLiveService.class.getName(), started(shadowOf(app).getNextStartedService()));
        click(m, R.id.tv_main_opendoor);
        assertEquals(PhoneDoorActivity.class.getName(), started(shadowOf(m).getNextStartedActivity()));
        KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
        m.onKeyDown(KeyEvent.KEYCODE_BACK, back);
        assertEquals("再按一次退出应用", ShadowToast.getTextOfLatestToast());
        // A press 2000 ms after the first one no longer counts as the second, so it only shows the
        // toast again.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000));
        // Resetting the toasts proves the next toast is a new one.
        ShadowToast.reset();
        m.onKeyDown(KeyEvent.KEYCODE_BACK, back);
        assertEquals("再按一次退出应用", ShadowToast.getTextOfLatestToast());
        assertFalse(m.isFinishing());
        // A third press straight after the second one exits.
        m.onKeyDown(KeyEvent.KEYCODE_BACK, back);
        assertTrue(m.isFinishing());
        // other keys, such as volume, are left to the system
        assertFalse(m.onKeyDown(KeyEvent.KEYCODE_VOLUME_UP, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_UP)));
    }

    @Test
    public void weChatBroadcastReachesAppRegister() {
        Intent refresh = new Intent("com.tencent.mm.plugin.openapi.Intent.ACTION_REFRESH_WXAPP");
        // The manifest registers AppRegister for this refresh action; onReceive is then called
        // directly with the application context and must not throw.
        assertEquals(AppRegister.class.getName(), app.getPackageManager().queryBroadcastReceivers(refresh, 0).get(0).activityInfo.name);
        new AppRegister().onReceive(app, refresh);
    }
}
