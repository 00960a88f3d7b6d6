package com.dorverel.app;

// This file shows one section of the cActor class, covering its update routines for
// drowning, eagle, effect, enemy, enemy generator, event and eye behaviour. The members
// below are declared in other sections of the class and are used here:
//   public static boolean DeleteHeart()
//   public static boolean DeleteHeart(cActor actor)
//   static boolean IsRectCrossing(int[] is, int[] is1)
//   static void RemoveFireBall()
//   void AddEffect(int i, int i1, boolean m_flipX, int m_pX, int m_pY, int i2)
//   void AddEffect(int i, boolean z, int i1, int i2)
//   void CheckBlockMC()
//   boolean EffectLoopTimes(cActor actor, int i, int i1, int i2)
//   void EndEyeAttacking()
//   boolean FireBallExplode(int[] is)
//   cActor GenerateEnemy(cActor actor, short s, short s1)
//   cActor GenerateEnemyGet()
//   boolean GenerateEnemyGetPos(int[] is)
//   public int[] GetRect()
//   boolean IsAnimEnded()
//   boolean IsDead()
//   boolean IsEnemyShield()
//   public boolean OnScreenTest()
//   public void SendMessage(int i, int i1, int m_pX, cActor actor)
//   void SetAnim(int i)
//   void SetAnimAdjust(int i, int i1)
//   public void SetFreezeCount(int m_freezeCount)
//   void SkillExplosion(int[] is)
//   void UpdateSwordGuard()
//   void UpdateThrowGuard()
//   void UpdateTilesetP(int[] is, boolean z)
//   void Update_CHASE_DOWN_NAIL_BIG_Raise(int i, cActor actor)
//   void addLink(cActor actor)
public class cActor implements ANIM, DATA, DEF, ISoundList, STATE, TEXT {

    // <editor-fold defaultstate="collapsed" desc="Actor Macro">
    public int[] _rect = new int[4]; //left, top, right, bottom.
    public boolean _rectNeedUpdate;
    public int[] _rectVis;   //left, top, right, bottom.
    public cSprite _sprite;
    public int _nCrtAnim;
    public int _nCrtAFrame;
    public int _nCrtTime;
    public int _flags;
    public cActor _link;
    public cActor _son;
    public int m_actorType;
    public int m_state;
    public boolean m_flipX;
    public int m_pX;
    public int m_pY;
    public int m_vX;
    public int m_vY;
    public int m_aX;
    public int m_aY;
    public int m_z_order;
    public int m_blood;
    // Extra enemy parameters from LEVEL_DATA
    public int m_paramTime;
    public int m_paramX1;
    public int m_paramX2;
    public int m_paramY;
    public int m_Timer;
    public int m_GoodsType;
    public int m_dest_pX;
    int m_link_UID; // link other actor by UID.
    boolean m_IsActive; // sword guards' active flag
    // Actor of ENEMY_GENERATOR.
    short m_genEnemiesMax;
    short m_enemyCount; // the enemy count
    short m_genEnemiesType;
    cActor[] m_genEnemies; // all generated enemies in a group
    short[] m_firePillars;

    int m_flagAttack;
    boolean m_genratedActor;
    public static int[][] s_EnemyGeneratorRect;
    public static boolean IsInHideRange;
    static boolean s_boss_claw_eye_attacking_starting;
    static int s_boss_claw_eye_startX;
    static cActor s_crash_dragon;
    static cActor[] s_boss_claw_eyes;
    static int s_assFallStartY;
    // </editor-fold>

    void UpdateDrownDie(int animId, int offsetY) {
        cGame.play_sound_SFX(23);
        this.AddEffect(2, 141, this.m_flipX, this.m_pX, this.m_pY, this.m_z_order + 1);
        this.m_vY = 0;
        this.m_aY = 0;
        this.m_vX = 0;
        this.m_aX = 0;

        this.SetAnim(animId);
        m_Timer = offsetY;

        _flags |= 0x10;
    }

