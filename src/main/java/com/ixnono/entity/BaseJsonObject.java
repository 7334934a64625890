/*
 * Serializable bean holding a reply's state code.
 */
package com.ixnono.entity;

import java.io.Serializable;

/**
 * 服务器返回数据的公共部分：stateCode 含 "success" 表示成功，否则为 "error-NNN"。
 */
public class BaseJsonObject implements Serializable {
	/**
	 * A fixed serialVersionUID keeps serialized objects readable after compatible changes to the
	 * class.
	 */
	private static final long serialVersionUID = 1L;
	private String stateCode;

	public String getStateCode() {
		return stateCode;
	}

	public void setStateCode(String stateCode) {
		this.stateCode = stateCode;
	}
}
