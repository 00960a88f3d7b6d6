package com.dorverel.app;

// This file shows one part of the cActor class. This part covers rope target scanning,
// message handling between actors, animation changes and their sound effects, and the
// boss claw and eye attacks. Members used here and declared in other parts:
//   public static boolean DeleteHeart()
//   public static boolean DeleteHeart(cActor actor)
//   static boolean IsMCJumpAction(int i)
//   static boolean IsRectCrossing(int[] is, int[] is1)
//   static cActor getClosestEnemy(int[] is, int[] is1, int i, boolean z)
//   void AddBossEffect(int i, int i1, boolean z, int i2, int i3)
//   void AddBossEffect(int i, int i1, boolean z)
//   void AddEffect(int i, boolean z, int i1, int i2)
//   void BlockedJumpXMove()
//   boolean Check522AttackInDisatance()
//   void CreateBossClawHand()
//   void CreateBossEye(int i)
//   int FixReboundVolecityX(int i, int i1)
//   int GetComboUpHurtAnim()
//   public int[] GetRect()
//   boolean IsDead()
//   boolean IsEnemyInAttacking()
//   boolean IsEnemyShield()
//   boolean IsFaceTo(cActor actor)
//   boolean IsThrowGuard()
//   boolean IsWindowGuard()
//   boolean PlayHurtSound(int i)
//   boolean is_used_in_cinematic()
public class cActor implements ANIM, DATA, DEF, ISoundList, STATE, TEXT {
    public int[] _rect = new int[4];
    public int[] _rectAtt;
    public int[] _rectVis;
    public int _flags;
    public int _nCrtAnim;
    public int _nCrtPrevAnim;
    public int _nCrtAFrame;
    public int _nCrtTime;
    public int _nTotTime;
    public boolean _rectNeedUpdate;
    public int m_actorType;
    public int m_state;
    public int m_pX;
    public int m_pY;
    public int m_dest_pX;
    public int m_aX;
    public int m_aY;
    public int m_vX;
    public int m_vY;
    public int m_GoodsType;
    public boolean m_flipX;
    int m_Att_action;
    int m_flagAttack;
    int m_freezeCount;
    int m_BlinkTimer;
    public int m_paramX1;
    public int m_paramTime;
    public int m_paramTime2;
    public int m_Timer;
    public cActor _son;
    public static cActor s_scanActor = null;
    public static cActor s_AttackEnemy = null;
    public static cActor s_Target = null;

    static cActor[] s_scanActorList;

    static int s_assCenterX;
    static int s_assCenterY;
    static int s_assFallStartY;
    static boolean s_can_break_action;
    public static boolean s_isUseSkill;

    static cActor s_boss_claw_hand = null;
    static boolean s_boss_claw_hand_Attacking_start;
    static int s_jumpBlocked, s_jumpKey;

    static cActor[] s_boss_claw_eyes;
    static int s_boss_claw_eye_startX;
    static boolean s_boss_claw_eye_attacking_starting;
    public static cActor s_tempActor = null;

