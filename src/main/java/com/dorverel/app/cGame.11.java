package com.dorverel.app;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;
import javax.microedition.rms.RecordStore;

public class cGame extends Canvas implements ANIM, DATA, DEF, ISoundList, MIMESProvider, STATE, TEXT, Runnable {
  static byte[]     s_rs_foundJarSave;
  static int        s_rs_levelTipID;
  static byte       s_rs_firstEnter;

  static int        s_rs_diffUnlocked;
  static int        s_rs_outfitBought;
  static int        s_rs_outfitUnlocked;
  static byte       s_rs_outfit;
  static int        s_rs_weaponUnlocked;
  static int        s_rs_g_shoplvLife;
  static int        s_rs_g_shoplvEnergy;
  static int        s_rs_g_shoplvDamage;
  static int[]      s_rs_g_totalTime;
  static int[]      s_rs_g_totalMoney;
  static int[]      s_rs_g_killedMonsterCount;
  static int[]      s_rs_g_killedEvilCount;
  static int[]      s_rs_g_associationPoint;
  static int        s_killedEnemySave;
  static int        s_killedEnemy;
  static byte       s_foundJar;

  static int        s_soulCount;
  static int        s_soulCountSave;

  public static int s_unlockLevel;
  public static int s_difficulty;
  public static int s_level;
  public static int s_levelSave;
  public static int s_levelLogicId;

  static int s_mapTWidth;
  static int s_mapTHeight;

  public static int s_free_actors_num;
  public static int s_actors_num;
  public static cActor[] s_actors;
  public static int[] s_free_actors_index;
  public static byte[] s_actorRemoved;

  public static cActor s_mc;
  public static cActor s_l_mc;
  static cActor s_rider;
  public static cActor s_cameraCtrlActor;
  public static cSprite[] s_sprites;
  public static int s_FoundCounter;
  public static String s_HintText;

  static Graphics s_g;

  public static int s_cameraX;
  public static int s_cameraY;
  public static int s_camDestX;
  public static int s_camDestY;
  public static int s_cameraXMove;
  public static int s_cameraYMove;
  public static int s_cameraViewXOffset;
  public static int s_cameraViewYOffset;
  public static int s_camSpeed;
  public static int s_drawCycleView;
  public static boolean s_FreezeCamera;

  static int[] s_attributes;
  static int[] lv_anim_index;

  public static byte[] s_actorInfo;
  static byte[] s_recordData;

  static int[]  s_statistic;

  static byte[] m_Buffer;

  static int    m_inSize;

  static int    inputIndex;

  static int    m_ExtraBytes;

  static long   m_Code;

  static long   m_Range;

  static short[] m_lzmaInternalData;

  static int s_qte_anim;
  static int s_qte_key;
  static int s_qte_time;
  static int s_qte_allTime;

  static boolean s_qte_started;
  static boolean s_qte_successful;

  /**
   * The cinematic must resume before the result animation is set, since QTEStart paused it.
   */
  static void QTEEnd(boolean success) {
    s_qte_time = 0;
    s_qte_key = 0;
    s_qte_started = false;

    CinematicResume();

    if (success) {
      s_mc._son.SetAnim(s_qte_anim + 1);
      s_qte_successful = true;
    } else {
      play_sound_SFX(17);

      // The failure penalty is three times the per-difficulty damage, so s_difficulty must index
      // DELETE_HP. s_attributes[8] holds life, which RestartLevel refills to GetMcLifeMax().
      int d = 3 * cActor.DELETE_HP[s_difficulty];
      s_attributes[8] -= d;

      AddStatistic(3);

      s_mc.m_BlinkTimer = 10;
      if (s_attributes[8] <= 0) {
        s_mc.m_BlinkTimer = 10;
        s_mc.SetAnim(60);
        s_mc._flags |= 0x200;
      }
      if (s_mc._son != null)
        s_mc._son.SetAnim(s_qte_anim + 2);
      s_qte_successful = false;
    }
    cActor.s_isShowHintLine = false;
    ResetVBFlash();
  }

