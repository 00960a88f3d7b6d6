package com.dorverel.app;

public class cActor implements ANIM, DATA, DEF, ISoundList, STATE, TEXT {
    public static int s_assWeapon;
    public static cActor s_scanActor;
    public static final byte[] ACTOR_SPRITE_ID;
    cActor _attached;
    public int _flags;
    public cActor _link;
    public int _nCrtAFrame;
    public int _nCrtAnim;
    public int _nCrtNextAnim;
    public int _nCrtPrevAnim;
    public int _nCrtTime;
    public int _nTotTime;
    public int _posX;
    public int _posY;
    public int[] _rectAtt;
    public int[] _rectExt;
    public boolean _rectNeedUpdate;
    public int[] _rectVis;
    public cActor _ride;
    public cActor _son;
    public cSprite _sprite;
    boolean isWalk;
    int m_Att_action;
    int m_BlinkTimer;
    public int m_Default_pX;
    public int m_Default_pY;
    public int m_GoodsType;
    boolean m_IsActive;
    public int m_Timer;
    public int m_aX;
    public int m_aY;
    public cActor m_actorNotify;
    public int m_actorType;
    boolean m_attacking;
    public int m_blood;
    int m_chn_l1;
    int m_chn_len;
    public int m_dest_pX;
    public int m_dest_pY;
    short m_enemyCount;
    public int m_entityIndex;
    short[] m_firePillars;
    int m_flagAttack;
    public boolean m_flipX;
    int m_freezeCount;
    cActor[] m_genEnemies;
    short m_genEnemiesMax;
    short m_genEnemiesType;
    boolean m_genratedActor;
    public boolean m_isQTE;
    public cActor[] m_linkActs;
    public short[] m_linkActsUID;
    int m_link_UID;
    public int m_logicId;
    int m_omega;
    public int m_pX; //actual pos
    public int m_pY;
    public int m_paintRange;
    public int m_paramTime;
    public int m_paramTime2;
    public int m_paramX1;
    public int m_paramX2;
    public int m_paramY;
    public int m_state;
    public int m_subState;
    int m_theta;
    public int m_uniID;
    public int m_vX;
    public int m_vY;
    public int m_visRange;
    public cActor m_wife;
    public int m_z_order;
    int waitFrames;
    public int[] _rect = new int[4];

    void VarInit() {
        _attached = null;
        m_chn_l1 = 1;
        m_chn_len = 10;
        m_omega = 0;
        m_theta = 0;
        m_genEnemiesMax = 2;
        m_genEnemiesType = 0;
        m_enemyCount = 0;
        m_firePillars = null;
        m_genEnemies = null;
        m_genratedActor = false;
        m_IsActive = false;
        m_BlinkTimer = 0;
        m_freezeCount = 0;
        m_flipX = false;
        m_uniID = 0;
        m_actorType = 0;
        m_logicId = 0;
        m_z_order = 0;
        m_state = 0;
        m_subState = 0;
        m_blood = 0;
        isWalk = false;
        m_Timer = 0;
        m_flagAttack = 0;
        m_paramX1 = 0;
        m_paramX2 = 0;
        m_paramY = 0;
        m_paramTime = 0;
        m_paramTime2 = 0;
        m_linkActsUID = null;
        m_linkActs = null;
        m_GoodsType = 0;
        m_link_UID = -1;
        m_Att_action = 0;
        m_visRange = 10;
        m_paintRange = 1;
        m_attacking = false;
        waitFrames = 0;
        _posX = 0;
        _posY = 0;
        _flags = 0;
        _nCrtPrevAnim = -1;
        _nCrtNextAnim = -1;
        _nCrtAnim = -1;
        _nCrtAFrame = -1;
        _nCrtTime = -1;
        _nTotTime = -1;
        for (int i = 0; i < _rect.length; i++) {
            _rect[i] = 0;
        }
        _rectNeedUpdate = false;
        _sprite = null;
        _son = null;
        m_wife = null;
        _link = null;
        _ride = null;
        m_actorNotify = null;
        m_vX = 0;
        m_vY = 0;
        m_aX = 0;
        m_aY = 0;
        m_pX = 0;
        m_pY = 0;
        m_Default_pX = 0;
        m_Default_pY = 0;
        m_dest_pX = 0;
        m_dest_pY = 0;
        m_isQTE = false;
        m_entityIndex = 0;
    }

