package com.dorverel.app;

public class cActor implements ANIM, DATA, DEF, ISoundList, STATE, TEXT {
  public int _flags;
  public int _nCrtAnim;
  public int _nCrtAFrame;
  public int _nCrtTime;
  public int[] _rect = new int[4];
  public int[] _rectAtt;
  public int _posX;
  public int _posY;
  public int m_state;
  public int m_pX;
  public int m_pY;
  public int m_vX;
  public int m_vY;
  public int m_aX;
  public int m_aY;
  public boolean m_flipX;
  public int m_actorType;
  public int m_Timer;
  public short[] m_linkActsUID;
  public cActor[] m_linkActs;
  public int m_paramX1;
  public int m_paramX2;
  public int m_paramTime2;
  int m_link_UID;
  public cActor _link;
  short[] m_firePillars;
  cActor[] m_genEnemies;
  public static cActor s_Target;
  public static cActor s_tempActor;
  public static cActor s_scanActor;
  public static int s_scanX1;
  public static int s_scanY1;
  public static int s_scanX2;
  public static int s_scanY2;
  int m_Att_action;

  void VarFree() {
    this.m_firePillars = null;
    this.m_genEnemies = null;
    this.m_linkActsUID = null;
    this.m_linkActs = null;
  }

  void UpdateWeapon() {
    clearEffectSonActor();
    switch (_nCrtAnim) {
      case 27: 
      case 28: 
      case 29: 
      case 30: 
        if (IsAnimEnded()) {
          // A positive link UID names an actor whose bit 0x20 is cleared (-33 masks it off) once
          // this pickup animation finishes.
          if (m_link_UID > 0) {
            cActor act_L = cGame.GetActorByUID(m_link_UID);
            if (act_L != null)
              act_L._flags &= -33;
          }
          cGame.RemoveActor(this);
        }
        break;
      default:
        // A weapon the player already owns removes its pickup at once.
        if (IsWeaponAlreadyLearned()) {
          cGame.RemoveActor(this);
        } else if (((this._nCrtAnim == 1) || (this._nCrtAnim == 7) || (this._nCrtAnim == 12)) && ((this._flags & 0x80) == 0)) {
          // Tiles are 24 pixels wide; landing on tile type 20 sets bit 0x80, which ends this
          // travel branch on later frames.
          if (cGame.GetTilesetP(this.m_pX / 24, this.m_pY / 24) == 20)
            this._flags |= 0x80;
          if ((IsFaceTo(cGame.s_mc)) && (IsRectCrossing(this._rect, cGame.s_mc._rect))) {
            cGame.s_mc.SendMessage(4, 0, 0, this);
            this._flags |= 0x80;
          }

          this._nCrtAFrame = cGame.dirTo(s_scanX2 - s_scanX1, s_scanY2 - s_scanY1);
          int len = cGame.fastDistance(s_scanX2 - s_scanX1, s_scanY2 - s_scanY1);
          // A zero-length scan has no direction, so the weapon is put away here rather than
          // dividing by len below.
          if (len == 0) {
            cGame.s_mc.setWeapon(0);
            if ((cGame.s_mc._nCrtAnim == 48) || (cGame.s_mc._nCrtAnim == 51) || (cGame.s_mc._nCrtAnim == 52) || (cGame.s_mc._nCrtAnim == 50)) {
              cGame.s_mc.SetAnim(49);
            } else {
              cGame.s_mc.UpdateMCStandRun();
            }
            cGame.s_arrow.SetAnim(1);
            cGame.s_arrow._flags |= 0x80;
          } else {
            // Step toward the scan point; stop at it if the step would overshoot.
            int next_x = this._posX + (s_scanX2 - s_scanX1) * 5120 / len;
            int next_y = this._posY + (s_scanY2 - s_scanY1) * 5120 / len;
            // Manhattan lengths are compared, so the step counts as an overshoot when it would
            // pass the scan end point in either axis.
            if (Math.abs(next_x - this._posX) + Math.abs(next_y - this._posY) > Math.abs(s_scanX2 - this._posX) + Math.abs(s_scanY2 - this._posY)) {
              if ((this._nCrtAnim == 1) || (this._nCrtAnim == 12)) {
                if (s_scanActor != null) {
                  if (((s_scanActor.m_actorType == 11) || (s_scanActor.m_actorType == 25) || (s_scanActor.m_actorType == 26) || (s_scanActor.m_actorType == 27) || (s_scanActor.m_actorType == 28)) && (s_scanActor._nCrtAnim != 0) && (s_scanActor._nCrtAnim != 43) && (s_scanActor._nCrtAnim != 54) && (s_scanActor._nCrtAnim != 55) && (s_scanActor._nCrtAnim != 30) && (s_scanActor._nCrtAnim != 57)) {
                    s_scanActor.GetRect();
                    // Shift binds looser than plus, so this is (left + right) << 7, which equals
                    // the box centre times 256; the fixed-point form of _posX.
                    next_x = s_scanActor._rect[0] + s_scanActor._rect[2] << 7;
                    // Same precedence rule as X: (top + bottom) << 7 gives the vertical centre in
                    // the ×256 scale.
                    next_y = s_scanActor._rect[1] + s_scanActor._rect[3] << 7;
                    cActor.s_Target = null;
                    if (cGame.s_mc.m_state <= 1) {
                      cGame.s_FoundCounter = 0;
                    }
                    if (s_scanActor.m_actorType == 0) {
                      next_x = s_scanActor._rect[0] + s_scanActor._rect[2] << 7;
                      next_y = s_scanActor._rect[1] + s_scanActor._rect[3] << 7;
                      cGame.s_mc.SendMessage(4, 0, 0, this);
                    }
                  }
                  // The scan actor is cleared on every overshoot pass, whether or not it was hit,
                  // so a later shot starts with no target.
                  s_scanActor = null;
                } else {
                  next_x = s_scanX2;
                  next_y = s_scanY2;
                }
              }

              cGame.s_arrow.SetAnim(1);
              cGame.s_arrow._flags |= 0x80;
            }
            // Positions are kept ×256 in _posX/_posY and reduced to whole pixels for m_pX/m_pY;
            // the velocity is zeroed because this method sets the position itself.
            this.m_pX = (next_x >> 8);
            this.m_pY = (next_y >> 8);
            this.m_vY = 0;
            this.m_vX = 0;
          }
        } else {
          if ((this._nCrtAnim == 26) && (IsRectCrossing(this._rect, cGame.s_mc._rect)) && (cGame.s_mc.m_vY == 0)) {
            cGame.s_mc.SetAnim(114);
            cGame.ClearKey();
            cGame.s_mc.m_vX = (cGame.s_mc.m_vY = cGame.s_mc.m_aX = cGame.s_mc.m_aY = 0);
            cGame.RemoveActor(this);
          } else if ((this._nCrtAnim == 25) && (IsRectCrossing(this._rect, cGame.s_mc._rect)) && (cGame.s_mc.m_vY == 0)) {
            cGame.s_mc.SetAnim(114);
            cGame.ClearKey();
            cGame.s_mc.m_vX = (cGame.s_mc.m_vY = cGame.s_mc.m_aX = cGame.s_mc.m_aY = 0);
            cGame.RemoveActor(this);
          } else if ((this._nCrtAnim == 13) && (IsRectCrossing(this._rect, cGame.s_mc._rect)) && (cGame.s_mc.m_vY == 0)) {
            unlockWeapon(4);
            cGame.s_mc.setWeapon(4);
            cGame.s_mc.SetAnim(114);
            cGame.ClearKey();
            cGame.s_mc.m_vX = (cGame.s_mc.m_vY = cGame.s_mc.m_aX = cGame.s_mc.m_aY = 0);
            SetAnim(30);
          } else if (((this._nCrtAnim == 0) || (this._nCrtAnim == 9)) && (IsRectCrossing(this._rect, cGame.s_mc._rect)) && (cGame.s_mc.m_vY == 0)) {
            switch (_nCrtAnim) {
            case 0: 
              unlockWeapon(1);
              cGame.s_mc.setWeapon(1);

              SetAnim(27);
              break;
            case 9: 
              unlockWeapon(16);
              SetAnim(29);
            }

            cGame.s_mc.SetAnim(114);
            cGame.ClearKey();
            cGame.s_mc.m_vX = (cGame.s_mc.m_vY = cGame.s_mc.m_aX = cGame.s_mc.m_aY = 0);
          } else if ((this._nCrtAnim == 11) && (IsRectCrossing(this._rect, cGame.s_mc._rect)) && (cGame.s_mc.m_vY == 0)) {
            unlockWeapon(2);
            cGame.s_mc.setWeapon(2);
            cGame.s_mc.SetAnim(114);
            cGame.ClearKey();
            cGame.s_mc.m_vX = (cGame.s_mc.m_vY = cGame.s_mc.m_aX = cGame.s_mc.m_aY = 0);
            SetAnim(28);
          } else {
            switch (_nCrtAnim) {
            case 14: 
              if (IsAnimEnded()) {
                GetRect();
                CheckItemExplode();
                SetAnim(15);
              }
              break;
            case 15: 
              if ((_nCrtAFrame == 1) && (_nCrtTime == 0)) {
                cGame.play_sound_SFX(10);
              }
              GetRect();
              CheckItemExplode();
              if (IsRectCrossing(_rectAtt, cGame.s_mc._rect)) {
                cGame.s_mc.SendMessage(4, 0, 0, this);
              }
              if (IsAnimEnded()) {
                cGame.RemoveActor(this);
              }
              break;
            case 16: 
              // Gravity is 512 per frame downward with a drag of 85 against the facing, and the
              // velocity is clamped so drag never reverses the motion.
              m_aX = (m_flipX ? 85 : -85);
              m_aY = 512;
              if (CheckItemExplode()) {
                m_aY = (m_vY = m_aX = m_vX = 0);

                SetAnim(15);
              }
              if (m_flipX) {
                if (m_vX > 0) {
                  m_vX = 0;
                }
              } else if (m_vX < 0) {
                m_vX = 0;
              }

              if ((m_vX != 0) && (IsFaceWall2())) {
                if (m_flipX) {
                  // Snaps to the tile edge (24 pixel grid) before the bounce, which keeps the
                  // object from sinking into the wall; the rebound halves the speed.
                  m_pX = (m_pX / 24 * 24);
                } else {
                  m_pX = ((m_pX / 24 + 1) * 24);
                }
                m_flipX = (!m_flipX);
                m_vX = (-m_vX / 2);
              }

              if (m_vY >= 0) {
                int tile_y = cGame.GetTilesetP(m_pX / 24, m_pY / 24);
                if (tile_y >= 12) {
                  // Lands on any tile type 12 or higher; a fast fall bounces at half speed, and a
                  // slow one (speed under 1024) settles and explodes.
                  if (m_vY > 2048) {
                    m_vY = (-m_vY / 2);
                  } else if (cGame.fastDistance(m_vX, m_vY) < 1024) {
                    m_aY = (m_vY = m_aX = m_vX = 0);
                    SetAnim(15);
                  } else {
                    m_vY = 0;
                  }
                }
              }
              break;
            case 18: 
            case 105: 
              m_vY += 2560;
              m_vX = 0;
              if (IsAnimEnded()) {
                cGame.RemoveActor(this);
              }
              break;
            case 17: 
            case 104: 
              if (CheckItemExplode(false)) {
                cGame.RemoveActor(this);
              } else if ((m_paramX2 == 0) && (IsRectCrossing(_rectAtt, cGame.s_mc._rect))) {
                // m_paramX2 marks that this shot already hit, so it damages the player only once.
                m_paramX2 = 1;
                cGame.s_mc.SendMessage(4, 0, 0, this);
                m_vX = (m_vY = 0);
                SetAnim(19);
              } else {
                m_vY += 640;
                // Leaves play once more than 30 pixels outside the 800×480 camera view.
                if ((m_pX < cGame.s_cameraX - 30) || (m_pX > cGame.s_cameraX + 800 + 30) || (m_pY < cGame.s_cameraY - 30) || (m_pY > cGame.s_cameraY + 480 + 30)) {
                  m_vX = (m_vY = 0);
                  SetAnim(19);
                }
              }break;
            case 19: 
              if (IsAnimEnded()) {
                cGame.RemoveActor(this);
              }break;
            case 20: 
            case 21: 
              // RemoveActor is not followed by a return here, so the collision checks below still
              // run on this frame.
              if (_IsRectNull()) {
                cGame.RemoveActor(this);
              }
              if (IsRectCrossing(cGame.s_mc._rect, _rect)) {
                cGame.s_mc.SendMessage(4, 0, 0, this);
                cGame.RemoveActor(this);
              } else if ((_nCrtAnim == 20) && (cGame.GetTilesetP(_rect[2] / 24, _rect[3] / 24) == 20) && (_rect[3] > cGame.s_mc._rect[1])) {
                SetAnim(23);
                m_vX = (m_vY = m_aX = m_aY = 0);
              } else if ((_nCrtAnim == 21) && (!OnScreenTest())) {
                cGame.RemoveActor(this);
              }break;
            case 22: 
              if (IsRectCrossing(cGame.s_mc._rect, _rect)) {
                cGame.s_mc.SendMessage(4, 0, 0, this);
              }
              if ((cGame.GetTilesetP(_rect[2] / 24, _rect[3] / 24) == 20) && (_rect[3] > cGame.s_mc._rect[1])) {
                // Hitting tile type 20 below the player's top splits into two actors facing
                // opposite ways, both placed at this one's position.
                CreateTempActor(8, 9, 4, 201);
                cActor.s_tempActor.m_flipX = false;
                cActor.s_tempActor._posX = (m_pX << 8);
                cActor.s_tempActor._posY = (m_pY << 8);
                cActor.s_tempActor.m_pX = m_pX;
                cActor.s_tempActor.m_pY = m_pY;
                cActor.s_tempActor.m_vX = (cActor.s_tempActor.m_vY = cActor.s_tempActor.m_aX = cActor.s_tempActor.m_aY = 0);
                s_tempActor.GetRect();
                cGame.AddActor(cActor.s_tempActor);
                CreateTempActor(8, 9, 4, 201);
                
                s_tempActor.m_flipX = true;
                s_tempActor._posX = (m_pX << 8);
                s_tempActor._posY = (m_pY << 8);
                s_tempActor.m_pX = m_pX;
                s_tempActor.m_pY = m_pY;
                s_tempActor.m_vX = (s_tempActor.m_vY = s_tempActor.m_aX = s_tempActor.m_aY = 0);
                s_tempActor.GetRect();
                cGame.AddActor(cActor.s_tempActor);
                
                cGame.RemoveActor(this);
              }
              break;
            case 23: 
              if (IsAnimEnded()) {
                cGame.RemoveActor(this);
              }
              break;
            }

          }
        }
        break;
    }
  }