  /**
   * While the player actor is in animation 60 no QTE starts. That same animation is set in QTEEnd
   * when life reaches zero.
   */
  static void QTEStart(int key, int time) {
    if (60 != s_mc._nCrtAnim) {
      // The key argument indexes this table, so it must be 0..8. It also picks the prompt
      // animation as key*3+42; +1 is played on success and +2 on failure.
      int[] keys = { 1, 2, 16388, 8, 4112, 65568, 8256, 128, 33024, };
      s_qte_time = time;

      s_qte_allTime = time;
      // A negative time means there is no time-out. s_qte_time is held at 1 so the "time > 0" test
      // in QTEUpdate keeps passing, because the countdown is skipped.
      if (s_qte_allTime < 0)// 无限时
        s_qte_time = 1;

      s_qte_key = keys[key];
      CinematicPause();

      s_qte_successful = true;
      s_qte_started = true;
      s_qte_anim = key * 3 + 42;
      s_mc.CreateSonActor(14, 17, s_qte_anim, 302);
      s_mc._son.m_flipX = false;
      s_mc._son.m_pX = s_cameraX + 400;
      s_mc._son.m_pY = s_cameraY + 375;

      // set the son hint.
      int cX = s_cameraX;
      int cY = s_cameraY;
      cActor son = s_mc._son;
      cActor hintDot = son;
      // The hint line is placed in screen space, at the prompt actor's position minus the camera.
      cActor.SetHintLine(son._nCrtAnim, hintDot.m_pX - cX, hintDot.m_pY - cY);
    }
  }

  static void QTEUpdate() {
    // The prompt actor is destroyed only after its result animation (not the prompt animation
    // itself) has finished playing. s_qte_anim is set to -1 at that point so this runs once.
    if (s_qte_anim != -1 && s_mc._son != null && s_mc._son._nCrtAnim != s_qte_anim && s_mc._son.IsAnimEnded()) {
      s_qte_anim = -1;
      s_mc.DestroySonActor();
    }

    if (s_qte_started) {
      cActor.s_isShowHintLine = true;

      // a negative total time disables the time-out
      if (s_qte_allTime >= 0)
        --s_qte_time;

      if (s_qte_time > 0) { // qte time > 0
        if (IsAnyKeyPressed()) { // button was pressed
          // In untimed mode a wrong key is ignored and only a clean correct press ends the QTE. In
          // timed mode a wrong key fails it at once. Key bit 0x40000 is never counted as a wrong
          // key.
          if (s_qte_allTime < 0) {
            if (IsKeyPressed(s_qte_key)/* correct key pressed */&& !IsKeyPressed(~(s_qte_key | 0x40000))/* no wrong key pressed */)
              QTEEnd(true);
          } else {
            if (IsKeyPressed(s_qte_key)/* correct key pressed */&& !IsKeyPressed(~(s_qte_key | 0x40000)))
              QTEEnd(true);
            else if (IsKeyPressed(~(s_qte_key | 0x40000))/* wrong key pressed */)
              QTEEnd(false);
          }
        }
      } else {// qte time <= 0
        QTEEnd(false);
      }
    }
  }

  /**
   * Decodes one bit with the adaptive probability at index prob in m_lzmaInternalData, scaled to
   * 11 bits (2048 means certain). A 0 shrinks the range to bound and moves the probability up by
   * 1/32 of its distance to 2048; a 1 takes the upper part and moves it down by 1/32.
   */
  static int RangeDecoderBitDecode(int prob) {
    long bound = (m_Range >> 11) * m_lzmaInternalData[prob];
    int symbol;
    if (m_Code < bound) {
      symbol = 0;
      m_Range = bound;
      m_lzmaInternalData[prob] += (2048 - m_lzmaInternalData[prob]) >> 5;
      // Renormalise once the range drops below 2^24, shifting in one more input byte so the top
      // byte of the 32-bit window stays filled. One byte is enough because the range only shrinks
      // by one step per bit.
      if (m_Range < 16777216L) {
        m_Code = (m_Code << 8) | RangeDecoderReadByte();
        m_Range <<= 8;
      }
    } else {
      symbol = 1;
      m_Range -= bound;
      m_Code -= bound;
      m_lzmaInternalData[prob] -= m_lzmaInternalData[prob] >> 5;
      if (m_Range < 16777216L) {
        m_Code = (m_Code << 8) | RangeDecoderReadByte();
        m_Range <<= 8;
      }
    }
    return symbol;
  }

