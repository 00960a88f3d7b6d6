package com.dorverel.app;

public class cActor implements ANIM, DATA, DEF, ISoundList, STATE, TEXT {
    static boolean s_checkX;
    static boolean s_checkY;
    static int[] s_tmpRect;
    public static boolean s_playerIsGod;
    public static cActor s_tempActor;
    public static cActor s_assStandOnItem;
    public static boolean s_onGround;
    static boolean s_faceWallLeft;
    static boolean s_faceWallRight;
    static boolean s_faceWallTop;
    static int s_faceWallLH;
    static int s_faceWallRH;
    public int _nCrtAnim;
    public int[] _rectAtt;
    public int m_Timer;
    public int m_aX;
    public int m_aY;
    public int m_actorType;
    public int m_blood;
    public boolean m_flipX;
    public int m_pX;
    public int m_pY;
    public int m_paramTime;
    public int m_paramTime2;
    public int m_state;
    public int m_subState;
    public int m_uniID;
    public int m_vX;
    public int m_vY;
    public int m_z_order;
    public int[] _rect = new int[4];
    static int s_assPhyBottom;
    static int s_assPhyBottomDown;
    static int s_assPhyBottomUp;
    static int s_assPhyBottomLeft;
    static int s_assPhyBottomRight;
    static int s_assPhyTopDown;
    static int s_assPhyTopLeft;
    static int s_assPhyTopRight;
    static int s_assFallStartY;
    static int s_assPhyLeft;
    static int s_assPhyRight;
    static int s_assPhyLeft_OFFSET_ONE;
    static int s_assPhyRight_OFFSET_ONE;
    static int s_assPhyTop;
    static int s_assCenterX;
    static int s_assCenterY;

