/*
 * Records the storage's own events: each report takes the current time in seconds, adjusted by
 * SyncConfig, stores it as the activation time or as the current account's register time, and logs
 * it with the uid.
 */
package com.dataeye.storage;

import com.dataeye.model.Account;

/**
 * Reports the storage's own events and records that they happened: an activation saves the
 * activation time with the uid, a registration saves the register time in the current account.
 */
public class EventReporter {

    public static void report(EventType type) {
        int now = SyncConfig.adjustTime(Utils2.currentTimeSeconds());
        switch (type) {
            case Act:
                AgentCore.saveActTime(now);
                break;
            case Reg:
                Account account = AgentCore.getAccount();
                account.setRegisterTime(now);
                // The account is read, changed and written back; the new register time persists
                // only through saveAccount.
                AgentCore.saveAccount(account);
                break;
        }
        Logger.info("report " + type + " at " + now + " uid " + AgentCore.getUid());
    }
}
