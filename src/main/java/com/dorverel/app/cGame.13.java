package com.dorverel.app;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;

public class cGame extends Canvas implements ANIM, DATA, DEF, ISoundList, MIMESProvider, STATE, TEXT, Runnable {

    public static zFont MainFont;

    static int m_stateSub = 0;
    static String[][] s_gameString;
    static cSprite s_sprFont;
    static cSprite s_sprFontNumber;
    static BSounds s_sounds_engine;
    static cSprite s_sprMenu;
    static int[] s_rs_g_associationPoint;

    // Graphics context to draw on.
    static Graphics s_g;

    // Previous game state
    public static int s_gameStatePrev;

    // Difficulty level
    public static int s_difficulty;
    static String s_scrollText;
    static int s_scrollTextOffY;
    static int s_scrollTextH;

    static int s_keyPressed;
    static int s_keyPressedInStore;

    static byte[] s_mapDataP;
    static int s_mapWidth;
    static int s_mapHeight;

    public static cSprite[] s_sprites;

    // Step loading queue
    static int s_stepLoadMax;
    static int s_stepLoadStep;
    static byte[] s_stepLoadCMD;
    static byte[] s_stepLoadInfo1;
    static byte[] s_stepLoadInfo2;
    static byte[] s_stepLoadInfo3;
    static byte[] s_stepLoadInfo4;
    static byte[] s_stepLoadInfo5;

    /**
     * Strings pack layout: a 2-byte little-endian line count, then for each line a 2-byte
     * little-endian byte length followed by that many UTF-8 bytes. A count bytes pair of 0x03,0x00
     * gives 3 lines.
     */
    static void Str_LoadPack(int t, byte[] data) {

        int len;
        int numLines;

        int ioff = 0;

        // A null pack leaves the table slot for t unchanged, so any earlier strings for that slot
        // stay loaded.
        if (data == null)
            return;

        // Get lines number (2B).
        numLines = ((data[ioff + 0x00] & 0xFF) << 0) | ((data[ioff + 0x01] & 0xFF) << 8);
        ioff += 2;

        // Allocate table of lines.
        s_gameString[t] = new String[numLines];

        for (int i = 0; i < numLines; ++i) {
            // Message length.
            len = ((data[ioff + 0x00] & 0xFF) << 0) | ((data[ioff + 0x01] & 0xFF) << 8);
            ioff += 2;

            // A zero-length line consumes only its length field and leaves its entry null, so
            // callers must cope with null strings.
            if (len > 0) {
                try {
                    // If decoding fails the entry stays null, but the offset still advances past
                    // the bytes so the following lines stay aligned.
                    String str = new String(data, ioff + 0, len, "UTF-8");
                    s_gameString[t][i] = str;
                } catch (Exception ignored) {
                }

                ioff += len;
            }
        }
    }

    /**
     * Drops the whole table for this pack. GetString on it afterwards will find a null table.
     */
    static void Str_UnloadPack(int t) {
        s_gameString[t] = null;
    }

    // Replaces the '#' escapes of a text; '#A'..'#H' also paint the matching special counter anim.
    static String StringReplace(String text) {
        String result = new String();
        char[] chars = text.toCharArray();
        int length = chars.length;
        int segmentStart = 0;
        int pos;

        for (pos = 0; pos < length; pos++) {
            if ('#' == chars[pos] && (pos + 1) < length) {
                result += text.substring(segmentStart, pos);
                pos++;

                switch (chars[pos]) {
                    case '1':
                        result += GetString(getAssociationNameIndex() + 14);
                        break;
                    case '2':
                    case '3':
                        result += s_rs_g_associationPoint[0];
                        break;
                    case 'A':
                    case 'B':
                    case 'C':
                    case 'D':
                    case 'E':
                    case 'F':
                    case 'G':
                    // Painting happens while the string is built, so calling this also draws the
                    // anims as a side effect, at fixed positions taken from the SPECCHR tables.
                    case 'H': {
                        int specIndex = chars[pos] - 'A';
                        // An escape at the very start ('#' at index 0) inserts one line break.
                        // Anywhere else it inserts four, which reserves vertical room for the
                        // painted anim.
                        result += (1 == pos) ? "\n" : "\n\n\n\n";
                        PaintCounterAnim(29, SPECCHR_animID[specIndex], SPECCHR_animX[specIndex], SPECCHR_animY[specIndex], 0, 0, 0);
                        break;
                    }
                }
                // The text after the escape starts a new literal segment, so the two escape
                // characters never reach the result.
                segmentStart = pos + 1;
            }
        }

        return result + text.substring(segmentStart, pos);
    }

