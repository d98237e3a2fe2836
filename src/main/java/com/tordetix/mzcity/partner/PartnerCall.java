/*
 * Forwards a command and its parameters to the ChanYou application singleton, printing any
 * exception instead of throwing it.
 */
package com.tordetix.mzcity.partner;

import com.tordetix.mzcity.partner.chanyou.ChanYouApplication;

public class PartnerCall {
	public static void thirdPartyInvoke(String cmd, String params){
		try {
			ChanYouApplication.getInstance().operate(cmd, params);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
