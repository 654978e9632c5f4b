/*
 * Robolectric tests of the home screen against a local test server seeded with DATA. start() signs
 * a user in, builds MainActivity and waits until the update check, goods, recommendations, weather
 * and either the banner or its placeholder have all arrived. Tests then tap banners, grids and
 * lists, record what each tap opened (a class name with its name extra, a WebView URL, or the
 * latest toast) and compare the sequence with an expected list.
 */
package com.jalmetec.smartfamily;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.load.resource.bitmap.GlideBitmapDrawable;
import com.google.gson.JsonArray;
import com.jalmetec.smartfamily.Utils.ServerUrlUtils;
import com.jalmetec.smartfamily.Utils.SharePreferenceUtils;
import com.jalmetec.smartfamily.ui.activity.home.recommend.ForRecommendActvity;
import com.jalmetec.smartfamily.ui.activity.home.recommend.MoreRecommendContentActivity;
import com.jalmetec.smartfamily.ui.activity.me.identitycheck.AddIdentityCheckActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class HomeTest {
    /**
     * User 1001 is in community 12, which has eight adverts of differing kinds; 1002 has no
     * community, and 1003 is in community 20, which has no adverts. Only goods 201 has refinement
     * set, and the weather data gives two forecasts for one city.
     */
    private static final String DATA = """
            {"users": [{"userId": "1001", "phone": "13800000001", "communityId": "12"},
              {"userId": "1002", "phone": "13800000002", "communityId": ""},
              {"userId": "1003", "phone": "13800000003", "communityId": "20"}],
             "communities": [{"communityId": "12", "communityType": "0"}, {"communityId": "20", "communityType": "0"}],
             "adverts": [
              {"id": 6, "communityId": "12", "urlPlace": "0", "imgUrl": "upload/advert/a1.png", "urlType": 0, "isSkip": 0, "remark": ""},
              {"id": 7, "communityId": "12", "urlPlace": "0", "imgUrl": "upload/advert/a2.png", "urlType": 0, "isSkip": 0, "remark": "<p>便民</p>"},
              {"id": 8, "communityId": "12", "urlPlace": "0", "imgUrl": "upload/advert/a1.png", "urlType": 0, "isSkip": 1, "titleUrl": "EventInfo?id=15"},
              {"id": 9, "communityId": "12", "urlPlace": "0", "imgUrl": "upload/advert/a1.png", "urlType": 0, "isSkip": 1, "titleUrl": "EventRegist?id=16"},
              {"id": 10, "communityId": "12", "urlPlace": "0", "imgUrl": "upload/advert/a1.png", "urlType": 0, "isSkip": 1, "titleUrl": "ShowPrime?id=201"},
              {"id": 11, "communityId": "12", "urlPlace": "0", "imgUrl": "upload/advert/a1.png", "urlType": 1, "isSkip": 0, "titleUrl": "news.example/today"},
              {"id": 12, "communityId": "12", "urlPlace": "0", "imgUrl": "upload/advert/a1.png", "urlType": 1, "isSkip": 0, "titleUrl": "https://news.example/a"},
              {"id": 14, "communityId": "12", "urlPlace": "0", "imgUrl": "upload/advert/a1.png", "urlType": 0, "isSkip": 1, "titleUrl": "EventInfo?id=99"},
              {"id": 13, "communityId": "", "urlPlace": "0", "imgUrl": "upload/advert/a1.png", "urlType": 0, "isSkip": 0, "remark": "<p>公告</p>"}],
             "activities": [
              {"id": 15, "communityactivitiesrelationid": 33, "begintime": "2019-06-01 09:00:00", "endtime": "2019-06-01 18:00:00"},
              {"id": 16, "communityactivitiesrelationid": 34, "begintime": "2019-06-08 08:30:00", "endtime": "2019-06-08 12:00:00"}],
             "recommends": [{"id": 3, "title": "社区义诊活动安排", "imgUrl": "upload/rec/r1.png", "recommendRemark": "每月一次"},
              {"id": 4, "title": "老年大学招生班", "imgUrl": "upload/rec/r2.png", "recommendRemark": "书法"}],
             "goods": [{"id": 201, "goodsName": "新鲜草莓", "memberprice": 19.9, "imgUrl": "upload/goods/g1.png", "refinement": 1},
              {"id": 202, "goodsName": "有机生菜", "memberprice": 6.5, "imgUrl": "upload/goods/g2.png", "refinement": 0}],
             "weather": {"成都": {"forecast": [{"type": "多云", "high": "高温 28℃", "low": "低温 19℃"},
              {"type": "小雨", "high": "高温 25℃", "low": "低温 18℃"}]}}, "logs": {"click": []}}
            """;

    /**
     * Kept so a test can destroy the first home screen.
     */
    private ActivityController<MainActivity> controller;

    private MainActivity start(String user) throws Exception {
        TestSupport.startServer(DATA);
        TestSupport.signIn(user);
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity a = controller.get();
        RecyclerView goods = a.findViewById(R.id.rv_shop_remment);
        RecyclerView rec = a.findViewById(R.id.rv_me_rement);
        View banner = a.findViewById(R.id.banner);
        View none = a.findViewById(R.id.myimg);
        TextView weather = a.findViewById(R.id.tv_current_temper);
        // The banner and placeholder visibilities differ once the advert reply has chosen which
        // one shows.
        assertTrue(TestSupport.waitUntil(() -> SharePreferenceUtils.getIsAlreadyCheckUpdate() && goods.getAdapter() != null
                && weather.length() > 0                && rec.getAdapter() != null && (banner.getVisibility() != none.getVisibility()), 20000));
        // A short idle lets work posted by the last reply settle.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(20));
        return a;
    }

    private static String name(Intent i) {
        // Strips everything up to the last dot; an intent to ShanDongWebViewActivity with name
        // 预约挂号 gives "ShanDongWebViewActivity:预约挂号".
        return i.getComponent().getClassName().replaceAll(".*\\.", "") + (i.hasExtra("name") ? ":" + i.getStringExtra("name") : "");
    }

    private static View item(RecyclerView rv, int pos) {
        // Scrolls first so a holder exists for pos; findViewHolderForAdapterPosition returns null
        // for rows not laid out.
        rv.scrollToPosition(pos);
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(20));
        return rv.findViewHolderForAdapterPosition(pos).itemView;
    }

    private static ImageView shown(FrameLayout banner) {
        // The current page is taken to be the banner's first VISIBLE child.
        for (int i = 0; ; i++) {
            if (banner.getChildAt(i).getVisibility() == View.VISIBLE) {
                return (ImageView) banner.getChildAt(i);
            }
        }
    }

    private static String loadedUrl(Intent i) {
        // Opens HomeWeb with the intent and returns the URL its WebView last loaded.
        HomeWeb web = Robolectric.buildActivity(HomeWeb.class, i).setup().get();
        return shadowOf((WebView) web.findViewById(R.id.webView)).getLastLoadedUrl();
    }

    @Test
    public void weatherLineShowsFirstForecast() throws Exception {
        MainActivity a = start("1001");
        // Built from the first forecast: the type, the low with its 低温 prefix dropped, "~", and
        // the high with its 高温 prefix dropped, giving "多云" + " 19℃" + "~" + " 28℃".
        assertEquals("多云 19℃~ 28℃", ((TextView) a.findViewById(R.id.tv_current_temper)).getText().toString());
        // Compared with today's date, so the test holds on any day.
        assertEquals(new SimpleDateFormat("yyyy年MM月dd").format(new Date()), ((TextView) a.findViewById(R.id.tv_current_time)).getText().toString());
        ImageView icon = a.findViewById(R.id.iv_weather);
        // The icon is picked from the forecast type.
        assertEquals(R.drawable.weather_duoyun, shadowOf(icon.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void eachAdvertKindOpensItsPageAndLogsTheClick() throws Exception {
        MainActivity a = start("1001");
        FrameLayout banner = a.findViewById(R.id.banner);
        // Community 12 has adverts, so the placeholder is hidden.
        assertEquals(View.GONE, a.findViewById(R.id.myimg).getVisibility());
        List<String> opened = new ArrayList<>();
        // One round per advert of community 12 in data order: 6, 7, 8, 9, 10, 11, 12, 14; advert
        // 13 has an empty community id and is not among them.
        for (int k = 0; k < 8; k++) {
            ImageView image = shown(banner);
            // each page shows its advert's image from the stand-in through ImageLoader (Glide), also one shown before
            assertTrue(TestSupport.waitUntil(() -> image.getDrawable() instanceof GlideBitmapDrawable, 20000));
            ShadowToast.reset();
            image.performClick();
            Intent[] started = {null};
            // The first advert opens nothing and shows no toast, so its wait is skipped; the
            // others get up to 5 s to start something or toast.
            TestSupport.waitUntil(() -> (started[0] = shadowOf(a).getNextStartedActivity()) != null
                    || ShadowToast.getTextOfLatestToast() != null, k == 0 ? 0 : 5000);
            Intent i = started[0];
            if (i == null) {
                // With no intent the latest toast is recorded, "null" when none was shown.
                opened.add(String.valueOf(ShadowToast.getTextOfLatestToast()));
            } else if (i.getComponent().getClassName().equals(HomeWeb.class.getName())) {
                opened.add(loadedUrl(i));
            } else {
                opened.add(name(i) + ":" + i.getExtras().getString("id") + (i.hasExtra("relationid") ? "," + i.getStringExtra("relationid")
                        + "," + i.getStringExtra("userid") + "," + i.getStringExtra("communityid") + "," + i.getStringExtra("starttime")
                        + "," + i.getStringExtra("endtime") + "," + i.getBooleanExtra("isMainactivity", false) : ""));
            }
            // 2.5 s of idle lets the banner move on to the next advert before the next round.
            shadowOf(getMainLooper()).idleFor(Duration.ofMillis(2500));
        }
        assertEquals(Arrays.asList("null", ServerUrlUtils.INSIDE + "?adid=7&userid=1001&communityid=12",
                "ActivitiesContentActivity:15,33,1001,12,2019-06-01 09:00:00,2019-06-01 18:00:00,true",
                "SignupContentActivity:16,34,1001,12,2019-06-08 08:30:00,2019-06-08 12:00:00,true",
                "CommodityDetailsActivity:201", "http://news.example/today", "https://news.example/a", "加载数据异常!"), opened);
        // the click logs are sent in the background, each on its own
        JsonArray clicks = TestSupport.server.data().getAsJsonObject("logs").getAsJsonArray("click");
        // Seven logs: every advert but 6, which opened nothing, and including 14, whose activity
        // lookup failed.
        assertTrue(TestSupport.waitUntil(() -> clicks.size() == 7, 20000));
        // A sorted set, since independent sends may land in any order.
        Set<String> logged = new TreeSet<>();
        clicks.forEach(c -> logged.add(c.getAsJsonObject().get("advertId").getAsString() + "/" + c.getAsJsonObject().get("userId").getAsString()
                + "/" + c.getAsJsonObject().get("communityId").getAsString()));
        assertEquals(new TreeSet<>(Arrays.asList("7/1001/12", "8/1001/12", "9/1001/12", "10/1001/12", "11/1001/12", "12/1001/12", "14/1001/12")), logged);
    }

    @Test
    public void repliesAfterLeavingHomeAreDropped() throws Exception {
        MainActivity a = start("1001");
        FrameLayout banner = a.findViewById(R.id.banner);
        // At 2.5 s per page, 5 s of idle moves the banner from page 1 to page 3.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(5000));
        // Cleared so only replies arriving after this point are seen.
        ShadowLog.reset();
        // the stand-in holds its replies while the test owns it: the user taps the activity advert (page 3) and
        // leaves, and leaves a second home before its first replies
        synchronized (TestSupport.server) {
            shown(banner).performClick();
            controller.pause().stop().destroy();
            Robolectric.buildActivity(MainActivity.class).setup().pause().stop().destroy();
        }
        // All three replies still reach their callbacks after both home screens are destroyed.
        assertTrue(TestSupport.waitUntil(() -> logged("onSuccess: 轮播图result--") && logged("商推荐") && logged("onSuccess:明细"), 20000));
        // The late activity reply starts nothing from the destroyed screen.
        assertNull(shadowOf(a).getNextStartedActivity());
    }

    private static boolean logged(String start) {
        // Matches by message prefix under the tag the app logs with.
        return ShadowLog.getLogsForTag("sjc-------").stream().anyMatch(l -> l.msg.startsWith(start));
    }

    @Test
    public void noAdvertsShowThePlaceholder() throws Exception {
        // Community 20 has no adverts.
        MainActivity a = start("1003");
        assertEquals(View.VISIBLE, a.findViewById(R.id.myimg).getVisibility());
        assertEquals(View.GONE, a.findViewById(R.id.banner).getVisibility());
    }

    @Test
    public void recommendedForYouShowsShortTitlesAndMoreTile() throws Exception {
        MainActivity a = start("1001");
        RecyclerView rv = a.findViewById(R.id.rv_me_rement);
        // Two recommendations plus a tile for more content.
        assertEquals(3, rv.getAdapter().getItemCount());
        List<String> titles = new ArrayList<>();
        for (int k = 0; k < 3; k++) {
            titles.add(((TextView) item(rv, k).findViewById(R.id.tv_translate_title)).getText().toString());
        }
        // The eight-character title is cut to its first six characters plus "...", while the
        // seven-character one is shown whole.
        assertEquals(Arrays.asList("社区义诊活动...", "老年大学招生班", "更多内容为你.."), titles);
        item(rv, 1).findViewById(R.id.iv_translate_image).performClick();
        Intent i = shadowOf(a).getNextStartedActivity();
        assertEquals(MoreRecommendContentActivity.class.getName(), i.getComponent().getClassName());
        // The int extra carries the second recommendation's id, 4.
        assertEquals(4, i.getIntExtra("id", 0));
        item(rv, 2).findViewById(R.id.iv_translate_image).performClick();
        assertEquals(ForRecommendActvity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void secondRowOpensItsScreens() throws Exception {
        MainActivity a = start("1001");
        RecyclerView rv = a.findViewById(R.id.rv_me_rement_two);
        List<String> opened = new ArrayList<>();
        for (int k = 0; k < 8; k++) {
            ShadowToast.reset();
            // Clicks the item view itself, then runs posted work so dialogs and toasts appear.
            item(rv, k).performClick();
            shadowOf(getMainLooper()).idle();
            // Item 3 starts nothing; it shows a loading dialog for 1.5 s and leaves both IsAtGW
            // and IsLoginBWSuccess false in the config preferences.
            if (k == 3) {
                Dialog d = ShadowDialog.getLatestDialog();
                assertTrue(d.isShowing());
                assertEquals("智能家居登录中...", ((TextView) d.findViewById(R.id.tv_loading_msg)).getText().toString());
                shadowOf(getMainLooper()).idleFor(Duration.ofMillis(1500));
                assertFalse(d.isShowing());
                SharedPreferences config = a.getSharedPreferences("config", Context.MODE_PRIVATE);
                // Both reads default to true, so false proves each flag was written.
                assertFalse(config.getBoolean("IsAtGW", true) || config.getBoolean("IsLoginBWSuccess", true));
            }
            Intent i = shadowOf(a).getNextStartedActivity();
            opened.add(i != null ? name(i) : String.valueOf(ShadowToast.getTextOfLatestToast()));
        }
        // Items 6 and 7 only show a toast.
        assertEquals(Arrays.asList("ShanDongWebViewActivity:预约挂号", "ShanDongWebViewActivity:疾病自诊", "VideoMonitoringActivity",
                "null", "ShanDongWebViewActivity:预约办事", "ShanDongWebViewActivity:就业创业", "敬请期待", "敬请期待"), opened);
    }

    @Test
    public void serviceGridPagesOpenTheirScreensAfterUpdateCheck() throws Exception {
        TestSupport.startServer(DATA);
        TestSupport.signIn("1001");
        MainActivity a;
        ViewPager pager;
        // the stand-in holds its replies while the test owns it: the update check is unanswered
        synchronized (TestSupport.server) {
            a = Robolectric.buildActivity(MainActivity.class).setup().get();
            pager = a.findViewById(R.id.mViewPager);
            GridView one = pager.getChildAt(0).findViewById(R.id.gv_home_model);
            // A tap before the update check has answered starts nothing.
            one.performItemClick(one.getChildAt(0), 0, 0);
            assertNull(shadowOf(a).getNextStartedActivity());
        }
        // Once the monitor is released the update check completes and taps take effect.
        assertTrue(TestSupport.waitUntil(SharePreferenceUtils::getIsAlreadyCheckUpdate, 20000));
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(20));
        List<String> opened = new ArrayList<>();
        // Two grid pages of eight entries each, tapped in order.
        for (int p = 0; p < 2; p++) {
            GridView grid = pager.getChildAt(p).findViewById(R.id.gv_home_model);
            for (int k = 0; k < 8; k++) {
                grid.performItemClick(grid.getChildAt(k), k, k);
                Intent i = shadowOf(a).getNextStartedActivity();
                // The first page's last entry has no screen and only shows a toast.
                opened.add(i != null ? name(i) : String.valueOf(ShadowToast.getTextOfLatestToast()));
            }
        }
        assertEquals(Arrays.asList("ShanDongWebViewActivity:电视直播", "ShanDongActivity:党政服务", "ShanDongWebViewActivity:天府教育",
                "ShanDongWebViewActivity:平安社区", "ShanDongWebViewActivity:健康养老", "ShoppingMall", "LivingPaymentActivity", "敬请期待",
                "CommunityServiceActivity:社区服务", "CommunityactivitiesActivity", "YuyueCenterActivity", "FeatureTourActivity",
                "ObtainEmploymentActivity:就业招聘", "PublicRepairsActivity", "CloudParkingActivity", "CloudLntercomActivity"), opened);
        // the white dot sits on the grey dot of the shown page
        LinearLayout dots = a.findViewById(R.id.layout_point);
        FrameLayout frame = a.findViewById(R.id.layout_frame);
        View white = frame.getChildAt(1);
        assertEquals(dots.getChildAt(0).getLeft(), ((FrameLayout.LayoutParams) white.getLayoutParams()).leftMargin);
        // Without smooth scrolling the page change and the dot's move happen at once.
        pager.setCurrentItem(1, false);
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(20));
        assertEquals(dots.getChildAt(1).getLeft(), ((FrameLayout.LayoutParams) white.getLayoutParams()).leftMargin);
        // Proves the two dots sit at different places, so the margin checks cannot pass trivially.
        assertTrue(dots.getChildAt(1).getLeft() > dots.getChildAt(0).getLeft());
    }

    @Test
    public void featuredGoodsOpenTheirDetails() throws Exception {
        MainActivity a = start("1001");
        RecyclerView rv = a.findViewById(R.id.rv_shop_remment);
        // Only goods 201 has refinement set, so one row is shown.
        assertEquals(1, rv.getAdapter().getItemCount());
        View row = item(rv, 0);
        assertEquals("新鲜草莓", ((TextView) row.findViewById(R.id.shoppin_item_name)).getText().toString());
        row.performClick();
        Intent i = shadowOf(a).getNextStartedActivity();
        assertEquals(CommodityDetailsActivity.class.getName(), i.getComponent().getClassName());
        // The id travels as a string extra.
        assertEquals("201", i.getStringExtra("id"));
    }

    @Test
    public void withoutCommunityTapsAskForIdentity() throws Exception {
        // User 1002 has an empty community id.
        MainActivity a = start("1002");
        FrameLayout banner = a.findViewById(R.id.banner);
        ViewPager pager = a.findViewById(R.id.mViewPager);
        GridView one = pager.getChildAt(0).findViewById(R.id.gv_home_model);
        GridView two = pager.getChildAt(1).findViewById(R.id.gv_home_model);
        // One tap each on the banner, an entry of each grid page, a recommendation and a featured
        // good.
        View[] taps = {banner.getChildAt(0), one.getChildAt(1), two.getChildAt(7),
                item(a.findViewById(R.id.rv_me_rement), 0).findViewById(R.id.iv_translate_image), item(a.findViewById(R.id.rv_shop_remment), 0)};
        for (View v : taps) {
            // Grid entries are tapped through performItemClick with their index in the grid; other
            // views through performClick.
            if (v.getParent() instanceof GridView) {
                GridView g = (GridView) v.getParent();
                g.performItemClick(v, g.indexOfChild(v), 0);
            } else {
                v.performClick();
            }
            shadowOf(getMainLooper()).idle();
            Dialog d = ShadowDialog.getLatestDialog();
            assertTrue(d.isShowing());
            // Each tap only shows the dialog and starts nothing.
            assertNull(shadowOf(a).getNextStartedActivity());
            d.dismiss();
        }
        // None of those taps logged a banner click.
        assertEquals(0, TestSupport.server.data().getAsJsonObject("logs").getAsJsonArray("click").size());
        // the entry that needs no community still opens
        one.performItemClick(one.getChildAt(0), 0, 0);
        assertEquals("ShanDongWebViewActivity:电视直播", name(shadowOf(a).getNextStartedActivity()));
        banner.getChildAt(0).performClick();
        // Confirming the dialog opens the identity-check screen.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_simpledialog_yes).performClick();
        assertEquals(AddIdentityCheckActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
    }
}
