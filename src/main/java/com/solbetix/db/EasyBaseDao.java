/*
 * Maps annotated classes to SQLite rows by reflection. rawQuery and replace both call getMaps to
 * pair each EasyDbColumn field with its column name. rawQuery reads rows into new objects through
 * setField, and replace writes one object's fields as text values. A helper must be set, by
 * constructor or setDbHelper, before any of these is called.
 */
package com.solbetix.db;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.List;

/**
 * SQLite access for classes mapped with EasyDbTable (the table) and EasyDbColumn (the columns of
 * their fields). The first column (the row id) is the table's own and is not mapped.
 */
public class EasyBaseDao {

	private SQLiteOpenHelper mSQLiteOpenHelper;

	public EasyBaseDao() {
	}

	public EasyBaseDao(SQLiteOpenHelper mSQLiteOpenHelper) {
		this.mSQLiteOpenHelper = mSQLiteOpenHelper;
	}

	public void setDbHelper(SQLiteOpenHelper mSQLiteOpenHelper) {
		this.mSQLiteOpenHelper = mSQLiteOpenHelper;
	}

	/**
	 * Runs the query and fills one object of mClass per row; columns without a mapped field are
	 * skipped. Returns an empty list when nothing matches.
	 */
	public <T> List<T> rawQuery(String sql, String[] selectionArgs, Class<T> mClass) {
		List<T> list = new ArrayList<T>();
		SQLiteDatabase db = mSQLiteOpenHelper.getReadableDatabase();
		Cursor cursor = db.rawQuery(sql, selectionArgs);
		try {
			List<EasyDbMap> maps = getMaps(mClass);
			for (EasyDbMap map : maps) {
				// Indexes are looked up once per query; a column missing from the result gives -1,
				// and that field is left alone.
				map.columnIndex = cursor.getColumnIndex(map.columnName);
			}
			while (cursor.moveToNext()) {
				// Needs a no-argument constructor that is accessible from here; otherwise the
				// reflection error is rethrown below as IllegalArgumentException.
				T item = mClass.getDeclaredConstructor().newInstance();
				for (EasyDbMap map : maps) {
					// A NULL column leaves the field at whatever the constructor set.
					if (map.columnIndex >= 0 && !cursor.isNull(map.columnIndex)) {
						setField(item, map, cursor);
					}
				}
				list.add(item);
			}
		} catch (NoSuchMethodException | InstantiationException | IllegalAccessException | InvocationTargetException e) {
			throw new IllegalArgumentException("cannot fill " + mClass.getName(), e);
		} finally {
			// Closed even when filling an object throws.
			cursor.close();
		}
		return list;
	}

	/**
	 * Inserts the object's mapped fields as a row of its table, replacing a row it conflicts with.
	 * Returns the row id, or -1 on error.
	 */
	public long replace(Object mObject) {
		ContentValues values = new ContentValues();
		try {
			for (EasyDbMap map : getMaps(mObject.getClass())) {
				Object value = map.mField.get(mObject);
				if (value == null) {
					values.putNull(map.columnName);
				} else {
					// Every value goes in as text, e.g. an int 5 as "5"; SQLite's column affinity
					// decides how it is stored.
					values.put(map.columnName, value.toString());
				}
			}
		} catch (IllegalAccessException e) {
			throw new IllegalArgumentException("cannot read " + mObject.getClass().getName(), e);
		}
		// The class must carry EasyDbTable, or getTableName fails with a NullPointerException.
		return mSQLiteOpenHelper.getWritableDatabase().replace(getTableName(mObject.getClass()), null, values);
	}

	public int delete(String whereClause, String[] whereArgs, String table) {
		// Returns the number of rows removed; a null whereClause removes every row.
		return mSQLiteOpenHelper.getWritableDatabase().delete(table, whereClause, whereArgs);
	}

	private static String getTableName(Class<?> mClass) {
		return mClass.getAnnotation(EasyDbTable.class).value();
	}

	private static List<EasyDbMap> getMaps(Class<?> mClass) {
		List<EasyDbMap> maps = new ArrayList<EasyDbMap>();
		// Only fields declared on the class itself are seen, not inherited ones; setAccessible
		// lets private fields be read and written.
		for (Field field : mClass.getDeclaredFields()) {
			EasyDbColumn column = field.getAnnotation(EasyDbColumn.class);
			if (column != null) {
				field.setAccessible(true);
				EasyDbMap map = new EasyDbMap();
				map.columnName = column.value();
				map.mField = field;
				// Starts at -1, so a map not yet matched to a cursor column counts as missing.
				map.columnIndex = -1;
				maps.add(map);
			}
		}
		return maps;
	}

	private static void setField(Object item, EasyDbMap map, Cursor cursor) throws IllegalAccessException {
		Field field = map.mField;
		Class<?> type = field.getType();
		int index = map.columnIndex;
		// Only String, int and long fields can be filled; any other type, such as boolean or
		// Integer, throws and ends the query.
		if (type == String.class) {
			field.set(item, cursor.getString(index));
		} else if (type == int.class) {
			field.set(item, cursor.getInt(index));
		} else if (type == long.class) {
			field.set(item, cursor.getLong(index));
		} else {
			throw new IllegalArgumentException("unsupported column type " + type.getName() + " of " + field.getName());
		}
	}
}
