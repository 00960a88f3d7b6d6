package com.dorverel.app;

public class cActor implements ANIM, DATA, DEF, ISoundList, STATE, TEXT {
    public static cActor s_Target;
    static cActor s_actorShowHPBar;
    public static cActor s_assStandOnItem;
    static int s_boss_blood_qte;
    static boolean s_boss_claw_eye_attacking_starting;
    static boolean s_boss_claw_hand_Attacking_start;
    public static int s_boss3AtkDelayTime;
    public int _flags;
    public cActor _link;
    public int _nCrtAFrame;
    public int _nCrtAnim;
    public int _nCrtTime;
    public int[] _rectAtt;
    public int[] _rectVis;
    public cActor _son;
    public cSprite _sprite;
    public int m_GoodsType;
    public int m_Timer;
    public int m_aX;
    public int m_aY;
    public int m_actorType;
    public int m_blood;
    public boolean m_flipX;
    int m_freezeCount;
    int m_link_UID;
    public int m_pX;
    public int m_pY;
    public int m_paramTime;
    public int m_paramTime2;
    public int m_paramX1;
    public int m_paramX2;
    public int m_paramY;
    public int m_uniID;
    public int m_vX;
    public int m_vY;
    public int m_visRange;
    public int m_z_order;
    public int[] _rect = new int[4];
    int m_Att_action;
    int m_flagAttack;
    int waitFrames;

