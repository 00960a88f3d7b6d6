package com.dorverel.app;

public class cActor implements ANIM, DATA, DEF, ISoundList, STATE, TEXT {
    public static boolean IsInCrowd;
    public static boolean IsInHideRange;
    public static cActor s_AttackEnemy;
    public static cActor s_Target;
    static int s_assPhyBottomLeft;
    static int s_assPhyBottomRight;
    public static cActor s_assStandOnItem;
    public int _flags;
    public int _nCrtAFrame;
    public int _nCrtAnim;
    public int _nCrtTime;
    public int _posX;
    public int _posY;
    public int[] _rectAtt;
    public int[] _rectVis;
    public cActor _son;
    public cSprite _sprite;
    boolean isWalk;
    public int m_GoodsType;
    boolean m_IsActive;
    public int m_Timer;
    public int m_aX;
    public int m_aY;
    public int m_actorType;
    boolean m_attacking;
    public int m_dest_pX;
    int m_flagAttack;
    public boolean m_flipX;
    boolean m_genratedActor;
    int m_link_UID;
    public int m_pX;
    public int m_pY;
    public int m_paramX1;
    public int m_paramX2;
    public int m_paramY;
    public int m_state;
    public int m_subState;
    public int m_vX;
    public int m_vY;
    public int[] _rect = new int[4];

