/*
 * Holds one column mapping: the column name, the reflected field it fills and that column's index.
 */
package com.solbetix.db;

import java.lang.reflect.Field;

class EasyDbMap{
	public String columnName;
	public Field mField;
	public int columnIndex;
}
