/*
 * Plays sounds through MIDP media Players on two channels, with each sound's encoded bytes kept in
 * a numbered slot and its MIME type supplied by a MIMESProvider. Because sound_useSynchronization
 * is a true constant, the public calls (play, stop, pause, resume, prepare_sound, free_channel)
 * push a five-int request into a per-channel ring queue and do not touch players themselves. The
 * worker thread started by init runs update_Exec about every 55 ms. Each pass pops every channel's
 * requests and dispatches them to the *_Exec methods, which create, start, stop and release
 * Players. Those methods share the per-channel arrays m_player, m_state, m_index, m_priority,
 * m_volume and m_loop, and only queue access is synchronized. init must run before any request is
 * accepted, and quit releases everything and ends the thread loop by clearing m_thread.
 */
package com.dorverel.app;

import java.io.ByteArrayInputStream;

import javax.microedition.media.Manager;
import javax.microedition.media.Player;
import javax.microedition.media.control.VolumeControl;

/**
 * The object is its own Runnable, so the worker thread created in init and update runs this
 * instance's run loop.
 */
class BSounds implements Runnable
{

	// Constants/Enumerators
	static String[] s_data_mimeType;

	static final boolean sound_enable = true;
	static final boolean sound_enableThread = true;

	static final int sound_numberOfChannels = 2;

	static final boolean sound_useFakeMediaDuration = false;
	static final boolean sound_useJSR135 = false;
	static final boolean sound_useFreeChannelOnStop = false;
	static final boolean sound_useForcePlayBeforeCreate = false;
	/**
	 * With this true, every public command goes through Queue_push and runs later on the worker
	 * thread inside update_Exec.
	 */
	static final boolean sound_useSynchronization = true;
	static final boolean sound_useSetMediaTimeBeforePlay = true;
	static final boolean sound_useStopSoundsOnInterrupt = true;
	static final boolean sound_usePrefetchedPlayers = false;
	static final boolean sound_useCachedPlayers = false;

	static final boolean sound_allowURLCreation = false;
	static final boolean sound_useRealizedPlayers = false;

	static final boolean sound_useSetLevel = true;
	static final boolean sound_usePlayerListener = false;



	/**
	 * Per-channel states kept in m_state, separate from the Player's own state, which get_state
	 * returns instead.
	 */
	static final int STATE_UNPREPARED = 0;
	static final int STATE_READY = 1;
	static final int STATE_PLAYING = 2;
	static final int STATE_PAUSED = 3;

	/**
	 * Caps the device level: level = master * volume * 70 / 10000, so master 100 and volume 100
	 * give 70, and master 100 with volume 50 gives 35.
	 */
	static final int MAX_VOLUME = 70;

	// Channels
	static final int CHANNEL_SFX = 0;
	static final int CHANNEL_BGM = 1;

	/**
	 * Offsets inside one five-int queue record; m_request_buffer has a sixth entry at QUEUE_SIZE
	 * that receives the queue length seen before the pop.
	 */
	static final int QUEUE_CMD_INDEX 				=	0;
	static final int QUEUE_ID_INDEX 					=	1;
	static final int QUEUE_PRIORITY_INDEX 		=	2;
	static final int QUEUE_VOLUME_INDEX 			=	3;
	static final int QUEUE_LOOP_INDEX 				=	4;

	static final int QUEUE_SIZE 						=	5;
	/**
	 * Sizes every per-channel array; channels 0 and 1 are CHANNEL_SFX and CHANNEL_BGM.
	 */
	static final int MAX_NUMBER_CHANNEL				=	2;

	/**
	 * Each channel's queue is a ring of seven records in m_queue.
	 */
	static final int MAX_QUEUE_LENGTH 				=	7;


	/**
	 * Superseded queued requests are overwritten with CMD_DUMMY; update_Exec's switch has no case
	 * for it, so such a record is popped with no effect.
	 */
	static final int CMD_DUMMY 						=	0;
	static final int CMD_PREPARE 						=	1;
	static final int CMD_FREE 							=	2;
	static final int CMD_PLAY 							=	3;
	static final int CMD_STOP 							=	4;
	static final int CMD_PAUSE 						=	5;
	static final int CMD_RESUME 						=	6;

