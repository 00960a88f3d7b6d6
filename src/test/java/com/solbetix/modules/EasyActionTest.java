/*
 * Uses the shared EasyAction to parse JSON into an annotated bean, store it through the DAO on a
 * test SQLite database, and read and delete it again. It also confirms that the image loader and
 * download manager it hands out are the same instances as elsewhere.
 */
package com.solbetix.modules;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.solbetix.db.EasyBaseDao;
import com.solbetix.db.EasyDbColumn;
import com.solbetix.db.EasyDbTable;
import com.solbetix.download.EasyDownloadManager;
import com.solbetix.util.SolbeTix;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class EasyActionTest {

	@EasyDbTable("scores")
	public static class Score {
		@EasyDbColumn("name")
		public String name;
		@EasyDbColumn("points")
		public long points;
		@EasyDbColumn("level")
		public int level;
	}

	static class Helper extends SQLiteOpenHelper {
		Helper(Context context) {
			super(context, "scores.db", null, 1);
		}

		@Override
		public void onCreate(SQLiteDatabase db) {
			// The UNIQUE name column is what lets a second replace for the same name overwrite the
			// row rather than add another. points and level are declared varchar, so their values
			// must still come back as numbers.
			db.execSQL("CREATE TABLE scores (id integer PRIMARY KEY, name varchar UNIQUE, points varchar, level varchar)");
		}

		@Override
		public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		}
	}

	@Test
	public void actionParsesJsonKeepsRowsAndSharesServices() {
		EasyAction action = SolbeTix.getEasyAction();
		// 4000000000 is beyond int range, so a long field checks that the value is not cut to 32
		// bits through JSON and the database.
		Score parsed = action.jsonToBean("{\"name\":\"ann\",\"points\":4000000000,\"level\":3}", Score.class);

		EasyBaseDao dao = action.getEasyBaseDao(new Helper(RuntimeEnvironment.getApplication()));
		dao.replace(parsed);
		// Changing level and replacing again checks that the row is updated, not duplicated: one
		// row with level 4.
		parsed.level = 4;
		dao.replace(parsed);
		List<Score> rows = dao.rawQuery("select * from scores where name=?", new String[]{"ann"}, Score.class);
		assertEquals(1, rows.size());
		assertEquals(4000000000L, rows.get(0).points);
		assertEquals(4, rows.get(0).level);
		assertTrue(dao.rawQuery("select * from scores where name=?", new String[]{"bob"}, Score.class).isEmpty());
		// delete returns the number of rows removed, here the single row for ann.
		assertEquals(1, dao.delete("name=?", new String[]{"ann"}, "scores"));

		assertSame(action.getEasyImageLoader(), SolbeTix.getEasyAction().getEasyImageLoader());
		assertSame(EasyDownloadManager.getInstance(), action.getEasyDownloadManager());
	}
}
