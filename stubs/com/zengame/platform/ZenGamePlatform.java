/* Stand-in for the ZenGame sign-in and payment SDK, which no registry serves: it signs in
 * with a new token each time, keeps its user id until an account switch, cancels a sign-in on a
 * closing activity, logs what it is asked to pay and answers unpaid. */
package com.zengame.platform;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.zengame.pay.ZenBuyInfo;
import com.zengame.platform.common.RequestListener;
import com.zengame.platform.exception.ZenException;

import java.util.Random;
import java.util.UUID;

/**
 * Lazily creates one shared instance; setHandler must run before login, because login posts its
 * JSON result through that handler and a null handler would throw.
 */
public class ZenGamePlatform {
	private static final String TAG = "ZenGamePlatform";
	private static ZenGamePlatform instance;
	private Handler handler;
	private Context context;
	private String userId;

	public class ZenHandler extends Handler {
		public ZenHandler() {
			super(Looper.getMainLooper());
		}
	}

	public static ZenGamePlatform getInstance() {
		if (instance == null) {
			instance = new ZenGamePlatform();
		}
		return instance;
	}

	public void setHandler(Handler handler) {
		this.handler = handler;
	}

	public void setContext(Context context) {
		this.context = context;
	}

	public void init(RequestListener listener) {
		Log.i(TAG, "init " + context);
		listener.onComplete("init");
	}

	public void login(Context context, boolean keepAccount, final RequestListener listener) {
		if (context instanceof Activity && ((Activity) context).isFinishing()) {
			listener.onError(new ZenException("login cancelled"));
			return;
		}
		if (!keepAccount || userId == null) {
			// Ids run from 100000 to 999999, since nextInt(900000) gives 0 to 899999.
			userId = String.valueOf(100000 + new Random().nextInt(900000));
		}
		final String info = "{\"status\":0,\"time\":\"" + System.currentTimeMillis() / 1000
				+ "\",\"token\":\"" + UUID.randomUUID() + "\",\"userId\":\"" + userId + "\"}";
		Log.i(TAG, "login " + info);
		handler.post(new Runnable() {
			public void run() {
				listener.onComplete(info);
			}
		});
	}

	public void showFloatingView(Context context) {
		Log.i(TAG, "showFloatingView");
	}

	public void pay(Context context, ZenBuyInfo buyInfo, RequestListener listener) {
		Log.i(TAG, "pay " + buyInfo);
		listener.onError(new ZenException("unpaid"));
	}

	public void onPause() {
		Log.i(TAG, "onPause");
	}

	public void onResume() {
		Log.i(TAG, "onResume");
	}

	public void onStop() {
		Log.i(TAG, "onStop");
	}

	public void onDestroy() {
		Log.i(TAG, "onDestroy");
	}

	public void onWindowFocusChanged() {
		Log.i(TAG, "onWindowFocusChanged");
	}

	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		Log.i(TAG, "onActivityResult " + requestCode + " " + resultCode);
	}
}
