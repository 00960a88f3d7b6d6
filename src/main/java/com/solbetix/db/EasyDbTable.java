/*
 * Runtime class annotation whose value names the database table; EasyDownloadInfo uses it for
 * downLoadInfos.
 */
package com.solbetix.db;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface EasyDbTable {
	public String value();
}