    void ScanRopeTarget(int nKeyCode, int nCurKey) {
        int i, n, nDistanct;
        cActor pActor;

        // The list is cleared first so the second loop can stop at the first null; at most 32
        // entries fit, and more candidates would overrun the array.
        for (i = 0; i < 32; i++) s_scanActorList[i] = null;

        // Only player states 0 to 2 allow a scan; otherwise the list stays empty and the current
        // target is kept.
        if (cGame.s_mc.m_state > 2) {
            return;
        }
        // Collect the candidate targets in front of the player
        for (n = 0, i = 0; i < cGame.s_paint_actors_num; i++) {
            if ((pActor = cGame.s_paintActors[i]) == null) {
                continue;
            }

            if (!cGame.s_mc.IsFaceTo(pActor)) {
                continue;
            }
            switch (pActor.m_actorType) {
            case 3:
                if (pActor._nCrtAnim != 8) {
                    continue;
                }
                // A type 3 actor qualifies only when the sign of its m_paramX1 matches the
                // player's facing (negative with flip, positive without) and it is closer than
                // 260.
                if (!((pActor.m_paramX1 < 0 && cGame.s_mc.m_flipX) || (pActor.m_paramX1 > 0 && !cGame.s_mc.m_flipX))
                        || cGame.fastDistance(pActor.m_pX - cGame.s_mc.m_pX, pActor.m_pY - cGame.s_mc.m_pY) >= 260) {
                    continue;
                }
                break;
            case 11:
            case 25:
            case 26:
            case 27:
            case 28:
                // These enemies must be in anim 2 or 3, fewer than 3 rows of 24 apart in Y (under
                // 72 pixels), and closer than 260.
                if ((pActor._nCrtAnim != 3 && pActor._nCrtAnim != 2)
                        || Math.abs(pActor.m_pY-cGame.s_mc.m_pY)/24 >= 3 || cGame.fastDistance(pActor.m_pX - cGame.s_mc.m_pX, pActor.m_pY - cGame.s_mc.m_pY) >= 260) {
                    continue;
                }
                if (pActor.m_paramTime2 != 2) {
                    continue;
                }
                break;
            default:
                continue;
            }

            s_scanActorList[n++] = pActor;
        }

        // The starting best distance is the scaled span 204800 by 122880; only candidates nearer
        // than this can be picked by distance.
        nDistanct = cGame.fastDistance(204800, 122880);
        for (i = 0; i < 32; i++) {
            if (s_scanActorList[i] == null) {
                break;
            }
            s_scanActorList[i].GetRect();
            pActor = s_scanActorList[i];
            int nTemp;
            // Each center is the rect's x-sum and y-sum shifted left by 7 (a midpoint times 256),
            // so it compares with the key arguments in the same scaled units.
            if ((nTemp = cGame.fastDistance((pActor._rect[0] + pActor._rect[2] << 7) - nKeyCode, (pActor._rect[1] + pActor._rect[3] << 7)
                    - nCurKey)) >= nDistanct) {
                // A candidate that is no nearer still wins if it is not of type 3 while the
                // current pick is type 3, so any other target type is preferred over type 3.
                if ((s_scanActorList[i].m_actorType == 3) || (s_scanActor == null || s_scanActor.m_actorType != 3)) {
                    continue;
                }
            }
            // Once a non-3 target is picked, a later type 3 candidate never replaces it, whatever
            // its distance.
            if (s_scanActorList[i].m_actorType == 3 && s_scanActor != null && s_scanActor.m_actorType != 3) {
                continue;
            }
            // s_Target and s_scanActor are both set to the winner; because the scan never clears
            // them, the previous pick carries over when nothing qualifies.
            nDistanct = nTemp;
            s_Target = s_scanActor = s_scanActorList[i];
        }
    }

