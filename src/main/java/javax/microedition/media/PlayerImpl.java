/*
 * Implements a JSR-135 style Player on top of Android's MediaPlayer, for sound data supplied as an
 * InputStream. The constructor first tries an existing app-private file with the given name. If
 * that fails, it copies the stream into that file and points the player at it. close deletes that
 * file, and cleanTempFiles removes leftover .tmp files. currentState is kept by hand and moves
 * between CLOSED, PREFETCHED and STARTED as prefetch, start, stop, completion and release run.
 * getState reports CLOSED if m_player is null. Most failures are caught and are logged only when
 * Utils.debugEnabled is set.
 */
package javax.microedition.media;

import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.util.Log;

import com.dorverel.app.Utils;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import javax.microedition.media.control.VolumeControl;
import javax.microedition.midlet.MIDlet;

public class PlayerImpl implements Controllable, Player {

	/** Closed state. "Closed is not possible in JSR-135 but used by us." */
	public static final int CLOSED = 0;

	/** Unready state. */
	public static final int UNREALIZED = 100;

	/** Realized state. */
	public static final int REALIZED = 200;

	/** Prefetched state. */
	public static final int PREFETCHED = 300;

	/** Started state. */
	public static final int STARTED = 400;

	/** Undefined source duration. */
	public static final long TIME_UNKNOWN = -1;

	/**
	 * The state is tracked here rather than read from MediaPlayer, so every path that moves the
	 * player updates this field itself.
	 */
	public int currentState = CLOSED;

	public MediaPlayer m_player = null;

	// 声音标志
	protected boolean isLoop = false;

	// 定义成final类型,始终指向同一个对象
	private static final int FOS_BUFFER_SIZE = 0x1000;
	/**
	 * One static buffer, reused by every constructor call, copies the stream to the file 4096
	 * bytes at a time.
	 */
	private static final byte[] FOS_BUFFER = new byte[FOS_BUFFER_SIZE];
	
	/**
	 * When true, start always resets the player, sets its data source again and prepares it.
	 * Otherwise start prepares only when the state is below PREFETCHED.
	 */
	public static boolean RESET_BEFORE_START = false;
	
	private String fileName;

