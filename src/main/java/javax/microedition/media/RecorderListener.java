package javax.microedition.media;

/**
 * Callbacks from the recording thread; they run on that thread, not the UI thread.
 */
public interface RecorderListener {

	/** 
	 * Notify started.
	 * 
	 * @return true if the caller needs to keep the event alive. 
	 */
	public boolean onStarted();
	
	/** 
	 * Notify recorded.
	 * 
	 * @param data The data array
	 * @param dataSize The data size
	 * 
	 * @return true if the caller needs to keep the event alive. 
	 */
	public boolean onRecorded(byte[] data, int dataSize);
	
	/** 
	 * Notify error.
	 * 
	 * @param e The exception
	 * 
	 * @return true if the caller needs to keep the event alive. 
	 */
	public boolean onError(Exception e);
	
	/** 
	 * Notify stoped.
	 * 
	 * @param data The data array
	 * @param dataSize The data size
	 * 
	 * @return true if the caller needs to keep the event alive. 
	 */
	public boolean onStoped(byte[] data, int dataSize);
}