    /**************************************************************************************
     * STEP LOADING SYSTEM
     **************************************************************************************/

    static void StepLoadBegin() {
        s_stepLoadMax = 0;
        s_stepLoadStep = 0;
    }

    /**
     * Every argument is stored as a byte, so values outside -128..127 wrap: 200 is read back as
     * -56. Capacity is the length of the queue arrays, and adding past it throws.
     */
    static void StepLoadAdd(int cmd, int info1, int info2, int info3, int info4, int info5) {

        // All six arrays share the index s_stepLoadMax, so the entries must stay in lockstep.
        s_stepLoadCMD[s_stepLoadMax] = (byte) cmd;
        s_stepLoadInfo1[s_stepLoadMax] = (byte) info1;
        s_stepLoadInfo2[s_stepLoadMax] = (byte) info2;
        s_stepLoadInfo3[s_stepLoadMax] = (byte) info3;
        s_stepLoadInfo4[s_stepLoadMax] = (byte) info4;
        s_stepLoadInfo5[s_stepLoadMax] = (byte) info5;

        ++s_stepLoadMax;
    }

    public static void StoreAnyKeyPressed() {
        if (s_keyPressed != 0) {
            s_keyPressedInStore = s_keyPressed;
        }
    }

    /**
     * The change stack holds pairs, each old byte stored below its map index, with the index on
     * top. The stack is popped index first, then value. Slot 0 is never read, because the loop
     * stops when the index reaches 0.
     */
    static void UndoPhy() {

        while (s_stack_phy_index > 0) {

            // s_stack_phy_index points at the top element, not the next free slot.
            int index = s_stack_phy_changed[s_stack_phy_index--];
            s_mapDataP[index] = (byte) s_stack_phy_changed[s_stack_phy_index--];
        }
    }

    static void UnlockItem(int index) {
        UnlockItem(index, true);
    }

    /**
     * Bit 'index' of the outfit mask. Only 0..31 are distinct, because int shifts wrap the count
     * modulo 32.
     */
    static void UnlockItem(int index, boolean Active) {
        if (Active) {
            s_rs_outfitUnlocked |= (1 << index);
        } else {
            s_rs_outfitUnlocked &= ~(1 << index);
        }
    }

    public static int s_levelSave;

    /**************************************************************************************
     * LEVEL STUFF
     **************************************************************************************/

    public static boolean TestLevelSave(int lvl) {
        return (s_levelSave & lvl) == 0;
    }

    /**************************************************************************************
     * ABOUT STUFF
     **************************************************************************************/
    static void UpdateAbout() {
        new String();
        int delta_offy = 0;

        switch (m_stateSub) {
            case 0:
                skeySet(-1, 1);

                // Initialized
                scrollInit(5);
                s_scrollTextOffY = 374;
                s_scrollTextH += 374;

                m_stateSub = 2;
                return;

            case 1:
                s_scrollText = null;
                return;

            case 2:
                if (IsKeyPressed(131072)) {
                    // The back key returns to whichever state opened the About screen: menu 1,
                    // state 5 with the first item selected, or else state 6.
                    if (17 == s_gameStatePrev) {
                        MenuSwitch(1);
                    } else if (5 == s_gameStatePrev) {
                        setGameState(5);
                        MenuSetIndex(0);
                    } else {
                        setGameState(6);
                    }
                    return;
                }

                // Paging is possible only when the text is taller than one page.
                if (s_scrollTextH > 374) {

                    if ((2 == s_touchType)
                            && !CheckKeyTouched(24, 10, 0, 350, 452, 4112)
                            && !CheckKeyTouched(24, 11, 0, 450, 452, 8256)) {

                    }
                    if (IsKeyPressed(4112)) {
                        delta_offy = -374;
                    } else if (IsKeyPressed(8256)) {
                        delta_offy = 374;
                    }
                }

                if (0 != delta_offy) {
                    // Paging wraps around. Going back before the first page jumps to the last full
                    // page. With s_scrollTextH = 1122 that is (1122/374 - 1)*374 = 748. Going past
                    // the end returns to 374.
                    if (s_scrollTextOffY + delta_offy < 374) {
                        s_scrollTextOffY = ((s_scrollTextH / 374) - 1) * 374;
                    } else if (s_scrollTextOffY + delta_offy >= s_scrollTextH) {
                        s_scrollTextOffY = 374;
                    } else {
                        s_scrollTextOffY += delta_offy;
                    }
                    // Offset 0 would show the blank page reserved at init, so it is pushed to the
                    // first real page.
                    if (s_scrollTextOffY == 0) {
                        s_scrollTextOffY = 374;
                    }
                }
                // falls through to painting
            case 3:
                break;

            default:
                return;
        }

        SetClipScreen(0, 0, 800, 480);
        PaintBgAndTitle(1, 3);
        DrawAlphaRect(s_g, 0, 0, 800, 480, 0x8F000000);
        scrollPaint(s_g, 100, 53, 600, 374, Graphics.HCENTER | Graphics.TOP, 0);
    }

