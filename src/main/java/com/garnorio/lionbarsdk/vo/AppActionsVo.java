/*
 * Plain data holder with one public string field, nested as an app record's actions.
 */
package com.garnorio.lionbarsdk.vo;

public class AppActionsVo {
	//第三方艺号
	public String mark;
}
