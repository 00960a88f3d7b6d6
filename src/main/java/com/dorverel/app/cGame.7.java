package com.dorverel.app;
import java.io.IOException;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

// This file shows part of the class cGame. It covers item and stat lookups, the hand attack
// effect, entity loading, key input, level selection and image loading.
// Used here, declared in other parts:
//   public static void AddActor(cActor actor)
//   static int GetAngle(int x1, int y1, int x2, int y2)
//   public static cSprite LoadZSprite(int index)
//   static void MenuInitNew(int menuId)
//   public static void ReadActorInfo(cActor actor, int index)
//   public static void ResetLevelAnim(int index)
//   public static void WriteActorInfo(cActor actor, int index)
//   static int getCurUnlockLevel()
//   static int getShopItemValue(int index)
//   static final boolean isMaxLevel(int level)
//   static void pack_close() throws Exception
//   static void pack_open(int s_packIdx) throws Exception
//   static byte[] pack_readData(int index) throws Exception
//   public static int rand(int min, int max)
public class cGame extends Canvas implements ANIM, DATA, DEF, ISoundList, MIMESProvider, STATE, TEXT, Runnable {
    static int m_missionID;
    static int m_stateSub;
    public static int s_actors_num;
    public static int s_actors_num_new;
    static byte[] s_cinematicsData;
    static byte[] s_entities;
    public static int s_frameCounter;
    static Graphics s_g;
    public static int s_gameState;
    static String[][] s_gameString;
    static int s_handSrcX;
    static int s_handSrcY;
    static int s_handTargetX;
    static int s_handTargetY;
    static int s_handTimeCur;
    static int s_handTimeMax;
    static int s_keyCurrent;
    static int s_keyHold;
    static int s_keyPressed;
    static int s_keyPressedInStore;
    static int s_keyPrev;
    static int s_keyPrevFrame;
    static int s_keyReleased;
    static byte[] s_mapDataP;
    static int s_mapTHeight;
    static int s_mapTWidth;
    public static cActor s_mc;
    static int s_packIdx;
    static int s_rs_diffUnlocked;
    static int s_rs_outfitBought;
    static int s_soulCount;
    static cSprite s_sprBossHead;
    public static cSprite[] s_sprites;
    static int s_touchType;
    static int s_touchX;
    static int s_touchY;
    static final int[] missionLevels;
    public static boolean s_cheat;
    static int[] s_attributes;
    public static cActor[] s_actors;
    public static cActor[] s_actors_new;
    public static byte[] s_actorInfo;
    public static byte[] s_actorRemoved;
    static boolean s_isShowRect;
    public static int s_curBossHead;
    public static String[] s_imgSplashAndLogo;
    public static String[] s_imgNormal;
    public static String[] s_imgTileset;
    public static final int[][] LEVEL_SELECT;
    static final int[][] LEVEL_MAP_ANIM;
    static int[] lv_anim_index;
    static int[][] DESIGN_MC;
    static int[][] DESIGN_ITEMS_SKILLS;

    static final void GetItems(int nCasePic) {
        s_attributes[8] += DESIGN_ITEMS_SKILLS[nCasePic][1];
        if (s_attributes[8] > GetMcLifeMax()) {
            s_attributes[8] = GetMcLifeMax();
        }
        s_attributes[9] += DESIGN_ITEMS_SKILLS[nCasePic][0];
        if (s_attributes[9] > GetMcEnergyMax()) {
            s_attributes[9] = GetMcEnergyMax();
        }
        if (nCasePic == 0) {
            s_soulCount++;
        }
    }

    static final int GetMcAttackEnergyCost() {
        return DESIGN_MC[s_attributes[4]][9];
    }

    static final int GetMcDamage() {
        return DESIGN_MC[getShopItemValue(0)][4];
    }

    static final int GetMcEnergyMax() {
        return DESIGN_MC[getShopItemValue(2)][2];
    }

    static final int GetMcFitStyle() {
        return DESIGN_MC[s_attributes[3]][6];
    }

