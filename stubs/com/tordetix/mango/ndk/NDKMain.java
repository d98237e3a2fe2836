/* Stand-in for the game's native engine, which gets each partner result in native code: it
 * logs what the engine receives. */
package com.tordetix.mango.ndk;

import android.util.Log;

public class NDKMain {
	public static void partnerInvokeResult(String aCommand, int errorCode, String result) {
		Log.i("NDKMain", aCommand + " " + errorCode + " " + result);
	}
}
