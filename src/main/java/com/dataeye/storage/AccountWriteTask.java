/*
 * Runnable that AgentCore.saveAccount posts to write one encoded account record to the internal
 * directory, and also to the external directory when that storage is mounted.
 */
package com.dataeye.storage;

class AccountWriteTask implements Runnable {
    private final String key;
    private final String value;

    AccountWriteTask(String key, String value) {
        this.key = key;
        this.value = value;
    }

    @Override
    public void run() {
        AgentCore.writeFile(AgentCore.internalDir + key, value);
        if (AgentCore.isExternalMounted()) {
            AgentCore.writeFile(AgentCore.externalDir + key, value);
        }
    }
}