    /**
     * Applies a message from pActor2 to this actor. pActor2 is read unchecked in messages 4, 6,
     * 11, 18, 20, 28 and 32 and in the jump rewrite, so it must not be null there.
     */
    public void SendMessage(int message, int parameterType, int parameter3, cActor pActor2) {
        //a hit taken during a jump is handled as a jump hit, with no movement in X
        if (message == 4 && cActor.IsMCJumpAction(cGame.s_mc._nCrtAnim)) {
            // Hits from type 33 actors stay as message 4 even mid-jump.
            if (33 != pActor2.m_actorType) {
                message = 18;
                m_vX = 0;
            }
        }
        switch (message) {
        case 6:
            if (this == cGame.s_mc) {
                cGame.CalculateMcDoAttack();
            }
            SetAnim(parameterType);
            m_pX = parameter3;
            if (parameterType != 113) {
                m_pY = pActor2.m_pY;
            }
            m_vY = m_aY = m_vX = 0;

            break;
        case 11:
            // This message puts the actor at the horizontal center of pActor2's rect and, for
            // upward or zero speed, rests it on pActor2's top edge. For downward speed it places
            // it at pActor2's bottom edge instead.
            m_pX = pActor2._rect[0] + pActor2._rect[2] >> 1;
            m_vY = parameter3 << 8;
            if (m_vY <= 0) {
                m_pY += pActor2._rect[1] - _rect[3];
                SetAnim(28);
            } else {
                m_pY += pActor2._rect[3] - _rect[1];
                SetAnim(175);
            }
            if (parameterType != 0) {
                m_flipX = parameterType < 0;
            }
            // A horizontal parameter of plus or minus 1 sets only the facing; the speed becomes
            // zero and pActor2's m_paramX1 is also cleared.
            if (Math.abs(parameterType) == 1) {
                parameterType = pActor2.m_paramX1 = 0;
            }
            m_vX = parameterType << 8;
            if (m_vY > 0) {
                m_vX = pActor2.FixReboundVolecityX(m_vX, m_vY);
            }
            m_aX = 0;
            m_aY = 0;
            break;
        case 32: {
            // States above 1 get bit 4 added. Otherwise the state resets to 0 only when pActor2 is
            // within 49 pixels in X.
            if (m_state > 1) {
                m_state |= 4;
            } else {
                int dis = (m_pX - pActor2.m_pX);
                if (dis > -50 && dis < 50) {
                    m_state = 0;
                }
            }
        }
            break;
        case 20: {
            s_AttackEnemy = null;
            SetAnim(53);
            DeleteHeart(pActor2);
        }

            break;
        case 4: {
            // Blinking, anims 5, 6 and 60, and the cheat flag each make the hit return early,
            // skipping the sound and the rect update.
            if (cGame.s_mc.m_BlinkTimer <= 0 && cGame.s_mc._nCrtAnim != 5 && cGame.s_mc._nCrtAnim != 6 && cGame.s_mc._nCrtAnim != 60 && !cGame.s_cheat) {
                // While already in anim 11, only a sender with goods type 6 can take another
                // heart.
                if ((11 != _nCrtAnim || pActor2.m_GoodsType == 6) && DeleteHeart(pActor2)) {
                    s_AttackEnemy = null;

                    SetAnim(11);
                    if (33 != pActor2.m_actorType || 3 != pActor2.m_GoodsType) {
                        pActor2.AddBossEffect(9, 14, m_flipX, m_pX, m_pY);
                    }
                    switch (pActor2.m_actorType) {
                    case 11:
                    case 25:
                    case 26:
                    case 27:
                    case 28:
                        break;
                    }
                }
                cGame.play_sound_SFX(17);
            } else {
                return;
            }
        }
            break;
        case 28: {
            s_AttackEnemy = null;
            SetAnim(53);

            DeleteHeart(pActor2);
        }
            break;
        case 18:

            DeleteHeart(pActor2);
            SetAnim(53);
            break;
        case 21: {
            // Fall damage: each 24-pixel row fallen beyond 8 rows since anim 53 began costs one
            // point. A 240-pixel fall is 10 rows and costs 2; falls under 8 rows subtract a
            // negative amount and so add points.
            cGame.s_attributes[8] -= ((m_pY - s_assFallStartY) / 24 - 8);
            if (cGame.s_attributes[8] < 0) {
                cGame.s_attributes[8] = 0;
            }
        }
            break;
        case 34: {
            cActor p = this;
            p.m_vX = 0;
            p.m_aY = 0;
            p.m_vY = 0;
            switch (cGame.s_mc._nCrtAnim) {
                case 80:
                case 81:
                case 166:
                case 167:
                case 169:
                case 170:
                break;
                default:
                    SetAnim(8);
                    break;
            }
        }
            break;
        }
        if (_rectNeedUpdate) {
            GetRect();
        }

    }

