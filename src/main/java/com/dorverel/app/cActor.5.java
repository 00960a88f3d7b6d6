package com.dorverel.app;

import javax.microedition.lcdui.Graphics;

/**
 * Per-frame logic for one game actor: dialog triggers, child and partner actors, boss claw
 * helpers, soul pickups and enemy alert, kill and hit checks. Dialog state is static, so only one
 * dialog can be open at a time.
 */
public class cActor implements ANIM, DATA, DEF, ISoundList, STATE, TEXT {
   public static boolean IsInHideRange = false;
   public static boolean IsInCrowd = false;
   static cActor s_dialogActor = null;
   static String s_dialogText = null;
   static int s_dialogIconIndex = 0;
   static int s_dialogIconFlag = 0;
   static int s_dialogTextPageIndex = 0;
   static int s_dialogTextPageCount = 0;
   static boolean s_dialogPauseLevel = false;
   public static boolean s_onGround = false;
   public int m_actorType;
   public int _flags;
   public int _nCrtAnim;
   public int _nCrtAFrame;
   public int _nCrtTime;
   public int m_state;
   public int m_subState;
   public int m_pX;
   public int m_pY;
   public int m_vX;
   public int m_vY;
   public int m_aX;
   public int m_aY;
   public boolean m_flipX;
   public int m_uniID;
   public int m_blood;
   public int[] _rect = new int[4];
   public int m_logicId;
   public int m_z_order;
   public cSprite _sprite;
   public cActor _son;
   public cActor m_wife;
   public boolean m_isQTE;
   int m_Att_action;
   public int m_GoodsType;
   public int m_paramY;
   public int m_paramTime;
   public int m_paramTime2;
   public int m_Timer;
   public short[] m_linkActsUID;
   cActor _link2 = null;

   static cActor[] s_boss_claw_eyes;
   static int s_boss_claw_eye_startX;
   static boolean s_boss_claw_eye_attacking_starting;
   public int m_dest_pX;
   static cActor s_boss_claw_hand;
   static boolean s_boss_claw_hand_Attacking_start;
   public static Graphics s_g;
   public static cActor s_tempActor;

   public void DestroySonActor() {
      if (this._son != null) {
         this._son.Free();
         this._son = null;
      }

   }

   public void CreateNewActor(int actor_type, int spr_id, int anim_id, int z_order) {
      this.CreateTempActor(actor_type, spr_id, anim_id, z_order);
      cGame.AddActor(s_tempActor);
   }

   /**
    * Drops any current son reference without freeing it; use DestroySonActor first if the old son
    * must be released.
    */
   public void CreateSonActor(int actor_type, int spr_id, int anim_id, int z_order) {
      if (this._son != null) {
         this._son = null;
      }

      // The son is not added to the game's actor list here, unlike CreateNewActor; the caller owns
      // it.
      this.CreateTempActor(actor_type, spr_id, anim_id, z_order);
      this._son = s_tempActor;
      // Clearing the shared temp slot keeps a later CreateTempActor from being mistaken for this
      // son.
      s_tempActor = null;
   }

   /**
    * Builds a new actor in the shared static s_tempActor slot, placed and facing like this actor.
    * Callers must take the result out of s_tempActor before the next Create call overwrites it.
    */
   public void CreateTempActor(int actor_type, int spr_id, int anim_id, int z_order) {
      s_tempActor = CreateActor(actor_type);
      // A unique id of -1 marks the actor as spawned at runtime.
      s_tempActor.m_uniID = -1;
      s_tempActor.m_visRange = 0;
      s_tempActor.m_actorType = actor_type;
      s_tempActor._sprite = cGame.GetSprite(spr_id);
      s_tempActor.SetAnim(anim_id);
      s_tempActor.m_z_order = z_order;
      s_tempActor.m_pX = this.m_pX;
      s_tempActor.m_pY = this.m_pY;
      s_tempActor.m_flipX = this.m_flipX;
      s_tempActor.GetRect();
   }