    /**************************************************************************************
     * ACTOR STUFF
     **************************************************************************************/
    public static int s_actors_num;
    public static cActor[] s_actors;
    public static cActor s_mc;

    /**
     * The main character, its link and its son are updated first and unconditionally, so they
     * always move before the other actors in a frame.
     */
    static void UpdateActorList() {
        cActor linkActor, sonActor;

        s_mc.Update();
        linkActor = s_mc._link;
        if (null != linkActor) {
            linkActor.Update();
        }
        sonActor = s_mc._son;
        if (null != sonActor) {
            sonActor.Update();
        }

        for (int i = 0; i < s_actors_num; ++i) {
            // Skip an empty slot, an actor with flag 0x100, and an actor that is far (m_visRange
            // >= 2) or carries flag 0x20, unless flag 0x10 forces the update.
            if ((null == s_actors[i]) || (0 != (s_actors[i]._flags & 0x100)) || ((s_actors[i].m_visRange >= 2 || 0 != (s_actors[i]._flags & 0x20)) && 0 == (s_actors[i]._flags & 0x10)))
                continue;

            s_actors[i].Update();

            // Update() may clear the slot, so it is rechecked before the slot is used again.
            if (null != s_actors[i] && (null != s_actors[i]._link)) {
                // Linked actors of types 41..46 are not updated through their link here.
                switch (s_actors[i]._link.m_actorType) {
                    case 41:
                    case 42:
                    case 43:
                    case 44:
                    case 45:
                    case 46:
                        break;
                    default:
                        s_actors[i]._link.Update();
                        break;
                }
            }
            if (null != s_actors[i]) {
                if (null != s_actors[i]._son) {
                    s_actors[i]._son.Update();
                }
                if (null != s_actors[i].m_wife) {
                    s_actors[i].m_wife.Update();
                }
            }
        }
    }

    /**************************************************************************************
     * CAMERA MQ STUFF
     **************************************************************************************/
    public static int s_cameraX, s_cameraY, s_cameraXMove, s_cameraYMove;
    public static int[] s_cameraRect;

    public static int s_camDestX, s_camDestY;
    public static int s_camSpeed;

    public static cActor camActor;
    public static cActor s_cameraCtrlActor;
    public static int s_lastCamObjX;

    public static boolean s_force_move_cam_x;

    public static boolean s_force_move_cam_by_actor_pos;
    public static int s_force_move_cam_by_actor_posX_offset;
    public static int s_force_move_cam_by_actor_posY_offset;
    public static boolean s_force_move_cam_by_actor_pos_smooth;

    public static int s_cameraLimitLeft;
    public static int s_cameraLimitTop;
    public static int s_cameraLimitRight;
    public static int s_cameraLimitBottom;
    public static int s_cameraXOff;
    public static int s_cameraYOff;
    public static int s_cameraFixedY;
    public static int s_cameraFixedX;
    static boolean s_bShakeVertically;
    static int s_ShakeIntensity;
    public static boolean s_FreezeCamera;