  static int RangeDecoderBitTreeDecode(int probs, int numLevels) {
    int m = 1;
    for (int i = numLevels; i > 0; i--) {
      // m starts at 1 and gains one bit per level, so it always indexes the node for the path
      // taken so far. For example, numLevels 3 walks nodes 1, 2..3, 4..7 and ends with m in 8..15.
      m = (m << 1) + RangeDecoderBitDecode(probs + m);
    }
    // Strip the leading marker bit: m - 8 gives a symbol in 0..7 for three levels.
    return m - (1 << numLevels);
  }

  /**
   * Reads bits of equal probability without touching the model, working on local copies that are
   * written back at the end. The most significant bit comes first.
   */
  static int RangeDecoderDecodeDirectBits(int numTotalBits) {
    long range = m_Range;
    long code = m_Code;
    int result = 0;
    for (int i = numTotalBits; i > 0; i--) {
      range >>= 1;

      result <<= 1;
      if (code >= range) {
        code -= range;
        result |= 1;
      }

      if (range < 16777216L) {
        range <<= 8;
        code = (code << 8) | RangeDecoderReadByte();
      }
    }
    m_Range = range;
    m_Code = code;
    return result;
  }

  /**
   * The code value is primed with the first five input bytes, and the range starts full at
   * 0xFFFFFFFF. This must be called before any decode call on a new buffer.
   */
  static void RangeDecoderInit(byte[] buffer, int size) {
    m_Buffer = buffer;
    m_inSize = size;
    inputIndex = 0;
    m_ExtraBytes = 0;
    m_Code = 0;
    m_Range = 0xFFFFFFFFL;
    for (int i = 0; i < 5; i++) {
      m_Code = (m_Code << 8) | RangeDecoderReadByte();
    }
  }

  /**
   * Once the buffer is used up it returns 0xFF and sets m_ExtraBytes instead of throwing. A caller
   * can check m_ExtraBytes to tell that the decoder read past m_inSize.
   */
  static int RangeDecoderReadByte() {
    if (inputIndex == m_inSize) {
      m_ExtraBytes = 1;
      return 0xFF;
    }
    return ((int) m_Buffer[inputIndex++]) & 0xff;
  }

  /**
   * This variant of the bit-tree decode uses the same node walk but puts the first decoded bit in
   * bit 0 of the result.
   */
  static int RangeDecoderReverseBitTreeDecode(int probs, int numLevels) {
    int m = 1;
    int symbol = 0;
    for (int i = 0; i < numLevels; i++) {
      int bit = RangeDecoderBitDecode(probs + m);
      m = (m << 1) + bit;
      symbol |= (bit << i);
    }
    return symbol;
  }

  /**
   * ReadActorInfo
   * <p>
   * Read actor info from memory.
   * </p>
   * <br>
   * Access level <b>Static</b><br>
   * <br>
   * 
   * @param a
   *          actor to set the info read from memory
   * @param index
   *          index to read actor info in ActorInfo
   */
  public static void ReadActorInfo(cActor a, int index) {
    // Each actor record is 16 bytes: anim (short), frame (short), x (short), y (short), state
    // (int) and flags (int). For example, index 2 starts at byte 32.
    a._nCrtAnim = Mem_GetShort(s_actorInfo, index * 16);
    a._nCrtAFrame = Mem_GetShort(s_actorInfo, index * 16 + 2);
    a.m_pX = Mem_GetShort(s_actorInfo, index * 16 + 4);
    a.m_pY = Mem_GetShort(s_actorInfo, index * 16 + 6);
    a.m_state = Mem_GetInt(s_actorInfo, index * 16 + 8);
    a._flags = Mem_GetInt(s_actorInfo, index * 16 + 12);
  }