   /**
    * Like CreateSonActor, any previous wife is dropped without Free and the new one is not added
    * to the actor list.
    */
   void CreateWifeActor(int actor_type, int spr_id, int anim_id, int z_order) {
      if (this.m_wife != null) {
         this.m_wife = null;
      }

      this.CreateTempActor(actor_type, spr_id, anim_id, z_order);
      this.m_wife = s_tempActor;
      s_tempActor = null;
   }

   void DestroyWifeActor() {
      if (this.m_wife != null) {
         this.m_wife.Free();
         this.m_wife = null;
      }

   }

   /**
    * Dialog trigger and dialog page flow. m_paramTime2 is the string id, and a negative id
    * disables the trigger. m_GoodsType picks the mode: 0 and 2 advance on a timer or on leaving
    * the area, 1 and 3 advance on a key press and pause animation. Types 0 and 1 fire at most
    * once; types 2 and 3 fire up to m_paramY times, where m_paramY <= 0 means no limit.
    * m_Att_action counts how many times it has fired.
    */
   public void DlgUpdate() {
      int[] rcTouch = new int[4];
      if (this.m_paramTime2 < 0) {
         ;
      } else {
         // Flag 128 means the trigger is still armed and waiting for the player to overlap it. It
         // is cleared once the dialog opens, so the else branch runs the open dialog.
         if ((this._flags & 128) != 0) {
            // A jumping player does not start a dialog. Overlap must happen while on the ground or
            // walking.
            if (!IsRectCrossing(this._rect, cGame.s_mc._rect) || IsMCJumpAction(cGame.s_mc._nCrtAnim)) {
               return;
            }

            switch(this.m_GoodsType) {
            case 0:
            case 1:
               if (this.m_Att_action > 0) {
                  return;
               }

               if (this.m_GoodsType == 0) {
                  s_dialogPauseLevel = false;
               } else {
                  s_dialogPauseLevel = true;
               }

               this.m_Timer = 0;
               break;
            case 2:
            case 3:
               // Stops once the count reaches m_paramY, e.g. m_paramY = 3 allows three showings.
               if (this.m_Att_action > 0 && this.m_paramY > 0 && this.m_Att_action >= this.m_paramY) {
                  return;
               }

               if (this.m_GoodsType == 2) {
                  s_dialogPauseLevel = false;
               } else {
                  s_dialogPauseLevel = true;
               }
            }

            cGame.s_pauseAnim = s_dialogPauseLevel;
            s_dialogText = cGame.GetString(this.m_paramTime2);
            // An unknown string id leaves the trigger armed, so it can fire again on the next
            // frame.
            if (s_dialogText == null) {
               return;
            }

            s_dialogActor = this;
            // m_linkActsUID is reused here as dialog data: [0] is the icon index, where -1 hides
            // the icon, and [1] is the icon flag.
            s_dialogIconIndex = this.m_linkActsUID[0];
            s_dialogIconFlag = this.m_linkActsUID[1];
            s_dialogTextPageIndex = 0;
            this._flags &= -129;
            ++this.m_Att_action;
         } else {
            boolean isOver;
            switch(this.m_GoodsType) {
            case 0:
            case 2:
               // A zero duration means the dialog stays open until the player walks off the
               // trigger, then closes at once.
               if (this.m_paramTime == 0) {
                  if (!IsRectCrossing(this._rect, cGame.s_mc._rect)) {
                     this.DlgUpdateEnd(true);
                  }
                  break;
               }

               ++this.m_Timer;
               // With m_paramTime = 60, the page turns on the 61st frame.
               isOver = this.m_Timer > this.m_paramTime;
               if (isOver) {
                  isOver = this.DlgUpdateEnd(false);
                  if (!isOver) {
                     this.m_Timer = 0;
                  }
               }
               break;
            case 1:
            case 3:
               // In touch mode, a tap anywhere on the 800x480 screen counts as the confirm key.
               if (2 == cGame.s_touchType) {
                  rcTouch[0] = 0;
                  rcTouch[1] = 0;
                  rcTouch[2] = 800;
                  rcTouch[3] = 480;
                  cGame.checkPressTouched(rcTouch, 65568);
               }

               if (cGame.IsKeyPressed(65568)) {
                  // Clears the key so the same press does not also reach other game handlers this
                  // frame.
                  cGame.ClearKey();
                  isOver = this.DlgUpdateEnd(false);
                  if (!isOver) {
                     this.m_Timer = 0;
                  }
               }
            }
         }

      }
   }