    /**
     * Move camera. Flag bit 2 snaps the camera to its destination at once,
     * bit 4 keeps it moving horizontally even while the followed actor stands still.
     */
    public static void UpdateCamera(int flags) {

        if (0 != (flags & 2)) {

            cGame.s_mc.GetRect();
            // camera follows MC.
            cGame.camActor = cGame.s_mc;
            cActor.s_Target = null;
            s_cameraCtrlActor = null;

            // cancel pending fixed positions
            s_cameraFixedY = 0;
            s_cameraFixedX = 0;
        } else {
            // camera follows MC.
            cActor.s_Target = cGame.camActor = cGame.s_mc;
        }

        if (!s_FreezeCamera) {
            boolean camDestXWithParam = false, camDestYWithParam = false;
            // Must be read before the control actor switch, because cases 0, 4 and 5 override it
            // to true.
            boolean isCameraMoveX = isCameraMoveX();

            // obey camera control actor param
            if (null != s_cameraCtrlActor && !s_cameraCtrlActor._IsRectAttNull()) {
                int dx, dy;

                switch (s_cameraCtrlActor.m_paramTime) {
                    case 0:
                        // keep the offset given by the control actor's rect
                        s_camDestX = cGame.camActor.m_pX - (s_cameraCtrlActor._rectAtt[2] - s_cameraCtrlActor.m_pX);
                        s_camDestY = cGame.camActor.m_pY - (s_cameraCtrlActor._rectAtt[3] - s_cameraCtrlActor.m_pY);
                        isCameraMoveX = true;
                        camDestXWithParam = true;
                        camDestYWithParam = true;
                        break;
                    case 2:
                        // set x, y relative offsets in AttRect2
                        dx = s_cameraCtrlActor._rectAtt[2] - s_cameraCtrlActor.m_pX;
                        dy = s_cameraCtrlActor._rectAtt[3] - s_cameraCtrlActor.m_pY;

                        // In param mode 2, a rect offset of exactly 1 keeps the existing
                        // destination on that axis without recomputing it. Offsets above 1 set the
                        // actor that far from the camera edge. Offsets of 0 or less leave the axis
                        // to normal follow.
                        if (1 == dx) {
                            camDestXWithParam = true;
                        } else if (dx > 1) {
                            s_camDestX = cGame.camActor.m_pX - dx;
                            camDestXWithParam = true;
                        }
                        if (1 == dy) {
                            camDestYWithParam = true;
                        } else if (dy > 1) {
                            s_camDestY = cGame.camActor.m_pY - dy;
                            camDestYWithParam = true;
                        }
                        break;
                    case 4:
                        // hold camera at its current position
                        s_camDestX = s_cameraX;
                        s_camDestY = s_cameraY;
                        s_cameraFixedX = 0;
                        s_cameraFixedY = 0;
                        isCameraMoveX = true;
                        camDestXWithParam = true;
                        camDestYWithParam = true;
                        s_force_move_cam_x = false;
                        s_force_move_cam_by_actor_pos = false;
                        break;
                    case 5:
                        s_camDestX = s_cameraCtrlActor.m_pX;
                        s_camDestY = s_cameraCtrlActor.m_pY;
                        isCameraMoveX = true;
                        camDestXWithParam = true;
                        camDestYWithParam = true;
                        break;
                }
            }

            // X
            if (0 != s_cameraFixedX) {
                s_camDestX = s_cameraFixedX;
                s_cameraFixedX = 0;
            } else if (!camDestXWithParam) {
                // follow mc and actor target which is scanned recently
                if (null != cActor.s_Target
                        && (3 != cActor.s_Target.m_actorType || 8 != cActor.s_Target._nCrtAnim)
                        && (Math.abs(cActor.s_Target.m_pX - cGame.camActor.m_pX) < 600
                        || (cActor.s_Target == cActor.s_scanActor && Math.abs(cActor.s_Target.m_pX - cGame.camActor.m_pX) < 800))) {
                    // Frames the midpoint between the target and the followed actor. With the
                    // actor at 1000 and the target at 1400 this gives 1200 - 400 = 800.
                    s_camDestX = (cActor.s_Target.m_pX + cGame.camActor.m_pX) / 2 - 400;
                } else if (cGame.camActor == cGame.s_mc
                        && (cGame.camActor._nCrtAnim == 73
                        || cGame.camActor._nCrtAnim == 173
                        || cGame.camActor._nCrtAnim == 174)) {
                    s_camDestX = cGame.camActor.m_pX - 400;
                } else {
                    // look ahead in the facing direction
                    s_camDestX = cGame.camActor.m_pX + ((cGame.camActor.m_flipX) ? -600 : -200);
                }
            }

            // Y
            if (0 != s_cameraFixedY) {
                s_camDestY = s_cameraFixedY;
                s_cameraFixedY = 0;
            } else if (!camDestYWithParam) {
                // set char vertical position on screen
                if ((cActor.s_onGround && (null == cActor.s_assStandOnItem)) || 0 != (flags & 2)) {
                    s_camDestY = cGame.camActor.m_pY - 345;
                } else if (cGame.camActor._nCrtAnim != 38 && cGame.camActor._nCrtAnim != 39
                        && cGame.camActor._nCrtAnim != 173 && cGame.camActor._nCrtAnim != 174) {
                    if ((null != cActor.s_assStandOnItem) && (4 == cActor.s_assStandOnItem.m_actorType) && (90 == cActor.s_assStandOnItem._nCrtAnim)) {
                        s_camDestY = cGame.camActor.m_pY - 240;
                        int charMaxHeight = 28 / 2;
                    }
                } else {
                    s_camDestY = cGame.camActor.m_pY - 120;
                }

                // upper limit for main char
                if (cGame.camActor._rectVis[1] < s_camDestY + 48) {
                    s_camDestY = cGame.camActor._rectVis[1] - 48;
                }
                // lower limit for main char
                else if (cGame.camActor._rectVis[3] > s_camDestY + 480 - 48) {
                    s_camDestY = cGame.camActor._rectVis[3] + 48 - 480;
                }
            }

            // obey SCROLL cam control actor
            if (null != s_cameraCtrlActor && !s_cameraCtrlActor._IsRectAttNull() && 1 == s_cameraCtrlActor.m_paramTime) {
                int maxLeft = s_cameraCtrlActor._rectAtt[0];
                int maxTop = s_cameraCtrlActor._rectAtt[1];
                int maxRight = s_cameraCtrlActor._rectAtt[2];
                int maxBottom = s_cameraCtrlActor._rectAtt[3];
                if (s_camDestX < maxLeft) {
                    s_camDestX = maxLeft;
                } else if (s_camDestX + 800 > maxRight) {
                    s_camDestX = maxRight - 800;
                }
                if (s_camDestY < maxTop) {
                    s_camDestY = maxTop;
                } else if (s_camDestY + 480 > maxBottom) {
                    s_camDestY = maxBottom - 480;
                }
            }

            // set MC move defined dest camera X
            if (s_force_move_cam_x && (s_lastCamObjX != cGame.camActor._posX)
                    && (cGame.camActor._posX < s_cameraX) && (cGame.camActor._posX > s_cameraX + 800)) {
                s_force_move_cam_x = false;
            }
            // Speed ramps by 1 per frame from 14 up to 28 while the followed actor's _posX
            // changes. It drops back to 14 as soon as the actor stands still.
            if (s_force_move_cam_x) {
                s_camSpeed = 28;
            } else if (s_lastCamObjX != cGame.camActor._posX) {
                // camera speed increases while the followed actor moves
                if (s_camSpeed < 28) {
                    ++s_camSpeed;
                }
            } else {
                s_camSpeed = 14;
            }
            s_lastCamObjX = cGame.camActor._posX;

            if (s_force_move_cam_by_actor_pos && s_force_move_cam_by_actor_pos_smooth) {
                s_camDestX = cGame.camActor.m_pX - 400 - s_force_move_cam_by_actor_posX_offset;
                s_camDestY = cGame.camActor.m_pY - 240 - s_force_move_cam_by_actor_posY_offset;
            }

            // Snapping also clears all extra camera limits. The limit checks below treat 0 as "no
            // limit".
            if (0 != (flags & 2)) {
                // snap camera to its destination
                s_cameraX = s_camDestX;
                s_cameraY = s_camDestY;
                s_cameraXMove = 0;
                s_cameraYMove = 0;
                s_cameraLimitBottom = 0;
                s_cameraLimitRight = 0;
                s_cameraLimitTop = 0;
                s_cameraLimitLeft = 0;
            } else {

                // Camera is moving.
                if ((0 != cGame.camActor.m_vX) || (0 != (flags & 4)) || null != cActor.s_Target
                        || isCameraMoveX || s_force_move_cam_x) {
                    s_cameraXMove = GetCamSmoothMove(s_camDestX - s_cameraX, s_camSpeed);
                } else {
                    s_cameraXMove = 0;
                }

                // camera Y movement
                s_cameraYMove = GetCamSmoothMove(s_camDestY - s_cameraY, 28);

                s_cameraX += s_cameraXMove;
                s_cameraY += s_cameraYMove;
            }

            s_cameraXOff = s_cameraYOff = 0;
        }


        // free camera in god mode
        if (cActor.s_playerIsGod && cActor.s_moveMC) {
            s_cameraX = cGame.camActor.m_pX - 400;
            s_cameraY = cGame.camActor.m_pY - 240;
        }

        if (s_force_move_cam_by_actor_pos && !s_force_move_cam_by_actor_pos_smooth) {
            s_cameraX = cGame.camActor.m_pX - 400 - s_force_move_cam_by_actor_posX_offset;
            s_cameraY = cGame.camActor.m_pY - 240 - s_force_move_cam_by_actor_posY_offset;
        }

        // SHAKE METHOD
        if (0 < cGame.s_ShakeIntensity) {

            // The sign alternates with parity while the magnitude decays by 1. Intensity 5 gives
            // offsets -5, +4, -3, +2, -1, then stops.
            int offset = cGame.s_ShakeIntensity;
            if (0 != (cGame.s_ShakeIntensity & 1)) {
                // Negative step
                offset = -cGame.s_ShakeIntensity;
            }
            if (s_bShakeVertically) {
                s_cameraY += offset;
            } else {
                s_cameraX += offset;
            }

            // fade the shake out
            cGame.s_ShakeIntensity--;
        }

        // map limits
        if (0 > s_cameraX) {
            s_cameraX = 0;
        } else if (s_cameraX > s_mapWidth - 800) {
            s_cameraX = s_mapWidth - 800;
        }

        if (0 > s_cameraY) {
            s_cameraY = 0;
        } else if (s_cameraY > s_mapHeight - 480) {
            s_cameraY = s_mapHeight - 480;
        }

        // extra camera limits, ignored while a cinematic runs
        if (!CinematicIsRunning()) {
            if ((s_cameraLimitLeft > 0) && (s_cameraX < s_cameraLimitLeft)) {
                s_cameraX = s_cameraLimitLeft;
            } else if ((s_cameraLimitRight > 0) && (s_cameraX > s_cameraLimitRight - 800)) {
                s_cameraX = s_cameraLimitRight - 800;
            }

            if ((s_cameraLimitTop > 0) && (s_cameraY < s_cameraLimitTop)) {
                s_cameraY = s_cameraLimitTop;
            } else if ((s_cameraLimitBottom > 0) && (s_cameraY > s_cameraLimitBottom - 480)) {
                s_cameraY = s_cameraLimitBottom - 480;
            }
        }

        // Visible world rect as left, top, right, bottom, always one screen in size.
        s_cameraRect[0] = s_cameraX;
        s_cameraRect[1] = s_cameraY;
        s_cameraRect[2] = s_cameraX + 800;
        s_cameraRect[3] = s_cameraY + 480;
    }

