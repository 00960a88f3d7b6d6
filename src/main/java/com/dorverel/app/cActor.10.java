package com.dorverel.app;

// This file shows one section of the cActor class: the per-frame assistant update logic,
// its one-time initialisation, and the fields they read and write. The rest of the class
// is in other sections.
// Members used here and declared elsewhere in the class:
//   static boolean IsMCJumpAction(int i)
//   static boolean IsRectCrossing(int[] is, int[] is1)
//   void CheckBlockMC()
//   public int[] GetRect()
//   boolean IsAnimEnded()
//   public void SendMessage(int i, int i1, int m_pX, cActor actor)
//   void SetAnim(int i)
//   void SetAnimFallDown(int m_vY)
//   void UpdateDrownDie(int i, int m_Timer)
//   void UpdateTilesetP(int[] is, boolean z)
//   void Update_CHASE_DOWN_NAIL_BIG()
//   void Update_CHASE_NAIL_WOOD_BIG()
//   void Update_DOWN_NAIL_HEAD()
//   void Update_SPIKE1(int i)
//   public boolean _IsRectNull()
//   void addLink(cActor actor)
public class cActor implements ANIM, DATA, DEF, ISoundList, STATE, TEXT {
  public int   m_actorType;

  public cActor
    _link;

  public int[] _rect = new int[4];   //  check collision on map
  public int[]
    _rectVis,      //  rect visible
    _rectAtt;      //  rect attack

  public int  _nCrtAnim;
  public int  _nCrtAFrame;
  public int  _nCrtTime;

  public int
      m_pX,
      m_pY;

  public int
    m_aX,     //  acceleration
    m_aY,
    m_vX,     //  speed
    m_vY;

  public boolean
    m_flipX;

  public int
      m_dest_pX;

  public int  _flags;

  public static boolean
    s_onGround;
  public static cActor
    s_assStandOnItem;

  int  m_Att_action;

  public int
    m_Timer,
    m_Default_pX,

    m_state,
    m_z_order;

  public int
    m_paramTime,
    m_paramX1,
    m_paramX2,
    m_paramY,
    m_paramTime2;

  /**
   * Only anim params 129, 130, 131 and 155 reset motion and set bit 0x20. Any other value leaves
   * _flags unchanged.
   */
  void UpdateAssistantInit() {
    int rVal = 0;
    switch (m_paramY) {
      case 130:
      case 155:
        m_vY = 0;
        m_Timer = 0;
        rVal = 0x20;
        break;

      case 129:
        m_vX = 0;
        rVal = 0x20;
        break;

      case 131:
        m_vY = m_aY = 0;
        m_Timer = 0;
        rVal = 0x20;
        break;

      default:
        return;
    }
    _flags |= rVal;
  }

