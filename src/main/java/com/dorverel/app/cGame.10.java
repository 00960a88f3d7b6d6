package com.dorverel.app;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;

// Drawing of the heads-up display, the level and menu screens, the NPC and message hints,
// the shop values and the virtual buttons.
public class cGame extends Canvas implements ANIM, DATA, DEF, ISoundList, MIMESProvider, STATE, TEXT, Runnable {

    static int s_keyPressed;
    private static boolean s_pressedDir;
    private static int s_curDir;
    public static boolean s_pauseAnim;
    static Graphics s_g;
    static cSprite s_sprMenu;
    static cSprite s_sprFont;
    public static zFont MainFont;
    public static int s_gameState;
    public static cSprite[] s_sprites;
    public static int s_cameraX;
    public static int s_cameraY;
    public static int s_frameCounter;
    static int s_mapWidth, s_mapHeight, s_mapFTWidth, s_mapFTHeight, s_repeatShowMapOffsetX;
    public static int s_level;
    static int s_curMenuID, s_soulCount;
    static int s_touchType;
    static boolean s_cinematicsCanSkip;
    static byte s_rs_outfit;
    static int s_rs_weaponUnlocked;
    static int s_scrollTextH;
    static int s_scrollTextID;
    static int[] s_attributes;
    static int[] s_rs_g_totalMoney;
    static int[] s_rs_g_totalTime;
    static int[] s_rs_g_killedMonsterCount;
    static int[] s_rs_g_associationPoint;
    static int[] s_rs_g_killedEvilCount;
    static int s_pres5TextOffY;
    public static long s_upT3;
    public static long s_upT4;
    public static long s_Tick_Run_DT;

    static boolean s_bTouchAtk;
    static boolean s_bTouchJump;
    static int s_bTouchKeyIndex;
    static boolean s_bTouchUseFireBall;
    static boolean s_bTouchUseHand;
    static boolean s_bTouchUseSkill;
    public static boolean s_isTouchHead;
    public static final int[] SKILL_ATK_RECT;
    public static final int[] SKILL_JUMP_RECT;
    public static final int[] SKILL_NORAML_RECT;
    public static final int[] SKILL_HAND_RECT;
    public static final int[] SKILL_FIREBALL_RECT;
    public static int s_dirCenterPointX;
    public static int s_dirCenterPointY;
    public static int[] s_dirOuterRect;
    public static int[] s_dirInnerRect;
    public static boolean s_flashVB;
    public static boolean s_flashAtk;
    public static boolean s_flashJump;
    public static boolean s_flashSkillNormal;
    public static boolean s_flahsSkillHand;
    public static boolean s_flashSkillFireBall;
    public static int s_msgShowTime;
    static boolean s_isShowRect;

    public static boolean s_soundOn;
    public static final int[] MM_SOUND_RECT;
    public static final int[] LEVEL_SOUND_RECT;
    
    static int[] m_menuParams;

    public static void PaintHUD() {
        s_sprites[32].PaintFrame(s_g, 0, 0, 0, 0);
        if (s_isTouchHead) {
            s_sprites[32].PaintFrame(s_g, 2, 0, 0, 0);
        } else {
            s_sprites[32].PaintFrame(s_g, 1, 0, 0, 0);
        }
        int hpMax = GetMcLifeMax();
        // Clamping the maxima to 1 keeps the bar width divisions below from dividing by zero.
        if (hpMax <= 0) hpMax = 1;
        // Levels 13 and 14 always show an empty life bar whatever the real life value is.
        int hpNow = 13 == s_level || 14 == s_level ? 0 : s_attributes[8];
        int spMax = GetMcEnergyMax();
        if (spMax <= 0) spMax = 1;
        int spNow = s_attributes[9];
        // Bar width is scaled to 186 pixels and capped at the maximum. Example: 50 of 200 life
        // gives 186*50/200 = 46. The minimum of 1 keeps a sliver visible at zero.
        int hpW = 186 * (hpNow > hpMax ? hpMax : hpNow) / hpMax;
        if (hpW < 1) hpW = 1;
        int spW = 186 * (spNow > spMax ? spMax : spNow) / spMax;
        if (spW < 1) spW = 1;
        // The bar frames are revealed by clipping to the computed width, so the clip must be reset
        // to the full screen before later drawing.
        SetClipScreen(104, 13, hpW, 18);
        s_sprites[32].PaintFrame(s_g, 4, 104, 13, 0);
        SetClipScreen(104, 31, spW, 18);
        s_sprites[32].PaintFrame(s_g, 5, 104, 31, 0);
        cActor.DrawBattleInfo(s_g);
        SetClipScreen(0, 0, 800, 480);
        PaintNum(s_soulCount, 132, 62, 0, 0);
    }