  /**
   * ReadFlipMap
   * <p>
   * Read the FlipMap.
   * </p>
   * <br>
   * Access level <b>Static</b><br>
   * <br>
   * 
   * @return the FlipMap data
   * 
   * @throws Exception
   */
  static byte[] ReadFlipMap(int levelIdx) throws Exception {

    byte flipData[];
    flipData = pack_readData(levelIdx);

    return flipData;

  }

  /**
   * ReadTileMap
   * <p>
   * Read the TileMap and its size in tiles.
   * </p>
   * <br>
   * Access level <b>Static</b><br>
   * <br>
   * 
   * @return the TileMap data
   * 
   * @throws Exception
   */
  static byte[] ReadTileMap(int levelIndx) throws Exception {
    byte tmpMap[];

    tmpMap = pack_readData(levelIndx);
    // read map tiles
    pack_positionAtData(levelIndx + 1);
    // tilemapwidth y height
    s_mapTWidth = pack_read16();
    s_mapTHeight = pack_read16();

    return tmpMap;
  }

  /**
   * RecordDataInit
   * <p>
   * Reset the attributes of the user record in memory.
   * </p>
   * <br>
   * Access level <b>Static</b><br>
   * <br>
   */
  static void RecordDataInit() {
    {
      s_unlockLevel = 0;
      s_difficulty = 0;
      s_rs_firstEnter = 0;
      s_rs_levelTipID = 0;
      s_rs_outfit = 0;
      s_rs_outfitBought = 1; // 初期は1つ
      s_rs_outfitUnlocked = 1;
      s_rs_diffUnlocked = 1; // 初期は1つ
      s_rs_weaponUnlocked = 0;
      s_soulCount = s_soulCountSave = 0;
      s_foundJar = 0;
      s_killedEnemy = s_killedEnemySave = 0;
      resetArray(s_rs_foundJarSave);
    }

    // 累計
    {
      resetArray(s_rs_g_associationPoint);
      resetArray(s_rs_g_killedEvilCount);
      resetArray(s_rs_g_killedMonsterCount);
      resetArray(s_rs_g_totalMoney);
      resetArray(s_rs_g_totalTime);
      s_rs_g_shoplvLife = s_rs_g_shoplvEnergy = s_rs_g_shoplvDamage = 0;// Shop レベル
    }
  }

  /**
   * RecordDataLoad
   * <p>
   * Read the attribute of record data in memory.
   * </p>
   * <br>
   * Access level <b>Package</b>, <b>Static</b><br>
   * <br>
   */
  static void RecordDataLoad() {
    // 累计
    {
      // The unlocked level is clamped to 7 so a bad or larger stored value cannot exceed the last
      // level.
      s_unlockLevel = Math.min(7, Mem_GetByte(s_recordData, 14));
      s_difficulty = Mem_GetByte(s_recordData, 8);

      s_rs_firstEnter = Mem_GetByte(s_recordData, 63);
      s_rs_levelTipID = Mem_GetShort(s_recordData, 65);
      s_rs_outfit = Mem_GetByte(s_recordData, 66);
      // These offsets must match RecordDataSave exactly. Fields are stored as bytes at 8, 14, 63
      // and 66, and as shorts at 22, 65 and 68..72.
      s_rs_outfitBought = Mem_GetShort(s_recordData, 68);
      s_rs_outfitUnlocked = Mem_GetShort(s_recordData, 70);
      s_rs_diffUnlocked = Mem_GetShort(s_recordData, 72);
      s_rs_weaponUnlocked = Mem_GetShort(s_recordData, 22);
      // The array blocks start 12 bytes apart from offset 82, and jar flags are read from offset
      // 74, one byte per level.
      readArray(s_rs_foundJarSave, s_recordData, 74);

      readArray(s_rs_g_associationPoint, s_recordData, 82);
      readArray(s_rs_g_killedEvilCount, s_recordData, 94);
      readArray(s_rs_g_killedMonsterCount, s_recordData, 106);
      readArray(s_rs_g_totalMoney, s_recordData, 118);
      readArray(s_rs_g_totalTime, s_recordData, 130);

      s_rs_g_shoplvLife = Mem_GetInt(s_recordData, 24);
      s_rs_g_shoplvEnergy = Mem_GetInt(s_recordData, 26);
      s_rs_g_shoplvDamage = Mem_GetInt(s_recordData, 28);
    }
  }

