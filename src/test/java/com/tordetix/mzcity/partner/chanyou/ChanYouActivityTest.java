/*
 * Drives ChanYouActivity under Robolectric and checks what reaches the ZenGamePlatform SDK and
 * NDKMain, which receives engine results, both read back from ShadowLog by tag. Commands enter
 * through PartnerCall.thirdPartyInvoke as the engine would send them, and tests that count log
 * lines from zero clear the log first.
 */
package com.tordetix.mzcity.partner.chanyou;

import android.os.Looper;

import com.tordetix.mzcity.partner.PartnerCall;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ChanYouActivityTest {
	ActivityController<ChanYouActivity> controller;
	ChanYouActivity activity;

	@Before
	public void start() {
		// setup() takes the activity through create, start and resume, so the init and resume
		// calls are already logged when each test begins.
		controller = Robolectric.buildActivity(ChanYouActivity.class).setup();
		activity = controller.get();
	}

	static List<String> logs(String tag) {
		List<String> out = new ArrayList<>();
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
			out.add(item.msg);
		}
		return out;
	}

	/**
	 * Idling the main looper runs work the command posted, such as the login reply, before the
	 * caller reads logs.
	 */
	static void send(String cmd, String params) {
		PartnerCall.thirdPartyInvoke(cmd, params);
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void startRunsApplicationAndSdk() {
		assertEquals("MZ City", activity.getTitle().toString());
		List<String> sdk = logs("ZenGamePlatform");
		// The SDK logs init with the context it was given, so this shows that context is the
		// activity.
		assertEquals("init " + activity, sdk.get(0));
		// onResume and postResume both reach the SDK.
		assertEquals(2, sdk.stream().filter("onResume"::equals).count());
	}

	@Test
	public void sdkFollowsActivity() {
		ShadowLog.clear();
		activity.onWindowFocusChanged(true);
		activity.onActivityResult(7, 1, null);
		controller.pause().stop().destroy();
		assertEquals(List.of("onWindowFocusChanged", "onActivityResult 7 1", "onPause", "onStop",
				"onDestroy"), logs("ZenGamePlatform"));
	}

	@Test
	public void loginAndSwitchAccountReachEngine() {
		send("login", "");
		send("login", "");
		send("usercenter", "");
		List<String> engine = logs("NDKMain");
		assertEquals(3, engine.size());
		// The limit 3 keeps any spaces inside the result text together in the third part.
		String[] first = engine.get(0).split(" ", 3), again = engine.get(1).split(" ", 3),
				switched = engine.get(2).split(" ", 3);
		assertEquals("login", first[0]);
		assertEquals("0", first[1]);
		assertEquals("logout", switched[0]);
		assertEquals("0", switched[1]);
		// A login result is user id, token and time, one per line; a repeat login keeps the id
		// with a new token, and usercenter yields a logout with a new id.
		String[] user = first[2].split("\n"), user2 = again[2].split("\n"), user3 = switched[2].split("\n");
		assertEquals(3, user.length);
		assertEquals(user[0], user2[0]);
		assertNotEquals(user[1], user2[1]);
		assertNotEquals(user[0], user3[0]);
		// The time is in seconds; the delta of 5 allows for a slow run.
		assertEquals(System.currentTimeMillis() / 1000, Long.parseLong(user[2]), 5);
		assertTrue(logs("ZenGamePlatform").contains("login {\"status\":0,\"time\":\"" + user[2]
				+ "\",\"token\":\"" + user[1] + "\",\"userId\":\"" + user[0] + "\"}"));
		assertEquals(3, logs("ZenGamePlatform").stream().filter("showFloatingView"::equals).count());
		// Once the activity is finishing, the SDK rejects sign-in, so both commands reach the
		// engine with error 1 and the exception's message.
		activity.finish();
		send("login", "");
		send("usercenter", "");
		assertEquals(List.of("login 1 login cancelled", "logout 1 login cancelled"), logs("NDKMain").subList(3, 5));
	}

	@Test
	public void chargeAsksSdkToPay() {
		ShadowLog.clear();
		// Params are order id and amount on separate lines; the amount 105 is expected to reach
		// the SDK as ten units at 0.1, and the unpaid answer never reaches the engine.
		send("charge", "order-1\n105");
		assertEquals(List.of("pay product 1 钻石 x10 at 0.1 (0.1) for order-1"), logs("ZenGamePlatform"));
		assertTrue(logs("NDKMain").isEmpty());
	}

	@Test
	public void chargeWithBadAmountPostsNothing() {
		ShadowLog.clear();
		send("charge", "order-1\nten");
		send("charge", "order-1");
		assertTrue(logs("ZenGamePlatform").isEmpty());
		// A later login still yields exactly one engine line, so the rejected charges posted
		// nothing.
		send("login", "");
		assertEquals(1, logs("NDKMain").size());
	}

	@Test
	public void otherCommandOnlyReachesBase() {
		ShadowLog.clear();
		send("share", "hello");
		assertEquals(List.of("operate share hello"), logs("MzcityApplication"));
		assertTrue(logs("ZenGamePlatform").isEmpty());
	}

	@Test
	public void panelButtonsRunSdkCalls() {
		ChanYouApplication app = ChanYouApplication.getInstance();
		// The layout built by the application is the first child of the content view.
		assertSame(app.mainLayout, ((android.view.ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0));
		assertEquals("User center", app.userCenterButton.getText().toString());
		ShadowLog.clear();
		app.loginButton.performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(logs("NDKMain").get(0), app.infoView.getText().toString());
		app.chargeButton.performClick();
		app.userCenterButton.performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(logs("ZenGamePlatform").contains("pay product 1 钻石 x1 at 0.1 (0.1) for test-order"));
		assertEquals(logs("NDKMain").get(1), app.infoView.getText().toString());
		assertTrue(app.infoView.getText().toString().startsWith("logout 0 "));
	}
}
