/*
 * Wraps the ZenGame platform SDK behind the PartnerInterface command API. invoke maps login,
 * usercenter and charge to methods that each post their SDK call to the main looper. For login and
 * usercenter, the method parses the account reply and reports userId, token and time through the
 * PartnerCallback. initSDK must run first, because it stores the activity and the platform object
 * that these calls and the lifecycle relays use.
 */
package com.tordetix.mzcity.partner.chanyou;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.tordetix.mango.partner.PartnerCallback;
import com.tordetix.mango.partner.PartnerInterface;
import com.zengame.pay.ZenBuyInfo;
import com.zengame.platform.BaseHelper;
import com.zengame.platform.ZenGamePlatform;
import com.zengame.platform.common.RequestListener;
import com.zengame.platform.exception.ZenException;

public class ChanYouInterface extends PartnerInterface {
	/* 产品的ID，区分不同产品 */
	private static final int appid = 0;

	/* 产品唯一标识特征，保证账号的安全 */
	private static final String appkey = "YOUR_APP_KEY";

	private Activity context;

	/* SDK控制入口 */
	ZenGamePlatform platformCG;

	public static ChanYouInterface getInstance() {
		if (instance == null) {
			instance = new ChanYouInterface();
		}
		return (ChanYouInterface) instance;
	}
	
	private String mToken = null;

	public void initSDK(Activity activity) {
		context = activity;
		platformCG = ZenGamePlatform.getInstance();
		platformCG.setHandler(platformCG.new ZenHandler());
		platformCG.setContext(activity);
		platformCG.init(new RequestListener() {
			@Override
			public void onError(ZenException exception) {

			}

			@Override
			public void onComplete(String result) {

			}
		});

	}

	@Override
	public void invoke(String aCommand, String aParam, PartnerCallback aCallback) {
		if ("login".equals(aCommand)) {
			
			login(aCallback);
		} else if ("usercenter".equals(aCommand)) {
			relogin(aCallback);
		} else if ("charge".equals(aCommand)) {
			// aParam holds the order id and the amount separated by a newline; with fewer than two
			// parts this throws ArrayIndexOutOfBoundsException, and any extra parts are ignored.
			String[] secs = aParam.split("\n");
			charge(secs[0], secs[1], aCallback);
		} else {
			// Other commands are rejected here, whereas ChanYouApplication.operate simply skips
			// them.
			throw new IllegalArgumentException();
		}

	}

	protected void login(final PartnerCallback aCallback) {
		// Posting to the main looper makes the SDK call run on the main thread, whatever thread
		// invoke was called from.
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				ZenGamePlatform.getInstance().login(context, true,
						new RequestListener() {
							// On error the callback gets 1 and the SDK's message.
							@Override
							public void onError(ZenException exception) {
								aCallback.onInvokeResult("login", 1, exception.getMessage());
							}	
							@Override
							public void onComplete(String accountInfo) {

						            // Fields are picked by position: the reply is split on commas,
						            // field 3 gives userId, field 2 the token and field 1 the
						            // time, each taking its second colon-separated part with
						            // quotes removed. For {"a":"x","t":"123","k":"abc","u":"42"}
						            // this yields 42, abc and 123. A reply with fewer than four
						            // fields throws.
						            String userId = accountInfo.split(",")[3].split(":")[1]
						                    .replace("\"", "").replace("}", "");
						            String time = accountInfo.split(",")[1].split(":")[1]
						                    .replace("\"", "");
						            String token = accountInfo.split(",")[2].split(":")[1]
						                    .replace("\"", "");
									// Success reports code 0 with userId, token and time joined by
									// newlines, then shows the floating view on the activity
									// stored by initSDK.
									aCallback.onInvokeResult("login",0, userId + "\n" + token + "\n" + time);
									ZenGamePlatform.getInstance().showFloatingView(
											ChanYouInterface.this.context);
									BaseHelper.runOnUiThread(new Runnable() {
										@Override
										public void run() {
										}
									});
							}
						});
			}
		});
	}
	
	protected void relogin(final PartnerCallback aCallback) {
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				// Same flow as login, except that it passes false to the SDK login and reports
				// under the command name logout.
				ZenGamePlatform.getInstance().login(context, false,
						new RequestListener() {
							@Override
							public void onError(ZenException exception) {
								aCallback.onInvokeResult("logout", 1, exception.getMessage());
							}	
							@Override
							public void onComplete(String accountInfo) {

						            String userId = accountInfo.split(",")[3].split(":")[1]
						                    .replace("\"", "").replace("}", "");
						            String time = accountInfo.split(",")[1].split(":")[1]
						                    .replace("\"", "");
						            String token = accountInfo.split(",")[2].split(":")[1]
						                    .replace("\"", "");
									aCallback.onInvokeResult("logout",0, userId + "\n" + token + "\n" + time);
									ZenGamePlatform.getInstance().showFloatingView(
											ChanYouInterface.this.context);
									BaseHelper.runOnUiThread(new Runnable() {
										@Override
										public void run() {
										}
									});
							}
						});
			}
		});
	}

	public void charge(final String orderId, final String money,
			final PartnerCallback aCallback) {
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			// cnt is computed when the Runnable is built, on the caller's thread, so a non-numeric
			// money throws NumberFormatException from charge itself. Integer division makes 25
			// give 2 and any value under 10 give 0.
			int cnt = Integer.parseInt(money)/10;
			@Override
			public void run() {
				ZenBuyInfo buyInfo = new ZenBuyInfo();
				buyInfo.setCount(cnt);
				buyInfo.setPayDescription(orderId);
				buyInfo.setProductId(1);
				buyInfo.setProductName("钻石");
				buyInfo.setProductPrice(0.1);
				buyInfo.setProductOrginalPrice(0.1);
				ZenGamePlatform.getInstance().pay(context, buyInfo,
						new RequestListener() {
							@Override
							public void onError(ZenException exception) {
							}

							@Override
							public void onComplete(String result) {
							}

						});
			}
		});

	}
	
	protected void enterUserCenter(PartnerCallback aCallback) {

	}

	/**
	 * Each relay uses platformCG, which stays null until initSDK has run.
	 */
	public void onPause() {
		platformCG.onPause();
	}

	public void onDestroy() {
		platformCG.onDestroy();
	}

	public void onStop() {
		platformCG.onStop();
	}

	public void onResume() {
		platformCG.onResume();
	}

	public void onWindowFocusChanged() {
		platformCG.onWindowFocusChanged();
	}

	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		platformCG.onActivityResult(requestCode, resultCode, data);
	}

}
