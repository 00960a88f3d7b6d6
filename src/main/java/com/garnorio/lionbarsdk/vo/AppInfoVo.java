package com.garnorio.lionbarsdk.vo;

import java.util.ArrayList;

/**
 * One app or game record; every field is public and may be null when the source omits it, and
 * numeric fields then stay 0.
 */
public class AppInfoVo  {
	//扩展信息
	public AppActionsVo actions;
	
	//下载地址
	public String download;
	
	//截图信息
	public ArrayList<ScreenshotVo> screenshots;
	
	//应用介绍
	public String description;
	
	//应用图标
	public String icon;
	
	//应用简介
	public String summary;
	
	//游戏评论数量
	public int comment_count;
	
	//相关游戏地址
	public String related_packages_url;
	
	//版本号
	public String version_code;
	
	//版本名称
	public String version_name;
	
	//游戏版本信息
	public String versions_url;
	
	//评论地址
	public String comments_url;
	
	//主页
	public String url;
	
	//游戏di
	public String package_name;
	
	//封面地址
	public String cover;
	
	//游戏标签
	public String[] tags;
	
	//游戏分类
	public String[] categories_names;
	
	//最近更新，国内用
	public String whatsnew;
	
	//游戏标题
	public String title;
	
	//下载容量
	public int download_size;
	
	//分类名
	public String category_name;
	
	//下载次数，数字
	public int download_count;
	
	//下载，易读的
	public String download_size_final;
	
	//下载报告次数，易读
	public String download_count_final;
	
	//作者
	public AuthorVo author;
	
	//同步时间
	public long released_datetime;
}