    /**************************************************************************************
     * END STUFF
     **************************************************************************************/
    public static void UpdateEnd() {
        int actorPreloadIds[] = {
                23,
                24,
        };
        // Substate 2 shows the ending. The confirm key goes to substate 4 if a newly unlocked
        // difficulty has not been played yet, otherwise to 5. Substate 4 marks that difficulty as
        // played, then moves to 5, which returns to the menu.
        switch (m_stateSub) {
            case 0:
                DestroyLevel();
                ResetStatistic();
                System.gc();
                loadSpriteIfNotLoaded(actorPreloadIds);

                skeySet(-1, -1);

                // Initialized
                m_stateSub = 2;
                break;

            case 2:
            case 111:
                PaintBgAndTitle(1, -1);

                PaintNPCHint(s_difficulty + 129, true);

                PaintMCHalfFace();

                if (IsKeyPressed(65568)) {
                    if ((!IsDiffAtLeastOneLevelPlayed(1) && IsDiffUnlocked(1)) || (!IsDiffAtLeastOneLevelPlayed(2) && IsDiffUnlocked(2))) {
                        m_stateSub = 4;
                    } else {
                        m_stateSub = 5;
                    }
                }
                break;

            case 4:
            case 113:

                PaintBgAndTitle(1, -1);

                s_sprFont.SetCurrentPalette(0);
                MainFont.SetCurrentPalette(0);
                s_sprFont.DrawPage(s_g, GetString(165), 400, 240, Graphics.HCENTER | Graphics.VCENTER, 600);

                PaintPress5();

                skeySet(-1, -1);

                if (IsKeyPressed(65568)) {
                    if (!IsDiffAtLeastOneLevelPlayed(1) && IsDiffUnlocked(1)) {
                        DiffPlayed(1, 0);
                    } else if (!IsDiffAtLeastOneLevelPlayed(2) && IsDiffUnlocked(2)) {
                        DiffPlayed(2, 0);
                    }
                    m_stateSub = 5;
                }
                break;

            case 5:
                setGameState(5);

                MenuSetIndex(0);

                break;
        }
    }