    static final int GetMcIdleEnergyRegain() {
        return DESIGN_MC[s_attributes[5]][10];
    }

    static final int GetMcLifeMax() {
        return DESIGN_MC[getShopItemValue(1)][0];
    }

    public static int GetNextMissionID(int levelNum) {
        int i = 0;
        while (i <= 4) {
            if (levelNum < missionLevels[i]) {
                return i - 1;
            }
            i++;
        }
        return 0;
    }

    public static cSprite GetSprite(int nID) {
        return (nID >= 39 || nID < 0) ? null : s_sprites[nID];
    }

    static String GetString(int nID) {
        return GetString(nID / 512, nID & 511);
    }

    static String GetString(int nGroupID, int nID) {
        return s_gameString[nGroupID][nID];
    }

    public static int GetTilesetP(int nX, int nY) {
        return (nX < 0 || nX >= s_mapTWidth || nY >= s_mapTHeight || nY < 0) ? 20 : (int) s_mapDataP[(s_mapTWidth * nY) + nX];
    }

    static boolean HandAttack0IsEnd() {
        // A maximum of 1 or less counts as ended, which is how Stop cancels the effect whatever
        // s_handTimeCur holds.
        return 1 >= s_handTimeMax || s_handTimeCur >= s_handTimeMax;
    }

    static void HandAttack0MCPrepare(int nX, int nY, boolean bLeftShoulder, boolean bFlipLeftShoulder) {
        cActor m = s_mc;
        // The direction is taken from the centre of the attack rectangle to the target point and
        // folded into 0 to 8 as in HandAttack0Paint; the shoulder flag picks which base animation
        // the index is added to.
        int i = (GetAngle((m._rectAtt[0] + m._rectAtt[2]) >> 1,
                            (m._rectAtt[1] + m._rectAtt[3]) >> 1,
                            nX, nY) + 4) % 16;
        // With flipping on, the facing is set again on every call: right for directions 0 to 8,
        // left for the mirrored ones.
        if (bFlipLeftShoulder) {
            m.m_flipX = false;
        }
        if (i > 8) {
            i = 16 - i;
            if (bFlipLeftShoulder) {
                m.m_flipX = true;
            }
        }
        int anim = (bLeftShoulder ? 197 : 206) + i;
        // The body is held still while the hand reaches out.
        m.m_aY = 0;
        m.m_vY = 0;
        m.m_aX = 0;
        m.m_vX = 0;
        m.SetAnim(anim);
        m.m_paramTime = 1;
        m.m_paramTime2 = 9;
    }

