/*
 * Two account types for the history filter, mapping to codes "0" and "1" through paramValue and to
 * Chinese labels through toString; HistoryFilter stores one of them.
 */
package com.sollelia.domain.model.enumvalue;

public enum HistoryFilterAccountTypeEnum {

	HISTORY_FILTER_ACCOUNT_TYPE_MAIN(){
		
		@Override
		public String paramValue() {
			return "0";
		}
		
		@Override
		public String toString() {
			return "主账户";
		}
		
	},

	
	HISTORY_FILTER_ACCOUNT_TYPE_INVEST(){
		
		@Override
		public String paramValue() {
			return "1";
		}
		
		@Override
		public String toString() {
			return "理财账户";
		}
		
	};


	public abstract String paramValue();
	
}