    public boolean _IsRectAttNull() {
        return _rectAtt == null || (_rectAtt[0] == 0
            && _rectAtt[1] == 0
            && _rectAtt[2] == 0
            && _rectAtt[3] == 0);
    }

    public boolean _IsRectNull() {
        return _rect == null || (_rect[0] == 0
            && _rect[1] == 0
            && _rect[2] == 0
            && _rect[3] == 0);
    }

    public boolean _IsRectVisNull() {
        return _rectVis == null || (_rectVis[0] == 0
            && _rectVis[1] == 0
            && _rectVis[2] == 0
            && _rectVis[3] == 0);
    }

    void addLink(cActor link) {
        if (_link != null) {
            // Clear the 0x100 "is linked" flag on the old target before replacing it, so an actor
            // never keeps the mark after it is dropped. Passing null only unlinks.
            _link._flags &= ~0x100;
            _link = null;
        }
        if (link != null) {
            _link = link;
            link._flags |= 0x100;
        }
    }


    // whether an actor may remove cam control if standing on it
    boolean canRemoveCamCtrl(cActor ground) {
        // Returns false only for a non-null ground that is neither a guard-class actor (11, 25-28)
        // on animation 43 or 0, nor a type 42 actor on animation 12. A null ground allows removal.
        if (ground != null
            && !((ground.m_actorType == 11
            || ground.m_actorType == 25
            || ground.m_actorType == 26
            || ground.m_actorType == 27
            || ground.m_actorType == 28)
            && (ground._nCrtAnim == 43 || ground._nCrtAnim == 0))
            && !(ground.m_actorType == 42
            && 12 == ground._nCrtAnim)) return false;
        return true;
    }

    boolean checkWalkRange(int limitA, int limitB) {
        return IsFaceWall() || !isOnGround()
            || ((m_pX - m_paramTime) / 24 < -limitA && m_flipX)
            || ((m_pX - m_paramTime) / 24 > limitB && !m_flipX);
    }

    void clearEffectSonActor() {
        clearEffectSonActor(new int[]{14, 27});
    }

    void clearEffectSonActor(int[] animIds) {
        // The effect son is destroyed only once its animation has ended, so an effect still
        // playing finishes first.
        if (_son != null && 8 == _son.m_actorType && checkValueInArray(_son._nCrtAnim, animIds) && _son.IsAnimEnded())
            DestroySonActor();
    }

    cActor getBombGuardNextToActor(cActor mc) {
        cActor ret = null;
        cActor act;
        // Only actors in the current paint list are searched. The first matching bomb guard is
        // returned, which is within 70 pixels horizontally and 30 vertically.
        for (int i = 0; i < cGame.s_paint_actors_num; i++) {
            act = cGame.s_paintActors[i];
            if (act != null) {
                switch (act.m_actorType) {
                    case 11:
                    case 25:
                    case 26:
                    case 27:
                    case 28:
                        if (6 == act.m_GoodsType
                            && Math.abs(act.m_pX - mc.m_pX) < 70
                            && Math.abs(act.m_pY - mc.m_pY) < 30) {
                            return act;
                        }
                        break;
                }
            }
        }
        return ret;
    }

