package com.dorverel.app;

import javax.microedition.lcdui.Graphics;

public class cActor implements ANIM, DATA, DEF, ISoundList, STATE, TEXT {
    public int m_actorType;
    int m_link_UID;
    public cActor _link;
    public cActor _son;
    public int m_uniID;
    public int _nCrtAnim;
    public int _nCrtAFrame;
    public int _nCrtTime;
    public int m_pX;
    public int m_pY;
    public int m_aX;
    public int m_aY;
    public int m_vX;
    public int m_vY;
    public int m_z_order;
    public int[] _rectVis;
    public int[] _rectAtt;
    public cSprite _sprite;
    public int _flags;
    public boolean m_flipX;
    public int m_paramX1;
    public int m_paramX2;
    public int m_paramY;
    public int m_paramTime;
    public int m_paramTime2;
    public int m_Timer;
    public int[] _rect = new int[4];
    int m_Att_action;
    public int m_blood;
    int waitFrames;
    public int m_Default_pX;
    static int s_jumpKey;
    public int m_GoodsType;
    static cActor s_actorShowHPBar;
    public static cActor s_AttackEnemy;
    int m_flagAttack;

    public static cActor s_assStandOnItem;
    public static cActor s_scanActor;

    void UpdateBossLevel3JumpFire() {
        switch (_nCrtAnim) {
            case 15:
                if (IsRectCrossing(cGame.s_mc._rect, _rect)) {
                    hurtMCBlink(_link, 4, 2);
                    cGame.s_mc.m_vX = 0;
                }
                if (IsAnimEnded()) {
                    // Each time the anim ends with timer left the flame moves 100 pixels in its
                    // facing direction, so m_Timer sets how many steps it travels.
                    if (m_Timer > 0) {
                        m_Timer--;
                        /* fly X speed */
                        m_pX += (this.m_flipX) ? 100 : -100;
                    }
                    else {
                        // Drop the owner's link to this flame before removing it, so the owner
                        // does not keep a reference to a removed actor.
                        _link._link = null;
                        cGame.RemoveActor(this);
                    }
                }
                break;
            case 22:
                if (IsAnimEnded()) {
                    SetAnim(15);
                }
                break;
            default:
                break;
        }
    }

    void UpdateBossLevel3PaintBar(Graphics g) {
        if (!cGame.CinematicIsRunning() && 0 == m_GoodsType) {
            /* refill the energy bar over time */
            int step = 2;
            // The bar gains 2 on two of every three frames, so about 4 per 3 frames, and never
            // goes above 100.
            if (1 != (cGame.s_frameCounter % (3))) {
                if (m_link_UID + step <= 100) {
                    m_link_UID += step;
                }
            }
            // The bar is hidden while it is empty, while the boss is dead, in anim 6 or 19, while
            // attacking, or while badly hurt.
            if (0 < m_link_UID && 0 < m_blood && 6 != _nCrtAnim && 19 != _nCrtAnim && 0 == m_flagAttack && !IsBadlyHurt()) {
                s_actorShowHPBar = null;
                showProgressBar(g, m_link_UID, 100, m_pX - cGame.s_cameraX, m_pY - cGame.s_cameraY - 105 - 80, 50, 5, 0xEEEEEE, 0x80FF);
                // Palette 0 is forced only for the counter drawing and the previous palette is put
                // back afterwards, so the sprite bank's other users are unchanged.
                int oldPal = cGame.s_sprites[4].GetCurrentPalette();
                cGame.s_sprites[4].SetCurrentPalette(0);
                cGame.PaintCounterAnim(4, 18, m_pX - cGame.s_cameraX, m_pY - cGame.s_cameraY - 115 - 80, 0x00, 0x00, 0);
                cGame.s_sprites[4].SetCurrentPalette(oldPal);
            }
        }
    }

