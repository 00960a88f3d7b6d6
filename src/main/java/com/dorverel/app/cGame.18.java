package com.dorverel.app;

import android.util.Log;
import java.util.Random;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;

// This file is an excerpt of the cGame class. It holds the final part of the class: touch input handling,
// LZMA unpacking, the frame update loop, paint and key callbacks, the run loop, and the show/size hooks.
// Members it uses that are declared elsewhere in the class:
//   static void ADV_Update()
//   static boolean CheckSoftKeyTouched(int i, boolean z)
//   public static boolean CinematicIsRunning()
//   public static void ClearKey()
//   static int GetDeviceKey(int i)
//   public static void KeyDown(int i)
//   public static void KeyUp(int i)
//   static void LzmaDecode(int i, int i1, int i2, int i3, byte[] bs, int i4)
//   static void MenuSetIndex(int m_menuIndex)
//   static void MenuSwitch(int i)
//   public static void PaintMCHalfFace()
//   public static void SetDirPadParam(int s_dirCenterPointX, int s_dirCenterPointY)
//   static void StaticVarFree()
//   static void StaticVarInit()
//   static void UpdateAbout()
//   public static void UpdateEnd()
//   static void UpdateGSMCUpgrade()
//   static void UpdateGSSelectLevel()
//   static void UpdateGameInit() throws Exception
//   static void UpdateGameOver(boolean z)
//   static void UpdateHelp()
//   public static void UpdateKey()
//   static void UpdateLevel()
//   static void UpdateLoad()
//   static void UpdateMenu()
//   static void UpdateOptions()
//   static void UpdatePreGame() throws Exception
//   static void UpdatePressAnyKey()
//   static void UpdateSoundOption()
//   static void addActor2PaintList(cActor actor)
//   static void free_sounds()
//   static void pause_sounds()
//   public static void playLevelSound()
//   static void play_sound_BGM(int i)
//   static void resume_sounds()
//   public static void setGameState(int s_gameState)
//   static void skeyPaint()
//   static void stop_sound(int i)
public class cGame extends Canvas implements ANIM ,DATA ,DEF ,ISoundList ,MIMESProvider ,STATE ,TEXT ,Runnable{
	static final byte[] s_sounds_mimes;

	public static int m_FPSLimiter;

	public static int s_paint_actors_num;
	public static int s_actors_num;
	public static int s_cine_actors_num;
	public static cActor[] s_actors;
	public static cActor[] s_cineActors;
	public static cActor s_mc;
	public static boolean s_pause;
	static Graphics s_g;
	static int m_menuCount;
	public static int s_gameState;
	public static int s_gameStatePrev;
	static int m_stateSub;
	public static boolean s_isPressedLeft;
	public static boolean s_isPressedRight;
	public static int s_frameCounter;
	public static long s_fps;
	public static long s_frameCoheranceTime;
	public static long s_Tick_Run_DT;
	static BSounds s_sounds_engine;
	public static zFont MainFont;
	static Random s_rand;

	static int[] s_statistic;


	static cGame s_instance;
	boolean m_inited	= false	;

	static boolean s_sizeChange;

	public static long s_upT2;
	public static long s_upT3;
	public static long s_upT4;
	public static long s_upT5;
	static int s_curMenuID;
	static int s_preMenuID;
	public static boolean s_isShowFPS;

	static int s_lsk;
	static int s_rsk;

	public static int s_curPointX;
	public static int s_curPointY;
	public static int s_curType;
	static int s_touchX;
	static int s_touchY;
	static int s_touchType;
	static int s_touchNowType;
	static int s_touchNowX;
	static int s_touchNowY;
	static int s_bTouchKeyIndex;
	static int s_bTouchKeyIndexOld;
	static int s_touchKeyPressed;
	static int s_touchKeyPressedTick;
	static boolean s_sound_check_restart;

	public static int[] FONTS_PAL;

	@Override
	protected void keyPressed( int keyCode )
	{
		// Device keys are dropped while a touched key is still waiting to be delivered, so the two
		// inputs cannot mix.
		if ( s_touchKeyPressedTick <= 0 )
			KeyDown( GetDeviceKey( keyCode ) );
	}