    cActor getLinkActor(int actType, int[] animIds) {
        cActor ret = null, act;
        int i;
        if (m_linkActsUID != null) {
            int idsCount = animIds.length;
            int linkCount = m_linkActsUID.length;
            for (i = 0; i < linkCount; i++) {
                // Link uids that no longer resolve to an actor are skipped. The first link in
                // array order that matches wins.
                if ((act = cGame.GetActorByUID(m_linkActsUID[i])) != null && actType == act.m_actorType) {
                    for (int animIdx = 0; animIdx < idsCount; animIdx++) {
                        if (animIds[animIdx] == act._nCrtAnim)
                            return act;
                    }
                }
            }
        }
        return ret;
    }

    boolean hurtMCBlink(cActor enemy, int mcInjure, int blinkTimer) {
        boolean ret = false;
        // Damage is only applied once the previous blink has ended. This stops repeated hits while
        // the player is invulnerable, and it also stops horizontal movement.
        if (cGame.s_mc.IsBlinkOver()) {
            cGame.s_mc.SendMessage(mcInjure, 0, 0, enemy);
            cGame.s_mc.m_BlinkTimer = blinkTimer;
            cGame.s_mc.m_vX = 0;
            ret = true;
        }
        return ret;
    }

    // params: [0] type, [1] uid, [2] x, [3] y, [4] subtype, [5] anim, [6] flags, then type-specific values
    public void init(short[] params) {
        VarInit();
        m_uniID = params[1];
        m_pX = params[2];
        m_pY = params[3];
        m_Default_pX = m_pX;
        m_Default_pY = m_pY;
        // Keep the float-free fixed-point copies in step with the tile position: _posX/_posY hold
        // pixels shifted left 8 bits, so x = 10 gives _posX = 2560.
        _posX = m_pX << 8;
        _posY = m_pY << 8;

        m_actorType = params[0];
        m_flipX = (params[6] & 0x01) != 0;
        _flags = params[6];

        // Types whose sprite id entry is -1 keep a null _sprite, so any later code that draws or
        // animates them must check for that.
        if (ACTOR_SPRITE_ID[m_actorType] != -1)
            _sprite = cGame.GetSprite(ACTOR_SPRITE_ID[m_actorType]);

        // Only actor types 11 and 25 to 28 are checked here. With a start animation of 71 or
        // higher they become type 23 before SetAnim and the switch, so they get type 23's setup
        // and rect, not the shared 11/25-28 branch.
        if ((m_actorType == 11
            || m_actorType == 25
            || m_actorType == 26
            || m_actorType == 27
            || m_actorType == 28)
            && params[5] >= 71) {
            m_actorType = 23;
        }
        // Type 40 never gets SetAnim here, so its _nCrtAnim stays at the -1 left by VarInit.
        if (m_actorType != 40)
            SetAnim(params[5]);

        switch (m_actorType) {
            case 0:
                m_z_order = 102;
                m_state = 2;
                // The palette index is the outfit value folded into 0..15, and Math.abs keeps a
                // negative outfit from giving a negative index. For example -18 gives 2. This
                // needs _sprite to be non-null, so type 0 must have a sprite id.
                _sprite.SetCurrentPalette(Math.abs(cGame.s_rs_outfit) % 16);
                m_paramY = 0;
                m_flagAttack = 0;
                break;
            case 2:
                m_z_order = 300;
                _flags |= 0x80;
                break;
            case 3:
                m_GoodsType = params[4];
                m_Timer = 0;
                m_flagAttack = 0;
                if (params[5] == 26) {
                    m_z_order = 102;
                } else {
                    m_z_order = 51;
                }
                if (17 == params[5]) {
                    // For animation 17, params[7] and params[8] are left and right offsets from
                    // the spawn x, so x = 100 with 30 and 40 gives a patrol span of 70..140. Other
                    // animations take them as raw values.
                    m_paramX1 = m_pX - params[7];
                    m_paramX2 = m_pX + params[8];
                } else {
                    m_paramX1 = params[7];
                    m_paramY = params[8];
                }
                if (0 == params[5]) {
                    m_z_order = 52;
                }
                m_paintRange = 2;
                if (m_linkActsUID == null) {
                    m_linkActsUID = new short[2];
                }
                // The first link uid is also kept in m_paramTime and the second in m_link_UID.
                // Changing one copy later does not update the other.
                m_paramTime = m_linkActsUID[0] = params[9];
                m_link_UID = m_linkActsUID[1] = params[10];
                break;
            case 4:
                m_z_order = 50;
                boolean isLza = params[5] == 123 || params[5] == 124 || params[5] == 125
                    || params[5] == 126 || params[5] == 127 || params[5] == 128;
                if (isLza) {
                    m_z_order = 10;
                    _flags |= 0x10;
                    if (params[4] == 1) {
                        // The speed is made positive before the sign is set from facing, so the
                        // sign of params[9] in the data makes no difference. 3 becomes 768 in the
                        // 8-bit fixed-point scale, and it is negative when the actor is not
                        // flipped.
                        m_vX = Math.abs(params[9] << 8);
                        if (!m_flipX) m_vX = -m_vX;
                    }
                    if (m_flipX) m_dest_pX = m_Default_pX - params[10];
                    else m_dest_pX = m_Default_pX + params[10];
                }
                if (89 == params[5] || 90 == params[5]) _flags |= 0x10;
                m_paramX1 = params[4];        //subtype
                m_paramY = params[5];

                if (m_linkActsUID == null) {
                    m_linkActsUID = new short[2];
                }
                m_paramTime = m_linkActsUID[0] = params[7];
                m_paramTime2 = m_linkActsUID[1] = params[8];
                m_paramX2 = params[9];
                m_Att_action = params[10];
                m_paintRange = 2;
                UpdateAssistantInit();
                break;
            case 5:
                m_z_order = 300;
                m_paramY = params[4];
                m_paramTime = params[7];
                m_paramTime2 = params[8];
                m_GoodsType = params[9];
                m_paramX1 = params[10];
                m_paramX2 = params[11];
                _flags |= 0x10;
                _flags |= 0x80;
                break;
            case 6:
                m_z_order = 100;
                if (params[5] >= 9 && params[5] <= 16) {
                    m_z_order = 49;
                }
                break;
            case 9:
                m_z_order = 101;
                m_link_UID = params[7];
                break;
            case 10:
                m_z_order = 50;
                m_paramTime = params[11];
                m_link_UID = params[12];
                m_Att_action = params[13];
                m_GoodsType = params[14];
                m_logicId = params[15];
                if (params[5] == 28)
                    _flags |= 0x10;
                break;
            case 11:
            case 25:
            case 26:
            case 27:
            case 28:
                m_paramY = 0;
                m_z_order = 100;
                // params[2] is the spawn x. checkWalkRange measures the walk distance in tiles
                // from this value.
                m_paramTime = params[2];    //start X
                m_GoodsType = 1;
                if (params[4] == 1) m_GoodsType = 0;
                else if (params[4] == -1) m_GoodsType = -1;
                else if (params[4] == 3) {
                    m_GoodsType = 6;
                    // AddEffect must have set _son at this point, because its back link is written
                    // on the next line with no null check.
                    AddEffect(26, m_flipX, m_pX, m_pY);
                    _son._link = this;
                }

                // GetBloodValue is called after m_GoodsType is set, in case the value depends on
                // it.
                m_blood = GetBloodValue();
                m_paramX1 = params[7];
                m_paramX2 = params[8];
                m_link_UID = params[9];
                m_Att_action = params[10];
                m_paramTime2 = params[11];

                AlignBaseTilesetY(m_pY);
                break;
            case 13:
                m_z_order = 99;
                m_GoodsType = 0;
                if (params[4] == 1) m_GoodsType = 1;
                else if (params[4] == 2) m_GoodsType = 2;
                m_chn_len = params[7];
                break;
            case 14:
                m_z_order = 302;
                m_GoodsType = params[4];
                m_paramTime = 0;
                m_paramTime2 = 0;
                m_Timer = 0;

                m_paramX1 = params[7];
                m_paramY = params[8];

                m_link_UID = params[11];
                break;
            case 16:
                m_z_order = 200;
                if (params[5] == 1) {
                    _flags |= 0x90;
                    cGame.s_arrow = this;
                }
                m_link_UID = params[7];
                m_paramX2 = 0;
                break;
            case 18:
                m_z_order = 49;
                break;
            case 19:
                if ((params[6] & 0x20) != 0) {
                    _flags |= 0xa0;
                }
                m_z_order = 200;
                break;
            case 23:
                m_z_order = 100;
                m_blood = GetBloodValue();
                if (params[5] == 81)
                    m_z_order = 49;
                if (_rectExt == null)
                    _rectExt = new int[4];
                _rectExt[0] = m_pX + params[7];
                _rectExt[1] = m_pY + params[8];
                _rectExt[2] = m_pX + params[9];
                _rectExt[3] = m_pY + params[10];
                break;
            case 33:
                m_z_order = 100;
                m_GoodsType = params[4];
                switch (params[5]) {
                    case 24:
                        m_GoodsType = 2;
                        break;
                    case 25:
                    case 26:
                    case 27:
                    case 28:
                    case 29:
                    case 30:
                        m_GoodsType = 1;
                        break;
                    case 31:
                    case 32:
                        m_GoodsType = 3;
                        break;
                }
                if (m_GoodsType == 0) {
                    m_link_UID = params[7];
                    m_logicId = 0;
                    waitFrames = 0;
                    // Assignment replaces every flag set from params[6] with the fixed value 80,
                    // so the flip bit stays only in m_flipX.
                    _flags = 80;
                }
                m_blood = GetBloodValue();
                m_paramTime = m_blood;
                m_paramTime2 = 0;
                m_paramX1 = 0;
                m_paramY = 0;
                m_paramX2 = 0;
                m_Att_action = 0;
                break;
            case 37:
                m_z_order = 48;
                m_paramTime = 0;
                m_link_UID = params[8];
                _flags |= 0x10;
                break;
            case 38:
                m_z_order = 98;
                m_blood = GetBloodValue();
                // This second SetAnim replaces the animation set from params[5] above. Type 38
                // always starts on animation 0.
                SetAnim(0);
                m_GoodsType = params[9];
                m_link_UID = params[8];
                m_paramTime = 0;
                m_Timer = 0;
                waitFrames = 0;
                _flags = 80;
                break;
            case 40:
                m_GoodsType = params[4];
                m_paramTime = params[13];
                m_paramTime2 = params[14];
                _flags |= 0x10;
                break;
            case 41:
                m_GoodsType = params[4];
                if (m_GoodsType == 0) {
                    m_paramX2 = params[8];
                    m_Att_action = params[9];
                    m_paramTime = -1;
                    m_paramTime2 = -1;
                    m_link_UID = 100;
                    m_flagAttack = 0;
                    waitFrames = 0;
                    _flags = 80;
                }
                m_paramY = 0;
                m_paramX1 = 0;
                // falls through to the shared setup below
            case 42:
                m_GoodsType = params[4];
                m_z_order = 100;
                m_blood = GetBloodValue();
                m_paramTime2 = 0;
                if (42 == m_actorType) {
                    m_Att_action = 0;
                    m_paramX2 = 0;
                    m_paramY = 0;
                    switch (m_GoodsType) {
                        case 0:
                            m_link_UID = params[8];
                            waitFrames = 0;
                            _flags = 80;
                            break;
                        case 1:
                            m_Timer = 0;
                            break;
                    }
                }
                break;
            case 43:
                if (params[5] <= 2) {
                    _flags |= 0x90;
                    m_link_UID = params[8];
                } else {
                    if (3 == params[5]) {
                        m_paramTime2 = params[7];
                        // A zero in the data means the default of 40 is used.
                        if (m_paramTime2 == 0) {
                            m_paramTime2 = 40;
                        }
                    }
                    m_link_UID = -1;
                }
                m_z_order = 102;
                break;
            case 44:
                _flags |= 0x90;
                m_z_order = 102;
                _rectNeedUpdate = false;
                m_paramY = params[8];
                m_paramX1 = params[9];
                m_paramX2 = params[10];
                m_enemyCount = params[11];
                m_firePillars = new short[2];
                for (int i = 0; i < 2; i++) {
                    m_firePillars[i] = params[i + 12];
                }
                m_genEnemiesType = params[14];
                // The value read from params[14] is overwritten at once, so the enemy type
                // generated is always 0.
                m_genEnemiesType = 0;
                m_genEnemiesMax = params[15];
                break;
            case 46:
                if (m_linkActsUID == null) {
                    m_linkActsUID = new short[2];
                }
                m_linkActsUID[0] = params[13];
                m_linkActsUID[1] = params[14];

                m_Att_action = 0;
                m_GoodsType = params[4];
                // The value read from params[4] is overwritten, so type 46 always has goods type
                // 1.
                m_GoodsType = 1;
                m_paramTime = params[7];
                m_paramTime2 = params[11];
                m_paramY = params[12];
                // falls through to the shared setup below
            case 45:
                _flags |= 0x80;
                m_z_order = 102;
                _rectNeedUpdate = false;
                m_link_UID = params[8];
                m_paramX1 = params[9];
                m_paramX2 = params[10];
                // The box is spawn position plus width and height: (100,50) with sizes 20 and 30
                // gives 100,50,120,80. The attack and visible rects begin as copies of it.
                _rect[0] = m_pX;
                _rect[2] = _rect[0] + m_paramX1;
                _rect[1] = m_pY;
                _rect[3] = _rect[1] + m_paramX2;
                if (_rectAtt == null) {
                    _rectAtt = new int[4];
                }
                if (_rectVis == null) {
                    _rectVis = new int[4];
                }
                System.arraycopy(_rect, 0, _rectAtt, 0, 4);
                System.arraycopy(_rect, 0, _rectVis, 0, 4);
                break;
            case 47:
                m_z_order = 100;
                m_GoodsType = params[4];
                break;
        }
        // Only types that did not set _rect in the switch fall back to GetRect. Type 44 is left
        // out and keeps the zero rect from VarInit. Types 45 and 46 set a rect above but still
        // call GetRect here.
        if (m_actorType == 0) {
            EnsureOnGround();
        } else if (m_actorType == 14
            || m_actorType == 40
            || m_actorType == 10
            || m_actorType == 2) {
            // params[7..10] are the x offset, y offset, width and height, so the rect is stored as
            // left, top, right, bottom.
            _rect[0] = m_pX + params[7];
            _rect[1] = m_pY + params[8];
            _rect[2] = _rect[0] + params[9];
            _rect[3] = _rect[1] + params[10];

            if (m_actorType == 40) {
                if (_rectAtt == null) {
                    _rectAtt = new int[4];
                }
                _rectAtt[0] = m_pX;
                _rectAtt[1] = m_pY;
                // For type 40, params[11] and params[12] are the attack box size. The same slots
                // are also read into m_paramTime and m_paramTime2 in the switch.
                _rectAtt[2] = _rectAtt[0] + params[11];
                _rectAtt[3] = _rectAtt[1] + params[12];
            }
        } else if (m_actorType == 5) {
            _rect[0] = m_pX;
            _rect[1] = m_pY;
            _rect[2] = _rect[0] + params[12];
            _rect[3] = _rect[1] + params[13];
        } else if (44 != m_actorType) {
            GetRect();
        }
    }