    void UpdateBossLevel3Stone() {
        GetRect();
        if ((null != _son) && (_son.IsAnimEnded())) {
            _son = null;
        }
        switch (_nCrtAnim) {
            case 0:
                if (IsAnimEnded()) {
                    if (m_Timer > 0) {
                        m_Timer--;
                    }
                    else {
                        m_vX = 0;
                        m_vY = 0;
                        SetAnim(1);
                    }
                }
                break;
            /* fall */
            case 1:
                if (IsRectCrossing(cGame.s_mc._rect, _rect)) {
                    hurtMCBlink(_link, 4, 2);
                    cGame.s_mc.m_vX = 0;
                    m_Att_action = 0;
                    SetAnim(6);
                    m_vY = 0;
                    m_aY = 0;
                }
                else {
                    m_aY = 768;
                    int Vy = m_vY + m_aY;
                    Vy = ((Vy > 0) && (Vy < 0x100)) ? 0x100 : Vy;
                    // Velocity is 8.8 fixed point; a small positive speed is raised to 0x100 so
                    // the stone always moves at least one pixel per frame while falling.
                    int OY = this._rectVis[3] + (Vy >> 8);
                    /* test down against the ground line */
                    int MY = Math.min(m_paramY, OY);
                    if (OY != MY) {
                        // Shift by how far the bottom edge moved, so the landed stone rests
                        // exactly on the ground line.
                        m_pY += (MY - this._rectVis[3]);
                        m_aY = 0;
                        m_vY = 0;
                        // m_paramX2 of 1 makes the stone break on landing (anim 3) with sound 19;
                        // any other value lands intact (anim 2) with sound 20.
                        if (1 == m_paramX2) {
                            SetAnim(3);
                            cGame.play_sound_SFX(19);
                        }
                        else {
                            cGame.play_sound_SFX(20);
                            SetAnim(2);
                        }
                    }
                }
                break;
            case 2:
                m_aY = 0;
                m_vY = 0;
                if (IsAnimEnded()) {
                    m_Timer = 35;
                    SetAnim(5);
                }
                break;
            case 3:
            case 4:
                if (IsAnimEnded()) {
                    // Unless m_Att_action is 2, breaking the stone releases the linked actor's
                    // hold on its own link and son and lowers the owner's m_paramY by one; with 2
                    // only the owner's timer is set to 40.
                    if (2 != m_Att_action) {
                        if (null != _link) {
                            if (null != _link._link) {
                                if (null != _link._link._son) {
                                    // The son of the owner's link is removed from the game before
                                    // the reference is dropped, so it does not stay on screen
                                    // without an owner.
                                    cGame.RemoveActor(_link._link._son);
                                    _link._link._son = null;
                                }
                                _link._link = null;
                            }
                            _link.m_paramY--;
                        }
                    }
                    else {
                        _link.m_Timer = 40;
                    }
                    // Clear the shared stand-on reference before removal so the player is not left
                    // standing on a removed actor.
                    if (this == s_assStandOnItem) {
                        s_assStandOnItem = null;
                    }
                    _son = null;
                    cGame.RemoveActor(this);
                    break;
                }
                else {
                    // Frame 1 at time 0 is the first tick of that frame, so the camera shakes once
                    // per break, not every tick the frame is shown.
                    if ((1 == _nCrtAFrame) && (0 == _nCrtTime)) {
                        cGame.ShakeCamera(6);
                    }
                    else {
                        // Only a stone with m_Att_action 3 drops an item, once, on the first tick
                        // of frame 3.
                        if ((3 == m_Att_action) && (3 == _nCrtAFrame) && (0 == _nCrtTime)) {
                            cGame.EnemyDropItem(this, 0);
                        }
                    }
                }
                break;
            case 5:
                if (IsRectCrossing(cGame.s_mc._rectAtt, _rect)) {
                    m_Att_action = 0;
                    SetAnim(8);
                    // The effect x is the average of the four left and right edges of both rects:
                    // (a0 + a2 + r0 + r2) >> 2, e.g. (100 + 140 + 120 + 160) >> 2 = 130.
                    AddEffect(14, m_flipX, (cGame.s_mc._rectAtt[0] + cGame.s_mc._rectAtt[2] + this._rect[0] + this._rect[2]) >> 2, m_pY);
                }
                else {
                    if (IsAnimEnded()) {
                        if (m_Timer > 0) {
                            m_Timer--;
                        }
                        else {
                            // The timer ran out with no hit from the player, so m_Att_action 1
                            // makes anim 6 go on to anim 4 instead of the break in anim 3.
                            m_Att_action = 1;
                            SetAnim(6);
                            break;
                        }
                    }
                    CheckStandOnActor();
                }
                break;
            case 6:
                if (IsAnimEnded()) {
                    if (m_Att_action == 0) {
                        SetAnim(3);
                        cGame.play_sound_SFX(19);
                    }
                    else
                        SetAnim(4);
                }
                break;
            case 7:
                // A stone whose m_GoodsType is 2 cannot be hit in this state; the player can only
                // stand on it.
                if (IsRectCrossing(cGame.s_mc._rectAtt, _rect) && (2 != m_GoodsType)) {
                    SetAnim(8);
                    AddEffect(14, m_flipX, (cGame.s_mc._rectAtt[0] + cGame.s_mc._rectAtt[2] + this._rect[0] + this._rect[2]) >> 2, m_pY);
                }
                else {
                    CheckStandOnActor();
                }
                break;
            case 8:
                if (IsAnimEnded()) {
                    SetAnim(9);
                    cGame.play_sound_SFX(19);
                }
                break;
            case 9:
                if (IsAnimEnded()) {
                    SetAnim(3);
                }
                break;
            default:
                break;
        }
    }