	static final int CMD_AMOUNT 						=	7;


	/**
	 * A smaller number is more important: prepare_Exec keeps a playing sound whose priority value
	 * is smaller than the new request's.
	 */
	static final int PRIORITY_LOWEST = 15;
	static final int PRIORITY_NORMAL = 7;
	static final int PRIORITY_HIGHEST = 0;

	// Members
	public int m_channel_state; 

	/**
	 * Current Player per channel; null after free_channel_Exec.
	 */
	Player[]	m_player;

	// summary (sound queue)
	int[] 		m_queue;
	/**
	 * Ring position of the oldest record per channel; m_queue_size holds how many records follow
	 * it.
	 */
	int[] 		m_queue_pointer;
	int[] 		m_queue_size;
	/**
	 * Scratch record reused by update_Exec for every pop.
	 */
	int[]		m_request_buffer;

	/**
	 * Slot id currently prepared or playing on each channel, -1 when none.
	 */
	int[] 		m_index;
	int[] 		m_priority;
	int[]		m_state; 
	int[]		m_volume;
	int[]		m_loop;

	/**
	 * Re-entry guard so a call from pauseNotify or stop_all_sounds that arrives while update_Exec
	 * is already running returns at once.
	 */
	boolean m_is_updating;

	boolean m_is_sound_engine_initialized;

	int m_master_volume;


	Player 		m_player_slot[];

	String m_sound_resource_URL[];


	// Sound Slots
	byte[][] 	m_sound_slots;
	int[] 		m_sound_type;
	int[] 		m_sound_duration;
	long[] 		m_play_time;

	int m_max_number_sound_slots;

	// Media IDs
	MIMESProvider m_mime_provider;


	/**
	 * Also serves as the run flag: run loops while this is non-null, and quit clears it.
	 */
	Thread m_thread;

	boolean m_ignore_sounds_on_interrupt;


	// Functions

	BSounds ( MIMESProvider _midi_provider )
	{
		m_ignore_sounds_on_interrupt = false;
		m_mime_provider = _midi_provider;
	}

	/**
	 * Flat offset of a record, ch * 35 + pos * 5; for example, channel 1 at position 2 starts at
	 * 35 + 10 = 45.
	 */
	final int Queue_get_index ( int _ch, int _pos ) { return (_ch * MAX_QUEUE_LENGTH * QUEUE_SIZE) + (_pos * QUEUE_SIZE); }
	/**
	 * Wraps a position into 0..6 by repeated adding or subtracting of 7, so 9 becomes 2 and -1
	 * becomes 6.
	 */
	final int Queue_normalize_index ( int _pos ) { while ( _pos >= MAX_QUEUE_LENGTH ) _pos -= MAX_QUEUE_LENGTH; while ( _pos < 0 ) _pos += MAX_QUEUE_LENGTH; return _pos; }

	/// <summary>Get element from queue.</summary>
	void Queue_pop ( int _ch, int[] _request ) { if ( sound_useSynchronization ) Queue_pop_synchronized( _ch, _request ); else Queue_pop_normal( _ch, _request ); }

	/**
	 * Writes the pre-pop length into _request[5] first, so callers test that entry to learn
	 * whether a record was copied; on an empty queue the other entries keep their old values.
	 */
	void Queue_pop_normal ( int _ch, int[] _request  )
	{
		_request[QUEUE_SIZE] = m_queue_size[_ch];
		if ( m_queue_size[_ch] > 0 )
		{
			int dat_i = Queue_get_index( _ch, m_queue_pointer[_ch] );

			System.arraycopy( m_queue, dat_i, _request, 0, QUEUE_SIZE );

			m_queue_pointer[_ch] = Queue_normalize_index( m_queue_pointer[_ch] + 1 );

			m_queue_size[_ch]--; 
		}
	}

	/**
	 * Locks the same monitor as Queue_push_synchronized, so the worker thread and callers never
	 * update a ring at the same time.
	 */
	synchronized void Queue_pop_synchronized (int _ch, int[] _request  ) { Queue_pop_normal( _ch, _request ); }

