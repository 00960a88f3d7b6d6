package com.dorverel.app;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;

// Part of the cGame class: menu setup, menu painting, menu input handling and a few drawing helpers.
public class cGame
  extends Canvas
  implements ANIM, DATA, DEF, ISoundList, MIMESProvider, STATE, TEXT, Runnable
{
	  public static zFont MainFont;
	  static int m_menuCount;
	  static int m_menuIndex;
	  static int m_missionID;
	  static int m_stateSub;
	  static int missionCurLevelsCount;
	  static String s_confirmText;
	  static int s_confirmTextID;
	  static int s_curMenuID;
	  public static int s_frameCounter;
	  static Graphics s_g;
	  public static int s_gameState;
	  static int s_lsk;
	  public static int s_paint_actors_num;
	  static int s_preMenuID;
	  static int s_preMenuIndex;
	  static int s_rsk;
	  static int s_scrollTextH;
	  static int s_scrollTextOffY;
	  public static boolean s_soundOn;
	  static cSprite s_sprFont;
	  static cSprite s_sprLoading;
	  static cSprite s_sprMenu;
	  static cSprite s_sprSplash;
	  public static cSprite[] s_sprites;
	  static int s_touchKeyPressedTick;
	  static int s_touchType;
	  static int s_touchX;
	  static int s_touchY;
	  static final int[] missionLevels;
	  static int[] m_menuTexts;
	  static int[] m_menuTexts2;
	  static int m_menuLastIndex;
	  static int[] m_menuParams;
	  public static cActor[] s_paintActors;
	  static boolean s_isShowRect;
	  public static int[][] s_menumainButtonRect;
	  public static int s_curType;

	  static void MenuInitNew(int menuId, int confirmTextId)
	  {
	    // the main menu is moved down by half an item height
	    int yOffset = 0;
	    // The previous menu and index are saved before MenuReset clears them, so a caller can
	    // return to them.
	    s_preMenuIndex = m_menuIndex;
	    s_preMenuID = s_curMenuID;
	    MenuReset();
	    switch (menuId)
	    {
	    case 0: 
	      // Menu 0 is a confirmation screen with no items; its text is taken from confirmTextId
	      // and the index passed to MenuAction is this text ID.
	      s_confirmTextID = confirmTextId;
	      s_confirmText = GetString(s_confirmTextID);
	      break;
	    case 1: 
	      CreateSplashImg(0);
	      MenuAddItem(3);
	      MenuAddItem(111);
	      MenuAddItem(2);
	      MenuAddItem(112);
	      // The main menu is shifted down by half of its item height; this offset is added to the
	      // y parameter below.
	      yOffset = MENU_PAINT_PARAMS[menuId][4] / 2;
	      MenuAddItem(4);
	      MenuSetIndex(2);
	      break;
	    case 5: 
	      MenuAddItem(59);
	      MenuAddItem(60);
	      break;
	    case 6: 
	      // Needs missionLevels[m_missionID + 1] to exist, so m_missionID must be below
	      // missionLevels.length - 1.
	      missionCurLevelsCount = (missionLevels[(m_missionID + 1)] - missionLevels[m_missionID]);
	      // Only levels up to the current unlock level are listed: if the mission holds 6 levels
	      // starting at 12 and the unlock level is 14, the menu shows 14 - 12 + 1 = 3 items. An
	      // unlock level below the mission start gives zero or fewer items.
	      missionCurLevelsCount = Math.min(missionCurLevelsCount, 
	        getCurUnlockLevel() - missionLevels[m_missionID] + 1);
	      for (int j = 0; j < missionCurLevelsCount; j++) {
	        MenuAddItem(74 + missionLevels[m_missionID] + j);
	      }
	      break;
	    // Level items are numbered from missionLevels[m_missionID]; item text IDs are 74 plus that
	    // global level number, so level 0 of a mission that starts at 6 shows text 80.
	    case 7: 
	      MenuAddItem(114);
	      MenuAddItem(115);
	      MenuAddItem(116);
	      MenuAddItem(117);
	      break;
	    case 2: 
	      MenuAddItem(133);
	      // Difficulty 0 is always listed; difficulties 1 and 2 are added only once unlocked, so
	      // item positions depend on what is unlocked.
	      for (int j = 0; j < 2; j++)
	      {
	        if (IsDiffUnlocked(j + 1)) {
	          MenuAddItem(134 + j);
	        }
	      }
	      break;
	    case 3: 
	      MenuAddItem(107);
	      MenuAddItem(108);
	      MenuAddItem(109);
	      MenuAddItem(110);
	      MenuAddItem(112);
	      MenuAddItem(113);
	      break;
	    case 11: 
	      MenuAddItem(147);
		break;
	    case 8:
		MenuAddItem(124);
		MenuAddItem(125);
		MenuAddItem(116);
		MenuAddItem(126);
		break;
	    case 12:
		MenuAddItem(0);
            break;
	    case 9:
		MenuAddItem(50);
		MenuAddItem(51);
		MenuAddItem(52);
		break;
	     case 10:
	     	 MenuAddItem (0);
	     	 break;
	    }
	    // These overwrite the defaults set by MenuReset; MENU_PAINT_PARAMS must have a six-entry
	    // row for every menuId reaching here.
	    MenuSetParam(0, MENU_PAINT_PARAMS[menuId][0]);
	    MenuSetParam(1, MENU_PAINT_PARAMS[menuId][1]);
	    MenuSetParam(2, yOffset + MENU_PAINT_PARAMS[menuId][2]);
	    MenuSetParam(3, MENU_PAINT_PARAMS[menuId][3]);
	    MenuSetParam(4, MENU_PAINT_PARAMS[menuId][4]);
	    MenuSetParam(5, MENU_PAINT_PARAMS[menuId][5]);
	    // Set last because MenuReset and the item adds run against the old ID.
	    s_curMenuID = menuId;
	  }

	  static void MenuPaint(Graphics graphics)
	  {
	    MenuPaint(graphics, true, true, 0, m_menuCount);
	  }

	  static void MenuPaint(Graphics graphics, boolean drawUnselected, boolean drawSelected, int startIndex, int endIndex)
	  {

	    int[] baseRect = new int[4];
	    int[] itemRect = new int[4];
	    int[] debugRect = new int[4];
	    int cursorOffsetX = -15;
	    int cursorOffsetY = 0;
	    int rectTop = 0;
	    int rectBottom = 0;
	     if (isTouched()) {
	    	 rectTop = baseRect[1];
	         rectBottom = baseRect[3];
	     }
	    int x = m_menuParams[1];
	    int y = m_menuParams[2];
	    if ((m_menuParams[0] & 0x10) != 0) {
	      cursorOffsetY = 10;
	    } else if ((m_menuParams[0] & 0x20) != 0) {
	      cursorOffsetY = -10;
	    }
	    if ((m_menuParams[0] & 0x1) != 0) {
	      cursorOffsetX += -80;
	    }
	    // A negative end index means paint every item.
	    if (endIndex < 0) {
	      endIndex = m_menuCount;
	    }
	    int cursorX;
	    int cursorY;
	    // Items are laid out top-down: every branch except the main menu and level select advances
	    // y by the item height after each item.
	    for (int i = startIndex;; i++)
	    { if (i >= endIndex) {
	        return;
	      }
	      cursorX = x + cursorOffsetX + 15;
	      cursorY = y + cursorOffsetY;
	      if (s_isShowRect)
	      {
	    	  if(s_curMenuID == 1){ PaintMMButtonRect(graphics);} else 
	        if (s_curMenuID == 6)
	        {
	        	int shiftX = 0;
	            if (m_menuCount >= 3){ shiftX = 40;}
	            // Level buttons are 120 wide on a 130 pitch, centred on the 800-wide screen with
	            // an extra 220 offset, and shifted 40 left when three or more are shown. With 2
	            // items: (800 - 260 + 220) >> 1 = 380.
	            int startX = ((800 - m_menuCount * 130 + 10 + 210 >> 1) - shiftX);
                s_g.setColor(0xFFF555);
                for(int j = 0; j < m_menuCount; j++)
                 {
                 // Uses the outer item index i, not j, so every pass of this inner loop draws the
                 // same rectangle.
                 debugRect[0] = (i* 130 + startX);
                 debugRect[1] = 400;
                 debugRect[2] = (debugRect[0] + 120);
                 debugRect[3] = (debugRect[1] + 60);
                 s_g.drawRect(debugRect[0], debugRect[1], 120, 60);
                 }
	        }
	        else 
	        {
	          debugRect[0] = (baseRect[0] + cursorX);
	          debugRect[1] = (baseRect[1] + cursorY - (m_menuParams[4] >> 1));
	          debugRect[2] = (debugRect[0] + m_menuParams[3]);
	          debugRect[3] = (baseRect[3] + cursorY + (m_menuParams[4] >> 1));
	          debugRect[0] = x;
	          debugRect[1] = y;
	          debugRect[2] = (debugRect[0] + m_menuParams[3]);
	          debugRect[3] = (y + m_menuParams[4]);
	          s_g.setColor(0xFFF555);
	          s_g.drawRect(debugRect[0], debugRect[1], debugRect[2] - debugRect[0], debugRect[3] - debugRect[1]);
	        }
	      }
	      itemRect[0] = x;
	      itemRect[1] = y;
	      itemRect[2] = (itemRect[0] + m_menuParams[3]);
	      itemRect[3] = (y + m_menuParams[4]);
	      if (isTouched())
	      {
	        int touchType = s_touchType;
	        if (s_curMenuID == 1)
	        {
	          // On the main menu the hit box comes from s_menumainButtonRect, whose entries hold
	          // x, y, width, height; it needs a row for every item index.
	          itemRect[0] = s_menumainButtonRect[i][0];
	          itemRect[1] = s_menumainButtonRect[i][1];
	          itemRect[2] = (itemRect[0] + s_menumainButtonRect[i][2]);
              itemRect[3] = (itemRect[1] + s_menumainButtonRect[i][3]);
	        }
	         else if (s_curMenuID == 6)
	        {
	          int shiftX = 0;
	          if (m_menuCount >= 3) {
	            shiftX = 40;
	          }
	          // Same layout as the level-select painting below, so touch areas match the drawn
	          // buttons.
	          itemRect[0] = (i * 130 + ((800 - m_menuCount * 130 + 10 + 210 >> 1) - shiftX));
	          itemRect[1] = 400;
	          itemRect[2] = (itemRect[0] + 120);
	          itemRect[3] = (itemRect[1] + 60);
	        }
	        else
	        {
	          itemRect[0] = x;
	          itemRect[1] = y;
	          itemRect[2] = (itemRect[0] + m_menuParams[3]);
	          itemRect[3] = (y + m_menuParams[4]);
	        }
	        if (cActor.IsPointInRect(s_touchX, s_touchY, itemRect))
	        {
	          // The cursor sound plays only when the touched item changes, not on every frame the
	          // finger stays on it.
	          if (m_menuLastIndex != i)
	          {
	            zSound.Play(7, 1);
	            m_menuLastIndex = i;
	          }
	          m_menuIndex = i;
	          // A release selects the item as if fire were pressed, except in game state 9 with
	          // sub-state 15.
	          if ((2 == touchType) && ((s_gameState != 9) || (m_stateSub != 15))){
	        	  touchUpdateSelect(262144);
	        	  zSound.Play(7, 1);
	          }
	        }
	      }
	      if (s_curMenuID == 1)
	      {
	        int frame = MENU_ITEM_FRAME_N[1][i];
	        int bgFrame = 12;
	        if (m_menuIndex == i)
	        {
	          frame = MENU_ITEM_FRAME_S[1][i];
	          bgFrame = 13;
	        }
	        s_sprMenu.PaintFrame(graphics, bgFrame,s_menumainButtonRect[i][0], s_menumainButtonRect[i][1], 0);
	        s_sprMenu.PaintFrame(graphics, frame,s_menumainButtonRect[i][0], s_menumainButtonRect[i][1], 0);
	      }
	      else {
	       if (s_curMenuID == 6)                            
	        {
	        int frame = MENU_SL_LEVEL_N[m_missionID][i];
	        if (m_menuIndex == i)
	        {
	          frame = MENU_SL_LEVEL_S[m_missionID][i];
	        }
	        int shiftX = 0;
	        if (m_menuCount >= 3) shiftX = 40;
	        itemRect[0] = (i* 130+((800 - (m_menuCount * 130) + 10 + 210) >> 1) - shiftX);
	        itemRect[1] = 400;
            itemRect[2] = (itemRect[0] + 120);
	        itemRect[3] = (itemRect[1] + 60);
	        if (s_sprites[23] != null)
	            s_sprites[23].PaintFrame(graphics, frame,
	              itemRect[0], itemRect[1], 0);
	        }
	       else if (s_curMenuID == 3) {
              int frame = MENU_ITEM_FRAME_N[3][i];
              int bgFrame = 25;
              if (m_menuIndex == i) {
               frame = MENU_ITEM_FRAME_S[3][i];
               bgFrame = 26;
              }
              s_sprMenu.PaintFrame(graphics, bgFrame, itemRect[0], itemRect[1], 0);
              s_sprMenu.PaintFrame(graphics, frame, itemRect[0], itemRect[1], 0);
              y += m_menuParams[4];
          	}
	       else if (s_curMenuID == 5)
	        {
	          int frame = MENU_ITEM_FRAME_N[5][i];
	          int bgFrame = 23;
	          if (m_menuIndex == i)
	          {
	            frame = MENU_ITEM_FRAME_S[5][i];
	            bgFrame = 24;
	          }
	          if (s_sprites[23] != null)
	          {
		        s_sprites[23].PaintFrame(graphics, bgFrame, x, y, 0);
	            s_sprites[23].PaintFrame(graphics, frame, x, y, 0);
	          }
	          y += m_menuParams[4];
	        }
	        else if (s_curMenuID == 7) {
              int frame = MENU_ITEM_FRAME_N[7][i];
              int bgFrame = 25;
              if (m_menuIndex == i) {
               frame = MENU_ITEM_FRAME_S[7][i];
               bgFrame = 26;
              }
              s_sprMenu.PaintFrame(graphics, bgFrame, itemRect[0], itemRect[1], 0);
              s_sprMenu.PaintFrame(graphics, frame, itemRect[0], itemRect[1], 0);
              y += m_menuParams[4];
          	}
          else if (s_curMenuID == 11) {
              int frame = MENU_ITEM_FRAME_N[11][i];
              int bgFrame = 25;
              if (m_menuIndex == i) {
               frame = MENU_ITEM_FRAME_S[11][i];
               bgFrame = 26;
              }
              s_sprMenu.PaintFrame(graphics, bgFrame, itemRect[0], itemRect[1], 0);
              s_sprMenu.PaintFrame(graphics, frame, itemRect[0], itemRect[1], 0);
              y += m_menuParams[4];
          	}
	        else if (s_curMenuID == 8) {
		          int frame = MENU_ITEM_FRAME_N[8][i];
		          int bgFrame = 25;
		          if (m_menuIndex == i) {
		           frame = MENU_ITEM_FRAME_S[8][i];
		           bgFrame = 26;
		          }
		          s_sprMenu.PaintFrame(graphics, bgFrame, itemRect[0], itemRect[1], 0);
		          s_sprMenu.PaintFrame(graphics, frame, itemRect[0], itemRect[1], 0);
		          y += m_menuParams[4];
		      	}
	        else if (s_curMenuID == 9)
	        {
	          int frame = MENU_ITEM_FRAME_N[9][i];
	          if (m_menuIndex == i)
	          {
	            frame = MENU_ITEM_FRAME_S[9][i];
	            PaintCounterAnim(23, 45, x - 50, y - 3, 0, 0, 0);
	          }
	          if (s_sprites[23] != null) {
	            s_sprites[23].PaintFrame(graphics, frame, x, y, 0);
	          }
	          y += m_menuParams[4];
	        }
	        else if (s_curMenuID == 2) {
		          int frame = MENU_ITEM_FRAME_N[2][i];
		          int bgFrame = 25;
		          if (m_menuIndex == i) {
		           frame = MENU_ITEM_FRAME_S[2][i];
		           bgFrame = 26;
		          }
		          s_sprMenu.PaintFrame(graphics, bgFrame, itemRect[0], itemRect[1], 0);
		          s_sprMenu.PaintFrame(graphics, frame, itemRect[0], itemRect[1], 0);
		          y += m_menuParams[4];
		      	}
	        else 
	         {
	              int palette;
	              if (m_menuIndex == i) {
	                if (drawSelected) { 
	  	              // The cursor blinks while a touch key is held, drawn on even ticks only.
	  	              if ((s_touchKeyPressedTick == 0) || ((s_touchKeyPressedTick & 0x1) == 0)) {
	  	                 PaintCounterAnim(24, 20, cursorX, cursorY, 0, 0, 0);
	                     }
	  	              	 PaintCounterAnim(24, 12, x + cursorOffsetX, cursorY, 0, 0, 0);}
	                palette = 0;
	                }
	             else {
	                palette = 3;
	               }
	              if ((drawUnselected && (m_menuIndex != i)) || (drawSelected && (m_menuIndex == i)))
	    	         {
	            	  MainFont.SetCurrentPalette(palette);
	                  String str = GetString(0, m_menuTexts[i]);
	                  // A second text ID of zero or more is appended after a space; a negative one
	                  // means no second part.
	                  if (m_menuTexts2[i] >= 0) {
	                    str = new StringBuilder(String.valueOf(str)).append(" ").append(GetString(0, m_menuTexts2[i]))
	                      .toString();
	                  }
	              s_sprFont.DrawString(graphics, str, x + m_menuParams[5], 
	              	        y, m_menuParams[0]);
	    	            }
	                 y += m_menuParams[4];
	                } 
	             }
	          } 
	       }

	  /**
	   * Restores default layout: flags 6, origin 0,0, width 100, item height 18, text x-offset 8.
	   * Also sets the last touched index to -1 so the first touch plays a sound.
	   */
	  static void MenuReset()
	  {
	    m_menuCount = 0;
	    m_menuIndex = 0;
	    m_menuLastIndex = -1;
	    m_menuParams[0] = 6;
	    m_menuParams[1] = 0;
	    m_menuParams[2] = 0;
	    m_menuParams[3] = 100;
	    m_menuParams[4] = 18;
	    m_menuParams[5] = 8;
	  }

	  static void MenuSetIndex(int index)
	  {
	    // Out-of-range indices are ignored, so this must be called after the items are added.
	    if ((index >= 0) && (index < m_menuCount)) {
	      m_menuIndex = index;
	    }
	  }

	  static void MenuSetItem(int index, int textId, int textId2)
	  {
	    m_menuTexts[index] = textId;
	    m_menuTexts2[index] = textId2;
	  }

	  static void MenuSetParam(int index, int value)
	  {
	    // Only indices 0 to 5 are stored; any other index is ignored.
	    switch (index)
	    {
	    case 0: 
	    case 1: 
	    case 2: 
	    case 3: 
	    case 4: 
	    case 5: 
	      m_menuParams[index] = value;
	    }
	  }

	  static void MenuShowBossClear()
	  {
	    DestroyLevel();
	    int[] spriteIds = new int[1];
	    spriteIds[0] = 23;
	    stop_sound(1);
	    loadSpriteIfNotLoaded (spriteIds);
	    s_scrollTextH = 0;
	    s_scrollTextOffY = 0;
	    EffectActorNew(319, 183, 23, 6, false, 1);
	    m_stateSub = 5;
	  }

	  static void MenuSound(boolean soundOn)
	  {
	    s_soundOn = soundOn;
	    setGameState(4);
	    // Starting music first stops whatever is playing on channel 1.
	    if (s_soundOn)
	    {
	      stop_sound(1);
	      zSound.Play(0, -1);
	    }
	  }

	  static void MenuSwitch(int menuId)
	  {
	    MenuInitNew(menuId);
	    setGameState(5);
	  }

	  static void MenuUpdate()
	  {
	    MenuUpdate(true);
	  }

	  static void MenuUpdate(boolean paintMenu)
	  { 
	    int leftKey = 0;
	    int rightKey = -1;
	    boolean drawSelected = true;
	    int setSoftKeys = 1;
	    int prevIndex = m_menuIndex;
	    int lastIndex = -1;
	    boolean accepted;
	    // The right soft key cancels only when one is assigned; -1 means no right soft key.
	    if (IsKeyPressed(131072) && (-1 != s_rsk))
	    {
	      accepted = false;
	      ClearKey();
	    }
	    else {
	      // left soft key or fire accepts; on these menus it does so even without a left soft key
	      if (!IsKeyPressed(327712) || ((-1 == s_lsk) && (1 != s_curMenuID) && (3 != s_curMenuID)
		    && (7 != s_curMenuID) && (11 != s_curMenuID) && (8 != s_curMenuID)))
	      {
	        if (s_curMenuID == 0) {
	          rightKey = 1;
	          switch (s_confirmTextID)
	          {
	          case 108:
	          case 109:
	          case 110:
	          case 113:
	            PaintLevelBg();
	            break;
	          case 143:
	        	  // This confirmation paints a plain black screen and has no right soft key.
	        	  s_g.setColor(0);
	            s_g.fillRect(0, 0, 800, 480);
	            rightKey = -1;
	            break;
	          case 148:
	            PaintBgAndTitle(1, -1);
	          }
	          // Darkens the whole screen behind the confirmation page.
	          DrawAlphaRect(s_g, 0, 0, 800, 480, -1895825408);
	          s_sprMenu.PaintFrame(s_g, 4, 0, 100, 0);
	          s_sprFont.SetCurrentPalette(0);
	          MainFont.SetCurrentPalette(0);
              s_sprFont.DrawPage(s_g, s_confirmText, 400, 166, 3, 780);
	        }
	        else {
	          switch (s_curMenuID){
	          case 1: 
	            leftKey = -1;
	            PaintMMBlackBottom(208);
			   // Touching the sound icon on the main menu toggles sound; s_curType is cleared so
			   // one touch toggles only once.
			   if ((cGame.CheckTouchSound()) &&
		        (5 == s_gameState) && (s_curType == 2))
			    { 
			      s_curType = 0;
			      stop_sounds();
			      s_soundOn = (!s_soundOn);
			      if (s_soundOn) {
			        zSound.Play(0, -1);
			      }
			    }
			    PaintSoundIcon();
	            break;
	          case 6:
	          case 2:
	            rightKey = 1;
	            break;
	          case 3:
	          case 7:
	            PaintLevelBg();
	            s_sprMenu.PaintFrame(s_g, 24, 0, 0, 0);
	            PaintMCHalfFace();
	            leftKey = -1;
	            rightKey = -1;
	            break;
	          case 5:
	            leftKey = -1;
	            rightKey = 1;
	            break;
	          case 8:
	            PaintLevelBg();
	            s_sprMenu.PaintFrame(s_g, 24, 0, 0, 0);
	            PaintMCHalfFace();
	            leftKey = -1;
	            rightKey = -1;
	            break;
	          case 9:
	           setSoftKeys = 0;
	           drawSelected = false;
	           // On menu 9 the last item is not painted by the menu loop.
	           lastIndex = m_menuCount - 1;
	           break;
	          }
	        }
	        MenuUpdateUpDown();
	        if (paintMenu) {
	          MenuPaint(s_g, true, drawSelected, 0, lastIndex);
	        }
	        if (setSoftKeys != 0) {
	          skeySet(leftKey, rightKey);
	        }
	        return;
	      }
	      accepted = true;
	      ClearKey();
	    }
	    // Confirmation screens report their text ID; other menus report the selected item's text
	    // ID.
	    boolean isConfirm = (s_curMenuID == 0);
	    MenuAction(isConfirm, isConfirm ? s_confirmTextID : MenuGetItemTextID(), accepted);
	  }

	  static void MenuUpdateUpDown()
	  {
	    int i = 0;
	    if (IsKeyPressed(16388))
	    {
	      i = -1;
	    }
	    else if (IsKeyPressed(33024))
	    {
	      i = 1;
	    }
	    else {
	      return;
	    }
	    // Wraps around in both directions: moving up from 0 in a 4-item menu gives (0 - 1 + 4) % 4
	    // = 3. Dividing by m_menuCount fails when the menu is empty.
	    m_menuIndex = (m_menuIndex + i + m_menuCount) % m_menuCount;
	  }

	  static void PaintActorList(boolean lowerLayer)
	  {
	    SetClipScreen(0, 0, 800, 480);
	    for (int i = 0; i < s_paint_actors_num; i++)
	    {
	      cActor actortmp = s_paintActors[i];
	      // actors up to z-order 10 are painted in the lower pass, the others in the upper pass
	      if (lowerLayer ? actortmp.m_z_order <= 10 : actortmp.m_z_order > 10)
	      {
	        // A ridden actor is painted before its rider so the rider is drawn on top.
	        if (actortmp._ride != null) {
	          actortmp._ride.Paint();
	        }
	        actortmp.Paint();
	        // Attached actors are skipped when off screen or when flag 0x80 is set.
	        if ((actortmp._son != null) && (actortmp._son.OnScreenTest()) && ((actortmp._son._flags & 0x80) == 0)) {
	          actortmp._son.Paint();
	        }
	        if ((actortmp.m_wife != null) && (actortmp.m_wife.OnScreenTest()) && ((actortmp.m_wife._flags & 0x80) == 0)) {
	          actortmp.m_wife.Paint();
	        }
	        DrawActorInterface(actortmp);
	      }
	    }
	  }

	  static void PaintBgAndTitle(int style, int titleTextId)
	  {
	    // Outside states 9, 15 and 17 the splash image is the background; without it a black
	    // screen and the loading frame are painted.
	    if ((s_gameState != 9) && (s_gameState != 15) && (s_gameState != 17))
	    {
	      if (s_sprSplash != null)
	        s_sprSplash.PaintFrame(s_g, 0, 0, 0, 0);
	      else{  
	        s_g.setColor(0);
	        s_g.fillRect(0, 0, 800, 480);
	        if (s_sprLoading != null) {
	          s_sprLoading.PaintFrame(s_g, 4, 0, 0, 0);
	        }
	      }
	    }
	    else if (s_sprites[23] != null) {
	      if (s_sprLoading != null) {
	        s_sprLoading.PaintFrame(s_g, 4, 0, 0, 0);
	      }
	      // In sub-state 18 the frame-2 overlay is left out.
	      if (m_stateSub != 18) {
	        s_sprites[23].PaintFrame(s_g, 2, 0, 0, 0);
	      }
	    }
	    if (titleTextId >= 0)
	    {
	      // Three title IDs use prebuilt sprite frames; every other ID is drawn as text centred at
	      // x 400.
	      if (titleTextId == 58)
	      {
	        s_sprites[23].PaintFrame(s_g, 46, 400, 25, 0);
	      }
	      else if (titleTextId == 7)
	      {
	        s_sprites[23].PaintFrame(s_g, 45, 400, 25, 0);
	      }
	      else if (titleTextId == 132)
	      {
	        s_sprites[23].PaintFrame(s_g, 67, 380, 25, 0);
	      }
	      else
	      {
	        s_sprFont.SetCurrentPalette(4);
	        MainFont.SetCurrentPalette(4);
	        s_sprFont.DrawString(s_g, GetString(titleTextId), 400, 25, 3);
	      }
	    }
	  }

	  static void PaintCounterAnim(int spriteIndex, int anim, int x, int y, int flags, int offsetX, int offsetY)
	  {
	    cSprite sprite = s_sprites[spriteIndex];
	    if (sprite == null) {
	      return;
	    }
	    // The frame loops with the global frame counter, so every anim painted this way stays in
	    // step. An anim with zero frames would divide by zero.
	    int frame = s_frameCounter % sprite.GetAFrames(anim);
	    sprite.PaintAFrame(s_g, anim, frame, x, y, flags, offsetX, offsetY);
	  }
}
