package com.dorverel.app;

import javax.microedition.lcdui.Graphics;

public class cActor implements ANIM, DATA, DEF, ISoundList, STATE, TEXT {

    public static cActor s_Target;

    public int m_uniID;

    public int m_pX;
    public int m_pY;

    public int m_vX;
    public int m_vY;

    public boolean m_flipX;
    public int m_Timer;
    public int m_paramX2;

    public int m_paramY;

    public int m_paramTime;

    cActor _attached;

    public int _nCrtAnim;
    public int _nCrtAFrame;
    public int _nCrtTime;
    public int _nTotTime;

    public int _flags;

    public int[] _rect = new int[4];
    public int[] _rectAtt;
    public static cActor s_scanActor;

    public static int s_ropeState;
    public static int s_ropeEndX;
    public static int s_ropeEndY;
    static int s_targetJumpX;
    static int s_targetJumpY;
    public int m_GoodsType;
    public int m_state;
    int m_Att_action;

    int m_theta;

    int m_omega;

    // chain position of the holder and total chain length
    int m_chn_l1;

    int m_chn_len;

    public cSprite _sprite;

    public static cActor s_assStandOnItem;

    public static boolean s_onGround;

    static int s_assPhyBottom;

    static int s_assPhyBottomLeft;

    static int s_assPhyBottomRight;

    static int s_assPhyLeft;
    static int s_assPhyRight;
    static boolean s_assCanAttack;
    static boolean s_assCanJumpUp;

    static boolean s_faceWallLeft;
    static boolean s_faceWallRight;

    static int s_assRunCounter;

    public cActor _son;

    public static int s_assWeapon;

    static int s_targetJumpTimer;

    public static Graphics s_g;

    void UpdateMCOnChain() {
        // Everything below is skipped while the holder's m_GoodsType is 1, so no input is read on
        // that kind of holder.
        if (_attached.m_GoodsType != 1) {
            cActor chain = _attached;
            if (!cGame.IsKeyHold(2) && (!m_flipX || !cGame.IsKeyHold(16388))) {
                if (!cGame.IsKeyHold(8) && (m_flipX || !cGame.IsKeyHold(16388))) {
                    if (cGame.IsKeyHold(8256)) {
                        m_flipX = false;
                        // push the swing while moving towards the facing side
                        if (chain.m_theta <= 0 && chain.m_omega >= 0) {
                            if (chain.m_theta <= 0 && chain.m_theta > -1280) {
                                chain.m_theta = -1280;
                            } else {
                                chain.m_theta += 512;
                            }
                            // The boost grows with displacement; at theta -1280 omega gains (-1280
                            // + 20480) / 80 = 240.
                            chain.m_omega += (chain.m_theta + 20480) / 80;
                        }
                        SetAnim(!m_flipX ? 101 : 102);
                    } else if (cGame.IsKeyHold(4112)) {
                        m_flipX = true;
                        // Mirror of the left push. At theta 1280 omega loses (20480 - 1280) / 80 =
                        // 240.
                        if (chain.m_theta >= 0 && chain.m_omega <= 0) {
                            if (chain.m_theta >= 0 && chain.m_theta < 1280) {
                                chain.m_theta = 1280;
                            } else {
                                chain.m_theta -= 512;
                            }
                            chain.m_omega -= (20480 - chain.m_theta) / 80;
                        }
                        SetAnim(m_flipX ? 101 : 102);
                    } else if (cGame.IsKeyHold(33024)) {
                        if (chain.m_omega == 0 && chain.m_omega == 0) {
                            // Climbing only moves along a still chain and stops two links short of
                            // the end. With m_chn_len 10, m_chn_l1 can rise to 6.
                            if (chain.m_chn_l1 + 2 <= chain.m_chn_len - 2) {
                                chain.m_chn_l1++;
                                SetAnim(62);
                            } else {
                                // reached the chain end: drop off
                                SetAnim(53);
                                // The drop unlinks both sides and clears state bit 0x40, so the
                                // next update no longer treats this actor as hanging.
                                m_vX = 0;
                                m_vY = 2560;
                                if (_attached.m_GoodsType == 2) {
                                    cGame.s_mc.DestroySonActor();
                                }
                                _attached.m_state = 0;
                                _attached._attached = null;
                                m_state &= ~0x40;
                            }
                        } else {
                            int m_chn_l1 = chain.m_chn_l1;
                            // Pressing this key while swinging stops the swing dead instead of
                            // climbing.
                            chain.m_theta = 0;
                            chain.m_omega = 0;
                        }
                    } else if (_nCrtAnim != 98 && (IsAnimEnded() || _nCrtAFrame == 0)) {
                        SetAnim(98);
                    }
                } else {
                    m_flipX = false;
                    MCJumpsFromChain();
                }
            } else {
                m_flipX = true;
                MCJumpsFromChain();
            }
        }
    }