  /**
   * RecordDataSave
   * <p>
   * Save the attribute of record data in memory.
   * </p>
   * <br>
   * Access level <b>Package</b>, <b>Static</b><br>
   * <br>
   */
  static void RecordDataSave() {
    // Values are narrowed to byte or short on save, so anything outside those ranges will not come
    // back the same on load.
    Mem_SetByte(s_recordData, 14, (byte) s_unlockLevel);
    Mem_SetByte(s_recordData, 8, s_difficulty);
    Mem_SetByte(s_recordData, 63, (byte) s_rs_firstEnter);
    Mem_SetShort(s_recordData, 65, (short) s_rs_levelTipID);
    Mem_SetByte(s_recordData, 66, (byte) s_rs_outfit);
    Mem_SetShort(s_recordData, 68, (short) s_rs_outfitBought);
    Mem_SetShort(s_recordData, 70, (short) s_rs_outfitUnlocked);
    Mem_SetShort(s_recordData, 72, (short) s_rs_diffUnlocked);
    Mem_SetShort(s_recordData, 22, (short) s_rs_weaponUnlocked);
    
    saveArray(s_rs_foundJarSave, s_recordData, 74);

    // 累計
    {
      saveArray(s_rs_g_associationPoint, s_recordData, 82);
      saveArray(s_rs_g_killedEvilCount, s_recordData, 94);
      saveArray(s_rs_g_killedMonsterCount, s_recordData, 106);
      saveArray(s_rs_g_totalMoney, s_recordData, 118);
      saveArray(s_rs_g_totalTime, s_recordData, 130);

      Mem_SetInt(s_recordData, 24, s_rs_g_shoplvLife);
      Mem_SetInt(s_recordData, 26, s_rs_g_shoplvEnergy);
      Mem_SetInt(s_recordData, 28, s_rs_g_shoplvDamage);
    }
  }

  public static void RecordLevelSave(int levelId) {
    // Bits are OR-ed in, so saving several ids accumulates them. The field is cleared only by
    // RestartLevel.
    s_levelSave |= (levelId & 0xff);
  }

  /**
   * RecordStore
   * <p>
   * Process the save or read of record data.
   * </p>
   * <br>
   * Access level <b>Public</b><br>
   * <br>
   * 
   * @param s
   *          save being true, read being false
   */
  public static void RecordStore(boolean s) {
    try {
      if (s) {
        System.out.println("sss");
      }
      // The record store keeps a single record with id 1 of 180 bytes. On a read with an empty
      // store nothing is loaded and s_recordData keeps its current contents. A save on an empty
      // store adds the record instead of setting it.
      RecordStore recordstore = RecordStore.openRecordStore("dhx.rms", true);
      if (0 >= recordstore.getNumRecords()) {
        if (!s) {
          recordstore.closeRecordStore();
          return;
        }
        recordstore.addRecord(s_recordData, 0, 180);
      } else {
        if (s) {
          recordstore.setRecord(1, s_recordData, 0, 180);
        } else {
          recordstore.getRecord(1, s_recordData, 0);
        }
      }
      recordstore.closeRecordStore();

    } catch (Exception e) {
      e.printStackTrace();
    }
    return;
  }

