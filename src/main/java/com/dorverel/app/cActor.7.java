package com.dorverel.app;

import javax.microedition.lcdui.Graphics;

public class cActor implements DEF, STATE, DATA, TEXT, ANIM, ISoundList {
    public static int s_SlowFactor;
    static cActor s_actorShowHPBar;
    static int s_assPhyBottom;
    static cActor[] s_boss_claw_eyes;
    static cActor s_boss_claw_hand;
    static boolean s_boss_claw_hand_Attacking_start;
    public static Graphics s_g;
    public static boolean s_isCensored;
    static int s_jumpKey;
    public static int s_scanX1;
    public static int s_scanY1;
    public static boolean s_slowMotion;
    public static int s_assAimAngle = 90;

    public cSprite _sprite;
    public int _nCrtTime;
    public int _nCrtAnim;
    public int _nCrtAFrame;
    public int _posX;
    public int _posY;
    public int _flags;
    public int[] _rect = new int[4];
    public int _rectVis[];
    public cActor _son;
    public cActor _link;
    cActor _attached;
    public int m_visRange;
    public int m_paintRange;
    public int m_pX;
    public int m_pY;
    public int m_vX;
    public int m_vY;
    public int m_aY;
    public boolean m_flipX;
    public int m_state;
    public int m_actorType;
    public int m_Timer;
    int m_BlinkTimer;
    public int m_uniID;
    public int m_GoodsType;
    int m_link_UID;
    int m_Att_action;
    public int m_z_order;
    public int m_dest_pX;
    public int m_paramX1;
    public int m_paramX2;
    public int m_paramY;
    public int m_paramTime2;

    int m_freezeCount;
    int m_theta; //chain theta in 1/256 degree units
    int m_chn_len;            //chain length (actor drawn)
    int m_chn_l1;             //number of angled chain segments


    boolean IsWeaponAlreadyLearned() {
        switch (_nCrtAnim) {
            case 0:
                if ((cGame.s_rs_weaponUnlocked & 1) != 0) {
                    return true;
                }
                break;
            case 9:
                if ((cGame.s_rs_weaponUnlocked & 0x10) != 0) {
                    return true;
                }
                break;
            case 11:
                if ((cGame.s_rs_weaponUnlocked & 2) != 0) {
                    return true;
                }
                break;
            case 13:
                if ((cGame.s_rs_weaponUnlocked & 4) != 0) {
                    return true;
                }
                break;
            default:
                break;
        }
        return false;
    }

    boolean IsWindowGuard() {
        switch (_nCrtAnim) {
            case 81:
            case 82:
            case 83:
            case 88:
            case 107:
            case 109:
                return true;
        }
        return false;
    }

    boolean ItemIsOnGround() {
        GetRect();

        // Tiles are 24 pixels. The row sampled is one pixel below the bottom edge, at the left and
        // right corners.
        int s_TilesetP = cGame.GetTilesetP(_rect[0]/24, (_rect[3]+1)/24);
        int s2_TilesetP = cGame.GetTilesetP(_rect[2]/24, (_rect[3]+1)/24);

        // Tile values of 12 and above count as ground.
        if (s_TilesetP >= 12 || s2_TilesetP >= 12) {
            return true;
        } else {
            return false;
        }
    }

    void MCJumpsFromChain() {
        // GoodsType 1 uses a flatter jump than the other chain kinds. For the other kinds,
        // horizontal speed is dropped if a wall is in the way.
        if (_attached.m_GoodsType == 1) {
            SetAnim(28);
            m_vX = m_flipX ? -3328 : 3328;
            m_vY = -2560;
        } else {
            SetAnim(53);
            m_vX = m_flipX ? -3072 : 3072;
            m_vY = -3840;
            if (CheckWall()) {
                m_vX = 0;
            }
        }

        if (_attached.m_GoodsType == 2) {
            cGame.s_mc.DestroySonActor();
        }

        // The link is broken on both sides before bit 0x40 of m_state is cleared.
        _attached.m_state = 0;
        _attached._attached = null;
        m_state = m_state & 0xFFFFFFBF;
    }