    /**
     * Probes the tiles on both sides of the bounding box and fills the shared s_faceWall* and
     * s_assPhy* statics; they hold only the result for the last actor checked, so read them before
     * checking another actor.
     */
    public void CheckEnvironment(boolean groundCheck) {
        s_checkX = true;
        // CheckTopBottom also refreshes _rect and sets s_checkX/s_checkY, so it must run before
        // the rectangle is read below.
        int checkYOffsetY = CheckTopBottom();
        int checkYOffestX1 = this._rect[0] - 1;
        int checkYOffestX2 = this._rect[2] + 1;
        int checkWallTop = this._rect[1];
        // The lowest 12 pixels are left out so that floor and slope tiles under the feet are not
        // taken for walls.
        int checkWallBottom = this._rect[3] - 12;

        // Anims 14 and 9 leave out another 12 pixels at the bottom.
        if (this._nCrtAnim == 14 || this._nCrtAnim == 9) {
            checkWallBottom -= 12;
        }

        s_faceWallRight = false;
        s_faceWallLeft = false;
        s_faceWallTop = false;
        s_assPhyLeft = 0;
        s_assPhyLeft_OFFSET_ONE = 0;
        s_assPhyRight = 0;
        s_assPhyRight_OFFSET_ONE = 0;

        if (groundCheck) {
            // Snap vertically onto the ground or below a ceiling, then re-read the rectangle
            if (s_checkY) {
                if (s_assPhyBottom >= 10) {
                    this.m_pY -= checkYOffsetY;
                } else if (s_assPhyTop >= 12 && s_assPhyTop != 23) {
                    s_faceWallTop = true;
                    // Push the actor down just past the tile row that holds its top edge, e.g. top
                    // at 50 gives 24 - 2 + 1 = 23, moving it to 73.
                    this.m_pY += 24 - checkWallTop % 24 + 1;
                }
            }

            // The position may have moved, so every probe coordinate is worked out again from a
            // fresh rectangle.
            this.GetRect();
            checkYOffestX1 = this._rect[0] - 1;
            checkYOffestX2 = this._rect[2] + 1;
            checkWallTop = this._rect[1];
            checkWallBottom = this._rect[3] - 12;
        }

        int tileTopLY;
        int tileBottomLY;
        // Row just above the box; when that row is also a wall on a side, the wall height counts
        // it.
        int x = checkWallTop / 24 - 1;
        int y0 = cGame.GetTilesetP(checkYOffestX1 / 24, x);
        int y1 = cGame.GetTilesetP(checkYOffestX2 / 24, x);
        int y;
        for (y = checkWallTop / 24; y <= checkWallBottom / 24; ++y) {
            // The OFFSET_ONE values record the tallest tile one and two tiles further out on each
            // side, for look-ahead; they never set a facing-wall flag.
            tileTopLY = cGame.GetTilesetP((checkYOffestX1 - 12 - 24) / 24, y);
            if (tileTopLY > s_assPhyLeft_OFFSET_ONE) {
                s_assPhyLeft_OFFSET_ONE = tileTopLY;
            }

            tileBottomLY = cGame.GetTilesetP((checkYOffestX1 - 12 - 48) / 24, y);
            if (tileBottomLY > s_assPhyLeft_OFFSET_ONE) {
                s_assPhyLeft_OFFSET_ONE = tileBottomLY;
            }

            tileTopLY = cGame.GetTilesetP(checkYOffestX1 / 24, y);
            if (tileTopLY > s_assPhyLeft) {
                s_assPhyLeft = tileTopLY;
                // Tile ids 18 and above on the side count as walls.
                if (s_assPhyLeft >= 18) {
                    if (y0 >= 18) {
                        s_faceWallLH = checkWallBottom / 24 - (checkWallTop / 24 - 1) + 1;
                    } else {
                        s_faceWallLH = checkWallBottom / 24 - y + 1;
                    }

                    s_faceWallLeft = true;
                }
            }

            tileBottomLY = cGame.GetTilesetP((checkYOffestX2 + 12 + 24) / 24, y);
            if (tileBottomLY > s_assPhyRight_OFFSET_ONE) {
                s_assPhyRight_OFFSET_ONE = tileBottomLY;
            }

            tileTopLY = cGame.GetTilesetP((checkYOffestX2 + 12 + 48) / 24, y);
            if (tileTopLY > s_assPhyRight_OFFSET_ONE) {
                s_assPhyRight_OFFSET_ONE = tileTopLY;
            }

            tileBottomLY = cGame.GetTilesetP(checkYOffestX2 / 24, y);
            if (tileBottomLY > s_assPhyRight) {
                s_assPhyRight = tileBottomLY;
                if (s_assPhyRight >= 18) {
                    if (y1 >= 18) {
                        s_faceWallRH = checkWallBottom / 24 - (checkWallTop / 24 - 1) + 1;
                    } else {
                        s_faceWallRH = checkWallBottom / 24 - y + 1;
                    }

                    s_faceWallRight = true;
                }
            }

            // Stop at the first wall row, so the wall height is measured from the highest blocking
            // row down to the bottom of the box.
            if (s_faceWallLeft || s_faceWallRight) {
                break;
            }
        }

        if (groundCheck && s_checkX) {
            // Walls on both sides, or on none, cause no horizontal push and clear both flags.
            if (s_faceWallLeft == s_faceWallRight) {
                s_faceWallRight = false;
                s_faceWallLeft = false;
            } else if (this.m_vX <= 0) {
                if (s_faceWallLeft) {
                    // Moves x so the left edge sits at the start of the next tile column, clear of
                    // the wall.
                    this.m_pX += 24 - (checkYOffestX1 + 24) % 24 - 1;
                    CheckTopBottom();
                } else {
                    // Moves back by the right edge's offset inside its tile, so the right edge
                    // lands on the tile boundary.
                    this.m_pX -= checkYOffestX2 % 24;
                    CheckTopBottom();
                }
            } else if (s_faceWallRight) {
                this.m_pX -= checkYOffestX2 % 24;
                CheckTopBottom();
            } else {
                this.m_pX += 24 - (checkYOffestX1 + 24) % 24 - 1;
                CheckTopBottom();
            }
        }

        this.GetRect();
        // The centre is cached for other code, always from the final position.
        s_assCenterX = this._rect[0] + this._rect[2] >> 1;
        s_assCenterY = this._rect[1] + this._rect[3] >> 1;
    }

    boolean CheckHoldFarEdge() {
        boolean edge = false;
        int y = (this._rect[1] - 12) / 24;
        int x;
        if (this.m_flipX) {
            x = (this._rect[0] - 6) / 24;
        } else {
            x = (this._rect[2] + 6) / 24;
        }

        // A ledge counts as grabbable only when tile 19 is below the probe cell and the cell and
        // the one above are empty (0 or less); on success the actor snaps to the ledge row and
        // enters anim 73.
        if (cGame.GetTilesetP(x, y + 1) == 19 && cGame.GetTilesetP(x, y) <= 0 && cGame.GetTilesetP(x, y) <= 0 && cGame.GetTilesetP(x, y - 1) <= 0) {
            edge = true;
            this.m_pY = y * 24 + 24;
            cGame.ClearKey();
            this.SetAnim(73);
        }

        return edge;
    }