	@Override
	protected void keyReleased( int keyCode )
	{
		if ( s_touchKeyPressedTick <= 0 )
			KeyUp( GetDeviceKey( keyCode ) );
	}


	@Override
	protected void pointerPressed( int x ,int y )
	{
		if ( s_touchKeyPressedTick > 0 )
			return;
		s_touchNowType = 1;
		s_touchNowX = x;
		s_touchNowY = y;
		s_curType = s_touchNowType;
		s_curPointX = x;
		s_curPointY = y;
	}

	@Override
	protected void pointerDragged( int x ,int y )
	{
		if ( s_touchKeyPressedTick > 0 )
			return;
		s_touchNowType = 3;
		s_touchNowX = x;
		s_touchNowY = y;
		s_curType = s_touchNowType;
		s_curPointX = x;
		s_curPointY = y;
	}

	@Override
	protected void pointerReleased( int x ,int y )
	{
		if ( s_touchKeyPressedTick > 0 )
			return;
		s_touchNowType = 2;
		s_touchNowX = x;
		s_touchNowY = y;

		s_curType = s_touchNowType;
		s_curPointX = x;
		s_curPointY = y;
	}


	@Override
 	protected void sizeChanged( int w ,int h )
	{
		// Only a width of exactly 800 clears the flag; any other width sets it.
		if ( w != 800 )
			s_sizeChange = true;
		else
			s_sizeChange = false;

		super.sizeChanged( w ,h );
	}

    @Override
    protected void showNotify()
    {
        // This only acts on a real resume from pause, so repeated calls do nothing.
        if(s_pause)
        {
            s_pause = false;
            if(s_curMenuID == 0 && 2 == m_menuCount)
                MenuSetIndex(1);
            // The frame counter restarts except in states 2, 10 and 16, which may rely on their
            // running count.
            if(s_gameState != 2 && s_gameState != 10 && s_gameState != 16)
                s_frameCounter = 0;
            if(s_gameState == 11)
                MenuSwitch(3);
            // Resetting the time reference keeps the paused time out of the next frame's delta.
            s_frameCoheranceTime = System.currentTimeMillis();
            // Sound stays paused in menu state 5 when menu 3 is shown, or when menu 0 was reached
            // from menu 3.
            if(5 != s_gameState || (3 != s_curMenuID && (s_curMenuID != 0 || 3 != s_preMenuID)))
            {
                resume_sounds();
                // This asks update_sounds to restart the BGM once if the engine reports it must.
                if(!s_sound_check_restart)
                    s_sound_check_restart = true;
                if(s_curMenuID == 3)
                    playLevelSound();
                else
                if(s_curMenuID == 1)
                {
                    stop_sound(1);
                    zSound.Play(0, -1);
                }
            }
            ClearKey();
            setFullScreenMode(true);
        }
    }

    @Override
    protected void hideNotify()
    {
        if(!s_pause)
        {
            s_pause = true;
            pause_sounds();
        }
    }