    void MCStartSlide() {
        m_flipX = (s_assPhyBottom == 26 || s_assPhyBottom == 27 || s_assPhyBottom == 13 ||
                s_assPhyBottom == 16 || s_assPhyBottom == 17);

        SetAnim(35);
        _son = null;
        m_vX = m_flipX ? -3072 : 3072;

        // Bottom values of 13 and below slide down twice as fast vertically.
        if (s_assPhyBottom <= 13) {
            m_vY = 1536;
        } else {
            m_vY = 768;
        }

        m_aY = 0;
    }

    void MakeBombGuardDie() {
        MakeBombGuardDie(false);
    }

    void MakeBombGuardDie(boolean doSendMsg) {
        cGame.s_FoundCounter = 0;

        // The check on anim 25 keeps the sound and message from repeating once the son is already
        // in that animation.
        if (_son != null && 25 != _son._nCrtAnim) {
            if (doSendMsg) {
                cGame.s_mc.SendMessage(4, 0, 0, this);
            }

            cGame.play_sound_SFX(10);
            _son.SetAnim(25);
        }
    }

    void ModifyAttribute(int ntype, int nval) {
        switch (ntype) {
            case 0:
                if (nval != 0) {
                    m_z_order += nval;
                    return;
                }
                return;
            case 1:
                if (nval == 1) {
                    // -33 clears only bit 32. Value 0 sets it, and value 2 sets flag 16 instead.
                    _flags = _flags & -33;
                    return;
                } else if (nval == 0) {
                    _flags = _flags | 32;
                    return;
                } else if (nval == 2) {
                    _flags = _flags | 16;
                    return;
                } else {
                    return;
                }
            case 2:
                cGame.RemoveActor(this);
                return;
            default:
                return;
        }
    }

    int NewCircleFires(boolean high) {
        int act = high ? 0 : 1;
        int cx = cGame.s_mc.m_pX;
        int cy = cGame.s_mc.m_pY;
        int count = 5;

        for (int i = 0; i < count; i++) {
            // Five fires are spaced evenly at 0, 72, 144, 216 and 288 degrees. Their position
            // comes from the angle and radius set below, not from m_pX and m_pY.
            int alpha = (i * 360) / count;
            cActor alert = CreateActor(33);
            alert.m_uniID = -1;
            alert.m_visRange = 0;
            alert.m_actorType = 33;
            alert._sprite = cGame.GetSprite(7);
            alert.SetAnim(31);
            alert.m_GoodsType = 3;
            alert.m_z_order = m_z_order + 1;
            alert.m_pX = -1;
            alert.m_pY = -1;
            alert.m_flipX = false;
            alert._flags = alert._flags | 16;
            alert.GetRect();
            alert._link = this;
            alert.m_Att_action = act;
            alert.m_paramX1 = 25600;
            alert.m_paramX2 = alpha;
            alert.m_Timer = 0;
            cGame.AddActor(alert);
        }

        return count;
    }

    int NewInfrareds(boolean high) {
        int offsetx, offsety;
        int vnum;
        int curAnim;
        int px;
        int py;

        if (high) {
            offsetx = 100;
            offsety = 53;
            vnum = 9;
            curAnim = 25;
            px = 13033;
            py = 1088;
        } else {
            offsetx = 53;
            offsety = 60;
            vnum = 3;
            curAnim = 28;
            px = 13259;
            py = 1268;
        }
        int pcx = px;

        for (int x = 0; x < 11; x++) {
            int pcy = py;
            for (int y = 0; y < vnum; y++) {
                cActor alert = CreateActor(33);
                alert.m_uniID = -1;
                alert.m_visRange = 0;
                alert.m_actorType = 33;
                alert._sprite = cGame.GetSprite(7);
                alert.SetAnim(curAnim);
                alert.m_GoodsType = 1;
                alert.m_z_order = m_z_order + 1;
                alert.m_pX = pcx;
                alert.m_pY = pcy;
                alert.m_flipX = false;
                alert._flags = alert._flags | 16;
                alert.GetRect();
                alert._link = this;
                alert.m_Timer = 0;
                cGame.AddActor(alert);
                pcy += offsety;
            }
            pcx += offsetx;
        }
        // The grid is always 11 columns, so the result is 99 when high and 33 otherwise.
        return vnum * 11;
    }

