/*
 * Plain data holder for one screenshot: preview and large image strings plus a rotation string.
 */
package com.garnorio.lionbarsdk.vo;

public class ScreenshotVo {
	//预览图
	public String preview;
	
	//大图
	public String large;
	
	//旋转，null/landscape
	public String rotate;
}
