/*
 * Shows a bottom popup for paying a reserved resource, where the user can offset part of the
 * amount with points and pick Alipay, WeChat or balance payment. The constructor derives the
 * points cap from payAmount and wires the points field so reckon() refreshes the displayed amount
 * whenever the keyboard closes or Enter is pressed. Confirming first places a bid through
 * ResourceBidModel via ResourceBid. The model answers on onResourceBidSuccess, which starts either
 * the Alipay order (postStringpay then pay) or balancePayment using the server's final charge and
 * payment code. Alipay runs on a worker thread and hands the trade number to the handler, which
 * queries the payment status and finishes the activity on success.
 */
package com.jalmetec.smartfamily.ui.widget;

import com.jalmetec.smartfamily.Utils.ServerUrlUtils;
import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.jalmetec.smartfamily.MyApp;
import com.jalmetec.smartfamily.R;
import com.jalmetec.smartfamily.Utils.SharePreferenceUtils;
import com.jalmetec.smartfamily.Utils.TCHttpUtil;
import com.jalmetec.smartfamily.Utils.ToastUtils;
import com.jalmetec.smartfamily.bean.ReservationResouceBean;
import com.jalmetec.smartfamily.bean.ResourceBidBean;
import com.jalmetec.smartfamily.ilistener.home.yuyue.IResourceBidListener;
import com.jalmetec.smartfamily.model.home.yuyue.ResourceBidModel;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import cz.msebera.android.httpclient.Header;
import cz.msebera.android.httpclient.entity.StringEntity;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 预约资源缴费支付
 */
public class GoPayPopupWindow extends BottomPushPopupWindow implements IResourceBidListener {
    @Bind(R.id.ib_payfees_close)
    ImageButton ibPayfeesClose;
    @Bind(R.id.tv_my)
    TextView tvMy;
    @Bind(R.id.tv_already)
    TextView tvAlready;
    @Bind(R.id.tv_maximum_integral)
    TextView tvMaximumIntegral;
    @Bind(R.id.tv_orderdetail_freight)
    EditText tvOrderdetailFreight;
    @Bind(R.id.tv_zuigao)
    TextView tvZuigao;
    @Bind(R.id.tv_tv_already_num)
    TextView tvTvAlreadyNum;
    @Bind(R.id.tv_payfees_moneynum)
    TextView tvPayfeesMoneynum;
    @Bind(R.id.tv_payment)
    TextView tvPayment;
    @Bind(R.id.tv_payway)
    TextView tvPayway;
    @Bind(R.id.btn_affirmpay)
    Button btnAffirmpay;
    @Bind(R.id.tv_payfess_type)
    TextView tvPayfessType;
    @Bind(R.id.tv_pay_goodstype)
    TextView tvPayGoodstype;

    /**
     * Account balance as text; balancePayment parses it with Double.parseDouble, so a non-numeric
     * value throws NumberFormatException there.
     */
    private String balance;
    private Context context;
    private String TAG = "ht-----------";
    private String billNumber;
    private String payAmount;
    /**
     * Only a default: the constructor always overwrites it, using payAmount×100 for amounts from 0
     * to 10 and payAmount×1000 otherwise, truncated by the int cast, e.g. 8.5 gives 850 and 12.5
     * gives 12500.
     */
    int maxIntegral = 1000;//本条账单的最大积分
    private String feePrjName;
    private String myintegralstring;
    private ResourceBidModel resourceBidModel;
    private ReservationResouceBean reservationResouceBean;
    private IWXAPI wxapi;
    /**
     * Points the user has available; every confirm path compares it with maxIntegral before any
     * points are spent.
     */
    private int codeNum;
    private int myintegral;
    /**
     * Chooses the points-to-money divisor used by reckon and all the checks: true means 1000
     * points per unit, false means 100; set together with maxIntegral in the constructor.
     */
    private boolean islarge = false;