    static void HandAttack0Paint(int nXScreen, int nYScreen) {
        int[] aiRect = new int[4];
        if (!HandAttack0IsEnd()) {
            s_handTimeCur++;
            cSprite s = GetSprite(16);
            if (s != null) {
                int actionTime = s_handTimeCur;
                int startX = s_handSrcX;
                int startY = s_handSrcY;
                // Each coordinate moves from the source toward the target in proportion to
                // s_handTimeCur / s_handTimeMax; e.g. source 0, target 100, max 10, cur 4 gives
                // 40. Start keeps cur at 1 or more, so this never divides by zero while the attack
                // is running.
                int endX = s_handSrcX + (((s_handTargetX - s_handSrcX) * actionTime) / s_handTimeMax);
                int endY = s_handSrcY + (((s_handTargetY - s_handSrcY) * actionTime) / s_handTimeMax);
                // GetAngle gives one of 16 directions; adding 4 before the modulo turns the index
                // so that the mirror fold below gives 0 and 8 as the two vertical ends with 4
                // halfway between.
                int dir = (GetAngle(startX, startY, endX, endY) + 4) % 16;
                boolean isFlipped = false;
                // Directions 9 to 15 are drawn as the mirror image of 7 to 1 (16 - dir), so only
                // frames for directions 0 to 8 are needed.
                if (dir > 8) {
                    dir = 16 - dir;
                    isFlipped = true | false;
                }
                s.GetFrameRect(aiRect, dir + 31, -1, isFlipped ? 1 : 0);
                int signY;
                if (dir < 4) {
                    signY = -1;
                } else if (dir > 4) {
                    signY = 1;
                } else {
                    signY = 0;
                }
                int signX;
                if (dir == 0 || 8 == dir) {
                    signX = 0;
                } else if (isFlipped) {
                    signX = 1;
                } else {
                    signX = -1;
                }
                int x = endX;
                int y = endY;
                int hitX = startX - x;
                int hitY = startY - y;
                int frame = dir + 0;
                s.GetFrameRect(aiRect, frame, -1, isFlipped ? 1 : 0);
                // Half the frame width is the step between trail segments; height is also taken
                // from the x extent, so both axes step by the same amount.
                int handWidth = Math.abs(aiRect[2] - aiRect[0]) >> 1;
                int handHeight = Math.abs(aiRect[2] - aiRect[0]) >> 1;
                // handWidth or handHeight of zero would throw ArithmeticException here, so frame
                // dir of sprite 16 must be at least two pixels wide.
                int widthCount = Math.abs(hitX / handWidth);
                int heightCount = Math.abs(hitY / handHeight);
                int hitCount = Math.max(widthCount, heightCount);
                // trail of arm segments between the hand and its start point
                for (int i = 3; i <= hitCount; i++) {
                    if (signX != 0) {
                        // hitCount is zero only when both counts are zero; the loop does not run
                        // then because i starts at 3.
                        if (hitCount != 0) {
                            x = endX + (((signX * widthCount) * i) * handWidth) / hitCount;
                        } else {
                            continue;
                        }
                    }
                    if (signY != 0) {
                        if (hitCount != 0) {
                            y = endY + (((signY * heightCount) * i) * handHeight) / hitCount;
                        } else {
                            continue;
                        }
                    }
                    // Each segment is drawn with a random offset of up to 2 pixels on each axis to
                    // make the arm shake.
                    s.PaintFrame(s_g, frame, rand(-2, 2) + x - nXScreen, rand(-2, 2) + y - nYScreen, isFlipped ? 1 : 0, 0, 0);
                }
                s.PaintFrame(s_g, dir + 31, endX - nXScreen, endY - nYScreen,
                        isFlipped ? 1 : 0, 0, 0);
            }
        }
        return;
    }

    static void HandAttack0Start(int nSrc_x, int nSrc_y, int nDes_x, int nDes_y, int nMaxActionTime) {
        s_handSrcX = nSrc_x;
        s_handSrcY = nSrc_y;
        s_handTargetX = nDes_x;
        s_handTargetY = nDes_y;
        s_handTimeMax = nMaxActionTime;
        // Starts at 1, so Paint's first increment makes the first frame drawn use time 2.
        s_handTimeCur = 1;
    }

    static void HandAttack0Stop() {
        // Setting the maximum to 1 makes HandAttack0IsEnd true straight away.
        s_handTimeMax = 1;
    }

