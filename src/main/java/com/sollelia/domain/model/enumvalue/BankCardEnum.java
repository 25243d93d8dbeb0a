/*
 * Two card types, each giving a code through paramValue ("0" or "1") and a Chinese label through
 * toString; name() still returns the constant name.
 */
package com.sollelia.domain.model.enumvalue;

/** 
 * desc :银行卡类型（包括储蓄卡和信用卡）
 */
public enum BankCardEnum {
	
	BANKCARD_DEBITCARD {
		@Override
		public String paramValue() {
			return "0";
		}
		@Override
		public String toString() {
			return "借记卡";
		}
	}, 
	BANKCARD_CREDITCARD{
		@Override
		public String paramValue() {
			return "1";
		}
		@Override
		public String toString() {
			return "信用卡";
		}
	};

	public abstract String paramValue();
	
}
