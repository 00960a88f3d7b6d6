/*
 * Records 16-bit mono PCM from the microphone on its own thread, in fixed-size chunks, and hands
 * each full chunk to a RecorderListener. startRecord launches run, which builds an AudioRecord.
 * The loop then records one chunk, reports it through onRecorded and sleeps out the rest of each
 * sample period. pauseRecord, resumeRecord and stopRecord only flip flags that the loop polls. The
 * listener must be set before startRecord to receive onStarted. When the loop ends, the recorder
 * is released and its per-session fields are cleared.
 */
package javax.microedition.media;

import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;
import android.util.Log;

public class Recorder extends Thread {
	
	private int m_sampleRate;	// In samples/second.
	private int m_recordTimeLen;	// In milliseconds.
	private int m_sampleTime;	// In milliseconds.
	private boolean m_running;
	private boolean m_paused;
	private byte[] m_recordData;
	
	private AudioRecord m_audioRecorder;
	
	private int m_recordOffset;		// Offset during recording.
	
	private RecorderListener m_recorderListener;
	
	public final static int[] SAMPLE_RATE = {
		11025,		// AM Radio
		8000,		// Telephony
	};
	public final static int RECORDING_TIME_MS = 100;
	public final static int SAMPLE_TIME_DEF = 1000;

	public Recorder(int sampleRate, int recordTimeLen) {
		// Non-positive inputs are clamped rather than rejected: a rate becomes 1 and a length
		// becomes 0.
		if (sampleRate <= 0) {
			Log.w("Warning", "sampleRate is nagetive or 0!");
			m_sampleRate = 1;
		} else {
			m_sampleRate = sampleRate;
		}
		
		if (recordTimeLen <= 0) {
			Log.w("Warning", "recordTimeLen is nagetive or 0!");
			m_recordTimeLen = 0;
		} else {
			m_recordTimeLen = recordTimeLen;
		}
		
		m_sampleTime = SAMPLE_TIME_DEF;
		
		clear();
	}
	
	private void clear() {
		m_audioRecorder = null;
		m_recordData = null;
		m_recorderListener = null;
		m_recordOffset = 0;
		
		m_running = false;
		m_paused = false;
	}
	
	public int getRecordTimeLen() {
		return m_recordTimeLen;
	}
	public int getSampleRate() {
		return m_sampleRate;
	}
	public int getSampleTime() {
		return m_sampleTime;
	}
	public boolean isPaused() {
		return m_paused;
	}
	public boolean isRunning() {
		return m_running;
	}
	
	/**
	 * The loop checks this flag only at the start of each pass, so a chunk already being recorded
	 * finishes first.
	 */
	public void pauseRecord() {
		// Suspend the thread
	    m_paused = true;
	}
	
	/**
	 * While paused, the loop polls once per sample period, so resuming can lag by up to that long.
	 */
	public void resumeRecord() {
		// Resume the thread
	    m_paused = false;
	}
	
