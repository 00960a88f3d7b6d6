/*
 * A checked exception for media failures, with or without a reason message.
 */
package javax.microedition.media;

/** An error while handling media. */
public class MediaException extends Exception {

	public MediaException() {
	}

	public MediaException(String reason) {
		super(reason);
	}
}