  void UpdateAssistant()
    {
    switch (_nCrtAnim) {
      case 0:
        if ((s_onGround || s_assStandOnItem != null)
          && IsRectCrossing(cGame.s_mc._rect, _rect)
          && cGame.s_mc.m_state == 2) {
          if (cGame.IsKeyHold(16388)) {
            // m_paramTime == -1 marks no linked target.
            if (m_paramTime != -1) {
              if (0 == m_paramX2) {
                cActor actor = null;
                if (null != (actor = cGame.GetActorByUID(m_paramTime))) {
                  cGame.s_mc.addLink(actor);
                }
              }
              else {
                // A non-zero m_paramX2 makes the link wait until the mc's anim 5 runs, below, and
                // starts the black edge effect.
                cGame.s_drawBlackEdge = 240;
              }

              if (cGame.s_mc._nCrtAnim != 5) {
                cGame.s_mc.m_vX = cGame.s_mc.m_vY = cGame.s_mc.m_aX = cGame.s_mc.m_aY = 0;
                cGame.s_mc.m_pX = m_pX;
                cGame.s_mc.SetAnim(5);
              }
            }
            // Consume the key so the same press is not handled again this frame.
            cGame.ClearKey();
          }

          if (m_paramTime != -1 && 1 == m_paramX2) {
            if (5 == cGame.s_mc._nCrtAnim) {
              if (cGame.s_mc.IsAnimEnded()) {
                // Bit 0x40 is set on the mc only after its anim 5 ends. The link itself is
                // attempted every frame while anim 5 runs.
                cGame.s_mc._flags |= 0x40;
              }

              cActor actor = cGame.GetActorByUID(m_paramTime);
              if (null != actor) {
                cGame.s_mc.addLink(actor);
              }
            }
          }
        }
        return;

      case 31:
        if (0 == (_flags & 0x80)) {
          if (0 == _nCrtAFrame && 0 == _nCrtTime && 0 == (_flags & 0x80)) {
            GetRect();
            UpdateTilesetP(_rect, false);
          }

          // Raise the trigger rect by one 24-pixel tile when the tile under its top is above 12.
          if (cGame.GetTilesetP(m_pX / 24, _rect[1] / 24) > 12) {
            _rect[1] -= 24;
          }

          // Trigger only when the mc comes down from above, with its top and bottom both above
          // ours and no upward speed. Anims 125 and 126 are excluded.
          if (IsRectCrossing(cGame.s_mc._rect, _rect)
            && cGame.s_mc._rect[3] < _rect[3]
            && cGame.s_mc._rect[1] < _rect[1]
            && cGame.s_mc.m_vY >= 0) {
            switch (cGame.s_mc._nCrtAnim) {
              case 125:
              case 126:
                return;
            }

            SetAnim(32);
            m_Timer = m_paramX2;  //  time limit
          }
        }
        return;

      case 32:
        --m_Timer;
        // Wait out the time limit from m_paramX2, then let the anim finish before switching to 33.
        if (!(m_Timer < 0)) {
          return;
        }

        if (IsAnimEnded()) {
          SetAnim(33);
        }
        return;

      case 33:
        // Write the tiles once, on the first tick of frame 1. Bit 0x80 marks that the cycle has
        // run, and case 31 then skips the trigger.
        if (1 == _nCrtAFrame && 0 == _nCrtTime) {
          if (0 == (_flags & 0x80)) {
            UpdateTilesetP(_rect, true);
          }
        }

        if (IsAnimEnded()) {
          _flags |= 0x80;
          SetAnim(31);
        }
        return;

      case 56:
        if (0 == _nCrtAFrame && 0 == _nCrtTime) {
          GetRect();
          UpdateTilesetP(_rect, false);
        }

        if ((s_onGround || s_assStandOnItem != null) && IsRectCrossing(cGame.s_mc._rectAtt, _rect)) {
          cGame.s_mc.SetAnim(10);
        }

        if (cGame.s_rider != null && IsRectCrossing(cGame.s_rider._rectVis, _rect)) {
          if (7 == cGame.s_rider._nCrtAnim) {
            GetRect();
            UpdateTilesetP(_rect, true);
            SetAnim(57);
            cGame.play_sound_SFX(19);
            return;
          }

          GetRect();
          UpdateTilesetP(_rect, true);
          SetAnim(57);
          // Capture the anim before SendMessage, which may change it.
          int prevAnim = cGame.s_mc._nCrtAnim;
          cGame.s_mc.SendMessage(4, 0, 0, this);
          // In speed levels, force anim 237 unless the mc was already in it before the message.
          if (cGame.isSpeedLeve() && prevAnim != 237) {
            cGame.s_mc.SetAnim(237);
          }
        }
        return;

      case 57:
        if (1 == _nCrtAFrame && 0 == _nCrtTime) {
          GetRect();
          UpdateTilesetP(_rect, true);
        }

        if (IsAnimEnded()) {
          cGame.RemoveActor(this);
        }
        return;

      case 89:
        // m_state holds the stored return speed. Zero keeps the platform still.
        if (m_state != 0) {
          if (IsAnimEnded()) {
            SetAnim(90);
            m_vY = m_state;
          }
        }
        else {
          m_vY = 0;
        }
        // Cases 89 and 90 break out of the switch into the shared linked-platform code below.
        break;

      case 90:
        break;

      case 106:
      case 107:
      case 122:
        GetRect();
        if (IsRectCrossing(cGame.s_mc._rect, _rect)) {
          m_aY = 0;
          m_vY = 0;
          cGame.s_mc.SetAnim(60);
        }
        return;

      case 111:
      case 112:
      case 113:
        if (null == _link && -1 != m_paramTime) {
          cActor actor = cGame.GetActorByUID(m_paramTime);
          if (null != actor) {
            addLink(actor);
            actor.SetAnim(114);
            actor.m_z_order = m_z_order + 1;
            // Set to -1 so the UID lookup and linking run only once.
            m_paramTime = -1;

            m_pX = _link.m_pX;
            m_vX = m_vY = m_aX = m_aY = 0;
          }
        }

        GetRect();
        //  sunk below the linked actor: remove both
        if (null != _link && _rect[1] > _link._rect[1]) {
          s_assStandOnItem = null;
          cGame.RemoveActor(this);
          cGame.RemoveActor(_link);
          return;
        }

        if (s_assStandOnItem == null) {
          if (cGame.s_mc.m_vY >= 0
            && cGame.s_mc.m_pX > _rect[0] && cGame.s_mc.m_pX < _rect[2]
            && IsRectCrossing(cGame.s_mc._rect, _rect)) {
            s_assStandOnItem = this;
            if (m_paramX2 != 0) {
              m_vY = m_paramX2 << 8;
              if (null != _link) {
                _link.SetAnim(115);
              }
            }

            cGame.s_mc.SetAnim(7);

            // Place the mc one pixel below the platform top so the rects keep crossing and the
            // standing test still holds next frame.
            cGame.s_mc.m_pY = _rect[1] + 1;
            cGame.s_mc.m_vX = this.m_vX;
            cGame.s_mc.m_vY = this.m_vY;
            cGame.s_mc.m_aX = this.m_aX;
            cGame.s_mc.m_aY = this.m_aY;

            // Jump, or forward on the facing side, switches the mc to anim 25 straight from the
            // platform.
            if (cGame.IsKeyHold(16388) || cGame.IsKeyPressed(16388)
              || (cGame.s_mc.m_flipX && (cGame.IsKeyHold(2) || cGame.IsKeyPressed(2)))
              || (!cGame.s_mc.m_flipX && (cGame.IsKeyHold(8) || cGame.IsKeyPressed(8)))) {
              cGame.s_mc.SetAnim(25);
            }
          }
          return;
        }

        if (s_assStandOnItem == this) {
          // An empty rect means the platform has gone under, so the mc standing on it drowns.
          if (_IsRectNull()) {
            cGame.s_mc.UpdateDrownDie(7, 5);
            return;
          }

          if (!IsRectCrossing(cGame.s_mc._rect, _rect)) {
            s_assStandOnItem = null;
            m_vY = 0;
            if (null != _link) {
              _link.SetAnim(114);
            }
            return;
          }

          // During a jump anim the mc is not pinned to the platform, so it can leave it.
          if (!IsMCJumpAction(cGame.s_mc._nCrtAnim)) {
            cGame.s_mc.m_pY = _rect[1] + 1;
            cGame.s_mc.m_vY = this.m_vY;
            cGame.s_mc.m_aY = this.m_aY;
          }
        }
        return;

      case 118:
        if ((_flags & 0x040) == 0) {
          GetRect();
          UpdateTilesetP(_rect, false);
          // Bit 0x40 limits the tile write to once per cycle. Other code has to clear it for the
          // write to repeat.
          _flags |= 0x040;   //  mark just animation one time in a cycle
        }
        return;

      case 119:
        if (IsAnimEnded()) {
          SetAnim(120);
          // Stop the looping sound as the anim ends. Until then it is replayed every frame.
          zSound.Stop(51);
        }
        else {
          cGame.play_sound_SFX(51);
        }
        return;

      case 120:
        if ((_flags & 0x040) == 0) {
          GetRect();
          UpdateTilesetP(_rect, true);
          _flags |= 0x040;   //  mark just animation one time in a cycle
        }
        return;

      case 121:
        if (IsAnimEnded()) {
          SetAnim(118);
        }
        else {
          GetRect();
          UpdateTilesetP(_rect, false);  //  clear
        }
        return;

      case 123:
      case 124:
      case 125:
      case 126:
      case 127:
      case 128:
        GetRect();
        if (m_paramTime2 >= 0 && null == _link) {
          _link = cGame.GetActorByUID(m_paramTime2);
        }

        //  clip our rect to the linked area actor
        if (null != _link && 45 == _link.m_actorType) {
          // Take the intersection of our rect and the area actor's box (m_pX, m_pY, m_paramX1
          // wide, m_paramX2 high). The mc can then only stand where both overlap.
          _rect[0] = _link.m_pX > _rect[0] ? _link.m_pX : _rect[0];
          _rect[1] = _link.m_pY > _rect[1] ? _link.m_pY : _rect[1];
          _rect[2] = _link.m_pX + _link.m_paramX1 < _rect[2] ? _link.m_pX + _link.m_paramX1 : _rect[2];
          _rect[3] = _link.m_pY + _link.m_paramX2 < _rect[3] ? _link.m_pY + _link.m_paramX2 : _rect[3];
        }

        if (s_assStandOnItem == null) {
          // Allow 10 pixels on each side and 12 below the platform bottom, so a falling mc is
          // caught even when it lands near an edge.
          if (cGame.s_mc.m_vY >= 0
            && cGame.s_mc.m_pX >= _rect[0] - 10 && cGame.s_mc.m_pX <= _rect[2] + 10
            && cGame.s_mc._rect[3] <= _rect[3] + 12
            && IsRectCrossing(cGame.s_mc._rect, _rect)) {
            _flags |= 0x10;
            s_assStandOnItem = this;
            if (m_paramX2 != 0 && m_paramX1 == 0 && m_vX == 0) {
              m_vX = Math.abs(m_paramX2 << 8);
              if (!m_flipX) {
                m_vX = -m_vX;
              }
            }

            if (cGame.s_mc._nCrtAnim != 60) {
              cGame.s_mc.SetAnim(7);
            }

            cGame.s_mc.m_pY = _rect[1] + 1;
            // Add to the mc speed instead of replacing it, so the mc keeps its own walking input
            // on top of the platform drift.
            cGame.s_mc.m_vX += this.m_vX;
            cGame.s_mc.m_vY = this.m_vY;
            cGame.s_mc.m_aX += this.m_aX;
            cGame.s_mc.m_aY = this.m_aY;

            if (cGame.IsKeyHold(16388) || cGame.IsKeyPressed(16388)
              || (cGame.s_mc.m_flipX && (cGame.IsKeyHold(2) || cGame.IsKeyPressed(2)))
              || (!cGame.s_mc.m_flipX && (cGame.IsKeyHold(8) || cGame.IsKeyPressed(8)))) {
              cGame.s_mc.SetAnim(25);
            }
          }
          else if (cGame.s_mc.m_vY < 0
            && cGame.s_mc._rect[0] > _rect[0] && cGame.s_mc._rect[2] < _rect[2]
            && IsRectCrossing(cGame.s_mc._rect, _rect)) {
            cGame.s_mc.SetAnimFallDown(-cGame.s_mc.m_vY);
          }
        }
        else if (s_assStandOnItem == this) {
          if (!IsRectCrossing(cGame.s_mc._rect, _rect)) {
            s_assStandOnItem = null;
            m_vY = 0;
          }
          else if (!IsMCJumpAction(cGame.s_mc._nCrtAnim)) {
            cGame.s_mc.m_pY = _rect[1] + 1;
            if (cGame.s_mc.m_pX > _rect[0] && cGame.s_mc.m_pX < _rect[2]) {
              cGame.s_mc.m_vX += m_vX;
              // Replace the boosted speed with the distance the path check allows, shifted back to
              // 8.8 fixed point. With m_pX 100, m_vX 768 and a wall at 101, m_vX becomes 256.
              cGame.s_mc.m_vX = (cGame.CheckPhyValidPathHorz(cGame.s_mc.m_pX,
                cGame.s_mc.m_pX + (cGame.s_mc.m_vX >> 8), cGame.s_mc.m_pY - 6) - cGame.s_mc.m_pX) << 8;
              cGame.s_mc.m_aX += m_aX;
            }
          }
        }

        // Only move types 0 (with speed set) and 1 go on, and only once m_pX lies outside the
        // Default_pX..dest_pX range for the current facing.
        if ((m_paramX1 != 1 && (m_paramX1 != 0 || m_vX == 0))
          || ((!m_flipX || (m_pX < m_Default_pX && m_pX > m_dest_pX))
            && (m_flipX || (m_pX > m_Default_pX && m_pX < m_dest_pX)))) {
          return;
        }

        {
          // The speed is in 8.8 fixed point: m_paramX2 = 2 gives 512, or 2 pixels per frame. The
          // sign follows the end point the platform has reached.
          int dest = Math.abs(m_paramX2) << 8;
          if ((m_flipX && m_pX >= m_Default_pX) || (!m_flipX && m_pX >= m_dest_pX)) {
            dest = -dest;
          }

          if (m_paramX1 == 0) {
            m_vX = dest;
          } else {  //  wait at the end point before turning back
            if (m_Timer > 0) {
              --m_Timer;
              if (m_Timer <= 0) {
                m_vX = dest;
              }
            } else {
              if (m_vX != 0) {
                // Hold for 15 frames at the end point and snap m_pX onto it, so an overshoot never
                // carries into the next leg.
                m_Timer = 15;
                if (m_vX > 0) {
                  m_pX = Math.max(m_Default_pX, m_dest_pX);
                } else if (m_vX < 0) {
                  m_pX = Math.min(m_Default_pX, m_dest_pX);
                }
                m_vX = 0;
              }
            }
          }
        }
        return;

      case 129:
        Update_CHASE_NAIL_WOOD_BIG();
        return;

      case 130:
      case 155:
        Update_DOWN_NAIL_HEAD();
        return;

      case 131:
        Update_CHASE_DOWN_NAIL_BIG();
        return;

      case 132:
      case 133:
      case 134:
      case 135:
        Update_SPIKE1(132);
        return;

      case 136:
      case 137:
      case 138:
      case 139:
        Update_SPIKE1(136);
        return;

      case 142:
      case 148:
        CheckBlockMC();
        return;

      case 143:
      case 149:
        if (IsAnimEnded()) {
          // Relies on the anim table placing the follow-up anim at the next index (143 to 144, 149
          // to 150).
          SetAnim(_nCrtAnim + 1);
        }
        return;

      case 144:
      case 150:
        if ((_flags & 0x040) == 0) {
          if (IsAnimEnded()) {
            _flags |= 0x040;   //  mark just animation one time in a cycle
          }
        }
        return;

      case 145:
        if ((_flags & 0x040) == 0) {
          if (IsAnimEnded()) {
            _flags |= 0x040;   //  mark just animation one time in a cycle
            GetRect();
            UpdateTilesetP(_rect, false);  //  clear
          }
        }
        return;

      case 146:
        if (IsAnimEnded()) {
          SetAnim(147);
        }
        return;

      case 147:
        if ((_flags & 0x040) == 0) {
          if (IsAnimEnded()) {
            _flags |= 0x040;   //  mark just animation one time in a cycle
          }
        }
        return;

      default:
        return;
    }

    //  anims 89 and 90: ride along the linked actor and carry the mc
    if (null == _link && -1 != m_paramTime2) {
      cActor actor = cGame.GetActorByUID(m_paramTime2);
      if (null != actor) {
        addLink(actor);
        m_paramTime2 = -1;

        m_pX = _link.m_pX;
        m_vX = m_vY = m_aX = m_aY = 0;

        if (_nCrtAnim == 90) {
          // The stored speed starts only when m_Att_action is non-zero. A zero product falls back
          // to the idle anim 89.
          m_vY = m_paramX2 << 8;
          m_vY *= m_Att_action;

          if (0 == m_vY) {
            SetAnim(89);
          }

          _link.GetRect();
          // Clamp m_pY into the linked actor's visible vertical span.
          if (m_pY < _link._rectVis[1]) {
            m_pY = _link._rectVis[1];
          }
          else if (m_pY > _link._rectVis[3]) {
            m_pY = _link._rectVis[3];
          }
        }
      }
    }

    //  reached the end of the linked range: stop and remember the reversed speed
    if (_nCrtAnim == 90 && null != _link
      && ((m_pY + (m_vY >> 8) > _link._rect[3] && m_vY > 0)
        || (m_pY + (m_vY >> 8) < _link._rect[1] && m_vY < 0))) {
      SetAnim(89);
      // Store the reversed speed so that case 89, once its anim ends, restarts in the opposite
      // direction with m_vY = m_state.
      m_state = -m_vY;
      m_vY = 0;
    }

    GetRect();
    if (s_assStandOnItem == null) {
      if (cGame.s_mc.m_vY >= 0
        && cGame.s_mc.m_pX > _rect[0] && cGame.s_mc.m_pX < _rect[2]
        && cGame.s_mc._rect[3] <= _rect[3] + 22  //  foot of mc over 22 pixel from platform _rect top
        && IsRectCrossing(cGame.s_mc._rect, _rect)) {
        s_assStandOnItem = this;

        // Standing on an idle 89 platform with a non-zero speed parameter starts it moving as anim
        // 90.
        if (m_paramX2 * m_Att_action != 0
          && 89 == _nCrtAnim)  //  add speed
        {
          m_vY = m_paramX2 << 8;
          m_vY *= m_Att_action;
          SetAnim(90);
        }

        cGame.s_mc.SetAnim(7);

        cGame.s_mc.m_pY = _rect[1] + 1;
        cGame.s_mc.m_vX = this.m_vX;
        cGame.s_mc.m_vY = this.m_vY;
        cGame.s_mc.m_aX = this.m_aX;
        cGame.s_mc.m_aY = this.m_aY;

        if (cGame.IsKeyHold(16388) || cGame.IsKeyPressed(16388)
          || (cGame.s_mc.m_flipX && (cGame.IsKeyHold(2) || cGame.IsKeyPressed(2)))
          || (!cGame.s_mc.m_flipX && (cGame.IsKeyHold(8) || cGame.IsKeyPressed(8)))) {
          cGame.s_mc.SetAnim(25);
        }
      }
    }
    else if (s_assStandOnItem == this) {
      if (!IsRectCrossing(cGame.s_mc._rect, _rect)) {
        s_assStandOnItem = null;
      }
      else if (!IsMCJumpAction(cGame.s_mc._nCrtAnim)) {
        cGame.s_mc.m_pY = _rect[1] + 1;
        cGame.s_mc.m_vY = this.m_vY;
        cGame.s_mc.m_aY = this.m_aY;
      }
    }
    }

}