   /**
    * Advances a page, or closes when isOver is true. At the last page, types 2 and 3 stay alive
    * while uses remain. Returns whether the dialog closed, in which case this actor is removed and
    * all static dialog state is reset.
    */
   boolean DlgUpdateEnd(boolean isOver) {
      if (!isOver) {
         ++s_dialogTextPageIndex;
         if (s_dialogTextPageIndex >= s_dialogTextPageCount) {
            isOver = true;
            switch(this.m_GoodsType) {
            case 2:
            case 3:
               // Keeping the trigger alive means it is not removed. The dialog state stays set,
               // and the caller only resets m_Timer.
               if (this.m_Att_action <= 0 || this.m_paramY <= 0 || this.m_Att_action < this.m_paramY) {
                  isOver = false;
               }
            }
         }
      }

      if (isOver) {
         cGame.RemoveActor(this);
         cGame.s_pauseAnim = false;
         s_dialogPauseLevel = false;
         s_dialogActor = null;
         s_dialogText = null;
         s_dialogTextPageIndex = 0;
         s_dialogTextPageCount = 0;
      }

      return isOver;
   }

   int DlgGetTextH() {
      // Text height is the area from the icon layout's top y down to y = 470. Index +1 lets icon
      // index -1 map to row 0.
      return 470 - const_posParams[s_dialogIconIndex + 1][1];
   }

   public void DlgUpdatePaint(Graphics g) {
      int[] clip = new int[4];
      int index = s_dialogIconIndex + 1;
      // The translucent panel is drawn twice, so the overlap makes it darker.
      cGame.DrawAlphaRect(s_g, 0, 360, 800, 120, -1895825408);
      cGame.DrawAlphaRect(s_g, 0, 360, 800, 120, -1895825408);
      g.setColor(7500402);
      g.fillRect(0, 360, 800, 2);
      if (-1 != s_dialogIconIndex) {
         if (s_dialogIconIndex > 0) {
            cGame.s_sprBossHead.PaintFrame(s_g, 0, const_posParams[index][5], const_posParams[index][6], 0);
         } else {
            cGame.s_sprites[32].PaintFrame(s_g, s_dialogIconIndex + 36, const_posParams[index][5], const_posParams[index][6], 0);
         }
      }

      cGame.saveClip(g, clip);
      int x = const_posParams[index][0];
      // Flag 8 in the layout's alignment field shifts the clip box left by its width, so
      // right-aligned text stays inside it.
      if ((const_posParams[index][2] & 8) != 0) {
         x = const_posParams[index][0] - const_posParams[index][7];
      }

      // h is one page height in pixels. Scrolling the text up by pageIndex * h shows each page
      // through the clip window.
      int h = cGame.s_sprFont.getStringLineCount(DlgGetTextH()) * cGame.s_sprFont.GetFontLineH();
      cGame.SetClipScreen(g, x, const_posParams[index][1], const_posParams[index][7], h);
      cGame.s_sprFont.SetCurrentPalette(3);
      cGame.MainFont.SetCurrentPalette(3);
      cGame.s_sprFont.DrawPage(g, s_dialogText, const_posParams[index][0], const_posParams[index][1] - s_dialogTextPageIndex * h, const_posParams[index][2], const_posParams[index][7]);
      cGame.restoreClip(g, clip);
      // The prompt animation is shown only for modes that wait for a key press.
      if (s_dialogPauseLevel) {
         cGame.PaintCounterAnim(24, 5, const_posParams[index][3], const_posParams[index][4], 0, 0, 0);
      }

   }

   /**
    * Returns true while this actor still plays the given sprite and animation. After it ends
    * loopTimes + 1 times, it detaches from eff_son and removes itself. A loopTimes of -1 means it
    * loops forever.
    */
   boolean EffectLoopTimes(cActor eff_son, int spr_id, int anim_id, int loopTimes) {
      if (cGame.s_sprites[spr_id] == this._sprite && anim_id == this._nCrtAnim) {
         if (this.IsAnimEnded() && -1 != loopTimes) {
            if (this.m_Timer >= loopTimes) {
               // The actor is removed only if it is still the owner's son, so an effect that was
               // replaced is not removed twice.
               if (eff_son._son == this) {
                  eff_son._son = null;
                  cGame.RemoveActor(this);
               }
            } else {
               ++this.m_Timer;
            }
         }

         return true;
      } else {
         return false;
      }
   }