    boolean UpdateMCRun() {
        boolean updateFinalIdle = false;
        m_vY = 0;
        if (!s_onGround && s_assStandOnItem == null) {
            s_assCanJumpUp = false;
            s_assCanAttack = false;
            return updateFinalIdle;
        }
        // State bit 8 selects the alternate run animation 144 at a fixed speed of 0x500.
        if ((m_state & 8) != 0) {
            SetAnim(144);
            if (!m_flipX) {
                m_vX = 0x500;
            } else {
                m_vX = -0x500;
            }
        } else {
            // A tall floor reading ahead with a low edge on the facing side and no wall there
            // means a step. A short auto jump is started instead of running into it.
            boolean isBaseHitboxMoreThan18 = s_assPhyBottom > 18;
            boolean checkPushedToJump;
            checkPushedToJump = isBaseHitboxMoreThan18
                    && (m_flipX && s_assPhyBottomLeft < 12 && !s_faceWallLeft
                        || !m_flipX && s_assPhyBottomRight < 12 && !s_faceWallRight
                    );
            if (checkPushedToJump) {
                m_paramX2 = 20;
                m_Timer = m_paramX2;
                SetAnim(9);
                if (!m_flipX) {
                    m_vX = 0x500;
                } else {
                    m_vX = -0x500;
                }
            } else {
                if (_nCrtAnim != 14) {
                    s_assRunCounter = 0;
                }
                SetAnim(14);
                if (m_flipX) {
                    // Wall readings 18 to 23 on the facing side cut the run speed to 0x200 so the
                    // actor creeps up against it.
                    if ((s_assPhyLeft >= 18) && (s_assPhyLeft <= 23)) {
                        m_vX = -0x200;
                    } else {
                        m_vX = -0xa00;
                    }
                } else {
                    if ((s_assPhyRight >= 18) && (s_assPhyRight <= 23)) {
                        m_vX = 0x200;
                    } else {
                        m_vX = 0xa00;
                    }
                }
            }
        }
        // On slopes vY is half of vX, e.g. 0xa00 gives 0x500. The sign depends on slope direction,
        // and the clamp below keeps only downward speed.
        if (s_assPhyBottom == 14
                || s_assPhyBottom == 15) {
            m_vY = m_vX >> 1;
        } else if (s_assPhyBottom == 17
                || s_assPhyBottom == 16) {
            m_vY = -m_vX >> 1;
        }
        if (m_vY < 0) {
            m_vY = 0;
        }
        cGame.play_sound_SFX(44);
        updateFinalIdle = true;

        return updateFinalIdle;
    }

    void UpdateMCShootRope() {
        if (s_scanActor != null) {
            cActor actor = s_scanActor;
            // Left plus right is twice the center, so shifting the sum by 7 gives the center in
            // 8.8 fixed point. For a rect from 100 to 140, 240 << 7 = 30720 = 120 << 8.
            int targetX = ((_rectAtt[0] + _rectAtt[2]) << 7 );
            int targetY = ((_rectAtt[1]  + _rectAtt[3]) << 7 );
            int scanX = ((actor._rectAtt[0] + actor._rectAtt[2]) << 7 );
            int scanY = ((actor._rectAtt[1]  + actor._rectAtt[3]) << 7 );

            // These actor types can hold the rope. Any other target makes the actor leap toward it
            // over 6 ticks using the stored offset.
            switch (actor.m_actorType) {
                case 11:
                case 23:
                case 25:
                case 26:
                case 27:
                case 28:
                    s_ropeEndX = scanX;
                    s_ropeEndY = scanY;
                    SetAnim(125);
                    actor.SetAnim(26);
                    addLink(actor);
                    s_scanActor = null;
                    // The rope end is cleared once the link is made, and s_ropeState 1 marks the
                    // rope as attached.
                    s_ropeEndY = 0;
                    s_ropeEndX = 0;
                    s_ropeState = 1;
                    break;
                default:
                    SetAnim(28);
                    s_targetJumpX = scanX - targetX;
                    s_targetJumpY = scanY - targetY;
                    s_targetJumpTimer = 6;
                    break;
            }
        }
    }

