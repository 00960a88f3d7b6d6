/*
 * Replays the player calls that a game sound makes through the MIDP media Manager, then checks the
 * Android MediaPlayer underneath. It must be started, the last loop count set before start decides
 * looping, and the source stream must be copied into a single private .tmp file with the same
 * bytes.
 */
package javax.microedition.media;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.dorverel.app.Utils;
import com.talredor.mm.MidpTestRunner;

import java.io.ByteArrayInputStream;
import java.io.DataInputStream;
import java.io.InputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;

@RunWith(MidpTestRunner.class)
public class PlayerTest {

	/** The calls zSound.LoadFromFile and zSound.Play make. */
	@Test
	public void soundPlaysThroughMediaPlayer() throws Exception {
		Utils.setContext(RuntimeEnvironment.getApplication());
		// Robolectric's MediaPlayer needs media info to prepare any source. Here every source gets
		// a duration of 500 ms and no preparation delay.
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(500, 0));
		byte[] wav = "RIFF....WAVE".getBytes("US-ASCII");

		InputStream istream = new ByteArrayInputStream(wav);
		Player player = Manager.createPlayer(istream, "audio/x-wav");
		player.realize();
		player.prefetch();
		player.setLoopCount(-1);
		// The stream is closed before start, so the player must already hold its own copy of the
		// data.
		istream.close();
		// The count goes from -1 to 1, and the later value wins, so looping is off.
		player.setLoopCount(1);
		player.start();

		assertEquals(Player.STARTED, player.getState());
		PlayerImpl impl = (PlayerImpl) player;
		assertEquals(ShadowMediaPlayer.State.STARTED, shadowOf(impl.m_player).getState());
		assertFalse(impl.m_player.isLooping());
		// MediaPlayer plays the stream's copy in a private ".tmp" file.
		String[] files = RuntimeEnvironment.getApplication().fileList();
		assertEquals(1, files.length);
		assertTrue(files[0], files[0].endsWith(".tmp"));
		DataInputStream copy = new DataInputStream(RuntimeEnvironment.getApplication().openFileInput(files[0]));
		byte[] copied = new byte[wav.length];
		copy.readFully(copied);
		// A read of -1 means end of stream, so the copy is exactly as long as the source.
		assertEquals(-1, copy.read());
		copy.close();
		assertArrayEquals(wav, copied);
	}
}