    void UpdateBossClaw() {
        int[] qte_subid = {4, 15};
        if(this.waitFrames == 0) {
            // Wakes only when on screen. It then also needs either normal play (state 11, no
            // cinematic, not the claw itself) or the mc close enough on the left, 266 units
            // between rect edges.
            if(OnScreenTest() && (11 == cGame.s_gameState && !cGame.CinematicIsRunning() && !isBossClaw() || this._rectVis[0] - cGame.s_mc._rectVis[2] < 266)) {
                // This assigns _flags rather than OR-ing into it, so any earlier flag bits are
                // cleared on wake-up.
                this._flags = 16;
                this.waitFrames = 1;
            }
        } else {
            GetRect();
            // Effect children are cleared each frame before the state logic can add new ones.
            clearEffectSonActor();
            if(isBossClaw()) {
                if(s_actorShowHPBar != this) {
                    s_actorShowHPBar = this;
                }
                // The QTE prompt is re-sent every frame so it follows the claw's current position.
                BossQTENotify(57, this.m_pX - 126, this.m_pY - 90, qte_subid);
                UpdateEyeActtacking();
                UpdateHandAttacking();
                // Death is checked before the animation switch, so no state below runs on the
                // frame HP reaches 0.
                if(this.m_blood <= 0) {
                    EndHandAttacking();
                    EndEyeAttacking();
                    // If the mc was riding this claw, release it before the claw plays its death
                    // animation.
                    if(s_assStandOnItem == this) {
                        cGame.s_mc.SetAnim(240);
                        s_assStandOnItem = null;
                    }
                    cGame.play_sound_SFX(39);
                    SetAnim(12);
                    return;
                }
                // Palette 1 flashes for exactly one frame per hit because m_flagAttack is cleared
                // right after. During cinematics palette 0 is always used.
                this._sprite.SetCurrentPalette(cGame.CinematicIsRunning() ? 0 : this.m_flagAttack > 0 ? 1 : 0);
                if(this.m_flagAttack > 0) {
                    this.m_flagAttack = 0;
                }
            }
            switch(this._nCrtAnim) {
                case 0:
                    BossClaw_CheckBeAttacked();
                    switch(this.m_GoodsType) {
                        case 0:
                            // Drop into the QTE phase (anim 3) after each loss of a quarter of max
                            // HP. Before the first QTE s_boss_blood_qte is 0 and the check is
                            // against 3/4 of max HP. After that, the loss since the last QTE must
                            // reach max minus 3/4 of max. With max 900 that step is 900 - 675 =
                            // 225.
                            if((s_boss_blood_qte != 0 && s_boss_blood_qte - this.m_blood >= GetBloodValue() - ((GetBloodValue() * 3) / 4)) || s_boss_blood_qte == 0 && this.m_blood <= (GetBloodValue() * 3) / 4) {
                                SetAnim(3);
                                // Remember the HP at QTE entry so the next quarter-loss is
                                // measured from here.
                                s_boss_blood_qte = this.m_blood;
                                EndHandAttacking();
                                EndEyeAttacking();
                                this.m_paramTime = 0;
                            }
                            this.m_Timer++;
                            // m_paramTime counts 5-frame ticks while neither attack is running.
                            // Tick 3 starts the hand attack and tick 6 starts the eye attack, then
                            // the count wraps to 0.
                            if(this.m_Timer > 5 && !s_boss_claw_eye_attacking_starting && !s_boss_claw_hand_Attacking_start) {
                                this.m_paramTime++;
                                if(this.m_paramTime == 3) {
                                    StartHandAttacking();
                                } else if(this.m_paramTime >= 6) {
                                    StartEyeAttacking();
                                    this.m_paramTime = 0;
                                }
                                this.m_Timer = 0;
                            }
                            return;
                        case 1:
                            this.m_Timer++;
                            // In this mode m_paramTime counts 61-frame periods, and the third one
                            // switches to anim 17.
                            if(this.m_Timer > 60) {
                                this.m_Timer = 0;
                                this.m_paramTime++;
                                if(this.m_paramTime >= 3) {
                                    this.m_paramTime = 0;
                                    SetAnim(17);
                                    return;
                                }
                                return;
                            }
                            return;
                        default:
                            return;
                    }
                case 1:
                    if(s_boss_claw_hand_Attacking_start) {
                        // While the hand attack runs, the claw tracks the mc's Y each frame.
                        this.m_pY = cGame.s_mc.m_pY;
                    }
                    this.m_vX = 0;
                    this.m_vY = 0;
                    this.m_Timer++;
                    // The hold needs at least 20 frames and the end of the animation before the
                    // swipe (anim 2) starts.
                    if(this.m_Timer >= 20 && IsAnimEnded()) {
                        SetAnim(2);
                        return;
                    }
                    return;
                case 2:
                    if(IsAnimEnded()) {
                        SetAnim(1);
                        this.m_Timer = 0;
                        if(s_boss_claw_hand_Attacking_start) {
                            // Each finished swipe during a hand attack uses up one m_paramTime
                            // count.
                            this.m_paramTime--;
                            return;
                        }
                        return;
                    } else if(IsRectCrossing(cGame.s_mc._rect, this._rectAtt)) {
                        int tempAnim = cGame.s_mc._nCrtAnim;
                        // Damage only lands when the mc is not already blinking, which gives it
                        // invulnerability frames.
                        if(cGame.s_mc.m_BlinkTimer <= 0) {
                            cGame.s_mc.SendMessage(4, 0, 0, this);
                            if(cGame.isSpeedLeve()) {
                                cGame.s_mc.m_BlinkTimer = 10;
                                // Avoid restarting the hurt anim 237 if it is already playing.
                                if(tempAnim != 237) {
                                    cGame.s_mc.SetAnim(237);
                                    return;
                                }
                                return;
                            }
                            return;
                        }
                        return;
                    } else {
                        return;
                    }
                case 3:
                    if(IsAnimEnded()) {
                        SetAnim(4);
                        // The QTE window in anim 4 lasts 150 frames.
                        this.m_Timer = 150;
                        return;
                    }
                    return;
                case 4:
                    this.m_Timer--;
                    if(this.m_Timer <= 0) {
                        SetAnim(5);
                        s_assStandOnItem = null;
                        // On timeout, eject the mc only if it is still in one of the riding anims
                        // 221/222.
                        if(cGame.s_mc._nCrtAnim == 221 || cGame.s_mc._nCrtAnim == 222) {
                            cGame.s_mc.SetAnim(240);
                            return;
                        }
                        return;
                    } else if(cGame.IsKeyPressed(65568) && s_assStandOnItem == null && this.m_Timer > 0) {
                        cGame.s_mc.SetAnim(240);
                        s_assStandOnItem = this;
                        return;
                    } else {
                        return;
                    }
                case 5:
                    if(IsAnimEnded()) {
                        SetAnim(0);
                        cGame.s_mc.SetAnim(31);
                        BossQTENotify(57, 0, 0, qte_subid);
                        // Leaving the QTE resets the HP baseline so the next quarter-loss is
                        // measured from here.
                        s_boss_blood_qte = this.m_blood;
                        this.m_Timer = 0;
                        this.m_paramTime = 0;
                        return;
                    }
                    return;
                case 7:
                    if(IsAnimEnded()) {
                        SetAnim(8);
                        return;
                    }
                    return;
                case 8:
                    if(IsAnimEnded()) {
                        SetAnim(9);
                        return;
                    }
                    return;
                case 9:
                    if(IsAnimEnded()) {
                        SetAnim(10);
                        return;
                    }
                    return;
                case 10:
                    if(IsAnimEnded()) {
                        SetAnim(22);
                        return;
                    } else if(IsRectCrossing(cGame.s_mc._rect, this._rect) && cGame.s_mc.m_BlinkTimer <= 0) {
                        int tempAnim2 = cGame.s_mc._nCrtAnim;
                        cGame.s_mc.SendMessage(4, 0, 0, this);
                        if(cGame.isSpeedLeve()) {
                            cGame.s_mc.m_BlinkTimer = 15;
                            if(tempAnim2 != 237) {
                                cGame.s_mc.SetAnim(237);
                                return;
                            }
                            return;
                        }
                        return;
                    } else {
                        return;
                    }
                case 11:
                    if(IsAnimEnded() && !s_boss_claw_hand_Attacking_start) {
                        SetAnim(19);
                    }
                    BossClaw_CheckBeAttacked();
                    return;
                case 12:
                    if(IsAnimEnded()) {
                        RemoveBossClaw(this);
                        return;
                    }
                    return;
                default:
                    return;
                case 15:
                    this.m_Timer--;
                    if(this.m_Timer <= 0) {
                        SetAnim(5);
                        s_assStandOnItem = null;
                        if(cGame.s_mc._nCrtAnim == 221 || cGame.s_mc._nCrtAnim == 222) {
                            cGame.s_mc.SetAnim(240);
                            return;
                        }
                        return;
                    } else if(IsAnimEnded()) {
                        SetAnim(4);
                        // Each completed hit during the QTE takes 20/900 of max HP, for example 20
                        // out of 900.
                        this.m_blood -= (GetBloodValue() * 20) / 900;
                        SetBattleInfo(this.m_actorType, this.m_uniID, this.m_blood, GetBloodValue());
                        return;
                    } else {
                        return;
                    }
                case 17:
                    if(IsAnimEnded()) {
                        SetAnim(11);
                        StartHandAttacking();
                    }
                    BossClaw_CheckBeAttacked();
                    return;
                case 18:
                    if(IsAnimEnded()) {
                        this.m_Timer = 0;
                        if(s_boss_claw_hand_Attacking_start) {
                            this.m_paramTime--;
                            return;
                        }
                        return;
                    } else if(IsRectCrossing(cGame.s_mc._rect, this._rectAtt)) {
                        int tempAnim3 = cGame.s_mc._nCrtAnim;
                        if(cGame.s_mc.m_BlinkTimer <= 0) {
                            cGame.s_mc.SendMessage(4, 0, 0, this);
                            // This branch grants blink frames even when isSpeedLeve() is false,
                            // unlike anim 2.
                            cGame.s_mc.m_BlinkTimer = 10;
                            return;
                        }
                        return;
                    } else {
                        return;
                    }
                case 19:
                    if(IsAnimEnded()) {
                        SetAnim(0);
                    }
                    BossClaw_CheckBeAttacked();
                    return;
                case 20:
                    if(IsAnimEnded()) {
                        RemoveBossClaw(this);
                        return;
                    }
                    return;
                case 22:
                    if(IsAnimEnded()) {
                        if(s_boss_claw_eye_attacking_starting) {
                            // Each eye-attack cycle decrements m_paramTime before the sequence
                            // loops back to anim 7.
                            this.m_paramTime--;
                        }
                        SetAnim(7);
                        return;
                    }
                    return;
            }
        }
    }