    boolean isBackGround() {
        // This probes the tile behind the actor, opposite to the one isOnGround uses. A tile value
        // of 12 or more counts as solid.
        int tileX = (m_pX / 24) + (m_flipX ? 1 : -1);
        int tileY = (m_pY / 24);
        return (cGame.GetTilesetP(tileX, tileY)) >= 12;
    }

    boolean isBossClaw() {
        switch (_nCrtAnim) {
            case 0:
            case 3:
            case 4:
            case 5:
            case 11:
            case 15:
            case 17:
            case 19:
            case 20:
                return true;
        }
        return false;
    }

    boolean isHintPressed() {
        if (1 == m_paramTime2) return true;
        int act = _nCrtAnim;
        // The key mask is chosen by animation index 0..8. Once pressed, m_paramTime2 latches to 1,
        // so later calls return true without checking input again.
        if (act >= 0 && act <= 8) {
            if (!IsMCJumpAction(cGame.s_mc._nCrtAnim))
                if ((cGame.IsKeyPressed(new int[]{1, 2, 16388, 8
                    , 4112, 65568, 8256, 128, 33024}[act])
                    || 79 == cGame.s_mc._nCrtAnim && 5 == act)
                    && IsRectCrossing(cGame.s_mc._rect, _rect)) {
                    m_paramTime2 = 1;
                    return true;
                }
        }
        return false;
    }

