package com.dorverel.app;
import java.io.InputStream;
import java.util.Random;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public class cGame extends Canvas implements ANIM, DATA, DEF, ISoundList, MIMESProvider, STATE, TEXT, Runnable {
    public static int s_cameraX;
    public static int s_cine_actors_num;
    static int s_curMenuID;
    public static int s_difficulty;
    static Image s_imgSplash;
    public static int s_level;
    static BSounds s_sounds_engine;
    static cSprite s_sprMenu;
    static cSprite s_sprSplash;
    public static int s_unlockLevel;
    static boolean s_fogMove;
    static int s_fogs_direction;
    static int[] s_fogs_anim;
    static int[] s_fogs_x;
    static int[] s_fogs_y;
    static boolean s_needFog;
    static final int[] FOG_ANIM;

    public static zFont MainFont;
    static cSprite s_sprFont;
    static int s_packIdx;
    static int s_packOffsets[];
    static int s_packResIdx;
    static int s_packResPackIdx;
    static int s_packResPackSub;
    static int s_packResPackSubSize;
    static InputStream s_packStream;

    static Graphics s_g;
    public static int s_gameState;
    public static int s_gameStatePrev;
    static int m_stateSub;

    public static int s_FoundCounter;
    static int s_killedEnemy;
    static int s_soulCount;
    static int[] s_statistic;

    static int s_lsk;
    static int s_rsk;
    static String s_scrollText;
    static int s_scrollTextH;
    static int s_scrollTextID;
    static int s_scrollTextOffY;
    static int s_scrollTextSpeedY;
    static Random s_rand;
    public static int s_frameCounter;
    public static boolean s_pauseAnim;
    static int s_repeatShowMapOffsetX;
    static int s_repeatShowMapOffsetFixX;
    static int s_repeatShowMapSpeedX;
    static int s_repeatShowMapAccelX;

    public static cActor s_cameraCtrlActor;

    static int s_attributes[];
    static byte s_recordData[];
    static int s_rs_levelTipID;
    static int[] s_rs_g_totalTime;
    static int[] s_rs_g_totalMoney;
    static int[] s_rs_g_killedEvilCount;
    static int[] s_rs_g_killedMonsterCount;
    static int s_rs_g_shoplvDamage;
    static int s_rs_g_shoplvLife;
    static int s_rs_g_shoplvEnergy;

    public static cSprite[] s_sprites;

    public static boolean s_isPressedLeft;
    public static boolean s_isPressedRight;
    public static cActor s_cineActors[];
    public static boolean s_isPlayHurt1;
    static int[][] DESIGN_ITEMS_SKILLS;

    /**
     * Seeks the open pack stream to resource resId of the current pack group and returns its byte
     * length, or -1 when the group or the resource maps to no pack. The stream is left positioned
     * at the first byte of that resource.
     */
    static int pack_positionAtData(int resId) throws Exception {
        int result = -1;
        byte buf[] = new byte[4];
        if (s_packIdx >= 0)
        {
            s_packResIdx = CST_OLD_PACK_MAP[s_packIdx] + resId;
            short resIdx[] = CST_NEW_PACK_MAP;

            short packIdx = resIdx[s_packResIdx * 2 + 0];
            short packAn = resIdx[s_packResIdx * 2 + 1];

            if (packIdx >= 0)
            {
                // The stream only moves forward, so it is reopened when a different pack is needed
                // or when the wanted entry lies at or before the current position; otherwise the
                // existing stream is reused and only skipped ahead.
                if (packIdx != s_packResPackIdx || packAn <= s_packResPackSub)
                {
                    if (s_packStream != null)
                    {
                        s_packStream.close();
                        s_packStream = null;
                    }

                    s_packStream = cGame.getResourceAsStreamLzma("/" + CST_NEW_PACK_EXT_MAP[packIdx]);
                    s_packResPackSub = 0;
                    optimizeISRead(s_packStream, buf, 0, 1);
                    // The pack starts with one unsigned count byte, followed by that many 4-byte
                    // offsets.
                    int an = buf[0] & 0xff;
                    
                    int offset[];
                    if (s_packOffsets == null) {
                    	// The offset table is shared across packs and sized for at most 99
                    	// entries, since entry i + 1 is written for each of the an entries.
                    	s_packOffsets = new int[100];
                    }
                    
                    offset = s_packOffsets;
                    
                    // Entry 0 is the end of the header: one count byte plus four bytes per entry.
                    // For an = 3 that is 13, so the first resource starts at byte 13.
                    offset[0] = an * 4 + 1;

                    for (int i = 0; i < an; i++)
                    {
                        optimizeISRead(s_packStream, buf);
                        // Offsets are stored big-endian, unlike pack_read16 and pack_read32, which
                        // read little-endian values.
                        offset[i + 1] = (buf[0] & 0xff) << (3 * 8) | 
                        		(buf[1] & 0xff) << (2 * 8) |
                        		(buf[2] & 0xff) << (1 * 8) | 
                        		(buf[3] & 0xff) << (0);
                    }
                }

                int readed = 0;
                // s_packResPackSub holds the index of the entry the stream currently sits at.
                // Skipping the difference between that entry's offset and the target's puts the
                // stream at the target without rereading.
                readed = s_packOffsets[packAn] - s_packOffsets[s_packResPackSub];
                s_packStream.skip(readed);

                // The length is the gap to the next offset, so the table needs one more entry than
                // the largest packAn that is read.
                int leninfo = s_packOffsets[packAn + 1] - s_packOffsets[packAn];

                s_packResPackIdx = packIdx;
                // Records that the stream now sits at the start of entry packAn, so the offset
                // difference for that entry is still right once its data has been read.
                s_packResPackSub = packAn + 1;
                s_packResPackSubSize = leninfo;
                result = s_packResPackSubSize;
            }
        }

        return result;
    }

	static int pack_read() throws Exception {
        return s_packStream.read();
    }

    static int pack_read16() throws Exception {
        return ((pack_read()) & 0xff) | ((pack_read() & 0xff) << 8);
    }

    static int pack_read32() throws Exception {
        return (pack_read()) & 0xff |
                ((pack_read() & 0xff) << 8) |
                ((pack_read() & 0xff) << 2 * 8) |
                ((pack_read() & 0xff) << 3 * 8);
    }

    /**
     * Returns null when the resource has no data, either because it maps to no pack (-1) or
     * because its length is zero.
     */
    static byte[] pack_readData(int index) throws Exception {
        byte result[] = null;
        pack_positionAtData(index);
        if (s_packResPackSubSize > 0)
        {
            result = new byte[s_packResPackSubSize];
            optimizeISRead(s_packStream, result);
        }

        return result;
    }

    /**
     * Called once per frame. It counts down a random drift period, spawns fog puffs now and then,
     * moves them by 2 pixels per frame and drops any puff that has drifted 1600 pixels past the
     * camera.
     */
    static void paintFog() {
        if (s_needFog) {
            s_fogMove = true;
            if (s_fogs_direction > 0) {
                s_fogs_direction--;
            } else if (s_fogs_direction < 0) {
                s_fogs_direction++;
            }

            // The loop only runs once the period reaches zero. It picks a new period of 300 to 499
            // frames and flips the sign half the time to pick a direction.
            while (s_fogs_direction == 0) {
                s_fogs_direction = rand(300, 500);
                if (rand() < 0) {
                    s_fogs_direction = -s_fogs_direction;
                }
            }

            // Slots are created lazily. A slot is free when its y is -1; its x is also set to -1
            // when it is freed.
            if (s_fogs_x == null) {
                s_fogs_x = new int[10];

                s_fogs_y = new int[10];

                s_fogs_anim = new int[10];

                for (int i = 0; i < 10; i++) {
                    s_fogs_x[i] = -1;
                    s_fogs_y[i] = -1;
                    s_fogs_anim[i] = 0;
                }
            }

            // A new puff is tried on about one frame in 31 and lands in a random slot from 0 to 8,
            // since rand(0, 9) never returns 9. Nothing spawns if that slot is busy.
            if (s_fogMove && rand() % 31 == 0) {
                int idx = rand(0, 9);
                if (s_fogs_x[idx] == -1) {
                    if (s_fogs_direction > 0) {
                        // Puffs spawn 800 to 1599 pixels upwind of the camera, so they drift into
                        // view.
                        s_fogs_x[idx] = -(Math.abs(rand() % 800) + 800);
                    } else {
                        s_fogs_x[idx] = Math.abs(rand() % 800) + 800;
                    }
                    s_fogs_x[idx] += s_cameraX;
                    s_fogs_y[idx] = rand(360, 480);
                    s_fogs_anim[idx] = FOG_ANIM[Math.abs(rand() % FOG_ANIM.length)];
                }
            }

            for (int i = 0; i < 10; i++) {
                if (s_fogs_y[i] != -1) {
                    if (s_fogMove) {
                        if (s_fogs_direction > 0) {
                            s_fogs_x[i] += 2;
                        } else {
                            s_fogs_x[i] -= 2;
                        }
                    }

                    if (s_fogs_direction > 0 && s_fogs_x[i] - s_cameraX > 1600 || s_fogs_direction < 0 && s_fogs_x[i] - s_cameraX < -1600) {
                        s_fogs_x[i] = -1;
                        s_fogs_y[i] = -1;
                    } else {
                        s_sprites[28].PaintAFrame(s_g, s_fogs_anim[i], 0, s_fogs_x[i] - s_cameraX, s_fogs_y[i], 0);
                    }
                }
            }
        }
    }

    /**
     * Draws a bar frame, then draws the fill frame clipped to the fraction value/maxValue of its
     * width. value is capped at maxValue. Any positive value shows at least one pixel, while zero
     * or less shows no fill. maxValue must be nonzero when value is positive.
     */
    static void paintMCStat(Graphics g, int x, int y, int idxMap, int frMap, int idx, int fr, int transform, int value, int maxValue) {
        cSprite spr = s_sprites[24];
        int oldClip[] = new int[4];
        int clip[] = new int[4];

        int statRegion = 0;

        saveClip(g, oldClip);

        spr.PaintAFrame(g, idx, fr, x, y, transform, 0, 0);
        spr.GetAFrameRect(clip, idxMap, frMap, -1, transform);

        if (value > maxValue) {
            value = maxValue;
        }
        if (value > 0) {
            // For example, a 60-pixel-wide fill with value 25 of 100 gives 15 pixels.
            statRegion = ((clip[2] - clip[0]) * value) / maxValue;
            if (statRegion < 1) {
                statRegion = 1;
            }
        }

        SetClipScreen(g, clip[0] + x, clip[1] + y, statRegion, clip[3] - clip[1]);

        spr.PaintAFrame(g, idxMap, frMap, x, y, transform, 0, 0);

        restoreClip(g, oldClip);
    }

    static void pause_sounds() {
        zSound.StopAll();
    }

    public static void playLevelSound() {
        int levelSound = getLevelSound();
        if (levelSound >= 0) {
            play_sound_BGM(levelSound);
        }
    }

    static void play_sound(int idx, int type) {
    }

    static void play_sound_BGM(int idx) {
        zSound.PlayBGM(idx);
    }

    static void play_sound_SFX(int idx) {
        // the hurt sound alternates between two samples
        if (idx == 14) {
            if (s_isPlayHurt1) {
                idx = 48;
            } else {
                idx = 47;
            }
            s_isPlayHurt1 = !s_isPlayHurt1;
        }
        zSound.PlaySfx(idx);
    }

    static int rand() {
        return s_rand.nextInt();
    }

    /**
     * Returns a value in [startIdx, endIdx), or endIdx when the two are equal. Integer.MIN_VALUE
     * stays negative after negation, so a result below startIdx is possible in that single case.
     */
    public static int rand(int startIdx, int endIdx) {
        if (endIdx != startIdx) {
            int absVal = s_rand.nextInt();
            if (absVal < 0) {
                absVal = -absVal;
            }
            absVal %= endIdx - startIdx;
            absVal += startIdx;
            endIdx = absVal;
        }
        return endIdx;
    }

    static void readArray(byte[] p, byte[] readArrayArr2, int i) {
        for (int ii = 0; ii < p.length; ii++) {
            p[ii] = Mem_GetByte(readArrayArr2, ii * 1 + i);
        }
    }

    static void readArray(int[] p, byte[] readArrayArr2, int i) {
        for (int ii = 0; ii < p.length; ii++) {
            p[ii] = Mem_GetInt(readArrayArr2, ii * 4 + i);
        }
    }

    static void readArray(short[] p, byte[] readArrayArr2, int i) {
        for (int ii = 0; ii < p.length; ii++) {
            p[ii] = Mem_GetShort(readArrayArr2, ii * 2 + i);
        }
    }

    public static void removeAllCineActors() {
        for (int j = 0; j < s_cine_actors_num; j++) {
            s_cineActors[j] = null;
        }
        s_cine_actors_num = 0;
    }

    /**
     * Restores the collision tiles that setCamCtrl changed, but only for actors of type 1.
     */
    public static void removeCamCtrl() {
        if (s_cameraCtrlActor != null) {
            if (s_cameraCtrlActor.m_paramTime == 1) {
                UndoPhy();
            }
            s_cameraCtrlActor = null;
        }
    }

    static void resetArray(byte[] arrayToReset) {
        resetArray(arrayToReset, (byte) 0);
    }

    static void resetArray(byte[] arrayToReset, byte value) {
        for (int j = 0; j < arrayToReset.length; j++) {
            arrayToReset[j] = value;
        }
    }

    static void resetArray(int[] arrayToReset) {
        resetArray(arrayToReset, 0);
    }

    static void resetArray(int[] arrayToReset, int value) {
        for (int j = 0; j < arrayToReset.length; j++) {
            arrayToReset[j] = value;
        }
    }

    static void resetArray(short[] arrayToReset) {
        resetArray(arrayToReset, (short) 0);
    }

    static void resetArray(short[] arrayToReset, short value) {
        for (int j = 0; j < arrayToReset.length; j++) {
            arrayToReset[j] = value;
        }
    }

    static void restoreClip(Graphics g, int oldClip[]) {
        SetClipScreen(g, oldClip[0], oldClip[1], oldClip[2], oldClip[3]);
    }

    static void resume_sounds() {
    }

    static void saveArray(byte[] p, byte[] readArrayArr2, int i) {
        for (int ii = 0; ii < p.length; ii++) {
            Mem_SetByte(readArrayArr2, ii * 1 + i, p[ii]);
        }
    }

    static void saveArray(short[] p, byte[] readArrayArr2, int i) {
        for (int ii = 0; ii < p.length; ii++) {
            Mem_SetShort(readArrayArr2, ii * 2 + i, p[ii]);
        }
    }

    static void saveArray(int[] p, byte[] readArrayArr2, int i) {
        for (int ii = 0; ii < p.length; ii++) {
            Mem_SetInt(readArrayArr2, ii * 4 + i, p[ii]);
        }
    }

    static void saveClip(Graphics g, int oldClip[]) {
        oldClip[0] = g.getClipX();
        oldClip[1] = g.getClipY();
        oldClip[2] = g.getClipWidth();
        oldClip[3] = g.getClipHeight();
    }

    /**
     * Adds the finished level's results to the running totals and computes the level reward. The
     * reward is 100 per kill, plus the soul value per soul, minus 10 per second, minus 2000 per
     * unit of s_statistic[1], and is never less than 0.
     */
    static void saveGame() {
        int curLevel = s_level;
        int newLevel = s_level + 1;

        s_attributes[6] = 0;

        s_rs_g_killedEvilCount[0] = fixMaxVal(s_rs_g_killedEvilCount[0] + s_killedEnemy);

        if (IsLastLevelOfMission(curLevel)) {
            s_rs_g_killedMonsterCount[0] = fixMaxVal(s_rs_g_killedMonsterCount[0] + 1);
        }
        s_rs_g_totalTime[0] = fixMaxVal(s_rs_g_totalTime[0] + s_statistic[2] / 1000);

        //加算
        int tmp = s_statistic[2] / 1000;
        int tmp2 = tmp * 10;
        s_attributes[7] = s_killedEnemy * 100 + s_soulCount * DESIGN_ITEMS_SKILLS[0][2] - tmp2 - s_statistic[1] * 2000;
        if (s_attributes[7] < 0) {
            s_attributes[7] = 0;
        }
        s_rs_g_totalMoney[0] = fixMaxVal(s_rs_g_totalMoney[0] + s_attributes[7]);

        // Finishing level 8 wraps the game back to level 0 and unlocks the next difficulty.
        if (newLevel >= 8) {
            newLevel = 0;

            if (s_difficulty + 1 <= 3) {
                DiffUnlock((s_difficulty + 1) % (3 + 1));
                s_unlockLevel = 0;
            }
        } else {
            if (s_difficulty + 1 == 3 || (s_difficulty < 3 && !IsDiffUnlocked(s_difficulty + 1))) {
                s_unlockLevel = Math.max(newLevel, s_unlockLevel);
            }
        }

        Mem_SetByte(s_recordData, 8, s_difficulty);
        if (Mem_GetByte(s_recordData, 14) < newLevel) {
            Mem_SetByte(s_recordData, 14, newLevel);
        }
        Mem_SetShort(s_recordData, 40, (short) s_attributes[8]);
        Mem_SetShort(s_recordData, 42, (short) s_attributes[9]);


        Mem_SetShort(s_recordData, 32, (short) 0);
        // Byte 14 is always overwritten here with s_unlockLevel, so the max written just above
        // does not survive.
        Mem_SetByte(s_recordData, 14, (byte) s_unlockLevel);

        RecordDataSave();
        RecordStore(true);
    }

    static void scrollInit(int id) {
        s_scrollTextH = 0;
        s_scrollTextID = id;
        s_scrollText = GetString(s_scrollTextID);
        s_scrollTextH = s_scrollTextH * s_sprFont.GetFontLineH();
        s_scrollTextOffY = 0;
        s_scrollTextSpeedY = 1;
    }

    static void scrollMoveVert() {

        if (IsKeyPressed(16388)) {
            if (s_scrollTextSpeedY < 10) {
                s_scrollTextSpeedY++;
            }
        } else if (IsKeyPressed(33024)) {
            if (s_scrollTextSpeedY > 1) {
                s_scrollTextSpeedY--;
            }
        }

        s_scrollTextOffY += s_scrollTextSpeedY;
    }

    static void scrollPaint(Graphics g, int x, int y, int w, int h, int anchor, int pal) {
        int oldClip[] = new int[4];
        

        saveClip(g, oldClip);

        SetClipScreen(g, x, y, w, h);

        s_sprFont.SetCurrentPalette(pal);
        MainFont.SetCurrentPalette(pal);

        int originX = (anchor & 1) != 0 ? x + (w / 2) : x;

        s_sprFont.DrawPage(g, s_scrollText, originX, y + h - s_scrollTextOffY, anchor, w);

        restoreClip(g, oldClip);
    }

    /**
     * Type 1 walls off the actor's attack rectangle, given in 24-pixel tiles, with two-tile-thick
     * tile 20 borders so the player is penned in. An edge at tile 0 disables that pair of borders.
     * Type 4 takes over the actor's horizontal speed and acceleration for map scrolling and stops
     * the actor.
     */
    public static void setCamCtrl(cActor a) {
        s_cameraCtrlActor = a;
        if (s_cameraCtrlActor.m_paramTime == 1) {
            int x = s_cameraCtrlActor._rectAtt[0] / 24;
            int y = s_cameraCtrlActor._rectAtt[1] / 24;
            int x2 = s_cameraCtrlActor._rectAtt[2] / 24;
            int y2 = s_cameraCtrlActor._rectAtt[3] / 24;
            if (x != 0 && x2 != 0) {
                for (int i = y; i < y2; i++) {
                    ChangePhy(x, i, 20);
                    ChangePhy(x - 1, i, 20);
                    ChangePhy(x2, i, 20);
                    ChangePhy(x2 + 1, i, 20);
                }

            }
            if (y != 0 && y2 != 0) {
                for (int i = x; i < x2; i++) {
                    ChangePhy(i, y, 20);
                    ChangePhy(i, y - 1, 20);
                    ChangePhy(i, y2, 20);
                    ChangePhy(i, y2 + 1, 20);
                }
                return;
            }
        } else if (s_cameraCtrlActor.m_paramTime == 4) {
            s_repeatShowMapSpeedX = a.m_vX;
            s_repeatShowMapAccelX = a.m_aX;
            s_repeatShowMapOffsetX += s_repeatShowMapOffsetX;
            s_repeatShowMapOffsetFixX += s_repeatShowMapOffsetFixX;
            a.m_aX = 0;
            a.m_vX = 0;
        }
    }

    /**
     * Before switching, the current state gets one more update with m_stateSub set to 1, so it can
     * run its exit work. The state then enters with m_stateSub set to 0.
     */
    public static void setGameState(int gameState) {
        if (1 != m_stateSub) {
            m_stateSub = 1;
            update(s_g);
        }

        m_stateSub = 0;
        skeySet(-1, -1);
        s_pauseAnim = false;

        switch (s_gameState) {
            case 10:
                freeSplashSpriteAndImages();
                break;
        }

        stateSwitch:
        switch (gameState) {
            case 5:
                if (1 == s_curMenuID) {
                    CreateSplashImg(0);
                    int[] params = new int[3];
                    params[1] = 4;
                    params[2] = 22;
                    switch (s_gameState) {
                        case 7:
                            break stateSwitch;
                        case 8:
                            if (5 == s_gameStatePrev) {
                                break stateSwitch;
                            }
                            break;
                    }
                    stop_sound(1);
                    zSound.Play(0, -1);
                    break;
                }
                if (3 == s_curMenuID && 11 == s_gameState) {
                    pause_sounds();
                }
                break;
            case 10:
                s_sprSplash = null;
                s_imgSplash = null;

                stop_sounds();
                DestroyLevel();

                // Moves to the next loading tip, cycling through 21 tips, and stores the index in
                // the record.
                ++s_rs_levelTipID;
                s_rs_levelTipID %= 21;

                Mem_SetShort(s_recordData, 65, (short) s_rs_levelTipID);
                ResetStatistic();
                break;
            case 11:
                s_FoundCounter = 0;
                if (s_gameState == 10) {
                    DiffPlayed();
                    playLevelSound();
                    cActor.s_actorShowHPBar = null;
                }
                if (5 == s_gameState && 3 == s_curMenuID) {
                    if (cActor.s_dialogPauseLevel) {
                        s_pauseAnim = cActor.s_dialogPauseLevel;
                    }
                    resume_sounds();
                    if (s_curMenuID == 3) {
                        playLevelSound();
                    }
                }
                break;
            case 13:
            case 14:
                s_pauseAnim = true;
                if (11 == s_gameState) {
                    stop_sound(1);
                    play_sound_BGM(6);
                }
                break;
            case 16:
                if (11 == s_gameState) {
                    stop_sound(1);
                    play_sound_BGM(5);
                }
                break;
        }

        s_frameCounter = 0;

        s_gameStatePrev = s_gameState;
        s_gameState = gameState;
        ClearKey();
    }

    static int setShopItemValue(int i, int item) {
        int result = 0;

        switch (i) {
            case 0:
                result = setShopItemValue(s_rs_g_shoplvDamage, 0, item);
                s_rs_g_shoplvDamage = result;
                break;
            case 1:
                result = setShopItemValue(s_rs_g_shoplvLife, 0, item);
                s_rs_g_shoplvLife = result;
                break;
            case 2:
                result = setShopItemValue(s_rs_g_shoplvEnergy, 0, item);
                s_rs_g_shoplvEnergy = result;
                break;
        }

        return result;
    }

    /**
     * Replaces byte pos of bytes with the low byte of v. Bits above 24 are always cleared. For
     * example, bytes 0x123456 with pos 0 and v 7 gives 0x123407.
     */
    static int setShopItemValue(int bytes, int pos, int v) {
        int p = (v & 0x000000ff) << (pos * 8);
        int mask = 0xff << (pos * 8);
        int maskInv = (~mask) & 0x00ffffff;
        return p | (bytes & maskInv);
    }

    static void skeyPaint() {
        Graphics g = s_g;
        if (g == null || s_sprites == null) {
            return;
        }
        if (s_sprMenu == null || s_sprites[24] == null) {
            return;
        }

        if (s_lsk >= 0) {
            int frame = s_isPressedLeft ? 3 : 2;
            s_sprMenu.PaintFrame(g, frame, 1, 390, 0);
        }
        if (s_rsk >= 0) {
            int frame = s_isPressedRight ? 1 : 0;
            s_sprMenu.PaintFrame(g, frame, 700, 390, 0);
        }
    }

    static void skeySet(int lsk, int rsk) {
        s_lsk = lsk;
        s_rsk = rsk;
    }

    static void startFog() {
        s_needFog = true;
    }

    static void stopFog() {
        s_needFog = false;
    }

    static void stop_sound(int idx) {
        zSound.StopAll();
    }

    static void stop_sound_SFX() {
        s_sounds_engine.stop(0);
    }

    static void stop_sounds() {
        zSound.StopAll();
    }

}
