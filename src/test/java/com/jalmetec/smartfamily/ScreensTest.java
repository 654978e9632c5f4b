/*
 * Walks a table of activities, building each with the extras its callers pass and waiting for its
 * title text, all in one test with one stub server and one signed-in user. Each table row pairs an
 * activity class with an Intent and the expected title; the loop sets the Intent's class, runs the
 * activity through setup and polls the title view. Shared state is set before the loop: the server
 * data, the sign-in and the static voip call on MyApp, which each activity built afterwards sees.
 * A failing row reports the activity's simple name.
 */
package com.jalmetec.smartfamily;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.evideo.voip.sdk.EVVoipAccount;
import com.evideo.voip.sdk.EVVoipCall;
import com.google.gson.Gson;
import com.jalmetec.smartfamily.bean.ResidentialTwoBean;
import com.jalmetec.smartfamily.ui.activity.home.Intercom.CallRecordActivity;
import com.jalmetec.smartfamily.ui.activity.home.Intercom.CloudLntercomActivity;
import com.jalmetec.smartfamily.ui.activity.home.Intercom.CommunitySwitchingActivity;
import com.jalmetec.smartfamily.ui.activity.home.Intercom.EntryManagementActivity;
import com.jalmetec.smartfamily.ui.activity.home.Intercom.OpenDoor.OpenRecordActivity;
import com.jalmetec.smartfamily.ui.activity.home.cloudparking.CloudParkingActivity;
import com.jalmetec.smartfamily.ui.activity.home.communityactivities.ActivitiesContentActivity;
import com.jalmetec.smartfamily.ui.activity.home.communityactivities.CommunityactivitiesActivity;
import com.jalmetec.smartfamily.ui.activity.home.communityactivities.SignupContentActivity;
import com.jalmetec.smartfamily.ui.activity.home.featuretour.FeatureTourActivity;
import com.jalmetec.smartfamily.ui.activity.home.livingpayment.LivingPaymentActivity;
import com.jalmetec.smartfamily.ui.activity.home.medicalcare.MedicalCareWebActivity;
import com.jalmetec.smartfamily.ui.activity.home.newsactivity.NoticeActivity;
import com.jalmetec.smartfamily.ui.activity.home.newsactivity.NoticeWebActivity;
import com.jalmetec.smartfamily.ui.activity.home.payfee.PayFeesActivity;
import com.jalmetec.smartfamily.ui.activity.home.phonedoor.PhoneDoorActivity;
import com.jalmetec.smartfamily.ui.activity.home.phonedoor.VisitorAuthorizeActivity;
import com.jalmetec.smartfamily.ui.activity.home.publicrepairs.PublicRepairsActivity;
import com.jalmetec.smartfamily.ui.activity.home.recommend.ForRecommendActvity;
import com.jalmetec.smartfamily.ui.activity.home.recommend.MoreRecommendContentActivity;
import com.jalmetec.smartfamily.ui.activity.home.shandongweb.CommunityServiceActivity;
import com.jalmetec.smartfamily.ui.activity.home.shandongweb.ObtainEmploymentActivity;
import com.jalmetec.smartfamily.ui.activity.home.shandongweb.ShanDongActivity;
import com.jalmetec.smartfamily.ui.activity.home.shandongweb.ShanDongWebViewActivity;
import com.jalmetec.smartfamily.ui.activity.home.videomonitor.VideoMonitoringActivity;
import com.jalmetec.smartfamily.ui.activity.home.weiju.LookVedioActivity;
import com.jalmetec.smartfamily.ui.activity.home.yuyue.YuyueCenterActivity;
import com.jalmetec.smartfamily.ui.activity.me.identitycheck.AddIdentityCheckActivity;
import com.jalmetec.smartfamily.ui.activity.me.mysetting.AmendAddressActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;

import static org.junit.Assert.assertTrue;

/** Each activity and each screen it opens starts with its callers' extras and shows its title. */
@RunWith(RobolectricTestRunner.class)
public class ScreensTest {
    /**
     * One user in community 12; MainActivity's expected title is this community's name 锦绣花园.
     */
    private static final String DATA = """
            {"users": [{"userId": "1001", "phone": "13800000001", "userName": "13800000001", "sid": "s1",
              "communityId": "12", "communities": ["12"]}],
             "communities": [{"communityId": "12", "communityName": "锦绣花园", "communityType": "0", "communityPhone": "1"}]}
            """;

    /**
     * A fresh Intent per call, so extras put on one table row never reach another.
     */
    private static Intent intent() {
        return new Intent();
    }