    boolean UpdateMCStand() {
        boolean updateIdleAnimation = false;
        int dirX = 0;
        int dirY = 0;
        boolean tileAhead;
        if (m_flipX) {
            // This samples the tile two rows below the rect bottom at the leading edge, with tiles
            // 24 pixels wide.
            tileAhead = cGame.GetTilesetP(_rect[0] / 24, _rect[3] / 24 + 2) != 0;
        } else {
            tileAhead = cGame.GetTilesetP(_rect[2] / 24, _rect[3] / 24 + 2) != 0;
        }
        if (tileAhead) {
            // slide down slopes under either foot
            if (s_assPhyBottomLeft == 14
                    || s_assPhyBottomLeft == 15
                    || s_assPhyBottomRight == 14
                    || s_assPhyBottomRight == 15) {
                dirX = 3;
                dirY = 3;
                s_assCanAttack = false;
            } else if (s_assPhyBottomLeft == 17
                    || s_assPhyBottomLeft == 16
                    || s_assPhyBottomRight == 17
                    || s_assPhyBottomRight == 16) {
                dirX = -3;
                dirY = 3;
                s_assCanAttack = false;
            }
        }
        // Direction 3 becomes 3 << 8 = 768 in 8.8 fixed point. Any sliding cancels the current
        // find target.
        m_vX = dirX << 8;
        m_vY = dirY << 8;
        if (m_vX != 0 || m_vY != 0) {
            cGame.s_FoundCounter = 0;
            s_Target = null;
        }
        if (s_onGround || s_assStandOnItem != null) {
            if (cGame.s_FoundCounter > 0) {
                SetAnim(3);
            } else if (cGame.s_frameCounter % 100 == 0) {
                SetAnim(1);
            } else if (_nCrtAnim != 1 || IsAnimEnded()) {
                if ((m_state & 8) != 0) {
                    SetAnim(145);
                } else {
                    SetAnim(0);
                }
            }
            if (_nCrtAnim == 3) {
                s_assCanJumpUp = false;
            }
            updateIdleAnimation = true;
        } else {
            SetAnimFallDown(0);
            s_assCanJumpUp = false;
            s_assCanAttack = false;
        }
        return updateIdleAnimation;
    }
    boolean UpdateMCStandRun() {
        boolean finalAnimation = true;
        // This runs every frame on the ground, so it drops any attachment and re-enables jumping
        // and attacking.
        _attached = null;
        m_paramTime = 0;
        s_assCanJumpUp = true;
        s_assCanAttack = true;

        // A first press against the current facing only turns the actor. Running starts on the
        // next frame the key is still held.
        if (cGame.IsKeyHold(4112)) {
            if (m_flipX) {
                return UpdateMCRun();
            }
            m_flipX = true;
        } else if (cGame.IsKeyHold(8256)) {
            if (!m_flipX) {
                return UpdateMCRun();
            }
            m_flipX = false;
        } else if ((_nCrtAnim == 0xe && s_assRunCounter >= 8) || _nCrtAnim == 13 ) {
            if (_nCrtAnim != 13 || !IsAnimEnded()) {
                SetAnim(13);
                m_vX = 0;
                return finalAnimation;
            }
        }

        finalAnimation = UpdateMCStand();
        return finalAnimation;

    }

    void UpdatePaintSpriteAnim(int cx, int cy, int cTrans) {
        if (_sprite != null && _sprite != null && _nCrtTime >= 0) {
            // The frame index is clamped because the animation may have changed to a shorter one
            // since the last paint.
            if (_nCrtAFrame >= _sprite.GetAFrames(_nCrtAnim)) {
                _nCrtAFrame = 0;
            }
            int nAFrameTime = _sprite.GetAFrameTime(_nCrtAnim, _nCrtAFrame);
            // A zero frame time means nothing is painted and the animation does not advance.
            if (nAFrameTime == 0) {
                return;
            }
            if (_nCrtTime >= 0) {
                _sprite.PaintAFrame(s_g, _nCrtAnim, _nCrtAFrame, cx, cy, cTrans, 0, 0);
            } else if (_nCrtAnim >= 0) {
                _sprite.PaintModule(s_g, _nCrtAnim, cx, cy, cTrans);
            } else if (_nCrtAFrame >= 0) {
                _sprite.PaintFrame(s_g, _nCrtAFrame, cx, cy, cTrans, 0, 0);
            }
            _nCrtTime++;
            _nTotTime++;
            if (nAFrameTime <= _nCrtTime) {
                _nCrtTime = 0;
                _nCrtAFrame++;
            }
        }

    }