    void UpdateEagle() {
        switch (this._nCrtAnim) {
            case 3:
                if (IsRectCrossing(cGame.s_mc._rect, this._rect)) {
                    this.SetAnim(7);
                }
                break;
            case 5:
                if (IsRectCrossing(cGame.s_mc._rect, this._rect)) {
                    this.SetAnim(6);
                }
                break;
            case 6:
            case 7:
                if (this.IsAnimEnded()) {
                    cGame.RemoveActor(this);
                }
                break;
            case 9:
                if (IsRectCrossing(cGame.s_mc._rect, this._rect) && (cGame.s_mc.m_vX != 0 || cGame.s_mc.m_vY != 0)) {
                    this.SetAnim(10);
                }
                break;
            case 10:
                if (this.IsAnimEnded()) {
                    this.SetAnim(9);
                }
                break;

            case 11:
                if (IsRectCrossing(cGame.s_mc._rect, this._rect) && (cGame.s_mc.m_vX != 0 || cGame.s_mc.m_vY != 0)) {
                    this.SetAnim(12);
                }
                break;
            case 12:
                if (this.IsAnimEnded()) {
                    this.SetAnim(9);
                }
                break;

            case 14:
                if (IsRectCrossing(cGame.s_mc._rect, this._rect)) {
                    this.SetAnim(15);
                }
                break;
            case 15:
                if (this.IsAnimEnded()) {
                    this.SetAnim(16);
                }
                break;

            case 18: {
                if (IsRectCrossing(cGame.s_mc._rect, this._rect)) {
                    this.SetAnim(19);
                }
            }
            break;
            case 19: {
                if (this.IsAnimEnded()) {
                    cGame.RemoveActor(this);
                }
            }
            break;
            default:
                break;
        }
    }

    void UpdateEffect() {
        if (5 != this._nCrtAnim && cGame.s_sprites[17] != _sprite
                && !EffectLoopTimes(cGame.s_mc, 7, 33, -1)
                && !EffectLoopTimes(cGame.s_mc, 4, 21, -1)
                && !EffectLoopTimes(cGame.s_mc, 4, 20, -1)
                && !EffectLoopTimes(cGame.s_mc, 9, 27, 1)) {

            switch (this._nCrtAnim) {
                case 4: {
                    GetRect();
                    if (IsRectCrossing(_rect, cGame.s_mc._rect)) {
                        cGame.s_mc.SendMessage(4, 0, 0, this);
                    }
                }
                break;
                case 20:
                    if (IsAnimEnded()) {
                        this.m_Timer = 10;
                        this.SetAnim(21);
                    }
                    return;

                case 21: {
                    if (this.m_Timer > 0) {
                        int[] oldKeepRect = new int[4];

                        // the fire ball moves 40 px a tick until a wall or a target stops it
                        int newX = m_pX + (m_flipX ? -40 : 40);
                        newX = cGame.CheckPhyValidPathHorz(m_pX, newX, m_pY);

                        if (newX == m_pX) {
                            this.SetAnim(22);
                            return;
                        } else {
                            if (newX == (m_pX + (m_flipX ? -40 : 40))) {
                                GetRect();
                                if (m_flipX) {
                                    oldKeepRect[0] = _rect[0] - 40;
                                    oldKeepRect[2] = _rect[2];
                                } else {
                                    oldKeepRect[0] = _rect[0];
                                    oldKeepRect[2] = _rect[2] + 40;
                                }
                                oldKeepRect[1] = _rect[1];
                                oldKeepRect[3] = _rect[3];

                                if (FireBallExplode(oldKeepRect)) {
                                    this.SetAnim(22);
                                } else {
                                    this.m_Timer--;
                                }
                            } else {
                                this.SetAnim(22);
                            }
                        }

                        this.m_pX = newX;

                    } else {
                        this.SetAnim(22);
                    }
                }
                return;

                case 22:
                    if (this.IsAnimEnded()) {
                        this.SetAnim(23);
                    }
                    return;
                case 23:
                    if (this.IsAnimEnded()) {
                        RemoveFireBall();
                    }
                    return;
                case 24: {
                    if (!this.IsAnimEnded() && this.OnScreenTest()) {
                        this.GetRect();
                        SkillExplosion(this._rect);
                    } else {
                        if (m_Timer > 0) {
                            m_pX += 30;
                            m_Timer--;
                        } else {
                            RemoveFireBall();
                        }
                    }
                }
                return;
                case 25: {
                    if (this._link != null) {
                        if (this.IsAnimEnded()) {
                            int link_uid = _link.m_link_UID;
                            if (1 == _link.m_flagAttack && link_uid > 0) {
                                _link.m_flagAttack = 0;
                                while (link_uid > 0) {
                                    cActor enemyActor = cGame.GetActorByUID(link_uid);
                                    if (enemyActor == null) {
                                        break;
                                    }
                                    link_uid = enemyActor.m_link_UID;
                                    cGame.KillEnemy(enemyActor);
                                }
                            } else {
                                cGame.KillEnemyInRect(this._rectVis, this);
                            }
                            // remove myself.
                            _link._son = null;
                            cGame.RemoveActor(this);

                        } else {
                            if (2 == this._nCrtAFrame && _nCrtTime == 0) {
                                cGame.ShakeCamera(5);
                            }
                            m_pY = _link.m_pY;
                        }
                    }
                }
                return;
                case 26: {
                    if (_link != null) {
                        cActor dragon = _link;
                        m_pX = ((dragon._rect[0] + dragon._rect[2]) >> 1);
                        m_pY = dragon._rect[1];
                        m_flipX = dragon.m_flipX;
                    }
                }
                return;
                case 42:
                    if (cGame.s_sprites[17] == _sprite) {
                        return;    // don't remove myself now.
                    }
                    break;
                default:
                    break;
            }

            if (this.IsAnimEnded()) {
                cGame.RemoveActor(this);
            }
        }
    }


