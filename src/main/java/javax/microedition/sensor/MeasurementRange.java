package javax.microedition.sensor;

/** A range of values a channel can measure. */
public interface MeasurementRange {
}
