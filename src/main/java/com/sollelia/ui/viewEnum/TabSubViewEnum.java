/*
 * Names the sub-pages a tab controller can show; MoreTabViewController uses these constants as
 * keys for its cached sub-views and passes them to ViewFactory to build a page. Each constant
 * supplies its own getIndex body, and those values do not follow declaration order: they run from
 * 0 to 66, jump to 100 and up, and one entry returns 200. MOREVIEW is the only constant whose
 * toString is overridden.
 */
package com.sollelia.ui.viewEnum;

public enum TabSubViewEnum {

	/**
	 * getIndex matches ordinal() here, but the two drift apart further down, so code needing the
	 * index must call getIndex.
	 */
	ABOUTVIEW{
		@Override
		public int getIndex() {
			return 0;
		}
	},
	MINETABLENDDETAILSSUBVIEW{
		@Override
		public int getIndex() {
			return 1;
		}
	},
	MOREVIEW{
		@Override
		public int getIndex() {
			return 2;
		}
		// Replaces the default toString, which would give the constant name, with the Chinese
		// label for "more"; every other constant keeps the name.
		@Override
		public String toString() {
			return "更多";
		}
	},
	MYXSTABPASSWORDMANAGEMENTSUBVIEW{
		@Override
		public int getIndex() {
			return 3;
		}
	},
	HOMETABSUBVIEW{
		@Override
		public int getIndex() {
			return 4;
		}
	},
	HOMETABBUYSUBVIEW{

		@Override
		public int getIndex() {
			return 5;
		}
	},
	MINETABSUBVIEW {
		@Override
		public int getIndex() {
			return 6;
		}
	},
	MINETABASSETSDETAILSSUBVIEW{

		@Override
		public int getIndex() {
		
			return 7;
		}
	},
	MINETABCARDMANAGESUBVIEW{
		@Override
		public int getIndex() {
		
			return 8;
		}
	},
	MINETABADDCARDSUBVIEW{
		@Override
		public int getIndex() {
		
			return 9;
		}
	},
	MINETABAPPEXCLUSIVEPLANSUBVIEW{
		@Override
		public int getIndex() {
		
			return 10;
		}
	},
	MINETABFINANCIALRECORDSUBVIEW{
		@Override
		public int getIndex() {
		
			return 11;
		}
	},
	MINETABCREDITLISTSUBVIEW{
		@Override
		public int getIndex() {
		
			return 12;
		}
	},
	MINETABQUITPLANSUBVIEW{
		@Override
		public int getIndex() {
		
			return 13;
		}
	},
	MINETABAPPEXCLUSIVEPLANLISTSUBVIEW{
		@Override
		public int getIndex() {
		
			return 14;
		}
	},
	FUNDSTABSUBVIEW{
		@Override
		public int getIndex() {
			return 15;
		}
	},
	DIARYTABWRITEDIARYSUBVIEW{
		@Override
		public int getIndex() {
			return 16;
		}
	},
	HOMETABCALCULATORSUBVIEW{
		@Override
		public int getIndex() {
			return 17;
		}
	},
	HOMETABJOINSUBVIEW{
		@Override
		public int getIndex() {
			return 18;
		}
	},
	/**
	 * Declared twentieth (ordinal 19) yet returns 200, while the next constant returns 19, so
	 * getIndex and ordinal() differ from here on.
	 */
	HOMETABPLANPAY{
		@Override
		public int getIndex() {
			return 200;
		}
	},
	/**
	 * Numbering picks up again at 19 right after the 200 entry.
	 */
	MORETABMESSAGEMANAGEMENTSUBVIEW{
		@Override
		public int getIndex() {
			return 19;
		}
	},
	MORETABABOUTXSSUBVIEW{

		@Override
		public int getIndex() {
			return 20;
		}
	},
	MORETABREALNAMEAUTHSUBVIEW{

		@Override
		public int getIndex() {
			return 21;
		}
	},
	MORETABPHONEBINDINGSUBVIEW{
		@Override
		public int getIndex() {
			return 22;
		}
	},
	MINETABAGREEMENTSUBVIEW{
		@Override
		public int getIndex() {
			return 23;
		}
	},
	MINETABQUITACCOMPLISHSUBVIEW{
		@Override
		public int getIndex() {
			return 24;
		}
	},
	MORETABAPPHELPSUBVIEW{
		@Override
		public int getIndex() {
			return 25;
		}
	},
	MORETABRECOMMENDSUBVIEW{
		@Override
		public int getIndex() {
			return 26;
		}
	},
	MORETABQRCODESUBVIEW{
		@Override
		public int getIndex() {
			return 27;
		}
	},
	MORETABACCOUNTMANAGESUBVIEW{
		@Override
		public int getIndex() {
			return 28;
		}
	},
	MYXSTABMESSAGEBORDSUBVIEW{
		@Override
		public int getIndex() {
			return 29;
		}
	},
	MORETABCHANGEPASSWORDSUBVIEW{
		@Override
		public int getIndex() {
			return 30;
		}
	},
	MORETABEMAILBINDINGSUBVIEW{
		@Override
		public int getIndex() {
			return 31;
		}
	},
	/**
	 * Returns 33 although the constant after it returns 32, so index order is not declaration
	 * order here either.
	 */
	MINETABSITEEXCLUSIVEPLANSUBVIEW{
		@Override
		public int getIndex() {
			return 33;
		}
	},
	MINETABORDERLISTSUBVIEW{
		@Override
		public int getIndex() {
			return 32;
		}
	},
	MINETABORDERINFOSUBVIEW{
		@Override
		public int getIndex() {
			return 34;
		}
	},
	MINETABCHECKCONTRACTSUBVIEW{
		@Override
		public int getIndex() {
			return 35;
		}
		
	},
	HOMETABCHECKINTENTLISTCONTACTSUBVIEW{
		@Override
		public int getIndex() {
			return 36;
		}
		
	},
	MINETABQUITSUBVIEW{
		@Override
		public int getIndex() {
			return 37;
		}
	},
	HOMETABJOINCONFIRMSUBVIEW{
		@Override
		public int getIndex() {
			return 38;
		}
	},
	HOMETABJOINSUCCESSSUBVIEW{
		@Override
		public int getIndex() {
			return 39;
		}
	},
	MORETABRETREIVEPAYPASSWORDSUBVIEW{
		@Override
		public int getIndex() {
			return 40;
		}
	},
	MORETABSETPAYPASSWORDSUBVIEW{
		@Override
		public int getIndex() {
			return 41;
		}
	},
	MORETABCHANGEPAYPASSWORDSUBVIEW{
		@Override
		public int getIndex() {
			return 42;
		}
	},
	HOMETABBUYFUNDSSUBVIEW{
		@Override
		public int getIndex() {
			return 43;
		}
	},
	FUNDSTABFUNDSLISTSUBVIEW{
		@Override
		public int getIndex() {
			return 44;
		}
	},
	MINETABCELERITYREDEMPTIONSUBVIEW{
		@Override
		public int getIndex() {
			return 45;
		}
	},
	HOMETABFUNDSINFOCOMFIRMSUBVIEW{
		@Override
		public int getIndex() {
			return 46;
		}
	},
	HOMETABSUBMITORDERSUBVIEW{
		@Override
		public int getIndex() {
			return 47;
		}
	},
	MINETABPROCESSINGORDERLISTSUBVIEW{
		@Override
		public int getIndex() {
			return 48;
		}
	},
	FUNDSTABFUNDSRECORDSUBVIEW{
		@Override
		public int getIndex() {
			return 49;
		}
	},
	FUNDSTABREDEMPTIONSUBVIEW{
		@Override
		public int getIndex() {
			return 50;
		}
	},
	FUNDSTABCOMMONREDEMPTIONSUBVIEW{
		@Override
		public int getIndex() {
			return 51;
		}
	},
	HOMETABACCOUNTAUTHORIZATIONSUBVIEW{
		@Override
		public int getIndex() {
			return 52;
		}
	},
	FUNDSTABFUNDSALLRECORDSUBVIEW{
		@Override
		public int getIndex() {
			return 53;
		}
	},
	MYXSTABSUBVIEW{
		@Override
		public int getIndex() {
			return 54;
		}
	},
	MYXSTABAUTHITEMSSUBVIEW{
		@Override
		public int getIndex() {
			return 55;
		}
	},
	MYXSTABREALNAMEAUTHSUBVIEW{
		@Override
		public int getIndex() {
			return 56;
		}
	},
	MYXSTABPHONEAUTHSUBVIEW{
		@Override
		public int getIndex() {
			return 57;
		}
	},
	MYXSTABEMAILAUTHSUBVIEW{
		@Override
		public int getIndex() {
			return 58;
		}
	},
	MORETABSECURITYSUBVIEW{
		@Override
		public int getIndex() {
			return 59;
		}
	},
	HOMETABDATACENTERSUBVIEW{
		@Override
		public int getIndex() {
			return 60;
		}
	},
	MYXSTABCARDSUBVIEW{
		@Override
		public int getIndex() {
			return 61;
		}
	},
	MYXSTABCHANGEPHONEAUTHSTEP1SUBVIEW{
		@Override
		public int getIndex() {
			return 62;
		}
	},
	MYXSTABCHANGEEMAILAUTHSUBVIEW{
		@Override
		public int getIndex() {
			return 63;
		}
	},
	HOMETABJOINCOMMENTSUBVIEW{
		@Override
		public int getIndex() {
			return 64;
		}
	},
	HOMETABCHECKXSPOLICYSUBVIEW{
		@Override
		public int getIndex() {
			return 65;
		}
	},
	HOMETABSUPPORTEDBANKSSUBVIEW{
		@Override
		public int getIndex() {
			return 66;
		}
	},
	
