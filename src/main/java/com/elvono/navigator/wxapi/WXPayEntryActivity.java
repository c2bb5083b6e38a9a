/*
 * Receives WeChat payment results. onCreate and onNewIntent pass the delivered Intent to an IWXAPI
 * built with OrderInitActivity.wxAppId, and the SDK answers through onResp. Success posts a
 * TextHolder on the default EventBus and opens PaySucActivity, an error shows a dialog that closes
 * the activity on confirm, and a cancel just finishes it. Any other errCode matches no case and
 * leaves the activity showing its layout.
 */
package com.elvono.navigator.wxapi;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.elvono.navigator.R;
import com.elvono.navigator.ui.buy.newbuy.OrderInitActivity;
import com.elvono.navigator.ui.buy.newbuy.PaySucActivity;

import unnamed.TextHolder;
import org.greenrobot.eventbus.EventBus;

/**
 * 微信支付返回的activity，根据回调结果进行相应处理
 */
public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler{

	/**
	 * Created in onCreate and reused by onNewIntent, which therefore relies on onCreate having
	 * run.
	 */
	private IWXAPI api;

    	
	@Override
    public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activty_res);
    	api = WXAPIFactory.createWXAPI(this, OrderInitActivity.wxAppId);
        api.handleIntent(getIntent(), this);
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		
		// Keeps getIntent() in step with the newest delivery before the SDK handles it.
		setIntent(intent);
        api.handleIntent(intent, this);
	}

	@Override
	public void onReq(BaseReq req) {
	}

	@Override
	public void onResp(BaseResp resp) {
		    // Branches on errCode 0, -1 and -2 as labelled in the cases.
		    switch (resp.errCode){
                case 0: {//支付成功
                    EventBus.getDefault().post(new TextHolder());
                    Intent intent = new Intent(WXPayEntryActivity.this, PaySucActivity.class);
                    startActivity(intent);
                    finish();
                    break;
                }
                case -1:{//支付出错
                    new AlertDialog.Builder(this)
                            .setMessage("支付出错")
                            .setPositiveButton("确定",
                                    new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog,
                                                            int which) {
                                            dialog.dismiss();
                                            // Finishing happens only after the user confirms, so
                                            // the error message stays visible until then.
                                            WXPayEntryActivity.this.finish();
                                        }
                                    }).setTitle("提示").create().show();
                    break;
                }
                case -2:{//取消支付
                    finish();
                    break;
                }
            }
}
}
