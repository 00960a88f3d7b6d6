package javax.microedition.sensor;

/** A test on a channel's values. */
public interface Condition {
}