  /**
   * RemoveActor
   * <p>
   * Remove the actor.
   * </p>
   * <br>
   * Access level <b>Static</b><br>
   * <br>
   * 
   * @param a_actor
   *          actor to delete
   */
  public static void RemoveActor(cActor a_actor) {
    if (null == a_actor) {
      return;
    }
    int i = 0;
    do {
      if (i >= s_actors_num) {
        return;
      }
      if (s_actors[i] == a_actor) {
        break;
      }
      i++;
    } while (true);
    // -98 marks an actor with no entity slot. Otherwise the slot is flagged -99 in s_actorRemoved
    // so the entity can be recognised as removed.
    if (s_actors[i].m_entityIndex != -98) {
      s_actorRemoved[s_actors[i].m_entityIndex] = (byte) -99;
    }
    switch (s_actors[i].m_actorType) {
    // These actor types count as killed enemies. If the player actor is in animation 3 it is
    // returned to animation 0.
    case 23:
    case 11:
    case 25:
    case 26:
    case 27:
    case 28:
      s_FoundCounter = 0;
      if (null != s_mc && 3 == s_mc._nCrtAnim && null != s_mc._sprite) {
        s_mc.SetAnim(0);
      }
      s_killedEnemy++;
      break;
    }

    s_actors[i].Free();
    s_actors[i] = null;
    // The freed slot index is pushed for reuse; s_actors_num is not reduced, so later loops must
    // skip null entries.
    s_free_actors_index[s_free_actors_num++] = i;
  }

  /**
   * RemoveEntities
   * <p>
   * Remove Entities.
   * </p>
   * <br>
   * Access level <b>Public</b><br>
   * <br>
   */
  public static void RemoveEntities() {
    clearAllCamera();

    s_rider = null;

    cActor.s_assStandOnItem = null;

    cActor.s_AttackEnemy = null;
    cActor.s_tempActor = null;
    cActor.s_Target = null;
    s_flashEnegyBarTick = 0;
    cActor.s_jumpKey = 0;
    cActor.s_jumpBlocked = 0;
    cActor.s_isUseDodge = false;
    // Every actor is freed and the counts reset to zero, which also empties the free-slot list.
    // Any actor reference held elsewhere is cleared here so nothing points at a freed actor.
    for (int i = 0; i < s_actors_num; i++) {
      if (null != s_actors[i]) {
        s_actors[i].Free();
        s_actors[i] = null;
      }
    }

    s_actors_num = 0;
    s_free_actors_num = 0;
    s_mc = null;
    s_l_mc = null;
    s_cameraCtrlActor = null;
    s_HintText = null;

    UndoPhy();
  }

  /**
   * Frees every actor at or below the player actor's y, including the player actor itself if it is
   * in the list. s_mc must not be null.
   */
  public static void RemovePassedActorForLevelSpeed() {
    for (int i = 0; i < s_actors_num; i++) {
      if (null != s_actors[i] && s_actors[i].m_pY >= s_mc.m_pY) {
        s_actors[i].Free();
        s_actors[i] = null;
        s_free_actors_index[s_free_actors_num++] = i;
      }
    }
  }

  /**
   * ResetCamera
   * <p>
   * Reset camera in game.
   * </p>
   * <br>
   * Access level <b>Static</b><br>
   * <br>
   */
  static void ResetCamera() {
    s_cameraY = s_cameraX = s_camDestY = s_camDestX = s_cameraYMove = s_cameraXMove = s_cameraViewYOffset = s_cameraViewXOffset = 0;
    s_FreezeCamera = false;
    s_drawCycleView = -1;
    s_levelLogicId = 0;
    s_camSpeed = 0;
    // The camera is zeroed first so that UpdateCamera(2) works from a clean origin.
    UpdateCamera(2);
  }

  /**
   * ResetLevelAnim
   * <p>
   * Reset level animation.
   * </p>
   * <br>
   * Access level <b>Static</b><br>
   * <br>
   * 
   * @param nAnim
   *          animation id to reset
   */
  public static void ResetLevelAnim(int nAnim) {
    // Each entry toggles between a pair of states: 1/3 for inactive and 2/4 for active. Only nAnim
    // is activated, and every other entry drops back to its inactive state.
    for (int i = 0; i < lv_anim_index.length; i++) {
      if (i == nAnim) {
        if (lv_anim_index[i] == 1)
          lv_anim_index[i] = (byte) 2;
        else if (lv_anim_index[i] == 3)
          lv_anim_index[i] = (byte) 4;
      } else {
        if (lv_anim_index[i] == 2)
          lv_anim_index[i] = (byte) 1;
        else if (lv_anim_index[i] == 4)
          lv_anim_index[i] = (byte) 3;
      }
    }
  }

