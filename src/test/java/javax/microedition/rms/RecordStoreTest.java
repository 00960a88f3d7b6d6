package javax.microedition.rms;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import com.dorverel.app.Utils;
import com.talredor.mm.MidpTestRunner;

import java.io.IOException;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

@RunWith(MidpTestRunner.class)
public class RecordStoreTest {

	/** What cGame.RecordStore does: add record 1 on the first save, set it later, read it back. */
	@Test
	public void savedRecordIsReadBackAfterClose() throws Exception {
		Utils.setContext(RuntimeEnvironment.getApplication());
		byte[] save = new byte[180];
		save[0] = 7;
		save[179] = 9;

		RecordStore store = RecordStore.openRecordStore("dhx.rms", true);
		assertEquals(0, store.getNumRecords());
		assertEquals(1, store.addRecord(save, 0, 180));
		store.closeRecordStore();

		save[1] = 5;
		store = RecordStore.openRecordStore("dhx.rms", true);
		store.setRecord(1, save, 0, 180);
		store.closeRecordStore();

		byte[] read = new byte[180];
		store = RecordStore.openRecordStore("dhx.rms", true);
		assertEquals(1, store.getNumRecords());
		assertEquals(180, store.getRecord(1, read, 0));
		store.closeRecordStore();
		assertArrayEquals(save, read);
	}

	@Test
	public void missingStoresRecordsAndClosedStoresFail() throws Exception {
		Utils.setContext(RuntimeEnvironment.getApplication());
		try {
			RecordStore.openRecordStore("none", false);
			fail("opened a store that does not exist");
		} catch (IOException expected) {
		}
		RecordStore store = RecordStore.openRecordStore("empty", true);
		try {
			store.setRecord(1, new byte[1], 0, 1);
			fail("set a record that does not exist");
		} catch (IOException expected) {
		}
		store.closeRecordStore();
		try {
			store.getNumRecords();
			fail("used a closed store");
		} catch (IOException expected) {
		}
	}
}