    void UpdateBossLevel5() {
        switch (m_GoodsType) {
            case 0:
                UpdateBossLevel5Boss();
                break;
            case 1:
                UpdateBossLevel5Knife();
                break;
            case 2:
                UpdateBossLevel5Wave();
                break;
            default:
                break;
        }
    }

    void UpdateBossLevel5Boss() {
        int bossOff[] = {8, 13};
        // Flag 0x20 stops all updates; dying sets _flags to 96, which includes 0x20.
        if (0x0 == (_flags & 0x20)) {
            // waitFrames 0 means not yet awake: the boss wakes only in game state 11 with no
            // cinematic, both actors on screen and within 266 pixels horizontally.
            if (0 == waitFrames) {
                if ((11 == cGame.s_gameState) && !cGame.CinematicIsRunning() && OnScreenTest() && cGame.s_mc.OnScreenTest() && (Math.abs(cGame.s_mc.m_pX - m_pX) < 266)) {
                    _flags = 16;
                    waitFrames = 1;
                }
            }
            else {
                // While that jump key is held and the player is rising, the player's horizontal
                // motion is cancelled.
                if ((16388 == s_jumpKey) && (cGame.s_mc.m_vY < 0)) {
                    cGame.s_mc.m_vX = cGame.s_mc.m_aX = 0;
                }
                _sprite.SetCurrentPalette(cGame.CinematicIsRunning() ? 0 : (m_flagAttack > 0 ? 1 : 0));
                // m_paramY is a short hit cooldown: a hit sets it to 3 and new hits are taken only
                // once it is back to 0.
                if (m_paramY > 0) {
                    m_paramY--;
                }
                clearEffectSonActor();
                GetRect();
                if (m_blood > 0) {
                    if (cGame.IsKeyPressed(65568)) {
                        switch (_nCrtAnim) {
                            case 8:
                                // The grab starts only while the player is in anim 79 or 0; the
                                // QTE key press in anim 8 then moves the boss to the struggle anim
                                // 13.
                                if (79 == cGame.s_mc._nCrtAnim || 0 == cGame.s_mc._nCrtAnim) {
                                    m_paramTime = 25;
                                    SetAnim(13);
                                    s_scanActor = this;
                                    int scanX = (s_scanActor._rectVis[0] + s_scanActor._rectVis[2]) >> 1;
                                    int MC_Y = (cGame.s_mc._rectVis[1] + cGame.s_mc._rectVis[3]) >> 1;
                                    cGame.HandAttack0Start((cGame.s_mc._rectVis[0] + cGame.s_mc._rectVis[2]) >> 1, MC_Y, scanX, MC_Y, 2);
                                    cGame.HandAttack0MCPrepare(scanX, MC_Y, true, true);
                                }
                                break;
                            /* struggling: each key press adds to the struggle counter */
                            case 13:
                                // Each press adds 6 to 10 to the struggle counter; anim 13 lowers
                                // it by 1 to 3 per frame, and it must go above 50 to win.
                                m_paramTime += cGame.rand(6, 10);
                                break;
                            default:
                                break;
                        }
                    }
                    if (IsRectCrossing(cGame.s_mc._rectAtt, this._rect) && m_paramY <= 0) {
                        int HP_delta = 0;
                        switch (_nCrtAnim) {
                            // In anim 7 each hit lowers m_Timer; when it reaches 0 the boss goes
                            // to anim 10 instead of 9.
                            case 7:
                                m_Timer--;
                                if (m_Timer <= 0) {
                                    SetAnim(10);
                                    HP_delta = -5;
                                }
                                else {
                                    SetAnim(9);
                                    HP_delta = -5;
                                }
                                break;
                            case 9:
                                // A hit in anim 9 takes the larger chunk, 24, against 5 for the
                                // others.
                                HP_delta = -24;
                                SetAnim(7);
                                break;
                            case 10:
                            case 11:
                            // The listed anims take no damage from hits.
                            case 13:
                            case 14:
                            case 15:
                                HP_delta = 0;
                                break;
                            default:
                                HP_delta = -5;
                                break;
                        }
                        if (HP_delta < 0) {
                            // Damage scales with max blood: loss = max * delta / 900, e.g. max 900
                            // and delta -24 takes off 24.
                            int deltaPercent = GetBloodValue() * HP_delta / 900 + m_blood;
                            // At zero or below the HP bar is released, blood is clamped to 0 and
                            // the boss goes straight to the dying anim; the rest of the update is
                            // skipped this frame.
                            if (deltaPercent <= 0) {
                                if (this == s_actorShowHPBar) {
                                    s_actorShowHPBar = null;
                                }
                                cGame.play_sound_SFX(41);
                                m_blood = 0;
                                SetBattleInfo(m_actorType, m_uniID, m_blood, GetBloodValue());
                                SetAnim(12);
                                return;
                            }
                            else {
                                m_paramY = 3;
                                cGame.play_sound_SFX(37);
                                m_blood = deltaPercent;
                                SetBattleInfo(m_actorType, m_uniID, m_blood, GetBloodValue());
                                AddEffect(14, m_flipX, (cGame.s_mc._rectAtt[0] + cGame.s_mc._rectAtt[2] + this._rect[0] + this._rect[2]) >> 2, m_pY);
                            }
                        }
                    }
                }
                if (m_blood > 0) {
                    if ((4 != cGame.s_level) && (this == s_actorShowHPBar)) {
                        s_actorShowHPBar = null;
                    }
                    switch (_nCrtAnim) {
                        case 7:
                        case 8:
                        case 9:
                        case 10:
                        case 11:
                        case 13:
                        case 14:
                        case 15:
                            CheckBlockMC();
                            break;
                        default:
                            break;
                    }
                    CheckEnvironment(true);
                    /* show the key hint above the player while the QTE is possible */
                    if (BossQTENotify(57, cGame.s_mc.m_pX, cGame.s_mc.m_pY - 70 - 50, bossOff)) {
                        // Only one hint effect is created; AddEffect is relied on to set _son,
                        // because _son is read right after.
                        if (_son == null) {
                            AddEffect(18, 8, false, m_pX, m_pY, m_z_order - 1);
                        }
                        // Move the effect only while it is still the hint anim from sprite 18, so
                        // another son effect is left in place.
                        if (8 == _son._nCrtAnim && _son._sprite == cGame.s_sprites[18]) {
                            _son.m_pX = m_pX;
                            _son.m_pY = m_pY - 20;
                        }
                    }
                    else if (_son != null && 8 == _son._nCrtAnim && _son._sprite == cGame.s_sprites[18]) {
                        _son = null;
                    }
                }
                switch (_nCrtAnim) {
                    case 0:
                        m_aX = m_aY = m_vX = m_vY = 0;
                        // m_paramX2 counts attack rounds: round 6 uses anim 28 and the big knife
                        // wave, and after round 9 the counter is reset and the wave attack in anim
                        // 27 starts.
                        if (m_paramX2 >= 9) {
                            m_paramX2 = 0;
                            m_Timer = -1;
                            SetAnim(27);
                        }
                        else {
                            m_paramX2++;
                            SetAnim((6 == m_paramX2) ? 28 : 2);
                        }
                        break;
                    /* charge across the arena */
                    case 1:
                        m_vX = (m_flipX ? -1 : 1) * 2304;
                        m_vY = 1536;
                        if (m_Att_action > 0) {
                            /* stop at the charge limit */
                            int OX = (m_flipX ? _rectVis[0] : _rectVis[2]) + (m_vX >> 8);
                            OX += (m_flipX ? -1 : 1) * (Math.abs(_rectVis[2] - _rectVis[0]));
                            int MX = (m_flipX) ? Math.max(OX, m_Default_pX) : Math.min(OX, m_Default_pX);
                            if (OX != MX) {
                                // Reduce the speed so the leading edge stops exactly at the limit;
                                // the next frame then turns round and goes back to anim 0.
                                m_vX = ((MX - (m_flipX ? _rectVis[0] : _rectVis[2])) << 8);
                                m_Att_action = 0;
                            }
                        }
                        else {
                            m_flipX = !m_flipX;
                            SetAnim(0);
                        }
                        break;
                    /* jump off */
                    case 2:
                        if (IsAnimEnded()) {
                            if (4 == cGame.s_level) {
                                s_actorShowHPBar = this;
                            }
                            m_paramTime = cGame.rand(5, 9);
                            SetAnim(3);
                            m_vX = (m_flipX ? -1 : 1) * 2304;
                            if (6 <= m_paramX2) {
                                m_vX *= 2;
                            }
                            // Jump speeds are 8.8 fixed point: -10496 is -41 pixels per frame up,
                            // 2304 is 9 sideways, doubled on big-wave rounds.
                            m_vY = -10496;
                        }
                        break;
                    /* in the air */
                    case 3:
                    case 5:
                        if (m_vY == 0) {
                            SetAnim(4);
                            m_vY = 0;
                        }
                        else {
                            int dx = (9) * (m_flipX ? -1 : 1);
                            // A wall tile (index 12 or higher) 9 pixels ahead stops horizontal
                            // motion and doubles gravity so the boss drops along the wall.
                            boolean above = ((cGame.GetTilesetP((m_pX + dx) / 24, m_pY / 24) >= 12));
                            if (above) {
                                m_vX = 0;
                                m_aY = 3072;
                            }
                            else {
                                m_aY = 1536;
                            }
                            int Vy = m_vY + 1536;
                            Vy = ((Vy > 0) && (Vy < 0x100)) ? 0x100 : Vy;
                            int OY = m_pY + (Vy >> 8);
                            int MY = cGame.CheckPhyValidPathVert(m_pY, OY, m_pX + (m_vX >> 8));
                            if (OY != MY) {
                                m_pY = MY;
                                m_aY = 0;
                                m_vY = 0;
                                m_paramTime = 5;
                                SetAnim(6);
                            }
                            else {
                                /* from up to down */
                                if (m_vY <= 0 && (m_vY + m_aY) >= 0) {
                                    m_aY = -m_vY;
                                }
                            }
                        }
                        break;
                    /* throw knives */
                    case 4:
                        if (IsAnimEnded()) {
                            short[] offbullet = {42, -1, -1, -1, 1, 18, 0};
                            boolean bigWave = (6 <= m_paramX2);
                            int fireNum = bigWave ? 8 : 3;
                            // The big wave fires 8 knives from a fixed offset near the feet; the
                            // normal throw fires 3 from the centre of the rect.
                            int Ox = bigWave ? (m_pX + (m_flipX ? -47 : 70)) : ((_rect[0] + _rect[2]) >> 1);
                            int Oy = bigWave ? (_rect[3] - 20) : ((_rect[1] + _rect[3]) >> 1);
                            cActor[] b = new cActor[fireNum];
                            for (int i = 0; i < b.length; i++) {
                                b[i] = CreateActor(42);
                                b[i].init(offbullet);
                                b[i].m_pX = Ox;
                                b[i].m_pY = Oy;
                                // Clearing 0x80 marks the knife as live; UpdateBossLevel5Knife
                                // sets it again when the knife expires.
                                b[i]._flags &= ~0x80;
                                b[i]._flags |= 0x10;
                                b[i]._link = this;
                                b[i].m_vX = 0;
                                b[i].m_vY = 0;
                                b[i].m_paramX1 = 0;
                                b[i].m_paramX2 = 0;
                                cGame.AddActor(b[i]);
                            }
                            if (bigWave) {
                                m_paramTime2 = fireNum + 1;
                                int lineAnim = m_flipX ? 18 : 26;
                                // Knives from index on start with m_paramTime -3, so they wait.
                                // Round 9 starts at 0, so all of them wait; otherwise the index is
                                // from rand(2, 5).
                                int index = (9 == m_paramX2) ? 0 : cGame.rand(2, fireNum - 1 - 2);
                                for (int i = 0; i < fireNum; i++) {
                                    b[i].SetAnim(lineAnim);
                                    // Later knives get smaller delays, e.g. with 8 knives knife 0
                                    // waits 26 and knife 7 waits 19.
                                    b[i].m_paramTime2 = fireNum - i + 15 + 3;
                                    if (i >= index) {
                                        b[i].m_paramTime = -3;
                                    }
                                    else {
                                        b[i].m_paramTime = 0;
                                    }
                                }
                            }
                            else {
                                /* the knife aimed straight at the player */
                                int aimIndex = 1;
                                m_paramTime2 = 0;
                                // The three knives use consecutive anims around the one that faces
                                // the player. The base is clamped to 18..24 so all three stay
                                // inside the 18..26 range, and aimIndex follows whichever knife
                                // still points at the player.
                                int mcTurn = GetKnifeAnimID(Ox, Oy) - 1;
                                if (mcTurn < 18) {
                                    mcTurn++;
                                    aimIndex = 0;
                                }
                                else
                                    if (mcTurn > 24) {
                                    mcTurn -= 2;
                                    aimIndex = 2;
                                }
                                for (int i = 0; i < fireNum; i++) {
                                    b[i].SetAnim(i * 1 + mcTurn);
                                }
                                int vDeltaX = cGame.s_mc.m_pX - m_pX;
                                int vDeltaY = cGame.s_mc.m_pY - m_pY;
                                // Only the aimed knife keeps the offset to the player; the knife
                                // update uses it to tilt its speed towards the player.
                                b[aimIndex].m_paramX1 = (vDeltaX);
                                b[aimIndex].m_paramX2 = (vDeltaY);
                            }
                            SetAnim(5);
                            m_vX = (m_flipX ? -1 : 1) * 2304;
                            m_vY = 256;
                            if (bigWave) {
                                m_vX /= 3;
                                m_vY *= 3;
                            }
                        }
                        else {
                            m_aY = 0;
                            m_aX = 0;
                            m_vX = 0;
                            m_vY = 0;
                        }
                        break;
                    /* landed */
                    case 6:
                        m_aY = 0;
                        m_aX = 0;
                        m_vY = 0;
                        m_vX = 0;
                        if (IsAnimEnded()) {
                            m_Timer = (6 <= m_paramX2) ? 5 : 0;
                            SetAnim(0);
                            m_flipX = !m_flipX;
                        }
                        break;
                    case 7:
                        if (IsAnimEnded()) {
                            m_Timer--;
                            if (m_Timer <= 0) {
                                SetAnim(10);
                            }
                            else {
                                SetAnim(9);
                            }
                        }
                        break;
                    case 8:
                        if (IsAnimEnded()) {
                            if (m_Timer > 0) {
                                m_Timer--;
                                SetAnim(8);
                            }
                            else {
                                SetAnim(0);
                            }
                        }
                        break;
                    case 9:
                        if (IsAnimEnded()) {
                            if (m_Timer > 0) {
                                m_Timer--;
                            }
                            else {
                                SetAnim(10);
                            }
                        }
                        break;
                    case 10:
                        if (IsAnimEnded()) {
                            SetAnim(11);
                        }
                        break;
                    case 11:
                        if (IsAnimEnded()) {
                            m_Att_action = 5;
                            m_flipX = !m_flipX;
                            SetAnim(1);
                        }
                        break;
                    /* dying */
                    case 12:
                        if (IsAnimEnded()) {
                            _son = null;
                            _flags = 96;
                            ActivateAct(m_link_UID);
                        }
                        break;
                    /* player caught: struggle */
                    case 13:
                        m_aX = m_vX = 0;
                        if (m_paramTime <= 0) {
                            SetAnim(15);
                            m_paramTime = 0;
                        }
                        else
                            if (m_paramTime > 50) {
                            // Winning the struggle: the boss stands still in anim 14 and slides
                            // towards the player over 10 frames.
                            m_Default_pX = m_pX;
                            SetAnim(14);
                            m_paramTime = 10;
                        }
                        else {
                            m_paramTime -= cGame.rand(1, 3);
                            break;
                        }
                        m_Timer = 0;
                        s_AttackEnemy = null;
                        break;
                    /* move towards the player */
                    case 14:
                        if (m_paramTime > 1) {
                            int di = ((cGame.s_mc._rect[0] + cGame.s_mc._rect[2]) >> 1) - ((_rect[0] + _rect[2]) >> 1);
                            // Each step covers 1/n of the remaining gap, so it reaches the
                            // player's centre when n reaches 1.
                            m_pX += di / m_paramTime;
                            m_paramTime--;
                        }
                        else {
                            m_Timer = 20;
                            SetAnim(9);
                        }
                        break;
                    case 15:
                        if (IsAnimEnded()) {
                            SetAnim(0);
                        }
                        break;
                    /* launch a wave */
                    case 16:
                        if (IsAnimEnded()) {
                            m_Timer = 5;
                            SetAnim(8);
                        }
                        else
                            if (5 == _nCrtAFrame && 0 == _nCrtTime) {
                            // The wave is spawned once, on the first tick of frame 5, 30 pixels
                            // ahead of the rect at its bottom.
                            int Ox = _rect[0] + (m_flipX ? -30 : 30), Oy = _rect[3];
                            NewWave(Ox, Oy, 0x05, this);
                        }
                        break;
                    case 27:
                        if (IsAnimEnded()) {
                            SetAnim(16);
                        }
                        break;
                    case 28:
                        if (IsAnimEnded()) {
                            SetAnim(2);
                        }
                        break;
                    default:
                        break;
                }
            }
        }
    }