    cActor NewStone(int startX, int startY, int anim, int param1, int param2) {
        cActor alert = CreateActor(47);
        alert.m_uniID = -1;
        alert.m_visRange = 0;
        alert.m_actorType = 47;
        alert._sprite = cGame.GetSprite(5);
        alert.SetAnim(anim);
        alert.m_GoodsType = 0;
        alert.m_z_order = 100;
        alert.m_pX = startX;
        alert.m_pY = startY;
        alert.m_flipX = false;
        alert._flags = 16;
        alert.GetRect();
        alert._link = this;
        alert.m_paramY = param1;
        alert.m_paramX2 = param2;
        cGame.AddActor(alert);
        return alert;
    }

    void NewWave(int posX, int posY, int lifeLen, cActor hero) {
        short[] data = new short[7];
        data[0] = 42;
        data[1] = -1;
        data[2] = -1;
        data[3] = -1;
        data[4] = 2;
        data[5] = 17;

        cActor alert = CreateActor(42);
        alert.init(data);
        alert.m_pX = posX;
        alert.m_pY = posY;
        // Clears flag 128 so the wave's sprite is painted, and sets 16 so it is culled off screen.
        alert._flags &= 0xffffff7F;
        alert._flags |= 16;
        alert.m_flipX = m_flipX;
        alert.m_Timer = lifeLen;
        alert.SetAnim(17);
        alert._link = hero;

        cGame.AddActor(alert);
    }

    void NewWave(cActor hero) {
        NewWave(hero, -1);
    }


    //hero : owner actor
    void NewWave(cActor hero, int offsetx) {
        cActor alert = CreateActor(33);
        alert.m_uniID = -1;
        alert.m_visRange = 0;
        alert.m_actorType = 33;
        alert._sprite = cGame.GetSprite(7);
        alert.SetAnim(24);
        alert.m_GoodsType = 2;
        alert.m_z_order = m_z_order + 1;
        // The wave appears 40 units on the side given by m_flipX.
        alert.m_pX = m_pX + (m_flipX ? 40 : -40);
        alert.m_pY = m_pY;
        alert.m_flipX = m_flipX;
        alert._flags = alert._flags | 16;
        alert.GetRect();
        alert._link = hero;
        // With the default offset of -1 this stores 0. The owner's m_paramY counts waves spawned.
        alert.m_paramY = offsetx + 1;
        cGame.AddActor(alert);

        hero.m_paramY++;
        hero.m_Att_action = 2;

    }

    public boolean OnScreenTest() {
        boolean value;

        switch (m_actorType) {
            default:
                if (_sprite == null) {
                    value = false;
                    break;
                }
                // actors with a sprite fall through to the range test
            case 2:
            case 5:
            case 10:
            case 38:
            case 40: {
                // Distance is measured from the camera centre (cameraX + 400, cameraY + 240). For
                // example, an actor 900 right of and 100 below the centre gets m_visRange 900/400
                // + 100/240 = 2.
                int tx = m_pX - (cGame.s_cameraX + 400);
                int ty = m_pY - (cGame.s_cameraY + 240);

                if (ty < 0) ty = -ty;
                if (tx < 0) tx = -tx;

                m_visRange = (tx / 400) + (ty / 240);

                if (m_visRange <= m_paintRange) {
                    GetRect();

                    // Type 14 can only get here through the default branch. It is tested against
                    // the player's rect instead of the camera, and an empty rect counts as
                    // visible.
                    if (m_actorType == 14) {

                        if (_IsRectNull()) return true;

                        value = IsRectCrossing(cGame.s_mc._rect, _rect);

                    } else {

                        value = IsRectCrossing(cGame.s_cameraRect, (_rectVis != null) ? _rectVis : _rect);

                    }
                    return value;
                } else {
                    value = false;
                    break;
                }
            }
            // For types 45 and 46, m_paramX1 is the width and m_paramX2 the height of the area.
            // m_visRange is forced to 1 when visible and 10 when not.
            case 45:
            case 46:
                _rect[0] = m_pX;
                _rect[1] = m_pY;
                _rect[2] = _rect[0] + m_paramX1;
                _rect[3] = _rect[1] + m_paramX2;
                value = IsRectCrossing(cGame.s_cameraRect, _rect);
                if (!value) {
                    m_visRange = 10;
                    return false;
                } else {
                    m_visRange = 1;
                    return true;
                }
        }
        return value;
    }