  void Update_CHASE_DOWN_NAIL_BIG() {
    // m_paramTime2 holds the UID of the link actor; it is looked up lazily, once per lookup until
    // it resolves.
    if ((this._link == null) && (this.m_paramTime2 > 0)) {
      this._link = cGame.GetActorByUID(this.m_paramTime2);
    }
    // Bit 0x20 marks the nail as stopped, and no further checks run.
    if ((this._flags & 0x20) != 0) {
      return;
    }
    GetRect();
    if (IsRectCrossing(this._rect, cGame.s_mc._rect)) {
      cActor.MakeMCDie(this);
    } else {
      if (this.m_Timer > 0) {
        // While the timer runs, upward speed is capped at -768, with a small upward pull below the
        // cap.
        if (this.m_vY < -768)
          this.m_vY = -768;
        else {
          this.m_aY = -64;
        }
        this.m_Timer -= 1;
      }
      cActor act_L = this._link;
      if ((act_L != null) && (45 == act_L.m_actorType)) {
        // Type 45 link bounds the travel between its rect top and bottom.
        if (this.m_pY < act_L._rect[1]) {
          this.m_pY = act_L._rect[1];
          this.m_vY = 0;
          this.m_aY = 0;
        } else if (this.m_pY > act_L._rect[3]) {
          this.m_pY = act_L._rect[3];
          this.m_vY = 0;
          this.m_aY = 0;
        }
      }
      if ((this.m_Timer <= 0) && (this.m_vY <= 0))
        ActiveNail();
    }
  }

