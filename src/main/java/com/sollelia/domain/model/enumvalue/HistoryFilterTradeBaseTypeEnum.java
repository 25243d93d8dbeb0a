/*
 * Thirteen trade types, each with a code from paramValue and a Chinese label from toString. Every
 * code equals the constant name without its BASE_ prefix, but each is a literal, so renaming a
 * constant leaves its code unchanged.
 */
package com.sollelia.domain.model.enumvalue;

public enum HistoryFilterTradeBaseTypeEnum {

	/**
	 * "RECHARGE" is also the code of INVEST_RECHARGE in HistoryFilterTradeInvestTypeEnum, which
	 * shows a different label, so the code alone does not identify the enum.
	 */
	BASE_RECHARGE() {
		@Override
		public String paramValue() {
			return "RECHARGE";
		}

		@Override
		public String toString() {
			return "充值";
		}
	},
	

	/**
	 * values() and ordinal() follow this declaration order, so moving a constant reorders any list
	 * built from values().
	 */
	BASE_REGISTER_FINANCEPLAN_FEE(){
		@Override
		public String paramValue() {
			return "REGISTER_FINANCEPLAN_FEE";
		}

		@Override
		public String toString() {
			return "加入向上计划费用";
		}
	},
	
	BASE_REGISTER_FINANCEPLAN(){
		@Override
		public String paramValue() {
			return "REGISTER_FINANCEPLAN";
		}

		@Override
		public String toString() {
			return "加入向上计划";
		}
	},
	
	BASE_APPEND_FINANCEPLAN(){
		@Override
		public String paramValue() {
			return "APPEND_FINANCEPLAN";
		}

		@Override
		public String toString() {
			return "追加向上计划";
		}
	},
	
	BASE_APPEND_FINANCEPLAN_FEE(){
		@Override
		public String paramValue() {
			return "APPEND_FINANCEPLAN_FEE";
		}

		@Override
		public String toString() {
			return "追加向上计划费用";
		}
	},
	
	BASE_WITHDRAW_SUCCESS_FROZEN_RETURN(){
		@Override
		public String paramValue() {
			return "WITHDRAW_SUCCESS_FROZEN_RETURN";
		}

		@Override
		public String toString() {
			return "提现成功";
		}
	},
	
	BASE_WITHDRAW_SUCCESS_FEE_FROZEN_RETURN(){
		@Override
		public String paramValue() {
			return "WITHDRAW_SUCCESS_FEE_FROZEN_RETURN";
		}

		@Override
		public String toString() {
			return "提现成功手续费";
		}
	},
	
	//提现失败
	BASE_WITHDRAW_FAILD_FROZEN_RETURN(){
		@Override
		public String paramValue() {
			return "WITHDRAW_FAILD_FROZEN_RETURN";
		}

		@Override
		public String toString() {
			return "提现失败";
		}
	},
	
	//提现失败手续费
	BASE_WITHDRAW_FAILD_FEE_FROZEN_RETURN(){
		@Override
		public String paramValue() {
			return "WITHDRAW_FAILD_FEE_FROZEN_RETURN";
		}

		@Override
		public String toString() {
			return "提现失败手续费";
		}
	},
	
	//返还活动费 
	BASE_RETURN_SERVICE_FEE(){
		@Override
		public String paramValue() {
			return "RETURN_SERVICE_FEE";
		}

		@Override
		public String toString() {
			return "返还活动费";
		}
	},
	
	//活动奖励
	BASE_ACTIVITY_AWARD(){
		@Override
		public String paramValue() {
			return "ACTIVITY_AWARD";
		}

		@Override
		public String toString() {
			return "活动奖励";
		}
	},
	
	//转入转账
	BASE_TRANSFER_TO(){
		@Override
		public String paramValue() {
			return "TRANSFER_TO";
		}

		@Override
		public String toString() {
			return "转入转账";
		}
	},
	
	//债权转让手续费
	BASE_TRANSFER_LOANS(){
		@Override
		public String paramValue() {
			// The label matches INVEST_ASSIGNMENT_TRANSFER_FEE's while the codes differ, so
			// matching by label cannot tell the two apart.
			return "TRANSFER_LOANS";
		}

		@Override
		public String toString() {
			return "债权转让手续费";
		}
	};

	/**
	 * Abstract, so each constant must supply a body with its own code; a new constant without one
	 * does not compile.
	 */
	public abstract String paramValue();
	
}