    void SetActorAdjustX(cActor actor) {
        // Pushes this actor out of an overlap to the side it is already on, so the two centers end
        // half of each rect's width apart.
        if (m_pX > actor.m_pX && _rect[0] < actor._rect[2]) {
            m_pX = actor.m_pX + (actor._rect[2] - actor._rect[0]) / 2 + (_rect[2] - _rect[0]) / 2;
        } else if (m_pX < actor.m_pX && _rect[2] > actor._rect[0]) {
            m_pX = actor.m_pX - (actor._rect[2] - actor._rect[0]) / 2 - (_rect[2] - _rect[0]) / 2;
        }
    }

    void SetAnim(int anim) {
        // Setting the current anim again does nothing; SetAnimStart forces a restart.
        if (anim != _nCrtAnim) {

            if (this == cGame.s_mc) {
                s_can_break_action = false;
            }
            if (23 == m_actorType) {
                if (74 == anim) {
                    AddBossEffect(9, 14, m_flipX, ((_rectVis[0] + _rectVis[2] + _rect[0] + _rect[2]) >> 2), m_pY);
                }
                PlayHurtSound(anim);
            } else if (11 == m_actorType || 25 == m_actorType || 26 == m_actorType || 27 == m_actorType
                || 28 == m_actorType) {
                if (!PlayHurtSound(anim) && 53 == anim) {
                    switch (cGame.s_mc._nCrtAnim) {
                    case 167:
                        if (44 != _nCrtAnim) {
                            if (103 != _nCrtAnim) {
                                // Under the player's anim 167, a first hit switches the enemy to
                                // anim 103 with a timer of 100. Repeat hits keep the anim
                                // unchanged.
                                anim = 103;
                                m_Timer = 100;
                                _son = null;
                            } else {
                                anim = _nCrtAnim;
                            }
                            break;
                        }
                        AddEffect(27, m_flipX, m_pX, m_pY);
                        cGame.s_mc.SetAnim(8);
                        break;
                    default:
                        AddEffect(27, m_flipX, m_pX, m_pY);
                        cGame.s_mc.SetAnim(8);
                        break;
                    }
                }
            } else if (m_actorType == 0) {
                // Nothing can replace player anim 60: the call returns before any state changes.
                if (_nCrtAnim == 60) {
                    return;
                }
                if (anim == 25) {
                    cGame.play_sound_SFX(45);
                }
                if (anim == 5) {
                    cGame.play_sound_SFX(49);
                }
                if (anim == 7) {
                    cGame.play_sound_SFX(46);
                }
                if (anim == 35) {
                    cGame.play_sound_SFX(52);
                }
                if (anim == 7) {
                    cGame.play_sound_SFX(46);
                }
                if (anim == 7) {
                    cGame.play_sound_SFX(46);
                }
                if (anim == 148) {
                    cGame.play_sound_SFX(25);
                }
                if (anim == 79) {
                    cGame.play_sound_SFX(29);
                }
                if (anim == 80) {
                    cGame.play_sound_SFX(30);
                }
                if (anim == 81) {
                    cGame.play_sound_SFX(31);
                }
                if (anim == 165) {
                    cGame.play_sound_SFX(29);
                }
                if (anim == 166 || anim == 230) {
                    cGame.play_sound_SFX(33);
                }
                if (anim == 167) {
                    cGame.play_sound_SFX(32);
                }
                if (anim == 168) {
                    cGame.play_sound_SFX(29);
                }
                if (anim == 169) {
                    cGame.play_sound_SFX(30);
                }
                if (anim == 231) {
                    cGame.play_sound_SFX(34);
                }
                if (anim == 218) {
                    cGame.play_sound_SFX(27);
                    s_isUseSkill = true;
                }
                if (anim == 220) {
                    cGame.play_sound_SFX(26);
                    s_isUseSkill = true;
                }
                if (237 == anim) {
                    if (!is_used_in_cinematic()) {
                        cGame.play_sound_SFX(17);
                    }

                } else if (217 == anim || 228 == anim) {
                    if (!is_used_in_cinematic()) {
                        cGame.play_sound_SFX(24);
                    }

                } else if (8 == anim) {
                    if (!is_used_in_cinematic()) {
                        cGame.play_sound_SFX(9);
                    }

                } else if (60 == anim) {
                    // Entering anim 60 clears attribute 8, the same value the fall damage reduces.
                    cGame.s_attributes[8] = 0;
                    if (!is_used_in_cinematic()) {
                        cGame.play_sound_SFX(18);
                    }

                } else if (231 == anim) {
                    int nTargetAnim;
                    cActor fTarget;
                    fTarget = getClosestEnemy(new int[] { 11, 25, 26, 27, 28, 23 }, //
                        new int[] { m_pX - 200, m_pY - 120, m_pX + 400, m_pY + 240 }, m_pX, m_flipX);
                    if (fTarget != null) {
                        nTargetAnim = fTarget.GetComboUpHurtAnim();
                        // The target is pulled into its combo-hurt anim only if it is not already
                        // within that anim or the 4 that follow. It is also moved to at most 133
                        // pixels in front of the player.
                        if (nTargetAnim > 0 && (fTarget._nCrtAnim < nTargetAnim || fTarget._nCrtAnim > nTargetAnim + 4)) {
                            if (fTarget.Check522AttackInDisatance()) {
                                fTarget.m_flipX = !m_flipX;
                                if (Math.abs(fTarget.m_pX - m_pX) > 133) {
                                    fTarget.m_pX = m_pX + 133 * (m_flipX ? -1 : 1);
                                }
                                fTarget.SetAnim(nTargetAnim);
                            }
                        }
                    }
                } else if (114 == _nCrtAnim && 114 != anim) {
                    _son = null;
                } else if (114 == anim) {
                    if (!is_used_in_cinematic()) {
                        cGame.play_sound_SFX(16);
                    }
                    AddBossEffect(0, 225, false);
                } else if (176 == _nCrtAnim && 176 != anim) {
                    _son = null;
                } else if (176 == anim) {
                    if (!cGame.CinematicIsRunning()) {
                        AddBossEffect(0, 224, false);
                    }
                }
                if (53 == anim) {
                    // Records where the fall starts; message 21 measures fall damage from this Y.
                    s_assFallStartY = m_pY;
                }
                // From player anim 5 only anims 6 and 149 may follow; other requests return before
                // the anim changes.
                if (_nCrtAnim == 5) {

                    if (anim != 6 && anim != 149) {
                        return;
                    }
                }
            } else if (m_actorType == 41) {
                if (anim == 5) {
                    Exception ex = new Exception("BOSS_LEVEL3_ATTACK");
                    ex.printStackTrace();
                }
            } else if (m_actorType == 11 || m_actorType == 25 || m_actorType == 26 || m_actorType == 27 || m_actorType == 28) {
                if (44 == _nCrtAnim && 44 != anim) {
                    _son = null;

                } else if (44 == anim) {
                    AddBossEffect(11, 111, false);
                }
            }

            if (cGame.s_gameState == 11) {
                if ((m_actorType == 11 || m_actorType == 25 || m_actorType == 26 || m_actorType == 27 || m_actorType == 28) && (anim == 0 || anim == 43)
                    || m_actorType == 23 && anim == 80) {
                    cGame.AddStatistic(0);
                }
            }
            if (anim != _nCrtAnim) {
                // For the player, the previous anim is not overwritten while leaving anim 45, so
                // the anim held before 45 stays recorded.
                if (m_actorType != 0 || _nCrtAnim != 45) {
                    _nCrtPrevAnim = _nCrtAnim;
                }

                _nCrtAnim = anim;
                // Changing anim clears flag 0x40, resets frame and timers, and marks the rect for
                // recomputing.
                _flags &= ~0x40;
                _nCrtAFrame = _nCrtTime = _nTotTime = 0;
                _rectNeedUpdate = true;
            }

        }

    }

