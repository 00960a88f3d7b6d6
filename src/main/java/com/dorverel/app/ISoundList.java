/*
 * Maps a sound id to its file name by array position: the 54 entries cover ids 0 to 53, and a null
 * slot means that id has no file of its own. The order must stay aligned with the ids, because
 * inserting or removing an entry shifts every later sound to a new id.
 */
package com.dorverel.app;

/**
 * The sound file (a resource) of each sound id 0..53 that zSound plays; null: none. 0 is the
 * menu music, 1-3 the level music, 4-6 selection, level end and game over, the rest effects
 * (14 is played as 47 or 48). The files are placeholders from tools/gen.
 */
public interface ISoundList {

	String[] SOUND_CFG = {
			"s00.wav", "s01.wav", "s02.wav", "s03.wav", "s04.wav", "s05.wav",
			"s06.wav", "s07.wav", "s08.wav", "s09.wav", "s10.wav", "s11.wav",
			"s12.wav", "s13.wav", null, null, "s16.wav", "s17.wav",
			"s18.wav", "s19.wav", "s20.wav", "s21.wav", "s22.wav", "s23.wav",
			"s24.wav", "s25.wav", "s26.wav", "s27.wav", "s28.wav", "s29.wav",
			"s30.wav", "s31.wav", "s32.wav", "s33.wav", "s34.wav", "s35.wav",
			"s36.wav", "s37.wav", "s38.wav", "s39.wav", "s40.wav", "s41.wav",
			"s42.wav", "s43.wav", "s44.wav", "s45.wav", "s46.wav", "s47.wav",
			"s48.wav", "s49.wav", null, "s51.wav", "s52.wav", null,
	};
}
