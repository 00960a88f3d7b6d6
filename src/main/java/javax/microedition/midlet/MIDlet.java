/*
 * Maps Android activity callbacks onto the abstract startApp, pauseApp and destroyApp that a game
 * subclass implements.
 */
package javax.microedition.midlet;

import android.app.Activity;

/**
 * The Activity a MIDlet runs in: resuming the activity starts the MIDlet, pausing it pauses the
 * MIDlet and destroying it destroys the MIDlet.
 */
public abstract class MIDlet extends Activity {

    /** When true, volume controls leave the device's volume as it is. */
    public static boolean m_forceUseDeviceSoundVolume = false;

    protected abstract void startApp();

    protected abstract void pauseApp();

    protected abstract void destroyApp(boolean unconditional);

    @Override
    protected void onResume() {
        // Android requires the super call; making it first means startApp runs on an already
        // resumed activity, and on every resume, not just the first.
        super.onResume();
        startApp();
    }

    @Override
    protected void onPause() {
        // pauseApp runs before super.onPause, so the MIDlet pauses while the activity is still
        // resumed.
        pauseApp();
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        // destroyApp always gets true here, so the MIDlet is told it cannot refuse to end.
        destroyApp(true);
        super.onDestroy();
    }
}
