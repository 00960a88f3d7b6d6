package com.garnorio.lionbarsdk.vo;

import java.util.ArrayList;

/**
 * One page of results; next and previous hold page links, and results may be null or shorter than
 * count.
 */
public class ListVo<T> {
	//下一页
	public String next;
	
	//上一页
	public String previous;
	
	//总数量
	public int count;
	
	//结果
	public ArrayList<T> results;
	
	//状态
	public int statusCode;
	
}