    public static void touchUpdate(){
        int softKey_up=0;
		if ( s_touchKeyPressedTick > 0 )
		{
			// a touched soft key is delivered as a key press once its delay runs out
			s_touchKeyPressedTick--;
			// The pending key is sent on the frame its counter reaches 0. Keys held before are
			// cleared first.
			if ( s_touchKeyPressedTick == 0 )
			{
				ClearKey();
				KeyDown( s_touchKeyPressed );
				touchUpdateEnd();
				
				s_bTouchKeyIndex = -1;
			}

		}
		else
		{
			s_touchType = s_touchNowType;
			s_touchX = s_touchNowX;
			s_touchY = s_touchNowY;

			s_bTouchKeyIndexOld = s_bTouchKeyIndex;


			s_bTouchKeyIndex = -1;



			// Soft-key highlight follows press or drag; release or no touch clears it.
			if ( s_curType == 3 || s_curType == 1 )
			{
				if ( -1 != s_lsk )
					s_isPressedLeft = CheckSoftKeyTouched( 0 ,false );
				if ( -1 != s_rsk )
					s_isPressedRight = CheckSoftKeyTouched( 1 ,false );
			}
			else
				s_isPressedRight = s_isPressedLeft = false;
			if ( s_touchType != 0 )
			{
				if ( 2 == s_touchType )
	               ClearKey();
				// A release on a visible soft key consumes the touch. Otherwise the game state
				// decides.
				if ( (-1 == s_lsk || 2 != s_touchType || !CheckSoftKeyTouched( 0 ,true )) && (-1 == s_rsk || 2 != s_touchType || !CheckSoftKeyTouched( 1 ,true )) )
				{
					switch ( s_gameState )
					{
					// These states read s_touchType themselves during this frame, so the touch is
					// left open for them.
					case 3:
					case 5:
					case 6:
					case 7:
					case 8:
					case 9:
					case 10:
					case 11:
					case 13:
					case 14:
					case 15:
					case 16:
					case 17:
						softKey_up = 0;
						break;
					// In state 4 any touch counts as key 327712.
					case 4:
						ClearKey();
						KeyDown( 327712 );
						softKey_up = 1;
						break;
					default:
						softKey_up = 1;
						break;
					}
				}
				if(softKey_up==1)
					touchUpdateEnd();
			}

			// Each pointer event is consumed once. A touch with no new event reads as type 0 on
			// the next frame.
			s_touchNowType = 0;
			s_touchNowX = 0;
			s_touchNowY = 0;

		}
	}

	public static void touchUpdateEnd()
	{
		s_touchType = 0;
	}

	/**
	 * The key is delivered 5 calls of touchUpdate later. Until then all key and pointer events are
	 * ignored.
	 */
	public static void touchUpdateSelect( int key )
	{
		s_touchKeyPressedTick = 5;
		s_touchKeyPressed = key;
		touchUpdateEnd();
	}


    /**
     * Input layout is a 13-byte header (5 property bytes, then the unpacked size) followed by the
     * packed stream. Input shorter than 13 bytes makes the array size negative and throws.
     */
    public static void unZip(byte[] input) throws Exception{
		// 13-byte header: 5 property bytes, then the unpacked size (low 4 bytes used)
		byte[] prop = new byte[13];
		byte[] in = new byte[input.length - 13];
		System.arraycopy( input ,0 ,prop ,0 ,13 );
		System.arraycopy( input ,13 ,in ,0 ,in.length );

		int[] properties = new int[5];
		for ( int t = 0; t < 5; t++ )
			properties[t] = prop[t] & 0xFF;
		int outSize = 0;
		// Only header bytes 5..8 are read, little-endian, so sizes are limited to 32 bits. A size
		// with the top bit set goes negative and the allocation below throws.
		for ( int t = 0; t < 4; t++ )
			outSize += (prop[t + 5] & 0xFF) << (t << 3);
		// The first property byte packs (pb*5 + lp)*9 + lc. The two loops take it apart; for
		// example 93 gives pb=2, lp=0, lc=3.
		int lc = properties[0];
		int lp = 0;
		int pb = 0;
		while ( lc >= 45 )
		{
			pb++;
			lc -= 45;
		}
		while ( lc >= 9 )
		{
			lp++;
			lc -= 9;
		}
		// This is the number of probability slots. With lc=3 and lp=0 it is (768<<3) + 1846 = 7990
		// shorts.
		int probsSize = (768 << (lc + lp)) + 1846;
		m_outStream = new byte[outSize];

		m_lzmaInternalData = new short[probsSize];
		
		// The decoder is given the table size in bytes, which is two per short.
		LzmaDecode( probsSize * 2 ,lc ,lp ,pb ,in ,outSize );
		// The work buffers are dropped right after decoding so only m_outStream stays alive.
		m_lzmaInternalData = null;
		m_Buffer = null;
		System.gc();
	}