    public boolean Paint() {
        // An off-screen actor with flag 16 is not drawn, but it still reaches the animation update
        // further down.
        if ((_flags & 16) != 0 && !OnScreenTest()) {
        } else {
            // Type 14 actors showing anim 16, 15 or 17 are not drawn while the matching bit (4, 2
            // or 1) of s_rs_weaponUnlocked is clear. The early return also skips the animation
            // update below.
            if (14 == m_actorType && (((cGame.s_rs_weaponUnlocked & 4) == 0 && 16 == _nCrtAnim) || (((cGame.s_rs_weaponUnlocked & 2) == 0 && 15 == _nCrtAnim) || ((cGame.s_rs_weaponUnlocked & 1) == 0 && 17 == _nCrtAnim)))) {
                System.out.println("true!!!");
                return true;
            } else if (m_BlinkTimer <= 0 || (m_BlinkTimer & 1) != 0) {

                if (m_actorType == 0) {
                    cGame.HandAttack0Paint(cGame.s_cameraX, cGame.s_cameraY);
                }

                if (m_actorType == 13) { //绘制链子
                    PaintChain(s_g);
                } else {
                    if (11 == m_actorType || 25 == m_actorType || 26 == m_actorType || 27 == m_actorType || 28 == m_actorType) {
                        _sprite.SetCurrentPalette(0);
                    } else if (23 == m_actorType) {
                        _sprite.SetCurrentPalette(0);
                    } else if (8 == m_actorType) {
                        _sprite.SetCurrentPalette(0);
                    }

                    if (19 == m_actorType) {
                        if (s_isCensored) {
                            _sprite.SetCurrentPalette(1);
                        } else {
                            _sprite.SetCurrentPalette(0);
                        }
                    }

                    if (4 == m_actorType) {
                        if (s_isCensored) {
                            _sprite.SetCurrentPalette(1);
                        } else {
                            _sprite.SetCurrentPalette(0);
                        }
                    }

                    // Flag 128 suppresses sprite painting, but the aim lines below can still be
                    // drawn.
                    if ((_flags & 128) == 0) {
                        if ((38 == m_actorType && m_GoodsType == 0) && (s_boss_claw_hand_Attacking_start && m_uniID != -1)) {
                        } else {
                            PaintSprite(cGame.s_cameraX, cGame.s_cameraY);
                        }
                    }
                }

                if (0 == m_actorType && _link != null && (125 == _nCrtAnim || 155 == _nCrtAnim)) {

                    GetRect();

                    // Adding left and right gives twice the centre. The shift by 7 then yields the
                    // centre times 256; for example, a rect spanning 100..140 gives 240 << 7 =
                    // 30720 = 120 * 256.
                    int _posX1 = _rectVis[0] + _rectVis[2];
                    int _posY1 = _rectVis[1] + _rectVis[3];
                    _posX1 <<= 7;
                    _posY1 <<= 7;

                    int _posX2 = _link._rect[0] + _link._rect[2];
                    int _posY2 = _link._rect[1] + _link._rect[3];
                    _posX2 <<= 7;
                    _posY2 <<= 7;

                    int alen = cGame.GetAngle(_posX1, _posY1, _posX2, _posY2);
                    // This folds the 16-step angle onto 0..8. For example, 13 becomes 17 % 16 = 1,
                    // and 10 becomes 14, which folds to 16 - 14 = 2.
                    alen = (alen + 4) % 16;
                    if (alen > 8) alen = 16 - alen;
                    DrawAimLine(s_g, cGame.s_sprites[16], alen, _posX1, _posY1, _posX2, _posY2);

                } else if (16 == m_actorType && 7 == _nCrtAnim) { //绘制瞄准线

                    int lens = 0;
                    // Angles at or below 90 and above 90 both map onto -90..90, and the result is
                    // mirrored when the player faces left.
                    if (s_assAimAngle <= 90) {
                        lens = -s_assAimAngle;
                    } else {
                        lens = 180 - s_assAimAngle;
                    }

                    if (cGame.s_mc.m_flipX) lens = -lens;

                    // This rounds to a 22-degree step. For example, aim angle 90 gives lens -90,
                    // so i = 11 / 22 = 0 and frame 11 is drawn.
                    int i = (lens + 90 + 11) / 22;
                    DrawAimLine(s_g, cGame.s_sprites[16], i + 11, s_scanX1, s_scanY1, m_pX << 8, m_pY << 8);
                }
            }
        }
        if (0 == m_actorType && 110 == _nCrtAnim) {
            // The frame is chosen from the aim angle instead of advancing by time. For example,
            // angle 90 gives (90 - 20) / 20 = 3.
            _nCrtAFrame = (s_assAimAngle - 30 + 10) / 20;
        } else if (s_slowMotion && cGame.s_frameCounter % s_SlowFactor != 0) {
        } else if (!cGame.s_qte_started || 14 == m_actorType) {
            if (!cGame.s_pauseAnim) {
                // When the count reaches 0 it is pushed to -1. This spends one more frame without
                // an update, and the animation resumes on the frame after.
                if (m_freezeCount > 0) {
                    m_freezeCount--;
                    if (m_freezeCount == 0) {
                        m_freezeCount--;
                    }
                } else {
                    UpdateSpriteAnim();
                }
            }
        }
        return true;
    }