    /**
     * Per-frame update of a sword guard: handles each animation state, then the
     * kill/attack checks, the attack AI and the player-detection bookkeeping.
     */
    void UpdateSwordGuard() {
        this.m_vX = 0;
        boolean dying = false;
        boolean doAttackAI = true;
        boolean canBeAttacked = false;
        boolean canBeKilled = false;
        if (!IsDead()) {
            // Goods type 6 is the bomb guard; without a son actor it is removed outright, and in
            // anim 1 it only counts down to its explosion.
            if (6 == this.m_GoodsType) {
                if (this._son == null) {
                    cGame.RemoveActor(this);
                    return;
                } else if (1 == this._nCrtAnim) {
                    if (this.m_flagAttack > 1) {
                        this.m_flagAttack--;
                        // The countdown in m_flagAttack only runs while it is above 1; on reaching
                        // 1 the bomb guard explodes and the value stays 1, so the branch is not
                        // entered again.
                        if (1 == this.m_flagAttack) {
                            this.m_flagAttack = 1;
                            this.m_vY = 0;
                            this.m_vX = 0;
                            MakeBombGuardDie();
                            return;
                        }
                        this.m_vY = 3328;
                        if (isOnGround()) {
                            this.m_vY = 0;
                        }
                        // Bit 64 of _flags is set once, when the animation first ends, so the
                        // countdown path returns early on later frames.
                        if ((this._flags & 64) == 0 && IsAnimEnded()) {
                            this._flags |= 64;
                            return;
                        }
                        return;
                    }
                    return;
                }
            } else if (!IsFaceTo(cGame.s_mc)) {
                canBeKilled = true;
                canBeAttacked = true;
            } else if (IsFaceTo(cGame.s_mc) && OnScreenTest() && this.m_state == 1 && s_assStandOnItem == null) {
                if (!cGame.isSpeedLeve()) {
                    s_Target = this;
                }
            } else if (s_Target == this) {
                s_Target = null;
            }
            // In speed mode detection is cleared and any contact is resolved at once, either by
            // this guard being knocked down (anim 110) or by the player being hit.
            if (cGame.isSpeedLeve()) {
                cGame.s_FoundCounter = 0;
                s_Target = null;
                if (!IsEnemyShield() && cGame.s_mc._nCrtAnim != 237 && 110 != this._nCrtAnim && this._nCrtAnim != 0) {
                    if (IsAttackCouldBeUsedAgain()) {
                        cGame.s_mc.SetFreezeCount(2);
                        SetAnim(110);
                        // The effect x is the mean of four edges, player attack left and right
                        // plus this actor's left and right, so >> 2 divides by four; e.g. 100,
                        // 140, 120, 160 gives 130.
                        AddEffect(14, this.m_flipX, (cGame.s_mc._rectAtt[0] + cGame.s_mc._rectAtt[2] + this._rect[0] + this._rect[2]) >> 2, this.m_pY);
                        return;
                    } else if (IsRectCrossing(cGame.s_mc._rect, this._rect)) {
                        // The player's anim is saved before SendMessage because the message may
                        // change it; 237 is forced only if it was not already playing.
                        int mc_anim = cGame.s_mc._nCrtAnim;
                        cGame.s_mc.SendMessage(4, 0, 0, this);
                        if (cGame.isSpeedLeve() && mc_anim != 237) {
                            cGame.s_mc.SetAnim(237);
                        }
                        AddEffect(14, this.m_flipX, (cGame.s_mc._rectAtt[0] + cGame.s_mc._rectAtt[2] + this._rect[0] + this._rect[2]) >> 2, this.m_pY);
                        return;
                    }
                }
            }
            this.m_subState = CheckPlayerPos();
        } else if (this.m_link_UID > 0) {
            ActivateAct(this.m_link_UID);
            // Negating the link id marks it as already fired, so the linked act is activated only
            // once after death while the id stays recoverable.
            this.m_link_UID *= -1;
        }
        switch (this._nCrtAnim) {
            case 0:
            case 43:
            case 55:
                if (this == s_Target) {
                    s_Target = null;
                }
                // The body stays while its son is a type-8 actor still playing anim 141 on screen;
                // otherwise it settles and, unless spawned at runtime, is removed.
                if (this._son == null || 8 != this._son.m_actorType || 141 != this._son._nCrtAnim || this._son.IsAnimEnded() || !OnScreenTest()) {
                    this._son = null;
                    this.m_vX = 0;
                    this.m_vY = 0;
                    this.m_state = 2;
                    this.m_attacking = false;
                    if (!this.m_genratedActor) {
                        cGame.RemoveActor(this);
                        return;
                    }
                    return;
                }
                return;
            case 1:
            case 26:
            case 51:
                if (this.m_state == 0) {
                    // State 0 means unalerted; the guard turns toward the player before being
                    // knocked away.
                    this.m_flipX = cGame.s_mc.m_pX - this.m_pX > 0;
                }
                if (26 == this._nCrtAnim) {
                    this.m_vX = this.m_flipX ? 2048 : -2048;
                } else {
                    this.m_vX = this.m_flipX ? 2048 : -2048;
                }
                if (IsAnimEnded()) {
                    if (IsEnemyShield()) {
                        SetAnim(52);
                        cGame.EnemyDropItem(this, 1);
                        return;
                    }
                    SetAnim(25);
                    cGame.EnemyDropItem(this, 0);
                    return;
                }
                return;
            case 2:
            case 3:
            case 38:
            case 40:
                this.m_state = 0;
                if (3 == this._nCrtAnim || 38 == this._nCrtAnim) {
                    this.isWalk = true;
                    this.m_vX = this.m_flipX ? -512 : 512;
                    this.m_Timer = 20;
                }
                if (this.isWalk && checkWalkRange(this.m_paramX1, this.m_paramX2)) {
                    SetAnim(IsEnemyShield() ? 40 : 2);
                    if (this.m_Timer > 0) {
                        this.m_Timer--;
                    } else {
                        this.m_Timer = 20;
                        SetAnim(IsEnemyShield() ? 38 : 3);
                        this.m_flipX = !this.m_flipX;
                    }
                }
                canBeKilled = true;
                // Player landing on the upper half of the guard's rect (player bottom above the
                // vertical midpoint) in one of the listed anims, while m_subState is 6, pins the
                // player on top; a shield guard instead plays anim 46 and cannot be killed.
                if (this.m_subState == 6 && (29 == cGame.s_mc._nCrtAnim || 25 == cGame.s_mc._nCrtAnim || 53 == cGame.s_mc._nCrtAnim || 175 == cGame.s_mc._nCrtAnim || 45 == cGame.s_mc._nCrtAnim)
                        && cGame.s_mc._rect[3] < ((this._rect[1] + this._rect[3]) >> 1)) {
                    if (this.m_GoodsType == 0) {
                        if (IsEnemyShield()) {
                            SetAnim(46);
                            canBeKilled = false;
                        } else {
                            cGame.s_mc.SetAnim(112);
                            this.m_vY = 0;
                            this.m_vX = 0;
                            cGame.s_mc.m_pY = this._rect[1];
                            cGame.s_mc.m_pX = (this._rect[0] + this._rect[2]) >> 1;
                            // Keep the 8.8 fixed-point position in step with the pixel position
                            // (shift by 8), or the player would snap back to the old _posY/_posX
                            // on the next move.
                            cGame.s_mc._posY = cGame.s_mc.m_pY << 8;
                            cGame.s_mc._posX = cGame.s_mc.m_pX << 8;
                            SetAnim(24);
                        }
                    }
                    doAttackAI = false;
                }
                // Leaves state 0 only on the pin (anim 24), an alert check, a running found
                // counter or a generated actor; otherwise the guard keeps patrolling.
                if (this._nCrtAnim != 24 && (this.m_IsActive || !EnemyCheckAlert(cGame.s_mc)) && cGame.s_FoundCounter <= 0 && !this.m_genratedActor) {
                    break;
                }
                this.m_state = 1;
                break;
            case 4:
            case 22:
            case 41:
                CheckEnvironment(true);
                canBeAttacked = true;
                canBeKilled = false;
                // Fewer than 12 on the bottom probe ahead is read as no ground, so the chase stops
                // at ledges and the guard returns to patrol.
                boolean noGroundAhead = this.m_flipX ? s_assPhyBottomLeft < 12 : s_assPhyBottomRight < 12;
                if (noGroundAhead) {
                    cGame.s_FoundCounter = 0;
                    this.m_state = 0;
                    SetAnim(IsEnemyShield() ? 40 : 2);
                    break;
                }
                if (4 == this._nCrtAnim) {
                    this.m_vX = this.m_flipX ? -2048 : 2048;
                } else {
                    this.m_vX = this.m_flipX ? -512 : 512;
                }
                if (!IsRectCrossing(cGame.s_mc._rect, this._rect)) {
                    // A bomb guard whose vertical gap to the player exceeds half its visual height
                    // gives up the chase and turns back to walking.
                    if (this.m_GoodsType == 6 && Math.abs(cGame.s_mc.m_pY - this.m_pY) > (this._rectVis[3] - this._rectVis[1]) / 2) {
                        SetAnim(3);
                        break;
                    }
                    SwordmanDoBattleAI();
                    break;
                } else if (this.m_GoodsType == 6) {
                    MakeBombGuardDie(true);
                    return;
                } else {
                    this.m_Timer = 3;
                    SetAnim(IsEnemyShield() ? 42 : 23);
                    break;
                }
            case 5:
            case 39:
                canBeAttacked = true;
                if (IsAnimEnded()) {
                    if (this.m_dest_pX != 0) {
                        SetAnim(4);
                    }
                    this.m_Timer = 0;
                    SwordmanDoBattleAI();
                    break;
                }
                break;
            case 6:
                if (IsInHideRange) {
                    IsInCrowd = false;
                    cGame.setGameState(14);
                }
                this.m_state = 1;
                // Tile rows are 24 pixels; both lower corners one row above the feet must be
                // passable (below 12) before the guard is pushed back, so it is not driven into a
                // wall.
                if (cGame.GetTilesetP(this._rect[0] / 24, (this._rect[3] / 24) - 1) < 12 && cGame.GetTilesetP(this._rect[2] / 24, (this._rect[3] / 24) - 1) < 12) {
                    this.m_vX = this.m_flipX ? 768 : -768;
                }
                if (IsAnimEnded()) {
                    this._son = null;
                    SetAnim(this.m_attacking ? 22 : 23);
                    break;
                } else if (IsAttackCouldBeUsedAgain()) {
                    canBeAttacked = true;
                    break;
                }
                break;
            case 9:
            case 45:
                this.m_attacking = true;
                doAttackAI = true;
                canBeAttacked = true;
                canBeKilled = false;
                if (this.m_flipX) {
                }
                this.m_vX = 0;
                // The player's block only counts when the player's attack rect touches this
                // guard's body or attack rect and the player faces it; otherwise the swing runs
                // out normally.
                if ((!IsRectCrossing(cGame.s_mc._rectAtt, this._rect) && !IsRectCrossing(cGame.s_mc._rectAtt, this._rectAtt)) || !cGame.s_mc.IsFaceTo(this)) {
                    if (IsAnimEnded()) {
                        this.m_attacking = false;
                        DestroySonActor();
                        // 20336 in m_paramY together with a positive m_Timer repeats the hold
                        // attack (anim 44), spending 5 timer ticks each time.
                        if (this.m_paramY == 20336 && this.m_Timer > 0) {
                            this.m_Timer -= 5;
                            SetAnim(44);
                            break;
                        }
                        this.m_paramY = 0;
                        SetAnim(IsEnemyShield() ? 42 : 23);
                        this.m_Timer = 20;
                    }
                    break;
                }
                // A blocked swing is reported to the player, and s_AttackEnemy records this guard
                // as the one recoiling.
                cGame.s_mc.SendMessage(34, 0, 0, this);
                this.m_flagAttack = -1;
                s_AttackEnemy = this;
                SetAnim(IsEnemyShield() ? 53 : 18);
                doAttackAI = false;
                canBeAttacked = false;
                break;
            case 18:
            case 20:
            case 53:
                CheckEnvironment(true);
                canBeAttacked = true;
                this.m_Timer = 20;
                if (IsAnimEnded()) {
                    // The recoil push of 1280 is applied away from the player unless a wall is
                    // behind; its sign follows m_flipX.
                    if (!IsBackWall()) {
                        this.m_aX = 1280;
                        if (!this.m_flipX) {
                            this.m_aX *= -1;
                        }
                    }
                    SetAnim(IsEnemyShield() ? 41 : 22);
                    break;
                }
                break;
            case 19:
            case 49:
                canBeKilled = false;
                doAttackAI = false;
                if (IsAnimEnded()) {
                    DestroySonActor();
                    dying = true;
                    if (this._nCrtAnim == 49) {
                        SetAnim(43);
                        cGame.EnemyDropItem(this, 1);
                        break;
                    }
                    // Tile value 19 under the body picks the alternative death anim 1, but not for
                    // runtime-spawned guards.
                    if (cGame.GetTilesetP(this.m_pX / 24, this.m_pY / 24) == 19 && !this.m_genratedActor) {
                        SetAnim(1);
                    } else {
                        SetAnim(0);
                    }
                    cGame.EnemyDropItem(this, 0);
                    break;
                }
                return;
            case 21:
                if (IsAnimEnded()) {
                    dying = true;
                    if (cGame.GetTilesetP(this.m_pX / 24, this.m_pY / 24) == 19) {
                        SetAnim(1);
                    } else {
                        this.m_flipX = !this.m_flipX;
                        SetAnim(0);
                    }
                    cGame.EnemyDropItem(this, 0);
                    break;
                }
                return;
            case 23:
            case 42:
                CheckEnvironment(true);
                DestroySonActor();
                // The guard only backs off when two tile rows above its feet at both lower corners
                // are open; the step ahead is checked using the speed converted to pixels (>> 8),
                // and if blocked the guard reverses and resumes the chase anim.
                if (cGame.GetTilesetP(this._rect[0] / 24, (this._rect[3] / 24) - 1) < 12 && cGame.GetTilesetP(this._rect[2] / 24, (this._rect[3] / 24) - 1) < 12 && cGame.GetTilesetP(this._rect[0] / 24, (this._rect[3] / 24) - 2) < 12 && cGame.GetTilesetP(this._rect[2] / 24, (this._rect[3] / 24) - 2) < 12) {
                    this.m_vX = this.m_flipX ? 512 : -512;
                    if ((this.m_vX > 0 && cGame.GetTilesetP((this._rect[2] + (this.m_vX >> 8)) / 24, (this._rect[3] / 24) - 1) >= 12) || (this.m_vX < 0 && cGame.GetTilesetP((this._rect[0] + (this.m_vX >> 8)) / 24, (this._rect[3] / 24) - 1) >= 12)) {
                        this.m_vX = -this.m_vX;
                        SetAnim(IsEnemyShield() ? 41 : 22);
                    }
                }
                canBeAttacked = true;
                canBeKilled = false;
                SwordmanDoBattleAI();
                break;
            case 24:
                canBeKilled = true;
                // While the player is pinned the found counter is held at 60 and the player is
                // glued to the top centre of the guard each frame.
                cGame.s_FoundCounter = 60;
                cGame.s_mc.m_vX = 0;
                cGame.s_mc.m_vY = 0;
                cGame.s_mc.m_pY = this._rect[1];
                cGame.s_mc.m_pX = (this._rect[0] + this._rect[2]) >> 1;
                cGame.s_mc._posY = cGame.s_mc.m_pY << 8;
                cGame.s_mc._posX = cGame.s_mc.m_pX << 8;
                break;
            case 25:
            case 52:
                // Probe the tile at the body and the two rows below to find liquid or floor while
                // falling.
                int[] assLeve = new int[3];
                this._son = null;
                this.m_vX = 0;
                this.m_aY = 1536;
                this.m_vY = 5120;
                if (s_Target == this) {
                    s_Target = null;
                }
                if (cGame.s_mc.m_state <= 1) {
                    cGame.s_FoundCounter = 0;
                }
                assLeve[0] = cGame.GetTilesetP(this.m_pX / 24, this.m_pY / 24);
                assLeve[1] = cGame.GetTilesetP(this.m_pX / 24, (this.m_pY / 24) + 1);
                assLeve[2] = cGame.GetTilesetP(this.m_pX / 24, (this.m_pY / 24) + 2);
                // Two liquid tiles (value 11) stacked under the body start the drowning death
                // instead of the normal fall.
                if (11 == assLeve[2] && 11 == assLeve[1]) {
                    UpdateDrownDie(IsEnemyShield() ? 43 : 0, 10);
                }
                // A tile value of 18 or more counts as floor here; when only a lower row is floor,
                // m_pY is first pushed down by 24 or 48 pixels so the snap below lands on that
                // row.
                if (assLeve[0] >= 18 || assLeve[1] >= 18 || assLeve[2] >= 18) {
                    if (assLeve[0] < 18) {
                        if (assLeve[1] >= 18) {
                            this.m_pY += 24;
                        } else if (assLeve[2] >= 18) {
                            this.m_pY += 48;
                        }
                    }
                    // Snap to the top of the 24-pixel tile row plus one pixel, e.g. m_pY 70
                    // becomes 48 + 1 = 49, so the body rests just inside the solid row found
                    // below.
                    this.m_pY = ((this.m_pY / 24) * 24) + 1;
                    this.m_aY = 0;
                    this.m_aX = 0;
                    this.m_vY = 0;
                    this.m_vX = 0;
                    SetAnim(IsEnemyShield() ? 43 : 0);
                    this.m_Timer = 10;
                }
                // Tile value 2 under the body also counts as landing even when isOnGround is
                // false.
                if (!isOnGround() && assLeve[0] != 2) {
                    return;
                }
                this.m_vY = 0;
                this.m_aY = 0;
                SetAnim(IsEnemyShield() ? 43 : 0);
                this.m_Timer = 10;
                return;
            case 31:
                this.m_vX = this.m_flipX ? 2048 : -2048;
                // falls through
            case 27:
            case 56:
                this._son = null;
                // A wall on the left edge sets facing right; no floor under the right edge makes
                // the guard fall off with anim 25 or 52.
                if (cGame.GetTilesetP(this._rect[0] / 24, this.m_pY / 24) >= 12) {
                    this.m_flipX = true;
                } else if (cGame.GetTilesetP(this._rect[2] / 24, this.m_pY / 24) < 12) {
                    this.m_flipX = !this.m_flipX;
                    boolean nMASK2 = IsEnemyShield();
                    SetAnim(nMASK2 ? 52 : 25);
                    cGame.EnemyDropItem(this, nMASK2 ? 1 : 0);
                    return;
                } else {
                    this.m_flipX = false;
                }
                // Equal left and right edges of the player's attack rect mean no active attack;
                // only a real hit knocks the guard down.
                if (cGame.s_mc._rectAtt[0] == cGame.s_mc._rectAtt[2] || !IsRectCrossing(this._rect, cGame.s_mc._rectAtt)) {
                    if (IsAnimEnded()) {
                        if (this.m_subState == 0) {
                            cGame.s_FoundCounter = 0;
                            this.m_vX = this.m_flipX ? -512 : 512;
                            SetAnim(IsEnemyShield() ? 38 : 3);
                            break;
                        } else {
                            this.m_vX = this.m_flipX ? -512 : 512;
                            SetAnim(IsEnemyShield() ? 41 : 22);
                            break;
                        }
                    }
                } else {
                    SetAnim(IsEnemyShield() ? 51 : 1);
                    return;
                }
                break;
            case 44:
                this.m_state = 1;
                if (IsRectCrossing(cGame.s_mc._rectAtt, this._rect) && IsSwingSword()) {
                    cGame.s_mc.SetAnim(8);
                    AddEffect(27, this.m_flipX, this.m_pX, this.m_pY);
                    break;
                }
                if (--this.m_Timer <= 0 && IsAnimEnded()) {
                    SetAnim(42);
                }
                break;
            case 46:
                if (!IsBackWall() && isBackGround()) {
                    this.m_vX = this.m_flipX ? 1792 : -1792;
                }
                if (IsAnimEnded()) {
                    this._son = null;
                    SetAnim(41);
                    break;
                }
                break;
            case 47:
                if (!IsBackWall() && isBackGround()) {
                    this.m_vX = this.m_flipX ? 1792 : -1792;
                }
                if (IsAnimEnded()) {
                    this._son = null;
                    SetAnim(103);
                    this.m_Timer = 60;
                    break;
                }
                break;
            case 50:
                if (cGame.s_mc._rectAtt[0] != cGame.s_mc._rectAtt[2] && IsRectCrossing(this._rect, cGame.s_mc._rectAtt)) {
                    cGame.s_mc.SetFreezeCount(2);
                }
                if (cGame.GetTilesetP(this._rect[0] / 24, (this._rect[3] / 24) - 1) < 12 && cGame.GetTilesetP(this._rect[2] / 24, (this._rect[3] / 24) - 1) < 12) {
                    this.m_vX = this.m_flipX ? 3072 : -3072;
                }
                if (IsAnimEnded()) {
                    SetAnim(42);
                    break;
                }
                canBeKilled = true;
                canBeAttacked = true;
                break;
            case 86:
            case 99:
                dying = false;
                doAttackAI = true;
                canBeAttacked = false;
                canBeKilled = false;
                // While the son plays, the guard is frozen and flag bit 128 is held; clearing it
                // (&= -129) releases the guard once the son ends.
                if (this._son != null) {
                    if (!this._son.IsAnimEnded()) {
                        SetFreezeCount(1);
                        this._flags |= 128;
                        break;
                    } else {
                        this._son = null;
                        this._flags &= -129;
                        break;
                    }
                } else {
                    this._flags &= -129;
                    if (IsAnimEnded()) {
                        // Face the player by comparing visual rects before resuming the walk.
                        this.m_flipX = this._rectVis[0] > cGame.s_mc._rectVis[2];
                        SetAnim(86 == this._nCrtAnim ? 3 : 40);
                        break;
                    }
                }
                break;
            case 101:
                stunEnemy(2, 21);
                if (this._nCrtAnim == 2) {
                    this.m_state = 1;
                    break;
                }
                break;
            case 102:
                stunEnemy(72, 79);
                break;
            case 103:
                stunEnemy(44, 49);
                if (this._nCrtAnim == 44) {
                    this.m_Timer = 60;
                    break;
                }
                break;
            case 108:
                canBeAttacked = true;
                if (IsRectCrossing(cGame.s_mc._rectAtt, this._rect)) {
                    MakeBombGuardDie();
                    break;
                } else if (IsAnimEnded()) {
                    SetAnim(4);
                    break;
                }
                break;
            case 110:
                if (IsAnimEnded()) {
                    ApplyAnimOff(true);
                    SetAnim(IsEnemyShield() ? 43 : 0);
                    ApplyAnimOff(false);
                    DestroySonActor();
                    return;
                }
                // Loot drops once, on the first tick of frame 1.
                if (1 == this._nCrtAFrame && this._nCrtTime == 0) {
                    cGame.EnemyDropItem(this, 0);
                }
                return;
            default:
                if (!UpdateSwordGuardHoldAttack()) {
                    canBeKilled = false;
                    doAttackAI = false;
                    canBeAttacked = UpdateSwordGuardHoldAttackCanBeAttacked();
                    break;
                } else {
                    return;
                }
        }
        // A finished type-8 son with anim 14 or 27 is a spent effect and is destroyed here.
        if (this._son != null && this._son._sprite != null && this._son.IsAnimEnded() && this._son.m_actorType == 8 && (14 == this._son._nCrtAnim || 27 == this._son._nCrtAnim)) {
            DestroySonActor();
        }
        // Without solid tiles under and below the body the guard starts falling, except in anim 2.
        if (2 != this._nCrtAnim && cGame.GetTilesetP(this.m_pX / 24, this.m_pY / 24) < 12 && cGame.GetTilesetP(this.m_pX / 24, (this.m_pY / 24) + 1) < 12) {
            SetAnim(IsEnemyShield() ? 56 : 27);
        }
        // Dying frames skip all kill, attack and detection checks; the found counter resets only
        // if the player's state is 1 or below.
        if (dying) {
            s_Target = null;
            if (cGame.s_mc.m_state <= 1) {
                cGame.s_FoundCounter = 0;
            }
        } else if (canBeKilled && EnemyCheckBeKilled()) {
            // killed this frame: nothing more to do
        } else {
            if (canBeAttacked && EnemyCheckBeAttacked()) {
                return;
            }
            if (doAttackAI) {
                SwordmanDoAttackAI();
            }
            if (this.m_state == 0) {
                // Bit 16 of _flags mirrors alert state: cleared in state 0, set otherwise.
                this._flags &= -17;
                if (cGame.s_mc.m_state > 2 && CheckPlayerInsight()) {
                    cGame.s_mc.SendMessage(32, 0, 0, this);
                }
            } else {
                this._flags |= 16;
                if (cGame.s_mc.m_state <= 1 && cGame.s_mc.IsFaceTo(this) && this.m_subState != 0) {
                    cGame.s_mc.SendMessage(32, 0, 0, this);
                }
            }
            if (!IsInCrowd) {
                CheckBlockMC();
            }
        }
    }
}
