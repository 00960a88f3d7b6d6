package com.dorverel.app;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.rms.RecordStore;

/**
	游戏总控
*/
public class cGame extends Canvas implements ANIM, DATA, DEF, ISoundList, MIMESProvider, STATE, TEXT, Runnable
{
public static boolean	s_FreezeCamera;
static int		s_mapWidth, s_mapHeight;

static  int	s_keyCurrent;	// 当前所有持续状态按键
static int		s_keyPressed;
static int 		s_keyHold;
static int		s_keyReleased;
static int		s_keyPressedInStore;
	
/** 场景摄象机位置 */
public static int		s_cameraX, s_cameraY;
public static cActor		s_actorCameraFocus;
public static cActor		s_mc;
public static int		s_actors_num;
public static int		s_actors_num_new;
public static int		s_level;

public static cActor[]	s_actors;	
public static cActor[]	s_actors_new;
public static cActor[]	s_paintActors;
public static cSprite[]	s_sprites;

public static boolean[]	s_containCamera;
public static boolean[]	s_containMC;
public static short[]	s_cinematicsFrameTime;
public static short[]	s_cinematicsId;
static byte[]	s_cinematicsData;
public static byte[][][]	s_cinematics;
static int[]		s_cos;

public static int		s_drawBlackEdge;
public static boolean	s_cinematicsSkip;
public static boolean s_cinematicsPause;
static boolean s_cinematicsCanSkip;		//该过场是否可跳过
static cSprite	s_sprSplash;
static Image	s_imgSplash;
static cSprite	s_sprTilesetB, s_sprTilesetF, s_sprTilesetC, s_sprTilesetF2;
static cSprite s_sprBossHead; //头像资源
public static int s_curBossHead;
public static int[][]		s_currentFramePos;
static boolean		s_qte_started, s_qte_successful;
static byte[]	s_entities;
public static int s_difficulty;
static int s_rs_diffUnlocked;
static String s_confirmText;
static int[] SpriteUesdFlag;
static int[] s_attributes;
static boolean isInitRain;

static Image s_imgMapBuff;
static Graphics s_gMapBuff;
static int[] s_sprTilesetFRect;
static boolean s_updateMapAll;

public static cActor camActor;

/**
 * Starts playback of one cinematic. Passing -1 means no cinematic and does nothing. A negative
 * frame time marks a cinematic as inactive, so setting it to 0 here starts it.
 */
public static void CinematicStart( int cinematic ) {
	if ( cinematic == -1 )
		return;
	if ( s_containCamera[cinematic] )
		s_FreezeCamera = true;
	
	s_cinematicsFrameTime[cinematic] = 0;
	if ( s_mc != null ) 
	{
		// Bit 0x200 on the main character is cleared when the cinematic contains it and set
		// otherwise. The same bit is set or cleared on the other actors below.
		if ( s_containMC[cinematic] ) 
			s_mc._flags &= ~0x200;
		else
			s_mc._flags |= 0x200;

	}

	for ( int i = 0; i < s_actors_num; i++ )
	{		
		if ( s_actors[i] != null ) 
		{
			if ( !(	s_actors[i].m_actorType == 11 || s_actors[i].m_actorType == 25 ||
				s_actors[i].m_actorType == 26 || s_actors[i].m_actorType == 27 ||
				s_actors[i].m_actorType == 28 || s_actors[i].m_actorType == 40 ||
				s_actors[i].m_actorType == 14 || s_actors[i].m_actorType == 19 )) 
			{
				// 类型 10、5、60 的角色保持原有的隐藏标记
				if ( s_actors[i].m_actorType != 10 && 
						s_actors[i].m_actorType != 5 &&
						s_actors[i].m_actorType != 60 )
					s_actors[i]._flags &= ~0x200;
			}
			else
				s_actors[i]._flags |= 0x200;
		}
	}
	// Each cinematic starts with the QTE state reset: counted as successful and not yet started.
	s_qte_successful = true;
	s_qte_started = false;
}

public static void CinematicStart( int cinematic , boolean skipCinematic )
{
	s_cinematicsCanSkip = skipCinematic;
	if ( s_cinematicsCanSkip  ) {
	}
	// The black edge counter is reset before the shared start logic runs.
	s_drawBlackEdge = 0;

	CinematicStart( cinematic );
}

/**
 * Advances every active cinematic by one frame. Each track is a byte stream: a type byte, header
 * bytes, then keys. Each key holds a 16-bit little-endian time, a command count, and the commands.
 */
public static void CinematicUpdate()
{
	QTEUpdate();
	if ( s_cinematicsPause )
		return;

	// 事件命令 34~36 所指定的角色，只作用于下一个事件
	cActor eventActor = null;
	if ( IsKeyPressed(131072) && s_cinematicsCanSkip )
		s_cinematicsSkip = true;

	for ( int cine = 0; cine < s_cinematicsId.length; cine++ )
	{
		if ( s_cinematicsFrameTime[cine] < 0 )
			continue;

		boolean finished = true;
		byte[][] tracks = s_cinematics[cine];
		short time = s_cinematicsFrameTime[cine];
		// The stored frame time is increased before the tracks run. The local time keeps the old
		// value, so the first update runs with time 0.
		s_cinematicsFrameTime[cine] = (short)(time + 1);

		for ( int track = 0; track < tracks.length; track++ )
		{
			cActor actor = null;
			byte[] data = tracks[track];
			// A track counts as done once its position is within the last two bytes of its data.
			if ( s_currentFramePos[cine][track] >= data.length - 2 )
				continue;

			byte trackType = data[0];
			switch ( trackType )
			{
				case 2:
				{
					int uid = (data[2] & 0xff) + ((data[3] & 0xff) << 8);
					actor = GetActorByUID(uid);
					break;
				}
				case 3:
				{
					short actorDesc = (short)((data[2] & 0xff) + ((data[3] & 0xff) << 8));
					// Temporary cinematic actors get a UID built from descriptor, cinematic and
					// track. For example, descriptor 5, cinematic 2 and track 3 give 0x50203. The
					// value stays unique only while the cinematic and track indices are below 256.
					int uid = (actorDesc << 16) + (cine << 8) + track;
					actor = GetCineActorByUID(uid);
					if ( actor == null )
					{
						s_mc.CreateTempActor(0, actorDesc, 0, 200);
						actor = cActor.s_tempActor;
						cActor.s_tempActor = null;
						actor.m_uniID = uid;
						actor.m_flipX = false;
						AddCineActor(actor);
					}
					break;
				}
				default:
					break;
			}

			int pos = s_currentFramePos[cine][track];
			int targetX = 0;
			int targetY = 0;
			short moveEndTime = -1;
			short keyTime = (short)((data[pos] & 0xff) + ((data[pos + 1] & 0xff) << 8));
			pos += 2;
			// Every command must advance pos by exactly its operand size, even when it does
			// nothing. Otherwise the next command is read from the wrong offset.
			int cmdCount = data[pos++];

			for ( int c = 0; c < cmdCount; c++ )
			{
				int cmd = data[pos++];
				if ( cmd >= 100 )
				{
					// Commands of 100 or more are handled elsewhere. That call returns how many
					// operand bytes it consumed.
					pos += CinematicExecCMD(cmd, data, pos, time, keyTime);
					continue;
				}

				switch ( cmd )
				{
					case 11:
					case 12:
					case 21:
					case 31:
					case 41:
					{
						short x = (short)((data[pos] & 0xff) + ((data[pos + 1] & 0xff) << 8));
						pos += 2;
						short y = (short)((data[pos] & 0xff) + ((data[pos + 1] & 0xff) << 8));
						pos += 2;
						// Movement targets are taken only while the key time has not passed. After
						// that the key is finished and the actor simply holds its place.
						if ( time <= keyTime )
						{
							targetX = x;
							targetY = y;
							if ( cmd == 12 )
							{
								// Command 12 gives a point to center on. It is shifted by half of
								// an 800x480 view to get the top-left corner.
								targetX -= 400;
								targetY -= 240;
							}
							// 摄像机目标限制在地图范围内
							if ( cmd == 11 || cmd == 12 )
							{
								// The camera corner is clamped so that an 800x480 view stays
								// inside the map.
								if ( targetX < 0 )
									targetX = 0;
								else if ( targetX > s_mapWidth - 800 )
									targetX = s_mapWidth - 800;
								if ( targetY < 0 )
									targetY = 0;
								else if ( targetY > s_mapHeight - 480 )
									targetY = s_mapHeight - 480;
							}
							moveEndTime = keyTime;
						}
						// On the very first frame, a key at time 0 places a newly created
						// temporary actor directly at its start point, and its rect is moved with
						// it.
						if ( trackType == 3 && time == 0 && keyTime == 0 && actor != null )
						{
							actor.m_pX = x;
							actor.m_pY = y;
							if ( actor._rect != null )
							{
								int w = actor._rect[0] - x;
								int h = actor._rect[1] - y;
								actor._rect[0] = x;
								actor._rect[2] = x + w;
								actor._rect[1] = y;
								actor._rect[3] = y + h;
							}
						}
						break;
					}
					case 22:
					case 32:
					case 42:
						if ( keyTime <= time )
						{
							int anim = data[pos];
							if ( anim < 0 )
								anim += 256;
							// After a failed QTE, when attribute 8 of the main character is 0 or
							// less, the cinematic does not override the main character's
							// animation. The operand byte is still skipped.
							if ( !s_qte_successful && actor == s_mc && s_attributes[8] <= 0 )
							{
								pos++;
								break;
							}
							if ( actor != null )
								actor.SetAnim(anim);
						}
						pos++;
						break;
					case 23:
					case 43:
						if ( keyTime <= time )
						{
							int flags = (data[pos] & 0xff) + ((data[pos + 1] & 0xff) << 8)
									+ (data[pos + 2] & 0xff)
									<< ((data[pos + 3] & 0xff) << 24) + 16;
							if ( actor != null )
							{
								actor._flags |= flags >> 16;
								actor.m_flipX = (actor._flags & 1) != 0;
							}
						}
						pos += 4;
						break;
					case 24:
					case 44:
						if ( keyTime <= time )
						{
							int flags = (data[pos] & 0xff) + ((data[pos + 1] & 0xff) << 8)
									+ (data[pos + 2] & 0xff)
									<< ((data[pos + 3] & 0xff) << 24) + 16;
							if ( actor != null )
							{
								actor._flags &= ~(flags >> 16);
								actor.m_flipX = (actor._flags & 1) != 0;
							}
						}
						pos += 4;
						break;
					case 34:
					case 35:
					case 36:
					{
						// Commands 34 to 36 first read an actor UID, then fall through to read
						// their parameters.
						int uid = (data[pos] & 0xff) + ((data[pos + 1] & 0xff) << 8);
						pos += 2;
						eventActor = GetActorByUID(uid);
					}
					// fall through: 读取事件参数
					case 37:
					case 38:
					case 39:
					{
						// This gives 1, 2 and 3 parameters for commands 34/37, 35/38 and 36/39.
						int paramCount = (cmd - 34) % 3 + 1;
						int param3 = -1;
						int param2 = -1;
						int param1 = -1;
						if ( paramCount >= 1 )
						{
							param1 = (data[pos] & 0xff) + ((data[pos + 1] & 0xff) << 8);
							pos += 2;
						}
						if ( paramCount >= 2 )
						{
							param2 = (data[pos] & 0xff) + ((data[pos + 1] & 0xff) << 8);
							pos += 2;
						}
						if ( paramCount >= 3 )
						{
							param3 = (data[pos] & 0xff) + ((data[pos + 1] & 0xff) << 8);
							pos += 2;
						}
						// An event that names an actor only clears that actor and does not fire.
						// Other events fire only on the exact key frame.
						if ( eventActor != null )
							eventActor = null;
						else if ( keyTime == time )
							CinematicEvent(param1, param2, param3, paramCount);
						break;
					}
					default:
						break;
				}
			}

			// The position moves past the key only once its time is reached. Until then the same
			// key is parsed again on every frame.
			if ( keyTime <= time )
				s_currentFramePos[cine][track] = pos;

			if ( s_currentFramePos[cine][track] < data.length - 2 )
				finished = false;
			else if ( trackType == 3 )
				RemoveActor(actor);

			if ( moveEndTime >= 0 )
			{
				if ( trackType == 1 )
				{
					// This eases toward the target by dividing the remaining distance by the
					// frames left. For example, at 100 pixels away with 4 frames left the camera
					// moves 25. On the last frame the divisor is 1, so the target is reached
					// exactly.
					s_cameraX += (targetX - s_cameraX) / (moveEndTime - time + 1);
					s_cameraY += (targetY - s_cameraY) / (moveEndTime - time + 1);
					continue;
				}
				if ( (!s_qte_successful && actor == s_mc && s_attributes[8] <= 0) || actor == null )
					continue;

				int dx = (targetX - actor.m_pX) / (moveEndTime - time + 1);
				int dy = (targetY - actor.m_pY) / (moveEndTime - time + 1);
				if ( cActor.s_slowMotion )
				{
					// In slow motion the step is scaled by 256/s_SlowFactor using fixed point, so
					// the actor may not reach the target by the key time.
					dx = (dx << 8) / cActor.s_SlowFactor >> 8;
					dy = (dy << 8) / cActor.s_SlowFactor >> 8;
				}
				actor.m_pX += dx;
				actor.m_pY += dy;
				if ( actor._rect != null )
				{
					actor._rect[0] += dx;
					actor._rect[2] += dx;
					actor._rect[1] += dy;
					actor._rect[3] += dy;
				}
				if ( !actor._IsRectAttNull() )
				{
					actor._rectAtt[0] += dx;
					actor._rectAtt[2] += dx;
					actor._rectAtt[1] += dy;
					actor._rectAtt[3] += dy;
				}
				actor.OnScreenTest();
			}
		}

		if ( finished )
			CinematicEnd(cine);
	}
}

public static void CleanKey( int key )
{
	s_keyReleased |= key;

	// Released keys build up and are removed from every other key state.
	s_keyCurrent &= ~s_keyReleased;
	s_keyHold &= ~s_keyReleased;
	s_keyPressed &= ~s_keyReleased;
}

public static void ClearKey()
{
	s_keyPressedInStore = 0;
	s_keyReleased = 0;
	s_keyCurrent = 0;
	s_keyHold = 0;
	s_keyPressed = 0;
}

public static void ClearKeyPressedInStore()
{
	s_keyPressedInStore = 0;
}

// 查表求余弦，angle 为角度，表长 256 对应一圈
public static int Cos( int angle ) {
	
	// Negative angles are brought into range first. Then 0..359 degrees maps onto the 256-entry
	// table; for example, 90 gives index 64.
	while ( angle < 0 )
	{
		angle += 360;
	}
		
	return s_cos[angle % 360 * 256 / 360];
}

static void ConfirmInit(int text)
{
	s_confirmText = null;
	MenuInitNew(0, text);
}

/**
 * Each record is a count followed by that many 16-bit little-endian values. The buffer holds 20
 * values, so a count above 20 overflows it.
 */
static void CreateEntities(boolean temp)
{
	short[] entities = new short[20];
	s_actors_num_new = 0;
	for (int i = 0; i < s_entities.length;)
	{
		int j;
		int entities_num = s_entities[i++];
		for (j = 0; j < entities_num; j++)
		{
			entities[j] = (short)(s_entities[i++] & 0x00ff);
			entities[j] += (short)(((int)s_entities[i++]) << 8);
		}
		s_actors_new[s_actors_num_new++] = new cActor();
	}
}

/**
 * Each call performs one loading step chosen by the task number, so the caller can spread level
 * loading across frames. Exceptions are printed and swallowed, and loading continues. The method
 * returns true only for tasks above 152.
 */
static boolean CreateLevel( int task )
{
	boolean reDraw = false;
	try
	{
		if ( task < 13 ){
			System.gc();
		} else if ( task == 13 ){
			RecordDataSave();
			RecordStore(true);
			
		}
		if ( task == 14 ){
			LoadStrings(s_level+1);
		} else if ( task == 15 ){			
			CreateMapBuffImage();
		} else if ( task == 16 ) {
			LoadMap(s_level);
		} else if ( task == 20 ) {
			CreateTilesetImage(0);
		} else if ( task == 23 ) {
			CreateTilesetImage(1);
		} else if ( task == 27 ) {
			CreateTilesetImage(2);
		} else if ( task == 31 ) {
			CreateTilesetImage(3);
		} else if ( task == 35 ) {
			LoadLevel(s_level);
			System.gc();
		} else if ( task == 36 ) {
			// The pack opened here stays open until task 128 closes it. Every sprite load in
			// between depends on it.
			cGame.pack_open(1);			
			if (s_sprites[9] == null) s_sprites[9] = LoadZSprite(9);
			if (s_sprites[32] == null) s_sprites[32] = LoadZSprite(32);
			LoadBossHead();	
			System.gc();
			FlagLevelUseSpr();
		} else if ( task > 36 && task < 115 ) {
			// Tasks 37 to 114 alternate. Even offsets load sprite offset/2, covering 0 to 38, only
			// if this level flags it. Odd offsets only run the GC. For example, task 41 loads
			// sprite 2.
			task -= 37;
			if ( task % 2 != 0 ) {
				System.gc();
			} else {
				int i = task/2;
				if ( SpriteUesdFlag[i] == 1 ) {
					s_sprites[i] = LoadZSprite(i);
					SpriteBuildCacheImages();
				}
			}
		} else if ( task == 115 ) {
		} else if ( task == 116 ) {
			if ( s_sprites[18] == null ) {
				s_sprites[18] = LoadZSprite(18);
				SpriteBuildCacheImages();
			}

			if ( s_level >= 1 && s_sprites[16] == null ) {
				s_sprites[16] = LoadZSprite(16);
				SpriteBuildCacheImages();
			}

			System.gc();
		} else if ( task == 120 ) {
			if ( 2 == s_level  && s_sprites[5] == null ) {
				s_sprites[5] = LoadZSprite(5);
				SpriteBuildCacheImages();
			}
			System.gc();
		} else if ( task == 124 ) {
			if ( s_level == 4 &&  s_sprites[17] == null ) {
				s_sprites[17] = LoadZSprite(17);
				SpriteBuildCacheImages();
			}
			System.gc();
		} else if ( task == 125 ) {
			s_sprites[34] = LoadZSprite(34);
			s_sprites[34].ModifyPaletteAlphaUsingAlphaPalette(0,1);
			s_sprites[34].BuildCacheImages(0,0,-1,-1);
			s_sprites[34].BuildCacheImages(1,0,-1,-1);
			s_sprites[34].ClearCompressedImageData();
			
			SpriteBuildCacheImages();
			System.gc();
		} else if ( task == 128 ) {
			if ( isLeafLevel() && s_sprites[27] == null ) {
				s_sprites[27] = LoadZSprite(27);
				SpriteBuildCacheImages();
			} else {
				if ( s_sprites[28] == null ) {
					s_sprites[28] = LoadZSprite(28);
				}
				SpriteBuildCacheImages();
				startFog();				 
			}
			isInitRain = false;
			cGame.pack_close();
			System.gc();
		} else if ( task >= 152 ) {
			if ( task == 152 ) {
				CreateEntities(false);
				InitEntities(false);
				CinematicLoad(s_cinematicsData);
				s_cinematicsData = null;				
			} else {
				reDraw = true;
			}
		}
	} catch ( Exception ex ) {
		ex.printStackTrace();
	}
	return reDraw;
}


static void CreateMapBuffImage() {
	if( null == s_imgMapBuff ) {
		// The map buffer is 840x480, 40 pixels wider than the 800-pixel view. It is created once
		// and reused.
		s_imgMapBuff = Image.createImage( 840, 480 );
	}
	if ( null == s_gMapBuff ) {
		s_gMapBuff =  s_imgMapBuff.getGraphics();
	}
	
	s_updateMapAll = true;
}



static void CreateSplashImg( int idx )
{
	Image[] spl = new Image[1];
	spl[0] = s_imgSplash;

	if ( s_sprSplash == null )
	{
		try
		{
			if ( s_sprSplash == null ) {
				cGame.pack_open(0);
				s_sprSplash = LoadZSprite(2);	
				cGame.pack_close();
			}

		}
		catch ( Exception e ) { }
	}
	
}

static void CreateTilesetImage(int idx) throws Exception
{
	if ( idx == 0)
	{
		// Index 0 opens pack 11 and index 1 closes it, so these two steps must run in order.
		pack_open(11);
		s_sprTilesetB = LoadSprite(s_levelData[s_level * 4 + 0]);
		s_sprTilesetC = LoadSprite(s_levelData[s_level * 4 + 3]);
	}
	else if ( idx == 1 ) {
		s_sprTilesetF = LoadSprite(s_levelData[s_level * 4 + 1]);
		// The size of frame 0 of the foreground tileset is kept for map drawing.
		s_sprTilesetFRect[0] = s_sprTilesetF.GetFrameWidth(0);
		s_sprTilesetFRect[1] = s_sprTilesetF.GetFrameHeight(0);
		s_updateMapAll = true;
		pack_close();
	} else if ( idx ==  2) {
		s_sprTilesetB.SetCurrentPalette(0);
		s_sprTilesetB.BuildCacheImages(0, 0, -1, -1);
		s_sprTilesetB.ClearCompressedImageData();
	} else if ( idx ==  3) {
		s_sprTilesetF.SetCurrentPalette(0);
		s_sprTilesetF.BuildCacheImages(0, 0, -1, -1);
		s_sprTilesetF.ClearCompressedImageData();
	
	}

	
	System.gc();
	
}

static void DiffPlayed()
{
	DiffPlayed( s_difficulty,s_level);
}

static void DiffPlayed( int diff,int idx )
{
	// Each difficulty owns two bits starting at bit 4. The low bit is set for level 0 and the high
	// bit for level 7. For example, difficulty 1 uses bits 6 and 7.
	int played = ( s_rs_diffUnlocked >> ( ( diff * 2 ) + 4) ) & 3;
	if ( idx ==0)
		s_rs_diffUnlocked |= 1 << ( ( diff * 2 ) + 4);
	else if ( 8 == idx +1)
		s_rs_diffUnlocked |= 1 << ( ( diff * 2 ) + 4 + 1);
}


static void DiffUnlock(int diff)
{
	// Unlock flags use the low bits, one per difficulty, below the played bits.
	s_rs_diffUnlocked |= 1 << diff;
}

static void DestroyLevel()
{
	int i;
	RemoveEntities();
	s_entities = null;
	s_actorCameraFocus = null;
	CinematicFree();
	cActor.ClearStatic();

	FreeTilesetImage();
	
	FreeMap();
	if ( s_sprTilesetB != null )
	{
		s_sprTilesetB.FreeMemory();
		s_sprTilesetB = null;
		
	}
	if ( s_sprTilesetF != null )
	{
		s_sprTilesetF.FreeMemory();
		s_sprTilesetF = null;
	}
	
	if ( s_sprTilesetF2 != null )
	{
		s_sprTilesetF2.FreeMemory();
		s_sprTilesetF2 = null;
	}

	if ( s_sprTilesetC != null )
	{
		s_sprTilesetC.FreeMemory();
		s_sprTilesetC = null;
	}
	
	if(s_sprBossHead != null)
	{
		s_sprBossHead.FreeMemory();
		s_sprBossHead = null;
		s_curBossHead = -1;
	}

	// 20~24、29 号精灵保留，不随关卡释放
	for (i = 0; i < 39; i++ )
	{
		if ( s_sprites[i] != null && 
			i != 20 && i != 21 && 
			i != 24 && i != 23 && 
			i != 22 && 29 != i && 
			s_sprites[i] != null )
		{
			s_sprites[i].FreeMemory();
			s_sprites[i] = null;
		}
	}

	for (i = 0; i < 600; i++ )
	{
		if (s_paintActors[i] != null)
		{
			if (s_paintActors[i]._sprite != null)
			{
				s_paintActors[i]._sprite.FreeMemory();
				s_paintActors[i]._sprite = null;
			}			
			s_paintActors[i] = null;
		}
	}

	for ( i=1; i < 9 ; i++ )
	{
		cGame.FreeStrings(i);
	}
	if (camActor != null ){
		camActor._sprite = null;
	}
	camActor = null;
	if ( s_imgMapBuff != null ) {
		// The backing bitmap is recycled before the reference is dropped, so its memory is
		// released straight away.
		if ( s_imgMapBuff.mBitmap != null && !s_imgMapBuff.mBitmap.isRecycled() )
			s_imgMapBuff.mBitmap.recycle();
		s_imgMapBuff = null;
	}
		
	s_gMapBuff = null;
	System.gc();
	// Yielding after the GC gives it time to run before the next level loads.
	for( i = 0; i < 1000; i++  ) Thread.yield();

}




}
