/*
 * getDays returns the stored list itself, which may be null.
 */
package com.ixnono.entity;

import java.util.List;

/**
 * 日历标记：服务器 downindex.do / imgdbs.do 返回的一年中有记录的日期（yyyy-MM-dd）。
 */
public class HasMessageLogo {
	private List<String> days;

	public List<String> getDays() {
		return days;
	}
}