    void UpdateBossLevel5PaintStruggle(Graphics g) {
        if (13 == _nCrtAnim) {
            showProgressBar(g, m_paramTime, 50, m_pX - cGame.s_cameraX, m_pY - cGame.s_cameraY - 105 - 30, 50, 5, 0xEEEEEE, 0x80FF);
        }
    }

    void UpdateBossLevel5Knife() {
        if (0x0 == (0x80 & _flags)) {
            /* set the flight speed once, or while lined-up knives are still waiting */
            if (((0x0 == (m_vX)) && (0x0 == (m_vY))) || (m_paramTime2 > 0)) {
                // Lined-up knives that are still waiting skip refreshing the rect, so they keep
                // their spawn position.
                if (m_paramTime2 == 0) {
                    GetRect();
                }
                int W = _rectVis[2] - _rectVis[0];
                int H = _rectVis[3] - _rectVis[1];
                switch (_nCrtAnim) {
                    case 18:
                        H = 0x0;
                        if (updateLineKnives(false)) {
                            return;
                        }
                        break;
                    case 19:
                    case 20:
                    case 21:
                        break;
                    case 22:
                        W = 0x0;
                        H = (m_paramTime2 > 0) ? 70 : (40);
                        break;
                    case 23:
                    case 24:
                    case 25:
                        // These anims point left, so the width is negated for a leftward speed.
                        W = -W;
                        break;
                    case 26:
                        W = -W;
                        H = 0x0;
                        if (updateLineKnives(true)) {
                            return;
                        }
                        break;
                    default:
                        W = 0x0;
                        H = 0x0;
                        break;
                }
                // Speed is a third of the size per frame in 8.8 fixed point, e.g. height 70 gives
                // (70 / 3) << 8 = 5888.
                m_vY = ((H / 3) << 8);
                m_vX = ((W / 3) << 8);
                // A knife with an aim offset gets vX = vY * dx / dy, so it flies along the line to
                // the player; both must be non-zero, which also avoids dividing by zero.
                if (0x0 != (m_paramX1) && (0x0 != (m_paramX2))) {
                    m_vX = (m_vY * m_paramX1 / m_paramX2);
                }
            }
            GetRect();
            if (IsRectCrossing(_rect, cGame.s_mc._rect)) {
                hurtMCBlink(_link, 4, 2);
                cGame.RemoveActor(this);
            }
            else {
                m_Timer++;
                // A knife expires after 30 frames or when its leading bottom corner enters a wall
                // tile.
                if ((m_Timer > 30) || (!m_flipX && (cGame.GetTilesetP(_rectVis[2] / 24, _rectVis[3] / 24) >= 12)) || (m_flipX && (cGame.GetTilesetP(_rectVis[0] / 24, _rectVis[3] / 24) >= 12))) {
                    _flags |= 0x80;
                    cGame.RemoveActor(this);
                }
            }
        }
    }

}