    /**
     * Bit 0 of opt sets the anim after the position adjustment instead of before, so the rect used
     * is the old anim's. The X bits (11, 12, 2, 3) and Y bits (6, 7, 13, 14, 8, 9, 5, 10) are each
     * checked in priority order, and only the first X bit and first Y bit apply.
     */
    void SetAnimAdjust(int anim, int opt) {
        BlockedJumpXMove();
        if (m_vY + m_aY > 0) {
            s_jumpBlocked = 0;
            s_jumpKey = 0;
        }
        if ((opt & 1) == 0) {
            SetAnim(anim);
            GetRect();
        }
        //x
        if ((opt & (1 << 11)) != 0) {
            m_pX = _rect[0];
        } else if ((opt & (1 << 12)) != 0) {
            m_pX = _rect[2];
        } else if ((opt & (1 << 2)) != 0) {
            int center = (_rect[0] + _rect[2]) >> 1;
            m_pX += s_assCenterX - center;
        } else if ((opt & (1 << 3)) != 0) {
            // Snaps X to the middle of its 24-pixel cell: 50 becomes 50 minus (2 minus 12), which
            // is 60.
            m_pX -= m_pX % 24 - 12;
        }
        //y
        if ((opt & (1 << 6)) != 0) {
            m_pY = _rect[1];
        } else if ((opt & (1 << 7)) != 0) {
            m_pY = _rect[3];
        } else if ((opt & (1 << 13)) != 0) {
            // Puts Y on the last pixel of the row above the rect bottom's cell: a bottom of 50
            // gives 47.
            m_pY = _rect[3] / 24 * 24 - 1;
        } else if ((opt & (1 << 14)) != 0) {
            // Rounds the bottom to the nearest row edge, minus 1: a bottom of 50 gives 47 and 60
            // gives 71.
            m_pY = (_rect[3] + 12) / 24 * 24 - 1;
        } else if ((opt & (1 << 8)) != 0) {
            m_pY = _rect[1] / 24 * 24 - 1;
        } else if ((opt & (1 << 9)) != 0) {
            m_pY = (_rect[1] / 24 + 1) * 24 - 1;
        } else if ((opt & (1 << 5)) != 0) {
            int center = (_rect[1] + _rect[3]) >> 1;
            m_pY += s_assCenterY - center;
        } else if ((opt & (1 << 10)) != 0) {
            m_pY += m_pY - _rect[1];
        }
        if ((opt & (1 << 4)) != 0) {
            m_pY -= m_pY % 24 - 12;
        }
        if ((opt & 1) != 0) {
            SetAnim(anim);
        }
    }