    private static final int PAY_FLAG = 1;

    /**
     * The no-argument Handler binds to the looper of the thread that builds the popup; pay() sends
     * PAY_FLAG here from its worker thread, so the status request and its toasts start on that
     * thread.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case PAY_FLAG:
                    // The message object is the out_trade_no read from the Alipay result; it
                    // becomes the orderNumber of the status query.
                    JSONObject obj = new JSONObject();
                    try {
                        obj.put("orderNumber", msg.obj);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    AsyncHttpClient asyncHttpClient = new AsyncHttpClient();
                    StringEntity entity = new StringEntity(obj.toString(), "utf-8");
                    asyncHttpClient.post(context, ServerUrlUtils.PAYFEES_STATUS_URL, entity, "application/json;charset=UTF-8", new AsyncHttpResponseHandler() {

                        @Override
                        public void onSuccess(int statusCode, Header[] headers, byte[] bytes) {
                            Log.i(TAG, "onSuccess: " + new String(bytes));
                            try {
                                JSONObject jsonObject = new JSONObject(new String(bytes));
                                String returnCode = jsonObject.getString("returnCode");
                                // Only a returnCode of exactly "OK" counts as paid; success closes
                                // the host activity, which requires context to be an Activity or
                                // the cast throws ClassCastException.
                                if (TextUtils.equals("OK", returnCode)) {
                                    Toast.makeText(context, "支付成功", Toast.LENGTH_SHORT).show();
                                    Activity activity = (Activity) context;
                                    activity.finish();
                                } else {
                                    Toast.makeText(context, "支付失败", Toast.LENGTH_SHORT).show();
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                                Toast.makeText(context, "支付失败", Toast.LENGTH_SHORT).show();
                            }
                        }

                        @Override
                        public void onFailure(int statusCode, Header[] headers, byte[] bytes, Throwable throwable) {
                            Log.i(TAG, "onFailure: " + (bytes == null ? "" : new String(bytes)));
                            Toast.makeText(context, "网络出问题了...", Toast.LENGTH_SHORT).show();
                        }
                    });

                    break;
            }

        }
    };
    /**
     * Map returned by PayTask.payV2, written on the worker thread in pay(); only its
     * "resultStatus" and "result" entries are read.
     */
    private Map<String, String> result;


    /**
     * 物业缴费界面
     */
    public GoPayPopupWindow(Context context, Object content, String feePrjName, String billNumber, String payAmount, int codeNum, String balance, Object bean) {
        super(context, content);
        this.balance = balance;
        this.context = context;
        this.billNumber = billNumber;
        this.feePrjName = feePrjName;
        this.payAmount = payAmount;
        this.codeNum = codeNum;
        tvPayfessType.setText(feePrjName);
        final Activity aActivity = (Activity) context;
        if (bean instanceof ReservationResouceBean) {
            reservationResouceBean = (ReservationResouceBean) bean;
        }
        resourceBidModel = new ResourceBidModel(this);
        tvPayfeesMoneynum.setText("¥" + payAmount);
        tvPayment.setText("¥" + payAmount);
        // Picks the cap scale by amount: "10" stays in this branch and gives a cap of 1000 with
        // islarge false, while "12.5" takes the else branch and gives 12500 with islarge true.
        if (Double.parseDouble(payAmount) >= 0 && Double.parseDouble(payAmount) <= 10) {
            maxIntegral = (int) (Double.parseDouble(payAmount) * 100);
            tvMaximumIntegral.setText(maxIntegral + "");
            islarge = false;
        } else {
            maxIntegral = (int) (Double.parseDouble(payAmount) * 1000);
            tvMaximumIntegral.setText(maxIntegral + "");
            islarge = true;
        }
        tvMy.setText("可用积分" + codeNum + "分");

//软键盘收起时重新计算
        tvOrderdetailFreight.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {

                Rect r = new Rect();
                Activity activity = (Activity) context;
                activity.getWindow().getDecorView().getWindowVisibleDisplayFrame(r);
                int screenHeight = activity.getWindow().getDecorView().getRootView()
                        .getHeight();
                // The difference is the height hidden below the visible frame; any nonzero value
                // is treated as an open keyboard and skips recalculation.
                int heightDifference = screenHeight - r.bottom;
                if (heightDifference == 0) {
                    reckon();
                    Log.d("Keyboard Size", "Size: " + heightDifference);
                }
            }
        }

        );