	/**
	 * Indices jump from 66 to 100; no constant here returns a value from 67 to 99.
	 */
	MINETABPLANORDERLISTSUBVIEW {
		
		@Override
		public int getIndex() {
			return 100;
		}
	},
	COMMONWEBPAGESUBVIEW {
		
		@Override
		public int getIndex() {
			return 101;
		}
	},
	MINETABJOINSITESUBVIEW {
		
		@Override
		public int getIndex() {
			return 102;
		}
	},
	MINETABPREMATCHSUBVIEW {
		
		@Override
		public int getIndex() {
			return 103;
		}
	},
	FUNDCALCULATOR{
		@Override
		public int getIndex() {
			return 104;
		}
	},
	BANKCARDVERIFICATION{
		@Override
		public int getIndex() {
			return 105;
		}
	},
	BUYPRODUCTS{
		@Override
		public int getIndex() {
			return 106;
		}
	},
	INPUTPHONECAPTCHA{
		@Override
		public int getIndex() {
			return 107;
		}
	},
	INPUTMONEY{
		@Override
		public int getIndex() {
			return 108;
		}
	},
	ASSETSEXIT{
		@Override
		public int getIndex() {
			return 109;
		}
	},
	ASSETREDEMPTION{
		@Override
		public int getIndex() {
			return 110;
		}
	},
	ASSETSFUNDDETAIL{
		@Override
		public int getIndex() {
			return 111;
		}
	},	
	ASSETPLANDETAIL{
		@Override
		public int getIndex() {
			return 112;
		}
	},
	ASSETSTENDERDETAIL{
		@Override
		public int getIndex() {
			return 113;
		}
	},
	ASSETSEVERYDAYEARN{
		@Override
		public int getIndex() {
			return 114;
		}
	},
	ASSETSMONEYRECORD{
		@Override
		public int getIndex() {
			return 115;
		}
	},
	/**
	 * Returns 117 while the next constant returns 116, another place where declaration order and
	 * index order swap.
	 */
	ASSETSLEND{
		@Override
		public int getIndex() {
			return 117;
		}
	},
	ASSETSQUITEPLAN{
		@Override
		public int getIndex() {
			return 116;
		}
	},
	ASSETSCONTRACT{
		@Override
		public int getIndex() {
			return 118;
		}
	},
	HOMECOMMENT{
		@Override
		public int getIndex() {
			return 117;
		}
	},
	SELECT{
		@Override
		public int getIndex() {
			return 118;
		}
	};
	

	/**
	 * Abstract, so each constant must give its own body; a new constant without one does not
	 * compile.
	 */
	abstract public int getIndex();
	
}
