/*
 * Nineteen trade types, each mapping to a code through paramValue and to a Chinese label through
 * toString. Every code equals the constant name without its INVEST_ prefix, typed as a literal, so
 * renaming a constant does not change what paramValue returns. Declaration order fixes ordinal()
 * and the order of values().
 */
package com.sollelia.domain.model.enumvalue;

public enum HistoryFilterTradeInvestTypeEnum {

	/**
	 * Shares the code "RECHARGE" with BASE_RECHARGE in HistoryFilterTradeBaseTypeEnum but carries
	 * the label "注册资金" instead of "充值", so the enum type, not the code, picks the label.
	 */
	INVEST_RECHARGE() {
		@Override
		public String paramValue() {
			return "RECHARGE";
		}

		@Override
		public String toString() {
			return "注册资金";
		}
	},
	
	
	INVEST_BID_FREEZE(){
		@Override
		public String paramValue() {
			return "BID_FREEZE";
		}

		@Override
		public String toString() {
			return "投标冻结";
		}
	},
	
	/**
	 * Code and label wording differ here: CHECKOUT is shown as "投标成功".
	 */
	INVEST_BID_CHECKOUT(){
		@Override
		public String paramValue() {
			return "BID_CHECKOUT";
		}

		@Override
		public String toString() {
			return "投标成功";
		}
	},
	//流标退款
	INVEST_BID_FAILED(){
		@Override
		public String paramValue() {
			return "BID_FAILED";
		}

		@Override
		public String toString() {
			return "流标退款";
		}
	},
	//追加资金
	INVEST_APPEND(){
		@Override
		public String paramValue() {
			return "APPEND";
		}

		@Override
		public String toString() {
			return "追加资金";
		}
	},
	//回收本金
	INVEST_REPAID_PRINCIPAL(){
		@Override
		public String paramValue() {
			return "REPAID_PRINCIPAL";
		}

		@Override
		public String toString() {
			return "回收本金";
		}
	},
	//回收利息
	INVEST_REPAID_INTEREST(){
		@Override
		public String paramValue() {
			return "REPAID_INTEREST";
		}

		@Override
		public String toString() {
			return "回收利息";
		}
	},
	//提前回收本金
	INVEST_INREPAY_PRINCIPAL(){
		@Override
		public String paramValue() {
			return "INREPAY_PRINCIPAL";
		}

		@Override
		public String toString() {
			return "提前回收本金";
		}
	},
	//提前回收利息
	INVEST_INREPAY_INTEREST(){
		@Override
		public String paramValue() {
			return "INREPAY_INTEREST";
		}

		@Override
		public String toString() {
			return "提前回收利息";
		}
	},
	//逾期罚息
	INVEST_FAXI_OVERDUE(){
		@Override
		public String paramValue() {
			return "FAXI_OVERDUE";
		}

		@Override
		public String toString() {
			return "逾期罚息";
		}
	},
	//提现冻结
	INVEST_CASH_DRAW_FREEZE(){
		@Override
		public String paramValue() {
			return "CASH_DRAW_FREEZE";
		}

		@Override
		public String toString() {
			return "提现冻结";
		}
	},
	
	/**
	 * Its label "提现成功" is the same as BASE_WITHDRAW_SUCCESS_FROZEN_RETURN's, though the codes
	 * differ.
	 */
	INVEST_CASH_DRAW_SUCC(){
		@Override
		public String paramValue() {
			return "CASH_DRAW_SUCC";
		}

		@Override
		public String toString() {
			return "提现成功";
		}
	},
	//提现失败退款
	INVEST_CASH_DRAW_FAILED(){
		@Override
		public String paramValue() {
			return "CASH_DRAW_FAILED";
		}

		@Override
		public String toString() {
			return "提现失败退款";
		}
	},
	//提现手续费
	INVEST_FEE_CASH_DRAW(){
		@Override
		public String paramValue() {
			return "FEE_CASH_DRAW";
		}

		@Override
		public String toString() {
			return "提现手续费";
		}
	},
	//还息手续费
	INVEST_REPAID_INTEREST_FEE(){
		@Override
		public String paramValue() {
			return "REPAID_INTEREST_FEE";
		}

		@Override
		public String toString() {
			return "回收利息手续费";
		}
	},
	  //购买债权转让
	INVEST_BUY_ASSIGNMENT_TRANSFER(){
		@Override
		public String paramValue() {
			return "BUY_ASSIGNMENT_TRANSFER";
		}

		@Override
		public String toString() {
			return "购买转让债权";
		}
	},
	//债权转让
	INVEST_ASSIGNMENT_TRANSFER(){
		@Override
		public String paramValue() {
			return "ASSIGNMENT_TRANSFER";
		}

		@Override
		public String toString() {
			return "债权转让";
		}
	},
	//债权转让手续费
	INVEST_ASSIGNMENT_TRANSFER_FEE(){
		@Override
		public String paramValue() {
			// The label equals BASE_TRANSFER_LOANS's label in the other enum, with a different
			// code.
			return "ASSIGNMENT_TRANSFER_FEE";
		}

		@Override
		public String toString() {
			return "债权转让手续费";
		}
	},
	//流标放款
	INVEST_FAILED_LOAN_FROZEN_POINT(){
		@Override
		public String paramValue() {
			return "FAILED_LOAN_FROZEN_POINT";
		}

		@Override
		public String toString() {
			return "流标放款";
		}
	};
	
	/**
	 * Each constant's body implements this; toString is overridden per constant as well, so name()
	 * is the way to get the identifier.
	 */
	public abstract String paramValue();
	
}
