/*
 * Declares no fields of its own; only BaseModel behavior and a serialVersionUID.
 */
package com.sollelia.domain.model;

public class InvestHistoryModel extends BaseModel {
	
	private static final long serialVersionUID = -6245292468739953907L;
	
}
