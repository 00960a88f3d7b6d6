package com.dorverel.app;

public class cActor implements DEF, DATA, STATE, TEXT, ISoundList, ANIM {

    public int _posX, _posY;              // X,Y position (pixels x256)
    public int m_vX, m_vY;                // velocity components
    public int m_aX, m_aY;                // acceleration components (added to velocity)
    public int _flags;                    // bitflags
    public int m_state;
    public int m_subState;
    public int m_actorType;
    public int m_Timer;
    public int m_pX, m_pY;
    public int m_dest_pX, m_dest_pY;
    /** While positive, the actor skips its update and counts this down. */
    int m_BlinkTimer;
    public boolean m_flipX;
    public int m_GoodsType;
    public boolean _rectNeedUpdate;
    boolean isWalk;
    boolean m_attacking;
    int m_flagAttack;
    int m_Att_action;
    public static int s_SlowFactor;
    public static boolean s_slowMotion;

    void SwordmanDoBattleAI() {


        // Actors with goods type 6 never run this battle logic, so the later type-6 branch under
        // subState 6 is not reached from here.
        if ((m_GoodsType == 6)) {
            return;
        }

        // Mark the actor as engaged and keep the global found counter at 60 while in battle; both
        // are cleared when the target is lost or reached.
        _flags |= 0x10;

        cGame.s_FoundCounter = 60;

        m_flipX = cGame.s_mc.m_pX < m_pX;

        int xDist, yDist;
        // A nonzero destination takes priority over chasing the main character, and the distance
        // is measured to it instead. Getting within 12 pixels horizontally clears the destination
        // and returns the actor to state 0.
        if (m_dest_pX != 0) {
            xDist = Math.abs(m_dest_pX - m_pX);
            yDist = Math.abs(m_dest_pY - m_pY);
            if (xDist < 12) {
                m_dest_pY = 0;
                m_dest_pX = 0;
                cGame.s_FoundCounter = 0;
                m_state = 0;
                SetAnim(2);

            }
        } else {
            xDist = Math.abs(cGame.s_mc.m_pX - m_pX);
            yDist = Math.abs(cGame.s_mc.m_pY - m_pY);
        }

        // Out of range means more than 360 pixels horizontally or 50 vertically. The first
        // out-of-range frame starts a 5-frame wait; the chase is dropped when the wait ends or the
        // actor leaves the screen.
        if (m_subState == 0
                && ((xDist > 360) || yDist > 50)) {
            if (m_Timer == 0) {
                m_Timer = 5;
                if (IsEnemyShield()) {
                    SetAnim(42);
                } else {
                    SetAnim(23);
                }
            } else {
                m_Timer--;
                if ((m_Timer <= 0) || !OnScreenTest()) {
                    _flags &= ~0x10;
                    cGame.s_FoundCounter = 0;
                    m_state = 0;
                    if (isWalk) {
                        SetAnim(IsEnemyShield() ? 38 : 3);
                    } else {
                        SetAnim(IsEnemyShield() ? 40 : 2);
                    }

                    isWalk = false;

                }
            }
        } else if (m_subState == 6) {
            if (m_GoodsType == 6) {
                MakeBombGuardDie(true);
            } else {
                SetAnim(IsEnemyShield() ? 42 : 23);

                // The post-decrement compares the old value, so the attack fires one frame after
                // m_Timer reaches zero, or at once if m_attacking is set.
                if (m_Timer-- < 0 || m_attacking) {
                    if (IsEnemyShield()) {
                        SetAnim(45);
                    } else {
                        AttackAct(14, 9, m_Att_action);
                    }
                }
            }
        } else if (m_subState == 5 && m_GoodsType != 6) {
            // Keeps m_flagAttack at least 1 once this sub-state is entered.
            if (m_flagAttack++ <= 0) {
                m_flagAttack = 1;
            }

            if (IsEnemyShield()) {

                if (m_Timer-- < 0 || m_attacking) {
                    SetAnim(45);
                } else {

                    SetAnim(42);
                }
            } else {
                if (m_Timer-- < 0 || m_attacking) {
                    AttackAct(14, 9, m_Att_action);
                } else {

                    SetAnim(23);
                }
            }

        } else if (m_subState == 2) {
            if (IsEnemyShield()) {
                if (m_Timer-- <= 0) {
                    SetAnim(41);
                }
            } else {
                if (m_Timer-- <= 0) {
                    SetAnim(22);
                }
            }
        } else if (m_subState == 1) {
            if (IsEnemyShield()) {
                SetAnim(41);
            } else {
                SetAnim(4);
            }
        }
    }