    void SetAnimFallDown(int anim_fire) {
        // Value 32 is bit 5, which keeps the vertical center at s_assCenterY; the fall then starts
        // 12 pixels lower with gravity 1536.
        SetAnimAdjust(53, 32);
        m_pY += 12;
        m_vY = anim_fire;
        m_aY = 1536;
    }

    void SetAnimStart(int anim) {
        if (anim == _nCrtAnim) {
            _nCrtAnim = -1;
        }
        SetAnim(anim);
    }

    public void SetFreezeCount(int freezeCount) {
        // A negative freeze count is never overwritten.
        if (this.m_freezeCount >= 0) {
            this.m_freezeCount = freezeCount;
        }
    }

    void SkillExplosion(int[] rect) {
        cActor pActor;
        int[] pTargetRect = new int[2];
        for (int i = 0; i < cGame.s_paint_actors_num; i++) {
            pActor = cGame.s_paintActors[i];
            if (pActor == null) {
                continue;
            }
            switch (pActor.m_actorType) {
            case 11:
            case 25:
            case 26:
            case 27:
            case 28:
                break;
            case 23:
                if (pActor.IsWindowGuard()) {
                    continue;
                }
                break;
            case 47:
                if (2 == pActor.m_GoodsType && cActor.IsRectCrossing(rect, pActor._rect) && 7 == pActor._nCrtAnim) {
                    pActor.m_Att_action = 3;
                    pActor.SetAnim(8);
                }
                continue;
            default:
                continue;
            }

            if (!pActor.IsDead() && IsRectCrossing(rect, pActor._rect)) {
                if ((pActor._flags & 0x80) == 0) {
                    if (pActor.IsThrowGuard()) {
                        pTargetRect[0] = 102;
                    } else if (pActor.IsEnemyShield()) {
                        pTargetRect[0] = 103;
                    } else {
                        // A plain enemy already in anim 126 or above, or with goods type 6, is
                        // left as it is.
                        if (pActor._nCrtAnim >= 126 || 6 == pActor.m_GoodsType) {
                            continue;
                        }
                        pTargetRect[0] = 101;
                    }

                    if (pActor._nCrtAnim != pTargetRect[0]) {
                        pActor.SetAnim(pTargetRect[0]);
                        // The stun lasts 15 ticks for each step of this actor's timer plus one: a
                        // timer of 3 gives 60.
                        pActor.m_Timer = (m_Timer + 1) * 15;
                    }
                }
            }
        }
    }