    static void PaintLevel() {
        long t4 = System.currentTimeMillis();
        updatePaintActorList();
        if (!isRepeatShowSameMapZone()) {
            // Map the camera position onto the smaller parallax view buffer. Example: with
            // s_mapWidth 1640 and s_mapFTWidth 50, the span is 50*24-840 = 360 over 1640-840 =
            // 800, so camera 400 gives 400*360/800 = 180. A map exactly one screen wide or high
            // (840 or 480) divides by zero.
            int aimX = (s_cameraX * (s_mapFTWidth * 24 - 840)) / (s_mapWidth - 840);
            int aimY = (s_cameraY * (s_mapFTHeight * 24 - 480)) / (s_mapHeight - 480);
            DrawMap_UpdateViewBuff(aimX, aimY);
            PaintActorList(true);
            DrawMap_DrawBTTiles(s_cameraX, s_cameraY);
        } else {
            // In a repeated map zone the offset wraps by 800 for the view buffer but by 266 for
            // the back tiles below, so the two layers cycle at different periods.
            int aimX = ((s_cameraX + s_repeatShowMapOffsetX % 800) * (s_mapFTWidth * 24 - 840)) / (s_mapWidth - 840);
            int aimY = (s_cameraY * (s_mapFTHeight * 24 - 480)) / (s_mapHeight - 480);
            DrawMap_UpdateViewBuff(aimX, aimY);
            PaintActorList(true);
            DrawMap_DrawBTTiles(s_cameraX + s_repeatShowMapOffsetX % 266, s_cameraY);
        }
        // s_upT4 times the map pass and the background actors together, and s_upT3 times only the
        // foreground actor pass.
        s_upT4 = System.currentTimeMillis() - t4;
        long t3 = System.currentTimeMillis();
        PaintActorList(false);
        s_upT3 = System.currentTimeMillis() - t3;
        drawRain();
        if (!isLeafLevel()) {
            paintFog();
        }
        // The hint line is one-shot: it is cleared after drawing, so it has to be requested again
        // every frame it should stay visible.
        if (cActor.s_isShowHintLine) {
            cActor.PaintHintLine();
            cActor.s_isShowHintLine = false;
        }
        // During a cinematic the sound icon and messages are hidden, and the HUD stays only when
        // the cinematic cannot be skipped.
        if (!CinematicIsRunning()) {
            PaintHUD();
            PaintSoundIcon();
            PaintMSG();
        } else if (!s_cinematicsCanSkip) {
            PaintHUD();
        }
        // The black edge is drawn last so that it covers anything the layers above painted past
        // the screen border.
        DrawBlackEdge();
    }

    /**
     * Redraws the level as a frozen backdrop behind an overlay. Animation is paused only for this
     * paint, then the earlier flag is restored, and a translucent dark rectangle is laid over the
     * whole screen.
     */
    static void PaintLevelBg() {
        boolean paused = s_pauseAnim;
        s_pauseAnim = true;
        PaintLevel();
        if (cActor.DlgIsAvailable()) {
            cActor.s_dialogActor.DlgUpdatePaint(s_g);
        }
        s_pauseAnim = paused;
        DrawAlphaRect(s_g, 0, 0, 800, 480, -1895825408);
    }

    public static void PaintMCHalfFace() {
        if (s_sprMCHalfFace != null) s_sprMCHalfFace.PaintFrame(s_g, 0, 0, 0, 0);
    }

    static void PaintMCInfo(int p1) {
        PaintMCInfo(p1, false);
    }

