/*
 * Receives a partner command's outcome: command name, error code and result text.
 */
package com.tordetix.mango.partner;

public interface PartnerCallback {
	void onInvokeResult(String aCommand, int errorCode, String result);
}