    void UpdateEnemy() {

        GetRect();

        if (m_GoodsType == -1) {
            CheckBlockMC();
        } else {
            switch (this._nCrtAnim) {
                case 98:
                    CheckBlockMC();
                    break;
                default:
                    switch (m_actorType) {
                        case 11:
                        case 25:
                        case 26:
                        case 27:
                        case 28:
                            UpdateSwordGuard();
                            break;
                        case 23: {
                            UpdateThrowGuard();
                        }
                        break;
                        default:
                            break;
                    }
                    break;
            }
        }
    }

    void UpdateEnemyGenerator() {
        _rectNeedUpdate = false;

        if ((_flags & 0x80) != 0) {
            this._rect[0] = m_pX;
            this._rect[1] = m_pY;
            this._rect[2] = _rect[0] + m_paramX1;
            this._rect[3] = _rect[1] + m_paramX2;

            // when moving close to generator then.
            if (IsRectCrossing(cGame.s_mc._rect, this._rect)) {
                _flags &= ~0x80;

                for (int i = 0; i < 2; i++) {
                    cActor pillar = cGame.GetActorByUID(m_firePillars[i]);
                    if (pillar != null) {
                        pillar._link = this;
                        pillar._flags &= ~0x80;
                        pillar.SetAnim(0);
                    }
                }

                int dir_left, dir_right;
                if (m_enemyCount == 0) {
                    if (m_paramY > 0 && this._link == null) {
                        this._link = cGame.GetActorByUID(m_paramY);
                    }

                } else {
                    m_genEnemies = new cActor[m_enemyCount];

                    dir_left = 0;
                    dir_right = 0;

                    switch (m_genEnemiesType) {
                        case 0:
                            dir_left = 1;
                            dir_right = 1;
                            break;
                        case 1:
                            dir_left = 0;
                            dir_right = 0;
                            break;
                        case 2:
                            dir_left = 1;
                            dir_right = 0;
                            break;
                        default:
                            break;
                    }

                    // m_enemyCount, max count of enemies to generate.
                    for (int i = 0; i < m_enemyCount; i++) {
                        m_genEnemies[i] = GenerateEnemy(this, (short) (m_genEnemiesType + 25), (short) (cGame.rand(0, 1) == 0 ? dir_left : dir_right));
                        m_genEnemies[i].m_genratedActor = true;
                    }
                }

                cGame.s_mc.SetFreezeCount(3);
            }
        } else {
            if (m_enemyCount == 0) {
                boolean linkDead = false;
                switch (_link.m_actorType) {
                    case 33:
                    case 38:
                    case 41:
                    case 42:
                        linkDead = _link.m_blood <= 0;
                        break;
                    default:
                        break;
                }

                // the linked actor is dead: end the pillars' fire and remove this generator.
                if (linkDead) {
                    for (int i = 0; i < 2; i++) {
                        cActor pillar = cGame.GetActorByUID(m_firePillars[i]);
                        if (pillar != null) {
                            pillar.GetRect();
                            pillar.SetAnim(2);
                        }
                    }

                    cGame.RemoveActor(this);
                    return;
                }
            } else {
                if (m_genEnemies != null) {
                    int totalCount = 0;
                    int onLineCount = 0;
                    int shieldCount = 0;

                    cActor dealer = null;

                    if (m_paramY > 0) {
                        dealer = cGame.GetActorByUID(m_paramY);
                    }

                    if (dealer == null || 4 != dealer.m_actorType || 131 != dealer._nCrtAnim) {
                        dealer = null;
                    }

                    for (int i = 0; i < this.m_enemyCount; i++) {
                        cActor enemy = m_genEnemies[i];
                        if (enemy != null) {
                            totalCount++;
                            // enabled, or its arrow is still flying
                            if ((enemy._flags & 0x80) == 0
                                    || (enemy._son != null && 8 == enemy._son.m_actorType &&
                                    19 == enemy._son._nCrtAnim)) {
                                onLineCount++;
                                if (99 == enemy._nCrtAnim || enemy.IsEnemyShield()) {
                                    shieldCount++;
                                }

                                if (enemy.IsDead() && enemy.IsAnimEnded()) {
                                    if (dealer != null) {
                                        dealer.Update_CHASE_DOWN_NAIL_BIG_Raise(20, enemy);
                                    }
                                    cGame.RemoveActor(enemy);
                                    m_genEnemies[i] = null;
                                }
                            }
                        }
                    }
                    // all enemies are gone.
                    if (totalCount <= 0) {
                        int[] pillarRect;
                        for (int i = 0; i < 2; i++) {
                            cActor pillar = cGame.GetActorByUID(m_firePillars[i]);
                            if (pillar != null) {
                                pillar.GetRect();
                                pillarRect = pillar._rect;
                                pillarRect[1] -= 24;
                                pillarRect[3] -= 24;

                                this.UpdateTilesetP(pillarRect, true);
                                if (s_EnemyGeneratorRect != null) {
                                    s_EnemyGeneratorRect[0] = null;
                                    s_EnemyGeneratorRect[1] = null;
                                }
                                pillar.SetAnim(2);
                            }
                        }

                        if (dealer != null) {
                            dealer.m_Timer = 0;
                            dealer.m_aY = 0;
                            dealer.m_vY = 0;
                            dealer._flags |= 0x20;
                        }
                        cGame.RemoveActor(this);

                        return;
                    } else {

                        if (onLineCount >= m_genEnemiesMax || onLineCount >= totalCount || shieldCount >= 1) {
                            return;
                        }

                        if ((Math.min(m_genEnemiesMax - onLineCount, totalCount - onLineCount) > 0)) {
                            cActor enemy = GenerateEnemyGet();
                            if (enemy != null) {
                                int[] xy = new int[2];
                                this.GenerateEnemyGetPos(xy);
                                enemy.m_pX = xy[0];
                                enemy.m_pY = xy[1];
                                if (m_genEnemiesType == 0) {
                                    enemy._nCrtAnim = 3;
                                }

                                enemy.SetAnim(3 == enemy._nCrtAnim ? 86 : 99);
                                enemy.m_state = 1;
                                enemy.AddEffect(19, false, enemy.m_pX, enemy.m_pY);

                                enemy._flags &= ~0x80;
                            }
                        }
                    }
                    return;
                }
                _flags |= 0x80;
            }
        }
    }