    static void PaintMCInfo(int p1, boolean pressed) {
        Graphics g = s_g;
        int x = 310;
        int y = 100;
        int lineH = 27;
        int[] nameIndex = {8, 9, 10, 11, 12, 13};
        String[] ivalue = new String[6];
        int[][] colors = {new int[6], new int[6]};
        colors[1] = new int[] {4, 1, 1, 1, 1, 1};
        colors[0][0] = 4;
        // Values use the highlight palettes of row 0 only in game state 9, and of row 1 in every
        // other state; the first line always uses palette 4.
        int col = 9 == s_gameState ? 0 : 1;
        ivalue[0] = GetString(getAssociationNameIndex() + 14);
        ivalue[1] = "" + s_rs_g_associationPoint[0];
        ivalue[2] = "" + s_rs_g_killedMonsterCount[0];
        ivalue[3] = "" + s_rs_g_killedEvilCount[0];
        ivalue[4] = "" + s_rs_g_totalMoney[0];
        ivalue[5] = getTimeString(s_rs_g_totalTime[0]);
        for (int i = 0; i < nameIndex.length; i++) {
            s_sprFont.SetCurrentPalette(0);
            MainFont.SetCurrentPalette(0);
            s_sprFont.DrawString(s_g, GetString(0, nameIndex[i]), x, y, 20);
            s_sprFont.SetCurrentPalette(colors[col][i]);
            s_sprFont.DrawString(s_g, ivalue[i], x + 120, y, 20);
            y += lineH;
        }
        if (p1 >= 0) {
            PaintNPCHint(p1, pressed);
        } else {
            PaintCounterAnim(23, 8, 800, 354, 0, 0, 0);
        }
    }

    static void PaintMMBlackBottom(int p1) {
        PaintBgAndTitle(0, -1);
    }

  
    public static int[][] s_menumainButtonRect;

    public static void PaintMMButtonRect(Graphics graphics) {
        graphics.setColor(0xFFF222);
        for (int i = 0; i < s_menumainButtonRect.length; i++) {
            graphics.drawRect(s_menumainButtonRect[i][0], s_menumainButtonRect[i][1], s_menumainButtonRect[i][2],
                    s_menumainButtonRect[i][3]);
        }
    }
    
    public static void PaintMSG() {
        if (s_msgShowTime > 0) {
            MainFont.SetCurrentPalette(0);
            String text = cActor.s_isRider ? "技能暂时无法使用！" : "能量不够！";
            s_sprFont.DrawString(s_g, text, 795, 160, 8);
            s_msgShowTime -= s_Tick_Run_DT;
        }
    }

    static void PaintNPCHint(int p1) {
        PaintNPCHint(p1, false);
    }

    /**
     * Draws the bottom hint panel with a paged text for string p1. When p2 is set, confirm turns
     * to the next page and wraps back to the first after the last page.
     */
    static void PaintNPCHint(int p1, boolean p2) {
        Graphics g = s_g;
        int[] clip = new int[4];
        int[] pt4 = new int[4];
        String content = null;
        PaintCounterAnim(23, 8, 800, 354, 0, 0, 0);
        int n = 0;
        s_sprFont.SetCurrentPalette(0);
        MainFont.SetCurrentPalette(0);
        switch (p1) {
            case 32: case 33: case 34: case 35: case 36: case 37:
                content = StringReplace(GetString(p1));
                break;
            case 136: {
                int index = MenuGetIndex();
                // For 136 the text depends on how many difficulties of the selected index were
                // played: all played keeps 136, some played picks 138 + index - 1, none picks 137.
                if (IsDiffAllPlayed(index)) {
                    p1 = 136;
                } else if (IsDiffAtLeastOneLevelPlayed(index)) {
                    p1 = index - 1 + 138;
                    content = StringReplace(GetString(p1));
                } else {
                    p1 = 137;
                }
                break;
            }
        }
        if (p1 >= 0) {
            String text = content != null ? content : GetString(p1);
            saveClip(s_g, clip);
            n = s_sprFont.DrawPage(s_g, text, 300, 380 - s_sprFont.GetFontLineH() * s_pres5TextOffY, 20, 350);
            restoreClip(s_g, clip);
        }
        if (p2) {
            if (2 == s_touchType) {
                pt4[0] = pt4[1] = 0;
                pt4[2] = pt4[0] + 800;
                pt4[3] = 480;
                checkPressTouched(pt4, 65568);
            }
            if (IsKeyPressed(65568)) {
                // Moves ahead one page only while lines remain beyond it. The confirm bits are
                // then cleared so the same press is not handled again this frame.
                if (s_pres5TextOffY + s_sprFont.getStringLineCount(40) < n) {
                    s_pres5TextOffY += s_sprFont.getStringLineCount(40);
                    s_keyPressed &= ~0x10020;
                } else {
                    s_pres5TextOffY = 0;
                }
            }
            if (IsKeyPressed(131072)) {
                s_pres5TextOffY = 0;
            }
            PaintCounterAnim(24, 5, 660, 452, 0, 0, 0);
        }
    }