    /**
     * Unchecked because the table stores classes as Object and the loop casts them to
     * Class<Activity>.
     */
    @Test
    @SuppressWarnings("unchecked")
    public void everyScreenOpensWithItsTitle() throws Exception {
        // Started once for the whole table; each screen shares this data and the session of user
        // 1001.
        TestSupport.startServer(DATA);
        TestSupport.signIn("1001");
        // Static call held on MyApp, set before any screen in the table is built.
        MyApp.evVoipCall = new EVVoipCall(new EVVoipAccount("门口机"));
        ArrayList<ResidentialTwoBean> residences = new ArrayList<>();
        // A single bound residence, parsed with Gson into the bean the switching screen receives
        // as a parcelable list extra.
        residences.add(new Gson().fromJson("{\"appBindId\":\"88\",\"status\":\"binded\",\"address\":\"成都▶锦绣花园▶1栋\"}", ResidentialTwoBean.class));
        // Extras for the activity detail and sign-up screens; each of those rows copies it with
        // new Intent(activity), so setClass in the loop never changes this shared one.
        Intent activity = intent().putExtra("isMainactivity", true).putExtra("id", "15").putExtra("userid", "1001")
                .putExtra("communityid", "12").putExtra("relationid", "33").putExtra("starttime", "2019-06-01 09:00:00")
                .putExtra("endtime", "2019-06-01 18:00:00");
        // Each row is {activity class, intent with extras, expected title}; MedicalCareWebActivity
        // appears twice because its pos extra picks one of two titles, and the ShanDong screens
        // are expected to show the name extra they are given.
        Object[][] screens = {
                {MainActivity.class, intent(), "锦绣花园"},
                {EntryManagementActivity.class, intent(), "暂无绑定小区"},
                {ShoppingMall.class, intent().putExtra("isIntegral", false).putExtra("isflag", false), "社区商圈"},
                {CommodityDetailsActivity.class, intent().putExtra("id", "201"), "服务详情"},
                {HomeWeb.class, intent().putExtra("id", "7").putExtra("flag", true), "广告详情"},
                {CloudLntercomActivity.class, intent(), "云对讲"},
                {CommunitySwitchingActivity.class, intent().putParcelableArrayListExtra("Residentiallist", residences), "切换小区"},
                {CallRecordActivity.class, intent(), "呼叫记录"},
                {OpenRecordActivity.class, intent(), "开门记录"},
                {CloudParkingActivity.class, intent(), "云停车"},
                {CommunityactivitiesActivity.class, intent().putExtra("ismy", false), "社区活动"},
                {ActivitiesContentActivity.class, new Intent(activity), "活动详情"},
                {SignupContentActivity.class, new Intent(activity), "活动报名"},
                {FeatureTourActivity.class, intent(), "特色旅游"},
                {LivingPaymentActivity.class, intent(), "生活缴费"},
                {MedicalCareWebActivity.class, intent().putExtra("pos", 0), "苏北人民医院"},
                {MedicalCareWebActivity.class, intent().putExtra("pos", 1), "扬大附属(西区)"},
                {NoticeActivity.class, intent(), "消息"},
                {NoticeWebActivity.class, intent().putExtra("noticeid", "101").putExtra("userid", "1001"), "公告详情"},
                {PayFeesActivity.class, intent(), "物业缴费"},
                {PhoneDoorActivity.class, intent(), "手机开门"},
                {VisitorAuthorizeActivity.class, intent().putExtra("userId", "1001"), "访客授权"},
                {PublicRepairsActivity.class, intent(), "公共报修"},
                {ForRecommendActvity.class, intent(), "为你推荐"},
                {MoreRecommendContentActivity.class, intent().putExtra("id", 3), "推荐详情"},
                {ShanDongActivity.class, intent().putExtra("name", "党政服务"), "党政服务"},
                {ShanDongWebViewActivity.class, intent().putExtra("name", "电视直播"), "电视直播"},
                {CommunityServiceActivity.class, intent().putExtra("name", "社区服务"), "社区服务"},
                {ObtainEmploymentActivity.class, intent().putExtra("name", "就业招聘"), "就业招聘"},
                {VideoMonitoringActivity.class, intent(), "视频监控"},
                {LookVedioActivity.class, intent(), "可视对讲"},
                {YuyueCenterActivity.class, intent(), "预定中心"},
                {AddIdentityCheckActivity.class, intent(), "身份认证"},
                {AmendAddressActivity.class, intent().putExtra("ishome", true), "切换小区"},
        };
        for (Object[] s : screens) {
            Class<Activity> cls = (Class<Activity>) s[0];
            // setClass returns the same Intent, so the row's intent itself now targets cls.
            Intent intent = ((Intent) s[1]).setClass(RuntimeEnvironment.getApplication(), cls);
            // setup drives the activity through create, start, postCreate, resume and visible
            // before the title is read.
            Activity a = Robolectric.buildActivity(cls, intent).setup().get();
            // MainActivity and EntryManagementActivity keep their title in titleText_home; each
            // other row uses base_title_text.
            int id = s[0] == MainActivity.class || s[0] == EntryManagementActivity.class ? R.id.titleText_home : R.id.base_title_text;
            // Polled for up to 20 s so titles set after setup, such as from server data, can
            // arrive; the failure message names the activity that timed out.
            assertTrue(cls.getSimpleName(), TestSupport.waitUntil(
                    () -> s[2].equals(((TextView) a.findViewById(id)).getText().toString()), 20000));
        }
    }
}
