/*
 * Read-only bean with no setters, so its fields are filled reflectively, such as by a JSON parser.
 */
package com.ixnono.entity;

/**
 * druglist.do 返回的药品候选项：id、药品名称、生产厂家
 */
public class DrugIdInfo {
	private int id;
	private String name;
	private String company;

	public int getId() {
		return id;
	}

	public String getName() {
		return name;
	}

	public String getCompany() {
		return company;
	}
}