    void PaintChain(Graphics g) {
        int px, py;

        px = (_posX >> 8) + 0;
        py = (_posY >> 8) + 0;
        px -= cGame.s_cameraX;
        py -= cGame.s_cameraY;

        int theta, tx, ty;
        theta = m_theta;
        // Per-segment step in 1/256 pixel units, taken from the chain angle.
        tx = (cGame.Sin(theta >> 8) * 1536) >> 8;
        ty = (cGame.Cos(theta >> 8) * 1536) >> 8;
        theta += 90 << 8;
        // Adds 90 degrees and rounds to the nearest 22.5-degree step (5760 = 22.5 * 256). For
        // example, m_theta 0 gives (23040 + 2880) / 5760 = 4, so frame 13 is used, the same frame
        // as the straight part.
        theta = (theta + 2880) / 5760;

        int count = m_chn_l1;

        _sprite.PaintFrame(g, 18, px, py, this._flags, 0, 0);

        int len = m_chn_len;
        int x = px << 8;
        int y = py << 8;

        int i;

        // a vertical chain draws a single angled segment
        if (tx == 0) count = 1;

        // paint the angled segments
        y += 1536;
        for (i = 1; i <= count; i++) {
            //paint segment
            _sprite.PaintFrame(g, theta + 9, x >> 8, y >> 8, 0, 0, 0);

            x += tx;
            y += ty;
        }

        // paint remaining part of the chain
        x >>= 8;
        y >>= 8;
        // The segments after the angled ones hang straight down, 6 pixels apart.
        for (i = count + 1; i <= len; i++) {
            _sprite.PaintFrame(g, 13, x, y, 0, 0, 0);
            y += 6;
        }
    }