    void UpdateBossLevel3() {
        // Flag bit 32 freezes all level-3 boss actors. Anim 13 sets _flags = 96, which includes
        // that bit.
        if ((this._flags & 32) == 0) {
            GetRect();
            switch (this.m_GoodsType) {
                case 0:
                    UpdateBossLevel3Boss();
                    return;
                case 1:
                    UpdateBossLevel3JumpFire();
                    return;
                default:
                    return;
            }
        }
    }

    void UpdateBossLevel3Boss() {
        int[] qte_subid = {8, 9};
        if (this.waitFrames == 0) {
            // This wakes only in normal play with both actors on screen and less than 266 units
            // apart horizontally.
            if (11 == cGame.s_gameState && !cGame.CinematicIsRunning() && OnScreenTest() && cGame.s_mc.OnScreenTest() && Math.abs(cGame.s_mc.m_pX - this.m_pX) < 266) {
                this._flags = 16;
                this.waitFrames = 1;
            }
        } else {
            // During cinematics palette 0 is used. When m_flagAttack is nonzero the palette
            // alternates 2 and 3 each frame. Otherwise it is 1 while frozen and 0 when not.
            this._sprite.SetCurrentPalette(cGame.CinematicIsRunning() ? 0 : this.m_flagAttack == 0 ? this.m_freezeCount > 0 ? 1 : 0 : 2 == this._sprite.GetCurrentPalette() ? 3 : 2);
            clearEffectSonActor();
            // A m_paramTime of -1 means the patrol bounds are not yet read. They come from the
            // left and right rect edges of the actor with UID m_paramX2, and both become 0 if that
            // actor is absent.
            if (this.m_paramX2 > 0 && -1 == this.m_paramTime) {
                cActor so = cGame.GetActorByUID(this.m_paramX2);
                if (so != null) {
                    this.m_paramTime = so._rect[0];
                    this.m_paramTime2 = so._rect[2];
                } else {
                    this.m_paramTime = 0;
                    this.m_paramTime2 = 0;
                }
            }
            if (this.m_blood > 0) {
                s_Target = this;
                int forceFireAttack = 0;
                boolean MCKick = false;
                // In the stunned anims 7/8 the mc can mount the boss and kick it instead of taking
                // hits.
                if (8 == this._nCrtAnim || 7 == this._nCrtAnim) {
                    switch (cGame.s_mc._nCrtAnim) {
                        case 221:
                            if (cGame.IsKeyPressed(327712) || cGame.IsKeyHold(327712)) {
                                // Each held press spends one m_Timer kick. When none are left, the
                                // stun ends through anim 10.
                                if (this.m_Timer > 0) {
                                    cGame.s_mc.SetAnim(222);
                                    this.m_Timer--;
                                    break;
                                } else {
                                    RemoveEffectActor(4, 20);
                                    SetAnim(10);
                                    break;
                                }
                            }
                            break;
                        case 222:
                            // Damage applies once per kick, on the first tick of frame 2. It is
                            // 25/900 of max HP normally and 32/900 when enraged, for example -25
                            // and -32 out of 900.
                            if (!cGame.s_mc.IsAnimEnded() && 2 == cGame.s_mc._nCrtAFrame && cGame.s_mc._nCrtTime == 0) {
                                forceFireAttack = ((this.m_flagAttack == 0 ? -25 : -32) * GetBloodValue()) / 900;
                                if (9 != this._nCrtAnim) {
                                    SetAnim(9);
                                    break;
                                }
                            }
                            break;
                        default:
                            if (IsMCJumpAction(cGame.s_mc._nCrtAnim) && cGame.s_mc.m_vY > 0) {
                                cGame.s_mc.BlockedJumpXMove(false);
                                // A mount needs a downward jump landing inside the boss's
                                // horizontal span and above its vertical middle.
                                if (cGame.s_mc._rect[0] >= this._rect[0] && cGame.s_mc._rect[2] <= this._rect[2] && cGame.s_mc._rect[1] < (this._rect[1] + this._rect[3]) >> 1) {
                                    RemoveEffectActor(4, 20);
                                    cGame.s_mc.SetAnim(221);
                                    break;
                                }
                            }
                            break;
                    }
                } else if (IsRectCrossing(cGame.s_mc._rectAtt, this._rect)) {
                    if (cGame.s_mc.m_freezeCount <= 0) {
                        if (1 == this.m_flagAttack) {
                            cGame.s_mc.SetAnim(8);
                            cGame.s_mc.m_aX = this.m_flipX ? this._rect[2] - cGame.s_mc._rect[0] : this._rect[0] - cGame.s_mc._rect[2];
                        }
                        cGame.play_sound_SFX(9);
                        AddBossEffect(27);
                        // Hits lower the m_link_UID guard by 25, but only in the early phases and
                        // when not already stunned. From 100 that is 4 hits, and then the boss
                        // enters stun anim 11.
                        if ((this.m_paramX1 > 3 && (14 != this.m_paramX1 || 17 != this._nCrtAnim)) || this.m_link_UID <= 0 || IsBadlyHurt() || 6 == this._nCrtAnim || 11 == this._nCrtAnim) {
                        } else {
                            this.m_link_UID -= 25;
                            if (this.m_link_UID <= 0) {
                                this.m_aX = 0;
                                this.m_vX = 0;
                                this._son = null;
                                this.m_Timer = 0;
                                SetAnim(11);
                            }
                        }
                    }
                } else if (IsRectCrossing(cGame.s_mc._rect, this._rect) && !IsBadlyHurt()) {
                    // Body contact pushes the mc back flush against the boss's left edge.
                    cGame.s_mc.m_pX += ((this._rect[0] - cGame.s_mc._rect[2]) + 0) - 0;
                }
                int x = cGame.s_mc.m_pX;
                int y = cGame.s_mc.m_pY;
                switch (cGame.s_mc._nCrtAnim) {
                    case 221:
                    case 222:
                        s_Target = null;
                        MCKick = true;
                        // While kicking, the mc is pinned on the boss's head and the melee target
                        // is cleared.
                        BossQTENotify(57, this.m_pX - 10, (this.m_pY - 140) - 50, qte_subid);
                        cGame.s_mc.m_pX = this.m_pX - 15;
                        cGame.s_mc.m_pY = this._rect[1] - 25;
                        cGame.s_mc.m_vX = 0;
                        cGame.s_mc.m_vY = 0;
                        cGame.s_mc.m_flipX = false;
                        break;
                }
                if (forceFireAttack < 0) {
                    this.m_blood += forceFireAttack;
                    SetBattleInfo(this.m_actorType, this.m_uniID, this.m_blood, GetBloodValue());
                    cGame.play_sound_SFX(36);
                    AddBossEffect(9, 14, this.m_flipX, (cGame.s_mc._rectAtt[0] + cGame.s_mc._rectAtt[2]) >> 1, this.m_pY - 55);
                    if (this.m_blood <= 0) {
                        if (this == s_actorShowHPBar) {
                            s_actorShowHPBar = null;
                        }
                        this.m_aY = 0;
                        this.m_vY = 0;
                        this.m_aX = 0;
                        this.m_vX = 0;
                        cGame.play_sound_SFX(40);
                        SetAnim(12);
                        BossQTENotify(57, 0, 0, qte_subid);
                        // A killing kick throws the mc off up and to the left.
                        if (MCKick) {
                            cGame.s_mc.m_vX = -2560;
                            cGame.s_mc.m_vY = -3840;
                            cGame.s_mc.SetAnim(28);
                        }
                    }
                }
                CheckBlockMC();
            }
            // Gravity is set every frame while alive. A dead boss keeps the zeroed velocity.
            if (this.m_blood > 0) {
                this.m_vY = 1536;
                CheckEnvironment(true);
            }
            if (IsBadlyHurt()) {
                s_actorShowHPBar = this;
            } else {
                s_actorShowHPBar = null;
            }
            switch (this._nCrtAnim) {
                case 0:
                    if (IsAnimEnded()) {
                        // m_paramX1 is the phase counter. Phases 3 to 5 wait in anim 0 until the
                        // _link son is gone.
                        if (this.m_paramX1 < 3 || this.m_paramX1 > 5) {
                            SetAnim(1);
                            return;
                        } else if (this._link == null) {
                            SetAnim(2);
                            return;
                        } else {
                            return;
                        }
                    } else {
                        return;
                    }
                case 1:
                    this.m_vX = 0;
                    if (!IsAnimEnded()) {
                        int age = this._nCrtAFrame;
                        if (!(age == 2 || age == 5)) {
                            // Patrol turns at the midpoint of the bounds. Even phases can do a
                            // ground attack (anim 5), limited by a shared cooldown of 200.
                            if (-1 != this.m_paramTime && this._rectVis[0] <= this.m_paramTime + ((this.m_paramTime2 - this.m_paramTime) / 2)) {
                                if ((this.m_paramX1 & 1) == 0 && s_boss3AtkDelayTime < 0) {
                                    s_boss3AtkDelayTime = 200;
                                    SetAnim(5);
                                    this.m_paramX1++;
                                    // Before enrage (m_flagAttack 1), phase 3 is clamped back to
                                    // 1, so the pre-enrage loop stays between phases 1 and 2.
                                    if (3 == this.m_paramX1 && 1 != this.m_flagAttack) {
                                        this.m_paramX1 = 1;
                                        return;
                                    }
                                    return;
                                }
                                SetAnim(2);
                                // The cooldown decreases by elapsed real time, not by frames.
                                s_boss3AtkDelayTime = (int) (s_boss3AtkDelayTime - cGame.s_Tick_Run_DT);
                                return;
                            }
                            // The walk speed is half of 2304 toward the facing side.
                            this.m_vX = (this.m_flipX ? 2304 : -2304) >> 1;
                            return;
                        }
                        return;
                    }
                    return;
                case 2:
                    this.m_vX = 0;
                    if (!IsAnimEnded()) {
                        int age2 = this._nCrtAFrame;
                        if (!(age2 == 1 || age2 == 5)) {
                            if (-1 != this.m_paramTime2 && this._rectVis[2] >= this.m_paramTime2) {
                                if (1 != this.m_flagAttack) {
                                    if ((this.m_paramX1 & 1) != 0) {
                                        if (this.m_paramX1 < 3) {
                                            this.m_paramX1++;
                                            SetAnim(5);
                                            return;
                                        }
                                        return;
                                    }
                                    SetAnim(1);
                                    return;
                                } else if (3 == this.m_paramX1) {
                                    this.m_paramX1++;
                                    SetAnim(14);
                                    return;
                                } else if (5 == this.m_paramX1) {
                                    SetAnim(3);
                                    return;
                                } else {
                                    this.m_paramX1 = 3;
                                    return;
                                }
                            }
                            this.m_vX = (this.m_flipX ? -2304 : 2304) >> 1;
                            return;
                        }
                        return;
                    }
                    return;
                case 3:
                    if (IsAnimEnded()) {
                        this.m_Timer = 0;
                        this.m_paramY = 0;
                        this._son = null;
                        SetAnim(4);
                        return;
                    }
                    return;
                case 4:
                    if (this._son != null) {
                        if (!this._son.IsAnimEnded()) {
                            return;
                        }
                        this._son = null;
                    }
                    // From phase 14 on, the stones are done. The boss moves to anim 17 with a
                    // fresh guard of 100 and calms down.
                    if (this.m_paramX1 >= 14) {
                        this.m_Timer = 17;
                        SetAnim(17);
                        this.m_link_UID = 100;
                        this.m_flagAttack = 0;
                        return;
                    } else if (IsAnimEnded()) {
                        if (this.m_Timer > 0) {
                            this.m_Timer--;
                            return;
                        }
                        // A stone is dropped 400 units above the visible bottom at the mc's X.
                        // Every drop advances both the phase and the stone count m_paramY.
                        cActor stone = NewStone(cGame.s_mc.m_pX, this._rectVis[3] - 400, 0, this._rectVis[3], 1);
                        stone.m_Timer = 1;
                        this._link = stone;
                        this._son = null;
                        AddEffect(4, 16, false, this.m_pX, this.m_pY, this.m_z_order + 1);
                        this.m_paramY++;
                        this.m_paramX1++;
                        this.m_Timer = 2;
                        return;
                    } else {
                        return;
                    }
                case 5:
                    if (IsAnimEnded()) {
                        this.m_flipX = false;
                        SetAnim((this.m_paramX1 & 1) != 0 ? 2 : 1);
                        return;
                    } else if (IsRectCrossing(cGame.s_mc._rect, this._rectAtt)) {
                        cGame.s_mc.SendMessage(4, 0, 0, this);
                        return;
                    } else {
                        return;
                    }
                case 6:
                    if (IsAnimEnded()) {
                        // The stun lasts 15 kick frames normally and 12 when enraged.
                        if (1 != this.m_flagAttack) {
                            this.m_Timer = 15;
                        } else {
                            this.m_Timer = 12;
                        }
                        SetAnim(7);
                        return;
                    }
                    return;
                case 7:
                    if (IsAnimEnded()) {
                        if (1 != this.m_flagAttack) {
                            this.m_Timer = 15;
                        } else {
                            this.m_Timer = 12;
                        }
                        SetAnim(8);
                        return;
                    }
                    return;
                case 8:
                    if (IsAnimEnded()) {
                        if (this.m_Timer > 0) {
                            this.m_Timer--;
                            return;
                        }
                        RemoveEffectActor(4, 20);
                        SetAnim(10);
                        return;
                    }
                    return;
                case 9:
                    if (IsAnimEnded()) {
                        if (this.m_Timer > 0) {
                            SetAnim(8);
                            return;
                        }
                        RemoveEffectActor(4, 20);
                        SetAnim(10);
                        return;
                    }
                    return;
                case 10:
                    if (IsAnimEnded()) {
                        switch (cGame.s_mc._nCrtAnim) {
                            case 221:
                            case 222:
                                cGame.s_mc.m_vX = -1792;
                                cGame.s_mc.m_vY = -2560;
                                cGame.s_mc.SetAnim(28);
                                break;
                        }
                        // The first time HP reaches half or below, the boss enrages via anim 19.
                        if (this.m_flagAttack == 0) {
                            if (this.m_blood <= GetBloodValue() / 2) {
                                this.m_flagAttack = 1;
                                SetAnim(19);
                                return;
                            }
                            this.m_link_UID = 100;
                            SetAnim(5);
                            return;
                        }
                        SetAnim(2);
                        return;
                    }
                    return;
                case 11:
                    if (IsAnimEnded()) {
                        if (this.m_Timer > 0) {
                            this.m_Timer--;
                            return;
                        }
                        AddBossEffect(4, 20);
                        SetAnim(6);
                        return;
                    }
                    return;
                case 12:
                    if (IsAnimEnded()) {
                        SetAnim(13);
                        return;
                    }
                    return;
                case 13:
                    if (IsAnimEnded()) {
                        this._son = null;
                        this._flags = 96;
                        ActivateAct(this.m_Att_action);
                        return;
                    }
                    return;
                case 14:
                    // Spawns jump-fire sons up to phase 5. Odd phases offset the son 45 units
                    // right. Reaching phase 5 returns the boss to anim 0, which waits for its
                    // _link son.
                    if (IsAnimEnded() && this.m_paramX1 < 5) {
                        this.m_paramX1++;
                        cActor newSon = CreateActor(41);
                        newSon.m_uniID = -1;
                        newSon.m_visRange = 0;
                        newSon.m_actorType = 41;
                        newSon._sprite = cGame.GetSprite(4);
                        newSon.SetAnim(22);
                        newSon.m_GoodsType = 1;
                        newSon.m_z_order = this.m_z_order + 1;
                        newSon.m_pX = this.m_pX;
                        if ((this.m_paramX1 & 1) == 1) {
                            newSon.m_pX += 45;
                        }
                        newSon.m_pY = this.m_pY;
                        newSon.m_flipX = this.m_flipX;
                        newSon._flags |= 16;
                        newSon.GetRect();
                        newSon._link = this;
                        newSon.m_Timer = 5;
                        cGame.AddActor(newSon);
                        this._link = newSon;
                        if (5 == this.m_paramX1) {
                            SetAnim(0);
                            return;
                        }
                        return;
                    }
                    return;
                default:
                    return;
                case 17:
                    if (IsAnimEnded()) {
                        RemoveEffectActor(4, 20);
                        // Leaving anim 17 in early phases resets to phase 3. Later it waits
                        // m_Timer frames, and only once no stones are counted, then re-enrages.
                        if (this.m_paramX1 <= 3) {
                            this.m_link_UID = 100;
                            this.m_paramX1 = 3;
                            SetAnim(2);
                            return;
                        } else if (this.m_paramY <= 0) {
                            if (this.m_Timer > 0) {
                                this.m_Timer--;
                                return;
                            }
                            this.m_flagAttack = 1;
                            SetAnim(2);
                            return;
                        } else {
                            return;
                        }
                    } else {
                        // When the guard is broken during anim 17, the stun effect is kept centred
                        // on the boss.
                        if (this.m_link_UID <= 0) {
                            AddBossEffect(4, 20);
                            cActor effectSon = GetEffectActor(4, 20);
                            if (effectSon != null) {
                                effectSon.m_pX = this.m_pX;
                                effectSon.m_pY = this.m_pY;
                            }
                        }
                        return;
                    }
                case 19:
                    if (IsAnimEnded()) {
                        SetAnim(2);
                    }
                    return;
            }
        }
    }
}
