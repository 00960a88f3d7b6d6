package com.dorverel.app;

public class cActor implements ANIM, DATA, DEF, ISoundList, STATE, TEXT {
    public static boolean IsInCrowd;
    public static cActor s_AttackEnemy;
    public static cActor s_Target;
    static boolean s_assCanAttack;
    static boolean s_assCanFall;
    static boolean s_assCanHoldRail;
    static boolean s_assCanHoldWall;
    static boolean s_assCanJumpLeft;
    static boolean s_assCanJumpRight;
    static boolean s_assCanJumpUp;
    static boolean s_assCanJumpWall;
    static int s_assFallCounter;
    static int s_assPhyBottom;
    static int s_assPhyBottomDown;
    static int s_assPhyBottomLeft;
    static int s_assPhyBottomRight;
    static int s_assPhyBottomUp;
    static int s_assPhyLeft;
    static int s_assPhyLeft_OFFSET_ONE;
    static int s_assPhyRight;
    static int s_assPhyRight_OFFSET_ONE;
    static int s_assPhyTop;
    static int s_assRunCounter;
    public static cActor s_assStandOnItem;
    public static int s_assWeapon;
    static boolean s_faceWallTop;
    public static int s_invincibilityFrames;
    static boolean s_isUseDodge;
    static int s_jumpBlocked;
    static int s_jumpKey;
    public static boolean s_onGround;
    public static cActor s_scanActor;
    static int s_targetJumpTimer;
    static int s_targetJumpX;
    static int s_targetJumpY;
    public static cActor s_tempActor;
    static boolean s_can_break_action;
    public static boolean s_isUseSkill;
    public static boolean s_isRider;
    public static boolean s_canUseSkill;
    cActor _attached;
    public int _flags;
    public cActor _link;
    public int _nCrtAFrame;
    public int _nCrtAnim;
    public int _nCrtNextAnim;
    public int _nCrtPrevAnim;
    public int _nCrtTime;
    public int _posX;
    public int _posY;
    public int[] _rectAtt;
    public int[] _rectVis;
    public cActor _son;
    public cSprite _sprite;
    public int m_Timer;
    public int m_aX;
    public int m_aY;
    public int m_actorType;
    int m_flagAttack;
    public boolean m_flipX;
    public int m_pX;
    public int m_pY;
    public int m_paramTime;
    public int m_paramTime2;
    public int m_paramX1;
    public int m_paramX2;
    public int m_paramY;
    public int m_state;
    public int m_vX;
    public int m_vY;
    public int m_z_order;
    public int[] _rect = new int[4];