    /**
     * Reads the packed entity records into actors. Each record is a count byte followed by that
     * many little-endian 16-bit values. When bGetState is true the saved per-entity state is
     * applied; otherwise the saved removal flags are cleared and the fresh state is written.
     */
    static void InitEntities(boolean bGetState) {
        // A record holding more than 20 values would overflow this buffer.
        short[] entityPara = new short[20];
        int entityP = 0;
        int enetity_num = 0;
        int i = 0;
        cActor.ClearStatic();
        if (!bGetState) {
            for (int j = 0; j < 600; j++) {
                s_actorRemoved[j] = 0;
            }
        }
        while (entityP < s_entities.length) {
            int n = entityP + 1;
            byte size = s_entities[entityP];
            for (int k = 0; k < size; k++) {
                // The low byte is masked to unsigned; the high byte keeps its sign, so the result
                // is a signed 16-bit value.
                entityPara[k] = (short) ((s_entities[n] & 255) + (s_entities[n + 1] << 8));
                n += 2;
            }
            entityP = n;
            cActor actor = s_actors_new[i];
            i++;
            try {
                actor.init(entityPara);
                // Type 0 is the main character; it gets no entity index and no saved state, so
                // saved slots are counted over the other actors only.
                if (actor.m_actorType != 0) {
                    enetity_num++;
                    actor.m_entityIndex = enetity_num - 1;
                    if (!bGetState) {
                        if (actor.IsNeedToSaveState()) {
                            WriteActorInfo(actor, enetity_num - 1);
                        }
                    } else {
                        // entity marked as removed in the saved state
                        if (s_actorInfo[(enetity_num - 1) * 16] == -99) {
                            continue;
                        }
                        if (actor.IsNeedToSaveState()) {
                            ReadActorInfo(actor, enetity_num - 1);
                        }
                    }
                }
                actor.PostConstruct(entityPara);
            } catch (Exception e) {
                System.out.println("actor.m_actorType = " + actor.m_actorType);
                System.out.println("_nCrtAnim = " + actor._nCrtAnim);
                System.out.println("_nCrtAFrame = " + actor._nCrtAFrame);
                e.printStackTrace();
            }
            if (actor.m_actorType == 0) {
                // Only the first type 0 entity becomes s_mc; any later one is dropped and never
                // added.
                if (s_mc == null) {
                    s_mc = actor;
                    System.out.println("fffffffffffffffffffffffffffffffffffffffffff");
                } else {
                    System.out.println("s_mc != null");
                }
            } else {
                AddActor(actor);
                // AddActor appends, so the new actor is the last one at s_actors_num - 1.
                s_actors[s_actors_num - 1].m_entityIndex = enetity_num - 1;
            }
        }
        i = 0;
        // Frees the temporary actor slots once they have been copied into the live list.
        while (i < s_actors_num_new) {
            s_actors_new[i] = null;
            i++;
        }
    }

    public static void InitLvAnim() {
        int nCurLevelUnlocked = getCurUnlockLevel() + 0;
        if (nCurLevelUnlocked >= 0 && nCurLevelUnlocked < 2) {
            lv_anim_index[0] = 1;
            lv_anim_index[1] = 0;
            lv_anim_index[2] = 0;
            lv_anim_index[3] = 0;
        } else if (nCurLevelUnlocked >= 2 && nCurLevelUnlocked < 3) {
            lv_anim_index[0] = 3;
            lv_anim_index[1] = 1;
            lv_anim_index[2] = 0;
            lv_anim_index[3] = 0;
        } else if (nCurLevelUnlocked >= 3 && nCurLevelUnlocked < 5) {
            lv_anim_index[0] = 3;
            lv_anim_index[1] = 3;
            lv_anim_index[2] = 1;
            lv_anim_index[3] = 0;
        } else if (nCurLevelUnlocked >= 5 && nCurLevelUnlocked < 8) {
            lv_anim_index[0] = 3;
            lv_anim_index[1] = 3;
            lv_anim_index[2] = 3;
            lv_anim_index[3] = 1;
        } else {
            lv_anim_index[0] = 3;
            lv_anim_index[1] = 3;
            lv_anim_index[2] = 3;
            lv_anim_index[3] = 3;
        }
        // The current mission's anim index moves from 1 to 2 or from 3 to 4, presumably the
        // highlighted form of that state in LEVEL_MAP_ANIM.
        if (lv_anim_index[m_missionID] == 1) {
            lv_anim_index[m_missionID] = 2;
        } else if (lv_anim_index[m_missionID] == 3) {
            lv_anim_index[m_missionID] = 4;
        }
    }

    public static boolean IsAnyKeyHold() {
        return (s_keyHold & 131071) != 0;
    }

    public static boolean IsAnyKeyPressed() {
        return s_keyPressed != 0;
    }