    void PaintSprite(int sx, int sy) {
        if (_sprite != null) {
            // Palette and clip are saved here and restored after painting, because the branches
            // below change both.
            int palet = _sprite.GetCurrentPalette();
            int oldxx = s_g.getClipX();
            int oldyy = s_g.getClipY();
            int oldww = s_g.getClipWidth();
            int oldhh = s_g.getClipHeight();

            if (m_actorType == 0) {
                // From m_paramY 6 on, odd values switch to the second-last palette, which
                // alternates it with the outfit palette.
                if (m_paramY < 6 || (m_paramY & 1) == 0) {
                    // Math.abs and % 16 keep the palette index within 0..15 for any stored outfit
                    // value.
                    _sprite.SetCurrentPalette(Math.abs(cGame.s_rs_outfit) % 16);
                } else if (_sprite.m_nPalettes > 2) {
                    _sprite.SetCurrentPalette(_sprite.m_nPalettes - 2);
                }
            } else if (16 == m_actorType) {
                if (IsWeaponAlreadyLearned()) {
                    // A weapon pickup whose weapon is already unlocked removes itself instead of
                    // painting. This happens before the palette or clip have changed.
                    cGame.RemoveActor(this);
                    return;
                }
            } else if (3 == m_actorType) {
                switch (_nCrtAnim) {
                    case 0:
                    case 1:
                    case 9:
                        if (m_paramY == 0) {
                            _sprite.SetCurrentPalette(1);
                        }
                        break;
                }
            } else if (4 == m_actorType) {
                switch (_nCrtAnim) {
                    case 111:
                    case 112:
                    case 113:
                        if (_link != null) {
                            GetRect();
                            if (_link._nCrtAnim == 115) {
                                clipView(s_g, _link._rectVis[0] - sx, _rectVis[1] - sy, _link._rectVis[2] - _link._rectVis[0] + 20, _link._rectVis[3] - _rectVis[1] - 20);
                            } else {
                                clipView(s_g, _link._rectVis[0] - sx, _rectVis[1] - sy, _link._rectVis[2] - _link._rectVis[0] + 20, _link._rectVis[3] - _rectVis[1]);
                            }
                        }
                        break;
                    case 114:
                    case 115:
                        if (5 == cGame.s_level) {
                            _sprite.SetCurrentPalette(2);
                        }
                        break;
                    case 123:
                    case 124:
                    case 125:
                    case 126:
                    case 127:
                    case 128:
                    case 129:
                        // The linked actor is resolved lazily from the UID in m_paramTime2. A
                        // negative value means there is no link.
                        if (m_paramTime2 >= 0 && _link == null) {
                            _link = cGame.GetActorByUID(m_paramTime2);
                        }
                        if (_link != null) {
                            if (45 == _link.m_actorType) {
                                clipView(s_g, _link.m_pX - sx, _link.m_pY - sy, _link.m_paramX1, _link.m_paramX2);
                            }
                        }
                        break;
                    case 130:
                    case 155:
                        if (m_paramTime2 >= 0 && _link == null) {
                            _link = cGame.GetActorByUID(m_paramTime2);
                        }
                        if (_link != null) {
                            if (45 == _link.m_actorType) {
                                clipView(s_g, _link.m_pX - sx, _link.m_pY - sy, _link.m_paramX1, _link.m_paramX2);
                            }
                        }
                        break;
                    case 131:
                        // The palette alternates with the timer's parity and rests on 0 once the
                        // timer runs out.
                        int t = (m_Timer > 0) ? (m_Timer % 2) : 0;
                        _sprite.SetCurrentPalette(t);
                        break;
                }
            } else {
                if (41 == m_actorType) {
                    if (m_GoodsType != 0) {
                        _sprite.SetCurrentPalette(0);
                    }
                } else {
                    if (33 == m_actorType && (m_GoodsType != 0)) {
                        _sprite.SetCurrentPalette(0);
                    }
                }
            }

            // A negative _nCrtTime means a static module or frame is painted. In that case
            // _nCrtAnim or _nCrtAFrame holds the index.
            if (_nCrtTime >= 0) {
                _sprite.PaintAFrame(s_g, _nCrtAnim, _nCrtAFrame, m_pX, m_pY, _flags, sx, sy);
            } else if (_nCrtAnim >= 0) {
                _sprite.PaintModule(s_g, _nCrtAnim, m_pX, m_pY, _flags);
            } else if (_nCrtAFrame >= 0) {
                _sprite.PaintFrame(s_g, _nCrtAFrame, m_pX, m_pY, _flags, sx, sy);
            }

            switch (m_actorType) {
                case 33:
                    if (3 == m_GoodsType) {
                        if (_link != null && 33 == _link.m_actorType && _link.m_GoodsType == 0) {
                            _link.UpdateFinalBossFireBallShrink(s_g);
                        }
                    }
                    break;
                case 41:
                    UpdateBossLevel3PaintBar(s_g);
                    break;
                case 42:
                    UpdateBossLevel5PaintStruggle(s_g);
                    break;
                case 23:
                    UpdateThrowGuardPaintMore(s_g);
                    break;
            }
            _sprite.SetCurrentPalette(palet);
            cGame.SetClipScreen(oldxx, oldyy, oldww, oldhh);
        }
    }