   void CreateBossEye(int offetX) {
      s_tempActor = CreateActor(38);
      s_tempActor.m_uniID = -1;
      s_tempActor.m_actorType = 38;
      s_tempActor._sprite = cGame.GetSprite(26);
      s_tempActor.SetAnim(7);
      s_tempActor.m_z_order = this.m_z_order + 1;
      s_tempActor.m_pX = cGame.s_cameraX + offetX;
      s_tempActor.m_pY = cGame.s_cameraY;
      s_tempActor.m_Timer = 20;
      s_tempActor.m_paramTime = 3;
      s_tempActor._flags = 0;
      s_tempActor._flags |= 16;
      s_tempActor.GetRect();
      cGame.AddActor(s_tempActor);
   }

   /**
    * Runs five drops, then starts a new attack round. Drops 1 to 4 target the player's x, and drop
    * 5 lands at a fixed x.
    */
   void FinalBossStartFall() {
      if (this.m_logicId >= 5) {
         this.m_logicId = 0;
         this.UpdateStartNewRoundAttack(true);
      } else {
         ++this.m_logicId;
         if (5 == this.m_logicId) {
            this.m_pX = 13599;
         } else {
            this.m_pX = cGame.s_mc.m_pX;
         }

         this.m_pY = cGame.s_cameraY;
         this.m_aY = 0;
         this.m_vY = 0;
         this.m_paramY = 0;
         // -193 clears flags 64 and 128 together.
         this._flags &= -193;
         this.SetAnim(13);
         this.m_Timer = 15;
      }

   }

   /**
    * Parks all 8 eyes 90 units apart and far above the camera, so they are off screen but ready to
    * reuse.
    */
   void EndEyeAttacking() {
      if (s_boss_claw_eye_attacking_starting) {
         this.m_dest_pX = this.m_pX - 70;
      }

      int i;
      if (s_boss_claw_eyes != null) {
         for(i = 0; i < 8; ++i) {
            // The loop assumes s_boss_claw_eyes holds at least 8 entries.
            s_boss_claw_eyes[i].m_pX = cGame.s_cameraX + s_boss_claw_eye_startX + i * 90;
            s_boss_claw_eyes[i].m_pY = cGame.s_cameraY - 6666;
            s_boss_claw_eyes[i].SetAnim(7);
            s_boss_claw_eyes[i].m_Timer = 20;
            s_boss_claw_eyes[i].m_paramTime = 0;
            s_boss_claw_eyes[i].m_paramTime2 = 0;
            s_boss_claw_eyes[i]._flags = 0;
            s_boss_claw_eyes[i]._flags &= -17;
         }
      }

      s_boss_claw_eye_attacking_starting = false;
   }

   void EndHandAttacking() {
      s_boss_claw_hand_Attacking_start = false;
      // Moves the hand far off screen instead of removing it.
      s_boss_claw_hand.m_pY = -99999;
      this.m_paramTime = 3;
   }

   public void CreateSoulActor(cActor enemy, int v_id, int z_order, int offset_x, int offset_y, int mim_vx, int max_vx, int min_vy, int max_vy) {
      s_tempActor = CreateActor(19);
      s_tempActor.m_uniID = -1;
      s_tempActor.m_actorType = 19;
      s_tempActor._sprite = cGame.GetSprite(20);
      s_tempActor.SetAnim(v_id);
      s_tempActor.m_z_order = z_order;
      s_tempActor.m_pX = this.m_pX + offset_x;
      s_tempActor.m_pY = this.m_pY + offset_y;
      s_tempActor.m_Timer = -8;
      s_tempActor._flags = 0;
      s_tempActor._flags |= 16;
      // Velocities are shifted left 8 bits into fixed point, e.g. 3 becomes 768.
      s_tempActor.m_vX = cGame.rand(mim_vx, max_vx) << 8;
      s_tempActor.m_vY = cGame.rand(min_vy, max_vy) << 8;
      // _link2 is the actor the soul belongs to or heads toward.
      s_tempActor._link2 = enemy;
      s_tempActor.GetRect();
   }