    static final boolean IsAttackCostEnergy() {
        switch (s_mc._nCrtAnim) {
            case 80:
            case 166:
            case 169:
            case 230:
                return true;
            default:
                return false;
        }
    }

    static boolean IsDiffAllPlayed(int nDiff) {
        // Two bits per difficulty start at bit 4: the low bit means at least one level played, the
        // high bit means all levels played. For example, difficulty 1 uses bits 6 and 7. Bits 0
        // and up hold the unlock flags.
        return (((s_rs_diffUnlocked >> ((nDiff * 2) + 4)) & 3) & 2) != 0;
    }

    static boolean IsDiffAtLeastOneLevelPlayed(int nDiff) {
        return (((s_rs_diffUnlocked >> ((nDiff * 2) + 4)) & 3) & 1) != 0;
    }

    static boolean IsDiffUnlocked(int nDiff) {
        return ((1 << nDiff) & s_rs_diffUnlocked) != 0;
    }

    static boolean IsItemBought(int nItem) {
        return ((1 << nItem) & s_rs_outfitBought) != 0;
    }

    static boolean IsItemLocked(int nItem) {
        return false;
    }

    public static boolean IsKeyDoublePressed(int nKey) {
        // A double press means the same key set is pressed again within 5 frames of the last
        // press.
        return (s_keyPressed & nKey) != 0 && s_keyPressed == s_keyPrev && s_keyPrevFrame < 5;
    }

    public static boolean IsKeyHold(int nKey) {
        return (s_keyHold & nKey) != 0;
    }

    public static boolean IsKeyPressed(int nKey) {
        return (s_keyPressed & nKey) != 0;
    }

    public static boolean IsKeyPressedInStore(int nKey) {
        return (s_keyPressedInStore & nKey) != 0;
    }

    public static boolean IsKeyReleased(int nKey) {
        return (s_keyReleased & nKey) != 0;
    }

    static boolean IsLastLevelOfMission(int nMissionID) {
        switch (nMissionID) {
            case 1:
            case 2:
            case 4:
            case 7:
                return true;
            default:
                return false;
        }
    }

    static final boolean IsMcCanDoAttack() {
        return !IsAttackCostEnergy() ? true : s_attributes[9] >= GetMcAttackEnergyCost();
    }

    public static void KeyDown(int key) {
        s_keyPressed |= key;
        // Pressed keys are also added to the held and current masks; KeyUp removes released keys
        // from all three.
        s_keyHold |= s_keyPressed;
        s_keyCurrent |= s_keyPressed;
    }

    /**
     * Down then up in one call, so a key pressed by a touch is at once marked released and no
     * longer held.
     */
    public static void KeyPress(int key) {
        KeyDown(key);
        KeyUp(key);
    }

    public static void KeyUp(int key) {
        s_keyReleased |= key;
        s_keyCurrent &= ~s_keyReleased;
        s_keyHold &= ~s_keyReleased;
        s_keyPressed &= ~s_keyReleased;
    }

    static void KillEnemy(cActor enemy) {
        enemy.m_blood = 0;
        cActor.SetBattleInfo(enemy.m_actorType, enemy.m_uniID, enemy.m_blood, enemy.GetBloodValue());
        enemy.m_state = 2;
        switch (enemy.m_actorType) {
            case 11:
            case 25:
            case 26:
            case 27:
            case 28:
                // A bomb-carrying guard (goods type 6) has its own death handling instead of the
                // usual death animation.
                if (6 == enemy.m_GoodsType) {
                    enemy.MakeBombGuardDie();
                    return;
                } else {
                    enemy.SetAnim(21);
                    return;
                }
            case 23:
                enemy.SetAnim(79);
                return;
            default:
                return;
        }
    }

    static int KillEnemyInRect(int[] aiRect) {
        return KillEnemyInRect(aiRect, null);
    }

