/*
 * Creates each Player as a PlayerImpl over a numbered temp file name, and removes leftover temp
 * files before the process's first player.
 */
package javax.microedition.media;

import com.dorverel.app.Utils;

import java.io.IOException;
import java.io.InputStream;

/** Creates Players: each one plays a copy of its stream kept in a private ".tmp" file. */
public final class Manager {

	private static int s_playerCount = 0;

	private Manager() {
	}

	/**
	 * The first call deletes the ".tmp" files left by an earlier run, since PlayerImpl plays an
	 * existing file of its name instead of the stream.
	 */
	public static synchronized Player createPlayer(InputStream stream, String type)
			throws IOException, MediaException {
		// The counter is static and read under the class lock, so names run player0.tmp,
		// player1.tmp and so on without repeats.
		if (s_playerCount == 0)
			PlayerImpl.cleanTempFiles(Utils.getContext());
		return new PlayerImpl("player" + (s_playerCount++) + ".tmp", stream);
	}
}