    boolean CheckHoldWallEdge() {
        return false;
    }

    boolean CheckItemExplode() {
        return this.CheckItemExplode(true);
    }

    boolean CheckItemExplode(boolean blockReaction) {
        boolean bomb = false;

        for (int i = 0; i < cGame.s_paint_actors_num; ++i) {
            cActor actor = cGame.s_paintActors[i];
            if (actor != null && !actor._IsRectNull() && !this._IsRectAttNull() && IsRectCrossing(actor._rect, this._rectAtt)) {
                if (actor.m_actorType == 4) {
                    bomb = true;
                    if (actor._nCrtAnim == 56) {
                        actor.SetAnim(57);
                    } else {
                        bomb = false;
                    }
                }

                if (actor.m_actorType == 19) {
                }

                if (actor.m_actorType == 3) {
                    if (actor._nCrtAnim == 30) {
                        actor.GetRect();
                        actor.UpdateTilesetP(actor._rect, true);
                        actor.SetAnim(31);
                        bomb = true;
                    }

                    if (actor._nCrtAnim == 18) {
                        ++cGame.s_foundJar;
                        actor.SetAnim(19);
                        bomb = true;
                    }
                }

                // Every enemy type hit here, other than in the listed anims, has its blood set to
                // 0 and is reported to the battle info, even when it only changes anim.
                if (blockReaction && (actor.m_actorType == 11 || actor.m_actorType == 25 || actor.m_actorType == 26 || actor.m_actorType == 27 || actor.m_actorType == 28) && actor._nCrtAnim != 0 && actor._nCrtAnim != 43 && actor._nCrtAnim != 54 && actor._nCrtAnim != 55 && actor._nCrtAnim != 30 && actor._nCrtAnim != 57) {
                    if (actor.m_paramTime2 == 1) {
                        actor.SetAnim(30);
                        actor.m_paramTime = 20;
                    } else if (actor._nCrtAnim != 32 && actor._nCrtAnim != 33 && actor._nCrtAnim != 34 && actor._nCrtAnim != 36 && actor._nCrtAnim != 25) {
                        actor.SetAnim(57);
                    } else {
                        actor.SetAnim(36);
                        actor.addLink(null);
                    }

                    bomb = true;
                    actor.m_blood = 0;
                    SetBattleInfo(actor.m_actorType, actor.m_uniID, actor.m_blood, actor.GetBloodValue());
                }

                // This branch hurts the target only when the attacker is type 23 in anim 16; it
                // applies to any overlapping actor, whatever its type.
                if (this._nCrtAnim == 16 && blockReaction && this.m_actorType == 23 && actor._nCrtAnim != 80) {
                    actor.m_blood -= cGame.GetMcDamage();
                    SetBattleInfo(actor.m_actorType, actor.m_uniID, actor.m_blood, actor.GetBloodValue());
                    if (actor.m_blood > 0) {
                        if (actor.m_actorType == 23) {
                            actor.SetAnim(74);
                        }
                    } else if (actor.m_actorType == 23) {
                        actor.SetAnim(79);
                    }

                    bomb = true;
                }
            }
        }

        return bomb;
    }

    void CheckLand(boolean hurt) {
        // Put the feet on the last pixel of the tile row above the ground, e.g. rect bottom 250
        // gives 251/24*24 - 1 = 239.
        this.m_pY = (this._rect[3] + 1) / 24 * 24;
        --this.m_pY;
        if (hurt) {
            // If the tile under the feet gives no floor but the one below does, land one row
            // lower.
            if (s_assPhyBottom != 3 && s_assPhyBottomDown == 3) {
                this.m_pY += 24;
            }
        } else if (s_assPhyBottom < 12 && s_assPhyBottomDown >= 12) {
            this.m_pY += 24;
        }

        this.m_vY = 1;
        boolean nextLevel = false;
        if (hurt) {
            this.m_aY = this.m_aX = this.m_vY = this.m_vX = 0;
            this.m_Timer = 18;
            this.SetAnim(151);
        } else {
            this.SetAnim(7);
            this.m_vX = 0;
            nextLevel = true;
        }

        // A normal landing after a fall of 8 or more tiles (192 px) sends message 21, except in
        // god mode.
        if (!hurt && nextLevel && (this.m_pY - s_assFallStartY) / 24 >= 8 && !s_playerIsGod) {
            this.SendMessage(21, 0, 0, this);
        }

    }

