/*
 * Passes onCreate and onPostResume on to the application, with hooks on both sides of the
 * platform's onCreate.
 */
package com.tordetix.android;

import android.app.Activity;
import android.os.Bundle;

import com.tordetix.mango.mzcityex.MzcityApplicationParent;

/**
 * The game's activity: it hands its lifecycle to the application that the subclass sets.
 */
public class StandardActivity extends Activity {
	/**
	 * Null until a subclass sets it; onCreate throws if it is still unset.
	 */
	protected MzcityApplicationParent application;

	@Override
	protected void onCreate(Bundle icicle) {
		application.preCreate(icicle);
		super.onCreate(icicle);
		application.postCreate(icicle);
	}

	@Override
	protected void onPostResume() {
		super.onPostResume();
		application.postResume();
	}
}