    boolean PlayHurtSound(int oldAnim) {
        switch (oldAnim) {
            case 19:
            case 21:
            case 49:
            case 78:
            case 79:
            case 109:
            case 110:
            case 114:
            case 117:
            case 120:
            case 125:
            case 130:
                // This group falls through: it sets flag 16, then runs the anim-82 check, and then
                // plays the sound.
                _flags |= 16;
            case 82:
                // Going from anim 82 to 109 is silent and does not count as a hurt.
                if (109 == _nCrtAnim && 82 == oldAnim) {
                    return false;
                }
            case 6:
            case 74:
            case 85:
            case 101:
            case 102:
            case 103:
            case 113:
            case 116:
            case 119:
            case 123:
            case 124:
            case 128:
            case 129:
                // The sound is skipped during cinematics, but the method still returns true.
                if (!is_used_in_cinematic()) {
                    cGame.play_sound_SFX(14);
                }
                return true;
        }
        return false;
    }

    public void PostConstruct(short[] actInitData) {

        if (4 == m_actorType && 145 == _nCrtAnim) {
            GetRect();
            UpdateTilesetP(_rect, false);
        } else if (m_actorType == 3 && 30 == _nCrtAnim) {
            UpdateTilesetP(_rect, false);
        }

        if (4 == m_actorType && 31 == _nCrtAnim && (_flags & 128) != 0) {
            UpdateTilesetP(_rect, true);
        }
    }

    boolean PressUpToTrigger() {
        if (!cGame.s_bTouchUseHand) {
            // Without touch hand input, the up key must be held. Only the player's anims 0 and 24
            // allow the trigger.
            if (!cGame.IsKeyPressed(16388)) return false;
        }
        if (24 != cGame.s_mc._nCrtAnim && cGame.s_mc._nCrtAnim != 0) return false;

        s_jumpKey = 0;

        return true;
    }


    void RemoveBossClaw(cActor hand) {
        for (int i = 0; i < 8; i++) {
            // The array is assumed to hold 8 entries whenever it is non-null.
            if (s_boss_claw_eyes != null) {
                cGame.RemoveActor(s_boss_claw_eyes[i]);
                s_boss_claw_eyes[i] = null;
            }
        }
        s_boss_claw_eyes = null;
        cGame.RemoveActor(s_boss_claw_hand);
        CleanBossClawStatic();
        cGame.RemoveActor(hand);
        if (s_actorShowHPBar == hand) {
            s_actorShowHPBar = null;
        }
        m_dest_pX = 0;

        // Reactivates the actor stored in the hand's m_link_UID after the claw is gone.
        ActivateAct(hand.m_link_UID);
    }

    void RemoveEffectActor(int chainID, int i) {
        if (_son != null) {
            // A son reference is cleared only when both the sprite and the anim match. The
            // player's son is checked as well.
            if (cGame.s_sprites[chainID] != _son._sprite || i != _son._nCrtAnim) {
            } else {
                _son = null;
                return;
            }
        }
        if (cGame.s_mc._son != null && cGame.s_sprites[chainID] == cGame.s_mc._son._sprite && i == cGame.s_mc._son._nCrtAnim) {
            cGame.s_mc._son = null;
        }
    }
}
