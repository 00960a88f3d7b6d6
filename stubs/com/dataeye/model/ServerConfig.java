/*
 * Stand-in for the DataEye analytics SDK's online configuration (com.dataeye.model.ServerConfig),
 * part of a vendor jar no registry serves. Intervals are in seconds; the server time is seconds
 * since 1970. Wire format (com.dataeye.codec): five big-endian ints in the order of the fields.
 */
package com.dataeye.model;

import com.dataeye.codec.BinaryReader;
import com.dataeye.codec.BinaryWriter;

import java.io.IOException;

public class ServerConfig {

	private int syncInterval;
	private int minSyncInterval;
	private int retryTime;
	private int firstSyncInterval;
	private int serverTime;

	public ServerConfig() {
	}

	public ServerConfig(int syncInterval, int minSyncInterval, int retryTime, int firstSyncInterval, int serverTime) {
		this.syncInterval = syncInterval;
		this.minSyncInterval = minSyncInterval;
		this.retryTime = retryTime;
		this.firstSyncInterval = firstSyncInterval;
		this.serverTime = serverTime;
	}

	public void readFrom(BinaryReader reader) throws IOException {
		syncInterval = reader.readInt();
		minSyncInterval = reader.readInt();
		retryTime = reader.readInt();
		firstSyncInterval = reader.readInt();
		serverTime = reader.readInt();
	}

	public byte[] toByteArray() {
		return new BinaryWriter().writeInt(syncInterval).writeInt(minSyncInterval).writeInt(retryTime)
				.writeInt(firstSyncInterval).writeInt(serverTime).toByteArray();
	}

	public long getSyncInterval() {
		return syncInterval;
	}

	public long getMinSyncInterval() {
		return minSyncInterval;
	}

	public int getRetryTime() {
		return retryTime;
	}

	public long getFirstSyncInterval() {
		return firstSyncInterval;
	}

	public int getServerTime() {
		return serverTime;
	}
}