	/// <summary>Add element to queue.</summary>
	final void Queue_push ( int _ch, int _cmd ) { Queue_push( _ch, _cmd, -1, -1, -1, -1 ); }
	void Queue_push ( int _ch, int _cmd, int id, int _priority, int _volume, int _loop ) { if ( sound_useSynchronization ) Queue_push_synchronized( _ch, _cmd, id, _priority, _volume, _loop ); else Queue_push_normal( _ch, _cmd, id, _priority, _volume, _loop ); }

	/**
	 * Before appending, scans the queued records from newest to oldest. Any older record with the
	 * same command becomes a dummy, so only the latest stop, pause, resume or free remains. For
	 * PLAY and PREPARE, an older record is dropped only when its priority value is >= the new
	 * one's. For example, a queued PLAY at 0 survives a new PLAY at 7 because 0 >= 7 is false, and
	 * both then run in order.
	 */
	void Queue_push_normal ( int _ch, int _cmd, int id, int _priority, int _volume, int _loop )
	{
		if ( ! m_is_sound_engine_initialized ) return;

		int start = m_queue_pointer[_ch];
		int len = m_queue_size[_ch];
		// pos is the free slot just past the newest record.
		int pos = Queue_normalize_index( start + len );

		// older requests with the same command are turned into dummies
		for ( int i = 0; i < len; i++ )
		{
			// i = 0 visits the newest record, at pos - 1.
			int it = Queue_normalize_index( pos - i - 1 );
			int j = Queue_get_index( _ch, it );

			if ( m_queue[j + QUEUE_CMD_INDEX] == _cmd &&

				( (_cmd != CMD_PLAY && _cmd != CMD_PREPARE ) ||
				(m_queue[j + QUEUE_PRIORITY_INDEX] >= _priority ) ) )

				m_queue[j + QUEUE_CMD_INDEX] = CMD_DUMMY;
			
		}

		int i = Queue_get_index( _ch, pos );

		m_queue[i + QUEUE_CMD_INDEX] 	 = _cmd;
		m_queue[i + QUEUE_ID_INDEX]  	 = id;
		m_queue[i + QUEUE_PRIORITY_INDEX] = _priority;
		m_queue[i + QUEUE_VOLUME_INDEX]  = _volume;
		m_queue[i + QUEUE_LOOP_INDEX]	 = _loop;
		m_queue_size[_ch]++;

	}

	synchronized void Queue_push_synchronized(int _ch, int _cmd, int id, int _priority, int _volume, int _loop )
	{
		Queue_push_normal( _ch, _cmd, id, _priority, _volume, _loop );
	}


	void addplayerListener( )
	{
	}

	/// <summary>Get media duration; not tracked, always 0.</summary>
	long duration_get( int _ch )
	{
		return 0L;
	}

	/**
	 * Tears the engine down through quit and ignores any exception it raises.
	 */
	void finalized()
	{
		try { quit(); }
		catch( Exception e ) { }
	}

	final void free_channel( int _ch )
	{
		if ( sound_useSynchronization ) Queue_push( _ch, CMD_FREE ); else free_channel_Exec( _ch );
	}

	final Player get_channel_player( int _ch ) 
	{
		return m_player[_ch];
	}

	/**
	 * Stop, deallocate and close each have their own try, so a failure in one does not skip the
	 * rest. The channel is reset to UNPREPARED with index -1 even when no player existed.
	 */
	void free_channel_Exec( int _ch )
	{
		if ( ! m_is_sound_engine_initialized ) return;

		if ( m_player[_ch] != null )
		{
			try { m_player[_ch].stop(); } 			catch(Exception e){}

			try { m_player[_ch].deallocate();} 		catch(Exception e){}

			try { m_player[_ch].close();} 			catch(Exception e){}
			m_player[_ch] = null;

			System.gc();
		}

		m_state[_ch] = STATE_UNPREPARED;
		m_index[_ch] = -1;
	}

	/// <summary>Get channel's volume (0 - 100)</summary>
	int getChannelVolume (int _ch)
	{
		if ( ! m_is_sound_engine_initialized ) return 0;


		int ret = 0;
		


		try{
			// Inverts playExec's level formula back to a percentage, level * 10000 / (master *
			// 70); for example, master 100 and level 49 give 490000 / 7000 = 70. With master 0 the
			// division throws, the exception is caught, and the method returns 0.
			ret = ( m_player[_ch] == null ) ? 0 : (100 *100 * ((VolumeControl)m_player[_ch].getControl("VolumeControl")).getLevel()) / (m_master_volume * MAX_VOLUME);

		}catch(Exception e){}

		return ret;

	}

