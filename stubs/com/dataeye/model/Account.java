/*
 * Stand-in for the DataEye analytics SDK's account record (com.dataeye.model.Account), part of a
 * vendor jar no registry serves. Holds what AgentCore sets and reads; toByteArray and readFrom use
 * the stand-in format of com.dataeye.codec.
 */
package com.dataeye.model;

import com.dataeye.codec.BinaryReader;
import com.dataeye.codec.BinaryWriter;

import java.io.IOException;

public class Account {

	private String accountId;
	private int level;
	private int group;
	private String token;
	private String name;
	private int score;
	private int status;
	private int flag;
	private int rank;
	private String items;
	private long duration;
	private long totalDuration;
	private int registerTime;
	private int payTime;

	public byte[] toByteArray() {
		return new BinaryWriter()
				.writeString(accountId).writeInt(level).writeInt(group).writeString(token)
				.writeString(name).writeInt(score).writeInt(status).writeInt(flag).writeInt(rank)
				.writeString(items).writeLong(duration).writeLong(totalDuration)
				.writeInt(registerTime).writeInt(payTime)
				.toByteArray();
	}

	public void readFrom(BinaryReader reader) throws IOException {
		accountId = reader.readString();
		level = reader.readInt();
		group = reader.readInt();
		token = reader.readString();
		name = reader.readString();
		score = reader.readInt();
		status = reader.readInt();
		flag = reader.readInt();
		rank = reader.readInt();
		items = reader.readString();
		duration = reader.readLong();
		totalDuration = reader.readLong();
		registerTime = reader.readInt();
		payTime = reader.readInt();
	}

	public String getAccountId() {
		return accountId;
	}

	public void setAccountId(String accountId) {
		this.accountId = accountId;
	}

	public void setLevel(int level) {
		this.level = level;
	}

	public void setGroup(int group) {
		this.group = group;
	}

	public void setToken(String token) {
		this.token = token;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setScore(int score) {
		this.score = score;
	}

	public void setStatus(int status) {
		this.status = status;
	}

	public void setFlag(int flag) {
		this.flag = flag;
	}

	public void setRank(int rank) {
		this.rank = rank;
	}

	public String getItems() {
		return items;
	}

	public void setItems(String items) {
		this.items = items;
	}

	public long getDuration() {
		return duration;
	}

	public void setDuration(long duration) {
		this.duration = duration;
	}

	public long getTotalDuration() {
		return totalDuration;
	}

	public void setTotalDuration(long totalDuration) {
		this.totalDuration = totalDuration;
	}

	/** Seconds since 1970 when the account was registered, 0 if never. */
	public int getRegisterTime() {
		return registerTime;
	}

	public void setRegisterTime(int registerTime) {
		this.registerTime = registerTime;
	}

	/** Seconds since 1970 of the account's first payment, 0 if never. */
	public int getPayTime() {
		return payTime;
	}
}
