/*
 * An empty unit type; the constructor sets no state.
 */
package javax.microedition.sensor;

/** The unit of a channel's values. */
public class Unit {

    public Unit() {
    }
}
