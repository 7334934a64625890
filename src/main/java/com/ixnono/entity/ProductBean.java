/*
 * Pairs a name with an int id and a boolean flag; unlike its sibling beans, it does not implement
 * Serializable.
 */
package com.ixnono.entity;

public class ProductBean{

	private int id;
	private String name;
	private boolean flag = false;
	
	public ProductBean() {}

	/**
	 * This constructor leaves flag at its initializer value false and id at 0.
	 */
	public ProductBean(String name) {
		this.name = name;
	}

	public ProductBean(String name, boolean flag) {
		super();
		this.name = name;
		this.flag = flag;
	}

	public boolean getFlag() {
		return flag;
	}

	public int getId() {
		return id;
	}

	public String getName() {
		return name;
	}

	public void setFlag(boolean flag) {
		this.flag = flag;
	}

	public void setId(int id) {
		this.id = id;
	}

	public void setName(String name) {
		this.name = name;
	}
	
}
