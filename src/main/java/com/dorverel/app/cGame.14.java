package com.dorverel.app;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;

public class cGame extends Canvas implements ANIM, DATA, DEF, ISoundList, MIMESProvider, STATE, TEXT, Runnable {
    public static int s_level;
    public static cSprite[] s_sprites;
    public static zFont MainFont;
    public static int s_logoFrameCount;
    public static int s_logoAnimFrames;
    static cSprite s_sprFont;
    static cSprite s_sprLogo;
    static cSprite s_sprMenu;
    static cActor m_effectAct;
    static Graphics s_g;
    static int s_curMenuID;
    static int s_confirmTextID;
    static int s_scrollTextID;
    static int s_scrollTextOffY;
    static int s_scrollTextH;
    static String s_scrollText;
    static int s_touchType;
    static int s_bTouchKeyIndex;
    static int m_missionID;
    static int m_menuIndex;
    static final int[] missionLevels;
    static byte[] s_recordData;
    static byte s_rs_firstEnter;
    static byte s_rs_outfit;
    static int[] s_rs_g_totalMoney;
    static byte[] s_stepLoadCMD;
    static byte[] s_stepLoadInfo1;
    static byte[] s_stepLoadInfo2;
    static byte[] s_stepLoadInfo3;
    static byte[] s_stepLoadInfo4;
    static byte[] s_stepLoadInfo5;
    static int s_stepLoadMax;
    static int s_stepLoadStep;
    static int m_stateSub = 0;
    static int[][] DESIGN_MISSION;

    static void UpdateGSMCUpgrade() {
        int[] upgradeSprites = {23};
        switch (m_stateSub) {
            case 0:
                DestroyLevel();
                loadSpriteIfNotLoaded(upgradeSprites);
                skeySet(-1, -1);
                m_stateSub = 2;
                break;
            case 2:
            case 111:
                SetClipScreen(0, 0, 800, 480);
                PaintBgAndTitle(1, 7);
                PaintMCInfo(38, true);
                PaintMCHalfFace();
                if (IsKeyPressed(327712)) {
                    // s_level cycles through 0..7; stepping past 7 wraps to 0, which leaves this
                    // screen for state 17 instead of starting the next mission.
                    s_level = (s_level + 1) % 8;
                    if (s_level == 0) {
                        setGameState(17);
                    } else {
                        setGameState(9);
                        // The mission is re-derived from the new level, so the select screen opens
                        // on the mission that contains it.
                        m_missionID = GetNextMissionID(s_level);
                        // Sub-state 12 is the mission browsing step of UpdateGSSelectLevel,
                        // entered after the state change.
                        m_stateSub = 12;
                        InitLvAnim();
                        stop_sound(1);
                        play_sound_BGM(4);
                    }
                }
                break;
            default:
        }
    }