    static int KillEnemyInRect(int[] aiRect, cActor sender) {
        int num = 0;
        for (int n = 0; n < s_actors_num; n++) {
            cActor e = s_actors[n];
            // The sender is skipped so a projectile never hits itself.
            if (e != null && sender != e) {
                switch (e.m_actorType) {
                    case 11:
                    case 23:
                    case 25:
                    case 26:
                    case 27:
                    case 28:
                        if (e.m_blood > 0 && cActor.IsRectCrossing(aiRect, e._rect)) {
                            KillEnemy(e);
                            if (sender != null && 47 == sender.m_actorType) {
                                sender.SetAnim(3);
                            }
                            num++;
                        }
                        break;
                    case 33:
                        if (e.m_GoodsType == 0 && e.m_blood > 0 && cActor.IsRectCrossing(aiRect, e._rect)) {
                            e.UpdateFinalBossHurtBySpur();
                        }
                        break;
                    case 41:
                        // Type 41 only reacts to a type 47 sender; that sender is stopped and
                        // switched to animation 3, and the target only changes animation if it is
                        // not already badly hurt.
                        if (sender != null && 47 == sender.m_actorType && e.m_GoodsType == 0 && e.m_blood > 0
                                && cActor.IsRectCrossing(aiRect, e._rect)) {
                            sender.m_aY = 0;
                            sender.m_vY = 0;
                            sender.m_Att_action = 2;
                            sender.SetAnim(3);
                            if (!e.IsBadlyHurt()) {
                                e.m_aY = 0;
                                e.m_vY = 0;
                                e.m_aX = 0;
                                e.m_vX = 0;
                                e._son = null;
                                e.m_Timer = 0;
                                e.SetAnim(11);
                            }
                            num++;
                        }
                        break;
                    default:
                        break;
                }
            }
        }
        return num;
    }

    public static void LevelShow() {
        Graphics g = s_g;
        int nCurFrameIndex = 0;
        if (s_isShowRect) {
            g.setColor(16774485);
            for (int i = 0; i < LEVEL_SELECT.length; i++) {
                g.drawRect(LEVEL_SELECT[i][0], LEVEL_SELECT[i][1], LEVEL_SELECT[i][2] - LEVEL_SELECT[i][0], LEVEL_SELECT[i][3] - LEVEL_SELECT[i][1]);
            }
        }
        if (s_gameState == 9) {
            // The first tap on a region only selects that mission; a second tap on the already
            // selected region opens the menu, if enough levels are unlocked.
            if (m_stateSub == 12 && 2 == s_touchType) {
                if (cActor.IsPointInRect(s_touchX, s_touchY, LEVEL_SELECT[0])) {
                    if (m_missionID == 0 && getCurUnlockLevel() >= missionLevels[m_missionID]) {
                        MenuInitNew(6);
                        m_stateSub = 13;
                        s_sprites[23].SetCurrentPalette(0);
                        InitLvAnim();
                    }
                    ResetLevelAnim(0);
                    m_missionID = 0;
                } else if (cActor.IsPointInRect(s_touchX, s_touchY, LEVEL_SELECT[1])) {
                    if (m_missionID == 1 && getCurUnlockLevel() >= missionLevels[m_missionID]) {
                        MenuInitNew(6);
                        m_stateSub = 13;
                        s_sprites[23].SetCurrentPalette(0);
                        InitLvAnim();
                    }
                    ResetLevelAnim(1);
                    m_missionID = 1;
                } else if (cActor.IsPointInRect(s_touchX, s_touchY, LEVEL_SELECT[2])) {
                    if (m_missionID == 2 && getCurUnlockLevel() >= missionLevels[m_missionID]) {
                        MenuInitNew(6);
                        m_stateSub = 13;
                        s_sprites[23].SetCurrentPalette(0);
                        InitLvAnim();
                    }
                    ResetLevelAnim(2);
                    m_missionID = 2;
                } else if (cActor.IsPointInRect(s_touchX, s_touchY, LEVEL_SELECT[3])) {
                    if (m_missionID == 3 && getCurUnlockLevel() >= missionLevels[m_missionID]) {
                        MenuInitNew(6);
                        m_stateSub = 13;
                        s_sprites[23].SetCurrentPalette(0);
                        InitLvAnim();
                    }
                    ResetLevelAnim(3);
                    m_missionID = 3;
                }
            }
        }
        for (int level = 0; level < LEVEL_SELECT.length; level++) {
            if (s_sprites[23] != null) {
                nCurFrameIndex = LEVEL_MAP_ANIM[level][lv_anim_index[level]];
                // The animation frame is chosen by the frame counter modulo the frame count, so
                // the map animation loops.
                s_sprites[23].PaintAFrame(g, nCurFrameIndex, s_frameCounter % s_sprites[23].GetAFrames(nCurFrameIndex), 0, 0, 0, 0, 0);
            }
        }
    }

