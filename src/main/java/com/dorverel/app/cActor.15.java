package com.dorverel.app;

import javax.microedition.lcdui.Graphics;

public class cActor
  implements ANIM, DATA, DEF, STATE, ISoundList, TEXT
{
  public static cActor s_Target;
  static cActor s_actorShowHPBar;
  static cActor s_boss_claw_hand;
  static boolean s_boss_claw_hand_Attacking_start;

  public static int[][] s_EnemyGeneratorRect;
  public static boolean s_isShowHintLine;
  public cActor _link;
  public int[] _rect = new int[4];
  public int[] _rectVis;
  public cActor _son;
  public cSprite _sprite;
  public int _flags;
  public int _nCrtAnim;
  public int _nCrtAFrame;
  public int _nCrtTime;
  public int m_vX;
  public int m_vY;
  int m_link_UID;
  public int m_pX;
  public int m_pY;
  public int m_GoodsType;
  public int m_logicId;
  public int m_uniID;
  public int m_actorType;
  public int m_blood;
  public int m_paramX1;
  public int m_paramY;
  public int m_paramX2;

  public int m_aX;
  public int m_aY;
  public int m_Timer;
  public int m_paramTime;
  public int m_paramTime2;
  public boolean m_flipX;
  short m_enemyCount;
  int m_Att_action;
  int m_flagAttack;
  int waitFrames;

  void UpdateFinalBoss()
  {
    if ((this._flags & 0x20) != 0)
      return;

    GetRect();
    switch (this.m_GoodsType)
    {
    case 1:
      UpdateFinalBossInfrared();
      break;
    case 2:
      UpdateFinalBossWave();
      break;
    case 3:
      UpdateFinalBossFire();
      break;
    case 0:
      UpdateFinalBossBoss();
    }
  }

  void UpdateFinalBossBoss()
  {
    boolean allowFlag = true;
    int[] vIARRAY_8_NORM = { 13 };
    int[] vIARRAY_8_SMALL = { 12 };

    int flash_frame = 0;
    int damage_to_mc = 0;
    int damage_to_boss = 0;
    int m_Hp = 0;
    int tmppframe = 0;

    // waitFrames of zero means the fight has not started: the boss wakes only once gameplay runs,
    // no cinematic plays, both actors are on screen and within 266 pixels horizontally.
    if (0 == this.waitFrames)
    {
      if ((11 == cGame.s_gameState) && (!cGame.CinematicIsRunning()) && (OnScreenTest()) && (cGame.s_mc.OnScreenTest()) && (Math.abs(cGame.s_mc.m_pX - this.m_pX) < 266))
      {
        // Assignment, not a bitwise or: every other flag bit is cleared on waking.
        this._flags = 0x10;
        this.waitFrames = 1;
      }
      return;
    }

    // The child effect is dropped once its animation finishes (14) or wraps back to its first
    // frame (27), so a new one can be attached.
    if ((this._son != null) && (8 == this._son.m_actorType))
      switch (this._son._nCrtAnim)
      {
      default:
        break;
      case 27:
        if ((this._son._nCrtAFrame == 0) && (this._son._nCrtTime == 0))
          this._son = null;
        break;
      case 14:
        if (this._son.IsAnimEnded()){
          this._son = null;
        }
        break;
      }

    if (!cGame.CinematicIsRunning())
    {
      switch (this._nCrtAnim)
      {
      default:
        // Outside the hit-flash animations the palette toggles between 2 and 3 each update; in 19
        // and 35 palette 1 is shown for the m_flagAttack ticks set by the last hit, then 0.
        flash_frame = (2 == this._sprite.GetCurrentPalette()) ? 3 : 2;
        break;
      case 19:
      case 35:
        if (this.m_flagAttack <= 0)
          break;
        flash_frame = 1;
        this.m_flagAttack -= 1;
        break;
      }
    }
    this._sprite.SetCurrentPalette(flash_frame);

    if (this.m_blood > 0)
    {
      s_Target = this;

      if (((0x80 & this._flags) == 0) && (IsRectCrossing(cGame.s_mc._rectAtt, this._rect)))
      {
        switch (this._nCrtAnim)
        {
        default:
          // Touching the boss outside the listed animations hurts the player only while the boss
          // is at or below y 1295, i.e. near the ground.
          if (this.m_pY >= 1295)
          {
            damage_to_mc = 3;
            damage_to_boss = 0;
          }
          break;
        case 14:
        case 15:
        case 16:
        case 19:
        case 20:
        case 21:
        case 22:
        case 34:
          break;
        // Only animation 35 (the stunned state after a spur hit) lets the player's attack deal
        // damage.
        case 35:
          damage_to_boss = -20;
          SetAnim(19);
        }
        if (damage_to_mc > 0)
        {
          cGame.s_mc.SetAnim(8);
          cGame.s_mc.m_aX = this.m_flipX ? 3 : -3;
          AddBossEffect(27);
        }
        else if (damage_to_boss < 0)
        {
          // Damage scales with the full blood value: with a full value of 900 and damage_to_boss
          // of -20, m_Hp drops by 20; with 1800 it drops by 40.
          m_Hp = GetBloodValue() * damage_to_boss / 900 + this.m_blood;
          if (m_Hp <= 0)
          {
            if (this == s_actorShowHPBar){
              s_actorShowHPBar = null;
            }
            this.m_aY = 0;
            this.m_aX = 0;
            this.m_vY = 0;
            this.m_vX = 0;
            cGame.play_sound_SFX(42);
            SetAnim(23);
          }
          else
          {
            this.m_flagAttack = 3;
            cGame.play_sound_SFX(38);
          }
          // m_blood is written after the death check so that m_Hp at or below zero is stored as
          // is, ending all blood-gated logic above on the next update.
          this.m_blood = m_Hp;
          SetBattleInfo(this.m_actorType, this.m_uniID, this.m_blood, GetBloodValue());
          AddBossEffect(14);
        }
      }
    }

    if (this.m_blood > 0)
    {
      BossQTENotify(17, cGame.s_mc.m_pX, cGame.s_mc.m_pY - 95 - 30, vIARRAY_8_SMALL);

      switch (this._nCrtAnim)
      {
      default:
        break;
      case 0:
      case 3:
      case 4:
      case 5:
      case 6:
      case 17:
      case 19:
      case 35:
        CheckBlockMC();
        break;
      case 1:
      case 2:
        if (cGame.s_mc._rect[2] < this._rect[2])
          CheckBlockMC();
        break;
      case 18:
        if ((!IsMCJumpAction(cGame.s_mc._nCrtAnim)) && (cGame.s_mc._rect[2] < this._rect[2]))
          CheckBlockMC();
        break;
      }
    }

    switch (this._nCrtAnim)
    {
    default:
      break;
    case 0:
      this.m_pX = 13759;
      this.m_pY = 1395;
      this.m_aY = 0;
      this.m_aX = 0;
      this.m_vY = 0;
      this.m_vX = 0;
      if (IsAnimEnded())
      {
        SetAnim(1);
      }
      else
      {
        CheckBlockMC();
      }
      break;
    case 1:
      if ((IsAnimEnded()))
      {
        s_actorShowHPBar = this;

        this.m_paramY = 0;
        SetAnim(2);
      }
      break;
    case 2:
      // m_paramY counts live projectiles plus one; each projectile decrements it when it is
      // removed, so 1 means all have finished.
      if (this.m_paramY > 0)
      {
        if (1 == this.m_paramY)
        {
          this.m_paramY = 1;
          SetAnim(3);
        }
      }
      else if ((IsAnimEnded()))
      {
        damage_to_mc = NewInfrareds(allowFlag);

        // Stored as count + 1 so that zero keeps meaning "not yet fired" while 1 means "all
        // finished".
        this.m_paramY = (damage_to_mc + 1);
        this.m_paramX2 = 0;
        this.m_Att_action = 1;
      }
      break;
    case 3:
      if ((IsAnimEnded())){
        SetAnim(4);
      }else{

        if ((9 == this._nCrtAFrame) && (this._nCrtTime == 0))
          NewWave(this);
      }
      break;
    case 4:
      if ((0x40 & this._flags) != 0)
      {
        if (1 == this.m_paramY)
        {
          this._flags &= -65;
          SetAnim(5);
        }
      }
      else if ((IsAnimEnded()))
      {
        this._flags |= 0x40;
      }else{

        if ((9 == this._nCrtAFrame) && (this._nCrtTime == 0))
          NewWave(this);
      }
      break;
    case 5:
      if ((IsAnimEnded()))
      {
        this.m_paramY = 0;
        SetAnim(6);
      }
      break;
    case 6:
      if ((IsAnimEnded()))
      {
        NewInfrareds(false);
        this.m_paramY = 1;
        this.m_Timer = 0;
        this.m_paramX2 = 1;
        this.m_Att_action = 1;
        SetAnim(7);
      }
      break;
    case 7:
      if (IsAnimEnded()){
        SetAnim(8);
      }
      break;
    case 8:
      // Bits 0x40 and 0x80 mark that the animation has ended and the boss is waiting; both are
      // cleared by masking with -193 before the next animation.
      if ((0xC0 & this._flags) != 0)
      {
        if ((this.m_paramY > 0) &&
          (1 == this.m_paramY))
          switch (this.m_Att_action)
          {
          default:
            break;
          case 1:
            if ((1 == this.m_paramX2)) {
              // While m_paramX2 is 1 the boss holds for 800 updates after the infrareds finish,
              // then jumps to the fixed position before animation 9.
              if (this.m_Timer >= 800)
              {
                this.m_pX = 13772;
                this.m_pY = 1218;
                this._flags &= -193;
                SetAnim(9);
              }
              else
              {
                tmppframe=this.m_Timer;
                tmppframe++;
                this.m_Timer = tmppframe;
              }
            }
            break;
          case 0:
            this._flags &= -193;
            SetAnim(9);
            break;
          case 3:
            this._flags &= -193;
            SetAnim(9);
            break;
          }
      }
      else if ((IsAnimEnded()))
      {
        this._flags |= 0xC0;
      }

      break;
    case 9:
      if ((IsAnimEnded()))
        switch (this.m_Att_action)
        {
        default:
          break;
        case 1:
          this.m_paramX2 = 0;
          SetAnim(11);
          break;
        case 3:
          FinalBossStartFall();
          break;
        case 0:
          SetAnim(17);
          break;
        }
      break;
    case 10:
      IsAnimEnded();
      break;
    case 11:
      if ((IsAnimEnded()))
      {
        this.m_Timer = 0;
        this.m_paramY = 0;
        SetAnim(12);
      }
      break;
    case 12:
      if (this.m_paramY > 0)
      {
        if (1 == this.m_paramY)
        {
          if (this.m_paramX2 != 0)
            SetAnim(11);
          else
            SetAnim(8);
        }
      }
      else if ((IsAnimEnded()))
      {
        tmppframe=this.m_paramX2;
        // m_paramX2 alternates between 0 and 1 on each round of fires; when it becomes 1,
        // allowFlag is cleared and animation 12 leads back to 11 for a second round.
        damage_to_mc = tmppframe == 0 ? 1 : 0;
        this.m_paramX2 = damage_to_mc;

        if (this.m_paramX2 != 0)
          allowFlag = false;

        damage_to_mc = NewCircleFires(allowFlag);

        this.m_paramY = (damage_to_mc + 1);
        this.m_Att_action = 3;
      }
      break;
    case 13:
      // The QTE hint is requested only on the first tick of the countdown, when m_Timer reaches
      // zero.
      BossQTENotify(7, 33, this.m_pX, cGame.s_cameraY + 50, vIARRAY_8_NORM, this.m_Timer == 0);

      if (this.m_Timer > 0)
      {
        this.m_Timer -= 1;
      }else if ((IsRectCrossing(cGame.s_mc._rect, this._rect)) && (cGame.s_mc.IsBlinkOver()))
      {
        hurtMCBlink(this, 4, 2);
        SetAnim(16);
        UpdateFinalFallAttack();
      }
      else
      {
        UpdateFinalFallAttack();
      }
      break;
    case 14:
      if ((IsAnimEnded()))
        FinalBossStartFall();
      break;
    case 15:
      if ((IsAnimEnded()))
        SetAnim(18);
      else
        this.m_pY = 1395;
      break;
    case 16:
      if ((IsAnimEnded()))
        FinalBossStartFall();
      else
        UpdateFinalFallAttack();
      break;
    case 17:
      this.m_pX = 13759;
      this.m_pY = 1395;
      this.m_aY = 0;
      this.m_aX = 0;
      this.m_vY = 0;
      this.m_vX = 0;
      if (IsAnimEnded())
      {
        this.m_logicId = 0;
        SetAnim(0);
      }
      break;
    case 18:
      if ((IsAnimEnded()))
      {
        if (this.m_Timer > 0){
          this.m_Timer -= 1;
        }else{
          UpdateStartNewRoundAttack(false);
        }
      }
      break;
    case 19:
      if ((IsAnimEnded()))
      {
        if (this.m_Timer > 0)
        {
          this.m_Timer -= 1;
          SetAnim(35);
          break;
        }

        SetAnim(20);
      }
      break;
    case 20:
      if ((IsAnimEnded()))
        SetAnim(21);
      break;
    case 21:
      if ((IsAnimEnded()))
        SetAnim(22);
      break;
    case 22:
      if ((IsAnimEnded()))
      {
        // Moves the boss 115 pixels in its facing direction before a new round starts.
        damage_to_boss = this.m_pX;
        tmppframe=this.m_flipX ? -1 : 1;
        this.m_pX = (damage_to_boss + tmppframe * 115);
        UpdateStartNewRoundAttack(true);
      }
      break;
    case 23:
      if ((IsAnimEnded()))
      {
        this._son = null;
        // 96 sets bits 0x20 and 0x40; bit 0x20 makes UpdateFinalBoss return at once, so the
        // defeated boss stops updating.
        this._flags = 96;
        ActivateAct(this.m_link_UID);
      }
      break;
    case 34:
      if ((IsAnimEnded()))
        SetAnim(35);
      break;
    case 35:
      if ((IsAnimEnded()))
      {
        if (this.m_Timer > 0)
        {
          this.m_Timer -= 1;
          break;
        }
        SetAnim(20);
      }
      break;
    }
  }

  void UpdateFinalBossFireBallShrink(Graphics g)
  {
    if ((12 != this._nCrtAnim) || (this.m_paramY <= 1))
      return;

    showProgressBar(g, 128 - this.m_Timer, 128, cGame.s_mc.m_pX - cGame.s_cameraX, cGame.s_mc.m_pY - cGame.s_cameraY - 65 - 30, 50, 5, 15658734, 16711680);
  }

  void UpdateFinalBossFire()
  {
    int step = 1;

    switch (this._nCrtAnim)
    {
    default:
      break;
    case 31:
      if (IsRectCrossing(cGame.s_mc._rect, this._rect))
      {
        hurtMCBlink(this, 4, 2);
        SetAnim(32);
      }
      else if (this._link != null){

        // The fireball's own tick count is copied to the owner, which draws it as a progress bar
        // out of 128.
        this._link.m_Timer = (++this.m_Timer);

        // m_paramX1 is the orbit radius in 8.8 fixed point; once it is 10 pixels or less the
        // fireball bursts.
        if ((this.m_paramX1 >> 8) <= 10)
        {
          SetAnim(32);
        }
        else
        {
          int speedMode;

          // At 80 pixels (20480) or less the radius shrinks by 6 pixels per update and the angle
          // stops turning; beyond that it shrinks slowly by 40/256 pixel.
          if (this.m_paramX1 <= 20480){
            speedMode = 1;}
          else{
            speedMode = 0;}
          this.m_paramX1 -= (speedMode != 0 ? 1536 : 40);
          int infraredDis = this.m_paramX1 >> 8;

          int targetCenterX = cGame.s_mc._rect[0] + cGame.s_mc._rect[2] >> 1;
          int targetCenterY = cGame.s_mc._rect[1] + cGame.s_mc._rect[3] >> 1;

          // the fireball only circles while still far from the target
          if (speedMode == 0)
          {
            this.m_paramX2 += step * (this.m_Att_action == 0 ? 1 : -1) * 8;
            // Keeps the angle within 1..360 degrees for the Cos and Sin lookup.
            if (this.m_paramX2 <= 0){
              this.m_paramX2 += 360;
            }else if (this.m_paramX2 > 360)
            {
              this.m_paramX2 -= 360;
            }
          }

          // Cos and Sin return values scaled by 256, so the shift turns the offset back into
          // pixels.
          int tmpx = cGame.Cos(this.m_paramX2) * infraredDis >> 8;
          int tmpy = cGame.Sin(this.m_paramX2) * infraredDis >> 8;

          this.m_pX = (targetCenterX + tmpx);
          this.m_pY = (targetCenterY + tmpy);
        }
      }
      break;
    case 32:
      if (IsAnimEnded())
      {
        if (this._link != null)
        {
          this._link.m_paramY -= 1;
        }

        cGame.RemoveActor(this);
      }
      break;
    }
  }

  void UpdateFinalBossHurtBySpur()
  {
    switch (this._nCrtAnim)
    {
    case 13:
    case 14:
    case 15:
    case 18:
      this.m_Timer = 36;
      SetAnim(34);
      this.m_vY = 0;

      this.m_aY = 0;
      break;
    }

  }

  void UpdateFinalBossInfrared()
  {
    int infraredBaseAttackAnim;

    // Two infrared sets share this code: animations 25..27 and 28..30, told apart by the base.
    if (this._nCrtAnim < 28)
      infraredBaseAttackAnim = 25;
    else
      infraredBaseAttackAnim = 28;

    switch (this._nCrtAnim - infraredBaseAttackAnim)
    {
    case 0:
      if ((IsAnimEnded()))
        SetAnim(infraredBaseAttackAnim + 1);
      break;
    case 1:
      if (IsRectCrossing(cGame.s_mc._rect, this._rect)){
        hurtMCBlink(this._link, 4, 2);
      }
      if (IsAnimEnded())
      {
        if (25 == infraredBaseAttackAnim)
        {
          this.m_Timer +=1;

          // Set 25 sweeps: every sixth cycle, or after 24, it moves to the end animation; under 24
          // it then shifts 40 pixels, changing direction every 6 cycles, and restarts.
          if (this.m_Timer >= 24){
            SetAnim(infraredBaseAttackAnim + 2);
          }else
          {
            if ((this.m_Timer + 1) % 6 == 0){
              SetAnim(infraredBaseAttackAnim + 2);
            }
          }
        }
        else if (this._link != null)
        {
          // Set 28 keeps firing while the owner's m_paramX2 is non-zero and ends when the owner
          // clears it.
          switch (this._link.m_paramX2)
          {
          case 0:
            SetAnim(infraredBaseAttackAnim + 2);
            break;
          default:
          }
        }
        else
        {
          SetAnim(infraredBaseAttackAnim + 2);
        }
      }
      break;
    case 2:
      if ((IsAnimEnded()))
      {
        if ((25 == infraredBaseAttackAnim) && (this.m_Timer < 24))
        {
          int targetCenterX = this.m_pX;
          int direction = (this.m_Timer / 6 & 1) != 0 ? -1 : 1;
          this.m_pX = (targetCenterX + 40 * direction);
          SetAnim(infraredBaseAttackAnim + 0);
          return;
        }

        if (this._link != null)
        {
          this._link.m_paramY -= 1;
        }

        cGame.RemoveActor(this);
      }
      break;
    }
  }

  void UpdateFinalBossWave()
  {
    if ((IsAnimEnded()))
    {
      // The wave always assumes an owner in _link; a wave without one is not handled.
      this._link.m_paramY -= 1;

      cGame.RemoveActor(this);
    }
    else
    {
      if (IsRectCrossing(cGame.s_mc._rect, this._rect)){
        hurtMCBlink(this._link, 4, 2);
      }

      // On the last frame's first tick a wave spawns the next one, up to m_paramY of 6.
      if ((this._sprite.GetAFrames(this._nCrtAnim) - 1 == this._nCrtAFrame) && (this._nCrtTime == 0) && (this.m_paramY < 6))
        NewWave(this._link, this.m_paramY);
    }
  }

  void UpdateFinalFallAttack()
  {
    // Speed is 11520 in 8.8 fixed point, so the bottom edge moves 45 pixels per update.
    this.m_vY = 11520;

    int lastVy = this.m_vY;

    if ((lastVy > 0) && (lastVy < 256)){
      lastVy = 256;}
    // The fall step is at least one pixel: a positive speed under 256 (less than one whole unit in
    // 8.8 fixed point) is raised to 256 so the bottom always advances.
    int newPy = this._rectVis[3] + (lastVy >> 8);
    // The fall is clamped at 1395, the floor the boss stands on in its idle animations; when
    // clamped, the position is shifted so the bottom lands exactly there.
    int py = Math.min(newPy, 1395);

    if (newPy != py)
    {
      this.m_pY += py - this._rectVis[3];

      this.m_aY = 0;
      this.m_vY = 0;

      // A m_logicId of 5 or more lands into animation 15 with a 22-tick timer; otherwise animation
      // 14 is used, except when already in 16, which ends through its own branch.
      if (this.m_logicId >= 5)
      {
        this.m_Timer = 22;
        SetAnim(15);
        cGame.play_sound_SFX(19);
      }
      else if (16 != this._nCrtAnim)
      {
        SetAnim(14);
        cGame.play_sound_SFX(19);
      }
    }
  }

  void UpdateFirePillar()
  {
    if ((0x80 & this._flags) != 0){
      return;
    }
    switch (this._nCrtAnim)
    {
    default:
      break;
    case 0:
      if ((IsAnimEnded()))
      {
        SetAnim(1);
        GetRect();

        if (cGame.s_level != 4)
        {
          UpdateTilesetP(this._rect, false);

          // The pillar rectangle fills the first free of two generator slots; a third pillar is
          // not recorded.
          if (s_EnemyGeneratorRect[0] == null){
            s_EnemyGeneratorRect[0] = this._rect;
          }else if (s_EnemyGeneratorRect[1] == null){
            s_EnemyGeneratorRect[1] = this._rect;
          }
        }
      }

      break;
    case 1:
      CheckBlockMC();

      if ((this._link != null) && (this.m_enemyCount != 0)){
        this._link.UpdateCheckGenEnemies(this);
      }
      break;
    case 2:
      if ((IsAnimEnded()))
      {
        ActivateAct(this.m_link_UID);

        this._flags |= 128;

        cGame.RemoveActor(this);
      }

      break;
    case 3:
      // Every m_paramTime2 + 1 updates the pillar emits actor 43 from its bottom centre, falling
      // at 12 pixels per update for 40 ticks.
      if (this.m_Timer > this.m_paramTime2)
      {
        cActor a = null;
        short[] props = new short[9];

        props[0] = 43;
        props[1] = -1;
        props[2] = (short)(this._rect[0] + this._rect[2] >> 1);
        props[3] = (short)this._rect[3];
        props[4] = 4;
        props[5] = 4;

        a = CreateActor(43);
        a.init(props);

        a.m_Timer = 40;
        a.m_vY = 3072;
        a.m_aY = 0;

        cGame.AddActor(a);

        this.m_Timer = 0;
      }
      else
      {
        this.m_Timer += 1;
      }

      break;
    case 4:
      if ((IsRectCrossing(cGame.s_mc._rect, this._rect)) && (cGame.s_mc.IsBlinkOver()))
      {
        cGame.s_mc.m_vX = (cGame.s_mc.m_aX = 0);
        cGame.s_mc.SendMessage(28, 0, 0, this);
        cGame.s_mc.StartBlink(4);
      }

      if (this.m_Timer > 0)
      {
        // The pillar keeps falling while the path below is clear and its timer lasts; hitting the
        // ground or timing out ends it through animation 5.
        int newbottom = this.m_pY + this.m_aY >> 8;
        if (this._rect[3] + newbottom == cGame.CheckPhyValidPathVert(this._rect[3], this._rect[3] + newbottom, m_pX))
        {
          this.m_Timer -= 1;
          break;
        }

      }

      SetAnim(5);
      break;
    case 5:
      if ((IsAnimEnded()))
      {
        this._flags = (0x80 | this._flags);
        cGame.RemoveActor(this);
      }
      break;
    }
  }

  void UpdateGroupCtrl()
  {
    if (this.m_link_UID < 0){
      return;
    }
    cActor a = cGame.GetActorByUID(this.m_link_UID);

    if (a == null)
      return;
    // group members are chained through m_paramTime
    for (int type = a.m_actorType; (a != null) && (type == a.m_actorType); )
    {
      // Bit 0x400 is cleared only while the member is updated here, then set again.
      a._flags &= -1025;
      a.Update();
      a.UpdateSpriteAnim();
      a._flags |= 1024;

      int nextUID = a.m_paramTime;

      if (nextUID < 0)
        break;
      a = cGame.GetActorByUID(nextUID);
    }
  }

  void UpdateHandAttacking()
  {
    // The claw attack ends only after it has started and the hand's m_paramTime has run down to
    // zero.
    if ((!s_boss_claw_hand_Attacking_start) || (s_boss_claw_hand.m_paramTime > 0))
      return;

    EndHandAttacking();
  }

  void UpdateHint()
  {
    boolean isSelect = false;

    if (cGame.CinematicIsRunning()){
      return;}
    if (_IsRectNull()){
      return;}

    if (IsRectCrossing(cGame.s_mc._rect, this._rect))
    {
      // Hints for weapons not yet unlocked (bits 4, 2, 1 for animations 16, 15, 17) are marked -1
      // and neither shown nor selected.
      if ((((0x4 & cGame.s_rs_weaponUnlocked) == 0) && (16 == this._nCrtAnim))
        || (((0x2 & cGame.s_rs_weaponUnlocked) == 0) && (15 == this._nCrtAnim))
        || (((0x1 & cGame.s_rs_weaponUnlocked) == 0) && (17 == this._nCrtAnim)))
      {
        this.m_paramTime = -1;
      }
      else
      {
        this.m_pX = cGame.s_mc.m_pX;
        this.m_pY = (cGame.s_mc._rect[1] - 40);

        this.m_paramTime = 1;
      }

      if (this.m_paramTime > 0)
      {
        int px = this.m_pX - cGame.s_cameraX;
        int py = this.m_pY - cGame.s_cameraY;

        SetHintLine(this._nCrtAnim, px, py);
      }
    }

    if (1 != this.m_paramTime)
      return;
    // m_GoodsType holds two digits: the ones digit picks the trigger mode and the tens digit is
    // the loop count for mode 2; for example 32 means three animation loops.
    int param2 = this.m_GoodsType / 10;

    switch (this.m_GoodsType % 10)
    {
    default:
      break;
    case 2:
      if (IsAnimEnded())
      {
        this.m_Timer += 1;
        if (this.m_Timer >= param2){
          isSelect = true;
        }
      }
      break;
    case 0:
      isSelect = isHintPressed();

      // A hint without a link is also dismissed once the player walks out of its rectangle.
      if (this.m_link_UID <= 0)
      {
        if (!isSelect)
        {
          if (IsRectCrossing(cGame.s_mc._rect, this._rect)){
            isSelect = false;
          }else{
            isSelect = true;}
        }
      }

      break;
    }

    if (!isSelect)
      return;
    if (this.m_link_UID > 0)
    {
      cActor a = cGame.GetActorByUID(this.m_link_UID);
      // Bit 0x20 of the linked actor is cleared to wake it, and the player is frozen into
      // animation 217.
      if ((a != null) && ((0x20 & a._flags) != 0))
      {
        a._flags &= -33;
        cGame.s_mc.m_aY = (cGame.s_mc.m_vY = cGame.s_mc.m_aX = cGame.s_mc.m_vX = 0);
        cGame.s_mc.SetAnim(217);
      }
    }

    cGame.RemoveActor(this);
    s_isShowHintLine = false;
    cGame.ResetVBFlash();
  }

}
