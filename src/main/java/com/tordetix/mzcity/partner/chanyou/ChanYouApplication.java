/*
 * Bridges the game and the ChanYou SDK. Commands that arrive through operate and clicks on three
 * test buttons built in postCreate both become ChanYouInterface.invoke calls, with this object as
 * the callback. Each result comes back through onInvokeResult, which passes it to native code and
 * shows it in a text view. The constructor stores the object as the static instance, and
 * postCreate must build the layout before any result is shown, because showInfo writes to
 * infoView.
 */
package com.tordetix.mzcity.partner.chanyou;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tordetix.mango.mzcityex.MzcityApplicationParent;
import com.tordetix.mango.ndk.NDKMain;
import com.tordetix.mango.partner.PartnerCallback;
import com.tordetix.mzcity.partner.chanyou2.R;

import java.io.IOException;

public class ChanYouApplication extends MzcityApplicationParent implements
		View.OnClickListener, PartnerCallback {

	public ChanYouApplication(Activity aMain) {
		super(aMain);
		instance = this;
	}

	@Override
	public void preCreate(Bundle icicle) {
		super.preCreate(icicle);
	}

	protected static ChanYouApplication instance;

	/**
	 * Returns the instance set by the constructor and builds one from the inherited context only
	 * when none exists yet.
	 */
	public static ChanYouApplication getInstance() {
		if (instance == null) {
			instance = new ChanYouApplication(context);
		}
		return instance;
	}

	@Override
	public void operate(String cmd, String params) throws IOException {
		super.operate(cmd, params);
		if ("login".equals(cmd)) {
			ChanYouInterface.getInstance().invoke("login", "", this);
		} else if ("usercenter".equals(cmd)) {
			ChanYouInterface.getInstance().invoke("usercenter", params, this);
		} else if ("charge".equals(cmd)) {
			ChanYouInterface.getInstance().invoke("charge", params, this);
		}
	}

	@Override
	public void postCreate(Bundle icicle) {
		super.postCreate(icicle);
		mainLayout = new LinearLayout(context);
		mainLayout.setOrientation(LinearLayout.VERTICAL);
		infoView = new TextView(context);
		mainLayout.addView(infoView);
		loginButton = addButton("Login");
		chargeButton = addButton("Charge");
		userCenterButton = addButton("User center");
		context.setContentView(mainLayout);
		// SDK setup comes after the content view is set, and it creates the SDK object that the
		// activity's lifecycle relays need.
		ChanYouInterface.getInstance().initSDK(context);
	}

	@Override
	protected Class<?> getResourceClass() {
		return R.class;
	}

	@Override
	public void postResume() {
		super.postResume();
		ChanYouInterface.getInstance().onResume();
	}

	protected TextView infoView;
	protected Button loginButton, chargeButton, userCenterButton;
	protected LinearLayout mainLayout;

	protected Button addButton(String label) {
		Button button = new Button(context);
		button.setText(label);
		button.setOnClickListener(this);
		mainLayout.addView(button);
		return button;
	}

	protected void showInfo(final String str) {
		invoke(new Runnable() {
			public void run() {
				infoView.setText(str);
			}
		});
	}

	@Override
	public void onClick(View v) {

		if (v == loginButton) {
			ChanYouInterface.getInstance().invoke("login", "", this);
		} else if (v == chargeButton) {
			// The parameter is split on the newline into the order id "test-order" and the amount
			// "10", which gives a count of 10/10 = 1.
			ChanYouInterface.getInstance().invoke("charge", "test-order\n10", this);
		} else if (v == userCenterButton) {
			ChanYouInterface.getInstance().invoke("usercenter", "", this);
		}
	}

	@Override
	public void onInvokeResult(String aCommand, int errorCode, String result) {
		NDKMain.partnerInvokeResult(aCommand, errorCode, result);
		showInfo(aCommand + " " + errorCode + " " + result);
	}
}