  /**
   * ResetStatistic
   * <p>
   * Reset statistic information.
   * </p>
   * <br>
   * Access level <b>Static</b><br>
   * <br>
   */
  static void ResetStatistic() {
    for (int i = 0; i < 5; i++) {
      s_statistic[i] = 0;
    }

  }

  // define flash flag for virtual keyboard
  public static boolean s_flashVB, s_flashAtk, s_flashJump;
  public static boolean s_flashSkillNormal, s_flahsSkillHand, s_flashSkillFireBall;

  public static void ResetVBFlash() {
    s_flashVB = s_flashAtk = s_flashJump = s_flashSkillNormal = s_flahsSkillHand = s_flashSkillFireBall = false;
  }

  /**
   * RestartLevel
   * <p>
   * Restart current level.
   * </p>
   * <br>
   * Access level <b>Static</b><br>
   * <br>
   * 
   * @param flag
   *          flag to restart level
   */
  static void RestartLevel(boolean flag) {

    stop_sounds();

    // Both generator rectangles are moved up 24 before the tiles are updated, then they are
    // cleared so this runs only once per restart.
    if (null != cActor.s_EnemyGeneratorRect && null != s_mc && null != cActor.s_EnemyGeneratorRect[0] && null != cActor.s_EnemyGeneratorRect[1]) {
      cActor.s_EnemyGeneratorRect[0][1] -= 24;
      cActor.s_EnemyGeneratorRect[0][3] -= 24;
      cActor.s_EnemyGeneratorRect[1][1] -= 24;
      cActor.s_EnemyGeneratorRect[1][3] -= 24;
      s_mc.UpdateTilesetP(cActor.s_EnemyGeneratorRect[0], true);
      s_mc.UpdateTilesetP(cActor.s_EnemyGeneratorRect[1], true);
      cActor.s_EnemyGeneratorRect[0] = null;
      cActor.s_EnemyGeneratorRect[1] = null;
    }
    RemoveEntities();
    // A false flag reloads the map from scratch. Any load failure is swallowed, and entity
    // creation then runs on whatever map state is left.
    if (!flag) {
      FreeMap();
      System.gc();
      try {
        LoadMap(s_level);
      } catch (Exception e) {
      }

    }
    CreateEntities(flag);
    InitEntities(flag);

    if (flag) {
      AddStatistic(1);
      int r = s_statistic[1];
      // A nonzero short at offset 15 marks a saved checkpoint. Position, weapon and statistics are
      // restored from it. Offset 36 stores whole seconds, so it is multiplied by 1000.
      if (0 != Mem_GetShort(s_recordData, 15)) {
        s_mc.m_pX = Mem_GetShort(s_recordData, 16);
        s_mc.m_pY = Mem_GetShort(s_recordData, 18);
        s_mc.m_flipX = 1 == Mem_GetShort(s_recordData, 20) ? true : false;
        s_rs_weaponUnlocked = Mem_GetShort(s_recordData, 22);
        cActor.s_assWeapon = Mem_GetShort(s_recordData, 24);
        s_statistic[0] = Mem_GetShort(s_recordData, 32);
        s_statistic[3] = Mem_GetShort(s_recordData, 34);
        s_statistic[2] = Mem_GetShort(s_recordData, 36) * 1000;
        s_statistic[4] = Mem_GetShort(s_recordData, 38);
        s_soulCount = s_soulCountSave;
        s_killedEnemy = s_killedEnemySave;
        s_foundJar = Mem_GetByte(s_recordData, ((s_level) * 1) + 74);
        if (null != s_sprites[26]) {
          s_sprites[26].SetCurrentPalette(0);
        }
        if (null != s_sprites[4]) {
          s_sprites[4].SetCurrentPalette(0);
        }
        if (null != s_sprites[6]) {
          s_sprites[6].SetCurrentPalette(0);
        }
        if (null != s_sprites[7]) {
          s_sprites[7].SetCurrentPalette(0);
        }

      } else {
        ResetStatistic();
        // The restart count read just before ResetStatistic is kept across the reset.
        s_statistic[1] = r;
        s_soulCount = 0;
        s_killedEnemy = 0;
        s_foundJar = 0;
      }
    } else {
      ResetStatistic();
      // A full restart clears the checkpoint marker so later restarts do not restore old progress.
      Mem_SetShort(s_recordData, 15, (short) 0);
      s_soulCount = 0;
      s_killedEnemy = 0;
      s_foundJar = 0;
    }

    cActor.s_dialogPauseLevel = false;
    cActor.s_dialogActor = null;
    cActor.s_dialogText = null;
    cActor.s_dialogTextPageIndex = 0;
    cActor.s_dialogTextPageCount = 0;
    cActor.s_dialogIconIndex = -1;
    cActor.s_dialogIconFlag = 0;

    s_attributes[8] = GetMcLifeMax();
    s_attributes[9] = GetMcEnergyMax();

    CinematicReset();
    ResetCamera();
    s_levelSave = 0;

    setGameState(11);
    // The level is updated twice so that the state set just before takes effect before sound
    // starts.
    UpdateLevel();
    UpdateLevel();
    boolean newPlaying = true;
    if (newPlaying) {
      playLevelSound();
    }

  }

