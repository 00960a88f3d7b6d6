package com.dorverel.app;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public class cGame extends Canvas implements STATE, TEXT, DEF, DATA, ISoundList, MIMESProvider, ANIM, Runnable {

    static cActor m_effectAct;
    public static int s_actors_num;
    public static int s_cameraX;
    public static int s_cameraY;
    public static int s_cine_actors_num;
    public static int s_difficulty;
    public static int s_drawBlackEdge;
    public static int s_drawBlackEdgeCur;
    public static int s_drawCycleView;
    public static int s_drawCycleViewNext;
    public static int s_drawCycleViewOffset;
    public static int s_drawCycleViewPrev;
    public static int s_drawCycleViewTileY;
    static byte[] s_entities;
    public static int s_frameCounter;
    static Graphics s_g;
    public static int s_gameState;
    static Image s_imgMapBuff;
    static Image s_imgTilesetF;
    public static int s_level;
    static byte[] s_mapDataB;
    static byte[] s_mapDataC;
    static byte[] s_mapDataF;
    static byte[] s_mapDataF2;
    static byte[] s_mapDataL;
    static byte[] s_mapDataP;
    static int s_mapFTHeight;
    static byte[] s_mapFlipB;
    static byte[] s_mapFlipC;
    static byte[] s_mapFlipF;
    static byte[] s_mapFlipF2;
    static byte[] s_mapFlipL;
    static int s_mapHeight;
    static int s_mapTWidth;
    static int s_mapWidth;
    public static cActor s_mc;
    static int s_qte_allTime;
    static int s_qte_time;
    static int s_rs_weaponUnlocked;
    static int s_soulCount;
    static cSprite s_sprFontNumber;
    static cSprite s_sprLoading;
    static cSprite s_sprTilesetB;
    static cSprite s_sprTilesetC;
    static cSprite s_sprTilesetF;
    static cSprite s_sprTilesetF2;
    public static cSprite[] s_sprites;
    public static int s_unlockLevel;
    static int[] SpriteUesdFlag;
    static int[] s_attributes;
    static int[] s_sprTilesetFRect;
    public static cActor[] s_actors;
    public static cActor[] s_cineActors;
    private static boolean s_pressedDir;
    public static int s_dirCenterPointX;
    public static int s_dirCenterPointY;
    static int[][] DESIGN_ENEMY_NORMAL;
    static int[][] DESIGN_ENEMY_THROW;
    static int[][] DESIGN_ENEMY_SHIELD;

    // maps device key codes to internal key bit flags
    static int GetDeviceKey(int keyCode) {
        int key;
        switch(keyCode) {
        case -7:
            key = 131072;
            break;
        case -6:
            key = 262144;
            break;
        case -5:
            key = 65536;
            break;
        case -4:
            key = 8192;
            break;
        case -3:
            key = 4096;
            break;
        case -2:
            key = 32768;
            break;
        case -1:
            key = 16384;
            break;
        case 35:
            key = 1024;
            break;
        case 42:
            key = 2048;
            break;
        case 48:
            key = 1;
            break;
        case 49:
            key = 2;
            break;
        case 50:
            key = 4;
            break;
        case 51:
            key = 8;
            break;
        case 52:
            key = 16;
            break;
        case 53:
            key = 32;
            break;
        case 54:
            key = 64;
            break;
        case 55:
            key = 128;
            break;
        case 56:
            key = 256;
            break;
        case 57:
            key = 512;
            break;
        default:
            key = 0;
            break;
        }

        return key;
    }

    /**
     * The main character is checked before the actor list, so it is found even when it is not
     * stored in s_actors. Returns null when no actor has the id.
     */
    public static cActor GetActorByUID(int uid) {
        if (s_mc != null && s_mc.m_uniID == uid) {
            return s_mc;
        } else {
            for(int i = 0; i < s_actors_num; ++i) {
                if (s_actors[i] != null && s_actors[i].m_uniID == uid) {
                    return s_actors[i];
                }
            }

            return null;
        }
    }

    public static cActor GetCineActorByUID(int uid) {
        for(int i = 0; i < s_cine_actors_num; ++i) {
            if (s_cineActors[i] != null && s_cineActors[i].m_uniID == uid) {
                return s_cineActors[i];
            }
        }

        return null;
    }

    /**
     * Returns -1 when the point is outside the pad or exactly on its centre. Otherwise it returns
     * 0 up, 1 down, 2 left or 3 right, in screen coordinates where y grows downward.
     */
    public static int GetDir(int x, int y) {
        s_pressedDir = false;
        int x2 = 0;
        int y2 = 0;
        int dir = -1;
        if (CheckPointInValidDirPad(x, y)) {
            s_pressedDir = true;
            x2 = x - s_dirCenterPointX;
            y2 = y - s_dirCenterPointY;
            int ax = Math.abs(x2);
            int ay = Math.abs(y2);
            if (y2 > 0 && y2 > ax) {
                dir = 1;
            } else if (y2 < 0 && ax < ay) {
                dir = 0;
            } else if (x2 < 0 && ax > ay) {
                dir = 2;
            } else if (x2 > 0 && x2 > ay) {
                dir = 3;
            }

            // Exact diagonals fail every strict test above, so each one is assigned a fixed side.
            // For example, (+5,+5) gives right and (-5,-5) gives left.
            if (dir < 0 && ax == ay) {
                if (x2 > 0 && y2 > 0) {
                    dir = 3;
                } else if (x2 > 0 && y2 < 0) {
                    dir = 0;
                } else if (x2 < 0 && y2 < 0) {
                    dir = 2;
                } else if (x2 < 0 && y2 > 0) {
                    dir = 1;
                }
            }
        }

        return dir;
    }

    /**
     * Splits the direction into 16 sectors of 22.5 degrees. 0 points right, 4 up, 8 left and 12
     * down, counting anticlockwise as seen on screen. For example, dx=0, dy=10 gives 12.
     */
    static int GetAngle(int baseX, int baseY, int targetX, int targetY) {
        int angle = 0;
        int dx = targetX - baseX;
        int dy = targetY - baseY;
        int absDx = Math.abs(dx);
        int absDy = Math.abs(dy);
        int _tmp = Math.min(absDx, absDy);
        int _max = Math.max(absDx, absDy);
        // Shrinks the tolerance to a sixth of the smaller component when the two axes are within a
        // factor of six. This keeps the 45-degree sectors from swallowing nearby angles.
        if (_tmp != 0 && _tmp * 6 >= _max) {
            _tmp /= 6;
        }

        if (absDy < _tmp) {
            angle = dx > 0 ? 0 : 8;
        } else if (dx < -_tmp) {
            if (absDx + _tmp < absDy) {
                angle = dy > 0 ? 11 : 5;
            } else if (absDx > absDy + _tmp) {
                angle = dy > 0 ? 9 : 7;
            } else {
                angle = dy > 0 ? 10 : 6;
            }
        } else if (dx > _tmp) {
            if (absDx + _tmp < absDy) {
                angle = dy > 0 ? 13 : 3;
            } else if (absDx > absDy + _tmp) {
                angle = dy > 0 ? 15 : 1;
            } else {
                angle = dy > 0 ? 14 : 2;
            }
        } else {
            angle = dy > 0 ? 12 : 4;
        }

        return angle;
    }

    static void GameReset() {
        RecordDataInit();
        RecordDataSave();
        RecordStore(true);
        s_level = 0;
        s_unlockLevel = 0;
        s_difficulty = 0;
        resetArray(s_attributes);
    }

    /**
     * Moves half the remaining distance, capped at ±max. For example, 50 with max 8 gives 8, and 7
     * gives 3, so the camera eases in and then stops.
     */
    static int GetCamSmoothMove(int param, int max) {
        int tx = param;
        tx /= 2;
        if (tx > max) {
            tx = max;
        } else if (tx < -max) {
            tx = -max;
        }

        return tx;
    }

    /**
     * The energy bar blinks, changing every 4 frames, only in state 11 when weapon bit 4 is
     * unlocked and energy covers the skill cost.
     */
    static void DrawInterface() {
        String Value0 = Integer.toString(s_soulCount);
        boolean bWEnergyShow = false;
        if (11 == s_gameState && (s_rs_weaponUnlocked & 4) != 0) {
            bWEnergyShow = true;
        }

        if (bWEnergyShow) {
            bWEnergyShow = s_attributes[9] >= cActor.SKILL_EXP_COST_ENERMY();
        }

        s_sprites[20].PaintAFrame(s_g, 1, 0, 48, 48, 0, 0, 0);
        s_sprFontNumber.DrawString(s_g, Value0, 58, 43, 0);
        // Levels 13 and 14 always show an empty life bar.
        int _int = 13 != s_level && 14 != s_level ? s_attributes[8] : 0;
        paintMCStat(s_g, 88, 26, 1, 0, 0, 0, 0, _int, GetMcLifeMax());
        paintMCStat(s_g, 88, 26, bWEnergyShow ? 18 : 3, bWEnergyShow ? s_frameCounter >> 2 & 1 : 0, 2, 0, 0, s_attributes[9], GetMcEnergyMax());
        SetClipScreen(0, 0, 800, 480);
    }

    static final void EnemyDropItem(cActor go, int dropLevel) {
        // Clears the shared target so a dying enemy is not kept as the aim point.
        if (cActor.s_Target == go) {
            cActor.s_Target = null;
        }

        go.m_state = 2;
        int expMin = 0;
        int expMax = 0;
        switch(dropLevel) {
        case 0:
            expMin = rand(DESIGN_ENEMY_NORMAL[0][4], DESIGN_ENEMY_NORMAL[0][5]);
            expMax = rand(DESIGN_ENEMY_NORMAL[0][2], DESIGN_ENEMY_NORMAL[0][3]);
            break;
        case 1:
            expMin = rand(DESIGN_ENEMY_SHIELD[0][4], DESIGN_ENEMY_SHIELD[0][5]);
            expMax = rand(DESIGN_ENEMY_SHIELD[0][2], DESIGN_ENEMY_SHIELD[0][5]);
            break;
        case 2:
            expMin = rand(DESIGN_ENEMY_THROW[0][4], DESIGN_ENEMY_THROW[0][5]);
            expMax = rand(DESIGN_ENEMY_THROW[0][2], DESIGN_ENEMY_THROW[0][3]);
        }

        go.CreateSouls(expMin, expMax);
    }

    /**
     * Each entity record is a count byte followed by that many 16-bit little-endian values. Only
     * the first value, the actor type, is used here. sprIdx holds 20 values, so a record must not
     * exceed 20.
     */
    static void FlagLevelUseSpr() {
        int index = 0;
        short[] sprIdx = new short[20];

        int count;
        // Clears 39 flags, so SpriteUesdFlag must have at least 39 entries.
        for(count = 0; count < 39; ++count) {
            SpriteUesdFlag[count] = 0;
        }

        byte nPointIndex;
        while(index < s_entities.length) {
            nPointIndex = s_entities[index];
            int mul = 2;
            ++index;

            int test;
            for(test = 0; test < nPointIndex; ++test) {
                // The high byte is not masked. The sum is cast to short, which keeps only the low
                // 16 bits.
                sprIdx[test] = (short)((s_entities[index + 0] & 255) + (s_entities[index + 1] << 8));
                index += mul;
            }

            test = sprIdx[0];
            if (test < cActor.ACTOR_SPRITE_ID.length && cActor.ACTOR_SPRITE_ID[test] != -1) {
                SpriteUesdFlag[cActor.ACTOR_SPRITE_ID[test]] = 1;
            }
        }
    }

    static void FreeStrings(int nLevel) {
        Str_UnloadPack(nLevel);
    }

    /**
     * There is a single shared effect actor. A new call replaces whatever effect was playing. Its
     * uid of -1 keeps it out of uid lookups.
     */
    static void EffectActorNew(int x, int y, int nSpriteId, int nAnimId, boolean isFlip, int param) {
        if (m_effectAct == null) {
            m_effectAct = cActor.CreateActor(8);
            m_effectAct.m_uniID = -1;
            m_effectAct.m_visRange = 0;
            m_effectAct.m_actorType = 8;
            m_effectAct.m_z_order = 301;
        }

        m_effectAct._sprite = s_sprites[nSpriteId];
        m_effectAct.SetAnim(nAnimId);
        m_effectAct.m_pX = x;
        m_effectAct.m_pY = y;
        m_effectAct.m_flipX = isFlip;
        m_effectAct.m_Timer = param;
        m_effectAct.m_paramTime = param;
    }

    /**
     * Returns true when there is no effect or when the effect has finished. With param > 0, the
     * timer drops by one each frame after the animation ends. With param 0 it never reports done.
     */
    static boolean EffectActorUpdatePaint() {
        if (m_effectAct != null && m_effectAct._sprite != null) {
            m_effectAct._sprite.SetCurrentPalette(0);
            m_effectAct.PaintSprite(0, 0);
            if (m_effectAct.m_Timer <= 0 && m_effectAct.m_paramTime > 0) {
                return true;
            } else {
                m_effectAct.UpdateSpriteAnim();
                if (m_effectAct.IsAnimEnded() && m_effectAct.m_paramTime > 0) {
                    --m_effectAct.m_Timer;
                }

                return false;
            }
        } else {
            return true;
        }
    }

    static int EffectActorGetAnim() {
        return m_effectAct == null ? -1 : m_effectAct._nCrtAnim;
    }

    /**
     * Java division truncates toward zero, so a negative camY is shifted one tile down to make cT
     * round down. For example, -10 becomes -34, and -34/24 is -1. camY is restored afterwards so
     * screen offsets use the real value.
     */
    static void DrawMap_DrawBTTiles(int camX, int camY) {
        if (camY < 0) {
            camY -= 24;
        }

        int cL = camX / 24;
        int cT = camY / 24;
        int cR = (camX + 800 - 1) / 24;
        int cB = (camY + 480 - 1) / 24;
        SetClipScreen(0, 0, 800, 480);
        if (camY < 0) {
            camY += 24;
        }

        int dx = cL * 24 - camX;

        for(int x = cL; x <= cR; ++x) {
            int dy = cT * 24 - camY + 0;

            for(int y = cT; y <= cB; dy += 24) {
                DrawTile(s_g, dx, dy, y * s_mapTWidth + x);
                DrawCoverTile(s_g, dx, dy, y * s_mapTWidth + x);
                ++y;
            }

            dx += 24;
        }

    }

    /**
     * The clip limits the drawing to the destination rectangle. The whole buffer image is offset
     * so that (nXSrc, nYSrc) lands at (nXDst, nYDst).
     */
    static void DrawMap_DrawBuff2Screen(int nXSrc, int nYSrc, int nW, int nH, int nXDst, int nYDst) {
        SetClipScreen(nXDst, nYDst, nW, nH);
        s_g.drawImage(s_imgMapBuff, nXDst - nXSrc, nYDst - nYSrc, 0);
    }

    /**
     * The map buffer is a wrap-around image 840 wide and 480 high. When the view crosses the
     * buffer's right or bottom edge, it is drawn in two or four pieces. For example, camX=1000
     * gives nXSrc=160 and nR=120, so 680 px come from x=160 and the last 120 px come from x=0.
     */
    static void DrawMap_DrawViewBuff(int camX, int camY) {
        if (camY < 0) {
            // Moves a negative camY into the 0..479 range. For example, -100 becomes 380.
            camY = 480 + camY % 480;
        }

        int nXSrc = camX % 840;
        int nYSrc = camY % 480;
        int nR = (camX + 800) % 840;
        int nB = (camY + 480) % 480;
        if (nR > nXSrc) {
            if (nB > nYSrc) {
                DrawMap_DrawBuff2Screen(nXSrc, nYSrc, 800, 480, 0, 0);
            } else {
                DrawMap_DrawBuff2Screen(nXSrc, nYSrc, 800, 480 - nB, 0, 0);
                DrawMap_DrawBuff2Screen(nXSrc, 0, 800, nB, 0, 480 - nB);
            }
        } else if (nB > nYSrc) {
            DrawMap_DrawBuff2Screen(nXSrc, nYSrc, 800 - nR, 480, 0, 0);
            DrawMap_DrawBuff2Screen(0, nYSrc, nR, 480, 800 - nR, 0);
        } else {
            DrawMap_DrawBuff2Screen(nXSrc, nYSrc, 800 - nR, 480 - nB, 0, 0);
            DrawMap_DrawBuff2Screen(nXSrc, 0, 800 - nR, nB, 0, 480 - nB);
            DrawMap_DrawBuff2Screen(0, nYSrc, nR, 480 - nB, 800 - nR, 0);
            DrawMap_DrawBuff2Screen(0, 0, nR, nB, 800 - nR, 480 - nB);
        }

    }

    static void DrawMap_DrawTiles(int cL, int cT, int cR, int cB) {
        for(int tx = cT; tx <= cB; ++tx) {
            int tileRow = tx % 20;
            if (s_drawCycleView >= 0) {
                int xx;
                if (tx < s_drawCycleViewTileY) {
                    s_drawCycleViewPrev = s_drawCycleView;
                    if (s_drawCycleViewNext >= 0 && s_drawCycleViewNext <= s_drawCycleView) {
                        s_drawCycleViewOffset += s_drawCycleView - s_drawCycleViewNext + 1;
                        s_drawCycleView = s_drawCycleViewNext;
                    } else {
                        ++s_drawCycleView;
                    }

                    s_drawCycleViewTileY -= 20;
                }

                int offY;
                if (tx >= s_drawCycleViewTileY && tx < s_drawCycleViewTileY + 20) {
                    xx = tx % 20;
                    offY = s_mapFTHeight / 20 - 1 - s_drawCycleView;
                    offY *= 20;
                    xx += offY;
                } else {
                    offY = s_mapFTHeight / 20 - 1 - s_drawCycleViewPrev;
                    offY *= 20;
                    xx = tx % 20 + offY;
                }

                if (xx < 0) {
                    int offXx = xx % 20;
                    if (offXx < 0) {
                        offXx += 20;
                    }
                }
            }

            for(int x = cL; x <= cR; ++x) {
                int oY = x % 35;
            }
        }

        System.out.println("sss");
    }

    static void DrawActorInterface(cActor go) {
        if (go.m_actorType == 0 && go._son != null && go._son.m_actorType == 14 && s_qte_time > 0 && s_qte_allTime > 0) {
            cActor.showProgressBar(s_g, s_qte_time, s_qte_allTime, 400, 442, 160, 8, 16777215, 55296);
        } else if (go.m_actorType != 0 || go._nCrtAnim != 176 || CinematicIsRunning()) {
            if (go.m_actorType != 23 || go._nCrtAnim != 81 || go._son == null) {
                if ((go.m_actorType == 11 || go.m_actorType == 25 || go.m_actorType == 26 || go.m_actorType == 27 || go.m_actorType == 28) && go.m_state == 1 || go.m_actorType == 23 && !go.IsWindowGuard()) {
                    if (go._nCrtAnim != 24 && go._nCrtAnim != 21 && go._nCrtAnim != 0) {
                        int x = go.m_pX;
                        int[] _rect = go._rect;
                        if (go.m_blood > 0 && go._nCrtAnim <= 130) {
                            switch(go._nCrtAnim) {
                            case 125:
                            case 130:
                                x = go._rect[0] + go._rect[2] >> 1;
                            default:
                                int bloodValue = go.GetBloodValue();
                                if (go.m_blood > bloodValue >> 1 || s_frameCounter % 2 == 0) {
                                }
                            }
                        }

                    }
                }
            }
        }
    }

    static void DrawAlphaRect(Graphics g, int x, int y, int width, int height, int color) {
        if (width != 0 && height != 0) {
            AlphaRect_SetColor(color);
            AlphaRect_Draw(g, x, y, width, height);
        }
    }

    /**
     * The black bars slide 20 px per frame toward s_drawBlackEdge and snap to it once within 20
     * px. Each bar is s_drawBlackEdgeCur pixels tall, one at the top and one at the bottom.
     */
    static void DrawBlackEdge() {
        int BLACK_MOVE_STEP = 20;
        int s;
        if (s_drawBlackEdge != s_drawBlackEdgeCur) {
            s = s_drawBlackEdge - s_drawBlackEdgeCur;
            if (s > -20 && s < 20) {
                s_drawBlackEdgeCur = s_drawBlackEdge;
            } else {
                s_drawBlackEdgeCur += s <= 0 ? -20 : BLACK_MOVE_STEP;
            }
        }

        SetClipScreen(0, 0, 800, 480);
        if (s_drawBlackEdgeCur > 0) {
            s_g.setColor(0);
            s_g.fillRect(0, 0, 800, s_drawBlackEdgeCur);
            s_g.fillRect(0, 480 - s_drawBlackEdgeCur, 800, s_drawBlackEdgeCur);
        }

    }

    static void DrawLevelLoadingProgress() {
        // The bar fills during the first 153 frames, after which the press prompt replaces it. At
        // exactly frame 153 the modulo gives an empty bar.
        if (s_frameCounter <= 153) {
            s_sprLoading.PaintFrame(s_g, 0, 400, 430, 0);
            DrawLoadingBar(s_frameCounter % 153, 153);
        } else {
            PaintPress5();
        }

    }

    /**
     * The fill width is x/i of 488 px. For example, x=76 and i=153 gives 242 px. i must not be
     * zero.
     */
    static final void DrawLoadingBar(int x, int i) {
        Graphics g = s_g;
        int offX = 216;
        offX >>= 1;
        int offY = 420;
        int off1X = x * 488 / i;
        s_sprLoading.PaintFrame(g, 1, offX, offY, 0);
        g.setClip(207 - 46, 420, off1X, 60);
        s_sprLoading.PaintFrame(g, 2, offX, offY, 0);
        g.setClip(0, 0, 800, 480);
        s_sprLoading.PaintFrame(g, 3, off1X + 207 - 46, offY, 0);
    }

    static void DrawFar2BgTile(Graphics g, int x, int y, int idx) {
        if (s_sprTilesetF2 != null) {
            s_sprTilesetF2.PaintFrame(g, 0, x, y, 0);
        }

    }

    static void DrawFarBgTile(Graphics g, int x, int y, int idx) {
        if (s_sprTilesetF != null) {
            s_sprTilesetF.PaintFrame(g, 0, x, y, 0);
        }

    }

    /**
     * Module value 255 marks an empty cell. The flip bits become the PaintModule transform, where
     * bit 1 is one flip and bit 2 the other.
     */
    static void DrawTile(Graphics g, int x, int y, int idx) {
        if (s_mapDataB == null) {
            return;
        }

        if (idx >= 0 && idx < s_mapDataB.length) {
            if ((s_mapDataB[idx] & 255) != 255) {
                int dwModId = 0;
                int moduleId = s_mapDataB[idx] & 255;
                // two flip bits per tile, four tiles packed per byte
                int val = (s_mapFlipB[idx >> 2] & 255) >> (3 - (idx & 3) << 1) & 3;
                if (val != 0) {
                    if ((val & 1) != 0) {
                        dwModId = 1;
                    }

                    if ((val & 2) != 0) {
                        dwModId |= 2;
                    }
                }

                s_sprTilesetB.PaintModule(g, moduleId, x, y, dwModId);
            }
        } else {
            System.out.println("mapIndex = " + idx);
        }

    }

    static void DrawPTile(Graphics g, int x, int y, int idx) {
        // Draws the raw cell value as text on a 20 px black square. 255 and 0 draw nothing.
        if (idx >= 0 && idx < s_mapDataP.length && (s_mapDataP[idx] & 255) != 255) {
            int val = s_mapDataP[idx] & 255;
            if (val > 0) {
                g.setColor(0);
                g.fillRect(x, y, 20, 20);
                g.setColor(16777215);
                g.drawString("" + val, x, y, 0);
            }

        }
    }

    static void DrawCoverTile(Graphics g, int x, int y, int idx) {
        if (s_mapDataC == null) {
            return;
        }

        if (idx < 0 || idx >= s_mapDataC.length) {
            s_gameState = 19;
        }

        if ((s_mapDataC[idx] & 255) != 255) {
            int dwModId = 0;
            int moduleId = s_mapDataC[idx] & 255;
            // Uses the same packing as the back layer. For example, idx 5 reads byte 1 shifted by
            // 4, which gives bits 5..4.
            int val = (s_mapFlipC[idx >> 2] & 255) >> (3 - (idx & 3) << 1) & 3;
            if (val != 0) {
                if ((val & 1) != 0) {
                    dwModId = 1;
                }

                if ((val & 2) != 0) {
                    dwModId |= 2;
                }
            }

            s_sprTilesetC.PaintModule(g, moduleId, x, y, dwModId);
        }

    }

    /**
     * The far background scrolls in proportion to the camera across the map. For example, a 1000
     * px image on a 2400 px map gives 200 px of travel over 1600 px. camX=800 then gives an offset
     * of 100. The map must be wider than 800 and taller than 480 whenever the image exceeds the
     * screen.
     */
    static void DrawMap_UpdateViewBuff(int camX, int camY) {
        int offX = 0;
        int width;
        if (s_sprTilesetFRect[0] <= 800) {
            offX = 0;
        } else {
            width = s_sprTilesetFRect[0] - 800;
            int xspace = s_mapWidth - 800;
            offX = s_cameraX * width / xspace;
        }

        int offY;
        if (s_sprTilesetFRect[1] <= 480) {
            offY = 0;
        } else {
            width = s_sprTilesetFRect[1] - 480;
            int yspace = s_mapHeight - 480;
            offY = s_cameraY * width / yspace;
        }

        DrawFarBgTile(s_g, -offX, -offY, 0);
    }

    /**
     * Drops every layer and its flip table together so that no layer is left paired with a stale
     * flip array.
     */
    static void FreeMap() {
        s_mapDataB = null;
        s_mapFlipB = null;
        s_mapDataP = null;
        s_mapDataF = null;
        s_mapFlipF = null;
        s_mapDataF2 = null;
        s_mapFlipF2 = null;
        s_mapDataC = null;
        s_mapFlipC = null;
        s_mapDataL = null;
        s_mapFlipL = null;
    }

    static void FreeTilesetImage() {
        // The bitmap is recycled explicitly before the reference is dropped so its pixel memory is
        // released before gc runs.
        if (s_imgTilesetF != null && s_imgTilesetF.mBitmap != null && !s_imgTilesetF.mBitmap.isRecycled()) {
            s_imgTilesetF.mBitmap.recycle();
        }

        s_imgTilesetF = null;
        System.gc();
    }
}