    boolean CheckObjectInArea(cActor go, int offestX1, int y1, int offestX2, int y2) {
        int goCenterX = go._rect[0] + go._rect[2] >> 1;
        int goCenterY = go._rect[1] + go._rect[3] >> 1;
        int thisCenterX = this._rect[0] + this._rect[2] >> 1;
        int thisCenterY = this._rect[1] + this._rect[3] >> 1;
        int x1;
        int x2;
        if (!this.m_flipX) {
            x1 = offestX1;
            x2 = offestX2;
        } else {
            // When the actor is flipped, the area is mirrored about the centre, swapping the ends
            // so x1 stays at or left of x2.
            x1 = -offestX2;
            x2 = -offestX1;
        }

        s_tmpRect[0] = thisCenterX + x1;
        s_tmpRect[1] = thisCenterY + y1;
        s_tmpRect[2] = thisCenterX + x2;
        s_tmpRect[3] = thisCenterY + y2;
        return IsPointInRect(goCenterX, goCenterY, s_tmpRect);
    }

    boolean CheckObjectInAware(cActor go) {
        int offestY = 0;
        int height = 0;
        int width = 0;
        switch(this.m_actorType) {
            case 11:
            case 25:
            case 26:
            case 27:
            case 28:
                width = 40;
                offestY = 20;
                height = 20;
        }

        return this.CheckObjectInArea(go, 0, offestY, width, height);
    }

    boolean CheckObjectInSight(cActor go) {
        int offestX = 0;
        int offestY = 0;
        int width = 0;
        int height = 0;
        switch(this.m_actorType) {
            case 11:
            case 25:
            case 26:
            case 27:
            case 28:
                if (Math.abs(this.m_pY - go.m_pY) / 24 > 1) {
                    return false;
                }

                offestX = 0;
                height = 180;
                width = 144;
                offestY = -50;
                break;
            case 23:
                offestX = -180;
                height = 180;
                width = 50;
                offestY = 0;
        }

        // Arguments are passed as (x1, y1, x2, y2): here height fills the x2 slot and width the y2
        // slot.
        return this.CheckObjectInArea(go, offestX, offestY, height, width);
    }

    // Walks the tile line between both centres and reports whether a solid tile blocks it
    boolean CheckPhysicalToObject(cActor go) {
        int srcX = this._rect[0] + this._rect[2] >> 1;
        int srcY = this._rect[1] + this._rect[3] >> 1;
        int destX = go._rect[0] + go._rect[2] >> 1;
        int destY = go._rect[1] + go._rect[3] >> 1;
        int mapX1 = srcX / 24;
        int mapX2 = destX / 24;
        int mapY1 = srcY / 24;
        int mapY2 = destY / 24;
        int distanceX = mapX2 - mapX1;
        int distanceY = mapY2 - mapY1;
        int stepX;
        int stepY;
        if (distanceX < 0) {
            distanceX = -distanceX;
            stepX = -1;
        } else {
            stepX = 1;
        }

        if (distanceY < 0) {
            distanceY = -distanceY;
            stepY = -1;
        } else {
            stepY = 1;
        }

        int offset;
        if (distanceX > distanceY) {
            // This is an integer Bresenham walk over tile cells. The goal cell itself is never
            // tested, and the walk stops once the main axis reaches its goal.
            offset = distanceX >> 1;

            while (mapX1 != mapX2) {
                if (cGame.GetTilesetP(mapX1, mapY1) >= 12) {
                    return true;
                }

                mapX1 += stepX;
                offset += distanceY;
                if (offset > distanceX) {
                    mapY1 += stepY;
                    offset -= distanceX;
                }
            }
        } else {
            offset = distanceY >> 1;

            while (mapY1 != mapY2) {
                if (cGame.GetTilesetP(mapX1, mapY1) >= 12) {
                    return true;
                }

                mapY1 += stepY;
                offset += distanceX;
                if (offset > distanceY) {
                    mapX1 += stepX;
                    offset -= distanceY;
                }
            }
        }

        return false;
    }