    // Advances physics, routes updates based on type

    public void Update() {
        // The && binds tighter than ||, so a set 0x400 flag skips the update for every actor, and
        // a running QTE skips every actor except type 14.
        if (cGame.s_qte_started == true && m_actorType != 14 || (this._flags & 0x400) != 0) {
            return;
        }

        // A blinking actor neither moves nor runs its type update, and its flip flag is not
        // refreshed until the timer reaches zero.
        if (m_BlinkTimer > 0) {
            m_BlinkTimer--;
        } else if (is_used_in_cinematic()) {
            //Don't update temp characters that used in cinematics
            if (this == cGame.s_mc) {
                GetRect();
            }
        } else {
            if (s_slowMotion) {
                // Pull the fixed-point position onto the pixel position first, so a direct write
                // to m_pX/m_pY since the last frame takes effect. The fractional low 8 bits are
                // kept, e.g. m_pX=10 with _posX=0x0A80 leaves _posX unchanged, while m_pX=12 gives
                // 0x0C80.
                int xDist = m_pX - (_posX >> 8);

                _posX += xDist << 8;

                int yDist = m_pY - (_posY >> 8);

                _posY += yDist << 8;

                // In slow motion the velocity and acceleration are divided by s_SlowFactor with
                // integer division, so s_SlowFactor must be nonzero and values smaller than it add
                // nothing, e.g. m_vX=300 with factor 4 adds 75.
                _posX += m_vX / s_SlowFactor;
                _posY += m_vY / s_SlowFactor;

                m_vX += m_aX / s_SlowFactor;
                m_vY += m_aY / s_SlowFactor;

                // zero out the accel. forces, in preparation for next frame
                m_aX = 0;
                m_aY = 0;

                // Update Screen Position
                m_pX = _posX >> 8;
                m_pY = _posY >> 8;
            } else {
                int xDist = m_pX - (_posX >> 8);

                _posX += xDist << 8;

                int yDist = m_pY - (_posY >> 8);

                _posY += yDist << 8;

                // update position with velocity
                _posX += m_vX;
                _posY += m_vY;

                // Update Velocity
                m_vX += m_aX;
                m_vY += m_aY;

                // zero out the accel. forces, in preparation for next frame
                m_aX = 0;
                m_aY = 0;

                // Update Screen Position
                m_pX = _posX >> 8;
                m_pY = _posY >> 8;
            }

            switch (m_actorType) {
                case 0:
                    UpdateMC();
                    break;
                case 2:
                    UpdateRecordPoint();
                    break;
                case 3:
                    UpdateItem();
                    break;
                case 4:
                    UpdateAssistant();
                    break;
                case 5:
                    UpdateControl();
                    break;
                case 6:
                    UpdateEagle();
                    break;
                case 8:
                    UpdateEffect();
                    break;
                case 9:
                    UpdateDragon();
                    break;
                case 10:
                    UpdateEvent();
                    break;
                case 11:
                case 23:
                case 25:
                case 26:
                case 27:
                case 28:
                    UpdateEnemy();
                    break;
                case 13:
                    UpdateChain();
                    break;
                case 14:
                    UpdateHint();
                    break;

                case 16:
                    UpdateWeapon();
                    break;

                case 19:
                    UpdateJARItem();
                    break;
                case 33:
                    UpdateFinalBoss();
                    break;
                case 37:
                    UpdateEye();
                    break;

                case 38:
                    UpdateBossClaw();
                    break;
                case 40:
                    UpdateCameraCtrl();
                    break;

                case 41:
                    UpdateBossLevel3();
                    break;

                case 42:
                    UpdateBossLevel5();
                    break;

                case 43:
                    UpdateFirePillar();
                    break;
                case 44:
                    UpdateEnemyGenerator();
                    break;
                case 45:
                    UpdateGroupCtrl();
                    break;
                case 46:
                    DlgUpdate();
                    break;
                case 47:
                    UpdateBossLevel3Stone();
                    break;
                default:
                    break;
            }
            // This runs after the type update so the rectangle reflects this frame's position and
            // animation.
            if (_rectNeedUpdate) {
                GetRect();
            }

            // Bit 0 of _flags mirrors m_flipX and is rewritten every updated frame, so setting the
            // bit directly lasts one frame at most.
            if (m_flipX) {
                _flags |= 1;
            } else {
                _flags &= ~1;
            }
        }
    }
}
