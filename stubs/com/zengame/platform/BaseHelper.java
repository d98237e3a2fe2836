/* Stand-in for the ZenGame SDK's helper: runs a task on the main thread. */
package com.zengame.platform;

import android.os.Handler;
import android.os.Looper;

public class BaseHelper {
	public static void runOnUiThread(Runnable aRunnable) {
		new Handler(Looper.getMainLooper()).post(aRunnable);
	}
}
