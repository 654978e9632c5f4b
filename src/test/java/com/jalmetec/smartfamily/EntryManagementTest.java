/*
 * Robolectric tests of the entry-management screen against a local test server seeded with DATA.
 * setUp clears the ResidentialManager singleton, starts the server and signs in user 1001; each
 * test then drives EntryManagementActivity through its title, key list, password list, data
 * queries, community switch and scan icon. Helpers poll under a 20 s limit while advancing the
 * main looper's clock, and read the server's stored JSON back so UI actions are checked as stored,
 * not only as shown.
 */
package com.jalmetec.smartfamily;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.jalmetec.smartfamily.Utils.SharePreferenceUtils;
import com.jalmetec.smartfamily.bean.ResidentialManager;
import com.jalmetec.smartfamily.bean.ResidentialTwoBean;
import com.jalmetec.smartfamily.ui.activity.home.Intercom.CallRecordActivity;
import com.jalmetec.smartfamily.ui.activity.home.Intercom.CloudLntercomActivity;
import com.jalmetec.smartfamily.ui.activity.home.Intercom.CommunitySwitchingActivity;
import com.jalmetec.smartfamily.ui.activity.home.Intercom.EntryManagementActivity;
import com.jalmetec.smartfamily.ui.activity.home.Intercom.OpenDoor.OpenRecordActivity;
import com.jalmetec.smartfamily.ui.fragment.HomeFragment;
import com.uuzuche.lib_zxing.activity.CaptureActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class EntryManagementTest {
    /**
     * User 1001 holds two bound addresses, binds 88 and 95, and 1003 only bind 99, still in
     * checking status. Bind 88 has three keys plus an emergency and a one-time password; bind 95
     * has two keys and no one-time password.
     */
    private static final String DATA = """
            {"users": [
              {"userId": "1001", "phone": "13800000001", "userName": "13800000001", "sid": "s1", "communityId": "12"},
              {"userId": "1003", "phone": "13800000003", "userName": "13800000003", "sid": "s3", "communityId": "12"}],
             "communities": [{"communityId": "12", "communityName": "锦绣花园", "communityType": "0", "communityPhone": "028"}],
             "binds": [
              {"appBindId": 88, "appuserid": "13800000001", "status": "binded", "communityId": 12, "areaId": 3, "companyCode": "C001",
               "address": "成都▶锦绣花园▶1栋1单元101", "emergencyPwd": "135790", "oneTimePwd": "482913", "keys": [
                {"appBindId": 88, "appuserid": "13800000001", "name": "张明", "mobile": "13800000001"},
                {"appBindId": 89, "appuserid": "13800000002", "name": "李华", "mobile": "13800000002"},
                {"appBindId": 90, "appuserid": "13800000003", "name": "王芳", "mobile": "13800000003"}]},
              {"appBindId": 95, "appuserid": "13800000001", "status": "binded", "communityId": 15, "areaId": 5, "companyCode": "C002",
               "address": "成都▶翠湖苑▶3栋2单元502", "emergencyPwd": "246801", "keys": [
                {"appBindId": 95, "appuserid": "13800000001", "name": "张明", "mobile": "13800000001"},
                {"appBindId": 96, "appuserid": "13800000004", "name": "赵强", "mobile": "13800000004"}]},
              {"appBindId": 99, "appuserid": "13800000003", "status": "checking", "communityId": 18, "areaId": 7,
               "address": "成都▶南湖小区▶2栋1单元301", "keys": []}]}
            """;
    /**
     * Bind 88's address as the title shows it: the first ▶ is dropped and the second becomes a
     * line break.
     */
    private static final String FIRST = "成都锦绣花园\n1栋1单元101";
    private static final String SECOND = "成都翠湖苑\n3栋2单元502";

    @Before
    public void setUp() throws Exception {
        Field f = ResidentialManager.class.getDeclaredField("instance"); // a fresh process has no current community
        f.setAccessible(true);
        f.set(null, null);
        // Seeds the server with DATA for this test and signs in 1001, whose phone is the key
        // cacheFirst and the switch screen write under.
        TestSupport.startServer(DATA);
        TestSupport.signIn("1001");
    }

    /** The cached community, as CommunitySwitchingActivity stores it for the user's phone. */
    private static void cacheFirst() {
        // Points the cache at bind 88, so starting the screen must show FIRST.
        SharePreferenceUtils.setbean("13800000001", "{\"appBindId\":\"88\",\"status\":\"binded\",\"communityId\":\"12\","
                + "\"areaId\":\"3\",\"companyCode\":\"C001\",\"address\":\"成都▶锦绣花园▶1栋1单元101\"}");
    }

    /**
     * Returns the controller rather than the activity so a test can drive lifecycle steps
     * afterwards; the assertion fails if the title never reaches the expected text within the
     * limit.
     */
    private ActivityController<EntryManagementActivity> start(String title) throws Exception {
        ActivityController<EntryManagementActivity> c = Robolectric.buildActivity(EntryManagementActivity.class).setup();
        assertTrue(TestSupport.waitUntil(() -> title.equals(text(c.get(), R.id.titleText_home)), 20000));
        return c;
    }

    /**
     * Follows the user's real path from the home screen with nothing cached, so the title falls
     * back to the first bound address.
     */
    @Test
    public void fromCloudIntercomShowsFirstBound() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The home grids start nothing until the update check has finished, as HomeTest's
        // service-grid test shows, so the tap waits for it.
        assertTrue(TestSupport.waitUntil(SharePreferenceUtils::getIsAlreadyCheckUpdate, 20000));
        HomeFragment home = (HomeFragment) main.getSupportFragmentManager().findFragmentByTag("0");
        // Read by reflection so the fragment's second grid can be tapped directly.
        Field f = HomeFragment.class.getDeclaredField("homeGridViewtwo");
        f.setAccessible(true);
        AdapterView<?> grid = (AdapterView<?>) f.get(home);
        // Position and id 7 of that grid lead to the cloud intercom screen.
        grid.performItemClick(null, 7, 7);
        Intent cloud = shadowOf(main).getNextStartedActivity();
        assertEquals(CloudLntercomActivity.class.getName(), cloud.getComponent().getClassName());
        CloudLntercomActivity ca = Robolectric.buildActivity(CloudLntercomActivity.class, cloud).setup().get();
        ca.findViewById(R.id.tv_cloud_entry_management).performClick();
        Intent entry = shadowOf(ca).getNextStartedActivity();
        assertEquals(EntryManagementActivity.class.getName(), entry.getComponent().getClassName());
        // Each hop builds the next activity from the intent actually started, so extras set along
        // the way reach it.
        EntryManagementActivity a = Robolectric.buildActivity(EntryManagementActivity.class, entry).setup().get();
        assertTrue(TestSupport.waitUntil(() -> FIRST.equals(text(a, R.id.titleText_home)), 20000));
    }

    @Test
    public void titleFromCacheElseNone() throws Exception {
        // Bind 95 is cached although 88 comes first in the data, so a title of SECOND proves the
        // cache wins.
        SharePreferenceUtils.setbean("13800000001", "{\"appBindId\":\"95\",\"status\":\"binded\",\"communityId\":\"15\","
                + "\"areaId\":\"5\",\"companyCode\":\"C002\",\"address\":\"成都▶翠湖苑▶3栋2单元502\"}");
        start(SECOND);
        TestSupport.signIn("1003"); // only a bind still being checked
        // 1003's only bind is not yet bound, so no title comes from it and the placeholder text is
        // shown.
        start("暂无绑定小区");
    }

    @Test
    public void keysRiseDropAndTransfer() throws Exception {
        cacheFirst();
        EntryManagementActivity a = start(FIRST).get();
        RecyclerView rv = a.findViewById(R.id.mRecyclerview);
        // Keys appear in data order, written here as 1,2,3.
        assertTrue(waitFor(() -> keys(rv).equals(Arrays.asList("张明", "李华", "王芳"))));
        rv.getChildAt(0).findViewById(R.id.img_rise).performClick(); // pairs with the next one
        // From 1,2,3 that tap gives 2,1,3.
        assertTrue(waitFor(() -> keys(rv).equals(Arrays.asList("李华", "张明", "王芳"))));
        rv.getChildAt(2).findViewById(R.id.img_drop).performClick(); // pairs with the one before
        // Row 2 swapped with row 1 turns 2,1,3 into 2,3,1.
        assertTrue(waitFor(() -> keys(rv).equals(Arrays.asList("李华", "王芳", "张明"))));
        // The server's list for bind 88 follows the screen, so each move is stored, not only
        // redrawn.
        assertEquals(Arrays.asList("李华", "王芳", "张明"), serverKeys("88"));

        click(a.findViewById(R.id.tv_transfer));
        // The transfer choice list is the application's latest popup window; its rows are tapped
        // directly.
        LinearLayout popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow()
                .getContentView().findViewById(R.id.ll_entry_keys);
        popup.getChildAt(2).performClick();
        // After picking the popup's third row both the screen and the server show 1,2,3 again.
        assertTrue(waitFor(() -> keys(rv).equals(Arrays.asList("张明", "李华", "王芳"))));
        assertEquals(Arrays.asList("张明", "李华", "王芳"), serverKeys("88"));
    }

    @Test
    public void keyMovesEndTheirDialog() throws Exception {
        cacheFirst();
        EntryManagementActivity a = start(FIRST).get();
        RecyclerView rv = a.findViewById(R.id.mRecyclerview);
        // Waits until all three keys are on screen before any move.
        assertTrue(waitFor(() -> keys(rv).size() == 3));
        // a tap right after a move succeeded, before the new list arrives, moves the keys still shown
        rv.getChildAt(0).findViewById(R.id.img_rise).performClick();
        // The loading dialog opened by that move.
        Dialog moving = ShadowDialog.getLatestDialog();
        long end = System.currentTimeMillis() + 20000;
        // Runs main-looper tasks one at a time until that dialog closes, sleeping a millisecond
        // between them so server replies on other threads can arrive, within 20 s.
        while (moving.isShowing() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).runOneTask();
            Thread.sleep(1);
        }
        rv.getChildAt(0).findViewById(R.id.img_rise).performClick();
        Dialog again = ShadowDialog.getLatestDialog();
        // Two rises of row 0 undo each other, so the stored order returns to 1,2,3 once the second
        // dialog closes.
        assertTrue(waitFor(() -> !again.isShowing() && serverKeys("88").equals(Arrays.asList("张明", "李华", "王芳"))));
        // the door cloud unreachable: a move and a transfer still end their dialog
        TestSupport.server.stop();
        rv.getChildAt(0).findViewById(R.id.img_rise).performClick();
        Dialog failed = ShadowDialog.getLatestDialog();
        // With the server stopped the move fails, yet its dialog must still close rather than stay
        // open.
        assertTrue(waitFor(() -> !failed.isShowing()));
        click(a.findViewById(R.id.tv_transfer));
        ((LinearLayout) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow()
                .getContentView().findViewById(R.id.ll_entry_keys)).getChildAt(2).performClick();
        Dialog transfer = ShadowDialog.getLatestDialog();
        // Comparing with the failed move's dialog proves the transfer opened a dialog of its own
        // before its closing is checked.
        assertTrue(transfer != failed && waitFor(() -> !transfer.isShowing()));
    }

    @Test
    public void passwordsAndOneTimePassword() throws Exception {
        cacheFirst();
        EntryManagementActivity a = start(FIRST).get();
        // The password tab shows bind 88's emergency password in row 0 and its one-time password
        // in row 1.
        click(a.findViewById(R.id.button_psw_management));
        RecyclerView rv = a.findViewById(R.id.mRecyclerview);
        assertTrue(waitFor(() -> texts(rv, R.id.tv_psw_value).equals(Arrays.asList("135790", "482913"))));

        TextView oneTime = rv.getChildAt(1).findViewById(R.id.tv_psw_value);
        rv.getChildAt(1).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        // Half a second in, the text is a count toward the new value, so it is neither 0 nor the
        // old password.
        int counting = Integer.parseInt(oneTime.getText().toString());
        assertTrue(counting > 0 && counting <= 999999 && counting != 482913); // counting up, or at its top
        // The final text must equal the password the server stored, and the server must have
        // recorded when it was made.
        assertTrue(waitFor(() -> oneTime.getText().toString().equals(server("88", "oneTimePwd"))
                && server("88", "oneTimePwdTime") != null));
        String first = oneTime.getText().toString();
        assertTrue(first.matches("\\d{6}"));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); // the countdown ticks

        // A second tap right after generation is refused with this toast.
        rv.getChildAt(1).performClick();
        assertEquals("请勿频繁生成密码", ShadowToast.getTextOfLatestToast());
        int toasts = ShadowToast.shownToastCount();
        // About 177 s after generation the next tap still falls inside the window and adds exactly
        // one toast.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(176));
        rv.getChildAt(1).performClick();
        assertEquals(toasts + 1, ShadowToast.shownToastCount());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4)); // 180 s on: free again
        rv.getChildAt(1).performClick();
        // This tap is accepted: the stored password changes and no toast is added.
        assertTrue(waitFor(() -> !first.equals(server("88", "oneTimePwd"))));
        assertEquals(toasts + 1, ShadowToast.shownToastCount());
    }

    @Test
    public void dataQueryRowsOpenRecords() throws Exception {
        // No cache is written here, so the title is the first bound address.
        EntryManagementActivity a = start(FIRST).get();
        click(a.findViewById(R.id.button_data_query));
        RecyclerView rv = a.findViewById(R.id.mRecyclerview);
        assertEquals(Arrays.asList("呼叫记录", "开门记录"), texts(rv, R.id.tv_data_query_title));
        rv.getChildAt(0).performClick();
        // Row 0 opens call records and row 1 open records.
        assertEquals(CallRecordActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        rv.getChildAt(1).performClick();
        assertEquals(OpenRecordActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void switchCommunity() throws Exception {
        ActivityController<EntryManagementActivity> c = start(FIRST);
        EntryManagementActivity a = c.get();
        RecyclerView rv = a.findViewById(R.id.mRecyclerview);
        assertTrue(waitFor(() -> keys(rv).size() == 3));
        click(a.findViewById(R.id.titleText_home));
        Intent intent = shadowOf(a).getNextStartedActivity();
        // The switch screen receives every bound bind, with the current one first.
        assertEquals(Arrays.asList("88", "95"), bindIds(intent));
        // Pauses and stops this screen as leaving it for another would.
        c.pause().stop();

        CommunitySwitchingActivity s = Robolectric.buildActivity(CommunitySwitchingActivity.class, intent).setup().get();
        ((LinearLayout) s.findViewById(R.id.ll_community_list)).getChildAt(1).performClick();
        // Picking the second row ends the switch screen with result code 66 and code "200", and
        // caches bind 95 under the user's phone.
        assertEquals(66, shadowOf(s).getResultCode());
        assertEquals("200", shadowOf(s).getResultIntent().getStringExtra("code"));
        assertTrue(SharePreferenceUtils.getbean("13800000001").contains("3栋2单元502"));

        // Restart, result delivery and resume follow the order Android uses when returning to an
        // activity.
        c.restart();
        shadowOf(a).receiveResult(intent, 66, shadowOf(s).getResultIntent());
        c.resume();
        // The key list is rebuilt for bind 95 and the title follows.
        assertTrue(waitFor(() -> keys(rv).equals(Arrays.asList("张明", "赵强")) && SECOND.equals(text(a, R.id.titleText_home))));
        rv.getChildAt(0).findViewById(R.id.img_rise).performClick(); // the rebuilt key list keeps its rise
        assertTrue(waitFor(() -> keys(rv).equals(Arrays.asList("赵强", "张明"))));
        // The move is stored under bind 95, not 88.
        assertEquals(Arrays.asList("赵强", "张明"), serverKeys("95"));
        click(a.findViewById(R.id.titleText_home));
        // Bind 95 is now current, so it heads the list passed to the switch screen.
        assertEquals(Arrays.asList("95", "88"), bindIds(shadowOf(a).getNextStartedActivity()));
    }

    @Test
    public void scanOpensCapture() throws Exception {
        EntryManagementActivity a = start(FIRST).get();
        click(a.findViewById(R.id.iv_right_icom_home));
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(CaptureActivity.class.getName(), next.getComponent().getClassName());
        // Masks the flags so only CLEAR_TOP is checked; other flags may also be set.
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP, next.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP);
    }

    /** A click; ButterKnife takes the next one only after the main looper ran. */
    private static void click(View v) {
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Each poll first advances the main looper's clock by 100 ms, so animations and delayed posts
     * run while waiting; the limit passed on is 20000.
     */
    private static boolean waitFor(BooleanSupplier cond) throws InterruptedException {
        return TestSupport.waitUntil(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return cond.getAsBoolean();
        }, 20000);
    }

    private static String text(android.app.Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static List<String> keys(RecyclerView rv) {
        return texts(rv, R.id.tv_key_name);
    }

    /**
     * Measures and lays out the list at 480 by 1600 px so its children exist and match the
     * adapter; only rows fitting that height are read.
     */
    private static List<String> texts(RecyclerView rv, int id) {
        rv.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 480, 1600);
        List<String> out = new ArrayList<>();
        for (int i = 0; i < rv.getChildCount(); i++) {
            out.add(((TextView) rv.getChildAt(i).findViewById(id)).getText().toString());
        }
        return out;
    }

    private static List<String> serverKeys(String appBindId) {
        List<String> out = new ArrayList<>();
        // Names from the keys array the server now stores for that bind, in stored order.
        for (JsonElement k : TestSupport.find("binds", "appBindId", appBindId).getAsJsonArray("keys")) {
            out.add(k.getAsJsonObject().get("name").getAsString());
        }
        return out;
    }

    private static String server(String appBindId, String key) {
        JsonElement e = TestSupport.find("binds", "appBindId", appBindId).get(key);
        // Null when the bind has no such field, as with oneTimePwdTime before any generation.
        return e == null ? null : e.getAsString();
    }

    private static List<String> bindIds(Intent intent) {
        // Also checks that the intent targets the switch screen; the ids come from its
        // "Residentiallist" extra in list order.
        assertEquals(CommunitySwitchingActivity.class.getName(), intent.getComponent().getClassName());
        List<String> out = new ArrayList<>();
        for (ResidentialTwoBean b : intent.getExtras().<ResidentialTwoBean>getParcelableArrayList("Residentiallist")) {
            out.add(b.getAppBindId());
        }
        return out;
    }
}
