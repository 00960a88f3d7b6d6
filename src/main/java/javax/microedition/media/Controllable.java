/*
 * Declares lookup of an object's controls, one by type name or all at once.
 */
package javax.microedition.media;

/** An object whose Controls can be looked up by type name. */
public interface Controllable {

	Control getControl(String controlType);

	Control[] getControls();
}
