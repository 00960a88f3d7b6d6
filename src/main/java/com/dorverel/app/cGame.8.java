package com.dorverel.app;

import javax.microedition.lcdui.Canvas;
import javax.microedition.rms.RecordStore;

public class cGame extends Canvas implements DATA, STATE, DEF, MIMESProvider,
		Runnable, TEXT, ANIM, ISoundList {

	static byte[] m_outStream;
	static short[] m_lzmaInternalData;

	static cActor m_effectAct;
	static int m_menuCount;
	static int[][] DESIGN_MC;
	public static int s_difficulty;
	public static int s_level;
	static int[] s_rs_g_totalMoney;
	static int[] s_cos;

	static int m_menuIndex;
	static int m_menuTexts[];
	static int m_missionID;
	static int m_stateSub;
	static int s_curMenuID;
	static int s_preMenuID;
	static int s_preMenuIndex;
	static int s_scrollTextID;
	static int s_scrollTextH;
	public static boolean s_soundOn;
	static int s_stack_phy_index;
	static byte[] s_mapDataP;
	static byte[] s_mapDataB;
	static byte[] s_mapFlipB;
	static byte[] s_mapDataC;
	static byte[] s_mapFlipC;
	static int s_mapTWidth;
	static int s_mapTHeight;
	static int s_mapWidth;
	static int s_mapHeight;
	static int s_mapFTWidth;
	static int s_mapFTHeight;
	static byte s_rs_outfit;
	static int s_rs_outfitBought;

	static void LoadMap(int index) throws Exception {
		pack_open(LEVEL_F_MAP[index]);
		// Only the tile dimensions from this pack are kept, as the F-map size, before the level
		// pack below overwrites s_mapTWidth/s_mapTHeight.
		s_mapFTWidth = s_mapTWidth;
		s_mapFTHeight = s_mapTHeight;
		pack_close();
		pack_open(s_levelPack[index]);
		s_mapDataP = ReadTileMap(1);
		s_mapDataB = ReadTileMap(4);
		s_mapFlipB = ReadFlipMap(6);
		s_mapDataC = ReadTileMap(8);
		s_mapFlipC = ReadFlipMap(10);
		// Tiles are 24 pixels square, so pixel size is the tile count times 24.
		s_mapWidth = s_mapTWidth * 24;
		s_mapHeight = s_mapTHeight * 24;
		pack_close();
		// -1 tiles in the P layer are folded to 0 so later code can index with them.
		for (int j = 0; j < s_mapDataP.length; j++) {
			if (s_mapDataP[j] == -1)
				s_mapDataP[j] = 0;
		}

		s_stack_phy_index = -1;
	}

	static void LoadMath() throws Exception {
		pack_open(12);
		pack_positionAtData(0);
		s_cos = new int[256];
		// Cosine table with 256 steps per full turn, read as 32-bit values from pack 12.
		for (int j = 0; j < 256; j++) {
			s_cos[j] = pack_read32();
		}

		pack_close();

	}

	public static cSprite LoadSprite(int index) throws Exception {
		cSprite img = null;
		byte data[] = pack_readData(index);
		System.gc();
		if (data != null) {
			img = new cSprite();

			img.Load(data, 0);
			img.SetImage(LoadImg(index));
		}
		return img;
	}

	static void LoadStrings(int index) throws Exception {
		pack_open(10);
		byte data[] = pack_readData(index);
		pack_close();
		Str_LoadPack(index, data);
	}

	/**
	 * Returns null instead of throwing when loading fails.
	 */
	public static cSprite LoadZSprite(int id) {
		cSprite spr = null;
		try {
			System.out.println("Load spr index = " + id);
			spr = LoadSprite(id);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return spr;
	}

	// Decodes an LZMA stream from inStream into m_outStream, using
	// m_lzmaInternalData as the probability table.
	static void LzmaDecode(int lzmaDataSize, int lc, int lp, int pb, byte[] inStream,
			int outSize) {
		// Probability table size is (768 << (lc + lp)) + 1846 shorts; with lc=3, lp=0 that is
		// 768*8 + 1846 = 7990 entries, so lzmaDataSize must be at least 15980 bytes or nothing is
		// decoded and m_outStream is left untouched.
		int inSize = inStream.length;
		int numProbs = (768 << lc + lp) + 1846;
		short[] probs = m_lzmaInternalData;
		int v1 = 0;
		boolean isRepByte = false;
		int prevByte = 0;
		// DIC..DIC3 are the four most recent match distances, newest first; each starts at 1 so a
		// repeat before any real match copies the previous byte.
		int DIC = 1;
		int DIC1 = 1;
		int DIC2 = 1;
		int DIC3 = 1;
		int posStateMask = (1 << pb) - 1;
		int literalPosMask = (1 << lp) - 1;

		if (lzmaDataSize >= numProbs * 2) {
			for (int i = 0; i < numProbs; i++) {
				// Every probability starts at 1024, half of the 11-bit scale, so each bit begins
				// equally likely; decoding a new stream without this reset would reuse stale
				// statistics.
				probs[i] = 1024;
			}
			RangeDecoderInit(inStream, inSize);
			int outSizeProcessed = 0;
			while (outSizeProcessed < outSize) {
				int posState = outSizeProcessed & posStateMask;
				if (RangeDecoderBitDecode((v1 << 4) + 0 + posState) == 0) {
					// Literal context picks one 768-entry block from the low lp bits of the
					// position and the top lc bits of the previous byte; e.g. lc=3, lp=0,
					// prevByte=0xA0 gives block 5, offset 5*768 + 1846 = 5686.
					int val = (((outSizeProcessed & literalPosMask) << lc) + ((prevByte & 0xFF) >> 8 - lc)) * 768 + 1846;
					// State update after a literal: states 0-3 go to 0, 4-9 drop by 3, 10-11 drop
					// by 6, keeping v1 in 0..11.
					if (v1 < 4) {
						v1 = 0;
					} else {
						if (v1 < 10) {
							v1 -= 3;
						} else {
							v1 -= 6;
						}
					}
					// Right after a match the literal is decoded against the byte at the last
					// distance, which the matched-literal coder uses as context; the flag is
					// cleared so only the first literal uses it.
					if (isRepByte) {
						prevByte = LzmaLiteralDecodeMatch(val, m_outStream[outSizeProcessed - DIC]) & 0xFF;
						isRepByte = false;
					} else {
						prevByte = LzmaLiteralDecode(val) & 0xFF;
					}
					m_outStream[outSizeProcessed] = (byte) prevByte;
					outSizeProcessed++;
					continue;
				}
				isRepByte = true;
				int len;
				if (RangeDecoderBitDecode(v1 + 192) == 1) {
					if (RangeDecoderBitDecode(v1 + 204) == 0) {
						// Short repeat: a single byte copied from distance DIC with no length
						// field.
						if (RangeDecoderBitDecode((v1 << 4) + 240 + posState) == 0) {
							v1 = v1 < 7 ? 9 : 11;
							prevByte = m_outStream[outSizeProcessed - DIC] & 0xFF;
							m_outStream[outSizeProcessed] = (byte) prevByte;
							outSizeProcessed++;
							continue;
						}
					} else {
						int distance;
						// Selecting an older distance rotates it to the front; the ones newer than
						// it shift back by one slot so none is lost.
						if (RangeDecoderBitDecode(v1 + 216) == 0) {
							distance = DIC1;
						} else {
							if (RangeDecoderBitDecode(v1 + 228) == 0) {
								distance = DIC2;
							} else {
								distance = DIC3;
								DIC3 = DIC2;
							}

							DIC2 = DIC1;
						}
						DIC1 = DIC;
						DIC = distance;
					}

					len = LzmaLenDecode(1332, posState);
					v1 = v1 < 7 ? 8 : 11;
				} else {
					// A new match pushes all three stored distances back, dropping the oldest,
					// before the new distance is decoded into DIC.
					DIC3 = DIC2;
					DIC2 = DIC1;
					DIC1 = DIC;
					v1 = v1 < 7 ? 7 : 10;
					len = LzmaLenDecode(818, posState);
					// Distance slot context uses the length clamped to 0..3, each with a 64-entry
					// tree at offset 432.
					DIC = RangeDecoderBitTreeDecode(((len < 4 ? len : 3) << 6) + 432, 6);
					// Slots 0-3 are the distance itself; higher slots give a base (2 or 3) <<
					// numBits, e.g. slot 9 gives numBits 3 and base 24, plus 3 extra bits.
					if (DIC >= 4) {
						int numBits = (DIC >> 1) - 1;
						int base = (DIC & 1 | 2) << numBits;
						// Slots below 14 code their extra bits with probabilities; larger slots
						// send all but the low 4 bits directly and the low 4 through the shared
						// reverse tree at 802.
						if (DIC < 14) {
							DIC = base + RangeDecoderReverseBitTreeDecode(base + 688 - DIC - 1, numBits);
						} else {
							DIC = base + (RangeDecoderDecodeDirectBits(numBits - 4) << 4)
									+ RangeDecoderReverseBitTreeDecode(802, 4);
						}
					}
					// Stored distances are zero-based, so one is added to get the real back
					// offset.
					DIC++;
				}
				// Decoded lengths start at 0 but the shortest match is 2 bytes.
				len += 2;
				// The copy stops early at outSize, so a match running past the end is cut off
				// rather than overflowing m_outStream.
				do {
					prevByte = m_outStream[outSizeProcessed - DIC] & 0xFF;
					m_outStream[outSizeProcessed] = (byte) prevByte;
					outSizeProcessed++;
				} while (--len > 0 && outSizeProcessed < outSize);
			}
		}
	}

	/**
	 * Length coder: choice bit 0 gives 0-7, the second choice gives 8-15, otherwise 16-271 from an
	 * 8-bit tree; posState picks the low and mid trees.
	 */
	static int LzmaLenDecode(int val, int posState) {
		int len;
		if (RangeDecoderBitDecode(val) == (0)) {
			len = RangeDecoderBitTreeDecode(val + 2 + (posState << 3), 3);
		} else if (RangeDecoderBitDecode(val+1) == (0)) {
			len = 8 + RangeDecoderBitTreeDecode(val + 130 + (posState << 3), 3);
		} else {
			len = 16 + RangeDecoderBitTreeDecode(val + 258, 8);
		}
		return len;
	}

	/**
	 * symbol starts at 1 as a sentinel bit; after 8 bits it reaches 0x100-0x1FF and the caller
	 * keeps the low byte with & 0xFF.
	 */
	static int LzmaLiteralDecode(int val) {
		int symbol = 1;
		do {
			int bit = RangeDecoderBitDecode(val + symbol);
			symbol = (symbol << 1) | bit;
		} while (symbol < 0x100);
		return symbol;
	}

	static int LzmaLiteralDecodeMatch(int val, byte matchByte) {
		int symbol = 1;
		int bit, matchBit, bit1;
		do {
			matchBit = (matchByte >> 7) & 1;
			matchByte <<= 1;
			bit = RangeDecoderBitDecode(val + ((1 + matchBit) << 8) + symbol);
			symbol = (symbol << 1) | bit;
			// Once a decoded bit differs from the match byte the rest of the byte is decoded as a
			// plain literal.
			if (matchBit != bit) {
				while (symbol < 0x100) {
					bit1 = RangeDecoderBitDecode(val + symbol);
					symbol = (symbol << 1) | bit1;
				}
				break;
			}
		} while (symbol < 0x100);
		return symbol;
	}

	public static boolean Math_PointInRect(int x, int y, int[] rect) {
		return Math_Rect2PointXYWHIntersect(x, y, 1, 1, rect[0], rect[1],
				rect[2], rect[3]);
	}

	/**
	 * Edges count as touching: rectangles sharing only a border are reported as intersecting.
	 * Negative sizes are logged but still tested.
	 */
	public static boolean Math_Rect2PointXYWHIntersect(int Ax, int Ay, int Aw,
			int Ah, int Bx, int By, int Bw, int Bh) {
		boolean interset = false;

		int Ax1 = Ax + Aw;
		int Ay1 = Ay + Ah;
		int Bx1 = Bx + Bw;
		int By1 = By + Bh;
		if (Ax > Ax1) {
			zgUtil.DBG_PrintStackTrace(false,
					"Math_RectIntersect. Ax0 is bigger than Ax1");
		}
		if (Ay > Ay1) {
			zgUtil.DBG_PrintStackTrace(false,
					"Math_RectIntersect. Ay0 is bigger than Ay1");
		}
		if (Bx > Bx1) {
			zgUtil.DBG_PrintStackTrace(false,
					"Math_RectIntersect. Bx0 is bigger than Bx1");
		}
		if (By > By1) {
			zgUtil.DBG_PrintStackTrace(false,
					"Math_RectIntersect. By0 is bigger than By1");
		}

		if (Ax1 >= Bx && Ax <= Bx1 && Ay1 >= By && Ay <= By1) {
			interset = true;
		}
		return interset;
	}

	static int Mem_GetArray(byte[] data, int ofs, byte[] val) {
		System.arraycopy(data, ofs, val, ofs - ofs, val.length);
		return ofs + val.length;
	}

	static byte Mem_GetByte(byte[] data, int ofs) {
		return (byte) (data[ofs]);
	}

	/**
	 * All Mem_ helpers use little-endian order and return the offset just past the written field.
	 */
	static int Mem_GetInt(byte[] data, int ofs) {
		int val = 0;
		val = data[ofs] & 0x00FF;
		val |= (data[++ofs] & 0x00FF) << 8;
		val |= (data[++ofs] & 0x00FF) << 16;
		val |= (data[++ofs] & 0x00FF) << 24;
		return (int) val;
	}

	static long Mem_GetLong(byte[] data, int ofs) {
		long val = 0;
		val = data[ofs] & ((long) 0x00FF);
		val |= (data[++ofs] & ((long) 0x00FF)) << 8;
		val |= (data[++ofs] & ((long) 0x00FF)) << 16;
		val |= (data[++ofs] & ((long) 0x00FF)) << 24;
		val |= (data[++ofs] & ((long) 0x00FF)) << 32;
		val |= (data[++ofs] & ((long) 0x00FF)) << 40;
		val |= (data[++ofs] & ((long) 0x00FF)) << 48;
		val |= (data[++ofs] & ((long) 0x00FF)) << 56;
		return val;
	}

	static short Mem_GetShort(byte[] data, int ofs) {
		int val = data[ofs] & 0x00FF;
		val |= (data[++ofs] & 0x00FF) << 8;
		return (short) val;
	}

	static int Mem_SetArray(byte[] Dst, int ofs, byte[] val) {
		System.arraycopy(val, ofs - ofs, Dst, ofs, val.length);
		return ofs + val.length;
	}

	static int Mem_SetByte(byte[] Dst, int ofs, int val) {
		Dst[ofs++] = (byte) (val & 0x00FF);
		return ofs;
	}

	static int Mem_SetInt(byte[] Dst, int ofs, int val) {
		Dst[ofs++] = (byte) (val & 0x00FF);
		Dst[ofs++] = (byte) ((val >>> 8) & 0x00FF);
		Dst[ofs++] = (byte) ((val >>> 16) & 0x00FF);
		Dst[ofs++] = (byte) ((val >>> 24) & 0x00FF);
		return ofs;
	}

	static int Mem_SetLong(byte[] Dst, int ofs, long val) {
		Dst[ofs++] = (byte) (val & (long) 0x00FF);
		Dst[ofs++] = (byte) ((val >>> 8) & (long) 0x00FF);
		Dst[ofs++] = (byte) ((val >>> 16) & (long) 0x00FF);
		Dst[ofs++] = (byte) ((val >>> 24) & (long) 0x00FF);
		Dst[ofs++] = (byte) ((val >>> 32) & (long) 0x00FF);
		Dst[ofs++] = (byte) ((val >>> 40) & (long) 0x00FF);
		Dst[ofs++] = (byte) ((val >>> 48) & (long) 0x00FF);
		Dst[ofs++] = (byte) ((val >>> 56) & (long) 0x00FF);
		return ofs;
	}

	static int Mem_SetShort(byte[] Dst, int ofs, short val) {
		Dst[ofs++] = (byte) (val & 0x00FF);
		Dst[ofs++] = (byte) ((val >>> 8) & 0x00FF);
		return ofs;
	}

	static void MenuAction(boolean enterState, int menuitemTextID,
			boolean selected) {
		if (enterState) {
			// Confirming while the highlighted item is text 142 is treated as cancelling.
			if (selected && 142 == MenuGetItemTextID())
				selected = false;
			switch (menuitemTextID) {
			case 108:
				if (selected) {
					RestartLevel(true);
				} else {
					MenuInitNew(3);
					MenuSetIndex(1);
				}
				break;
			case 109:
				if (selected) {
					RestartLevel(false);
				} else {
					MenuInitNew(3);
					MenuSetIndex(2);
				}
				break;
			case 110:
				if (selected) {
					DestroyLevel();
					MenuSwitch(1);
				} else {
					MenuInitNew(3);
					MenuSetIndex(3);
				}
				break;
			case 113:
				if (selected) {
					setGameState(18);
				} else {
					MenuInitNew(3);
					MenuSetIndex(6);
				}
				break;
			case 115:
			case 125:
				if (selected) {
					RestartLevel(false);
				} else {
					MenuInitNew(s_preMenuID);
					MenuSetIndex(1);
				}
				break;
			case 116:
				if (selected) {
					DestroyLevel();
					if (8 == s_preMenuID) {
						// Levels wrap around after the eighth back to 0.
						s_level = (s_level + 1) % 8; // Go to next level.
					}
					MenuSwitch(1);
				} else {
					MenuInitNew(s_preMenuID);
					MenuSetIndex(2);
				}
				break;
			case 117:
			case 126:
				if (selected) {
					KoDHX.exitGame();
				} else {
					MenuInitNew(s_preMenuID);
					MenuSetIndex(3);
				}
				break;
			case 143:
				MenuSound(selected);
				break;
			case 148:
				if (selected) {
					setGameState(18);
				} else {
					MenuInitNew(1);
					MenuSetIndex(4);
				}
				break;
			case 158: {
				int menuIdx = s_preMenuIndex;

				if (selected) {
					int price = getItemPrice(menuIdx);
					if (s_rs_g_totalMoney[0] >= price) {

						s_rs_g_totalMoney[0] -= price;
						if (3 == s_preMenuIndex) {
							// Index 3 is the outfit slot: buying sets bit s_scrollTextH in the
							// owned-outfit mask instead of raising a level.
							s_rs_outfitBought |= (1 << s_scrollTextH);
						} else {
							int magnet = getShopItemValue(menuIdx);
							setShopItemValue(menuIdx, ++magnet);
						}
						s_scrollTextID = 48;
						RecordDataSave();
						RecordStore(true);
						MenuInitNew(9);
						MenuSetIndex(menuIdx);
					} else {
						s_scrollTextID = 49;
						KoDHX.buygold(menuIdx);
					}
				}

				MenuInitNew(9);
				MenuSetIndex(menuIdx);
				break;
			}
			case 160:
				if (selected) {
					GameReset();
					s_scrollTextH = 1;
				} else {
					MenuInitNew(11);
					MenuSetIndex(1);
				}
				break;
			default:
				break;
			}
		} else if (!selected) {
			switch (s_curMenuID) {
			case 2:
				MenuSwitch(1);
				break;
			case 3:
				setGameState(11);
				break;
			case 5:
				MenuSwitch(1);
				break;
			case 6:
				m_effectAct = null;
				m_stateSub = 12;
				InitLvAnim();
				break;
			case 9:
				MenuInitNew(5);
				MenuSetIndex(1);
				m_stateSub = 16;
				break;
			case 11:
				MenuSwitch(1);
				MenuSetIndex(1);
				break;
			default:

				break;
			}
		} else {
			switch (menuitemTextID) {
			case 2:
				setGameState(9);
				break;
			case 3:
				KoDHX.showAbout();
				break;
			case 4:
				KoDHX.exitGame();
				break;
			case 50:
			case 51:
			case 52:
			case 53:
				if (53 == menuitemTextID
						&& (IsItemBought(s_scrollTextH) || IsItemLocked(s_scrollTextH))) {
					break;
				}
				// Confirmation is offered only while the item's next level is still within
				// DESIGN_MC.
				if (getShopItemValue(menuitemTextID - 50) + 1 < DESIGN_MC.length) {
					ConfirmInit(158);
				}
				break;
			case 59:
			case 60:

				if (59 == menuitemTextID) {
					m_stateSub = 12;
					m_missionID = GetNextMissionID(getCurUnlockLevel());
					InitLvAnim();
				} else {
					MenuInitNew(9);
					s_scrollTextH = s_rs_outfit;
					s_scrollTextID = -1;
					m_stateSub = 15;
				}

				break;
			case 74:
			case 76:
			case 77:
			case 78:
			case 79:
			case 80:
			case 81:

				m_effectAct = null;
				stop_sounds();
				m_stateSub = 14;
				EffectActorNew(0, 130, 23, m_missionID + 41, false, 1);

				InitLvAnim();

				break;
			case 75:
				KoDHX.buyenterGame(1);
				break;
			case 107:
				setGameState(11);
				break;
			case 108:
			case 109:
			case 110:
			case 115:
			case 116:
			case 117:
			case 125:
			case 126:
				ConfirmInit(menuitemTextID);
				break;
			case 111:
				setGameState(6);
				break;
			case 112:
				setGameState(7);
				break;
			case 113:
				KoDHX.exitGame();
				break;
			case 114:
				RestartLevel(true);
				break;
			case 124:
				if (s_level == 0) {
					KoDHX.buyenterGame(2);
					break;
				}
				DestroyLevel();
				s_level++;
				// Past the eighth level no new state is entered.
				if (s_level < 8) {
					setGameState(10);
				}
				break;
			case 133:
			case 134:
			case 135:
				s_difficulty = menuitemTextID - 133;
				m_stateSub = 20;

				break;
			case 146:
				s_soundOn = !s_soundOn;
				MenuSetItem(MenuGetIndex(), 146, s_soundOn ? 144 : 145);
				stop_sounds();
				if (s_soundOn) {
					play_sound_SFX(16);
				}
				break;
			case 147:
				ConfirmInit(160);
				break;
			default:
				break;
			}
		}
	}

	static void MenuAddItem(int textID) {
		MenuAddItem(textID, -1);
	}

	/** Them item moi vo menu */
	static void MenuAddItem(int textID, int textID2) {
		int pos = m_menuCount;
		MenuSetItem(pos, textID, textID2);
		m_menuCount++;
	}

	static void MenuAddItem(int[] listText, int ntext) {
		for (int i = 0; i < ntext; i++)
			MenuAddItem(listText[i]);
	}

	static int MenuGetIndex() {
		return m_menuIndex;
	}

	static int MenuGetItemTextID() {
		return (m_menuTexts[m_menuIndex]);
	}

	/** Khoi tao menu moi */
	static void MenuInitNew(int menuID) {
		MenuInitNew(menuID, -1);

	}

}