	final Player get_player( int _slot ) 
	{
		return m_player_slot[_slot];
	}

	int get_current_sound_index( int _ch ) 
	{
		if ( ! m_is_sound_engine_initialized || m_index == null ) return -1;
		return m_index[_ch]; 
	}

	int get_state ( int _ch )
	{
		// Returns the Player's state constant, such as Player.STARTED, not a STATE_* value;
		// returns -1 for a bad channel, an absent player or an uninitialized engine.
		if ( ! m_is_sound_engine_initialized || _ch < 0 || _ch >= MAX_NUMBER_CHANNEL || m_player[_ch] == null ) return -1;
		return m_player[_ch].getState();
	}

	/**
	 * Sets the initialized flag before starting the thread, so the first update_Exec pass does not
	 * return early. New int arrays start at 0, which puts every channel in STATE_UNPREPARED.
	 */
	void init( int max_number_sound_slots)
	{
		m_player = new Player[MAX_NUMBER_CHANNEL];

		m_index = new int[MAX_NUMBER_CHANNEL];
		
		m_priority = new int[MAX_NUMBER_CHANNEL];
		
		m_state = new int[MAX_NUMBER_CHANNEL]; 
		m_volume = new int[MAX_NUMBER_CHANNEL];
		
		m_loop = new int[MAX_NUMBER_CHANNEL];
		
		m_queue = new int[MAX_QUEUE_LENGTH * QUEUE_SIZE * MAX_NUMBER_CHANNEL];
		m_queue_pointer = new int[MAX_NUMBER_CHANNEL];
		
		m_queue_size = new int[MAX_NUMBER_CHANNEL];
		
		m_request_buffer = new int[QUEUE_SIZE+1];

		for ( int i = 0; i < MAX_NUMBER_CHANNEL; i++ ) 
		{
			m_index[i] = -1; m_queue_pointer[i] = 0; m_queue_size[i] = 0;
		}

		m_max_number_sound_slots = max_number_sound_slots;

		m_sound_slots = new byte[m_max_number_sound_slots][];
		m_sound_type = new int[m_max_number_sound_slots];

		m_master_volume = 100;

		m_is_sound_engine_initialized = true;


		if ( sound_enableThread ) 
		{
			m_thread = new Thread( this );
			m_thread.start();



		}


	}

	/**
	 * A loop value of 0 means endless looping (see playExec), so this returns true only when an
	 * endless sound is assigned to the channel but its player is no longer started.
	 */
	boolean is_current_sound_should_restart( int _ch )
	{
		if ( m_loop[_ch] != 0 || m_index[_ch] < 0 ) return false;
		boolean r = false;
		try { r = is_playing( _ch ); } 
		catch( Exception e ) { }
		return ! r;
	}

	/**
	 * A slot counts as loaded if it has stored bytes or a player in m_player_slot.
	 */
	boolean is_loaded( int _slot )
	{
		return 
			( m_sound_slots != null && _slot < m_sound_slots.length && m_sound_slots[_slot] != null ) || (m_player_slot != null && _slot < m_player_slot.length && m_player_slot[_slot] != null);
	}

	protected boolean is_playing( int _ch )
	{
		return 
			m_is_sound_engine_initialized && _ch < MAX_NUMBER_CHANNEL && m_player[_ch] != null && m_player[_ch].getState() == Player.STARTED; 
	}


	final void load_sound ( byte[] data, int slot ) { load_sound( data, slot, false ); }
	/**
	 * _preload is not read; the method stores the array reference itself and looks up the slot's
	 * type code from the provider.
	 */
	void load_sound ( byte[] data, int slot, boolean _preload )
	{
		if ( ! m_is_sound_engine_initialized ) return;

		m_sound_slots[slot] = data;
		
		m_sound_type[slot] = m_mime_provider.get_MIME_type( slot);
	}

	long media_time_get( int _ch )
	{
		long v = -1L;

		if ( m_is_sound_engine_initialized ) 
		{

			try { v = m_player[_ch].getMediaTime(); } 
			catch(Exception e){}
		}

		return v;
	}