    boolean CheckPlayerInDistance(int aware) {
        int deltaX = cGame.s_mc.m_pX - this.m_pX;
        int deltaY = cGame.s_mc.m_pY - this.m_pY;
        if (deltaX < 0) {
            deltaX = -deltaX;
        }

        if (deltaY < 0) {
            deltaY = -deltaY;
        }

        // The vertical limit is always 15 pixels, whatever aware is.
        return deltaX <= aware && deltaY <= 15;
    }

    boolean CheckPlayerInsight() {
        return this.CheckObjectInSight(cGame.s_mc) && !this.CheckPhysicalToObject(cGame.s_mc);
    }

    int CheckPlayerPos() {
        int retValue = 0;
        int deltaX = cGame.s_mc.m_pX - this.m_pX;
        int deltaY = cGame.s_mc.m_pY - this.m_pY;
        if (IsRectCrossing(cGame.s_mc._rect, this._rect)) {
            retValue = 6;
        } else {
            byte detectXLeft;
            byte detectXRight;
            if (deltaY <= -30 && deltaY >= -60) {
                if (this.m_flipX) {
                    detectXLeft = -20;
                } else {
                    detectXLeft = 0;
                }

                if (this.m_flipX) {
                    detectXRight = 0;
                } else {
                    detectXRight = 20;
                }

                if (deltaX >= detectXLeft && deltaX <= detectXRight) {
                    return 7;
                }
            }

            // No detection if the player is in anim 5, is behind the actor, is outside -50..144
            // pixels vertically, or, while m_subState is not 0, is hidden by tiles.
            if (cGame.s_mc._nCrtAnim == 5 || this.m_subState != 0 && this.CheckPhysicalToObject(cGame.s_mc) || deltaY < -50 || deltaY > 144 || !(this.m_flipX == deltaX <= 0)) {
                return retValue;
            }

            if (deltaX < 0) {
                deltaX = -deltaX;
            }

            if (deltaY < 0) {
                deltaY = -deltaY;
            }

            if (deltaY <= 15) {
                if (deltaX <= 90) {
                    return 5;
                }

                // Same row but too far for 5: return 4 only in state 3, otherwise fall through to
                // the range checks.
                if (this.m_state == 3) {
                    return 4;
                }
            }

            if (deltaX <= 140) {
                retValue = 2;
            } else if (deltaX <= 180) {
                retValue = 1;
            }
        }

        return retValue;
    }

    boolean CheckRotateLadder(boolean right) {
        boolean flag = false;
        int x = right ? -1 : 1;
        int y1;
        if (right) {
            y1 = this._rect[0] / 24;
        } else {
            y1 = this._rect[2] / 24;
        }

        int y2 = this._rect[3] / 24 - 1;
        int y3 = this._rect[1] / 24 + 1;

        // Checks three tile columns outward from the chosen edge at two heights; any tile id above
        // 12 blocks the turn.
        for (int i = 0; i < 3; ++i) {
            if (cGame.GetTilesetP(y1, y2) > 12 || cGame.GetTilesetP(y1, y3) > 12) {
                return flag;
            }

            y1 += x;
        }

        flag = true;
        return flag;
    }

    boolean CheckSlideWall() {
        boolean retValue = false;
        if (!s_onGround) {
            int mapX1 = this._rect[0] / 24;
            int mapX2 = this._rect[2] / 24;
            int mapY1 = this._rect[1] / 24;
            int mapY2 = this._rect[3] / 24;

            for (int i = mapY1; i <= mapY2; ++i) {
                // Sliding requires tile 20 on both sides, in every row the box covers, while
                // airborne.
                if (cGame.GetTilesetP(mapX1 - 1, i) != 20 || cGame.GetTilesetP(mapX2 + 1, i) != 20) {
                    return retValue;
                }
            }

            retValue = true;
        }

        return retValue;
    }