    void UpdateEvent() {
        switch (this._nCrtAnim) {
            case 0: {
                if ((cGame.s_mc.m_state & 0x10) != 0 && IsRectCrossing(this._rect, cGame.s_mc._link._rect)) {
                    s_assFallStartY = cGame.s_mc.m_pY;
                    cGame.s_mc.m_vX = cGame.s_mc.m_flipX ? -2560 : 2560;
                    cGame.s_mc.m_vY = -8192;
                    cGame.s_mc.m_state &= ~0x10;

                    cGame.s_mc.SetAnim(25);
                    cGame.s_mc._link.SetAnim(3);
                    if (cGame.s_mc._link._son != null) {
                        cGame.s_mc._link._son._flags |= 0x80;
                    }
                    cGame.s_mc.addLink(null);
                }
            }
            break;
            case 1: {
                if ((cGame.s_mc.m_state & 0x80) != 0 && IsRectCrossing(this._rect, cGame.s_mc._link._rect)
                        && (cGame.IsKeyHold(16388) || cGame.IsKeyPressed(16388)
                        || (cGame.s_mc.m_flipX ? cGame.IsKeyHold(2) : cGame.IsKeyHold(8)))) {
                    cGame.s_mc.m_paramTime = 1;
                    s_assFallStartY = cGame.s_mc.m_pY;
                }
            }
            break;
            case 4: {
                if (IsRectCrossing(this._rect, cGame.s_mc._rect)) {
                    cGame.s_HintText = cGame.GetString(cGame.s_level + 1, m_paramTime);
                    cGame.s_HintTick = -1;
                } else {
                    if (cGame.s_HintTick <= 0) {
                        cGame.s_HintText = null;
                    }
                }

            }
            break;
            case 5:
                if (IsRectCrossing(this._rect, cGame.s_mc._rect)) {
                    if ((cGame.IsKeyHold(16388) || cGame.IsKeyPressed(16388)) ||
                            (cGame.s_mc.m_flipX ? (cGame.IsKeyHold(2)) :
                                    cGame.IsKeyHold(8))) {
                        cGame.s_mc.SetAnim(25);
                    }
                }

                break;
            case 6:
                if (IsRectCrossing(this._rect, cGame.s_mc._rect)) {
                    IsInHideRange = true;
                }
                break;
            case 7:
                if (IsRectCrossing(this._rect, cGame.s_mc._rect)) {
                    IsInHideRange = false;
                }
                break;
            case 9:
                if (cGame.s_mc._nCrtAnim != 128 && cGame.s_mc._nCrtAnim != 60) {
                    if (IsRectCrossing(this._rect, cGame.s_mc._rect)) {
                        cGame.s_mc.SetAnim(128);
                        DeleteHeart();
                    }
                }

                break;
            case 12:
                if (IsRectCrossing(this._rect, cGame.s_mc._rect)) {
                    cGame.ShakeCamera(m_paramTime); // shaking time is set by the event.
                    cGame.RemoveActor(this);
                }
                break;
            case 13:
            case 14:
                if (IsRectCrossing(this._rect, cGame.s_mc._rect)) {
                    if (m_link_UID != -1) {
                        cGame.GetActorByUID(m_link_UID);
                    }
                }
                break;
            case 20:
            case 21:
                if (IsRectCrossing(cGame.s_mc._rect, this._rect)) {
                    cGame.RemoveActor(this);
                }
                break;
            case 23:
                for (int i = 0; i < cGame.s_paint_actors_num; i++) {
                    if (cGame.s_paintActors[i].m_actorType == 11
                            || cGame.s_paintActors[i].m_actorType == 25
                            || cGame.s_paintActors[i].m_actorType == 26
                            || cGame.s_paintActors[i].m_actorType == 27
                            || cGame.s_paintActors[i].m_actorType == 28) {
                        if (IsRectCrossing(cGame.s_paintActors[i]._rect, this._rect)) {
                            cGame.s_paintActors[i].m_IsActive = true;
                        }
                    }
                }

                break;
            case 24:
                UpdateTilesetP(this._rect, false);
                for (int i = 0; i < cGame.s_paint_actors_num; i++) {
                    if (cGame.s_paintActors[i].m_actorType == 9 && IsRectCrossing(this._rect, cGame.s_paintActors[i]._rect)) {

                        cGame.s_paintActors[i].m_vX = 0;
                        cGame.s_paintActors[i].SetAnimAdjust(0, 8);

                        UpdateTilesetP(this._rect, true);
                        cGame.RemoveActor(this);
                    }
                }

                break;
            case 25:
                if (IsRectCrossing(cGame.s_mc._rect, this._rect)) {
                    if (m_link_UID != -1) {
                        cActor smokeCtrl = cGame.GetActorByUID(m_link_UID);
                        if (smokeCtrl != null && smokeCtrl.m_actorType == 40) {
                            if (smokeCtrl.m_paramTime != 1) {
                                if (smokeCtrl.m_paramTime == 10 &&
                                        smokeCtrl._rect[0] == cGame.s_cameraLimitLeft) {
                                    cGame.s_cameraLimitLeft = 0;
                                }

                                if (smokeCtrl.m_paramTime == 11 &&
                                        smokeCtrl._rect[2] == cGame.s_cameraLimitRight) {
                                    cGame.s_cameraLimitRight = 0;
                                }
                                if (smokeCtrl.m_paramTime == 12 &&
                                        smokeCtrl._rect[1] == cGame.s_cameraLimitTop) {
                                    cGame.s_cameraLimitTop = 0;
                                }

                                if (smokeCtrl.m_paramTime == 13 &&
                                        smokeCtrl._rect[3] == cGame.s_cameraLimitBottom) {
                                    cGame.s_cameraLimitBottom = 0;
                                }

                                if (cGame.s_cameraCtrlActor != null) {
                                    cGame.s_cameraCtrlActor = null;
                                }

                                cGame.RemoveActor(smokeCtrl);
                            }
                        }
                    }
                    cGame.RemoveActor(this);
                }
                break;
            case 27: {
                if (IsRectCrossing(this._rect, cGame.s_mc._rect)) {
                    if (m_link_UID != -1) {
                        cActor stone = cGame.GetActorByUID(m_link_UID);
                        if (stone != null && ((stone._flags & 0x20) != 0)) {
                            stone._flags &= ~0x20;
                            if (37 == stone.m_actorType) {
                                stone.m_paramTime = 0;
                            }
                        }
                    }
                }
            }
            break;
            case 28: {
                if (IsRectCrossing(this._rect, cGame.s_mc._rect)) {
                    s_crash_dragon = this;
                } else {
                    if (s_crash_dragon == this) {
                        s_crash_dragon = null;
                    }
                }
            }
            break;
            default:
                break;
        }
    }

