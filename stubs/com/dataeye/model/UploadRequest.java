/*
 * Stand-in for the DataEye analytics SDK's request header (com.dataeye.model.UploadRequest), part
 * of a vendor jar no registry serves: the app id and the device uid, in the stand-in format of
 * com.dataeye.codec (two strings).
 */
package com.dataeye.model;

import com.dataeye.codec.BinaryReader;
import com.dataeye.codec.BinaryWriter;

import java.io.IOException;

public class UploadRequest {

	private String appId;
	private String uid;

	public void setAppId(String appId) {
		this.appId = appId;
	}

	public void setUid(String uid) {
		this.uid = uid;
	}

	public String getUid() {
		return uid;
	}

	public byte[] toByteArray() {
		return new BinaryWriter().writeString(appId).writeString(uid).toByteArray();
	}

	public void readFrom(BinaryReader reader) throws IOException {
		appId = reader.readString();
		uid = reader.readString();
	}
}