	static void update( Graphics g )
	{
		long s_upT1 = System.currentTimeMillis();

		touchUpdate();


		cGame.s_g = g;
		cActor.s_g = g;




		try
		{

			s_frameCounter++;
			switch ( s_gameState )
			{
			case 0:
				ADV_Update();
				break;
			case 1:
				UpdatePreGame();
				break;
			case 2:
				UpdateGameInit();
				break;

			case 3:
				UpdateSoundOption();
				break;

			case 18:
				setGameState( 19 );
				break;


			case 4:
				UpdatePressAnyKey();
				break;
			case 12:
				break;

			case 16:
				UpdateGameOver( false );
				break;

			case 5:
				UpdateMenu();
				break;
			case 6:
				UpdateOptions();
				break;
			case 7:
				UpdateHelp();
				break;
			case 8:
				UpdateAbout();
				break;
			case 9:
				UpdateGSSelectLevel();
				break;
			case 10:
				UpdateLoad();
				break;
			case 11:
				UpdateLevel();
				break;
			case 13:
				UpdateGameOver( true );
				break;
			case 14:
				UpdateGameOver( true );
				break;
			case 15:
				UpdateGSMCUpgrade();
				break;
			case 17:
				UpdateEnd();
				break;

			}
			// When m_stateSub is 1, key, soft-key and sound updates are skipped for this frame.
			if(1 != m_stateSub)
			{
				if(19 != s_gameState)
					skeyPaint();				
				UpdateKey();
				update_sounds();
			}
		}
		catch ( Exception e )
		{
			e.printStackTrace();
		}
		// The touch is cleared after every frame, even on exception, so a touch is seen for one
		// frame only.
		touchUpdateEnd();
		s_upT5 = ( System.currentTimeMillis() - s_upT1 );
	}

	static void updatePaintActorList()
	{
		s_paint_actors_num = 0;
		for ( int i = 0; i < s_actors_num; ++i )
		{
			if ( s_actors[i] == null )
				continue;

			cActor currentActor = s_actors[i];

			// Off-screen actors are still listed when flag 0x10 or 0x100 is set. The scan actor is
			// instead destroyed, and the rope end is reset once it leaves the screen.
			if ( !currentActor.OnScreenTest() )
			{
				if((currentActor._flags & 0x10) != 0 || (currentActor._flags & 0x100) != 0)
				{
					cGame.addActor2PaintList( currentActor );
				}
				else if(currentActor == cActor.s_scanActor)
				{
					cActor.s_scanActor.DestroySonActor();
					cActor.s_scanActor = null;
					cActor.s_ropeEndX = cActor.s_ropeEndY = 0;
				}
				continue;
			}

			cGame.addActor2PaintList( currentActor );
		}

		if ( CinematicIsRunning() )
		{
			for ( int i = 0; i < s_cine_actors_num; ++i )
			{
				if ( s_cineActors[i] == null )
					continue;

				cActor currentActor = s_cineActors[i];

				if ( !currentActor.OnScreenTest() )
					continue;

				// Cinematic actors with flag 0x80 are never listed. s_mc obeys the same flag and
				// is added after all others.
				if((currentActor._flags & 0x80) != 0 ){
					continue;
				}

				cGame.addActor2PaintList( currentActor );
			}
		}

		if(s_mc != null && (s_mc._flags & 0x80) == 0)
			cGame.addActor2PaintList( s_mc );
	}

	static void update_sounds()
	{
		if ( s_sounds_engine != null )
		{
			s_sounds_engine.update();
			if ( s_sound_check_restart )
			{
				s_sound_check_restart = false;
				if ( s_sounds_engine.is_current_sound_should_restart( 1 ) )
				{
					int soundIndex = s_sounds_engine.get_current_sound_index( 1 );
					stop_sound( 1 );
					play_sound_BGM( soundIndex );
				}
			}
		}
	}



 	public void PaintSelectLevelBG(){
		PaintMCHalfFace();
 	}


	@Override
	public String get_MIME( int i )
	{
		return MIMES_SETS[i];
	}

	@Override
	public int get_MIME_type( int i )
	{
		return s_sounds_mimes[i];
	}