    boolean isOnDeathGround() {
        int tileX = (m_pX / 24);
        int tileY = (m_pY / 24);
        return 2 == cGame.GetTilesetP(tileX, tileY);
    }

    boolean isOnGround() {
        int tileX = (m_pX / 24) + (m_flipX ? -1 : 1);
        int tileY = (m_pY / 24);
        return 12 <= cGame.GetTilesetP(tileX, tileY);
    }

    boolean is_droped_bonus() {
        switch (_nCrtAnim) {
            case 0:
            case 1:
            case 2:
            case 3:
            case 4:
            case 5:
                return true;
        }
        return false;
    }

    boolean is_used_in_cinematic() {
        return (_flags & 0x200) == 0 && cGame.CinematicIsRunning();
    }

    public void resetFreezeCount() {
        m_freezeCount = 0;
    }

    public boolean setWeapon(int type) {
        boolean ret = false;
        if (type == 0 || (cGame.s_rs_weaponUnlocked & type) != 0) {
            s_assWeapon = type;
            ret = true;
            if (s_scanActor != null && s_scanActor._son != null
                && 16 == s_scanActor._son.m_actorType
                && (s_scanActor._son._nCrtAnim == 2
                || s_scanActor._son._nCrtAnim == 8)) {
                s_scanActor.DestroySonActor();
            }
            // Weapons cannot be used during animations 48 and 51. The choice is undone, so the
            // selection reverts to 0 and false is returned even though the weapon was unlocked.
            if (type != 0 && (_nCrtAnim == 48
                || _nCrtAnim == 51)) {
                s_assWeapon = 0;
                ret = false;
                if (s_scanActor != null && s_scanActor._son != null
                    && 16 == s_scanActor._son.m_actorType
                    && (s_scanActor._son._nCrtAnim == 2)) {
                    s_scanActor.DestroySonActor();
                }
            }
        }
        return ret;
    }

    //While the stun timer runs take sword hits, then change animation
    void stunEnemy(int lowerHealthActa, int deadActa) {
        if (m_Timer > 0) {
            // A hit only lands when the actor has no son, or an effect son not showing animation
            // 14, so a hit effect that is still playing blocks the next hit.
            if (IsSwingSword()
                && IsRectCrossing(_rect, cGame.s_mc._rectAtt)
                && (_son == null || (8 == _son.m_actorType
                && 14 != _son._nCrtAnim))) {
                cGame.play_sound_SFX(14);
                m_blood -= cGame.GetMcDamage();
                SetBattleInfo(m_actorType, m_uniID, m_blood, GetBloodValue());
                if (m_blood > 0) {
                    AddEffect(14, m_flipX, m_pX, m_pY);
                } else {
                    SetAnim(deadActa);
                }
            }
            // The timer goes down once per call whether or not a hit landed. This keeps the stun
            // window to a fixed number of frames.
            m_Timer--;
        } else {
            SetAnim(lowerHealthActa);
        }
    }

}
