/*
 * Maps each help and safety page of the app to the title shown for it and the relative path of its
 * HTML file; every constant supplies both through its own overrides of the two abstract methods,
 * and callers read the pair from a chosen constant.
 */
package com.sollelia.domain.model.enumvalue;

public enum WebPageEnum {
	DATA_SAFE{
		@Override
		public String titleValue() {
			return "数据安全";
		}

		@Override
		public String URIValue() {
			return "page/dataSecrity.html";
		}
	},
	INVEST_SAFE{
		@Override
		public String titleValue() {
			return "投资安全";
		}

		@Override
		public String URIValue() {
			// Paths carry no leading slash, so they are relative and depend on whatever base the
			// caller resolves them against.
			return "page/investSecrity.html";
		}
	},
	MONEY_SAFE{
		@Override
		public String titleValue() {
			return "资金安全";
		}

		@Override
		public String URIValue() {
			return "page/moneySecrity.html";
		}
	},
	PRIVATE_SAFE{
		@Override
		public String titleValue() {
			return "隐私安全";
		}

		@Override
		public String URIValue() {
			return "page/privateSecrity.html";
		}
	},
	
	COMMONE_HELP{
		@Override
		public String titleValue() {
			return "常见问题";
		}

		@Override
		public String URIValue() {
			return "page/commenHelp.html";
		}
	},
	
	INVEST_HELP{
		@Override
		public String titleValue() {
			return "投资相关";
		}

		@Override
		public String URIValue() {
			return "page/InvestHelp.html";
		}
	},
	ACCOUNT_HELP{
		@Override
		public String titleValue() {
			return "账户操作";
		}

		@Override
		public String URIValue() {
			return "page/accountHelp.html";
		}
	},
	RECHARGE_HELP{
		@Override
		public String titleValue() {
			return "充值提现";
		}

		@Override
		public String URIValue() {
			return "page/rechargeHelp.html";
		}
	},
	APP_HELP{
		@Override
		public String titleValue() {
			return "基金帮助";
		}

		@Override
		public String URIValue() {
			// The path is returned exactly as written here, whatever the constant's name suggests.
			return "page/fundHelp.html";
		}
	},
	SOLLELIA_ABOUT{
		@Override
		public String titleValue() {
			return "关于远帆";
		}

		@Override
		public String URIValue() {
			return "page/about.html";
		}
	},
	;
	/**
	 * Both methods are abstract, so any new constant that fails to override titleValue and
	 * URIValue will not compile.
	 */
	public abstract String titleValue();
	public abstract String URIValue();
}