	long media_time_set( int _ch, long _t)
	{
		long r = -1L;
		if ( ! m_is_sound_engine_initialized ) return r; 

		try { r = m_player[_ch].setMediaTime( _t); } 
		catch(Exception e) {} 

		return r;
	}


	/// <summary>MIDI-specific; not supported by this implementation.</summary>
	void midi_play_note( int _ch, int _channel, int _note, int _duration )
	{
	}

	/// <summary>MIDI-specific; not supported by this implementation.</summary>
	boolean midi_set_channel_volume( int _ch, int _channel, int value)
	{
		return false;
	}

	/// <summary>Pause process.</summary>
	final void pause( int _ch ) 
	{ if ( sound_useSynchronization ) Queue_push( _ch, CMD_PAUSE ); else pause_Exec( _ch ); }

	/**
	 * Queues stops for both channels; when cGame.s_pause is set, it then drains the queue on the
	 * calling thread.
	 */
	void pauseNotify()
	{
		try {			
			if ( sound_useStopSoundsOnInterrupt ) 
				stop_all_sounds();
				
			if ( cGame.s_pause) 
				update_Exec(); 
		}
		catch(Exception e) { }
	}

	/**
	 * Acts only from PLAYING, so pausing a ready or already paused channel does nothing.
	 */
	void pause_Exec( int _ch)
	{
		if ( m_state[_ch] != STATE_PLAYING )
			return;

		if ( m_player[_ch] != null )
		{
			try { m_player[_ch].stop(); } 
			catch(Exception e){}

			m_state[_ch] = STATE_PAUSED;
		}
	}

	void play( int _ch, int _id, int _loop, int _volume, int _priority) 
	{
		// Requests with a negative id or zero volume are dropped before queueing.
		if (_id < 0 || _volume == 0 )
			return;

		Queue_push( _ch, CMD_PLAY, _id, _priority, _volume, _loop );
	}

	/**
	 * The parameter order (priority, loop, volume) differs from play's; update_Exec passes the
	 * record's fields in this order.
	 */
	void playExec( int _ch, int _id, int _priority, int _loop, int _volume )
	{
		// The pause flag is checked again after prepare_Exec, because creating and prefetching a
		// player happen between the two checks.
		if (cGame.s_pause) // Interrupted in the past
			return;


		prepare_Exec( _ch, _id, _priority);


		if ( cGame.s_pause )
			return;

		// Nothing starts if prepare_Exec declined, for example because a more important sound
		// holds the channel or the slot has no data.
		if ( m_state[_ch] != STATE_READY || m_player[_ch] == null )
			return;

		{
			Thread.yield();
			Thread.yield();

			// Loop 0 becomes -1, the Player's value for endless looping; any other count is passed
			// through.
			if ( _loop == 0 )
				m_player[_ch].setLoopCount( -1 );
			else
				m_player[_ch].setLoopCount( _loop);


			if ( sound_useSetLevel ) ((VolumeControl)m_player[_ch].getControl("VolumeControl")).setLevel(m_master_volume * _volume * MAX_VOLUME / 10000);

			Thread.yield();
			if ( sound_useSetMediaTimeBeforePlay ) 
			{

				// Rewinds so that a reused, already prepared player plays from the beginning.
				try { m_player[_ch].setMediaTime( 0); }
				catch(Exception e){} 

			}

			



			try { m_player[_ch].start(); }
			catch(Exception e){}




			Thread.yield();
		}

		// The channel is marked PLAYING even if start() threw; update_Exec later sets it back to
		// READY once the player is not started.
		m_state[_ch] = STATE_PLAYING;
		m_volume[_ch] = _volume;
		m_loop[_ch] = _loop;
		m_priority[_ch] = _priority;

		m_index[_ch] = _id;
	}

