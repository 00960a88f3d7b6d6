/*
 * Declares a channel's description: its name, unit, scale, accuracy, data type and measurement
 * ranges.
 */
package javax.microedition.sensor;

/** What a channel measures and how. */
public interface ChannelInfo {

    float getAccuracy();

    int getDataType();

    MeasurementRange[] getMeasurementRanges();

    String getName();

    int getScale();

    Unit getUnit();
}
