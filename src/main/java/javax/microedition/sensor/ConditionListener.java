package javax.microedition.sensor;

/** Told when a channel's condition is met. */
public interface ConditionListener {
}
