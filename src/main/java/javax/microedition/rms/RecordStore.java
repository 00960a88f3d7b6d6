/*
 * Implements MIDP record stores in an Android private directory. openRecordStore loads the whole
 * file into an in-memory list, reads are served from that list, and every add or set rewrites the
 * file through save. Two opens of one name hold separate lists, and whichever saves last
 * overwrites the file.
 */
package javax.microedition.rms;

import android.content.Context;

import com.dorverel.app.Utils;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;

/**
 * A named list of byte records kept in one file of the app's private "rms" directory. Record ids
 * start at 1; every change is written to the file at once.
 */
public class RecordStore {

	private final File mFile;
	/** Record id i is mRecords.get(i - 1). */
	private final ArrayList<byte[]> mRecords = new ArrayList<byte[]>();

	private RecordStore(File file) {
		mFile = file;
	}

	public static RecordStore openRecordStore(String recordStoreName, boolean createIfNecessary)
			throws IOException {
		// The name is used as a file name inside the app's "rms" directory, which getDir creates
		// if it is missing.
		File file = new File(Utils.getContext().getDir("rms", Context.MODE_PRIVATE), recordStoreName);
		RecordStore store = new RecordStore(file);
		if (file.exists()) {
			DataInputStream in = new DataInputStream(new FileInputStream(file));
			try {
				// The file is read in the order save writes it: a big-endian record count, then
				// each record's length and bytes. For example, records {1,2} and {} take 14 bytes:
				// the count 2, the length 2, the bytes 01 02, then the length 0.
				for (int n = in.readInt(); n > 0; n--) {
					byte[] data = new byte[in.readInt()];
					in.readFully(data);
					store.mRecords.add(data);
				}
			} finally {
				in.close();
			}
		} else if (createIfNecessary) {
			// A new store is written at once as a file holding only count 0, so a later open finds
			// it.
			store.save();
		} else {
			throw new FileNotFoundException("record store " + recordStoreName);
		}
		return store;
	}

	public void closeRecordStore() throws IOException {
	}

	public int getNumRecords() throws IOException {
		return mRecords.size();
	}

	public int addRecord(byte[] data, int offset, int numBytes) throws IOException {
		mRecords.add(copy(data, offset, numBytes));
		save();
		// No record is ever removed, so the new record's id equals the list size; the third record
		// added gets id 3.
		return mRecords.size();
	}

	public void setRecord(int recordId, byte[] newData, int offset, int numBytes) throws IOException {
		// An id outside 1..size throws IndexOutOfBoundsException before anything is written.
		mRecords.set(recordId - 1, copy(newData, offset, numBytes));
		save();
	}

	/** Copies record recordId into buffer at offset and returns its length. */
	public int getRecord(int recordId, byte[] buffer, int offset) throws IOException {
		byte[] data = mRecords.get(recordId - 1);
		// If buffer has fewer than offset + length bytes, arraycopy throws
		// IndexOutOfBoundsException and buffer is left unchanged.
		System.arraycopy(data, 0, buffer, offset, data.length);
		return data.length;
	}

	/**
	 * Records are copied, so later changes to the caller's array do not alter stored data. An
	 * out-of-range offset or numBytes makes arraycopy throw; a negative numBytes makes the
	 * allocation throw.
	 */
	private static byte[] copy(byte[] data, int offset, int numBytes) {
		byte[] record = new byte[numBytes];
		System.arraycopy(data, offset, record, 0, numBytes);
		return record;
	}

	private void save() throws IOException {
		// The file is truncated and rewritten whole on every change.
		DataOutputStream out = new DataOutputStream(new FileOutputStream(mFile));
		try {
			out.writeInt(mRecords.size());
			for (byte[] data : mRecords) {
				out.writeInt(data.length);
				out.write(data);
			}
		} finally {
			out.close();
		}
	}
}
