package com.garnorio.lionbarsdk.vo;

/**
 * Text and local picture path used when sharing; none of them is checked here.
 */
public class ShareVo {
	//标题
	public String title;
	
	//内容
	public String content;
	
	//分享本地路径
	public String picPath;
}