    /**
     * Raises attribute nTagID (0 to 2) by one if enough souls are held, and takes those souls
     * away. The cost is read from DESIGN_MC at the current level, in column 1, 3 or 5. For
     * example, level 2 with cost 30 and 50 souls gives level 3 and 20 souls.
     */
    static final boolean LevelUp(int nTagID) {
        boolean levelUp = false;
        if (!isMaxLevel(nTagID)) {
            int i5 = -1;
            switch (nTagID) {
                case 0:
                    i5 = 1;
                    break;
                case 1:
                    i5 = 3;
                    break;
                case 2:
                    i5 = 5;
                    break;
            }
            if (i5 != -1) {
                int needSouls = DESIGN_MC[s_attributes[nTagID]][i5];
                if (s_attributes[7] >= needSouls) {
                    int[] iArr = s_attributes;
                    iArr[nTagID] = iArr[nTagID] + 1;
                    s_attributes[7] = s_attributes[7] - needSouls;
                    levelUp = true;
                }
            }
        }
        return levelUp;
    }

    static void LoadBossHead() {
        // Boss head sprites are numbered 35 and up, one per mission; the loaded one is kept if it
        // is already the right one.
        int BossIndex = m_missionID + 35;
        if (s_sprBossHead != null) {
            if (BossIndex == s_curBossHead) {
                return;
            }
            s_sprBossHead.FreeMemory();
            s_curBossHead = -1;
            s_sprBossHead = null;
        }
        if (s_sprBossHead == null) {
            s_curBossHead = m_missionID + 35;
            s_sprBossHead = LoadZSprite(s_curBossHead);
        }
    }

    public static Image LoadImg(int nImgNum) {
        String name = null;
        // Only packs 0, 1 and 11 have name tables; any other pack, or an index past the end of the
        // table, returns null.
        switch (s_packIdx) {
            case 0:
                if (nImgNum >= s_imgSplashAndLogo.length) {
                    break;
                }
                name = s_imgSplashAndLogo[nImgNum];
                break;
            case 1:
                if (nImgNum >= s_imgNormal.length) {
                    break;
                }
                name = s_imgNormal[nImgNum];
                break;
            case 11:
                if (nImgNum >= s_imgTileset.length) {
                    break;
                }
                name = s_imgTileset[nImgNum];
                break;
        }
        Image img = null;
        if (name == null) {
            return img;
        }
        try {
            return Image.createImage("/" + (name + ".png"));
        } catch (IOException e) {
            e.printStackTrace();
            return img;
        }
    }

    static void LoadLevel(int nLevel) throws Exception {
        // Both blocks are read before the pack is closed; the fields are set only after every read
        // has worked, so a throwing read leaves the old level data in place.
        pack_open(s_levelPack[nLevel]);
        byte[] entityData = pack_readData(0);
        byte[] cinData = pack_readData(7);
        pack_close();
        s_entities = entityData;
        s_cinematicsData = cinData;
        if (s_cheat) {
            cActor.unlockWeapon(4);
            cActor.unlockWeapon(2);
            cActor.unlockWeapon(0);
            cActor.unlockWeapon(1);
            cActor.unlockWeapon(8);
            cActor.unlockWeapon(16);
        }
    }
}