	/// <summary>Prepare next sound.</summary>
	void prepare_Exec( int _ch, int _id, int _priority)
	{
		// a higher-priority sound is playing, or this sound is already prepared
		if ( ( m_state[_ch] == STATE_PLAYING && m_priority[_ch] < _priority ) || ( m_index[_ch] == _id && m_state[_ch] != STATE_UNPREPARED ) )
			return;

		// Releases the previous player first, which also resets the state to UNPREPARED.
		free_channel_Exec( _ch);

		if ( m_player[_ch] == null )
		{
			if ( m_sound_slots[_id] == null )
				return; // NO SOUND LOAD SLOT AVAILABLE

			try
			{
				// A creation failure leaves the player null, so the channel stays UNPREPARED with
				// index -1.
				m_player[_ch] = Manager.createPlayer( new ByteArrayInputStream(m_sound_slots[_id]), m_mime_provider.get_MIME( m_sound_type[_id])  );
			}
			catch( Exception e )
			{


			}
		}
		
		if ( m_player[_ch] != null)
		{
			try {
				m_player[_ch].realize();
			} catch (Exception e) {}

			try {
				m_player[_ch].prefetch();
			} catch (Exception e) {}

			// The channel is marked READY even if realize or prefetch threw.
			m_state[_ch] = STATE_READY;
			m_index[_ch] = _id;
		}
	}

	/// <summary>Prepare next sound.</summary>
	void prepare_sound( int _ch, int _id, int _priority )
	{
		if ( _id >= 0 )
		{
			if ( sound_useSynchronization ) Queue_push( _ch, CMD_PREPARE, _id, _priority, -1, -1 ); else prepare_Exec( _ch, _id, _priority);
		}
	}

	/**
	 * stop_all_sounds only queues stops, so the direct free_channel_Exec loop does the real
	 * release. It runs before the initialized flag is cleared, because free_channel_Exec returns
	 * early otherwise.
	 */
	void quit()
	{
		if( ! m_is_sound_engine_initialized)
			return;

		stop_all_sounds();

		// Clean up
		for ( int i = 0; i < MAX_NUMBER_CHANNEL; i++ )
			free_channel_Exec( i);

		if ( sound_enable && sound_enableThread )
			m_player = null;

		m_is_sound_engine_initialized = false;

		for ( int i = 0; i < m_max_number_sound_slots; i++ )
			m_sound_slots[i] = null;

		m_sound_slots = null;
		m_sound_type = null;

		m_index = null;
		m_priority = null;

		m_state = null; 
		m_volume = null;

		m_loop = null;

		m_thread = null;

		// Queue for Buses
		m_queue = null;

		m_queue_pointer = null;
		m_queue_size = null;
		m_request_buffer = null;


		System.gc();
	}

	/// <summary>MIDI-specific; not supported by this implementation.</summary>
	int rate_get (int _ch)
	{
		return -1;
	}

	/// <summary>MIDI-specific; not supported by this implementation.</summary>
	int rate_get_max (int _ch)
	{
		return 100000;
	}

	/// <summary>MIDI-specific; not supported by this implementation.</summary>
	int rate_get_min (int _ch)
	{
		return 100000;
	}

	/// <summary>MIDI-specific; not supported by this implementation.</summary>
	boolean rate_set ( int _ch, int _value)
	{
		return false;
	}

	/// <summary>Resume process.</summary>
	final void resume( int _ch ) 
	{ if ( sound_useSynchronization ) Queue_push( _ch, CMD_RESUME ); else resume_Exec( _ch ); }

	void resume_Exec( int _ch )
	{
		if ( m_state[_ch] != STATE_PAUSED ) return;

		if ( m_player[_ch] != null )
		{
			try { m_player[_ch].start(); } 
			catch( Exception e ) { }

			m_state[_ch] = STATE_PLAYING;
		}
	}

	/**
	 * Both timestamps are taken one after the other after the update, so the elapsed time is about
	 * 0 and the delay works out to about 55 ms, never less than 1.
	 */
	public void run()
	{
		while ( m_thread != null )
		{
			update_Exec();

			long start = System.currentTimeMillis();

			long end = System.currentTimeMillis();

			if ( start >= end ) start = end;

			long delay = ( 1 > 55 - ( end - start ) ) ? 1 : 55 - ( end - start );

			try
			{
				Thread.sleep( delay );
			}
			catch( Exception e )
			{
			}
		}
	}