  void Update_CHASE_DOWN_NAIL_BIG_Raise(int dtUp, cActor other) {
    int tempDeltaX = other.m_pX - this.m_pX;
    int tempDeltaY = other.m_pY - this.m_pY;
    for (int i = 0; i < 7; i++) {
      CreateSoulActor(this, 0, 200,  tempDeltaX, tempDeltaY, -5, 5, -50, -70);
      cGame.AddActor(s_tempActor);
    }
    // The extra time shrinks to three quarters once more than half of dtUp is already left, e.g.
    // dtUp 40 and timer 25 adds 30.
    this.m_Timer += (this.m_Timer > dtUp / 2 ? dtUp * 3 / 4 : dtUp);
  }

  void Update_CHASE_NAIL_WOOD_BIG() {
    if ((this._link == null) && (this.m_paramTime2 > 0)) {
      this._link = cGame.GetActorByUID(this.m_paramTime2);
    }
    if ((this._flags & 0x20) != 0) {
      return;
    }
    GetRect();
    if (this._link != null) {
      cActor act_L = this._link;
      // Stops with flags 0x20|0x40 when the leading edge reaches the link span (m_pX to
      // m_pX+m_paramX1), in whichever direction it faces.
      if ((45 == act_L.m_actorType) && (((!this.m_flipX) && (this._rect[2] >= act_L.m_pX + act_L.m_paramX1)) || ((this.m_flipX) && (this._rect[0] <= act_L.m_pX)))) {
        this.m_vX = 0;
        this._flags |= 96;
      }
    }
    if (IsRectCrossing(this._rect, cGame.s_mc._rect)) {
      cActor.MakeMCDie(this);
    } else {
      cActor.CheckBlockActor(cGame.s_mc, this);
    }
  }