    /**
     * Mission select screen, driven by m_stateSub. 0 loads sprites 23 and 24 and picks the first
     * sub-state. 12 browses the four missions, 13 confirms one, 14 plays the launch effect, and 15
     * to 20 cover the shop, info and story screens.
     */
    static void UpdateGSSelectLevel() {
        Graphics g = s_g;
        int i;
        i = m_missionID;
        switch (m_stateSub) {
            case 13:
                skeySet(0, 1);
                if (2 == s_touchType) {
                    int j = 0;
                    // Checks the four touch slots, 190 pixels apart starting at x 120. Touching
                    // the slot of the highlighted mission acts like a confirm key press; touching
                    // any other slot only ends the scan.
                    do {
                        if (j >= 4) {
                            break;
                        }
                        if (CheckKeyTouched(23, 0, 0, j * 190 + 120, j * 0 + 279, 0)) {
                            if (j == m_missionID) {
                                ClearKey();
                                // A synthetic key press is injected so MenuUpdate below handles
                                // the touch exactly like the confirm key.
                                KeyDown(65568);
                                touchUpdateEnd();
                                s_bTouchKeyIndex = -1;
                            }
                            break;
                        }
                        j++;
                    } while (true);
                }
                PaintWanted();
                PaintMCHalfFace();
                s_sprFont.SetCurrentPalette(3);
                MainFont.SetCurrentPalette(3);
                s_sprFont.DrawString(s_g, GetString(0, 73), 500, 365, 17);
                MenuUpdate();
                if (14 == m_stateSub) {
                }
                break;
            case 12:
                if (2 == s_touchType) {
                    int i1 = 0;
                    do {
                        // This loop only finds which slot was touched; the index is never used
                        // afterward.
                        if (i1 >= 4 || CheckKeyTouched(23, 0, 0, i1 * 190 + 120, i1 * 0 + 279, 0)) {
                            break;
                        }
                        i1++;
                    } while (true);
                }
                if (IsKeyPressed(131072)) {
                    MenuInitNew(5);
                    m_stateSub = 16;
                    s_sprites[23].SetCurrentPalette(0);
                } else {
                    if (IsKeyPressed(327712)) {
                        // A mission can be entered only once the unlocked level has reached the
                        // mission's first level in missionLevels.
                        if (getCurUnlockLevel() >= missionLevels[m_missionID]) {
                            MenuInitNew(6);
                            m_stateSub = 13;
                            s_sprites[23].SetCurrentPalette(0);
                            InitLvAnim();
                            break;
                        }
                    } else if (IsKeyPressed(4112)) {
                        m_missionID--;
                    } else if (IsKeyPressed(8256)) {
                        m_missionID++;
                    }
                    // Wraps the selection around the four missions: left from 0 goes to 3, and
                    // right from 3 goes to 0.
                    if (m_missionID < 0) {
                        m_missionID = 3;
                    } else if (m_missionID >= 4) {
                        m_missionID = 0;
                    }
                    PaintWanted();
                    PaintMCHalfFace();
                    s_sprFont.SetCurrentPalette(0);
                    MainFont.SetCurrentPalette(0);
                    // Locked missions show text 71 in place of their own text, 67 plus the mission
                    // index.
                    int i2 = getCurUnlockLevel() >= missionLevels[m_missionID] ? m_missionID + 67 : 71;
                    s_sprFont.DrawPage(s_g, GetString(0, i2), 300, 370, 20, 360);
                    String s = String.valueOf(GetString(0, 159));
                    int k = DESIGN_MISSION[m_missionID][2];
                    s = new StringBuilder(s).append(k).toString();
                    k = getCurUnlockLevel();
                    int j1 = missionLevels[m_missionID];
                    // The confirm soft key is shown only for unlocked missions; otherwise only the
                    // right key is offered.
                    if (k >= j1) {
                        skeySet(0, 1);
                    } else {
                        skeySet(-1, 1);
                    }
                }
                break;
            case 14:
                PaintWanted();
                PaintMCHalfFace();
                skeySet(-1, -1);
                if (EffectActorUpdatePaint()) {
                    m_effectAct = null;
                    System.gc();
                    // The level to play is the mission's first level plus the submenu index chosen
                    // in state 13. For example, if missionLevels holds 2 and m_menuIndex is 1,
                    // level 3 starts.
                    s_level = missionLevels[m_missionID] + m_menuIndex;
                    // Clears the saved short at offset 15 before gameplay begins.
                    Mem_SetShort(s_recordData, 15, (short) 0);
                    setGameState(10);
                } else if (m_effectAct != null && m_effectAct._sprite != null && 2 == m_effectAct._nCrtAFrame && m_effectAct._nCrtTime == 0) {
                    // The sound fires once, on the first tick of animation frame 2 of the effect.
                    play_sound_SFX(22);
                }
                break;
            case 15:
                PaintBgAndTitle(1, 58);
                skeySet(0, 1);
                PaintMCHalfFace();
                if (9 == s_curMenuID) {
                    PaintShopItemValues();
                    if (-1 == s_scrollTextID) {
                        s_scrollTextOffY = MenuGetIndex();
                    }
                    PaintNPCHint(41 + s_scrollTextOffY);
                    int k1 = -1;
                    int i4 = MenuGetItemTextID();
                    boolean flag = false;
                    skipPrice:
                    {
                        switch (i4) {
                            case 53:
                                // In the outfit item (text 53), an outfit that is already bought
                                // has no price, so the price panel is skipped.
                                if (IsItemBought(s_scrollTextH)) {
                                    flag = true;
                                    break;
                                }
                                k1 = getItemPrice(3, s_scrollTextH);
                                break;
                        }
                        if (flag) {
                            break skipPrice;
                        }
                        if (-1 == k1) {
                            // For other items the price is looked up by menu position. A value of
                            // 0 or less is treated below as not for sale.
                            k1 = getItemPrice(MenuGetIndex());
                        }
                        s_sprFont.SetCurrentPalette(3);
                        MainFont.SetCurrentPalette(3);
                        if (k1 > 0) {
                            s_sprites[23].PaintFrame(s_g, 51, 300, 294, 0);
                            s_sprites[23].PaintFrame(s_g, 50, 300, 319, 0);
                            int k = s_rs_g_totalMoney[0];
                            StringBuilder s = new StringBuilder(String.valueOf(GetString(156)));
                            s = new StringBuilder(s.append(k).toString());
                            s_sprFont.DrawString(s_g, s.toString(), 400, 334, 6);
                            int k2;
                            // The price is drawn in palette 1 when the money can't cover it, and
                            // in palette 2 otherwise.
                            if (s_rs_g_totalMoney[0] < k1) {
                                k2 = 1;
                            } else {
                                k2 = 2;
                            }
                            s_sprFont.SetCurrentPalette(k2);
                            MainFont.SetCurrentPalette(k2);
                            s_sprFont.DrawString(s_g, new StringBuilder(String.valueOf(GetString(156))).append(k1).toString(), 400, 309, 6);
                        } else {
                            if (53 != MenuGetItemTextID()) {
                                s_sprFont.SetCurrentPalette(2);
                                MainFont.SetCurrentPalette(2);
                                s_sprFont.DrawString(s_g, GetString(162), 300, 320, 6);
                            }
                            skeySet(-1, 1);
                        }
                    }
                    // While a confirmation message is shown, it takes all input until the confirm
                    // key dismisses it and puts the menu back on the item that raised it.
                    if (-1 != s_scrollTextID) {
                        skeySet(-1, -1);
                        s_sprMenu.PaintFrame(s_g, 4, 0, 100, 0);
                        s_sprFont.SetCurrentPalette(3);
                        MainFont.SetCurrentPalette(3);
                        s_sprFont.DrawString(s_g, GetString(0, s_scrollTextID), 400, 166, 17);
                        PaintPress5(450);
                        if (IsKeyPressed(65568)) {
                            MenuSetIndex(s_confirmTextID - 50);
                            s_scrollTextID = -1;
                        } else {
                            touchUpdateEnd();
                            ClearKey();
                        }
                    } else {
                        int k3 = MenuGetItemTextID();
                        if (53 == k3) {
                            if (IsKeyPressed(4112)) {
                                // Cycles through the 16 outfits; the added 16 keeps the result
                                // non-negative when stepping left from 0.
                                s_scrollTextH = (s_scrollTextH - 1 + 16) % 16;
                            } else if (IsKeyPressed(8256)) {
                                s_scrollTextH = (s_scrollTextH + 1) % 16;
                            }
                            // Only a bought outfit that differs from the current one can be
                            // equipped, and the choice is written to save byte 66 at once.
                            if (IsItemBought(s_scrollTextH) && (byte) s_scrollTextH != s_rs_outfit && IsKeyPressed(327712)) {
                                s_rs_outfit = (byte) s_scrollTextH;
                                Mem_SetByte(s_recordData, 66, s_rs_outfit);
                            }
                        }
                        MenuUpdate();
                    }
                } else {
                    MenuUpdate();
                }
                break;
            case 16:
                skeySet(0, 1);
                if (IsKeyPressed(131072)) {
                    MenuSwitch(1);
                } else {
                    PaintBgAndTitle(1, 7);
                    PaintMCInfo(-1);
                    MenuUpdate();
                    PaintMCHalfFace();
                }
                break;
            case 17:
                skeySet(-1, 1);
                PaintBgAndTitle(1, 7);
                PaintMCInfo(s_scrollTextOffY, true);
                PaintMCHalfFace();
                if (IsKeyPressed(131072)) {
                    MenuSwitch(1);
                } else if (IsKeyPressed(65568)) {
                    s_scrollTextOffY++;
                    // Hint pages run from s_scrollTextOffY to s_scrollTextH inclusive. After the
                    // last one, the first-visit flag is saved to byte 63 and the menu opens.
                    if (s_scrollTextOffY > s_scrollTextH) {
                        s_rs_firstEnter = 1;
                        Mem_SetByte(s_recordData, 63, s_rs_firstEnter);
                        MenuInitNew(5);
                        m_stateSub = 16;
                    }
                }
                break;
            case 18:
                // The story scroll ends on skip, or once the offset passes its height. It then
                // moves on to hint pages 19 to 31.
                if (IsKeyPressed(131072) || s_scrollTextOffY > s_scrollTextH) {
                    s_scrollTextOffY = 19;
                    s_scrollTextH = 31;
                    m_stateSub = 17;
                    s_scrollText = null;
                } else {
                    PaintBgAndTitle(1, -1);
                    scrollMoveVert();
                    scrollPaint(s_g, 100, 60, 600, 360, 20, 0);
                    skeySet(-1, 1);
                }
                break;
            case 19:
                skeySet(0, 1);
                PaintBgAndTitle(1, 132);
                PaintMCHalfFace();
                PaintNPCHint(136);
                MenuUpdate();
                break;
            case 20:
                skeySet(0, 1);
                // On the first visit (save flag 0) the story scroll runs before the hints.
                if (s_rs_firstEnter == 0) {
                    scrollInit(6);
                    // The scroll limit is extended by the height of the story viewport, so the
                    // text can scroll fully out of view.
                    int k3 = STORY_SCROLL_RC[3] - STORY_SCROLL_RC[1];
                    s_scrollTextH = k3 + s_scrollTextH;
                    m_stateSub = 18;
                } else {
                    // Picks one random hint page. The upper bound is 37 when difficulty 1 is
                    // unlocked and 35 otherwise; the start and end are equal, so only one page is
                    // shown.
                    if (IsDiffUnlocked(1)) {
                        s_scrollTextOffY = 37;
                    } else {
                        s_scrollTextOffY = 35;
                    }
                    s_scrollTextOffY = rand(32, s_scrollTextOffY);
                    s_scrollTextH = s_scrollTextOffY;
                    m_stateSub = 17;
                }
                break;
            case 0:
                loadSpriteIfNotLoaded(new int[]{23, 24});
                if (IsDiffUnlocked(1)) {
                    MenuInitNew(2);
                    m_stateSub = 19;
                } else {
                    m_stateSub = 20;
                }
                stop_sound(1);
                play_sound_BGM(4);
                break;
            case 1:
                freeSpritesLoaded(new int[1]);
                stop_sounds();
                break;
        }
    }