    boolean CheckStandOnActor() {
        boolean retucValue = true;
        // Only the upper half of this actor can be landed on, and only when the player stands on
        // nothing else.
        if (s_assStandOnItem == null && cGame.s_mc.m_pY < this._rect[1] + this._rect[3] >> 1 && IsRectCrossing(cGame.s_mc._rect, this._rect)) {
            if (IsMCJumpAction(cGame.s_mc._nCrtAnim) || cGame.s_mc._nCrtAnim == 44) {
                // Rising, or past either edge, means the player cannot land on top; a ledge grab
                // (73) turns into a fall and anim 74 flips the player away.
                if (cGame.s_mc.m_vY <= 0 || cGame.s_mc.m_pX <= this._rect[0] || cGame.s_mc.m_pX >= this._rect[2]) {
                    if (cGame.s_mc._nCrtAnim == 73) {
                        cGame.s_mc.SetAnimFallDown(2560);
                    } else if (cGame.s_mc._nCrtAnim == 74) {
                        cActor mc = cGame.s_mc;
                        mc.m_pX += cGame.s_mc.m_flipX ? -12 : 12;
                        cGame.s_mc.m_flipX = !cGame.s_mc.m_flipX;
                        cGame.s_mc.SetAnim(0);
                    }
                } else {
                    s_assStandOnItem = this;
                    cGame.s_mc.SetAnim(7);
                    cGame.s_mc.m_pY = this._rect[1] + 1;
                    cGame.s_mc.m_vX = 0;
                    cGame.s_mc.m_vY = 0;
                    cGame.s_mc.m_aY = 0;
                    // Action or forward direction keys turn the landing straight into anim 25;
                    // without them the player is placed flush beside this actor in the direction
                    // it was moving.
                    if (cGame.IsKeyHold(16388) || cGame.IsKeyPressed(16388) || cGame.s_mc.m_flipX && cGame.IsKeyHold(2) || cGame.IsKeyPressed(2) || !cGame.s_mc.m_flipX && cGame.IsKeyHold(8) || cGame.IsKeyPressed(8)) {
                        cGame.s_mc.SetAnim(25);
                    } else if (cGame.s_mc.m_pX <= this.m_pX && cGame.s_mc.m_vX > 0) {
                        cGame.s_mc.m_pX = this.m_pX - (cGame.s_mc._rect[2] - cGame.s_mc._rect[0]) / 2 - (this._rect[2] - this._rect[0]) / 2;
                    } else if (cGame.s_mc.m_pX > this.m_pX && cGame.s_mc.m_vX < 0) {
                        cGame.s_mc.m_pX = this.m_pX + (cGame.s_mc._rect[2] - cGame.s_mc._rect[0]) / 2 + (this._rect[2] - this._rect[0]) / 2;
                    }
                }
            }
        } else if (s_assStandOnItem == this && (cGame.s_mc._nCrtAnim < 162 || cGame.s_mc._nCrtAnim > 164) && !IsRectCrossing(cGame.s_mc._rect, this._rect)) {
            s_assStandOnItem = null;
        } else {
            this.CheckBlockMC();
            retucValue = false;
        }

        // Returns false only when neither landing nor release applied and CheckBlockMC ran.
        return retucValue;
    }