    /**
     * Draws num with sprite digits, where frame = digit + 7, so '0' is frame 7 and '9' is frame
     * 16. With right == 0 it draws left to right and returns a positive width. Otherwise it draws
     * right-aligned ending at x and returns a negative width. Each digit adds 1 pixel of spacing.
     */
    public static int PaintNum(int num, int x, int y, int p4, int right) {
        String valueStr = String.valueOf(num);
        cSprite sprite = s_sprites[32];
        int len = valueStr.length();
        int w = 0;
        if (len != 0 && sprite != null) {
            if (right == 0) {
                for (int i = 0; i < len; i++) {
                    char ch = valueStr.charAt(i);
                    int frame = ch + 7 - '0';
                    sprite.PaintFrame(s_g, frame, x + w, y, 0);
                    w += sprite.GetFrameWidth(frame) + 1;
                }
            } else {
                for (int i = len - 1; i >= 0; i--) {
                    char ch = valueStr.charAt(i);
                    int frame = ch + 7 - '0';
                    w -= sprite.GetFrameWidth(frame) + 1;
                    sprite.PaintFrame(s_g, frame, x + w, y, 0);
                }
            }
        } else {
            w = 0;
        }
        return w;
    }

    static void PaintOutfitMC(boolean p1) {
        String title = new String();
        s_g.setColor(13684944);
        s_g.drawRect(SHOP_OUTFIT_RC[0], SHOP_OUTFIT_RC[1], SHOP_OUTFIT_RC[2], SHOP_OUTFIT_RC[3]);
        s_sprites[0].SetCurrentPalette(s_scrollTextH);
        PaintCounterAnim(0, 0, 261, 219, 0, 0, 0);
        if (p1) {
            // the touch checks are evaluated for their side effects only
            if (2 == s_touchType && (CheckKeyTouched(24, 10, 0, 223, 192, 4112) || CheckKeyTouched(24, 11, 0, 288, 192, 8256))) {
            }
            PaintCounterAnim(24, 10, 223, 192, 0, 0, 0);
            PaintCounterAnim(24, 11, 288, 192, 0, 0, 0);
        }
        s_sprFont.SetCurrentPalette(p1 ? 0 : 3);
        MainFont.SetCurrentPalette(p1 ? 0 : 3);
        s_sprFont.DrawString(s_g, GetString(53), MENU_PAINT_PARAMS[9][1] + MENU_PAINT_PARAMS[9][5], 183, 0);
        // The counter is one-based over 16 outfits, so index 0 shows as "1/16".
        String numStr = (s_scrollTextH + 1) + "/" + 16;
        s_sprFont.DrawString(s_g, numStr, MENU_PAINT_PARAMS[9][1] + MENU_PAINT_PARAMS[9][5] + 55, 183, 0);
        if (53 == MenuGetItemTextID() && IsItemBought(s_scrollTextH)) {
            PaintCounterAnim(24, 19, 274, 162, 0, 0, 0);
            s_sprFont.SetCurrentPalette(4);
            MainFont.SetCurrentPalette(4);
            // When the bought outfit is the one being worn, the key is reset through skeySet and
            // the worn-state text is shown; otherwise the buyable-state text is shown.
            if (s_rs_outfit == s_scrollTextH) {
                skeySet(-1, 1);
                s_sprFont.DrawString(s_g, GetString(163), 300, 320, 6);
            } else {
                s_sprFont.DrawString(s_g, GetString(164), 300, 320, 6);
            }
        }
    }

    static void PaintPress5() {
        PaintPress5(443);
    }

    /**
     * On touch devices the confirm key is forced down each frame, so any tap acts as "press 5" to
     * continue.
     */
    static void PaintPress5(int y) {
        if (2 == s_touchType) {
            ClearKey();
            KeyDown(65568);
            touchUpdateEnd();
            s_bTouchKeyIndex = -1;
        }
        if (s_sprites[22] != null) {
            PaintCounterAnim(22, 6, 0, 100, 0, 0, 0);
        } else if (s_frameCounter % 8 > 4) {
            s_sprFont.SetCurrentPalette(4);
            MainFont.SetCurrentPalette(4);
            s_sprFont.DrawString(s_g, GetString(0, 0), 400, y, 17);
        }
    }

