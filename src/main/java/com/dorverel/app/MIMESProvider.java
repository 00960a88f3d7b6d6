/*
 * Sound code queries this for each slot's MIME string and MIME type index; both type indices map
 * to the same WAV MIME type.
 */
package com.dorverel.app;

/** The MIME type of each sound slot (BSounds asks for it when it creates a player). */
public interface MIMESProvider {

	/** By MIME type index (cGame.s_sounds_mimes: 1 = music, 0 = effect); both ship as WAV. */
	String[] MIMES_SETS = { "audio/x-wav", "audio/x-wav" };

	String get_MIME(int i);

	int get_MIME_type(int i);
}