  /**
   * SendAlert
   * <p>
   * Send alert.
   * </p>
   * <br>
   * Access level <b>Static</b><br>
   * <br>
   * 
   * @param tActor
   *          The Actor that you want to alert
   */
  public static int SendAlert(cActor tActor) {
    return 0;
  }

  /**
   * SendArrowAttack
   * <p>
   * Send alert for arrow to attack.
   * </p>
   * <br>
   * Access level <b>Static</b><br>
   * <br>
   * 
   * @param x
   *          coordinates to attack
   * @param y
   *          coordinates to attack
   * @param sender
   *          a_actor to send to attack
   */
  public static int SendArrowAttack(int x, int y, cActor sender) {
    for (int i = 0; i < s_actors_num; i++) {
      // Only type-4 actors with m_visRange of 1 or less receive the attack message.
      if (null == s_actors[i] || s_actors[i].m_visRange > 1 || 4 != s_actors[i].m_actorType) {
        continue;
      }
      s_actors[i].SendMessage(10, x, y, sender);
    }

    return 0;
  }

  static void SetClipScreen(int x, int y, int w, int h) {
    s_g.setClip(x, y, w, h);

  }

  /**
   * Sets the clip rectangle on the given graphics context.
   * 
   * @param g
   *          Graphics Context
   * @param x
   * @param y
   * @param w
   * @param h
   */
  static void SetClipScreen(Graphics g, int x, int y, int w, int h) {
    g.setClip(x, y, w, h);

  }

  /**
   * SetDirPadParam
   * <p>
   * Initialize directional pad for touch device.
   * </p>
   * <br>
   * Access level <b>Public</b>, <b>Static</b><br>
   * <br>
   * 
   * @param x
   *          center of joystick
   * @param y
   *          center of joystick
   */
  public static void SetDirPadParam(int x, int y) {
    cGame.s_dirCenterPointX = x;
    cGame.s_dirCenterPointY = y;

    // square
    s_dirOuterRect[2] = (int) (210);
    s_dirOuterRect[3] = (int) (210);
    s_dirOuterRect[0] = x - (s_dirOuterRect[2] >> 1);
    s_dirOuterRect[1] = y - (s_dirOuterRect[3] >> 1);
    // 内侧正方形
    s_dirInnerRect[2] = (int) (5);
    s_dirInnerRect[3] = (int) (5);
    s_dirInnerRect[0] = x - (s_dirInnerRect[2] >> 1);
    s_dirInnerRect[1] = y - (s_dirInnerRect[3] >> 1);
  }

  public static int[] s_dirOuterRect;
  public static int[] s_dirInnerRect;

  public static int s_dirCenterPointY;

  public static int s_dirCenterPointX;

  static int s_flashEnegyBarTick;
}
