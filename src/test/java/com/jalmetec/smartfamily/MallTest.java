/*
 * Drives the community mall screen under Robolectric against a stub backend seeded with generated
 * goods, checking paging, an empty category, search, sorting and the details screen. setUp turns
 * GOODS into the JSON that starts the server and keeps it in json, so a test can restart the
 * server with the same data. open builds the activity and waits for the first tab's list; tab,
 * rows and ids then read what each pager page shows, and loadMore drives the first tab's refresh
 * layout. Each wait is bounded by waitUntil's 20 s timeout, and tearDown destroys the activity
 * after each test.
 */
package com.jalmetec.smartfamily;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.GridView;
import android.widget.TextView;

import com.jalmetec.smartfamily.Utils.ServerUrlUtils;
import com.jalmetec.smartfamily.Utils.SharePreferenceUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;
import stubserver.BackendServer;

import static com.jalmetec.smartfamily.TestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The community mall from the home grid's 社区商圈. */
@RunWith(RobolectricTestRunner.class)
public class MallTest {
    // {id, price, sales}: category 7 holds ids 1-13 (id 3 a points good), 8 none, 9 ids 20-21; 苹果 even ids, 香梨 odd
    private static final String DATA = """
            {"users": [{"userId": "1001", "communityId": "12"}],
             "communities": [{"communityId": "12", "communityType": "0"}],
             "categories": [{"id": 7, "categoryName": "果蔬"}, {"id": 8, "categoryName": "粮油"}, {"id": 9, "categoryName": "副食"}],
             "goods": [%s]}""";
    /**
     * Prices and sales are distinct within category 7, so each sort has one order; for example, by
     * price ascending the first ten non-points goods are
     * 8(2),13(3),11(4),6(5),1(6),9(7),4(8),12(9),7(10),2(11).
     */
    private static final int[][] GOODS = {{1, 6, 50}, {2, 11, 20}, {3, 1, 1}, {4, 8, 90}, {5, 13, 40}, {6, 5, 110},
            {7, 10, 70}, {8, 2, 30}, {9, 7, 120}, {10, 12, 60}, {11, 4, 100}, {12, 9, 10}, {13, 3, 80}, {20, 1, 1}, {21, 1, 1}};
    /**
     * Set by open; null when a test never opened the mall, which tearDown checks.
     */
    private ActivityController<ShoppingMall> mall;
    /**
     * Kept so a test can restart the server on the same data after stopping it.
     */
    private String json;

    @Before
    public void setUp() throws Exception {
        StringBuilder goods = new StringBuilder();
        for (int[] g : GOODS) {
            // Joins entries with commas, skipping the first; ids above 13 go to category 9, even
            // ids are named 苹果 and odd ones 香梨 with the id appended, and only id 3 is flagged as a
            // points good.
            goods.append(goods.length() == 0 ? "" : ",").append(String.format("{\"id\": %d, \"categoryId\": %d, \"goodsName\": \"%s%d\","
                    + " \"memberprice\": %d, \"salesvolume\": %d, \"isIntegral\": \"%d\", \"isgroupbuy\": 0}", g[0], g[0] > 13 ? 9 : 7,
                    g[0] % 2 == 0 ? "苹果" : "香梨", g[0], g[1], g[2], g[0] == 3 ? 1 : 0));
        }
        json = String.format(DATA, goods);
        TestSupport.startServer(json);
        TestSupport.signIn("1001");
    }

    @After
    public void tearDown() {
        if (mall != null) {
            mall.destroy(); // the tabs leave the EventBus
        }
    }

    /** Starts MainActivity, taps the home grid entry titled title, returns the Intent it starts. */
    static Intent fromHome(String title) throws Exception {
        Activity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Waits for the update-check flag to be set before the grid is searched.
        assertTrue(waitUntil(SharePreferenceUtils::getIsAlreadyCheckUpdate, 20000));
        // Searches every GridView in the window; each item whose adapter item equals title is
        // clicked, so a title shown twice would be clicked twice.
        for (GridView grid : grids(main.getWindow().getDecorView(), new ArrayList<>())) {
            for (int i = 0; i < grid.getCount(); i++) {
                if (title.equals(grid.getAdapter().getItem(i))) {
                    grid.performItemClick(null, i, i);
                }
            }
        }
        // Null when no grid item matched, because then nothing was started.
        return shadowOf(main).getNextStartedActivity();
    }