    void StartBlink(int nTime) {
        m_BlinkTimer = nTime;
        SetFreezeCount(nTime);
    }

    void StartEyeAttacking() {
        // Each call switches the row start between the two ARRAY_START_X values. The eight eyes
        // are made once, then reused 90 pixels apart and relative to the camera.
        s_boss_claw_eye_startX = (s_boss_claw_eye_startX == ARRAY_START_X[0]) ? ARRAY_START_X[1] : ARRAY_START_X[0];
        int i;
        if (s_boss_claw_eyes == null) {
            s_boss_claw_eyes = new cActor[8];
            for (i = 0; i < 8; i++) {
                CreateBossEye(s_boss_claw_eye_startX + i * 90);
                s_boss_claw_eyes[i] = s_tempActor;
            }
        }

        for (i = 0; i < 8; i++) {
            s_boss_claw_eyes[i].m_pX = cGame.s_cameraX + s_boss_claw_eye_startX + i * 90;
            s_boss_claw_eyes[i].m_pY = cGame.s_cameraY;

            s_boss_claw_eyes[i].m_Timer = 20;
            s_boss_claw_eyes[i].m_paramTime = 3;
            s_boss_claw_eyes[i].m_paramTime2 = 3;

            s_boss_claw_eyes[i]._flags = 0;
            s_boss_claw_eyes[i]._flags |= 0x10;
        }

        // The boss target X is set only when the attack begins, not on later restarts while it is
        // running.
        if (!s_boss_claw_eye_attacking_starting) {
            m_dest_pX = m_pX + 70;
        }
        s_boss_claw_eye_attacking_starting = true;
    }

    void StartHandAttacking() {
        if (s_boss_claw_hand == null) {
            CreateBossClawHand();
            s_boss_claw_hand = s_tempActor;
        }

        switch (m_GoodsType) {
        case 0:
            // SetAnimStart restarts the hand's anim even when it is already current; other goods
            // types keep the hand's anim.
            s_boss_claw_hand.SetAnimStart(1);
            s_boss_claw_hand.m_paramTime = 3;
            break;
        case 1:
            s_boss_claw_hand.SetAnimStart(18);
            s_boss_claw_hand.m_paramTime = 1;
            break;
        }
        s_boss_claw_hand.m_Timer = 0;
        s_boss_claw_hand_Attacking_start = true;
        s_boss_claw_hand.m_pY = m_pY;
    }

    void SwordmanDoAttackAI() {
        // The box where left and right are equal counts as no attack.
        if (IsEnemyInAttacking() && m_freezeCount == 0 && _rectAtt[0] != _rectAtt[2]) {
            if (IsRectCrossing(cGame.s_mc._rect, _rectAtt)) {
                // A player in anim 53 or 25 gets message 20, which never does the blink or cheat
                // checks that message 4 does.
                if (cGame.s_mc._nCrtAnim == 53 || cGame.s_mc._nCrtAnim == 25) {
                    cGame.s_mc.SendMessage(20, m_flagAttack, 0, this);
                } else {
                    cGame.s_mc.SendMessage(4, m_flagAttack, 0, this);
                }
            }
        }
    }
}
