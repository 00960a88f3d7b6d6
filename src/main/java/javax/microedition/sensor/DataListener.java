/*
 * Declares the callback that delivers a sensor's data, flagging whether some of it was lost.
 */
package javax.microedition.sensor;

/** Receives the data a SensorConnection measures. */
public interface DataListener {

    void dataReceived(SensorConnection sensor, Data[] data, boolean isDataLost);
}