    void UpdateEye() {
        if ((_flags & 0x20) != 0) {
            return; // paused
        }

        switch (this._nCrtAnim) {
            case 0:
                if (++m_Timer > m_paramTime) {
                    this.SetAnim(3);
                    m_Timer = 0;

                    cActor smoke = cGame.GetActorByUID(m_link_UID);
                    if (smoke != null) {
                        smoke.m_paramTime = 10;
                        smoke._flags &= ~0x20;
                    }
                }
                break;
            case 2:
                if (0 == this._nCrtTime) {
                    switch (_nCrtAFrame) {
                        case 6:
                            cGame.play_sound_SFX(13);
                        case 7:
                        case 8:
                            cGame.ShakeCamera(10);
                            break;
                        default:
                            break;
                    }
                }
                break;
            case 3:
                if (0 == this._nCrtTime) {
                    switch (_nCrtAFrame) {
                        case 11:
                            cGame.play_sound_SFX(13);
                            cGame.ShakeCamera(10);
                            break;
                        case 12:
                        case 13:
                            cGame.ShakeCamera(10);
                            break;
                        default:
                            break;
                    }
                }

                GetRect();
                if (IsRectCrossing(cGame.s_mc._rect, _rect)) {
                    cGame.s_mc.SetAnim(60);
                }

                if (this.IsAnimEnded()) {
                    this.SetAnim(1);
                } else {
                    if (12 == this._nCrtAFrame && _nCrtTime == 0) {
                        for (int i = 0; i < cGame.s_paint_actors_num; i++) {
                            if (cGame.s_paintActors[i].m_actorType == 4 && cGame.s_paintActors[i]._nCrtAnim == 145) {
                                cGame.s_paintActors[i].GetRect();
                                if (IsRectCrossing(this._rect, cGame.s_paintActors[i]._rect)) {
                                    cGame.s_paintActors[i].UpdateTilesetP(cGame.s_paintActors[i]._rect, true);
                                    cGame.s_paintActors[i].SetAnim(146);
                                    break;
                                }
                            }
                        }
                    }
                }
                break;
            case 4: {
                GetRect();
                if (IsRectCrossing(cGame.s_mc._rect, _rect)) {
                    cGame.s_mc.SetAnim(60);
                }
            }
            break;
            default:
                break;
        }
    }

