/*
 * Plain data holder pairing an author's name with a URL string.
 */
package com.garnorio.lionbarsdk.vo;

public class AuthorVo {
	//名字
	public String name;
	//url
	public String url;
}
