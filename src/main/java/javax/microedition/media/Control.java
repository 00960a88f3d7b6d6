package javax.microedition.media;

/** Marks an object that controls some function of a Player. */
public interface Control {
}