//监听软键盘确认
        tvOrderdetailFreight.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_ENTER) {
                    reckon();
                }
                return false;
            }
        });
    }

    public void setTvPayway(String payway) {
        tvPayway.setText(payway);
    }

    /**
     * Turns the typed points into money and shows the remainder. For example, with islarge false
     * and payAmount "5", an input of 250 gives j = 2.5, tvTvAlreadyNum "2.5" and tvPayment
     * "￥2.50". With islarge true and payAmount "20", an input of 5000 gives 5.0 and "￥15.00". It
     * does not check the input against maxIntegral or codeNum; those checks happen only on
     * confirm. Text that does not parse as a number throws NumberFormatException.
     */
    public void reckon() {
        String s = tvOrderdetailFreight.getText().toString();
        if (!s.equals("")) {
            Double freight_integral = Double.parseDouble(s);
            double j;
            if (islarge) {
                j = freight_integral / 1000;
                myintegralstring = String.valueOf(j);
            } else {
                j = freight_integral / 100;
                myintegralstring = String.valueOf(j);
            }
            tvTvAlreadyNum.setText(myintegralstring);
            double z = Double.parseDouble(payAmount);
            double b = z - j;
            // When the points are worth the whole amount or more, the shown amount is clamped to
            // zero instead of going negative.
            if (b <= 0) {
                tvPayment.setText("￥0.00");
            } else {
                // The pattern keeps at least one integer digit and exactly two decimals, rounding
                // with DecimalFormat's default HALF_EVEN mode.
                DecimalFormat decimalFormat = new DecimalFormat("######0.00");
                String p = decimalFormat.format(b);
                tvPayment.setText("￥" + p);
            }

        } else {
            // An empty field restores the full amount and shows zero points used.
            tvPayment.setText("￥" + payAmount);
            tvTvAlreadyNum.setText("0");
        }
    }

    @Override
    protected View generateCustomView(Object content) {
        View view = View.inflate(MyApp.getMycontext(), R.layout.payfess_popuwindow_wuye, null);
        ButterKnife.bind(this, view);
        return view;
    }

    @OnClick({R.id.ib_payfees_close, R.id.tv_payway, R.id.btn_affirmpay})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ib_payfees_close:
                dismiss();
                break;
            case R.id.tv_payway:
                //选择支付方式
                PayGoMentmethodPopupWindow payGoMentmethodPopupWindow = new PayGoMentmethodPopupWindow(context, null, this);
                payGoMentmethodPopupWindow.show((Activity) context);
                dismiss();
                break;
            case R.id.btn_affirmpay:
                // The method label decides the branch: "支付宝" (Alipay), "微信" (WeChat), and any
                // other text is treated as balance payment.
                if (tvPayway.getText().toString().trim().equals("支付宝")) {
                    // No points entered means the bid is placed with 0 points and no further
                    // checks.
                    if (tvOrderdetailFreight.getText().toString().equals("")) {
                        ResourceBid(0);
                        break;
                    }
                    // The whole available balance must reach the cap, not just the amount typed:
                    // with a cap of 850 and 800 points available, even 100 points are rejected.
                    if (codeNum >= maxIntegral) {    //可用积分必须不少于最大积分
                        String s = tvOrderdetailFreight.getText().toString();
                        if (!s.equals("")) {
                            double freight_integral = Double.parseDouble(s);
                            if (freight_integral <= maxIntegral) { //使用的积分不能超过本条账单的最大积分
                                double j;
                                if (islarge) {
                                    j = freight_integral / 1000;
                                } else {
                                    j = freight_integral / 100;
                                }
                                //判断是否有需要支付的金额
                                double z = Double.parseDouble(payAmount);
                                double b = z - j;
                                DecimalFormat decimalFormat = new DecimalFormat("######0.00");
                                String p = decimalFormat.format(b);
                                // The remainder is rounded to two decimals and parsed again; if it
                                // is negative, for example after a negative input, no bid is sent
                                // and no message is shown.
                                if (Double.parseDouble(p) >= 0) {
                                    // The cast drops fractional points, so 12.7 is sent as 12.
                                    int integral = (int) freight_integral;
                                    ResourceBid(integral);
                                }
                            } else {
                                ToastUtils.show(context, "请输入正确的积分");
                            }
                        } else {
                            ResourceBid(0);
                        }
                    } else {
                        ToastUtils.show(context, "请输入正确的积分");
                    }
                } else if (tvPayway.getText().toString().trim().equals("微信")) {
                    if (tvOrderdetailFreight.getText().toString().equals("")) {
                        ToastUtils.show(context, "暂不支持微信支付");
                    } else {
                        Log.i(TAG, "codeNum==" + codeNum);
                        Log.i(TAG, "j==" + maxIntegral);
                        if (codeNum >= maxIntegral) {     //可用积分必须不少于最大积分
                            String s = tvOrderdetailFreight.getText().toString();
                            if (!s.equals("")) {
                                double freight_integral = Double.parseDouble(s);
                                if (freight_integral <= maxIntegral) { //使用的积分不能超过本条账单的最大积分
                                    double j;
                                    if (islarge) {
                                        j = freight_integral / 1000;
                                    } else {
                                        j = freight_integral / 100;
                                    }
                                    //判断是否有需要支付的金额
                                    double z = Double.parseDouble(payAmount);
                                    double b = z - j;
                                    DecimalFormat decimalFormat = new DecimalFormat("######0.00");
                                    String p = decimalFormat.format(b);
                                    if (Double.parseDouble(p) >= 0) {
                                        ToastUtils.show(context, "暂不支持微信支付");
                                    }
                                } else {
                                    ToastUtils.show(context, "暂不支持微信支付");
                                }
                            } else {
                                ToastUtils.show(context, "暂不支持微信支付");
                            }
                        } else {
                            ToastUtils.show(context, "暂不支持微信支付");
                        }
                    }
                } else {//余额支付
                    Log.i(TAG, "余额的codeNum==" + codeNum);
                    Log.i(TAG, "余额的j" + maxIntegral);
                    if (tvOrderdetailFreight.getText().toString().equals("")) {
                        ResourceBid(0);
                    } else {
                        if (codeNum >= maxIntegral) {     //可用积分必须不少于最大积分
                            String s = tvOrderdetailFreight.getText().toString();
                            if (!s.equals("")) {
                                double freight_integral = Double.parseDouble(s);
                                if (freight_integral <= maxIntegral) { //使用的积分不能超过本条账单的最大积分
                                    double j;
                                    if (islarge) {
                                        j = freight_integral / 1000;
                                    } else {
                                        j = freight_integral / 100;
                                    }
                                    //判断是否有需要支付的金额
                                    double z = Double.parseDouble(payAmount);
                                    double b = z - j;
                                    DecimalFormat decimalFormat = new DecimalFormat("######0.00");
                                    String p = decimalFormat.format(b);
                                    if (Double.parseDouble(p) >= 0) {
                                        int integral = (int) freight_integral;
                                        ResourceBid(integral);
                                    }
                                } else {
                                    ToastUtils.show(context, "请输入正确的积分");
                                }
                            } else {
                                ResourceBid(0);
                            }
                        } else {
                            ToastUtils.show(context, "请输入正确的积分");
                        }
                    }
                }
        }
    }

    /**
     * 余额支付
     */
    private void balancePayment(String billNumber, String payAmount) {
        double accessUserCash = Double.parseDouble(balance);
        double payAmounts = Double.parseDouble(payAmount);
        if (payAmounts > accessUserCash) {
            ToastUtils.show(context, "余额不足");
        } else {
            JSONObject obj = new JSONObject();
            try {
                obj.put("orderNumber", billNumber);
                obj.put("payType", 3);
                obj.put("userId", SharePreferenceUtils.getAccessUserID());
                obj.put("payFor", 6);
                // The amount is sent as the same string the caller passed, which is the bid's
                // final charge when reached from onResourceBidSuccess.
                obj.put("payAmount", payAmount);
                Log.i(TAG, "postStringpay: obj--" + obj.toString());
            } catch (JSONException e) {
                e.printStackTrace();
            }

            TCHttpUtil.httpPostJsonString(context, ServerUrlUtils.PAY, obj.toString(), new TCHttpUtil.TCHttpResponseHandler() {
                @Override
                public void onSuccess(int statusCode, byte[] responseData) {
                    try {
                        JSONObject jsonObject = new JSONObject(new String(responseData));
                        Log.i(TAG, "余额支付" + jsonObject.toString());
                        if (jsonObject.getString("returnCode").equals("OK")) {
                            ToastUtils.show(context, "支付成功");
                            dismiss();
                            Activity activity = (Activity) context;
                            activity.finish();
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onFailure(int statusCode, byte[] responseData, Throwable error) {

                }
            });
        }

    }

    /**
     * 微信支付
     */
    private void WXpay(String billNumber, String payAmount, String s, String jifen) {
        JSONObject obj = new JSONObject();
        try {
            obj.put("userId", SharePreferenceUtils.getAccessUserID());
            obj.put("orderNumber", billNumber);
            obj.put("payAmount", payAmount);
            obj.put("payType", "2");
            obj.put("payFor", 6);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        AsyncHttpClient asyncHttpClient = new AsyncHttpClient();
        StringEntity entity = new StringEntity(obj.toString(), "utf-8");
        asyncHttpClient.post(context, ServerUrlUtils.PAY, entity, "application/json;charset=UTF-8", new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] bytes) {
                try {
                    JSONObject jsonObject = new JSONObject(new String(bytes));
                    Log.i(TAG, "jsonObjectwx" + jsonObject.toString());
                    if (jsonObject.getString("returnCode").equals("OK")) {
                        JSONObject orderinfo = jsonObject.optJSONObject("obj");
                        Log.i(TAG, "orderinfo==" + jsonObject.toString());
                        payWX(orderinfo);
                        dismiss();
                    } else {
                        dismiss();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] bytes, Throwable throwable) {
                ToastUtils.show(context, "微信支付失败");
                dismiss();
            }
        });

    }

    /**
     * Builds the app-pay request from the server's signed fields and hands it to the WeChat SDK.
     * The package value is the fixed "Sign=WXPay" that this request type uses. A true result from
     * sendReq only means the request was handed over, not that payment finished. A missing field
     * throws JSONException, which shows the error toast.
     */
    private void payWX(JSONObject orderinfo) {
        Log.i(TAG, "微信支付");
        try {
            wxapi = WXAPIFactory.createWXAPI(context, "YOUR_WECHAT_APP_ID", false);
            boolean registered = wxapi.registerApp("YOUR_WECHAT_APP_ID");
            if (registered) {
                Log.i(TAG, "登记成功");
            } else {
                Log.i(TAG, "登记失败");
            }
            PayReq request = new PayReq();
            request.appId = orderinfo.getString("appid");
            request.partnerId = orderinfo.getString("partnerid");
            request.prepayId = orderinfo.getString("prepayid");
            request.packageValue = "Sign=WXPay";
            request.nonceStr = orderinfo.getString("noncestr");
            request.timeStamp = orderinfo.getString("timestamp");
            request.sign = orderinfo.getString("paySign");
            boolean sent = wxapi.sendReq(request);
            if (sent) {
                Log.i(TAG, "成功了");
            }
        } catch (JSONException e) {
            e.printStackTrace();
            Log.i(TAG, "e" + e.toString());
            ToastUtils.show(context, "微信支付错误");
        }

    }

    /**
     * 预约资源投标竞价
     */
    public void ResourceBid(int jifen) {
        int id = reservationResouceBean.getId();
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy年MM月dd日 HH:mm:ss");
        Date curDate = new Date(System.currentTimeMillis());//获取当前时间
        resourceBidModel.requestData(id + "", "", "", SharePreferenceUtils.getAccessUserID(), "2", "" + jifen, formatter.format(curDate));
    }

    /**
     * 在线支付
     */
    private void postStringpay(final GoPayPopupWindow myPayFeesPopupWindow, String billNumber, String payAmount, String jifen, String s) {
        JSONObject obj = new JSONObject();
        try {
            obj.put("userId", SharePreferenceUtils.getAccessUserID());
            obj.put("orderNumber", billNumber);
            obj.put("payAmount", payAmount);
            obj.put("payFor", 6);
            obj.put("payType", "1");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Log.i(TAG, "postStringpay: obj--" + obj.toString());
        AsyncHttpClient asyncHttpClient = new AsyncHttpClient();
        StringEntity entity = new StringEntity(obj.toString(), "utf-8");
        asyncHttpClient.post(context, ServerUrlUtils.PAY, entity, "application/json;charset=UTF-8", new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] bytes) {
                Log.i(TAG, "onSuccess: ________" + new String(bytes));
                try {
                    JSONObject jsonObject = new JSONObject(new String(bytes));
                    if (jsonObject.optString("returnCode").equals("OK")) {
                        // optString returns an empty string when "obj" is missing, so pay() would
                        // then receive an empty order string.
                        String orderinfo = jsonObject.optString("obj");
                        pay(orderinfo);
                        myPayFeesPopupWindow.dismiss();
                    } else {
                        String errMessage = jsonObject.getString("errMessage");
                        ToastUtils.show(context, errMessage);
                        myPayFeesPopupWindow.dismiss();
                    }
                } catch (JSONException e) {
                    Log.i(TAG, "onSuccess: e--" + e.getMessage());
                    e.printStackTrace();
                }

            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] bytes, Throwable throwable) {
                Log.i(TAG, "onFailure: ====" + throwable.getMessage());

            }

        });
    }

    /**
     * payV2 blocks until the Alipay flow ends, so it runs on a new thread and posts its UI work
     * back through runOnUiThread or the handler.
     */
    private void pay(final String orderinfo) {
        final Activity activity = (Activity) context;
        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                // 构造PayTask 对象
                PayTask alipay = new PayTask(activity);
                // 调用支付接口，获取支付结果
                result = alipay.payV2(orderinfo, true);
                Log.i(TAG, "run: " + String.valueOf(result));
                String resultStatus = result.get("resultStatus");
                // A status other than "9000" shows a failure toast but does not return, so the
                // result is still parsed below and may still reach the status query.
                if (!resultStatus.trim().equals("9000")) {
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            Toast.makeText(context, "支付失败", Toast.LENGTH_SHORT).show();
                        }
                    });
                }
                try {
                    // The "result" entry is JSON whose "alipay_trade_app_pay_response" object
                    // carries out_trade_no. getJSONObject throws JSONException when that key is
                    // missing, and the catch only prints the stack trace, with no toast.
                    JSONObject jsonobject = new JSONObject(result.get("result"));
                    if (jsonobject != null) {
                        JSONObject jsonObject = jsonobject.getJSONObject("alipay_trade_app_pay_response");
                        if (jsonObject != null) {
                            String out_trade_no = (String) jsonObject.opt("out_trade_no");
                            Message msg = new Message();
                            msg.what = PAY_FLAG;
                            msg.obj = out_trade_no;
                            Log.i(TAG, "run: " + out_trade_no);
                            // Moves the trade number from the worker thread to the handler, which
                            // then asks the server for the payment status.
                            handler.sendMessage(msg);
                        } else {
                            activity.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    Toast.makeText(context, "支付失败", Toast.LENGTH_SHORT).show();
                                }
                            });
                        }
                    } else {
                        activity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                Toast.makeText(context, "支付失败", Toast.LENGTH_SHORT).show();
                            }
                        });
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        };