	protected PlayerImpl(String filename, InputStream view) {

		fileName = filename;

		m_player = new MediaPlayer();
		// On natural completion the state drops back to PREFETCHED and the position rewinds to 0,
		// so the next start plays from the beginning without preparing again.
		m_player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
			
			@Override
			public void onCompletion(MediaPlayer arg0) {
				currentState = PREFETCHED;
				arg0.seekTo(0);
			}
		});

		// Fast path: reuse a file already saved under this name. If opening it or setDataSource
		// throws, the stream is copied into that file instead.
		try {
			FileInputStream fis = Utils.getContext().openFileInput(filename);
			m_player.setDataSource(fis.getFD());
		} catch (Exception ignore1) {

			FileOutputStream fos = null;

			try {
				// MODE_PRIVATE replaces any existing file of the same name rather than appending
				// to it.
				int createMode = Context.MODE_PRIVATE;
				// The file is created private to this app.
				fos = Utils.getContext().openFileOutput(filename, createMode);
			} catch (Exception ignore) {
				if (Utils.debugEnabled)
					Log.d("Player ERROR", "FileOutputStream FAILED!");
			}

			int offset = FOS_BUFFER_SIZE;
			try {
				// read returns -1 at end of stream, which ends the copy; a failed open leaves fos
				// null, so the write throws and lands in the handler below.
				while ((offset = view.read(FOS_BUFFER)) >= 0) {
					fos.write(FOS_BUFFER, 0, offset);
				}
				fos.close();
			} catch (Exception e) {
				if (Utils.debugEnabled)
					Log.d("Player ERROR", "temp file creation FAILED");
			}

			// Runs whether or not the copy succeeded; if the file cannot be opened, setDS only
			// logs.
			setDS(filename);
		}
	}

	/**
	 * Deletes each file in the app's private directory whose name ends in .tmp and logs each
	 * deletion. A null name list is skipped, and any exception is logged rather than thrown.
	 */
	public static void cleanTempFiles(Context context) {
		Log.d("CLEAN", "Cleaning temp files...");

		try {
			String[] fileNames = context.fileList();

			if (fileNames != null) {
				for (int i = 0; i < fileNames.length; i++) {

					System.out.println("file found: " + fileNames[i]);

					String fn = fileNames[i];

					if (fn != null && fn.endsWith(".tmp")) {

						if (context.deleteFile(fn)) {
							Log.d("CLEAN", "Cleaning temp file " + fn);
						}
					}
				}
			}
		} catch (Exception e) {
			Log.e("CLEAN ERROR", "Error while cleaning temp files: " + e);
			e.printStackTrace();
		}

		Log.d("CLEAN", "Cleaning done.");
	}

	/**
	 * 参数：filename - 声音临时文件名 将声音临时文件名提供给MediaPlayer
	 * */
	private void setDS(String filename) {
		// Any failure, including a missing file, is only logged, which leaves the player without a
		// data source.
		try {
			FileInputStream fis = Utils.getContext().openFileInput(filename);
			m_player.setDataSource(fis.getFD());
			fis.close();
		} catch (Exception ex) {
			if (Utils.debugEnabled)
				Log.d("Player ERROR", "setDataSource FAILED");
		}
	}

	@Override
	public void addPlayerListener(PlayerListener arg0) {

	}

	/** 关闭player, */
	@Override
	public void close() {
		try {
			// close父类就是deallocate
			isLoop = false;
			m_player.release();
			currentState = CLOSED;
			// Removes the private file the constructor read or wrote under this name.
			Utils.getContext().deleteFile(fileName);
			if(Utils.debugEnabled)
				Log.d("Player close", "Deleted temp file " + fileName);
		
		} catch (Exception e) {
			if (Utils.debugEnabled)
				Log.e("Sound Player", "player.close() FAILED");
		}
	}

	@Override
	public void deallocate() {
		// Releases the player like close does, but keeps the private file on disk.
		try {
			// 释放音视频资源
			m_player.release();
			isLoop = false;
			currentState = CLOSED;
		} catch (Exception e) {
			if (Utils.debugEnabled)
				Log.e("Sound Player", "player.deallocate() FAILED");
		}
	}

	/** Not Implemented */
	@Override
	public String getContentType() {
		return null;
	}

	@Override
	public Control getControl(String controlType) {
		// Only the string "VolumeControl" yields a control, and each call builds a new wrapper
		// over the system AudioManager. Any other type returns null.
		if ("VolumeControl".equals(controlType)) {
			final Context context = Utils.getContext();
			final Object systemService = context
					.getSystemService(Context.AUDIO_SERVICE);
			return new VolumeControlWrapper(systemService);
		} else {
			return null;
		}
	}

	/**
	 * Maps a 0 to 100 level onto the music stream's own volume steps, so changes affect the
	 * device's media volume, not only this player.
	 */
	private static final class VolumeControlWrapper implements VolumeControl {

		private static final int VOLUME_ID = AudioManager.STREAM_MUSIC;
		AudioManager manager;

		public VolumeControlWrapper(Object systemService) {
			manager = (AudioManager) systemService;
		}

		@Override
		public int getLevel() {
			return manager.getStreamVolume(VOLUME_ID);
		}

		@Override
		public boolean isMuted() {
			// Reports muted whenever speakerphone is off.
			return !manager.isSpeakerphoneOn();
		}

		@Override
		public int setLevel(final int level) {
			final int currentLevel = getLevel();
			final int maxLevel = manager.getStreamMaxVolume(VOLUME_ID);
			// Integer scaling of the percentage to device steps: with a maximum of 15, level 50
			// gives 750 / 100 = 7.
			final int targetLevel = (maxLevel * level) / 100;
			int result = currentLevel;
			// Moves one step at a time toward the target and re-reads the volume after each step.
			// It stops early if a step leaves the volume unchanged. When
			// MIDlet.m_forceUseDeviceSoundVolume is set, no step is taken, so the first check ends
			// the loop. The level actually reached is returned and can differ from the target.
			if (targetLevel < currentLevel) {
				while (targetLevel < result) {
					if (!MIDlet.m_forceUseDeviceSoundVolume) {
						manager.adjustStreamVolume(VOLUME_ID,
								AudioManager.ADJUST_LOWER, 0);
					}
					if (result == getLevel()) {
						break;
					} else {
						result = getLevel();
					}
				}
			} else if (targetLevel > currentLevel) {
				while (targetLevel > result) {
					if (!MIDlet.m_forceUseDeviceSoundVolume) {
						manager.adjustStreamVolume(VOLUME_ID,
								AudioManager.ADJUST_RAISE, 0);
					}
					if (result == getLevel()) {
						break;
					} else {
						result = getLevel();
					}
				}
			}
			return result;
		}

		@Override
		public void setMute(final boolean mute) {
			manager.setStreamMute(VOLUME_ID, mute);
		}
	}

	@Override
	public Control[] getControls() {
		// The volume control is the only control exposed.
		return new Control[] { getControl("VolumeControl") };
	}

	@Override
	public long getDuration() {
		// Returned in MediaPlayer's milliseconds, without the microsecond scaling that
		// getMediaTime applies.
		return m_player.getDuration();
	}

	@Override
	public long getMediaTime() {
		// Converts MediaPlayer's millisecond position to microseconds: 1500 ms becomes 1500000.
		return m_player.getCurrentPosition() * 1000L;
	}

	@Override
	public int getState() {

		if (m_player != null) {
			return currentState;
		} else {
			return CLOSED;
		}
	}

	// 返回是否循环播放
	public boolean isLooping() {
		return isLoop;
	}

	/** 预加载声音，“在用户认为声音将在接下来的1秒到2秒开始抚放” */
	@Override
	public void prefetch() throws MediaException {
		try {
			// prepare runs synchronously. On failure the state is left as it was and the error is
			// swallowed, so start still goes on to call MediaPlayer.start.
			m_player.prepare();
			currentState = PREFETCHED;
		} catch (Exception ex) {
			if (Utils.debugEnabled)
				Log.d("Player ERROR",
						"Prefetch FAILED. don't call it more than ONCE!");
		}
	}

	/** 什么也没做 */
	@Override
	public void realize() throws MediaException {

	}

	@Override
	public void removePlayerListener(PlayerListener arg0) {

	}

	/** 设置循环参数 */
	@Override
	public void setLoopCount(int loopCount) {
		// Once looping is on, only counts of 1 or less are applied, so a later count above 1 is
		// ignored. A count of -1 or above 1 turns on endless looping, and the exact count is not
		// kept. Any other value turns looping off.
		if (!isLoop || loopCount <= 1) {
			if (loopCount == -1) {
				isLoop = true;
				m_player.setLooping(true);
			} else if (loopCount > 1) {
				isLoop = true;
				m_player.setLooping(true);
			} else {
				isLoop = false;
				m_player.setLooping(isLoop);
			}
		}
	}

	/** 设置当前播放的位置 */
	@Override
	public long setMediaTime(long presentation) throws MediaException {

		// 防止出现缓冲区的错误检查
		long msec = presentation / 1000;
		try {
			// The position is given in microseconds and converted to milliseconds for seekTo.
			m_player.seekTo((int) msec);

		} catch (Exception ignore) {
			if (Utils.debugEnabled)
				Log.e("Player ERROR", "setMediaTime FAILED");

		}
		// Returns the requested time truncated to whole milliseconds, even if the seek failed:
		// 2500700 µs gives 2500 ms and returns 2500000.
		return msec * 1000;
	}

	/** 开始播放 */
	@Override
	public void start() throws MediaException {

		if (m_player != null) {

			try {
				
				// On the default path a stopped or completed player is already PREFETCHED, so it
				// starts without preparing again.
				if (!RESET_BEFORE_START) {
					if(currentState < PREFETCHED)
						prefetch();
				} else {
					m_player.reset();
					setDS(fileName);
					m_player.prepare();
				}
					
				m_player.start();
				// If any step above throws, the error is logged and the state is not set to
				// STARTED.
				currentState = STARTED;

			} catch (Exception e) {

				if (Utils.debugEnabled)
					Log.e("Sound Wrapper", "Player has not been Prefetched");
			}

		} else {
			if (Utils.debugEnabled)
				Log.e("Sound Wrapper", " Trying to play a NULL PLAYER!");
		}
	}

	/** 暂停播放 */
	@Override
	public void stop() throws MediaException {

		isLoop = false;
		// A playing player is only paused and keeps its position. Otherwise it is reset, given its
		// file again and prepared, so a later start can skip prefetch.
		if (m_player.isPlaying()) {
			m_player.pause();
		} else {
			m_player.reset();
			setDS(fileName);
			try {
				m_player.prepare();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		// Both branches leave the state at PREFETCHED, which is what start checks before deciding
		// to prefetch.
		currentState = PREFETCHED;
	}

}