	/**
	 * Reapplies the level to each existing player using its last volume, and returns at the first
	 * failure.
	 */
	void set_master_volume( int _value)
	{
	
		if ( ! m_is_sound_engine_initialized ) 
			return;

		m_master_volume = _value;

		for ( int i = 0; i < MAX_NUMBER_CHANNEL; i++ )
		{
			try {
				if ( m_player[i] != null)
					((VolumeControl)m_player[i].getControl("VolumeControl")).setLevel(m_master_volume * m_volume[i] * MAX_VOLUME / 10000);

			} catch(Exception e) {
				return;
			}
		}
	}

	void set_media_duration( int _slot, int _value) { }

	final void stop ( int _ch ) { if ( sound_useSynchronization ) Queue_push( _ch, CMD_STOP ); else stop_Exec( _ch) ; }

	/**
	 * Keeps the player allocated but clears the index. A later prepare of the same id therefore no
	 * longer matches, and the player is freed and created again.
	 */
	void stop_Exec( int _ch )
	{
		if ( m_player[_ch] != null )
		{
			try
			{
				m_player[_ch].stop();
			}
			catch( Exception e )
			{
			}

			m_state[_ch] = STATE_READY;
			m_index[_ch] = -1;
		}
	}

	void stop_all_sounds()
	{
		for ( int i = 0; i < MAX_NUMBER_CHANNEL; i++ )
			stop( i);

		if ( cGame.s_pause) update_Exec(); // update command buffer immediately
	}

	/// <summary>MIDI-specific; not supported by this implementation.</summary>
	int tempo_get (int _ch)
	{
		return -1;
	}

	/// <summary>MIDI-specific; not supported by this implementation.</summary>
	boolean tempo_set ( int _ch, int _value)
	{
		return false;
	}

	/**
	 * Drops only the slot's bytes; a player already built from them on a channel is left in place.
	 */
	void unload_sound ( int slot )
	{
		if ( ! m_is_sound_engine_initialized || slot < 0 ) return;

		m_sound_slots[slot] = null; 

		System.gc();
	}

	/**
	 * Restarts the worker if it has died while m_thread is still set.
	 */
	void update () { if ( sound_enableThread && ( m_thread != null && ! m_thread.isAlive() ) ) { m_thread = new Thread( this ); m_thread.start(); } }

	/**
	 * For each channel this pops one record, then runs records until the queue is empty.
	 * Exceptions are swallowed per record, so one failing command does not block the rest.
	 */
	void update_Exec()
	{
		if ( m_is_updating) return;

		if ( ! m_is_sound_engine_initialized ) 
			return;

		m_is_updating = true;

		for ( int i = 0; i < MAX_NUMBER_CHANNEL; i++ )
		{
			Queue_pop( i, m_request_buffer);

			// The value is the queue length before the pop, so anything above 0 means a record was
			// copied.
			if ( m_request_buffer[QUEUE_SIZE] > 0 )
			{
				// a finished sound leaves the channel ready again
				if ( m_state[i] == STATE_PLAYING )
				{
					// A channel whose sound has ended goes back to READY. Without this,
					// prepare_Exec would still treat it as playing and could refuse a less
					// important request.
					boolean r = false;

					try { r = is_playing( i); } 
					catch( Exception e ) { }

					if ( ! r )
						m_state[i] = STATE_READY;
				}

				while ( m_request_buffer[QUEUE_SIZE] > 0 )
				{
					try
					{
						switch ( m_request_buffer[QUEUE_CMD_INDEX] )
						{
							case CMD_PREPARE:
								prepare_Exec( i, m_request_buffer[QUEUE_ID_INDEX], m_request_buffer[QUEUE_PRIORITY_INDEX]); break;

							case CMD_FREE:
								free_channel_Exec( i); break;

							case CMD_PLAY:
								playExec( i, m_request_buffer[QUEUE_ID_INDEX], m_request_buffer[QUEUE_PRIORITY_INDEX], m_request_buffer[QUEUE_LOOP_INDEX], m_request_buffer[QUEUE_VOLUME_INDEX]); break;

							case CMD_STOP:
								stop_Exec( i); break;

							case CMD_PAUSE:
								pause_Exec( i); break;

							case CMD_RESUME:
								resume_Exec( i); break;
						}
					}
					catch( Exception e )
					{


					}

					Queue_pop( i, m_request_buffer); // next
				}
			}
		}

		m_is_updating = false;
	}
}
