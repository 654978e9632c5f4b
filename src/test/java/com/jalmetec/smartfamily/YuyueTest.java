package com.jalmetec.smartfamily;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.jalmetec.smartfamily.ui.activity.home.yuyue.YuyueCenterActivity;
import com.jalmetec.smartfamily.ui.widget.GoPayPopupWindow;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static com.jalmetec.smartfamily.TestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The reservation center and paying for a resource, from the home grid's 预定中心. */
@RunWith(RobolectricTestRunner.class)
public class YuyueTest {
    private static final String DATA = """
            {"users": [{"userId": "1001", "communityId": "12", "integral": 1500, "balance": "20.00"}],
             "communities": [{"communityId": "12", "communityName": "锦绣花园", "communityType": "0"}],
             "resources": [
              {"id": 1, "communityId": "12", "resourceName": "会议室", "isCharged": 1, "chargeStandard": 8.0,
               "openTime": "2019-05-01 08:00:00", "closeTime": "2019-12-31 21:00:00"},
              {"id": 2, "communityId": "12", "resourceName": "球场", "isCharged": 1, "chargeStandard": 50.0,
               "openTime": "2019-05-01 07:00:00", "closeTime": "2019-12-31 22:00:00"},
              {"id": 3, "communityId": "12", "resourceName": "棋牌室", "isCharged": 1, "chargeStandard": 10.0,
               "openTime": "2019-05-01 09:00:00", "closeTime": "2019-12-31 18:00:00"},
              {"id": 4, "communityId": "12", "resourceName": "台球室", "isCharged": 1, "chargeStandard": 10.5,
               "openTime": "2019-05-01 09:00:00", "closeTime": "2019-12-31 18:00:00"}],
             "orders": []}""";
    /**
     * The center opened by the current test. rows and tap read their views from it, so open must
     * run first.
     */
    private YuyueCenterActivity center;

    @Before
    public void setUp() throws Exception {
        TestSupport.startServer(DATA);
        TestSupport.signIn("1001");
    }

    private void open(Intent intent) throws Exception {
        center = Robolectric.buildActivity(YuyueCenterActivity.class, intent).setup().get();
        assertTrue(waitUntil(() -> rows().getChildCount() == 4, 20000));
    }

