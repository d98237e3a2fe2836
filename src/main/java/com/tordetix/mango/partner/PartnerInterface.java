/*
 * Base for partner bridges that run a command and report through a callback.
 */
package com.tordetix.mango.partner;

public abstract class PartnerInterface {
	protected static PartnerInterface instance;

	public abstract void invoke(String aCommand, String aParam, PartnerCallback aCallback);
}