    static void PaintShopItemAddonValue(int index, int curX, int curY, int nextX, int nextY, int arrowX, int arrowY, int curValue, int nextValue) {
        String sCur = new String();
        s_sprFont.SetCurrentPalette(3);
        MainFont.SetCurrentPalette(3);
        sCur = curValue + "";
        s_sprFont.DrawString(s_g, sCur, curX, curY, 0);
        // The arrow and next value appear only when the next level is an increase, which also
        // hides them for the -1 used at the maximum level.
        if (nextValue > curValue) {
            PaintCounterAnim(24, 17, arrowX, arrowY, 0, 0, 0);
            s_sprFont.SetCurrentPalette(2);
            MainFont.SetCurrentPalette(2);
            String sNext = nextValue + "";
            s_sprFont.DrawString(s_g, sNext, nextX, nextY, 0);
        }
    }

    static void PaintShopItemValues() {
        int savedType = 0;
        if (53 == MenuGetItemTextID()) {
        }
        int[] levels = new int[3];
        int[] rowIndex = new int[3];
        rowIndex[0] = 4;
        rowIndex[2] = 2;
        int[] currentValue = new int[3];
        int[] nextValue = new int[3];
        // MenuPaint may change s_touchType while a scroll text is active, so the value is saved
        // before the call and restored after it.
        if (-1 != s_scrollTextID) {
            savedType = s_touchType;
        }
        MenuPaint(s_g, true, true, 0, 3);
        if (-1 != s_scrollTextID) {
            s_touchType = savedType;
        }
        int rowH = m_menuParams[4];
        int startY = m_menuParams[2];
        int x1 = 430;
        int y1 = startY + 12;
        int x2 = 530;
        int y2 = y1;
        int arrowX = 500;
        int arrowY = startY + 22;
        for (int i = 0; i < currentValue.length; i++) {
            levels[i] = getShopItemValue(i);
        }
        for (int i = 0; i < currentValue.length; i++) {
            // Each of the three rows reads its own DESIGN_MC column (4, 0, 2) at the item's
            // current level. At the last level there is no next value, so -1 is stored and no
            // arrow is drawn.
            currentValue[i] = DESIGN_MC[levels[i]][rowIndex[i]];
            if (levels[i] + 1 < DESIGN_MC.length) {
                nextValue[i] = DESIGN_MC[levels[i] + 1][rowIndex[i]];
            } else {
                nextValue[i] = -1;
            }
        }
        for (int i = 0; i < currentValue.length; i++) {
            PaintShopItemAddonValue(i, x1, y1, x2, y2, arrowX, arrowY, currentValue[i], nextValue[i]);
            y1 += rowH;
            y2 += rowH;
            arrowY += rowH;
        }
    }

    public static void PaintSoundIcon(){

        // The sound icon shows only in states 11 and 5, and uses the main-menu position in state 5
        // when menu 1 is active.
        if(s_gameState == 11 || s_gameState == 5){
            int rect[] = LEVEL_SOUND_RECT;
            if(s_gameState == 5 && s_curMenuID == 1){
                rect = MM_SOUND_RECT;
            }
            int frame = s_soundOn ? 41 : 42;
            s_sprMenu.PaintFrame(s_g, frame, rect[0], rect[1], 0);
        }
    }

    static int[][] DESIGN_MC;

