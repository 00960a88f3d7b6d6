/*
 * Closing is the only operation these connections share.
 */
package javax.microedition.io;

import java.io.IOException;

/** A connection that can be closed. */
public interface Connection {

	void close() throws IOException;
}