    /** Per-frame update of the main character: rider mode, the animation state machine and input handling. */
    void UpdateMC() {
        // charge counter of the skill button from the previous frame
        int prevCharge = this.m_paramY;
        s_isUseSkill = false;
        s_isRider = false;
        s_canUseSkill = true;
        this.m_paramY = 0;
        if (_son != null) {
            // While the son plays this animation (type 8, anim 141), the rest of the update is
            // skipped. Once it has ended or left the screen, m_Timer counts down before the game
            // state moves on.
            if (8 == _son.m_actorType && 141 == _son._nCrtAnim) {
                if (!_son.IsAnimEnded() && OnScreenTest()) {
                    return;
                }
                // Both actors get bits 0x40 and 0x80 set together. The same 0x40 bit is set
                // elsewhere when an action animation finishes.
                _flags |= 0xc0;
                _son._flags |= 0xc0;
                if (m_Timer <= 0) {
                    IsInCrowd = false;
                    if (11 == cGame.s_gameState) {
                        cGame.setGameState(14);
                    }
                    return;
                }
                m_Timer--;
                return;
            }
            clearEffectSonActor();
        }
        if (s_invincibilityFrames > 0) {
            s_invincibilityFrames--;
        }
        // Attribute 8 at zero or below means the character is dead. Animation 60 is forced once,
        // and no environment checks run this frame.
        if (cGame.s_attributes[8] <= 0) {
            if (60 != _nCrtAnim) {
                SetAnim(60);
            }
        } else {
            cGame.CalculateMcIdle();
            // riding section: only the rider animations are handled
            if (cGame.isSpeedLeve() && cGame.s_rider != null && cGame.s_rider.OnScreenTest()) {
                s_isRider = true;
                switch (_nCrtAnim) {
                    case 31:
                        if (cGame.IsKeyPressed(327712) && cGame.IsMcCanDoAttack()) {
                            SetAnim(171);
                            cGame.CalculateMcDoAttack();
                        }
                        break;
                    case 60:
                        cGame.s_attributes[8] = 0;
                        return;
                    case 171:
                    case 237:
                        if (IsAnimEnded()) {
                            DestroySonActor();
                            SetAnim(31);
                        }
                        break;
                    case 221:
                        if (cGame.IsKeyPressed(327712) && cActor.s_assStandOnItem != null) {
                            SetAnim(222);
                            cActor.s_assStandOnItem.SetAnim(15);
                            cGame.play_sound_SFX(14);
                            // The x argument averages the attack rect of s_mc and this actor's
                            // rect by summing four edges and shifting right by 2. Because + binds
                            // tighter than >>, the whole sum is divided by 4.
                            cActor.s_assStandOnItem.AddEffect(14, m_flipX,
                                    cGame.s_mc._rectAtt[0] + cGame.s_mc._rectAtt[2] + _rect[0] + _rect[2] >> 2,
                                    m_pY + 8);
                        }
                        break;
                    case 222:
                        if (IsAnimEnded()) {
                            SetAnim(221);
                        }
                        // Positions are whole pixels, velocities are scaled by 256 (m_vX = 2560 is
                        // 10 px per frame, matching _posX = m_pX << 8 below).
                        break;
                    case 240:
                        {
                            cActor target = cActor.s_assStandOnItem;
                            int[] targetRect;
                            if (cActor.s_assStandOnItem == null) {
                                target = cGame.s_rider;
                                target.GetRect();
                                targetRect = cGame.s_rider._rect;
                            } else {
                                cActor.s_assStandOnItem.GetRect();
                                targetRect = cActor.s_assStandOnItem._rectAtt;
                            }
                            int targetX = (targetRect[0] + targetRect[2]) / 2;
                            int targetY = (targetRect[1] + targetRect[3]) / 2;
                            if (target != null && _nCrtAFrame == 1) {
                                int frames = GetAnimTimes(_nCrtAnim);
                                // The rider leap spreads the distance evenly over the animation
                                // frames. With 120 px and 12 frames, m_vX is 10 << 8 = 2560. The
                                // division happens before the shift, so a remainder under one
                                // pixel per frame is lost; the snap to the target when the
                                // animation ends absorbs it.
                                m_vX = (targetX - m_pX) / frames << 8;
                                m_vY = (targetY - m_pY) / frames << 8;
                            }
                            if (IsAnimEnded()) {
                                if (cActor.s_assStandOnItem != null) {
                                    targetX -= 10;
                                    targetY -= 20;
                                    SetAnim(221);
                                } else {
                                    SetAnim(31);
                                }
                                // This snaps exactly onto the target centre, so the rounding drift
                                // from the per-frame velocity does not build up. When landing on
                                // an item, the point is first moved 10 px left and 20 px up.
                                m_pX = targetX;
                                m_pY = targetY;
                                m_vY = 0;
                                m_vX = 0;
                            }
                            break;
                        }
                    default:
                        SetAnim(31);
                        break;
                }
                s_onGround = false;
                GetRect();
                return;
            }
            // The fall speed is capped at 5120, which is 20 px per frame. s_assFallCounter counts
            // how many frames in a row the cap was hit, and resets as soon as the speed drops
            // below it.
            if (m_vY > 5120) {
                m_vY = 5120;
                s_assFallCounter++;
            } else {
                s_assFallCounter = 0;
            }
            // While s_FoundCounter is positive, m_state is held at 1 or below. Otherwise it is
            // raised to at least 2. Only m_state >= 2 lets the rope scan below run instead of
            // setWeapon(0).
            if (cGame.s_FoundCounter > 0) {
                if (m_state > 1) {
                    m_state = 1;
                }
            } else if (m_state <= 1) {
                m_state = 2;
            }
            CheckEnvironment(_nCrtAnim <= 53);
        }
        // These permission flags are cleared every frame and re-granted only by the current
        // animation's case. Any animation that does not set one forbids that action this frame.
        s_assCanJumpUp = false;
        s_assCanJumpLeft = false;
        s_assCanJumpRight = false;
        s_assCanAttack = false;
        s_assCanHoldWall = false;
        s_assCanFall = false;
        s_assCanJumpWall = false;
        s_assCanHoldRail = false;
        // The labelled blocks give four exits. animDone skips to the shared input section. Leaving
        // standRun runs the stand/run update. Leaving standIdle runs the pushable-actor check and
        // the stand/run update. Leaving airborne runs the shared jump and fall physics.
        animDone: {
            standRun: {
                standIdle: {
                    airborne: {
                        switch (_nCrtAnim) {
                            case 0:
                                break standIdle;
                            case 1:
                            case 3:
                            case 9:
                            case 13:
                                break standRun;
                            case 5:
                            case 6:
                                cGame.UpdateCamera(4);
                                if (IsAnimEnded()) {
                                    _flags |= 0x40;
                                    if (_nCrtAnim == 5) {
                                        if (_link != null) {
                                            // When m_paramX2 is 1, the teleport waits until the
                                            // black-edge transition has reached its target, then
                                            // resets the camera. Otherwise the character is placed
                                            // at once at the bottom centre of the linked actor, 20
                                            // px above its bottom edge.
                                            if (_link.m_paramX2 != 1
                                                    || cGame.s_drawBlackEdge == cGame.s_drawBlackEdgeCur) {
                                                m_flipX = (_link.m_paramX1 & 1) != 0;
                                                m_pX = _link._rect[0] + _link._rect[2] >> 1;
                                                m_pY = _link._rect[3] - 20;
                                                GetRect();
                                                if (_link.m_paramX2 == 1) {
                                                    cGame.UpdateCamera(2);
                                                    cGame.s_drawBlackEdge = 0;
                                                }
                                                SetAnim(6);
                                                addLink(null);
                                            }
                                        } else {
                                            SetAnim(149);
                                        }
                                    } else {
                                        SetAnim(0);
                                    }
                                    m_vX = 0;
                                }
                                break animDone;
                            case 7:
                                cGame.s_force_move_cam_by_actor_pos = false;
                                StopSlowMotion();
                                _attached = null;
                                m_vX = 0;
                                m_vY = 0;
                                m_aY = 0;
                                // Holding toward the current facing, or pressing 16388, turns this
                                // landing into a jump (anim 25). Pressing away flips facing first.
                                if (!cGame.IsKeyPressed(16388) && (!m_flipX || !cGame.IsKeyPressed(2))
                                        && (m_flipX || !cGame.IsKeyPressed(8))) {
                                    if (!m_flipX && cGame.IsKeyPressed(2) || m_flipX && cGame.IsKeyPressed(8)) {
                                        _son = null;
                                        m_flipX = !m_flipX;
                                        SetAnim(25);
                                    }
                                } else {
                                    SetAnim(25);
                                    _son = null;
                                }
                                if (cGame.IsKeyHold(28756) && _nCrtAnim != 25) {
                                    _son = null;
                                    UpdateMCStandRun();
                                    break animDone;
                                }
                                if (IsAnimEnded()) {
                                    _son = null;
                                    SetAnim(0);
                                    break animDone;
                                }
                                // Bottom tiles 14 and 15 start a slide only when facing right, and
                                // 16 and 17 only when facing left. So the tile pairs seem to be
                                // slopes of each direction.
                                if (!m_flipX && (s_assPhyBottom == 14 || s_assPhyBottom == 15)
                                        || m_flipX && (s_assPhyBottom == 17 || s_assPhyBottom == 16)) {
                                    MCStartSlide();
                                }
                                break animDone;
                            case 8:
                                m_aY = 0;
                                m_vY = 0;
                                m_vX = 0;
                                if (IsAnimEnded()) {
                                    _flags |= 0x40;
                                    if (!UpdateMCStandRun()) {
                                        UpdateMCStand();
                                    }
                                }
                                break animDone;
                            case 11:
                            case 12:
                                m_vX /= 2;
                                m_vY = 0;
                                m_aY = 0;
                                if (_son != null) {
                                    _son.m_flipX = m_flipX;
                                    _son.m_pX = m_pX;
                                    _son.m_pY = m_pY;
                                }
                                if (!s_onGround && cActor.s_assStandOnItem == null) {
                                    SetAnimFallDown(0);
                                }
                                // Tile codes of 19 and above on the facing side stop horizontal
                                // drift during this animation. The same threshold is used as solid
                                // elsewhere.
                                if ((m_flipX ? s_assPhyRight : s_assPhyLeft) >= 19) {
                                    m_vX = 0;
                                }
                                if (IsAnimEnded()) {
                                    _son = null;
                                    UpdateMCStandRun();
                                }
                                break animDone;
                            case 14:
                                s_assRunCounter++;
                                break standIdle;
                            case 22:
                                m_vY = 0;
                                m_vX = 0;
                                if (IsAnimEnded()) {
                                    SetAnim(23);
                                    // For anim 22 the launch points away from the facing
                                    // direction, with opposite signs to anim 24 below.
                                    m_vX = m_flipX ? 2560 : -2560;
                                    m_vY = -6144;
                                }
                                break animDone;
                            case 23:
                            case 26:
                            case 27:
                            case 29:
                            case 32:
                            case 126:
                            case 175:
                                break airborne;
                            case 24:
                                m_vY = 0;
                                m_vX = 0;
                                if (IsAnimEnded()) {
                                    SetAnim(25);
                                    m_vX = m_flipX ? -3328 : 3328;
                                    m_vY = -8192;
                                }
                                break animDone;
                            case 25:
                            case 46:
                                break;
                            case 28:
                                if (s_targetJumpTimer > 0 && cActor.s_scanActor != null) {
                                    if (s_targetJumpTimer > 1) {
                                        // The remaining offset is divided over the frames that are
                                        // left, and the part already covered is subtracted each
                                        // frame. This reaches the target exactly despite integer
                                        // division. For example, 100 px over timer 5 moves 25,
                                        // then 25, 25, 25, 0.
                                        m_vX = s_targetJumpX / (s_targetJumpTimer - 1);
                                        m_vY = s_targetJumpY / (s_targetJumpTimer - 1);
                                        s_targetJumpX -= m_vX;
                                        s_targetJumpY -= m_vY;
                                    }
                                    s_targetJumpTimer--;
                                    if (s_targetJumpTimer == 0) {
                                        // s_scanActor is cleared before it is used, so the target
                                        // is consumed exactly once. A type 3 actor at anim 8
                                        // relaunches the character with its own parameters scaled
                                        // by 256, instead of being hit.
                                        cActor scanned = cActor.s_scanActor;
                                        cActor.s_scanActor = null;
                                        if (3 == scanned.m_actorType && 8 == scanned._nCrtAnim) {
                                            m_vX = scanned.m_paramX1 << 8;
                                            m_vY = scanned.m_paramY << 8;
                                            s_assCanJumpWall = true;
                                            break;
                                        }
                                        m_vX = 0;
                                        m_vY = 0;
                                        switch (scanned.m_actorType) {
                                            case 11:
                                            case 23:
                                            case 25:
                                            case 26:
                                            case 27:
                                            case 28:
                                                cGame.KillEnemy(scanned);
                                                break;
                                            default:
                                                break;
                                        }
                                    }
                                    break animDone;
                                }
                                s_assCanJumpWall = true;
                                break;
                            case 35:
                                s_assCanJumpUp = true;
                                // Anim 35 falls to 53 unless it stands on one of the slide tiles
                                // 12–17 or 24–27.
                                if (s_assPhyBottom != 13 && s_assPhyBottom != 12 && s_assPhyBottom != 24
                                        && s_assPhyBottom != 25 && s_assPhyBottom != 26 && s_assPhyBottom != 27
                                        && s_assPhyBottom != 14 && s_assPhyBottom != 15 && s_assPhyBottom != 16
                                        && s_assPhyBottom != 17) {
                                    SetAnim(53);
                                    break animDone;
                                }
                                // When the tile two rows below the leading foot is empty, the
                                // character hangs at a ledge edge (anim 176) for m_paramX2 = 20
                                // frames.
                                if (m_flipX && cGame.GetTilesetP(_rect[0] / 24, _rect[3] / 24 + 2) == 0
                                        || !m_flipX && cGame.GetTilesetP(_rect[2] / 24, _rect[3] / 24 + 2) == 0) {
                                    m_paramX2 = 20;
                                    m_Timer = m_paramX2;
                                    m_vY = 0;
                                    m_vX = 0;
                                    SetAnim(176);
                                }
                                break animDone;
                            case 37:
                                if (_link == null) {
                                    SetAnimFallDown(0);
                                }
                                break animDone;
                            case 38:
                                if (cGame.IsKeyPressed(33024)) {
                                    SetAnimFallDown(m_vY);
                                }
                                break animDone;
                            case 39:
                                if (m_flipX) {
                                    // The character is aligned to the 24 px tile grid on the wall
                                    // side. For example, with _rect[0] = 50 (50 % 24 = 2), m_pX
                                    // moves 2 px left.
                                    if (_rect[2] % 24 != 0) {
                                        m_pX += 24 - _rect[2] % 24;
                                    }
                                } else if (_rect[0] % 24 != 0) {
                                    m_pX -= _rect[0] % 24;
                                }
                                if (!CheckSlideWall()) {
                                    SetAnim(38);
                                    m_vY = 0;
                                }
                                if (IsAnimEnded()) {
                                    _flags |= 0x40;
                                }
                                break animDone;
                            case 45:
                            case 53:
                                if (11 == s_assPhyBottom) {
                                    UpdateDrownDie(53, 5);
                                    return;
                                }
                                s_assCanJumpWall = true;
                                s_assCanHoldWall = true;
                                s_assCanHoldRail = true;
                                if (s_assWeapon == 2) {
                                    s_assCanAttack = true;
                                }
                                // Since && binds tighter than ||, the _nCrtPrevAnim != 147 test
                                // only guards the first clause. Any bottom tile of 12 or more, or
                                // tile 3, lands the character regardless.
                                if (_nCrtPrevAnim != 147 && s_assPhyBottom >= 12 && s_assPhyBottomUp >= 12
                                        && s_assPhyBottomUp != 23 || s_assPhyBottom >= 12 || s_assPhyBottomDown >= 12
                                        || s_assPhyBottom == 3 || s_assPhyBottomDown == 3) {
                                    // Held movement and jump input is cleared before CheckLand, so
                                    // a press from the fall does not carry into the landing.
                                    cGame.CleanKey(81966);
                                    CheckLand(s_assPhyBottom == 3 || s_assPhyBottomDown == 3);
                                    break animDone;
                                }
                                // Tile 4 above and below means a climbable column. Facing is
                                // chosen from the tile two columns to the left, and anim 173
                                // climbs down at 1536, which is 6 px per frame.
                                if (s_assPhyBottom == 4 && s_assPhyTop == 4) {
                                    if (cGame.GetTilesetP(m_pX / 24 - 2, m_pY / 24) >= 10) {
                                        m_flipX = true;
                                    } else {
                                        m_flipX = false;
                                    }
                                    m_aX = 0;
                                    m_vX = 0;
                                    m_vY = 1536;
                                    m_aY = 0;
                                    SetAnim(173);
                                    break animDone;
                                }
                                m_aY = 1536;
                                if (CheckWall()) {
                                    // A wall hang needs all of these: wall jumps allowed this
                                    // frame, a wall-jump request latched in m_paramTime by the
                                    // input section, no wall top, and tile 20 on the facing side.
                                    // m_paramTime is then cleared, so each request is used once.
                                    if (s_assCanJumpWall && _nCrtPrevAnim != 147 && m_paramTime != 0 && !s_faceWallTop
                                            && (!m_flipX ? s_assPhyRight == 20 : s_assPhyLeft == 20)) {
                                        m_paramTime = 0;
                                        m_aY = 0;
                                        m_aX = 0;
                                        m_vY = 0;
                                        m_vX = 0;
                                        if (m_flipX) {
                                            // The character is snapped 1 px inside the tile column
                                            // it faces. Floor division by 24 then times 24 gives
                                            // the column edge.
                                            m_pX = _rect[0] / 24 * 24 + 1;
                                        } else {
                                            m_pX = _rect[2] / 24 * 24 - 1;
                                        }
                                        // The temporary marker actor shares the hang position, and
                                        // its fixed-point _posX/_posY are set to match m_pX/m_pY.
                                        CreateTempActor(8, 9, 17, 201);
                                        cActor.s_tempActor.m_flipX = m_flipX;
                                        cActor.s_tempActor._posX = m_pX << 8;
                                        cActor.s_tempActor._posY = m_pY << 8;
                                        cActor.s_tempActor.m_pX = m_pX;
                                        cActor.s_tempActor.m_pY = m_pY;
                                        cActor.s_tempActor.m_aY = 0;
                                        cActor.s_tempActor.m_aX = 0;
                                        cActor.s_tempActor.m_vY = 0;
                                        cActor.s_tempActor.m_vX = 0;
                                        cActor.s_tempActor.GetRect();
                                        cGame.AddActor(cActor.s_tempActor);
                                        SetAnim(148);
                                        break animDone;
                                    }
                                    if (m_vX != 0) {
                                        m_vX = m_vX > 0 ? 512 : -512;
                                    }
                                }
                                if (_nCrtAnim != 45 && IsAnimEnded()) {
                                    SetAnim(45);
                                }
                                break animDone;
                            case 60:
                                if (_nCrtAFrame == 1 && _nCrtTime == 0) {
                                    cGame.s_attributes[8] = 0;
                                    _son = null;
                                }
                                m_vX >>= 2;
                                m_vY = 0;
                                m_aY = 0;
                                if (IsAnimEnded()) {
                                    cGame.setGameState(13);
                                }
                                return;
                            case 73:
                                if (IsAnimEnded()) {
                                    m_pX += m_flipX ? -48 : 48;
                                    SetAnimAdjust(0, 9);
                                }
                                break animDone;
                            case 79:
                            case 80:
                            case 81:
                            case 166:
                            case 167:
                            case 169:
                            case 170:
                            case 229:
                            case 230:
                                {
                                    if (_nCrtAFrame == 1) {
                                        cGame.CalculateMcDoAttack();
                                    }
                                    s_assCanAttack = false;
                                    CheckAllCombos();
                                    switch (_nCrtAnim) {
                                        case 81:
                                            if (s_assPhyBottom == 0 && cActor.s_assStandOnItem == null) {
                                                SetAnimFallDown(0);
                                                return;
                                            }
                                        case 79:
                                        case 80:
                                        case 166:
                                        case 167:
                                        case 169:
                                        case 170:
                                            {
                                                // move along the attack frame offset, stopped by walls
                                                int offsetX = _sprite.GetAFramesOX(_nCrtAnim, _nCrtAFrame);
                                                int startX;
                                                if (m_flipX) {
                                                    startX = m_pX - 10;
                                                    offsetX *= -1;
                                                } else {
                                                    startX = m_pX + 10;
                                                }
                                                int endX = startX + offsetX;
                                                int hitX = cGame.CheckPhyValidPathHorz(startX, endX, m_pY - 6);
                                                int hitXHigh = cGame.CheckPhyValidPathHorz(startX, startX + offsetX, m_pY - 30);
                                                if (m_flipX && hitXHigh > hitX || !m_flipX && hitXHigh < hitX) {
                                                    hitX = hitXHigh;
                                                }
                                                int oldX = m_pX;
                                                // On the last frame, the whole checked distance is
                                                // applied. On earlier frames only the blocked
                                                // shortfall is taken back, because the sprite offset
                                                // already shows the move.
                                                if (IsAnimEnded()) {
                                                    m_pX += hitX - startX;
                                                } else if (hitX != startX + offsetX) {
                                                    m_pX += hitX - (startX + offsetX);
                                                }
                                                m_pX = cGame.CheckPhyValidPathHorz(oldX, m_pX, m_pY - 16);
                                                break;
                                            }
                                        default:
                                            break;
                                    }
                                    m_aX = 0;
                                    m_vX = 0;
                                    // The attack cannot chain into a queued next animation until a
                                    // frame with a non-empty attack rect has been reached and
                                    // s_can_break_action has been set.
                                    if (!IsAnimEnded() && (_nCrtNextAnim == -1 || !s_can_break_action)) {
                                        int shake = 0;
                                        switch (_nCrtAnim) {
                                            case 81:
                                                if (2 == _nCrtAFrame && _nCrtTime == 0) {
                                                    shake = 6;
                                                }
                                                break;
                                            case 167:
                                                if (6 == _nCrtAFrame && _nCrtTime == 0) {
                                                    shake = 8;
                                                }
                                                break;
                                            case 170:
                                                if (2 == _nCrtAFrame && _nCrtTime == 0) {
                                                    shake = 6;
                                                }
                                                break;
                                            default:
                                                break;
                                        }
                                        // A new shake is not started while one is still running.
                                        if (shake > 0 && cGame.s_ShakeIntensity <= 0) {
                                            cGame.ShakeCamera(shake);
                                        }
                                        if (!s_can_break_action && _rectAtt[0] != _rectAtt[2]
                                                && _rectAtt[1] != _rectAtt[3]) {
                                            s_can_break_action = true;
                                        }
                                        break animDone;
                                    }
                                    if (_nCrtNextAnim != -1) {
                                        SetAnimStart(_nCrtNextAnim);
                                        _nCrtNextAnim = -1;
                                        break animDone;
                                    }
                                    UpdateMCStandRun();
                                    break animDone;
                                }
                            case 98:
                            case 99:
                            case 100:
                            case 101:
                            case 102:
                            case 221:
                            case 226:
                                break animDone;
                            case 112:
                                m_vY = 0;
                                m_vX = 0;
                                if (IsAnimEnded()) {
                                    _flags |= 0x40;
                                }
                                break animDone;
                            case 113:
                                m_vY = 0;
                                if (IsAnimEnded()) {
                                    cGame.ClearKey();
                                    SetAnimFallDown(0);
                                }
                                break animDone;
                            case 115:
                            case 148:
                                m_aY = 0;
                                m_aX = 0;
                                m_vY = 0;
                                m_vX = 0;
                                if (IsAnimEnded()) {
                                    m_flipX = !m_flipX;
                                    // The wall-kick flips facing and pushes away from the wall.
                                    // With tile 20 overhead there is no upward push, so it falls
                                    // instead of jumping.
                                    m_vX = m_flipX ? -4608 : 4608;
                                    m_vY = s_assPhyTop == 20 ? 0 : -5632;
                                    if (m_vY == 0) {
                                        SetAnimFallDown(0);
                                    } else {
                                        SetAnimAdjust(46, 36);
                                    }
                                }
                                break animDone;
                            case 125:
                                if (_nCrtAFrame == 1 && _nCrtTime == 0 && _link != null) {
                                    if (_link._son != null) {
                                        _link.DestroySonActor();
                                    }
                                    // The speed aims at where the link will be about 9 frames
                                    // ahead, reached in 8 frames. It uses the fixed-point
                                    // _posX/_posY and the link's velocity.
                                    m_vX = (_link._posX + _link.m_vX * 9 - _posX) / 8;
                                    m_vY = (_link._posY + _link.m_vY * 9 - _posY) / 8;
                                }
                                if (IsAnimEnded()) {
                                    s_Target = null;
                                    addLink(null);
                                    cGame.play_sound_SFX(14);
                                    SetAnim(126);
                                    m_vX = m_flipX ? -6656 : 6656;
                                    m_vY = -8192;
                                }
                                break animDone;
                            case 149:
                                m_z_order = 99;
                                if (cGame.IsKeyHold(33024)) {
                                    SetAnim(150);
                                }
                                break animDone;
                            case 150:
                                if (IsAnimEnded()) {
                                    SetAnim(0);
                                }
                                break animDone;
                            case 173:
                            case 174:
                                m_paramTime = 0;
                                if (_nCrtAnim == 174) {
                                    if (cGame.IsKeyPressed(33024)) {
                                        SetAnimFallDown(m_vY);
                                    }
                                } else {
                                    if (IsAnimEnded()) {}
                                    if (s_assPhyBottom == 4 && s_assPhyTop == 4) {
                                        m_aX = 0;
                                        m_vX = 0;
                                        m_vY = 2560;
                                        m_aY = 0;
                                        SetAnim(173);
                                    } else if (s_assPhyBottom != 4) {
                                        m_aX = 0;
                                        m_vX = 0;
                                        m_aY = 0;
                                        m_vY = 0;
                                        SetAnim(174);
                                    }
                                }
                                if (m_flipX) {
                                    if (cGame.IsKeyPressed(8776)) {
                                        m_flipX = false;
                                        SetAnim(27);
                                        m_vX = m_flipX ? -3328 : 3328;
                                        m_vY = 0;
                                    }
                                    break animDone;
                                }
                                if (cGame.IsKeyPressed(4242)) {
                                    m_flipX = true;
                                    SetAnim(27);
                                    m_vX = m_flipX ? -3328 : 3328;
                                    m_vY = 0;
                                }
                                break animDone;
                            case 176:
                                if (m_flipX && cGame.IsKeyPressed(8256) || !m_flipX && cGame.IsKeyPressed(4112)) {
                                    SetAnim(0);
                                    m_vX = 2560;
                                    m_vY = -2560;
                                    m_flipX = !m_flipX;
                                    if (m_flipX) {
                                        m_vX = -m_vX;
                                    }
                                    break animDone;
                                }
                                s_assCanJumpUp = true;
                                s_assCanAttack = true;
                                m_Timer--;
                                // m_Timer, set to 20 when the hang started, must run out and the
                                // animation must end before the hang turns into a slide.
                                if (m_Timer <= 0 && IsAnimEnded()) {
                                    MCStartSlide();
                                }
                                break animDone;
                            case 197:
                            case 198:
                            case 199:
                            case 200:
                            case 201:
                            case 202:
                            case 203:
                            case 204:
                            case 205:
                            case 206:
                            case 207:
                            case 208:
                            case 209:
                            case 210:
                            case 211:
                            case 212:
                            case 213:
                            case 214:
                                if (IsAnimEnded()) {
                                    if (m_paramTime == 0) {
                                        if (cGame.HandAttack0IsEnd()) {
                                            _flags |= 0x40;
                                            // On a pushable type 3 target, the enemies in the gap
                                            // between the character and the target are killed.
                                            if (cActor.s_scanActor != null && 3 == cActor.s_scanActor.m_actorType
                                                    && (cActor.s_scanActor._nCrtAnim == 0
                                                    || 9 == cActor.s_scanActor._nCrtAnim)) {
                                                // killRect is ordered left, top, right, bottom. The
                                                // facing decides which side of the gap each actor's
                                                // edge fills.
                                                int[] killRect = new int[4];
                                                if (m_flipX) {
                                                    killRect[0] = cActor.s_scanActor._rectVis[2];
                                                    killRect[2] = _rectVis[0];
                                                } else {
                                                    killRect[0] = _rectVis[2];
                                                    killRect[2] = cActor.s_scanActor._rectVis[0];
                                                }
                                                killRect[1] = cActor.s_scanActor._rectVis[1];
                                                killRect[3] = cActor.s_scanActor._rectVis[3];
                                                cGame.KillEnemyInRect(killRect);
                                                SetAnim(0);
                                            } else if (cActor.s_scanActor != null
                                                    && 42 == cActor.s_scanActor.m_actorType) {
                                                switch (cActor.s_scanActor._nCrtAnim) {
                                                    case 13:
                                                        cGame.HandAttack0Start(cGame.s_handSrcX, cGame.s_handSrcY,
                                                                cGame.s_handTargetX, cGame.s_handTargetY, 2);
                                                        break;
                                                    default:
                                                        SetAnim(0);
                                                        cActor.s_scanActor = null;
                                                        break;
                                                }
                                            } else {
                                                UpdateMCShootRope();
                                            }
                                        }
                                    } else if (cActor.s_scanActor == null) {
                                        SetAnim(0);
                                    } else {
                                        int targetX = cActor.s_scanActor._rect[0] + cActor.s_scanActor._rect[2] >> 1;
                                        int targetY = cActor.s_scanActor._rect[1] + cActor.s_scanActor._rect[3] >> 1;
                                        int srcX = _rectVis[0] + _rectVis[2] >> 1;
                                        int srcY = _rectVis[1] + _rectVis[3] >> 1;
                                        _flags |= 0x40;
                                        cGame.HandAttack0Start(srcX, srcY, targetX, targetY, 3);
                                        m_paramTime = 0;
                                    }
                                }
                                break animDone;
                            case 215:
                                if (IsAnimEnded()) {
                                    m_pX = _rectVis[0] + _rectVis[2] >> 1;
                                    SetAnim(0);
                                }
                                break animDone;
                            case 216:
                                s_assCanJumpWall = true;
                                break;
                            case 217:
                                m_vY = 0;
                                m_aY = 0;
                                m_vX = 0;
                                m_aX = 0;
                                cGame.CleanKey(127998);
                                if (IsAnimEnded()) {
                                    SetAnim(0);
                                    break animDone;
                                }
                                if (_nCrtTime == 0 && 4 == _nCrtAFrame) {
                                    cActor bombGuardNextToActor = getBombGuardNextToActor(this);
                                    if (bombGuardNextToActor != null) {
                                        bombGuardNextToActor.m_flipX = true;
                                        bombGuardNextToActor.SetAnim(1);
                                        // The guard is pushed 30 px per frame (30 << 8) in the
                                        // character's facing direction.
                                        bombGuardNextToActor.m_vX = (cGame.s_mc.m_flipX ? -1 : 1) * 30 << 8;
                                    }
                                }
                                break animDone;
                            case 218:
                                if (IsAnimEnded()) {
                                    SetAnim(219);
                                    break animDone;
                                }
                                if (_nCrtTime == 0 && 4 == _nCrtAFrame) {
                                    AddEffect(20, m_flipX, m_flipX ? _rect[2] : _rect[0], _rect[1] + 10);
                                    // _son here is the effect added just above. Bit 0x10 is set on
                                    // it, as is also done for the skill effect below.
                                    _son._flags |= 0x10;
                                    m_aY = 0;
                                    m_aX = 0;
                                    m_vY = 0;
                                    m_vX = 0;
                                }
                                break animDone;
                            case 219:
                                if (_son != null && !_son.OnScreenTest()) {
                                    RemoveFireBall();
                                }
                                break animDone;
                            case 220:
                                m_aY = 0;
                                m_aX = 0;
                                m_vY = 0;
                                m_vX = 0;
                                break animDone;
                            case 222:
                                if (IsAnimEnded()) {
                                    SetAnim(221);
                                }
                                break animDone;
                            case 227:
                                if (IsAnimEnded()) {
                                    SetAnim(226);
                                }
                                break animDone;
                            case 228:
                                if (IsAnimEnded()) {
                                    cGame.s_FoundCounter = 0;
                                    SetAnim(0);
                                }
                                break animDone;
                            case 231:
                                if (IsAnimEnded()) {
                                    // A combo step keeps its queued successor only when it is the
                                    // next animation in sequence (231→232, 232→233, 233→234).
                                    // Otherwise it goes to the ending animation 235.
                                    if (232 != _nCrtNextAnim) {
                                        _nCrtNextAnim = 235;
                                    }
                                    SetAnim(_nCrtNextAnim);
                                    _nCrtNextAnim = -1;
                                }
                                break animDone;
                            case 232:
                            case 233:
                                if (IsAnimEnded()) {
                                    if (_nCrtAnim + 1 != _nCrtNextAnim) {
                                        _nCrtNextAnim = 235;
                                    }
                                    SetAnim(_nCrtNextAnim);
                                    _nCrtNextAnim = -1;
                                }
                                break animDone;
                            case 234:
                                if (IsAnimEnded()) {
                                    SetAnim(235);
                                }
                                break animDone;
                            case 235:
                                cGame.s_FoundCounter = 0;
                                if (IsAnimEnded()) {
                                    SetAnim(0);
                                }
                                break animDone;
                            default:
                                if (IsAnimEnded() && !UpdateMCStandRun()) {
                                    SetAnimFallDown(0);
                                }
                                break animDone;
                        }
                        if (25 == _nCrtAnim && IsAnimEnded()) {
                            _flags |= 0x40;
                        }
                        s_assCanJumpWall = true;
                    }
                    // shared handling of jump and fall animations
                    s_assCanHoldWall = true;
                    s_assCanHoldRail = true;
                    if (s_assWeapon == 2) {
                        s_assCanAttack = true;
                    }
                    m_aY = 1536;
                    // Dodge ends once upward motion stops, except during anim 175.
                    if (s_isUseDodge && m_vY >= 0 && _nCrtAnim != 175) {
                        s_isUseDodge = false;
                    }
                    // The launch velocity is applied only on the first tick of the first frame of
                    // the jump animation, so later frames keep the physics-driven speed. The
                    // values are per animation; for example, -8192 is 32 px per frame upward.
                    if (!s_isUseDodge && _nCrtAFrame == 1 && _nCrtTime == 0 && _nCrtAnim != 21) {
                        if (_nCrtAnim == 23) {
                            m_vX = m_flipX ? 2560 : -2560;
                        } else if (_nCrtAnim == 32) {
                            m_vX = m_flipX ? 1664 : -1664;
                        } else if (_nCrtAnim == 46) {
                            m_vX = m_flipX ? -4608 : 4608;
                        } else if (_nCrtAnim == 29) {
                            m_vX = 0;
                        } else if (_nCrtAnim == 126) {
                            m_vX = m_flipX ? -3328 : 3328;
                        } else {
                            m_vX = m_flipX ? -3328 : 3328;
                        }
                        if (_nCrtAnim == 23) {
                            m_vY = -6144;
                        } else if (_nCrtAnim == 46) {
                            m_vY = -5632;
                        } else if (_nCrtAnim == 26) {
                            m_vY = -3840;
                        } else if (_nCrtAnim == 176) {
                            m_vY = -3840;
                        } else if (_nCrtAnim == 27) {
                            m_vY = -2560;
                        } else if (_nCrtAnim == 126) {
                            m_vY = -5734;
                        } else {
                            m_vY = -8192;
                        }
                    }
                    if (CheckWall()) {
                        if (s_assCanJumpWall && _nCrtPrevAnim != 147 && m_paramTime != 0 && !s_faceWallTop
                                && (!m_flipX ? s_assPhyRight == 20 : s_assPhyLeft == 20)) {
                            m_paramTime = 0;
                            m_aY = 0;
                            m_aX = 0;
                            m_vY = 0;
                            m_vX = 0;
                            if (m_flipX) {
                                m_pX = _rect[0] / 24 * 24 + 1;
                            } else {
                                m_pX = _rect[2] / 24 * 24 - 1;
                            }
                            CreateTempActor(8, 9, 17, 201);
                            cActor.s_tempActor.m_flipX = m_flipX;
                            cActor.s_tempActor._posX = m_pX << 8;
                            cActor.s_tempActor._posY = m_pY << 8;
                            cActor.s_tempActor.m_pX = m_pX;
                            cActor.s_tempActor.m_pY = m_pY;
                            cActor.s_tempActor.m_aY = 0;
                            cActor.s_tempActor.m_aX = 0;
                            cActor.s_tempActor.m_vY = 0;
                            cActor.s_tempActor.m_vX = 0;
                            cActor.s_tempActor.GetRect();
                            cGame.AddActor(cActor.s_tempActor);
                            SetAnim(148);
                            CheckEnvironment(_nCrtAnim <= 53);
                            break animDone;
                        }
                        if (_nCrtAnim == 25 || _nCrtAnim == 32) {
                            m_vX = m_vX > 0 ? 512 : -512;
                        }
                    }
                    // A tile code of 20 or more overhead cancels upward motion into a fall.
                    if (s_assPhyTop >= 20 && m_vY < 0) {
                        SetAnimFallDown(0);
                    }
                    if (_nCrtAnim == 126) {
                        cGame.ClearKey();
                    }
                    if (_nCrtAnim == 126) {
                        s_assCanHoldWall = false;
                    }
                    if (m_vY > 0 && (s_assPhyBottom >= 12 && s_assPhyBottomUp >= 12 && s_assPhyBottomUp != 23
                            || s_assPhyBottom >= 12 || s_assPhyBottomDown >= 12)) {
                        // Dodge anim 175 onto a tile-4 column grabs it as a climb, shifted 30 px
                        // back, instead of landing.
                        if (175 == _nCrtAnim
                                && (!m_flipX && s_assPhyBottomLeft == 4 || m_flipX && s_assPhyBottomRight >= 4)) {
                            m_aY = 0;
                            m_aX = 0;
                            m_vY = 0;
                            m_vX = 0;
                            SetAnim(173);
                            m_pX += (m_flipX ? 1 : -1) * 30;
                        } else {
                            CheckLand(false);
                        }
                    }
                    // A finished jump animation continues as fall animation 53. The environment is
                    // rescanned because anim 53 is at or below the 53 limit used by
                    // CheckEnvironment.
                    if (IsAnimEnded() && !s_isUseDodge && _nCrtAnim != 231) {
                        SetAnimAdjust(53, 36);
                        CheckEnvironment(true);
                    }
                    break animDone;
                }
                // standing next to a pushable actor
                if (cActor.s_scanActor != null && 3 == cActor.s_scanActor.m_actorType
                        && (cActor.s_scanActor._nCrtAnim == 0 || 9 == cActor.s_scanActor._nCrtAnim)) {
                    // The pushable block is eased flush against the character over m_paramTime2
                    // frames. Each frame it moves the remaining gap divided by the remaining
                    // frames.
                    if (m_paramTime2 > 0) {
                        _flags |= 0x40;
                        cActor.s_scanActor.m_pX += (m_flipX ? _rectVis[0] - cActor.s_scanActor._rectVis[2]
                                : _rectVis[2] - cActor.s_scanActor._rectVis[0]) / m_paramTime2;
                        m_paramTime2--;
                        break animDone;
                    }
                    int doorCount = 0;
                    // If it is linked to a type 3 actor with anim 24 or 25, the block and the
                    // character shift so the block centres on that actor. Otherwise they nudge 2
                    // to 4 px.
                    cActor linkActor = cActor.s_scanActor.getLinkActor(3, new int[]{24, 25});
                    int offsetX;
                    if (linkActor != null) {
                        offsetX = (linkActor._rect[0] + linkActor._rect[2] >> 1)
                                - (cActor.s_scanActor._rect[0] + cActor.s_scanActor._rect[2] >> 1);
                        doorCount = linkActor.GetDoorCount();
                    } else {
                        offsetX = cGame.rand(2, 4) * (m_flipX ? 1 : -1);
                    }
                    cActor.s_scanActor.m_pX += offsetX;
                    m_pX += offsetX;
                    _flags &= ~0x40;
                    if (doorCount == 1) {
                        SetAnim(215);
                    }
                    cActor.s_scanActor = null;
                    break animDone;
                }
                StopSlowMotion();
            }
            // Bottom tile 11 drowns the character from a standing state as well as from a fall.
            if (11 == s_assPhyBottom) {
                UpdateDrownDie(53, 5);
                return;
            }
            if (!UpdateMCStandRun()) {
                _son = null;
                s_assCanJumpUp = false;
                SetAnimFallDown(0);
            } else if (!m_flipX && (s_assPhyBottom == 14 || s_assPhyBottom == 15)
                    || m_flipX && (s_assPhyBottom == 17 || s_assPhyBottom == 16)) {
                MCStartSlide();
            }
            if (3 == _nCrtAnim) {
                s_assCanJumpUp = true;
            }
        }
        if (cGame.s_attributes[8] > 0) {
            // Tile 2 and the death ground block all input handling below. Tile 6 sends message 18
            // every frame it is touched.
            if (s_assPhyBottom != 2 && s_assPhyTop != 2 && !isOnDeathGround()) {
                if (s_assPhyTop == 6 || s_assPhyBottom == 6) {
                    SendMessage(18, 0, 0, this);
                }
                // State bit 8 cancels attacking for one frame, and bit 4 skips the whole attack
                // input block once. Both bits are cleared when they are used.
                if ((m_state & 8) != 0) {
                    s_assCanAttack = false;
                    m_state &= ~8;
                } else if (m_state == 0) {
                    m_state = 1;
                }
                if ((m_state & 4) != 0) {
                    m_state &= ~4;
                } else if (s_assCanAttack) {
                    if ((cGame.s_rs_weaponUnlocked & 2) != 0) {
                        if (cActor.s_scanActor != null) {
                            cActor.s_scanActor.DestroySonActor();
                        }
                        cActor.s_scanActor = null;
                        if (m_state < 2) {
                            setWeapon(0);
                        } else {
                            // The rope scan point is the rect centre in 1/256 px: the sum of the
                            // two edges shifted left by 7 equals the average shifted left by 8.
                            ScanRopeTarget(_rect[0] + _rect[2] << 7, _rect[1] + _rect[3] << 7);
                            if (cActor.s_scanActor != null) {
                                if (cActor.s_scanActor._son == null) {
                                    cActor.s_scanActor.CreateSonActor(16, 18, 8, cActor.s_scanActor.m_z_order + 1);
                                    cActor.s_scanActor._son.m_flipX = false;
                                }
                                cActor.s_scanActor._son.m_pX = (cActor.s_scanActor._rect[0]
                                        + cActor.s_scanActor._rect[2]) / 2;
                                cActor.s_scanActor._son.m_pY = (cActor.s_scanActor._rect[1]
                                        + cActor.s_scanActor._rect[3]) / 2;
                            }
                        }
                    }
                    // The skill fires on a touch request when enough attribute 9 is available, or
                    // when the held skill key is released after charging. The keyboard path also
                    // needs a charge of at least 6 frames. The cost is subtracted once per cast.
                    if ((cGame.s_rs_weaponUnlocked & 4) != 0 && cGame.s_bTouchUseSkill
                            && cGame.s_attributes[9] >= SKILL_EXP_COST_ENERMY()
                            || !cGame.IsKeyHold(65568) && prevCharge > 0) {
                        if ((cGame.s_bTouchUseSkill || prevCharge >= 6) && 220 != _nCrtAnim) {
                            SetAnim(220);
                            AddEffect(24, m_flipX, m_pX, m_pY);
                            _son._flags |= 0x10;
                            _son.m_Timer = cGame.rand(3, 5);
                            // The effect is moved left by half of m_Timer × 30 px. For example, a
                            // timer of 4 gives 60 px.
                            _son.m_pX -= _son.m_Timer * 30 >> 1;
                            cGame.s_attributes[9] -= SKILL_EXP_COST_ENERMY();
                            s_isUseSkill = true;
                        }
                    } else if (!cGame.s_bTouchUseHand && !cGame.IsKeyPressed(16388)
                            || _link != null && _link.m_actorType == 10 && _link._nCrtAnim == 3) {
                        if (cGame.IsKeyPressed(65568) && IsMCStandRunAction(cGame.s_mc._nCrtAnim)) {
                            if ((s_AttackEnemy == null || 42 != s_AttackEnemy.m_actorType
                                    || 13 != s_AttackEnemy._nCrtAnim) && cGame.IsMcCanDoAttack()) {
                                cActor bombGuardNextToActor = getBombGuardNextToActor(this);
                                if (bombGuardNextToActor != null) {
                                    bombGuardNextToActor.m_flagAttack = 7;
                                    SetAnim(217);
                                } else {
                                    SetAnim(79);
                                }
                            }
                        } else if (cGame.IsKeyHold(65568) && IsMCStandRunAction(cGame.s_mc._nCrtAnim)) {
                            if ((cGame.s_rs_weaponUnlocked & 4) != 0 && cGame.s_attributes[9] >= SKILL_EXP_COST_ENERMY()
                                    && CanSkillExplosion()) {
                                // The charge only grows when the skill could be paid for. A hold
                                // that cannot afford it leaves the charge at 0, so the release
                                // does nothing.
                                this.m_paramY = prevCharge + 1;
                            }
                        } else if (cGame.s_bTouchUseFireBall && (cGame.s_rs_weaponUnlocked & 1) != 0 && 218 != _nCrtAnim
                                && 219 != _nCrtAnim) {
                            SetAnim(218);
                            s_isUseSkill = true;
                        }
                    } else if ((35 == _nCrtAnim || m_vY == 0 || m_vX == 0) && (cGame.s_rs_weaponUnlocked & 2) != 0
                            && cActor.s_scanActor != null) {
                        if (cActor.s_scanActor.OnScreenTest()) {
                            int targetX = cActor.s_scanActor._rect[0] + cActor.s_scanActor._rect[2] >> 1;
                            int targetY = cActor.s_scanActor._rect[1] + cActor.s_scanActor._rect[3] >> 1;
                            cActor.s_scanActor.DestroySonActor();
                            if (3 == cActor.s_scanActor.m_actorType && 8 == cActor.s_scanActor._nCrtAnim
                                    && cActor.s_scanActor.m_paramX1 != 0) {
                                m_flipX = cActor.s_scanActor.m_paramX1 < 0;
                            }
                            // A visible scanned target starts the hand attack at its centre and
                            // returns at once, skipping the jump and move input for this frame.
                            cGame.HandAttack0MCPrepare(targetX, targetY, s_onGround, false);
                            cGame.play_sound_SFX(28);
                            s_isUseSkill = true;
                            return;
                        }
                        cActor.s_scanActor.DestroySonActor();
                        cActor.s_scanActor = null;
                    }
                }
                // Tiles 7 and 9 overhead forbid jumping.
                if (s_assPhyTop == 7 || s_assPhyTop == 9) {
                    s_assCanJumpUp = false;
                }
                if (s_assCanJumpUp && cGame.IsKeyPressed(16398)) {
                    int blockTile = 0;
                    if (cGame.IsKeyPressed(16388)) {
                        s_jumpKey = 16388;
                        if (m_flipX) {
                            blockTile = s_assPhyLeft;
                        } else {
                            blockTile = s_assPhyRight;
                        }
                    } else if (cGame.IsKeyPressed(2)) {
                        s_jumpKey = 2;
                        blockTile = s_assPhyLeft;
                    } else if (cGame.IsKeyPressed(8)) {
                        s_jumpKey = 8;
                        blockTile = s_assPhyRight;
                    }
                    // If nothing blocks right next to the character, it looks up to 26 px ahead at
                    // foot height for a tile of 12 or more. The first one found is kept in
                    // s_jumpBlocked.
                    if (blockTile < 12) {
                        // look ahead for a blocking tile in the jump direction
                        for (int offset = 1; offset <= 26; offset++) {
                            blockTile = cGame.GetTilesetP((m_flipX ? _rect[0] - offset : _rect[2] + offset) / 24, (_rect[3] - 1) / 24);
                            if (blockTile >= 12) {
                                break;
                            }
                        }
                    }
                    s_jumpBlocked = blockTile;
                    // A jump toward the facing, or with 16388, uses anim 24 on the ground and 25
                    // in the air. Pressing away flips facing and always uses anim 25.
                    if (!cGame.IsKeyPressed(16388) && (!m_flipX || !cGame.IsKeyPressed(2))
                            && (m_flipX || !cGame.IsKeyPressed(8))) {
                        if (!m_flipX && cGame.IsKeyPressed(2) || m_flipX && cGame.IsKeyPressed(8)) {
                            if (!s_onGround && cActor.s_assStandOnItem == null) {
                                m_flipX = !m_flipX;
                                SetAnim(25);
                            } else {
                                m_flipX = !m_flipX;
                                SetAnim(25);
                            }
                            m_vY = 0;
                        }
                    } else {
                        m_vY = 0;
                        if (!s_onGround && cActor.s_assStandOnItem == null) {
                            SetAnim(25);
                        } else {
                            SetAnim(24);
                        }
                    }
                    m_vX = 0;
                }
                if (s_assCanFall && cGame.IsKeyPressed(33024)) {
                    SetAnimFallDown(2560);
                    if (_son != null && _son.m_actorType == 14) {
                        DestroySonActor();
                    }
                }
                // A sideways hop moves 24 px, one tile, at once, then drifts on at 6 px per frame
                // with a small upward push.
                if (s_assCanJumpLeft && cGame.IsKeyHold(4112) || s_assCanJumpRight && cGame.IsKeyHold(8256)) {
                    SetAnimAdjust(53, 32);
                    m_pX += m_flipX ? -24 : 24;
                    m_vX = m_flipX ? -1536 : 1536;
                    m_vY = -512;
                }
                // m_paramTime latches a wall-jump request. It is only set while wall jumps are
                // allowed and tile 20 is adjacent (directly or one pixel further), and it is read
                // by the wall-hang check on the next frames.
                if (m_paramTime == 0) {
                    if (s_assCanJumpWall) {
                        if ((cGame.IsKeyPressed(16388) || !m_flipX && cGame.IsKeyPressed(8264)
                                || m_flipX && cGame.IsKeyPressed(4114)) && !s_faceWallTop && (!m_flipX
                                ? s_assPhyRight_OFFSET_ONE == 20 || s_assPhyRight == 20
                                : s_assPhyLeft_OFFSET_ONE == 20 || s_assPhyLeft == 20)) {
                            m_paramTime = 1;
                        }
                    } else {
                        m_paramTime = 0;
                    }
                }
                if (s_assCanHoldRail && s_assPhyTop == 5) {
                    SetAnim(48);
                    m_aY = 0;
                    m_aX = 0;
                    m_vY = 0;
                    m_vX = 0;
                    // Holding the rail puts the character 12 px into the tile row of its top edge,
                    // which is the middle of a 24 px tile.
                    m_pY = _rect[1] / 24 * 24 + 12;
                }
                // Tiles 12, 13 and 24–27 always start a slide. Tiles 14–17 start one only while
                // 33024 is pressed. The jump animations 24, 25 and 35 are excluded so a jump from
                // a slope is not cancelled.
                if ((s_assPhyBottom == 13 || s_assPhyBottom == 12 || s_assPhyBottom == 24 || s_assPhyBottom == 25
                        || s_assPhyBottom == 26 || s_assPhyBottom == 27
                        || s_assPhyBottom >= 14 && s_assPhyBottom <= 17 && cGame.IsKeyPressed(33024)) && _nCrtAnim != 35
                        && _nCrtAnim != 24 && _nCrtAnim != 25) {
                    MCStartSlide();
                }
            } else {
                // Attribute 8 hit zero during this frame, so the death animation starts without
                // waiting for the next update.
                m_vY = 0;
                m_aY = 0;
                SetAnim(60);
            }
        }
    }
}
