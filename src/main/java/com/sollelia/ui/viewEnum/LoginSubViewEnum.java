package com.sollelia.ui.viewEnum;

/**
 * Pages of the login and registration flow. The trailing comments name each page.
 */
public enum LoginSubViewEnum {

	LOGINVIEW,//登录
	
	LOGINREGISTERSUBVIEW,//注册界面
	
	LOGINREGISTERSTEP1SUBVIEW,//注册第一步
	
	LOGINREGISTERSTEP2SUBVIEW,//注册第二步
	
	LOGINRETRIEVEPASSWORDBYPHONESUBVIEW,//通过手机找回密码
	
	LOGINRETRIEVEPASSWORDBYEMAILSUBVIEW,//通过邮箱找回密码
	
	LOGINRETRIEVEPASSWORDSTEP1SUBVIEW,//找回密码第一步
	
	LOGINCONFIRMLOGINSUBVIEW,//确认登录
	
	FORGETPASSWORD,//忘记密码
	
	LOGINCONFIRMPASSWORD,//确认密码
	
	LOGINSELECTPHONEOREMAIL//手机或者邮箱
	
}
