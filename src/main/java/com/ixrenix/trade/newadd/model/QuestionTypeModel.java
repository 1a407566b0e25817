/*
 * Serializable id/value pair for a question type. The id is kept as a string, not parsed as a
 * number.
 */
package com.ixrenix.trade.newadd.model;

import java.io.Serializable;

/**
 * 问题类型: id 和名称
 */
public class QuestionTypeModel implements Serializable {
	private String id;
	private String value;

	public String getId() {
		return id;
	}

	public String getValue() {
		return value;
	}

	public void setId(String id) {
		this.id = id;
	}

	public void setValue(String value) {
		this.value = value;
	}
}