    void UpdateQteHint(int text, int y) {
        CreateSonActor(14, 17, text, 302);
        _son.m_flipX = false;
        // The hint is centered 400 pixels right of the camera, and y is measured upward from 240
        // below the camera top.
        _son.m_pX = cGame.s_cameraX + 400;
        _son.m_pY = (cGame.s_cameraY + 240) - y;
    }

    void UpdateRecordPoint() {
        cActor mA = null;
        GetRect();
        mA = cGame.s_mc;
        if (!IsRectCrossing(_rect, cGame.s_mc._rect)) {
            return;
        }
        // Byte 14 keeps the highest level reached, not the current one.
        if (cGame.Mem_GetByte(cGame.s_recordData, 14) < cGame.s_level) {
            cGame.Mem_SetByte(cGame.s_recordData, 14, cGame.s_level);
        }
        cGame.Mem_SetShort(cGame.s_recordData, 15, (short) m_uniID);
        cGame.Mem_SetShort(cGame.s_recordData, 16, (short) m_pX);
        cGame.Mem_SetShort(cGame.s_recordData, 18, (short) m_pY);
        cGame.Mem_SetShort(cGame.s_recordData, 20, (short) (mA.m_flipX ? 1 : 0));
        cGame.Mem_SetShort(cGame.s_recordData, 22, (short) cGame.s_rs_weaponUnlocked);
        cGame.Mem_SetShort(cGame.s_recordData, 24, (short) s_assWeapon);
        cGame.Mem_SetShort(cGame.s_recordData, 32, (short) cGame.s_statistic[0]);
        cGame.Mem_SetShort(cGame.s_recordData, 34, (short) cGame.s_statistic[3]);
        // This statistic is stored divided by 1000 so it fits in a short.
        cGame.Mem_SetShort(cGame.s_recordData, 36, (short) (cGame.s_statistic[2] / 1000));
        cGame.Mem_SetShort(cGame.s_recordData, 38, (short) cGame.s_statistic[4]);
        cGame.s_soulCountSave = cGame.s_soulCount;
        cGame.s_killedEnemySave = cGame.s_killedEnemy;
        cGame.s_rs_foundJarSave[cGame.s_level] = cGame.s_foundJar;
        // One jar byte per level starts at offset 74.
        cGame.Mem_SetByte(cGame.s_recordData, (cGame.s_level * 1) + 74, cGame.s_foundJar);
        cGame.RemoveActor(this);
        for (int i = 0; i < cGame.s_actors_num; i++) {
            // Actors whose entity index is -98 are never written back.
            if (cGame.s_actors[i] != null && cGame.s_actors[i].m_entityIndex != -98) {
                cGame.WriteActorInfo(cGame.s_actors[i], cGame.s_actors[i].m_entityIndex);
            }
        }
        // Up to 600 entities are kept, with 16 ints of info each. A removed entity is marked by
        // -99 in its first slot.
        for (int i2 = 0; i2 < 600; i2++) {
            if (cGame.s_actorRemoved[i2] == -99) {
                cGame.s_actorInfo[i2 * 16] = -99;
            }
        }

    }

    void UpdateSpriteAnim() {
        // Flag 0x400 or 0x40 freezes the animation on its current frame.
        if ((_flags & 0x400) != 0 || (_flags & 0x40) != 0) {
            return;
        }
        if (_sprite == null) {
            return;
        }
        if (_nCrtTime < 0) {
            return;
        }
        int AFT = _sprite.GetAFrameTime(_nCrtAnim, _nCrtAFrame);
        if (AFT != 0) {
            _nCrtTime++;
            _nTotTime++;
            if (AFT <= _nCrtTime) {
                _nCrtTime = 0;
                _nCrtAFrame++ ;
                // Wrapping back to frame 0 counts as a completed loop and resets the freeze count.
                if (_nCrtAFrame >= _sprite.GetAFrames(_nCrtAnim)) {
                    _nCrtAFrame = 0;
                    resetFreezeCount();
                }
            }
        }
    }
    void UpdateStartNewRoundAttack(boolean isRunning) {
        m_paramY = 1;
        m_Timer = 0;
        m_Att_action = 0;
        if (isRunning) {
            SetAnim(8);
            // 192 is 0x80 | 0x40. The 0x40 part also stops UpdateSpriteAnim from advancing this
            // animation.
            _flags |= 192;
        } else {
            SetAnim(7);
        }
    }

}
