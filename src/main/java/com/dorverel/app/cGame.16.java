package com.dorverel.app;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public class cGame extends Canvas implements ANIM, DATA, DEF, ISoundList, MIMESProvider, STATE, TEXT, Runnable {
    public static int s_paint_actors_num;
    public static int s_unlockLevel;
    public static int s_camDestX;
    public static int s_camDestY;
    public static boolean s_FreezeCamera;
    public static int s_camSpeedDefault;

    static int s_rs_g_totalMoney[];
    static int s_rs_g_associationPoint[];
    public static int s_level;
    static boolean isInitRain;
    public static int s_cameraYOff;
    public static int s_cameraViewYOffset;
    public static int s_cameraY;
    static byte rainSpeedY[];
    static byte rainSpeedX[];
    static int rainY[];
    static int rainX[];
    static cActor rainActor[];
    static int m_missionID;
    public static int s_cameraFixedX;
    public static int s_cameraX;
    public static int s_cameraXOff;
    public static int s_cameraViewXOffset;
    public static int s_cameraFixedY;
    public static int s_camSpeedNew;
    public static boolean s_force_move_cam_by_actor_pos;
    public static int s_force_move_cam_by_actor_posY_offset;
    public static int s_cameraYMove;
    public static boolean s_force_move_cam_by_actor_pos_smooth;
    public static int s_force_move_cam_by_actor_posX_offset;
    public static int s_cameraXMove;
    public static int s_vCam;
    public static int s_lastCamObjX;
    public static boolean s_force_move_cam_x;
    public static int s_camSpeed;
    public static cActor s_actorCameraFocus;
    public static cActor camActor;
    public static cActor s_cameraCtrlActor;
    public static int s_cameraLimitRight;
    public static int s_cameraLimitLeft;
    public static int s_cameraLimitTop;
    public static int s_cameraLimitBottom;

    /**
     * On first call for a rain or leaf level, the particles are seeded across an 800x480 area.
     * Later calls move them, wrap them at the edges, and draw them. isInitRain must be cleared for
     * reseeding when the level changes.
     */
    public static void drawRain() {
        if (isRainLevel() || isLeafLevel()) {
            if (!isInitRain) {
                if (isLeafLevel())
                    s_raidNum = 4;
                else
                    s_raidNum = 20;
                for (int i = 0; i < s_raidNum; i++) {
                    if (isLeafLevel()) {
                        if (null == rainActor[i]) {
                            rainActor[i] = new cActor();
                            rainActor[i].m_actorType = 10234;
                        }
                        rainActor[i]._sprite = s_sprites[27];
                        rainActor[i].SetAnim(i & 1);
                        // Positions are a random percentage of the screen size. Example: rand 50
                        // gives x = 400.
                        rainX[i] = rand(0, 100) * 800 / 100;
                        rainY[i] = rand(0, 100) * 480 / 100;
                        rainSpeedY[i] = (byte) rand(3, 10);
                        rainSpeedX[i] = (byte) rand(-4, 4);
                    } else {
                        rainX[i] = i * 8;
                        rainY[i] = rand(0, 100) * 480 / 100;
                        rainSpeedY[i] = (byte) (10 + rand(0, 8));
                        rainSpeedX[i] = (byte) (7 + rand(0, 6));
                    }
                }
                isInitRain = true;
            }
            s_g.setColor(0xFFDBDBDB);
            boolean doReset = false;
            for (int i = 0; i < s_raidNum; i++) {
                doReset = false;
                rainY[i] += rainSpeedY[i];
                if (isLeafLevel()) {
                    rainX[i] -= rainSpeedX[i];
                } else {
                    if (s_fogs_direction > 0) {

                        // Rain speed is used as a magnitude, and s_fogs_direction picks the sign
                        // so drops drift with the fog.
                        rainX[i] += (rainSpeedX[i] < 0) ? (-rainSpeedX[i]) : rainSpeedX[i];
                    } else
                        rainX[i] -= (rainSpeedX[i] < 0) ? (-rainSpeedX[i]) : rainSpeedX[i];
                }
                while (rainY[i] < 0) {
                    doReset = true;
                    rainY[i] += 480;
                }
                while (rainY[i] > 480) {
                    doReset = true;
                    rainY[i] -= 480;
                }
                while (rainX[i] > 800) {
                    doReset = true;
                    rainX[i] -= 800;
                }
                while (rainX[i] < 0) {
                    doReset = true;
                    rainX[i] += 800;
                }
                // Leaves that wrapped around get fresh speeds, and their animation is chosen from
                // the parity of the new horizontal speed.
                if (isLeafLevel()) {
                    if (doReset) {
                        rainSpeedY[i] = (byte) rand(3, 10);
                        rainSpeedX[i] = (byte) rand(-4, 4);
                        rainActor[i].SetAnim(rainSpeedX[i] & 1);
                    }
                    rainActor[i].UpdatePaintSpriteAnim(rainX[i], rainY[i], 0);
                } else {
                    if (s_fogs_direction > 0) {
                        // Streak slant of 7 by 13 follows the drift direction.
                        s_g.drawLine(rainX[i], rainY[i], rainX[i] + 7, rainY[i] + 13);
                    } else
                        s_g.drawLine(rainX[i], rainY[i], rainX[i] - 7, rainY[i] + 13);
                }
            } // end for
        } // end if

    } // end drawRain

    static boolean isRainLevel() {
        return (s_level == 5 || s_level == 6 || s_level == 7);
    }

    static boolean isLeafLevel() {
        return (s_level == 2 || s_level == 3);
    }

    /**
     * Adds 500000 to the first money slot, persists it, then reopens menu 9 at the caller's index.
     */
    public static void buydaojuxl(int index) {
        s_rs_g_totalMoney[0] += 500000;
        RecordDataSave();
        RecordStore(true);
        MenuInitNew(9);
        MenuSetIndex(index);

    }

    public static void buyenterGamexl() {
        m_effectAct = null;
        stop_sounds();
        m_stateSub = (byte) 14;
        EffectActorNew(0, 130, 23, m_missionID + 41, false, 1);
        InitLvAnim();
    }

    /**
     * Advances to the next level. Only levels below 8 start a new game state; past the last level
     * nothing is set.
     */
    public static void buyenterNextGamexl() {
        DestroyLevel();
        s_level++;
        if (s_level < 8) {
            setGameState(10);
        }
    }

    static final boolean isSpeedLeve() {
        return s_rider != null && s_rider.OnScreenTest();
    }

    static void clearFog() {
        s_fogs_x = null;
        s_fogs_direction = 0;
        s_fogs_y = null;
        s_fogs_anim = null;
    }

    static int getLevelBonus(int m_level) {
        return getLevelValues(0, m_level);
    }

    /**
     * Only levels 1, 2, 4 and 7 carry bonus or points, taken from DESIGN_MISSION rows 0-3. Every
     * other level, and any out-of-range argument, yields 0.
     */
    static int getLevelValues(int what, int m_level) {
        int[][] values = {
                new int[8], new int[8]
        };
        values[0][1] = DESIGN_MISSION[0][1];
        values[0][2] = DESIGN_MISSION[1][1];
        values[0][4] = DESIGN_MISSION[2][1];
        values[0][7] = DESIGN_MISSION[3][1];
        values[1][1] = DESIGN_MISSION[0][2];
        values[1][2] = DESIGN_MISSION[1][2];
        values[1][4] = DESIGN_MISSION[2][2];
        values[1][7] = DESIGN_MISSION[3][2];
        return (what < 0 || what > 1 || m_level < 0 || m_level >= 8) ? 0 : values[what][m_level];
    }

    static int getLevelPoints(int m_level) {
        return getLevelValues(1, m_level);
    }

    public static int getLevelSound() {
        switch (s_level) {
            case 0:
            case 1:
            case 4:
                return 1;
            case 2:
            case 3:
                return 2;
            case 5:
            case 6:
            case 7:
                return 3;
        }
        return -1;
    }

    /**
     * Row and column selection differ per item. Items 0-2 read DESIGN_MC rows by level, picking
     * columns 5, 1 or 3 minus what. Item 3 reads DESIGN_SHOP_ITEM at row item + level, column
     * what. Any out-of-range item, row or column yields 0 instead of throwing.
     */
    static int getItemValue(int item, int m_level, int what) {
        int[][][] values = {
                DESIGN_MC, DESIGN_MC, DESIGN_MC, DESIGN_SHOP_ITEM
        };
        int[] level = {
                m_level, m_level, m_level, item + m_level
        };
        int[] index = {
                5 - what, 1 - what, 3 - what, what
        };
        return (item < 0 || item > 3 || level[item] < 0 || level[item] >= values[item].length || index[item] < 0 || index[item] >= values[item][level[item]].length) ? 0 : values[item][level[item]][index[item]];
    }

    public static boolean checkPressTouched(int[] rect, int keyCode) {
        boolean pressed = false;
        if (cActor.IsPointInRect(s_touchX, s_touchY, rect)) {
            ClearKey();
            KeyDown(keyCode);
            touchUpdateEnd();
            s_bTouchKeyIndex = -1;
            pressed = true;
        }
        return pressed;
    }

    public static byte[] optimizeISRead(InputStream is, byte buf[]) {
        return optimizeISRead(is, buf, 0, buf.length);
    }

    /**
     * Loops until expected_size bytes have arrived, since read may return fewer. On IOException
     * the partially filled buffer is still returned.
     */
    public static byte[] optimizeISRead(InputStream is, int expected_size) {
        int read_size = 0;
        byte buf[] = new byte[expected_size];
        try {
            while ((expected_size - read_size) > 0) {
                read_size += is.read(buf, read_size, expected_size - read_size);
            }

        } catch (IOException e) {
            e.printStackTrace();
        }
        return buf;
    }

    /**
     * A buffer shorter than len yields null. Note the check ignores off, so off + len must still
     * fit in buf.
     */
    public static byte[] optimizeISRead(InputStream is, byte buf[], int off, int len) {
        int read_size = 0;
        if (buf.length >= len) {
            try {
                while ((len - read_size) > 0) {
                    read_size += is.read(buf, off + read_size, len - read_size);
                }

            } catch (IOException e) {
                e.printStackTrace();
            }
        } else {
            buf = null;
        }
        return buf;
    }

    /**
     * Reads to end of stream in 1000-byte chunks. Returns null for a null stream or on
     * IOException.
     */
    public static byte[] optimizeISRead(InputStream is) {
        byte buf[] = null;
        if (is != null) {
            byte[] bb = new byte[1000];
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            int i = 0;
            try {
                while ((i = is.read(bb)) != -1) {
                    baos.write(bb, 0, i);
                }
                buf = baos.toByteArray();
            } catch (IOException e) {
                e.printStackTrace();
            }

        }
        return buf;
    }

    /**
     * Sprites are loaded from pack 1, and only those still null, so repeated calls are cheap. Any
     * exception is swallowed, which can leave a sprite unloaded.
     */
    static void loadSpriteIfNotLoaded(int[] sprites) {
        try {
            int len = sprites.length;
            pack_open(1);

            for (int i = 0; i < len; ++i) {
                if (s_sprites[sprites[i]] == null) {
                    s_sprites[sprites[i]] = LoadZSprite(sprites[i]);
                }
            }
            pack_close();
        } catch (Exception e) {
        }
    }

    /**
     * Resets all camera state, including the shared target in cActor and any camera control actor.
     */
    static void clearAllCamera() {
        s_cameraX = 0;
        s_cameraY = 0;
        s_camDestX = 0;
        s_camDestY = 0;
        s_cameraXOff = 0;
        s_cameraYOff = 0;
        s_cameraXMove = 0;
        s_cameraYMove = 0;
        s_cameraFixedX = 0;
        s_cameraFixedY = 0;
        s_cameraViewXOffset = 0;
        s_cameraViewYOffset = 0;
        s_cameraLimitLeft = 0;
        s_cameraLimitRight = 0;
        s_cameraLimitTop = 0;
        s_cameraLimitBottom = 0;
        s_camSpeedDefault = 0;
        s_camSpeedNew = 0;
        s_camSpeed = 0;
        s_vCam = 0;
        s_lastCamObjX = 0;
        s_actorCameraFocus = null;
        s_FreezeCamera = false;
        s_force_move_cam_x = false;
        camActor = null;
        s_force_move_cam_by_actor_pos = false;
        s_force_move_cam_by_actor_pos_smooth = false;
        s_force_move_cam_by_actor_posX_offset = 0;
        s_force_move_cam_by_actor_posY_offset = 0;
        cActor.s_Target = null;
        removeCamCtrl();
    }

    static boolean isCameraMoveX() {
        return (camActor == s_mc
                && (camActor._nCrtAnim == 73
                || camActor._nCrtAnim == 173 || camActor._nCrtAnim == 174 || cActor.IsSwingSword())
        );
    }

    /**
     * If is_playing throws, the sound counts as not playing. The thread comes from the first byte
     * of that sound's queue entry.
     */
    static boolean is_playing_sound(int sound_index) {
        boolean is_playing = false;
        byte thread = s_sounds_queues[sound_index][0];
        try {
            is_playing = s_sounds_engine.is_playing(thread);
        } catch (Exception e) {
        }
        return s_sounds_engine.get_current_sound_index(thread) == sound_index && is_playing;
    }

    /**
     * Each packed shop value holds bytes. index 0 is the lowest 8 bits. Example: 0x0302 with index
     * 1 gives 3.
     */
    static int getShopItemValue(int shopItem, int index) {
        return ((shopItem >> (index * 8)) & 0xff);
    }

    static int getShopItemValue(int att_index) {
        switch (att_index) {
            case 0:
                return getShopItemValue(s_rs_g_shoplvDamage, 0);
            case 1:
                return getShopItemValue(s_rs_g_shoplvLife, 0);

            case 2:
                return getShopItemValue(s_rs_g_shoplvEnergy, 0);

        }
        return 0;
    }

    static final boolean isMaxLevel(int attri) {
        return s_attributes[attri] + 1 >= DESIGN_MC.length;
    }

    static int getItemPrice(int item) {
        return getItemPrice(item, -1);
    }

    /**
     * Cases 0-2 intentionally fall through into case 3 to share the bounds check and the lookup.
     * When index is -1, attributes use the stored shop level plus one (the next upgrade), and item
     * 3 uses s_scrollTextH. Returns -1 when index is not below DESIGN_SHOP_ITEM.length - item.
     */
    static int getItemPrice(int item, int index) {
        int value = -1;
        switch (item) {
            case 0:
            case 1:
            case 2:
                int att_max_level = DESIGN_MC.length;
                if (-1 == index) {
                    index = getShopItemValue(item) + 1;
                }
            case 3:
                int prop_count = DESIGN_SHOP_ITEM.length - item;
                if (-1 == index) {
                    index = s_scrollTextH;
                }
                if (index < prop_count) {
                    value = getItemValue(item, index, 0);
                }
                break;
            default:
                break;
        }
        return value;
    }

    /**
     * Returns the last tier whose threshold the points have reached. Points below the first
     * threshold give -1. Reaching all thresholds gives the top tier.
     */
    static int getAssociationNameIndex() {
        for (int i = 0; i < DESIGN_HA_UPGRADE.length; ++i) {
            if (s_rs_g_associationPoint[0] < DESIGN_HA_UPGRADE[i][0]) {
                return i - 1;
            }
        }
        return DESIGN_HA_UPGRADE.length - 1;
    }

    /**
     * With cheat on, or the next difficulty unlocked, all 8 levels are open. Otherwise
     * s_unlockLevel applies if this difficulty is unlocked, else 0.
     */
    static int getCurUnlockLevel() {
        return ((s_cheat || IsDiffUnlocked(s_difficulty + 1)) ? 8
                : (IsDiffUnlocked(s_difficulty) ? s_unlockLevel
                : 0));
    }

    /**
     * An int can never exceed Integer.MAX_VALUE, so only negative values, such as from an
     * overflowed sum, are clamped to the maximum.
     */
    static int fixMaxVal(int i) {
        if (i < 0 || i > Integer.MAX_VALUE) {
            return Integer.MAX_VALUE;
        }
        return i;
    }

    /**
     * Returns null when no pack is open, when the resource has no pack, or when it lies in the
     * current pack at a sub-item beyond s_packResPackSub. Also records s_packResIdx as a side
     * effect.
     */
    public static String getPackName(int idx) {
        String ret = null;
        if (s_packIdx >= 0) {
            s_packResIdx = CST_OLD_PACK_MAP[s_packIdx] + idx;
            short pack_index = CST_NEW_PACK_MAP[s_packResIdx * 2 + 0];
            short item_index = CST_NEW_PACK_MAP[s_packResIdx * 2 + 1];
            if (pack_index < 0) {
                ret = null;
            } else if (pack_index == s_packResPackIdx && item_index > s_packResPackSub) {
                ret = null;
            } else {
                ret = "/" + CST_NEW_PACK_EXT_MAP[pack_index];
            }
        }
        return ret;
    }

    /**
     * Integer floor of log base 2 by binary search over bit positions (16, 8, 4, 2, 1) with no
     * loop. Example: i = 1000 gives 9, since 512 <= 1000 < 1024. Returns 0 for i <= 1, including
     * zero and negative input.
     */
    public static int log2(int i) {
        int r = 0;
        int step = (1 << 8);
        if (i >= (1 << 16)) {
            r += 16;
            step = (1 << 24);
        }
        if (i >= step) {
            r += 8;
            step <<= 4;
        } else {
            step >>= 4;
        }
        if (i >= step) {
            r += 4;
            step <<= 2;
        } else {
            step >>= 2;
        }
        if (i >= step) {
            r += 2;
            step <<= 1;
        } else {
            step >>= 1;
        }

        return (i >= step) ? r + 1 : r;
    }

    /**
     * Approximates the Euclidean length with shifts only. The result is max + min - min/2 - min/4
     * + min/8, roughly max + 0.375*min. Example: dx = 3, dy = 4 gives 4 + 3 - 1 - 0 + 0 = 6,
     * against a true value of 5. Sign of the inputs is dropped first.
     */
    public static int fastDistance(int dx, int dy) {
        if (dx == 0 && dy == 0) {
            return 0;
        }
        if (dx < 0) {
            dx = -dx;
        }
        if (dy < 0) {
            dy = -dy;
        }
        int min = dx > dy ? dy : dx;
        // approximation of sqrt(dx * dx + dy * dy) without multiplication
        return dx + dy - (min >> 1) - (min >> 2) + (min >> 3);
    }

    /**
     * Formats as HH:MM:SS, zero-padding each part. The trailing colon is cut off. Hours are not
     * capped at 24.
     */
    static String getTimeString(int seconds) {
        String s = new String();
        int[] parts = {seconds / 3600, seconds % 3600 / 60, seconds % 60};
        for (int i = 0; i < parts.length; i++) {
            if (parts[i] < 10) {
                s += "0";
            }
            s += parts[i] + ":";
        }
        return s.substring(0, s.length() - 1);
    }

    static final boolean isRepeatShowSameMapZone() {
        return (s_cameraCtrlActor != null && !s_cameraCtrlActor._IsRectAttNull() && s_cameraCtrlActor.m_paramTime == 4);
    }

    /**
     * Maps a vector to one of seven directions, 0 (up) through 3 (horizontal) to 6 (down). Left
     * and right fold together because dx is made positive. deta is |dy/dx| in 8.8 fixed point, so
     * 90, 215 and 443 are slopes of about 0.35, 0.84 and 1.73.
     */
    public static int dirTo(int dx, int dy) {
        int dir;
        if (dx < 0) {
            dx = -dx;
        }
        // Checked before the division below so a vertical vector never divides by zero. A zero
        // vector reports 0.
        if (dx == 0) {
            return dy > 0 ? 6 : 0;
        }
        if (dy == 0) {
            return 3;
        }
        // Example: dx = 10, dy = 10 gives deta = 256, which falls in the 215..443 band, so the
        // result is 5 when moving down or 1 when moving up.
        int deta = (dy << 8) / dx;
        if (deta < 0) {
            deta = -deta;
        }
        if (deta <= 90) {
            dir = 3;
        } else if (deta <= 215) {
            dir = dy > 0 ? 4 : 2;
        } else if (deta <= 443) {
            dir = dy > 0 ? 5 : 1;
        } else {
            dir = dy > 0 ? 6 : 0;
        }
        return dir;
    }

    /**
     * Insertion into the paint list ordered by ascending m_z_order. A new actor goes before the
     * first existing actor whose z is equal or higher, so among equals the latest-added is painted
     * first. The caller must ensure s_paintActors has room for one more entry.
     */
    static void addActor2PaintList(cActor p) {
        int pos;
        for (pos = 0; pos < s_paint_actors_num; ++pos) {
            if (s_paintActors[pos].m_z_order >= p.m_z_order) {
                break;
            }
        }
        int i = s_paint_actors_num;
        while (i > pos) {
            s_paintActors[i] = s_paintActors[i - 1];
            --i;
        }
        s_paintActors[pos] = p;
        ++s_paint_actors_num;
    }

    public static boolean isTouched() {
        return s_touchType != 0;
    }

    /**
     * Resource layout is a 4-byte big-endian length followed by that many compressed bytes. unZip
     * leaves its output in m_outStream, which is cleared after wrapping so the static no longer
     * holds the data. Any failure returns null.
     */
    public static InputStream getResourceAsStreamLzma(String resname) {
        InputStream is = null;
        try {
            DataInputStream dlzma = new DataInputStream(Utils.getResourceAsStream(resname));
            byte lzmabytes[] = new byte[dlzma.readInt()];
            dlzma.readFully(lzmabytes);
            dlzma.close();
            unZip(lzmabytes);
            is = new ByteArrayInputStream(m_outStream);
            m_outStream = null;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return is;
    }

    /**
     * Closing first ensures any previous pack stream and offsets are dropped before the new index
     * takes effect.
     */
    static void pack_open(int packIdx) throws Exception {
        pack_close();
        s_packIdx = packIdx;
    }

    static void pack_close() throws Exception {
        if (s_packStream != null) {
            s_packStream.close();
            s_packStream = null;
        }
        s_packResPackIdx = -1;
        s_packResPackSubSize = s_packResPackSub = 0;
        s_packIdx = -1;
        s_packResIdx = -1;
        s_packOffsets = null;
    }

    static int[] s_attributes;
    static final byte[][] s_sounds_queues;
    public static boolean s_cheat;
    static int s_rs_g_shoplvDamage;
    static int s_rs_g_shoplvLife;
    static int s_rs_g_shoplvEnergy;
    static InputStream s_packStream;
    static int[] s_packOffsets;
    static int s_packIdx;
    static int s_packResIdx;
    static int s_packResPackIdx;
    static int s_packResPackSub;
    static int s_packResPackSubSize;
    public static cActor[] s_paintActors;
    static Image s_imgSplash;
    static cSprite s_sprSplash;
    static int s_touchX;
    static int s_touchY;
    static int s_touchType;
    static int s_bTouchKeyIndex;
    static int[] s_fogs_x;
    static int s_fogs_direction;
    static int[] s_fogs_y;
    static int[] s_fogs_anim;
    public static cSprite[] s_sprites;
    static cActor m_effectAct;
    static int m_stateSub;
    public static Image s_imgSplashGray;
    static byte[] m_outStream;
    static cActor s_rider;
    static int s_raidNum;
    static int s_scrollTextH;
    static BSounds s_sounds_engine;
    public static cActor s_mc;
    public static int s_difficulty;
    static Graphics s_g;
    static int[][] DESIGN_MC;
    static int[][] DESIGN_MISSION;
    static int[][] DESIGN_HA_UPGRADE;
    static int[][] DESIGN_SHOP_ITEM;

    static void freeSpritesLoaded(int ids[]) {
        int spt = ids.length;
        for (int i = 0; i < spt; ++i) {
            if (s_sprites[ids[i]] != null) {
                System.out.println("freeSpritesLoaded = " + ids[i]);
                s_sprites[ids[i]].FreeMemory();
                s_sprites[ids[i]] = null;
            }
        }
    }

    /**
     * Bitmaps are recycled only if they are not already recycled, which avoids a double recycle.
     */
    static void freeSplashSpriteAndImages() {
        if (s_sprSplash != null) {
            s_sprSplash.FreeMemory();
            s_sprSplash = null;
        }
        if (s_imgSplash != null) {

            if (s_imgSplash.mBitmap != null && !s_imgSplash.mBitmap.isRecycled()) {
                s_imgSplash.mBitmap.recycle();
            }
            s_imgSplash = null;
        }
        if (s_imgSplashGray != null) {

            if (s_imgSplashGray.mBitmap != null && !s_imgSplashGray.mBitmap.isRecycled()) {
                s_imgSplashGray.mBitmap.recycle();
            }
            s_imgSplashGray = null;
        }
        s_imgSplashGray = null;

    }

    static void init_sounds() {
    }



    /**
     * Exceptions from quitting the engine are ignored so shutdown continues.
     */
    static void free_sounds() {
        if (s_sounds_engine != null) {
            try {
                s_sounds_engine.quit();
            } catch (Exception ex) {
            }
        }
    }
}
