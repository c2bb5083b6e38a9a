/*
 * Lets the user pay for one order by Alipay or WeChat. The amount and order id arrive as intent
 * extras, and a tap on the pay button sends the order id to PayPresenter, which answers through
 * the PayCallback methods. An Alipay order string is paid on a worker thread, and its result
 * returns through payHandler on the main thread. A 9000 status posts a TextHolder event and moves
 * to PaySucActivity. WeChat prepay data is packed into a PayReq and handed to the WeChat SDK.
 */
package com.elvono.navigator.ui.buy.newbuy;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.hjq.toast.ToastUtils;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.elvono.navigator.R;
import com.elvono.navigator.base.BaseActivity;
import com.elvono.navigator.bean.AliPayBean;
import com.elvono.navigator.bean.CashOrderBean;
import com.elvono.navigator.bean.WxPayBean;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.AuthResult;
import unnamed.PayCallback;
import unnamed.PayPresenter;
import unnamed.PayResult;
import org.greenrobot.eventbus.EventBus;
import unnamed.TextHolder;
import unnamed.ToolbarHelper;

public class OrderInitActivity extends BaseActivity implements PayCallback{

    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.mainToolbar)
    android.support.v7.widget.Toolbar mainToolbar;
    @BindView(R.id.orderMoney)
    TextView orderMoney;
    @BindView(R.id.bomView)
    View bomView;
    @BindView(R.id.orderRbWx)
    TextView orderRbWx;
    @BindView(R.id.orderRbZfb)
    TextView orderRbZfb;
    /**
     * Selected method: 0 means WeChat and 1 means Alipay; onViewClicked keeps it in step with the
     * two selected states.
     */
    private int payWay = 0;
    private double money;
    /**
     * Public and static, so the app id from the last onWxPay can be read outside this instance; it
     * stays empty until then.
     */
    public static String wxAppId = "";
    private PayPresenter orderPresenter;
    private long orderId = 0L;
    private IWXAPI wxApi;
    private static final int PAY_FLAG = 1;
    private static final int AUTH_FLAG = 2;

    @Override
    public int initStatusBar() {
        return R.layout.activity_order_layout;
    }

    @Override
    public void initViews() {
        // Defaults to 0.0 when the extra is absent, so the price then shows as ￥0.0.
        money = this.getIntent().getDoubleExtra("intentTag",0.0f);
        orderId = getIntent().getLongExtra("intentTag2",0L);
    }

    @Override
    public void initData() {
        tvTitle.setText("订单支付");
        ToolbarHelper.setupBackNavigation(mainToolbar);
        // Plain concatenation of the double, so 12.5 shows as ￥12.5 and 12.0 as ￥12.0, with no
        // fixed two decimals.
        orderMoney.setText("￥"+money);
        // The activity is both the context and the PayCallback that receives onAliPay, onWxPay and
        // onResult.
        orderPresenter = new PayPresenter(this,this);
    }

    @Override
    public void initListeners() {
        // Alipay starts preselected, overriding the field's initial 0, so a pay tap with no choice
        // goes to requestAliOrder.
        orderRbZfb.setSelected(true);
        payWay = 1;
    }

    @OnClick({R.id.orderLlWx, R.id.orderLlZfb, R.id.orderPay})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.orderLlWx:
                payWay = 0;
                orderRbWx.setSelected(true);
                orderRbZfb.setSelected(false);
                break;
            case R.id.orderLlZfb:
                payWay = 1;
                orderRbWx.setSelected(false);
                orderRbZfb.setSelected(true);
                break;
            case R.id.orderPay:
                // Only the two row clicks set payWay, so it is always 0 or 1 here.
                switch (payWay){
                    case 0:
                        requestWxOrder();
                        break;
                    case 1:
                        requestAliOrder();
                        break;
                }
                break;
        }
    }

    private void requestAliOrder() {
        // Builds the request body; for example, orderId 42 gives {"orderId":42,"payWay":"0"}. "0"
        // is the value sent for Alipay, while requestWxOrder sends "1".
        JSONObject object = new JSONObject();
        try {
            object.put("orderId",orderId);
            object.put("payWay","0");
            String orderJson = String.valueOf(object);
            orderPresenter.payAlipay(this,orderJson);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


    @Override
    public void onAliPay(AliPayBean bean) {
        final String payInfo = bean.getData().getAlipaydata();
        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                PayTask alipay = new PayTask(OrderInitActivity.this);
                // payV2 blocks until the user leaves the Alipay screen, so it runs on its own
                // thread; true asks the SDK to show its loading indicator.
                Map<String ,String> result = alipay.payV2(payInfo,true);
                Message msg=new Message();
                msg.what=PAY_FLAG;
                msg.obj=result;
                payHandler.sendMessage(msg);
            }
        };
        Thread payThread=new Thread(payRunnable);
        payThread.start();
    }

    @SuppressLint("HandlerLeak")
    private Handler payHandler = new Handler() {
        @Override
        @SuppressWarnings("unused")
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case PAY_FLAG:{
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    String resultInfo = payResult.getResult();
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        // Subscribers hear of the payment before the success screen opens, and
                        // finish keeps back navigation from returning to this screen.
                        EventBus.getDefault().post(new TextHolder());
                        openActivity(PaySucActivity.class);
                        finish();
                    } else {
                        // Any status other than 9000, failures as well as cancellation, shows the
                        // same cancel message.
                        showToast("取消支付");
                    }
                    break;
                }
                case AUTH_FLAG:{
                    AuthResult authResult = new AuthResult((Map<String, String>) msg.obj, true);
                    String resultStatus = authResult.getResultStatus();
                    // 判断resultStatus 为“9000”且result_code为“200”则代表授权成功
                    if (TextUtils.equals(resultStatus, "9000") && TextUtils.equals(authResult.getResultCode(), "200")) {
                        ToastUtils.show("授权成功\n" +
                                String.format("authCode:%s", authResult.getAuthCode()));
                    } else {
                        ToastUtils.show("授权成功\n" +
                                String.format("authCode:%s", authResult.getAuthCode()));
                    }
                    break;
                }
                default:
                    break;
            }
        }
    };

    /**
     * Same body shape as requestAliOrder but with payWay "1"; the presenter replies through
     * onWxPay.
     */
    private void requestWxOrder() {
        JSONObject object = new JSONObject();
        try {
            object.put("orderId",orderId);
            object.put("payWay","1");
            String orderJson = String.valueOf(object);
            orderPresenter.payWechat(this,orderJson);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onCashOrder(CashOrderBean bean) {

    }

    @Override
    public void onWxPay(WxPayBean bean) {
        // Copies the server's prepay fields one to one into a PayReq; packageValue is the fixed
        // string the WeChat SDK expects for app payments.
        WxPayBean.DataBean.WxpaydataBean wxpaydata = bean.getData().getWxpaydata();
        // A new IWXAPI is created and registered on each call with the app id from the response.
        wxApi = WXAPIFactory.createWXAPI(this,null);
        wxApi.registerApp(wxpaydata.getAppid());
        wxAppId = wxpaydata.getAppid();
        PayReq req = new PayReq();
        req.appId = wxpaydata.getAppid();
        req.partnerId = wxpaydata.getMch_id();
        req.prepayId = wxpaydata.getPrepay_id();
        req.packageValue = "Sign=WXPay";
        req.nonceStr = wxpaydata.getNonce_str();
        req.timeStamp = wxpaydata.getTimestamp();
        req.sign = wxpaydata.getSign();
        wxApi.sendReq(req);
    }


    @Override
    public void onStart2() {

    }

    @Override
    public void onComplete() {

    }

    @Override
    public void onResult(String message) {
        ToastUtils.show(message);
    }
}
