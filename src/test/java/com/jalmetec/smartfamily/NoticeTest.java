/*
 * Opens the notice list from MainActivity's bell icon against a stub server holding 17 notices, of
 * which only the newest is unread, and checks paging, pull-to-refresh, retry after a failed load
 * and marking as read. openList builds MainActivity, follows the started intent into
 * NoticeActivity, keeps the list and its refresh layout in fields and waits for the first page of
 * 15. count, rowView and row read the list, bell reads the icon's drawable resource, and
 * loadingEnds waits out the load-more footer. Tests may edit the server's data or stop it and
 * restart it with json.
 */
package com.jalmetec.smartfamily;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalmetec.smartfamily.ui.activity.home.newsactivity.NoticeActivity;
import com.jalmetec.smartfamily.ui.activity.home.newsactivity.NoticeWebActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.net.HttpURLConnection;
import java.net.URL;
import java.time.Duration;
import java.util.stream.Collectors;
import java.util.stream.IntStream;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;
import stubserver.BackendServer;

import static com.jalmetec.smartfamily.TestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class NoticeTest {
    // 17 notices of community 12 (公告17 newest); user 1001 has read all but 公告17
    private static final String DATA = """
            {"users":[{"userId":"1001","phone":"13800000001","communityId":"12"}],
             "communities":[{"communityId":"12","communityName":"锦绣花园","communityType":"0"}],
             "notices":[%s],"readMarks":{"1001":[%s]}}""";

    /**
     * Set by openList, as are rv and refresh, so each test calls openList first.
     */
    private ActivityController<NoticeActivity> list;
    private RecyclerView rv;
    private BGARefreshLayout refresh;
    /**
     * Restarts the server on the same data.
     */
    private String json;

    @Before
    public void setUp() throws Exception {
        // Notice i is titled 公告i with createTime day i, so higher ids are newer and 公告17 comes
        // first in the list.
        String notices = IntStream.rangeClosed(1, 17).mapToObj(i -> String.format("{\"id\":%d,\"communityId\":\"12\","
                + "\"title\":\"公告%d\",\"createTime\":\"2019-05-%02d 09:00:00\"}", i, i, i)).collect(Collectors.joining(","));
        // Read marks for ids 1 to 16, leaving 17 the only unread notice.
        String read = IntStream.rangeClosed(1, 16).mapToObj(String::valueOf).collect(Collectors.joining(","));
        json = String.format(DATA, notices, read);
        TestSupport.startServer(json);
        TestSupport.signIn("1001");
    }

    private MainActivity openList() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.iv_right_icom_home).performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(NoticeActivity.class.getName(), intent.getComponent().getClassName());
        list = Robolectric.buildActivity(NoticeActivity.class, intent).setup();
        rv = list.get().findViewById(R.id.tv_notice);
        refresh = list.get().findViewById(R.id.rl_feemgr_refresh);
        // The first page holds 15 notices, 公告17 down to 公告3.
        assertTrue(waitUntil(() -> count() == 15, 20000));
        return main;
    }

    private int count() {
        // -1 while no adapter is set, so a wait for 15 cannot match before the list is built.
        return rv.getAdapter() == null ? -1 : rv.getAdapter().getItemCount();
    }

    private View rowView(int pos) {
        // Measures with unspecified specs, then lays out 480x4000 so the requested row gets a
        // view; findViewByPosition returns null for a position with no laid-out view.
        rv.measure(0, 0);
        rv.layout(0, 0, 480, 4000);
        return rv.getLayoutManager().findViewByPosition(pos);
    }

    private String row(int pos, int id) {
        return ((TextView) rowView(pos).findViewById(id)).getText().toString();
    }

    private int bell(MainActivity main) {
        // The resource id the bell's drawable was created from; tests expect ic_xiaoxi_hd while a
        // notice is unread and ic_xiaoxi once all are read.
        return shadowOf(((ImageView) main.findViewById(R.id.iv_right_icom_home)).getDrawable()).getCreatedFromResId();
    }

    // the footer hides 300 ms after endLoadingMore (BGA may start one more load-more once the list rests at its end)
    private boolean loadingEnds() throws Exception {
        return waitUntil(() -> {
            // Each poll advances the main looper 400 ms, past the 300 ms footer delay.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
            return !refresh.isLoadingMore();
        }, 20000);
    }

    @Test
    public void bellShowsFirstPage() throws Exception {
        openList();
        assertEquals("公告17", row(0, R.id.notice_item_title));
        assertEquals("2019-05-17 09:00:00", row(0, R.id.notice_item_time));
        assertEquals("未读", row(0, R.id.notice_item_state));
        // Row 14 is the last one of the first page.
        assertEquals("公告3", row(14, R.id.notice_item_title));
        assertEquals("已读", row(14, R.id.notice_item_state));
    }

    @Test
    public void pullDownReloadsFirstPage() throws Exception {
        openList();
        // Marks 17 read on the server only; the list shows it after the refresh.
        TestSupport.server.data().getAsJsonObject("readMarks").getAsJsonArray("1001").add(17);
        refresh.beginRefreshing();
        // The refresh replaces the page, so the count stays 15 instead of growing.
        assertTrue(waitUntil(() -> count() == 15 && "已读".equals(row(0, R.id.notice_item_state)), 20000));
    }

    @Test
    public void loadMoreAppendsThenEnds() throws Exception {
        openList();
        refresh.beginLoadingMore();
        // The second page holds the remaining two, ending with 公告1.
        assertTrue(waitUntil(() -> count() == 17, 20000));
        assertEquals("公告1", row(16, R.id.notice_item_title));
        assertTrue(loadingEnds());
        refresh.beginLoadingMore();
        // A further load-more shows the end toast and adds nothing.
        assertTrue(waitUntil(() -> "没有更多了!".equals(ShadowToast.getTextOfLatestToast()), 20000));
        assertTrue(loadingEnds());
        assertEquals(17, count());
    }

    @Test
    public void failedLoadMoreEndsAndRetriesItsPage() throws Exception {
        openList();
        TestSupport.server.stop();
        refresh.beginLoadingMore();
        assertTrue(loadingEnds());
        TestSupport.server = BackendServer.start(json, TestSupport.DATA_DIR);
        refresh.beginLoadingMore();
        // Reaching 17 shows the failed page was requested again, not skipped.
        assertTrue(waitUntil(() -> count() == 17, 20000));
    }

    @Test
    public void tapOpensNoticeAndMarksRead() throws Exception {
        MainActivity main = openList();
        // With 17 unread, the main screen's bell shows the unread icon.
        assertTrue(waitUntil(() -> bell(main) == R.drawable.ic_xiaoxi_hd, 20000));
        rowView(0).performClick();
        Intent intent = shadowOf(list.get()).getNextStartedActivity();
        assertEquals(NoticeWebActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("17", intent.getStringExtra("noticeid"));
        assertEquals("1001", intent.getStringExtra("userid"));
        // Pausing and stopping the list before the web screen opens lets
        // restart().start().resume() below bring it back as returning from that screen would.
        list.pause().stop();
        NoticeWebActivity web = Robolectric.buildActivity(NoticeWebActivity.class, intent).setup().get();
        android.webkit.WebView view = web.findViewById(R.id.myWebView);
        assertFalse(view.getSettings().getAllowFileAccess());
        String url = shadowOf(view).getLastLoadedUrl();
        assertEquals("http://127.0.0.1:8888/wisdom_gd/ShowNotices.html?noticeid=17&userid=1001", url);
        // Requests the loaded page from the stub server and reads its whole body; after this the
        // resumed list shows 公告17 as read.
        HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
        assertEquals(200, c.getResponseCode());
        c.getInputStream().readAllBytes();
        web.finish();
        list.restart().start().resume();
        assertTrue(waitUntil(() -> count() == 15 && "已读".equals(row(0, R.id.notice_item_state)), 20000));
        // A new MainActivity is built so the bell is read from a fresh screen, which should show
        // ic_xiaoxi now that none are unread.
        MainActivity again = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertTrue(waitUntil(() -> bell(again) == R.drawable.ic_xiaoxi, 20000));
    }
}
