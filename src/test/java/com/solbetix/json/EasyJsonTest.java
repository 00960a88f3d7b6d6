/*
 * Round-trips a one-element list of EasyDownloadInfo through EasyJson using a Gson TypeToken, so
 * the element type is known on the way back and fields such as url and totalSize come back as
 * EasyDownloadInfo fields.
 */
package com.solbetix.json;

import static org.junit.Assert.assertEquals;

import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;
import com.solbetix.download.EasyDownloadInfo;

import org.junit.Test;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class EasyJsonTest {

	@Test
	public void genericListRoundTrip() {
		EasyDownloadInfo info = new EasyDownloadInfo();
		info.url = "http://gc.studio.example/media/game-1.apk";
		info.totalSize = 168;
		List<EasyDownloadInfo> list = new ArrayList<EasyDownloadInfo>();
		list.add(info);
		// The anonymous TypeToken subclass captures the full generic type List<EasyDownloadInfo>,
		// which List.class alone would lose.
		Type type = new TypeToken<List<EasyDownloadInfo>>() {}.getType();

		EasyJson json = new EasyJson();
		String text = json.toJson(list, type);
		List<EasyDownloadInfo> back = json.toBean(JsonParser.parseString(text), type);
		assertEquals(info.url, back.get(0).url);
		assertEquals(168, back.get(0).totalSize);
	}
}
