/*
 * Base for the game's application: its lifecycle hooks and operate do nothing beyond logging
 * unless a subclass overrides them, and invoke hands work to the activity's UI thread.
 */
package com.tordetix.mango.mzcityex;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;

import java.io.IOException;

/**
 * The game's application: it follows its activity's lifecycle and sees every command of the
 * engine.
 */
public abstract class MzcityApplicationParent {
	/**
	 * Static, so each construction replaces the activity that every instance uses.
	 */
	protected static Activity context;

	public MzcityApplicationParent(Activity aMain) {
		context = aMain;
	}

	public void preCreate(Bundle icicle) {
	}

	public void postCreate(Bundle icicle) {
	}

	public void postResume() {
	}

	public void operate(String cmd, String params) throws IOException {
		Log.i("MzcityApplication", "operate " + cmd + " " + params);
	}

	protected abstract Class<?> getResourceClass();

	protected void invoke(Runnable aRunnable) {
		context.runOnUiThread(aRunnable);
	}
}
