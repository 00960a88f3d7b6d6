/*
 * Plays sounds through the MIDP media API, keeping one Player per sound id in the shared static
 * array s_sndPlayer, which has 54 slots. Play loads a missing player on demand through
 * LoadFromFile, which reads the WAV resource named in ISoundList.SOUND_CFG, then sets the loop
 * count and starts it unless it is already playing. Stop and StopAll halt players but keep them
 * cached, while Free and FreeAll close, deallocate and empty the slots so the next Play reloads.
 * PlayBGM and PlaySfx are Play with a loop count of -1 or 1.
 */
package com.dorverel.app;

import java.io.InputStream;

import javax.microedition.media.Manager;
import javax.microedition.media.MediaException;
import javax.microedition.media.Player;

class zSound
{

	/**
	 * Stays null until the first LoadFromFile creates it, so every reader checks for null first.
	 */
	static Player[]		s_sndPlayer	= null;
	static boolean		s_enable	= true;

	/**
	 * Releases the player for one id; stop errors are ignored so close and deallocate still run.
	 * The slot is emptied, so a later Play loads the sound again.
	 */
	private static void Free(int snd)
	{

		if (s_sndPlayer != null)
		{
			if (s_sndPlayer[snd] != null)
			{
				Player player = s_sndPlayer[snd];
				try
				{
					if (player.getState() == Player.STARTED)
					{
						player.stop();
					}
				}
				catch (Exception ex)
				{
				}

				if (player.getState() != Player.CLOSED)
				{
					player.close();
				}
				player.deallocate();
				s_sndPlayer[snd] = null;
			}
		}
	}

	public static void FreeAll()
	{

		// Goes through ids 0 to 53; Free does nothing while the array is still null.
		for (int i = 0; i < 54; i++)
			Free(i);
	}

	public static boolean IsPlaying()
	{

		if (s_sndPlayer != null)
		{
			// Returns true at the first player in STARTED state; an empty slot counts as not
			// playing.
			for (int i = 0; i < s_sndPlayer.length; i++)
			{
				if (s_sndPlayer[i] != null)
				{
					if (s_sndPlayer[i].getState() == Player.STARTED)
						return true;
				}
			}
		}
		return false;
	}

	public static boolean IsPlaying(int snd)
	{

		// A missing array or an empty slot counts as not playing.
		return (s_sndPlayer == null || s_sndPlayer[snd] == null) ? false
			: (s_sndPlayer[snd].getState() == Player.STARTED);
	}

	public static void LoadFromFile(int snd)
	{

		if (s_sndPlayer == null)
		{
			// Sized 54 to match the id bounds checked in Play, Stop and LoadFromFile.
			s_sndPlayer = new Player[54];
		}
		// An already loaded slot is left as it is, so repeated calls reuse the same player.
		if (snd >= 0 && snd < 54 && s_sndPlayer[snd] == null)
		{
			Player player = null;
			// If the config entry is null or createPlayer throws, the slot stays null and the next
			// Play tries to load it again.
			if (ISoundList.SOUND_CFG[snd] != null)
			{
				try
				{
					InputStream istream = Utils.getResourceAsStream("/" + ISoundList.SOUND_CFG[snd]);
					player = Manager.createPlayer(istream, "audio/x-wav");
					player.realize();
					player.prefetch();
					// Loops indefinitely by default; Play sets its own count before each start.
					player.setLoopCount(-1);
					istream.close();
				}
				catch (Exception ex)
				{
					ex.printStackTrace();
				}
			}
			s_sndPlayer[snd] = player;
		}
	}

	public static void Play(int snd, int loopCount)
	{
		// Checked before any loading, so with sound off no player is ever created.
		if (!s_enable || !cGame.s_soundOn || snd < 0 || snd >= 54)
		{
			return;
		}

		System.out.println("PlaySound = " + snd);
		if (s_sndPlayer == null || s_sndPlayer[snd] == null)
		{
			LoadFromFile(snd);
		}

		// The player stays null when the sound could not be loaded
		if (s_sndPlayer[snd] != null && s_sndPlayer[snd].getState() != Player.STARTED)
		{
			// A player already in STARTED state is left running, so replaying it neither restarts
			// it nor changes its loop count.
			try
			{
				s_sndPlayer[snd].setLoopCount(loopCount);
				s_sndPlayer[snd].start();
			}
			catch (Exception ex)
			{
				ex.printStackTrace();
			}
		}
	}

	public static void PlayBGM(int snd)
	{
		// With -1 the media API loops the sound until it is stopped.
		Play(snd, -1);
	}

	public static void PlaySfx(int snd)
	{
		Play(snd, 1);
	}

	public static boolean Sound_IsEnable()
	{
		// Returns true regardless of s_enable or cGame.s_soundOn.
		return true;
	}

	public static void Stop(int snd)
	{
		if (snd >= 0 && snd < 54)
		{
			if (s_sndPlayer != null && s_sndPlayer[snd] != null)
			{
				Player player = s_sndPlayer[snd];
				try
				{
					// The player stays in its slot after stopping, so a later Play starts it again
					// without reloading.
					player.stop();
				}
				catch (MediaException cmedex)
				{
					cmedex.printStackTrace();
				}
			}
		}
	}

	public static void StopAll()
	{

		for (int i = 0; i < 54; i++)
			Stop(i);
	}
}
