/*
 * Feeds Recorder a fake microphone through Robolectric's ShadowAudioRecord. It checks that the
 * first chunk given to onRecorded holds the source's bytes from the start, in order, and that a
 * stopRecord called inside that callback still brings onStoped. It then waits up to ten seconds in
 * join.
 */
package javax.microedition.media;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.talredor.mm.MidpTestRunner;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowAudioRecord;

@RunWith(MidpTestRunner.class)
public class RecorderTest {

	@Test
	public void recordedChunkReachesListener() throws Exception {
		// The "microphone" gives bytes 0, 1, 2, ... in reads of at most 300 bytes.
		ShadowAudioRecord.setSource(new ShadowAudioRecord.AudioRecordSource() {
			// Kept across calls, so each read continues the count where the last one stopped; the
			// (byte) cast wraps it, so byte 256 is 0 again.
			int next = 0;

			@Override
			public int readInByteArray(byte[] data, int offset, int size, boolean blocking) {
				// Capping reads at 300 bytes means a 1600-byte chunk cannot come from one read, so
				// the ordered-bytes check below also covers the joins between reads.
				int n = Math.min(size, 300);
				for (int i = 0; i < n; i++)
					data[offset + i] = (byte) next++;
				return n;
			}
		});
		final CountDownLatch recorded = new CountDownLatch(1);
		final CountDownLatch stopped = new CountDownLatch(1);
		final byte[][] chunk = new byte[1][];
		final int[] size = new int[1];
		// 8000 samples/s of 16 bits for 100 ms: 1600 bytes a chunk.
		final Recorder recorder = new Recorder(8000, 100);
		recorder.setSampleTime(1);
		recorder.setRecorderListener(new RecorderListener() {
			public boolean onStarted() {
				return true;
			}

			public boolean onRecorded(byte[] data, int dataSize) {
				// Only the first chunk is kept; any later onRecorded that comes before the stop
				// takes hold leaves it untouched.
				if (chunk[0] == null) {
					chunk[0] = data;
					size[0] = dataSize;
					recorder.stopRecord();
					recorded.countDown();
				}
				return true;
			}

			public boolean onError(Exception e) {
				return true;
			}

			public boolean onStoped(byte[] data, int dataSize) {
				stopped.countDown();
				return true;
			}
		});
		recorder.startRecord();
		assertTrue(recorded.await(10, TimeUnit.SECONDS));
		// stopped between chunks, the listener still hears of the stop
		assertTrue(stopped.await(10, TimeUnit.SECONDS));
		recorder.join(10000);

		assertTrue(size[0] >= 1600);
		assertEquals(chunk[0].length, size[0]);
		// Index i expects (byte) i because the source started at 0 and this is the first chunk;
		// for example, index 300, the start of the second read, expects 44.
		for (int i = 0; i < size[0]; i++)
			assertEquals((byte) i, chunk[0][i]);
	}
}