	/**
	 * m_inited makes this run once per instance; later calls do nothing.
	 */
	protected void init()
	{
		if ( !m_inited )
		{
			StaticVarInit();
			cActor.StaticVarInit();
            cSprite.StaticVarInit();
			cSprite.StaticVarInit();
			VarInit();
			s_pause = false;
			s_rand = new Random( System.currentTimeMillis() );
			s_gameState = 0;
			s_gameStatePrev = -1;
			s_frameCounter = 0;
			s_instance = this;
			m_inited = true;
			zgUtil.Math_RandSetSeed(System.currentTimeMillis());
			if(MainFont==null){
				MainFont = new zFont("/jy.png",FONTS_PAL);
			}
			SetDirPadParam( 105 ,380 );
		}
	}


	@Override
	public void paint( Graphics g )
	{
		s_g = g;
		// Nothing updates or draws until init() has run on the game thread.
		if ( m_inited )
		{
			update( g );
			if ( s_isShowFPS )
			{
				g.setColor( 0 );
				g.fillRect( 640 ,0 ,160 ,100 );
				g.setColor( 16777215 );
				g.drawString( "FPS:" + s_fps ,740 ,5 ,0 );
				g.drawString( "[" + s_curPointX + "," + s_curPointY + "]" ,740 ,20 ,0 );
				g.drawString( "t4:" + s_upT4 ,640 ,40 ,0 );
				g.drawString( "t2:" + s_upT2 ,640 ,60 ,0 );
				g.drawString( "t3:" + s_upT3 ,640 ,80 ,0 );
			}
		}
	}


	@Override
	public void run()
	{
		init();

		setFullScreenMode( true );
		long currentTime;
		// State 19 ends the loop and destroys the midlet. Both destroy() and state 18 lead here.
		while ( s_gameState != 19 )
		{
		
			if ( !s_pause )
			{
				currentTime = System.currentTimeMillis();

				s_frameCoheranceTime = s_frameCoheranceTime < currentTime ? s_frameCoheranceTime : currentTime;
				repaint();
				serviceRepaints();
				try
				{
					// The sleep fills the rest of the frame budget and is never less than 1 ms.
					// For example, m_FPSLimiter 50 with 30 ms already spent sleeps 20 ms.
					Thread.sleep( m_FPSLimiter - (currentTime - s_frameCoheranceTime) < 1 ? 1 : m_FPSLimiter - (currentTime - s_frameCoheranceTime) );
				}
				catch ( Exception e )
				{
				}
				// Play time in state 11 is added to s_statistic[2] in milliseconds, excluding
				// cinematics.
				if ( s_gameState == 11 && !CinematicIsRunning() && System.currentTimeMillis() > currentTime )
					s_statistic[2] += (int) (System.currentTimeMillis() - currentTime);

				s_Tick_Run_DT = System.currentTimeMillis() - s_frameCoheranceTime;
				// The divisor is always positive. s_frameCoheranceTime is at most currentTime and
				// at least 1 ms was slept since then.
				s_fps = 1000 / (System.currentTimeMillis() - s_frameCoheranceTime);
				// The next frame is measured from this frame's start, so the time spent painting
				// counts toward the budget.
				s_frameCoheranceTime = currentTime;	
				
				
			}
			else
			{
				// While paused, the time reference is only ever pulled back. A clock jump
				// backwards then cannot produce a negative elapsed time.
				s_frameCoheranceTime = Math.min( s_frameCoheranceTime ,System.currentTimeMillis() );
				try
				{
					Thread.sleep( 1 );
				}
				catch ( Exception e )
				{
				}
			}
		}
		Log.w("xltest", "exit xlllll....");
		
		KoDHX.s_midlet.destroyApp( true );
	}
	public void resume()
	{
		showNotify();
	}
	public void pause()
	{
		hideNotify();
	}

	public void destroy()
	{
		setGameState( 19 );



		free_sounds();
		StaticVarFree();
		cActor.StaticVarFree();
		VarFree();
		
	}

	void VarFree()
	{

	}

	void VarInit()
	{

	}



	static byte[] m_Buffer;
	
	static short[] m_lzmaInternalData;

	static byte[] m_outStream;

}