    private RecyclerView rows() {
        RecyclerView rv = center.findViewById(R.id.rv_yuyue_center);
        // RecyclerView creates children only once it is measured and laid out. An exact 480 by
        // 4000 size is tall enough for all four rows, so the child count can reach 4.
        rv.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 480, 4000);
        return rv;
    }

    private static PopupWindow latest() {
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    /** Taps row i and returns the payment popup it opens. */
    private PopupWindow tap(int i) throws Exception {
        // The latest popup is tracked application-wide, so the one shown before the tap is kept to
        // tell the new payment popup apart.
        PopupWindow before = latest();
        rows().getChildAt(i).performClick();
        assertTrue(waitUntil(() -> latest() != before && latest() instanceof GoPayPopupWindow, 20000));
        return latest();
    }

    private static String text(PopupWindow p, int id) {
        return ((TextView) p.getContentView().findViewById(id)).getText().toString();
    }

    private static void click(PopupWindow p, int id) {
        p.getContentView().findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Picks the pay way through the payment-method popup. */
    private static void choose(PopupWindow p, int way) {
        click(p, R.id.tv_payway);
        // The pay way button opens a second popup, which then becomes the latest. Clicking a way
        // in it must leave the payment popup showing.
        click(latest(), way);
        assertTrue(p.isShowing());
    }

    /** Types points and confirms the keyboard. */
    private static void enter(PopupWindow p, String points) {
        TextView edit = p.getContentView().findViewById(R.id.tv_orderdetail_freight);
        edit.setText(points);
        // Only an ENTER key down is sent; the tv_payment checks after each call show the popup
        // recomputes the amount left on it.
        edit.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
    }

    private static String user(String key) {
        return TestSupport.find("users", "userId", "1001").get(key).getAsString();
    }

    private static String orders() {
        StringBuilder s = new StringBuilder();
        for (JsonElement o : TestSupport.server.data().getAsJsonArray("orders")) {
            s.append(o.getAsJsonObject().get("amount").getAsString()).append(' ')
                    .append(o.getAsJsonObject().get("status").getAsString()).append(';');
        }
        return s.toString();
    }

    private static void toast(String text) throws Exception {
        // The expected text doubles as the failure message. An older toast with the same text
        // would also pass, so tests reset toasts before a text repeats.
        assertTrue(text, waitUntil(() -> text.equals(ShadowToast.getTextOfLatestToast()), 20000));
    }

    @Test
    public void homePopupShowsAmountPointsAndAmountLeft() throws Exception {
        Intent intent = MallTest.fromHome("预定中心");
        assertEquals(YuyueCenterActivity.class.getName(), intent.getComponent().getClassName());
        open(intent);
        View row = rows().getChildAt(0);
        // Only the times of openTime and closeTime are shown, so 08:00:00 and 21:00:00 become
        // 08:00-21:00, followed by the charge.
        assertEquals("会议室 08:00-21:00 ￥8.0", ((TextView) row.findViewById(R.id.yuyue_item_name)).getText() + " "
                + ((TextView) row.findViewById(R.id.yuyue_item_time)).getText() + " "
                + ((TextView) row.findViewById(R.id.yuyue_item_charge)).getText());
        PopupWindow p = tap(0);
        assertEquals("会议室", text(p, R.id.tv_payfess_type));
        assertEquals("¥8.0", text(p, R.id.tv_payfees_moneynum));
        // A charge of 8.0 allows at most 800 points, even though the user holds 1500.
        assertEquals("800", text(p, R.id.tv_maximum_integral));
        assertEquals("可用积分1500分", text(p, R.id.tv_my));
        enter(p, "300");
        // 300 points take 3.00 off 8.0, leaving ￥5.00; 800 points take off all of it.
        assertEquals("￥5.00", text(p, R.id.tv_payment));
        enter(p, "800");
        assertEquals("￥0.00", text(p, R.id.tv_payment));
    }

    @Test
    public void balancePaysWhenEnoughElseRefuses() throws Exception {
        open(new Intent(RuntimeEnvironment.getApplication(), YuyueCenterActivity.class));
        // Row 1 costs 50.0, which is more than the balance of 20.00.
        PopupWindow p = tap(1);
        choose(p, R.id.tv_paymethod_balance);
        click(p, R.id.btn_affirmpay);
        toast("余额不足");
        // The refused payment still leaves an unpaid 50.00 order, and the balance is untouched.
        assertEquals("50.00 unpaid;", orders());
        assertEquals("20.00", user("balance"));
        click(p, R.id.ib_payfees_close);
        p = tap(0);
        choose(p, R.id.tv_paymethod_balance);
        // Row 0 with 300 points pays 8.0 - 3.00 = 5.00 from the balance, leaving 15.00, and the
        // points drop from 1500 to 1200. The popup closes on success.
        enter(p, "300");
        click(p, R.id.btn_affirmpay);
        toast("支付成功");
        assertFalse(p.isShowing());
        assertEquals("50.00 unpaid;5.00 paid;", orders());
        assertEquals("15.00", user("balance"));
        assertEquals("1200", user("integral"));
    }

    @Test
    public void alipayAnswersUnpaid() throws Exception {
        open(new Intent(RuntimeEnvironment.getApplication(), YuyueCenterActivity.class));
        PopupWindow p = tap(0);
        choose(p, R.id.tv_paymethod_alipay);
        click(p, R.id.btn_affirmpay);
        toast("支付失败");
        assertEquals("8.00 unpaid;", orders());
        assertEquals("20.00", user("balance"));
    }

    @Test
    public void wechatIsNotSupported() throws Exception {
        open(new Intent(RuntimeEnvironment.getApplication(), YuyueCenterActivity.class));
        PopupWindow p = tap(0);
        choose(p, R.id.tv_paymethod_wechat);
        click(p, R.id.btn_affirmpay);
        toast("暂不支持微信支付");
        assertEquals("", orders());
    }

    @Test
    public void pointsAboveMostOrTooFewAreRefused() throws Exception {
        open(new Intent(RuntimeEnvironment.getApplication(), YuyueCenterActivity.class));
        PopupWindow p = tap(0);
        // 801 is one above the 800 allowed for the 8.0 resource.
        enter(p, "801");
        click(p, R.id.btn_affirmpay);
        toast("请输入正确的积分");
        click(p, R.id.ib_payfees_close);
        // The reset makes the second 请输入正确的积分 toast come from this tap and not the first.
        ShadowToast.reset();
        p = tap(1); // most usable 50000, the user has 1500
        // 100 points are refused for the 50.0 resource too, even though the user holds that many.
        enter(p, "100");
        click(p, R.id.btn_affirmpay);
        toast("请输入正确的积分");
        assertEquals("", orders());
    }

    @Test
    public void pointsRuleAtTenAndAmountLeftFormat() throws Exception {
        open(new Intent(RuntimeEnvironment.getApplication(), YuyueCenterActivity.class));
        PopupWindow p = tap(2);
        // At a charge of 10.0 the most points are still charge × 100, and 100 points take off
        // 1.00, so 155 points leave 10.0 - 1.55 = ￥8.45.
        assertEquals("1000", text(p, R.id.tv_maximum_integral));
        enter(p, "1000");
        assertEquals("￥0.00", text(p, R.id.tv_payment));
        enter(p, "155");
        assertEquals("￥8.45", text(p, R.id.tv_payment));
        click(p, R.id.ib_payfees_close);
        p = tap(3);
        // At 10.5 the most points become charge × 1000 = 10500, and 1000 points take off 1.00,
        // leaving ￥9.50.
        assertEquals("10500", text(p, R.id.tv_maximum_integral));
        enter(p, "1000");
        assertEquals("￥9.50", text(p, R.id.tv_payment));
    }
}