	@Override
	public void run() {
		// Notify the start.
		if (m_recorderListener != null) {
			m_recorderListener.onStarted();
		}
		
    	int minBufferSize = AudioRecord.getMinBufferSize(m_sampleRate, 
				AudioFormat.CHANNEL_CONFIGURATION_MONO, AudioFormat.ENCODING_PCM_16BIT);
    	// Maybe should double it.
		int bufferSize = m_sampleRate * 2 * m_recordTimeLen / 1000;
		// Chunk size in bytes is rate × 2 bytes per sample × length in seconds, raised to the
		// device minimum: 8000 Hz over 100 ms gives 1600 bytes. A length of 0 leaves just the
		// minimum.
		bufferSize = Math.max(bufferSize, minBufferSize);

		try {
			// A constructor failure goes to onError, or is printed when there is no listener, and
			// the thread ends without setting m_running.
			m_audioRecorder = new AudioRecord(
				MediaRecorder.AudioSource.MIC, 
				m_sampleRate,
				AudioFormat.CHANNEL_CONFIGURATION_MONO, 
				AudioFormat.ENCODING_PCM_16BIT, 
				bufferSize);

		} catch(Exception e) {
			if (m_recorderListener != null) {
				m_recorderListener.onError(e);
			} else {
				e.printStackTrace();
			}
			return;
		}
		
		// Check the permission.
    	if (m_audioRecorder.getState() == AudioRecord.STATE_INITIALIZED) {
    		m_running = true;
    		// Records whether onStoped already fired mid-chunk, so it is not sent again after the
    		// loop.
    		boolean stopNotified = false;
    		while (m_running) {
    			// NOTE: Do not use if (m_paused) wait().
    			// The action should quickly response.
    			if (m_paused) {
    				try {
    					Thread.sleep(m_sampleTime);
    				} catch (InterruptedException e) {
    					e.printStackTrace();
    				}
    				continue;
    			}
    			
	    		long timeRecStart = System.currentTimeMillis();
	    		
	    		// A new array is made for each chunk, so an array already handed to the listener
	    		// is not overwritten by later reads.
	    		m_recordData = new byte[bufferSize];
	    		m_recordOffset = 0;
	    		
	    		m_audioRecorder.startRecording();

	    		// Reads until the chunk is full. A stop mid-chunk halts recording and passes the
	    		// partial data to onStoped with the bytes read so far.
	    		while (m_recordOffset < bufferSize) {
	    			if (!m_running) {
	    				// Notify the stop.
	    				// NOTE: Force the recording to stop.
	    				m_audioRecorder.stop();
	    				stopNotified = true;
	    				if (m_recorderListener != null) {
	    		    		m_recorderListener.onStoped(m_recordData, 
    		    				m_recordOffset);
	    		    	}
		    			break;
	    			}
	    			
	    			int result = m_audioRecorder.read(m_recordData, 
	    		    		m_recordOffset, (bufferSize - m_recordOffset)); 
	    			// A negative result is an error code, so the chunk is abandoned and, being
	    			// short, is not reported as recorded.
	    			if(result >=0) {
	    				m_recordOffset += result;
	    			} else {
	    				
	    				if(result==AudioRecord.ERROR_INVALID_OPERATION) {
	    					Log.e("error","ERROR_INVALID_OPERATION in recording");
	    				}else if(result==AudioRecord.ERROR_BAD_VALUE) {
	    					Log.e("error","ERROR_BAD_VALUE in recording");
	    				}
	    				
	    				break;
	    			}
	    		}
	    		
				// Stops only if still recording, because the mid-chunk stop path has already
				// stopped the recorder.
				if (m_audioRecorder.getRecordingState() == AudioRecord.RECORDSTATE_RECORDING) {
					m_audioRecorder.stop();
				}
				
	    		// Only complete chunks reach onRecorded; partial ones left by an error or a stop
	    		// are not sent here.
	    		if (m_recordOffset >= bufferSize) {
		    		// Notify the data.
	    			if (m_recorderListener != null) {
	    	    		m_recorderListener.onRecorded(m_recordData, 
	    	    				m_recordOffset);
	    	    	}
	    		}
	    		
	    		long timeRecEnd = System.currentTimeMillis();
	    		// Sleeps out the rest of the sample period: with a 1000 ms period and 120 ms spent
	    		// recording, it sleeps 880 ms. If recording took the whole period or longer, it
	    		// sleeps 1 ms.
	    		long timeSlp = m_sampleTime - (timeRecEnd - timeRecStart);
	    		if (timeSlp <= 0) timeSlp = 1;
	    		try {
					Thread.sleep(timeSlp);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
    		}
    		
    		// If the stop came between chunks, the listener still gets one onStoped, with an empty
    		// array and size 0.
    		if (!stopNotified && m_recorderListener != null) {
    			m_recorderListener.onStoped(new byte[0], 0);
    		}
    		m_audioRecorder.release();
    		// Resets the per-session fields and drops the listener. Rate, length and sample period
    		// are kept.
    		clear();
    	} else {
    		// The listener, which has already had onStarted, gets no further callback on this
    		// path.
    		Log.w("Warning", "AudioRecorder is not ready to use, " +
    				"check the permission!");
    		m_audioRecorder.release();
    		m_audioRecorder = null;
    	}
    }
    
	public void setRecorderListener(RecorderListener recorderListener) {
		this.m_recorderListener = recorderListener;
	}
	
	public void setRunning(boolean running) {
		this.m_running = running;
	}
	
	public void setSampleTime(int sampleTime) {
		this.m_sampleTime = sampleTime;
	}

	/**
	 * Thread.start may be called only once, so each Recorder runs one recording session.
	 */
	public void startRecord() {
		// Fire to record.
		this.start();
    }
	
	/**
	 * The thread notices at its next poll: before the next read when mid-chunk, or after the
	 * current sleep when between chunks.
	 */
	public void stopRecord() {
		// Force to set the running to be false.
		// The thread will be stoped itself.
		this.m_running = false;
	}
}