   public void CreateSouls(int n_value, int n_flashValue) {
      this.CreateSouls(cGame.s_mc, n_value, n_flashValue);
   }

   public void CreateSouls(cActor enemy, int n_value, int n_flashValue) {
      for(int i = 0; i < n_value; ++i) {
         this.CreateSoulActor(enemy, 0, 200, 0, -10, -5, 5, -4, -10);
         cGame.AddActor(s_tempActor);
      }

      for(int j = 0; j < n_flashValue; ++j) {
         this.CreateSoulActor(enemy, 5, 200, 0, -10, -5, 5, -4, -10);
         cGame.AddActor(s_tempActor);
      }

   }

   boolean EnemyCheckAlert(cActor enemy) {
      boolean bAlert = false;
      // An actor touching or blocked by the player is not alerted. A player who is both in a crowd
      // and in a hide range is unseen.
      if (!this.CheckPhysicalToObject(enemy) && (!IsInCrowd || !IsInHideRange)) {
         if (5 == cGame.s_mc._nCrtAnim) {
            return false;
         } else if (!this.OnScreenTest()) {
            return false;
         } else {
            int dx = Math.abs(this.m_pX - enemy.m_pX);
            // The player is noticed if in sight within 180 units, or if the rectangles overlap,
            // even when out of sight.
            if ((!this.CheckObjectInSight(enemy) || dx >= 180) && !IsRectCrossing(enemy._rect, this._rect)) {
               return false;
            } else if (this.m_state != 0) {
               return false;
            } else {
               if (!this.IsFaceTo(cGame.s_mc)) {
                  this.m_flipX = !this.m_flipX;
               }

               // Being spotted while hiding ends crowd cover and switches the game state.
               if (IsInHideRange) {
                  IsInCrowd = false;
                  cGame.setGameState(14);
               }

               this.m_state = 1;
               switch(this.m_actorType) {
               case 11:
               case 25:
               case 26:
               case 27:
               case 28:
                  // Falls through to default on purpose, so all these types return true after the
                  // anim is set.
                  if (this.m_GoodsType == 6) {
                     this.SetAnim(108);
                  } else if (this.IsEnemyShield()) {
                     this.SetAnim(39);
                  } else {
                     this.SetAnim(5);
                  }
               default:
                  return true;
               }
            }
         }
      } else {
         return false;
      }
   }

   boolean EnemyCheckBeKilled() {
      int killType = -1;
      int dx = cGame.s_mc.m_pX - this.m_pX;
      int distx = dx;
      if (distx < 0) {
         distx = -distx;
      }

      int disty = cGame.s_mc.m_pY - this.m_pY;
      if (disty < 0) {
         disty = -disty;
      }

      if (11 == this.m_actorType || this.m_actorType == 25 || this.m_actorType == 26 || this.m_actorType == 27 || this.m_actorType == 28) {
         if (6 == this.m_GoodsType) {
            return false;
         }
      }

      if (IsInCrowd && IsInHideRange) {
         return false;
      } else if (cGame.s_mc._nCrtAnim == 5) {
         return false;
      } else {
         // A stealth kill needs attack input within 50 horizontal and 20 vertical units, and no
         // shield. Coming from behind also sends the player a move to the enemy's side.
         if (cGame.IsMcCanDoAttack() && cGame.IsKeyPressed(65568) && distx < 50 && disty < 20) {
            if (IsFaceToEachOther(cGame.s_mc, this) && !this.IsEnemyShield()) {
               this._son = null;
               killType = 21;
            } else if (cGame.s_mc.IsFaceTo(this) && !this.IsEnemyShield()) {
               this._son = null;
               killType = 21;
               // The player is placed 20 units past the enemy, toward the player's side.
               cGame.s_mc.SendMessage(6, 59, this.m_pX + (dx < 0 ? -20 : 20), this);
            }
         } else if (6 == this.m_subState && cGame.s_mc._nCrtAnim == 112 && !this.IsEnemyShield()) {
            this.m_state = 2;
            this.m_blood = 0;
            SetBattleInfo(this.m_actorType, this.m_uniID, this.m_blood, this.GetBloodValue());
            killType = 19;
            cGame.s_mc.SendMessage(6, 113, this.m_pX, this);
         }

         if (killType == -1) {
            return false;
         } else {
            this.m_vX = 0;
            switch(this.m_actorType) {
            case 11:
            case 25:
            case 26:
            case 27:
            case 28:
               this.SetAnim(killType);
            default:
               return true;
            }
         }
      }
   }