    void UpdateEyeActtacking() {
        if (m_dest_pX != 0) {
            if (s_boss_claw_eye_attacking_starting) {
                m_pX += 6;
                if (m_pX >= m_dest_pX) {
                    m_pX = m_dest_pX;
                }
            } else {
                m_pX -= 6;
                if (m_pX <= m_dest_pX) {
                    m_pX = m_dest_pX;
                }
            }
        }
        {
            if (s_boss_claw_eye_attacking_starting) {
                boolean isTop = true;
                boolean isAllTimesSame = true;
                for (int i = 0; i < 0x08; i++) {
                    s_boss_claw_eyes[i].m_pX = cGame.s_cameraX + s_boss_claw_eye_startX + i * 90;
                    s_boss_claw_eyes[i].m_pY = cGame.s_cameraY + 20;
                    if (s_boss_claw_eyes[i].m_paramTime <= 0) {
                        isTop = true;
                        break;
                    }
                    isTop = false;
                    if (s_boss_claw_eyes[i].m_paramTime != s_boss_claw_eyes[i].m_paramTime2) {
                        isAllTimesSame = false;
                        s_boss_claw_eyes[i].m_paramTime2 = s_boss_claw_eyes[i].m_paramTime;
                    }
                }
                if (!isAllTimesSame) {
                    s_boss_claw_eye_startX = (s_boss_claw_eye_startX == ARRAY_START_X[0]) ? ARRAY_START_X[1] : ARRAY_START_X[0];
                }
                if (isTop && s_boss_claw_eye_attacking_starting) {
                    EndEyeAttacking();
                }
                return;
            }
        }


    }
}