    static int s_stack_phy_index;
    static int s_stack_phy_changed[];

    static int s_rs_outfitUnlocked;

    static int s_touchType;
    public static cSprite s_sprMCHalfFace;

    static void StepLoadEnd() {
        s_stepLoadMax = 0;
        s_stepLoadStep = 0;
    }


    /**
     * Runs one queued command per call so loading can be spread over frames. Returns true when the
     * queue is empty or has just finished.
     */
    static boolean StepLoadUpdate() throws Exception {
        byte cmd;
        byte n1, n2, n3, n4, n5;
        boolean end;

        if ((s_stepLoadMax <= 0) || (s_stepLoadStep >= s_stepLoadMax)) {
            return true;
        }

        cmd = s_stepLoadCMD[s_stepLoadStep];
        n1 = s_stepLoadInfo1[s_stepLoadStep];
        n2 = s_stepLoadInfo2[s_stepLoadStep];
        n3 = s_stepLoadInfo3[s_stepLoadStep];
        n4 = s_stepLoadInfo4[s_stepLoadStep];
        n5 = s_stepLoadInfo5[s_stepLoadStep];

        // Unknown commands do nothing but still advance the step.
        switch (cmd) {
            case 0: // open package
                pack_open(n1);
                break;

            case 1: // close package
                pack_close();
                break;

            case 2: // create sprite
                // A sprite already loaded in that slot is kept, so the command is repeatable.
                if (null == s_sprites[n1]) {
                    s_sprites[n1] = LoadZSprite(n1);
                }
                break;

            case 7: // load strings
                LoadStrings(n1);
                break;

            case 9: // record store
                RecordDataInit();
                RecordDataSave();
                RecordStore(false);
                RecordDataLoad();
                break;

            case 12: // load sound
                // A sound that fails to load is skipped silently, and loading continues.
                try {
                    byte[] data = pack_readData(n1);
                    s_sounds_engine.load_sound(data, n1);
                } catch (Exception ignored) {

                }
                break;

            case 14: // set game state
                setGameState(n1);
                break;

            case 15: // create fonts
                if (0 == n1) {
                    s_sprFont = new cSprite();
                } else if (1 == n1) {
                    s_sprFontNumber = new cSprite();
                }

                break;

            case 16:
                LoadMath();
                break;

            case 17: // menu and MC half face sprites
                // Sprites 31 and 30 are read from package n1, which is opened and closed around
                // them here.
                pack_open(n1);
                if (null == s_sprMenu) {
                    s_sprMenu = new cSprite();
                    s_sprMenu = LoadZSprite(31);
                }
                if (null == s_sprMCHalfFace) {
                    s_sprMCHalfFace = new cSprite();
                    s_sprMCHalfFace = LoadZSprite(30);
                }
                pack_close();
                break;

            case 50:
                init_sounds();
                break;

            case 100:
                System.gc();
                break;
        }

        ++s_stepLoadStep;

        end = (s_stepLoadStep >= s_stepLoadMax);

        return end;
    }
}
