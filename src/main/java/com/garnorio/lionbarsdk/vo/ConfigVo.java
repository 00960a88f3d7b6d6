/*
 * Plain settings holder: a push API key, a name string and share settings.
 */
package com.garnorio.lionbarsdk.vo;

public class ConfigVo {
	//baiduPushApiKey
	public String baiduPushApiKey;
	
	//ccplay防作弊加密
	public String ccplayNameCrack;
	
	//分享
	public ShareVo shareVo;
	
}