    /**
     * Depth-first collection into out, which is also returned; a GridView's own children are not
     * searched.
     */
    private static List<GridView> grids(View v, List<GridView> out) {
        if (v instanceof GridView) {
            out.add((GridView) v);
        } else if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                grids(((ViewGroup) v).getChildAt(i), out);
            }
        }
        return out;
    }

    private ShoppingMall open(Intent intent) throws Exception {
        mall = Robolectric.buildActivity(ShoppingMall.class, intent).setup();
        // The first tab's fragment and its goods arrive after setup, so tests go on only once at
        // least one row is laid out.
        assertTrue(waitUntil(() -> tab(0) != null && rows(0).size() > 0, 20000));
        return mall.get();
    }

    private View tab(int pos) {
        // FragmentPagerAdapter tags its fragments android:switcher:<pager id>:<position>; the
        // result is null until the pager has created that page.
        android.support.v4.app.Fragment f = mall.get().getSupportFragmentManager()
                .findFragmentByTag("android:switcher:" + R.id.vp_mall + ":" + pos);
        return f == null ? null : f.getView();
    }

    /** The rows tab pos shows, each "name price sales". */
    private List<String> rows(int pos) {
        RecyclerView rv = tab(pos).findViewById(R.id.ry);
        // Measured and laid out by hand at 480x20000 so the RecyclerView binds a child for each
        // loaded row; without a layout pass it would report no children.
        rv.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 480, 20000);
        List<String> out = new ArrayList<>();
        for (int i = 0; i < rv.getChildCount(); i++) {
            View row = rv.getChildAt(i);
            out.add(((TextView) row.findViewById(R.id.shoppin_item_name)).getText() + " "
                    + ((TextView) row.findViewById(R.id.shoppin_item_price)).getText() + " "
                    + ((TextView) row.findViewById(R.id.shoppin_item_sales)).getText());
        }
        return out;
    }

    /** The ids of the goods tab pos shows, in order. */
    private String ids(int pos) {
        StringBuilder s = new StringBuilder();
        for (String row : rows(pos)) {
            // Keeps only the first space-separated field and strips every non-digit from it, so
            // 香梨13 gives 13.
            s.append(s.length() == 0 ? "" : ",").append(row.split(" ")[0].replaceAll("\\D", ""));
        }
        return s.toString();
    }

    private static Intent mallIntent() {
        // Same extras the home grid entry puts, as the first test checks, so other tests can skip
        // MainActivity.
        return new Intent(RuntimeEnvironment.getApplication(), ShoppingMall.class).putExtra("isIntegral", false).putExtra("isflag", false);
    }

    private void loadMore() {
        // Runs main-looper tasks due within the next 400 ms, letting a previous load's delayed
        // footer hiding finish before the next load-more starts.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
        ((BGARefreshLayout) tab(0).findViewById(R.id.rl_communityactivity_refresh)).beginLoadingMore();
    }

    @Test
    public void homeTabShowsFirstTenThenLoadsMoreUntilTheEnd() throws Exception {
        Intent intent = fromHome("社区商圈");
        assertEquals(ShoppingMall.class.getName(), intent.getComponent().getClassName());
        assertEquals(false, intent.getBooleanExtra("isIntegral", true));
        assertEquals(false, intent.getBooleanExtra("isflag", true));
        open(intent);
        // Row text is the name, the price as a decimal after ￥, and 销量 with the sales count; id 3,
        // the only points good, is absent from the ids.
        assertEquals("香梨1 ￥6.0 销量50", rows(0).get(0));
        assertEquals("1,2,4,5,6,7,8,9,10,11", ids(0));
        // a load-more that fails ends its indicator, and the next one asks for the same page
        TestSupport.server.stop();
        // With the server down the request fails and the error toast appears.
        loadMore();
        assertTrue(waitUntil(() -> "数据加载错误！".equals(ShadowToast.getTextOfLatestToast()), 20000));
        TestSupport.server = BackendServer.start(json, TestSupport.DATA_DIR);
        loadMore();
        // Only ids 12 and 13 get appended after the restart, so the retry asked for the second
        // page again instead of skipping it.
        assertTrue(waitUntil(() -> rows(0).size() == 12, 20000));
        assertEquals("1,2,4,5,6,7,8,9,10,11,12,13", ids(0));
        loadMore();
        // A third load-more finds no further goods, shows the end toast and leaves the list at 12
        // rows.
        assertTrue(waitUntil(() -> "没有更多了!".equals(ShadowToast.getTextOfLatestToast()), 20000));
        assertEquals(12, rows(0).size());
    }

    @Test
    public void emptyCategoryShowsEmptyView() throws Exception {
        open(mallIntent());
        ((ViewPager) mall.get().findViewById(R.id.vp_mall)).setCurrentItem(1);
        // Category 8 has no goods, so the tab shows its fl empty view and the list stays empty.
        assertTrue(waitUntil(() -> tab(1).findViewById(R.id.fl).getVisibility() == View.VISIBLE, 20000));
        assertEquals(0, rows(1).size());
    }

    @Test
    public void searchShowsMatchingGoodsOfTheTab() throws Exception {
        ShoppingMall a = open(mallIntent());
        ((TextView) a.findViewById(R.id.et_mall_search)).setText("苹果");
        a.findViewById(R.id.btn_mall_search).performClick();
        // Searching 苹果 on the first tab keeps the six even ids of category 7.
        assertTrue(waitUntil(() -> rows(0).size() == 6, 20000));
        assertEquals("2,4,6,8,10,12", ids(0));
        ViewPager vp = a.findViewById(R.id.vp_mall);
        vp.setCurrentItem(1);
        vp.setCurrentItem(2);
        // Before searching again, the third tab lists both category 9 goods, 20 and 21.
        assertTrue(waitUntil(() -> rows(2).size() == 2, 20000));
        a.findViewById(R.id.btn_mall_search).performClick();
        // The search box still holds 苹果, so searching while the third tab shows narrows it to the
        // even id 20.
        assertTrue(waitUntil(() -> "20".equals(ids(2)), 20000));
    }

    @Test
    public void eachSortShowsItsOrder() throws Exception {
        ShoppingMall a = open(mallIntent());
        // Each button is clicked twice in a row; each pair's expected orders below go ascending,
        // then descending.
        int[] buttons = {R.id.tv_mall_sort_price, R.id.tv_mall_sort_price, R.id.tv_mall_sort_volume,
                R.id.tv_mall_sort_volume, R.id.tv_mall_sort_all, R.id.tv_mall_sort_all};
        // Traced from GOODS for the first ten: volume ascending runs 12(10),2(20),8(30),5(40) and
        // on; the last, id descending, stops at 4 after skipping the points good 3.
        String[] orders = {"8,13,11,6,1,9,4,12,7,2", "5,10,2,7,12,4,9,1,6,11", "12,2,8,5,1,10,7,13,4,11",
                "9,6,11,4,13,7,10,1,5,8", "1,2,4,5,6,7,8,9,10,11", "13,12,11,10,9,8,7,6,5,4"};
        for (int i = 0; i < buttons.length; i++) {
            a.findViewById(buttons[i]).performClick();
            String order = orders[i];
            // On timeout the message shows the expected and the shown order.
            assertTrue(order + " / " + ids(0), waitUntil(() -> order.equals(ids(0)), 20000));
        }
        // loading more under a sort appends its next page
        loadMore();
        // Page two under id descending holds the remaining 2 and 1, appended after 13 down to 4.
        assertTrue(waitUntil(() -> "13,12,11,10,9,8,7,6,5,4,2,1".equals(ids(0)), 20000));
    }

    @Test
    public void tapOpensDetailsWithTheGoodsId() throws Exception {
        ShoppingMall a = open(mallIntent());
        ((RecyclerView) tab(0).findViewById(R.id.ry)).getChildAt(1).performClick();
        // The second row is id 2, so the details intent carries that id as a string.
        Intent intent = shadowOf(a).getNextStartedActivity();
        assertEquals(CommodityDetailsActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("2", intent.getStringExtra("id"));
        WebView web = Robolectric.buildActivity(CommodityDetailsActivity.class, intent).setup().get().findViewById(R.id.foundation_webView);
        // The details screen loads XQING with the id appended.
        assertEquals(ServerUrlUtils.XQING + "2", shadowOf(web).getLastLoadedUrl());
    }
}