   boolean EnemyCheckBeAttacked() {
      boolean hitted = false;
      if (11 == this.m_actorType || this.m_actorType == 25 || this.m_actorType == 26 || this.m_actorType == 27 || this.m_actorType == 28) {
         if (6 == this.m_GoodsType) {
            return false;
         }
      }

      if (!IsSwingSword()) {
         return false;
      } else if (this.IsDead()) {
         return false;
      } else {
         if (this.CanHoldAttackInDisatance()) {
            switch(cGame.s_mc._nCrtAnim) {
            case 226:
               if (cGame.IsKeyPressed(65568) || cGame.IsKeyHold(65568)) {
                  int holdAnim = this.CheckValidHoldAttackAnim();
                  if (this._nCrtAnim > holdAnim && this._nCrtAnim <= holdAnim + 2) {
                     break;
                  }

                  cGame.s_mc.SetAnim(227);
               }
               break;
            case 227:
            case 228:
               return true;
            default:
               int maxvalue = this.GetBloodValue();
               // Below 40% health, e.g. below 40 of 100, a sword hit starts a hold attack instead
               // of normal damage.
               if (this.m_blood > 0 && this.m_blood < maxvalue * 2 / 5) {
                  int holdAnim = this.CheckValidHoldAttackAnim();
                  if (this._nCrtAnim < holdAnim || this._nCrtAnim > holdAnim + 2) {
                     this.m_aY = 0;
                     this.m_vY = 0;
                     this.m_aX = 0;
                     this.m_vX = 0;
                     cGame.s_mc.SetAnim(226);
                     this.SetAnim(holdAnim);
                     // Places the enemy 30 units beside the player, facing the player, and makes
                     // the player face the same way.
                     this.m_pX = cGame.s_mc.m_pX + (cGame.s_mc.m_pX > this.m_pX ? -30 : 30);
                     this.m_flipX = cGame.s_mc.m_pX > this.m_pX;
                     this.m_Timer = 3;
                     this.m_paramTime2 = 0;
                     cGame.s_mc.m_flipX = this.m_flipX;
                  }

                  return true;
               }
            }
         }

         // An attack rect whose left equals its right is empty, so it means no active hit box.
         if (cGame.s_mc._rectAtt[0] != cGame.s_mc._rectAtt[2] && IsRectCrossing(this._rect, cGame.s_mc._rectAtt)) {
            hitted = true;
            if ((cGame.s_mc._nCrtAnim != 81 || this.IsEnemyShield()) && cGame.s_mc._nCrtAnim != 167) {
               if ((this.m_actorType == 11 || this.m_actorType == 25 || this.m_actorType == 26 || this.m_actorType == 27 || this.m_actorType == 28) && this.IsEnemyShield()) {
                  this.m_blood += 0;
                  cGame.play_sound_SFX(8);
               } else {
                  this.m_blood -= cGame.GetMcDamage();
                  SetBattleInfo(this.m_actorType, this.m_uniID, this.m_blood, this.GetBloodValue());
               }
            } else {
               int anim;
               int time;
               int curAnimNum;
               if (cGame.s_mc._nCrtAnim == 167) {
                  if (this.IsThrowGuard()) {
                     if (this.IsWindowGuard()) {
                        return false;
                     }

                     anim = 102;
                     time = 40;
                     curAnimNum = 14;
                  } else if (this.IsEnemyShield()) {
                     anim = 47;
                     time = this.m_Timer;
                     curAnimNum = 27;
                  } else {
                     anim = 101;
                     time = 60;
                     curAnimNum = 14;
                  }

                  this.SetAnim(anim);
                  this.m_Timer = time;
                  this.AddEffect(curAnimNum, this.m_flipX, this.m_pX, this.m_pY);
                  return true;
               }

               // This anim deals 1.5x damage, e.g. 10 becomes 15 with integer division.
               this.m_blood -= cGame.GetMcDamage() * 3 / 2;
               SetBattleInfo(this.m_actorType, this.m_uniID, this.m_blood, this.GetBloodValue());
            }

            boolean dead = false;
            // State bit 16 with anim 171 kills the enemy at once, whatever its blood.
            if ((cGame.s_mc.m_state & 16) != 0 && cGame.s_mc._nCrtAnim == 171) {
               dead = true;
               this.m_blood = 0;
               SetBattleInfo(this.m_actorType, this.m_uniID, this.m_blood, this.GetBloodValue());
            }

            if (this.m_blood > 0) {
               if (this.m_GoodsType == 6) {
                  this.MakeBombGuardDie();
                  return true;
               }

               switch(this.m_actorType) {
               case 11:
               case 25:
               case 26:
               case 27:
               case 28:
                  this._son = null;
                  if (this.IsEnemyShield()) {
                     if (103 != this._nCrtAnim) {
                        this.SetAnimStart(46);
                        if (!this.IsFaceTo(cGame.s_mc)) {
                           this.m_flipX = !this.m_flipX;
                        }
                     }

                     this.AddEffect(27, this.m_flipX, this.m_pX, this.m_pY);
                  } else if (this.m_blood <= this.GetBloodValue() >> 1) {
                     if (101 != this._nCrtAnim) {
                        this.m_isQTE = true;
                        this.SetAnimStart(6);
                     }

                     this.AddEffect(14, this.m_flipX, this.m_pX, this.m_pY);
                  } else {
                     if (101 != this._nCrtAnim) {
                        this.SetAnimStart(6);
                     }

                     this.AddEffect(14, this.m_flipX, this.m_pX, this.m_pY);
                  }
                  break;
               case 23:
                  if (cGame.s_mc._nCrtAnim != 81 && cGame.s_mc._nCrtAnim != 167 && cGame.s_mc._nCrtAnim == 170) {
                  }

                  if (102 != this._nCrtAnim) {
                     this.SetAnimStart(74);
                  }
                  break;
               default:
                  break;
               }

               if (this.m_state == 0) {
                  this.m_state = 1;
               }
            } else {
               switch(this.m_actorType) {
               case 11:
               case 25:
               case 26:
               case 27:
               case 28:
                  this._son = null;
                  this.SetAnim(21);
                  if (dead) {
                     cGame.s_mc.SetAnim(171);
                  }
                  break;
               case 23:
                  this.SetAnim(79);
                  break;
               default:
                  break;
               }
            }

            int deltaTimer;
            int curAnimNum;
            if (cGame.s_mc._nCrtAnim != 81 && cGame.s_mc._nCrtAnim != 167 && cGame.s_mc._nCrtAnim != 170) {
               if (cGame.s_mc._nCrtAnim != 80 && cGame.s_mc._nCrtAnim != 166 && cGame.s_mc._nCrtAnim != 169) {
                  deltaTimer = 2;
                  curAnimNum = 0;
               } else {
                  deltaTimer = 3;
                  curAnimNum = 0;
               }
            } else {
               deltaTimer = 3;
               curAnimNum = 5;
            }

            // Only the first tick of the hit reaction freezes the player. A freeze already running
            // is not extended.
            if (this._nCrtAFrame == 0 && this._nCrtTime == 0 && cGame.s_mc.m_freezeCount <= 0) {
               cGame.s_mc.SetFreezeCount(deltaTimer);
               if (curAnimNum > 0) {
                  cGame.ShakeCamera(curAnimNum);
               }
            }
         }

         return hitted;
      }
   }

   // Moves the actor down in 24-unit steps until it stands on the ground.
   void EnsureOnGround() {
      // There is no bound on this loop. It never ends if no ground lies below.
      while(true) {
         this.m_vY = 1;
         this.CheckEnvironment(true);
         this.m_vY = 0;
         if (s_onGround) {
            return;
         }

         this.m_pY += 24;
      }
   }
}