    // Samples the tiles around the actor and returns how far it sinks into the ground (slopes included)
    int CheckTopBottom() {
        this.GetRect();
        int extendY = 0;
        int detectYTop = this._rect[1];
        int detectYBottom = this._rect[3] + 1;
        s_onGround = false;
        // Vertical snapping is only wanted while the actor moves vertically; CheckEnvironment
        // reads this flag after the call.
        s_checkY = this.m_vY != 0;
        int mapX = this.m_pX / 24;
        s_assPhyTop = cGame.GetTilesetP(mapX, detectYTop / 24);
        s_assPhyTopDown = cGame.GetTilesetP(mapX, detectYTop / 24 + 1);
        s_assPhyBottom = cGame.GetTilesetP(mapX, detectYBottom / 24);
        s_assPhyBottomUp = cGame.GetTilesetP(mapX, detectYBottom / 24 - 1);
        s_assPhyBottomDown = cGame.GetTilesetP(mapX, detectYBottom / 24 + 1);
        s_assPhyBottomLeft = cGame.GetTilesetP(mapX - 1, detectYBottom / 24);
        s_assPhyBottomRight = cGame.GetTilesetP(mapX + 1, detectYBottom / 24);
        s_assPhyTopLeft = cGame.GetTilesetP(mapX - 1, detectYTop / 24);
        s_assPhyTopRight = cGame.GetTilesetP(mapX + 1, detectYTop / 24);
        if (s_assPhyBottom >= 10) {
            // Tile ids 10 and above count as ground under the feet; extendY starts as how far the
            // box bottom has sunk into that tile, e.g. bottom+1 at y 250 gives 250 % 24 = 10
            // pixels.
            extendY = detectYBottom % 24;
            if (s_assPhyTop >= 12 && s_assPhyTopDown >= 12) {
                s_checkY = false;
            } else if (s_assPhyBottomUp >= 10) {
                extendY += 24;
                s_assPhyBottomDown = s_assPhyBottom;
                s_assPhyBottom = s_assPhyBottomUp;
                s_checkX = false;
            }

            // Tile 18 still yields a push-out depth but does not count as standing on ground.
            if (s_assPhyBottom != 18) {
                s_onGround = true;
            }

            int lastPos;
            if ((s_assPhyBottom < 14 || s_assPhyBottom > 17) && (s_assPhyBottom < 24 || s_assPhyBottom > 27)) {
                // Tiles 12 and 13 are full-tile ramps rising in opposite directions; the surface
                // height follows the x offset inside the tile, e.g. m_pX % 24 = 6 lowers the
                // push-out by 6 on tile 12 and by 18 on tile 13.
                if (s_assPhyBottom == 12) {
                    extendY -= this.m_pX % 24;
                    s_checkX = false;
                } else if (s_assPhyBottom == 13) {
                    extendY -= 24 - this.m_pX % 24;
                    s_checkX = false;
                }
            } else {
                // Tiles 14-17 and 24-27 are half-slope pairs: lastPos is half the x offset
                // (0..11), so each tile covers 12 pixels of rise and two adjacent tiles make one
                // 24-pixel slope.
                lastPos = this.m_pX % 24 >> 1;
                if (s_assPhyBottom != 14 && s_assPhyBottom != 24) {
                    if (s_assPhyBottom != 15 && s_assPhyBottom != 25) {
                        if (s_assPhyBottom == 16 || s_assPhyBottom == 26) {
                            extendY -= 12 - lastPos + 12;
                        } else if (s_assPhyBottom == 17 || s_assPhyBottom == 27) {
                            extendY -= 12 - lastPos;
                        }
                    } else {
                        extendY -= 12 + lastPos;
                        if (this.m_actorType == 11 || this.m_actorType == 25 || this.m_actorType == 26 || this.m_actorType == 27 || this.m_actorType == 28) {
                            --extendY;
                        }
                    }
                } else {
                    extendY -= lastPos;
                }

                // Tiles 24-27, and tiles 14-17 while the player shows anim 35, sit 5 pixels lower
                // than the plain slope.
                if (s_assPhyBottom >= 24 && s_assPhyBottom <= 27 || s_assPhyBottom >= 14 && s_assPhyBottom <= 17 && cGame.s_mc._nCrtAnim == 35) {
                    extendY -= 5;
                }

                // On a slope, vertical snapping is always applied and the horizontal wall snap is
                // skipped.
                s_checkX = false;
                s_checkY = true;
            }
        }

        return extendY;
    }

    int CheckValidHoldAttackAnim() {
        return 23 == this.m_actorType ? 115 : (this.IsEnemyShield() ? 118 : 112);
    }

    boolean CheckWall() {
        return this.m_vX < 0 ? s_faceWallLeft : (this.m_vX > 0 ? s_faceWallRight : (this.m_flipX ? s_faceWallLeft : s_faceWallRight));
    }

    boolean CheckWallUp() {
        return false;
    }

    void CreateBossClawHand() {
        s_tempActor = CreateActor(38);
        s_tempActor.m_uniID = -1;
        s_tempActor.m_actorType = 38;
        s_tempActor._sprite = cGame.GetSprite(26);
        s_tempActor.SetAnim(1);
        // The claw hand draws just above its owner and starts at the owner's position.
        s_tempActor.m_z_order = this.m_z_order + 1;
        s_tempActor.m_pX = this.m_pX;
        s_tempActor.m_pY = this.m_pY;
        s_tempActor.m_Timer = 0;
        s_tempActor.m_paramTime = 3;
        s_tempActor._flags = 0;
        s_tempActor._flags |= 16;
        s_tempActor.GetRect();
        cGame.AddActor(s_tempActor);
    }
}
