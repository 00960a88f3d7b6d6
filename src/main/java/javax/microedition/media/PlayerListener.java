package javax.microedition.media;

/** Receives a Player's events. */
public interface PlayerListener {
}