    /**
     * Initial load as a stepped queue. Sub-state 0 queues every step, and default runs one step
     * per frame while drawing the logo and a progress bar. Sub-state 1 frees the queue buffers and
     * the logo.
     */
    static void UpdateGameInit() throws Exception {
        switch (m_stateSub) {
            case 0:
                StepLoadBegin();
                StepLoadAdd(16, 0, 0, 0, 0, 0);
                StepLoadAdd(50, 0, 0, 0, 0, 0);
                StepLoadAdd(100, 0, 0, 0, 0, 0);
                StepLoadAdd(0, 0, 0, 0, 0, 0);
                StepLoadAdd(15, 0, 0, 0, 0, 0);
                StepLoadAdd(15, 1, 0, 0, 0, 0);
                StepLoadAdd(1, 0, 0, 0, 0, 0);
                StepLoadAdd(17, 1, 0, 0, 0, 0);
                StepLoadAdd(100, 0, 0, 0, 0, 0);
                StepLoadAdd(9, 0, 0, 0, 0, 0);
                StepLoadAdd(7, 0, 0, 0, 0, 0);
                StepLoadAdd(0, 1, 0, 0, 0, 0);
                StepLoadAdd(2, 20, 0, 0, 0, 0);
                StepLoadAdd(2, 23, 0, 0, 0, 0);
                StepLoadAdd(100, 0, 0, 0, 0, 0);
                StepLoadAdd(2, 24, 0, 0, 0, 0);
                StepLoadAdd(2, 22, 0, 0, 0, 0);
                StepLoadAdd(2, 29, 0, 0, 0, 0);
                StepLoadAdd(1, 0, 0, 0, 0, 0);
                StepLoadAdd(4, 23, 0, 0, -1, -1);
                StepLoadAdd(4, 23, 1, 0, 12, -1);
                StepLoadAdd(6, 23, 0, 0, 0, 0);
                StepLoadAdd(4, 20, 0, 0, -1, -1);
                StepLoadAdd(6, 20, 0, 0, 0, 0);
                StepLoadAdd(4, 24, 0, 1, -1, -1);
                StepLoadAdd(5, 24, 0, 1, 0, 0);
                StepLoadAdd(4, 24, 0, 0, 0, -1);
                StepLoadAdd(100, 0, 0, 0, 0, 0);
                StepLoadAdd(6, 24, 0, 0, 0, 0);
                StepLoadAdd(14, 4, 0, 0, 0, 0);
                MainFont.SetCurrentPalette(0);
                // Falls through into default on purpose, so loading starts in the same frame as
                // the queueing.
                m_stateSub = 2;
            default:
                // Drawing happens only while StepLoadUpdate returns false.
                if (!StepLoadUpdate()) {
                    SetClipScreen(0, 0, 800, 480);
                    s_g.setColor(0);
                    s_g.fillRect(0, 0, 800, 480);
                    if (s_sprLogo != null) {
                        // The modulo loops the logo animation over s_logoAnimFrames, which must be
                        // nonzero here.
                        s_sprLogo.PaintAFrame(s_g, 0, s_logoFrameCount % s_logoAnimFrames, 0, 0, 0, 0, 0);
                    }
                    DrawLoadingBar(s_stepLoadStep, s_stepLoadMax);
                }
                break;
            case 1:
                s_stepLoadCMD = null;
                s_stepLoadInfo1 = null;
                s_stepLoadInfo2 = null;
                s_stepLoadInfo3 = null;
                s_stepLoadInfo4 = null;
                s_stepLoadInfo5 = null;
                if (s_sprLogo != null) {
                    s_sprLogo.FreeMemory();
                    s_sprLogo = null;
                }
                break;
        }
    }
}
