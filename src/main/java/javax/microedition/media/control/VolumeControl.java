/*
 * Declares a player's volume control: a level that can be read and set, and a mute switch.
 */
package javax.microedition.media.control;

import javax.microedition.media.Control;

/** Volume of a Player: level 0-100 and mute. */
public interface VolumeControl extends Control {

	int getLevel();

	boolean isMuted();

	int setLevel(int level);

	void setMute(boolean mute);
}
