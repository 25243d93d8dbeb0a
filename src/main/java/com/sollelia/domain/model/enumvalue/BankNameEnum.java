/*
 * Eight bank constants, each returning a fixed code string from paramValue and a Chinese bank name
 * from toString. Because toString is overridden, valueOf still expects the constant name, not the
 * label or the code, and the enum itself offers no lookup from code to constant, so one would scan
 * values().
 */
package com.sollelia.domain.model.enumvalue;

/** 
 * desc : 银行名称枚举值
 */
public enum BankNameEnum {
	
	NONGHANG{
		@Override
		public String paramValue() {
			return "B002";
		}
		
		@Override
		public String toString() {
			return "中国农业银行";
		}
	},
	
	GONGHANG{
		@Override
		public String paramValue() {
			return "B003";
		}
		@Override
		public String toString() {
			return "中国工商银行";
		}
	},
	
	JIANHANG{
		@Override
		public String paramValue() {
			return "B004";
		}
		@Override
		public String toString() {
			return "中国建设银行";
		}
	},
	
	YOUZHENG{
		@Override
		public String toString() {
			return "中国邮政储蓄银行";
		}

		@Override
		public String paramValue() {
			return "B006";
		}
		
	},
	
	ZHAOSHANG{
		@Override
		public String toString() {
			return "招商银行";
		}
		@Override
		public String paramValue() {
			return "B007";
		}
	},
	
	MINSHENG{
		@Override
		public String toString() {
			return "中国民生银行";
		}
		@Override
		public String paramValue() {
			return "B008";
		}
	},
	
	/**
	 * Codes are not consecutive, so a code cannot be derived from ordinal().
	 */
	SHENZHENFAZHAN{
		@Override
		public String toString() {
			return "深圳发展银行";
		}
		@Override
		public String paramValue() {
			return "B013";
		}
	},
	
	XINGYE{
		@Override
		public String toString() {
			return "兴业银行";
		}
		@Override
		public String paramValue() {
			return "B014";
		}
	};
	
	//获得银行名称枚举值的对应参数值
	public abstract String paramValue();
}
