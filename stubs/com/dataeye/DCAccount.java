/*
 * Stand-in for the DataEye analytics SDK's account API (com.dataeye.DCAccount), part of a vendor
 * jar no registry serves. The callers log in without an id, so the device's own account is used:
 * its id is the DataEye uid. Login hands on to AgentCore.loadAccount, which reads the stored
 * account or makes and registers a new one; before DCAgent's first resume there is no storage yet
 * and login does nothing, as does a login of the account already logged in.
 */
package com.dataeye;

import com.dataeye.storage.AgentCore;

public class DCAccount {

	public static synchronized void login() {
		if (!DCAgent.isInitialised()) {
			return;
		}
		String accountId = AgentCore.getUid();
		if (AgentCore.hasAccount() && accountId.equals(AgentCore.getAccountId())) {
			return;
		}
		AgentCore.loadAccount(accountId);
	}
}