    public static void PaintVB() {
        int upFrame = 2, downFrame = 6, leftFrame = 8, rightFrame = 4, center = 0;
        int normalSkill = 16, handSkill = 18, fireballSkill = 20;
        // Each bit of s_rs_weaponUnlocked switches a skill button to its unlocked frame: bit 1 for
        // fireball, bit 2 for hand, bit 4 for normal.
        if ((s_rs_weaponUnlocked & 1) != 0){
            fireballSkill = 19;
        }
        if ((s_rs_weaponUnlocked & 2) != 0){
            handSkill = 17;
        }
        if ((s_rs_weaponUnlocked & 4) != 0){
            normalSkill = 15;
        }
        if (s_pressedDir) {
            center = 1;
            switch (s_curDir) {
                case 0:
                    upFrame = 3;
                    break;
                case 1:
                    downFrame = 7;
                    break;
                case 2:
                    leftFrame = 9;
                    break;
                case 3:
                    rightFrame = 5;
                    break;
            }
        }
        // Flashing lights the center every third frame.
        if (s_flashVB && s_frameCounter % 3 == 0) {
            center = 1;
        }

        s_sprites[34].PaintFrame(s_g, center, s_dirCenterPointX, s_dirCenterPointY, 0);
        int offset = 0;
        s_sprites[34].PaintFrame(s_g, upFrame, s_dirCenterPointX, s_dirCenterPointY - offset, 0);
        s_sprites[34].PaintFrame(s_g, downFrame, s_dirCenterPointX, s_dirCenterPointY + offset, 0);
        s_sprites[34].PaintFrame(s_g, leftFrame, s_dirCenterPointX - offset, s_dirCenterPointY, 0);
        s_sprites[34].PaintFrame(s_g, rightFrame, s_dirCenterPointX + offset, s_dirCenterPointY, 0);

        s_sprites[34].PaintFrame(s_g, 22, 800, 480, 0);
        s_sprites[34].PaintFrame(s_g, 10, SKILL_ATK_RECT[0], SKILL_ATK_RECT[1], 0);
        s_sprites[34].PaintFrame(s_g, 12, SKILL_JUMP_RECT[0], SKILL_JUMP_RECT[1], 0);
        s_sprites[34].PaintFrame(s_g, normalSkill, SKILL_NORAML_RECT[0], SKILL_NORAML_RECT[1], 0);
        s_sprites[34].PaintFrame(s_g, handSkill, SKILL_HAND_RECT[0], SKILL_HAND_RECT[1], 0);
        s_sprites[34].PaintFrame(s_g, fireballSkill, SKILL_FIREBALL_RECT[0], SKILL_FIREBALL_RECT[1], 0);
        // Only one button highlight is drawn per frame, checked in this order of priority.
        if (s_bTouchAtk || (s_flashAtk && 0 == s_frameCounter % 3)) {
            s_sprites[34].PaintFrame(s_g, 11, SKILL_ATK_RECT[0], SKILL_ATK_RECT[1], 0);
        } else if (s_bTouchJump || (s_flashJump && 0 == s_frameCounter % 3)) {
            s_sprites[34].PaintFrame(s_g, 13, SKILL_JUMP_RECT[0], SKILL_JUMP_RECT[1], 0);
        } else if (s_bTouchUseSkill || (s_flashSkillNormal && 0 == s_frameCounter % 3)) {
            s_sprites[34].PaintFrame(s_g, 21, SKILL_NORAML_RECT[0], SKILL_NORAML_RECT[1], 0);
        } else if (s_bTouchUseHand || (s_flahsSkillHand && 0 == s_frameCounter % 3)) {
            s_sprites[34].PaintFrame(s_g, 21, SKILL_HAND_RECT[0], SKILL_HAND_RECT[1], 0);
        } else if (s_bTouchUseFireBall || (s_flashSkillFireBall && 0 == s_frameCounter % 3)) {
            s_sprites[34].PaintFrame(s_g, 21, SKILL_FIREBALL_RECT[0], SKILL_FIREBALL_RECT[1], 0);
        }
        // Outlines the touch areas using fixed sizes of 120, 90 and 60 pixels.
        if (s_isShowRect) {
            s_g.setColor(0xFFF555);
            s_g.drawRect(s_dirOuterRect[0], s_dirOuterRect[1], s_dirOuterRect[2], s_dirOuterRect[3]);
            s_g.drawRect(s_dirInnerRect[0], s_dirInnerRect[1], s_dirInnerRect[2], s_dirInnerRect[3]);
            s_g.drawRect(SKILL_ATK_RECT[0], SKILL_ATK_RECT[1], 120, 120);
            s_g.drawRect(SKILL_JUMP_RECT[0], SKILL_JUMP_RECT[1], 90, 90);
            s_g.drawRect(SKILL_NORAML_RECT[0], SKILL_NORAML_RECT[1], 60, 60);
            s_g.drawRect(SKILL_HAND_RECT[0], SKILL_HAND_RECT[1], 60, 60);
            s_g.drawRect(SKILL_FIREBALL_RECT[0], SKILL_FIREBALL_RECT[1], 60, 60);
        }
    }

    static void PaintWanted() {
        Graphics g = s_g;
        PaintBgAndTitle(1, -1);
        LevelShow();
    }

    public static cSprite s_sprMCHalfFace;

}