  void Update_DOWN_NAIL_HEAD() {
    // m_paramX1 packs a mode in its last digit and a delay in the rest, e.g. 253 gives mode 3 and
    // delay 25.
    int nAct = this.m_paramX1 % 10;
    int tim = this.m_paramX1 / 10;

    cActor link = null;

    if ((this._link == null) && (this.m_paramTime2 > 0)) {
      this._link = cGame.GetActorByUID(this.m_paramTime2);
    }

    GetRect();
    if (this._link != null) {
      link = this._link;
      if ((45 == link.m_actorType) && (this._rect[1] < link.m_pY)) {
        this._rect[1] = link.m_pY;
      }
    }
    if (IsRectCrossing(this._rectAtt, cGame.s_mc._rect)) {
      cActor.MakeMCDie(this);
    } else {
      cActor.CheckBlockActor(cGame.s_mc, this);

      if ((nAct == 0) && ((this._flags & 0x20) != 0)) {
        ActiveNail();
      }
      if ((this._flags & 0x20) != 0) {
        return;
      }

      // Delays 1–99 trigger the next nail exactly when the counter reaches them; 100 and up
      // trigger only when a mode 2 nail stops.
      if ((tim > 0) && (tim < 100)) {
        if (tim == this.m_Timer) {
          ActiveNextNail();
          this.m_Timer += 1;
        } else if (this.m_Timer < tim) {
          this.m_Timer += 1;
        }
      }
      if ((this.m_vY == 0) && (3 != this.m_paramX1)) {
        this.m_vY = 256;
      }
      // Whole-pixel movement needs at least ±256 (1 pixel) per frame, or slow speeds would never
      // move after the >>8.
      int rateUp = this.m_vY;
      if (Math.abs(this.m_vY) < 256) {
        rateUp = 256;
        if (this.m_vY < 0) {
          rateUp = -256;
        }
      }
      int pYTo = this.m_pY + (rateUp >> 8);
      if (((nAct == 0) || (3 == nAct)) && (this._link != null) && (45 == link.m_actorType)) {
        if (pYTo >= link._rect[3]) {
          this.m_pY = link._rect[3];
          if (3 == nAct) {
            this.m_vY = 0;
            this._flags |= 32;
            return;
          }
          // m_paramX2 is in whole pixels per frame; the <<8 below converts it back to the
          // fixed-point velocity scale.
          this.m_vY = (-this.m_paramX2);
        } else {
          if (pYTo > link._rect[1]) {
            return;
          }
          this.m_pY = link._rect[1];
          if (3 == nAct) {
            this.m_vY = 0;
            this._flags |= 32;
            return;
          }
          this.m_vY = this.m_paramX2;
          // An m_Att_action above 1 divides the return speed only.
          if (this.m_Att_action > 1) {
            this.m_vY /= this.m_Att_action;
          }
        }
        this.m_vY <<= 8;
      } else {
        int at = cGame.CheckPhyValidPathVert(this.m_pY, pYTo, this.m_pX);
        // A shortened path means something blocked the way: mode 0 reverses, 1 stops on the way
        // down, 2 and 3 stop for good.
        if (at != pYTo) {
          switch (nAct) {
          case 0: 
            int sp = this.m_paramX2 << 8;
            if (this.m_vY > 0) {
              this.m_vY = (-sp);
            } else {
              this.m_vY = sp;
              if (this.m_Att_action > 1) {
                this.m_vY /= this.m_Att_action;
              }
            }
            break;
          case 1: 
            if (this.m_vY > 0) {
              this.m_vY = 0;
              this._flags |= 32;
            }
            break;
          case 2: 
            this.m_vY = 0;
            if (tim >= 100) {
              ActiveNextNail();
            }
            this._flags |= 0x20;
            break;
          case 3: 
            this.m_vY = 0;
            this._flags |= 0x20;
          }
        }
      }
    }
  }

