/*
 * Declares the MIDP player: realize, prefetch, start, stop, deallocate and close, listener
 * registration, looping, duration and media time.
 */
package javax.microedition.media;

/** Plays one piece of media; the states are PlayerImpl's. */
public interface Player extends Controllable {

	/**
	 * These constants take PlayerImpl's values, so getState results compare directly against these
	 * names.
	 */
	int CLOSED = PlayerImpl.CLOSED;
	int UNREALIZED = PlayerImpl.UNREALIZED;
	int REALIZED = PlayerImpl.REALIZED;
	int PREFETCHED = PlayerImpl.PREFETCHED;
	int STARTED = PlayerImpl.STARTED;
	long TIME_UNKNOWN = PlayerImpl.TIME_UNKNOWN;

	void addPlayerListener(PlayerListener playerListener);

	void removePlayerListener(PlayerListener playerListener);

	void close();

	void deallocate();

	String getContentType();

	long getDuration();

	long getMediaTime();

	int getState();

	void prefetch() throws MediaException;

	void realize() throws MediaException;

	void setLoopCount(int count);

	long setMediaTime(long now) throws MediaException;

	void start() throws MediaException;

	void stop() throws MediaException;
}
