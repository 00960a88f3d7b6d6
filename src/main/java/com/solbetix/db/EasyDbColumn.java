/*
 * Runtime field annotation whose value names the database column that the field maps to, so
 * reflection can read it at run time.
 */
package com.solbetix.db;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 这个注解不能用于标注第一列，第一列内部实现，用在其他列
 * 
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface EasyDbColumn {
	public String value();
}