// 在子线程中调用支付接口
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    /**
     * 订单竞价成功
     *
     * @param resourceBidBean
     */
    @Override
    public void onResourceBidSuccess(ResourceBidBean resourceBidBean) {
        String finalCharge = resourceBidBean.getFinalCharge();
        String paymentCoding = resourceBidBean.getPaymentCoding();
        //判断用的付款方式
        if (tvPayway.getText().toString().trim().equals("支付宝")) {
            if (tvOrderdetailFreight.getText().toString().equals("")) {
                postStringpay(this, paymentCoding, finalCharge, "", "");
            } else {
                if (codeNum >= maxIntegral) {     //可用积分必须不少于最大积分
                    String s = tvOrderdetailFreight.getText().toString();
                    if (!s.equals("")) {
                        double freight_integral = Double.parseDouble(s);
                        if (freight_integral <= maxIntegral) { //使用的积分不能超过本条账单的最大积分
                            double j;
                            if (islarge) {
                                j = freight_integral / 1000;
                            } else {
                                j = freight_integral / 100;
                            }
                            //判断是否有需要支付的金额
                            double z = Double.parseDouble(payAmount);
                            double b = z - j;
                            DecimalFormat decimalFormat = new DecimalFormat("######0.00");
                            String p = decimalFormat.format(b);
                            if (Double.parseDouble(p) >= 0) {
                                int integral = (int) freight_integral;
                                postStringpay(this, paymentCoding, "" + finalCharge, "" + integral, "" + j);
                            }
                        } else {
                            ToastUtils.show(context, "请输入正确的积分");
                        }
                    } else {
                        postStringpay(this, paymentCoding, finalCharge, "", "");
                    }
                } else {
                    ToastUtils.show(context, "请输入正确的积分");
                }
            }
        } else if (tvPayway.getText().toString().trim().equals("微信")) {
            if (tvOrderdetailFreight.getText().toString().equals("")) {
                ToastUtils.show(context, "暂不支持微信支付");
            } else {
                if (codeNum >= maxIntegral) {     //可用积分必须不少于最大积分
                    String s = tvOrderdetailFreight.getText().toString();
                    if (!s.equals("")) {
                        double freight_integral = Double.parseDouble(s);
                        if (freight_integral <= maxIntegral) { //使用的积分不能超过本条账单的最大积分
                            double j;
                            if (islarge) {
                                j = freight_integral / 1000;
                            } else {
                                j = freight_integral / 100;
                            }
                            //判断是否有需要支付的金额
                            double z = Double.parseDouble(payAmount);
                            double b = z - j;
                            DecimalFormat decimalFormat = new DecimalFormat("######0.00");
                            String p = decimalFormat.format(b);
                            if (Double.parseDouble(p) >= 0) {
                                ToastUtils.show(context, "暂不支持微信支付");
                            }
                        } else {
                            ToastUtils.show(context, "暂不支持微信支付");
                        }
                    }
                }
            }
        } else {
            // The balance path goes straight to balancePayment with the final charge; the points
            // field is not read again here.
            balancePayment(paymentCoding, finalCharge);
        }
    }

    @Override
    public void onResourceBidError(String errorMessage) {

    }

}