  void Update_SPIKE1(int gap) {
    if ((this._flags & 0x20) != 0) {
      return;
    }
    // m_paramTime2 of -1 selects timed cycling; otherwise the spike never leaves its current state
    // on its own.
    if ((-1 == this.m_paramTime2) && (this.m_Timer > 0)) {
      this.m_Timer -= 1;
    }
    // States are offsets from gap: 0 idle, 3 rising, 1 armed and deadly, 2 retracting;
    // m_Att_action and m_paramX2 set how long it stays armed and idle.
    switch (this._nCrtAnim - gap) {
    case 0: 
      if ((-1 == this.m_paramTime2) && (this.m_Timer <= 0))
        SetAnim(gap + 3);
      break;
    case 3: 
      if (IsAnimEnded()) {
        this.m_Timer = this.m_Att_action;
        SetAnim(gap + 1);
      }
      break;
    case 1: 
      if ((-1 == this.m_paramTime2) && (this.m_Timer <= 0))
        SetAnim(gap + 2);
      else {
        if (IsRectCrossing(cGame.s_mc._rect, this._rect)) {
          cActor.MakeMCDie(this);
        } else {
          cGame.KillEnemyInRect(this._rect);
        }
      }
      break;
    case 2: 
      if (IsAnimEnded()) {
        this.m_Timer = this.m_paramX2;
        SetAnim(gap + 0);
      }
      break;
    }
  }
}
