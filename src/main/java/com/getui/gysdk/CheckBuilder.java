/*
 * Holds the account, device and behaviour fields of one login or registration check. The fields
 * are filled through the nested Builder and read through getters. The Builder takes the appid up
 * front and each setter stores one value. build copies all twenty-four values into a new
 * CheckBuilder through the private constructor. GYManager.checkLogin and checkRegister pass the
 * built object into a signed request. Every field is a String, so counts and times are handed over
 * as text.
 */
package com.getui.gysdk;

/**
 * Has no setters; fields are assigned only in the private constructor, so a built object keeps the
 * values it was built with.
 */
public class CheckBuilder {
	/**
	 * 账号
	 */
	private String account;
	/**
	 * 邮箱
	 */
	private String email;

	/**
	 * 手机号
	 */
	private String pn;
	/**
	 * 密码
	 */
	private String pwd;

	/**
	 * 昵称
	 */
	private String nickName;
	/**
	 * 注册时间
	 */
	private String registerTime;
	/**
	 * 运行环境
	 */
	private String runEnv;
	/**
	 * 滑动次数
	 */
	private String moveCount;
	/**
	 * 单击次数
	 */
	private String clickCount;
	/**
	 * 键盘次数
	 */
	private String keyCount;
	/**
	 * 操作时间
	 */
	private String operatingTime;
	/**
	 * IP地址
	 */
	private String ip;

	/**
	 * 登录时间
	 */
	private String loginTime;
	/**
	 * APP 版本
	 */
	private String appVer;
	/**
	 * MAC地址
	 */
	private String mac;
	/**
	 * Imei
	 */
	private String imei;
	/**
	 * Imsi
	 */
	private String imsi;
	/**
	 * 来源地址
	 */
	private String referrer;
	/**
	 * user-agent
	 */
	private String userAgent;
	/**
	 * X-Forwarded-For
	 */
	private String xForwardFor;
	/**
	 * 结果参数
	 */
	private String result;
	/**
	 * 原因参数
	 */
	private String reason;

	/**
	 * 登录类型
	 */
	private String loginType;

	/**
	 * APPID
	 */
	private String appid;

	/**
	 * Getters return null for any field the Builder left unset. The appid is the one field the
	 * Builder requires up front, though setAppid can still set it to null.
	 */
	public String getAccount() {
		return account;
	}

	public String getEmail() {
		return email;
	}

	public String getPn() {
		return pn;
	}

	public String getPwd() {
		return pwd;
	}

	public String getNickName() {
		return nickName;
	}

	public String getRegisterTime() {
		return registerTime;
	}

	public String getRunEnv() {
		return runEnv;
	}

	public String getMoveCount() {
		return moveCount;
	}

	public String getClickCount() {
		return clickCount;
	}

	public String getKeyCount() {
		return keyCount;
	}

	public String getOperatingTime() {
		return operatingTime;
	}

	public String getLoginTime() {
		return loginTime;
	}

	public String getIp() {
		return ip;
	}

	public String getAppVer() {
		return appVer;
	}

	public String getMac() {
		return mac;
	}

	public String getImei() {
		return imei;
	}

	public String getImsi() {
		return imsi;
	}

	public String getReferrer() {
		return referrer;
	}

	public String getUserAgent() {
		return userAgent;
	}

	public String getxForwardFor() {
		return xForwardFor;
	}

	public String getResult() {
		return result;
	}

	public String getReason() {
		return reason;
	}

	public String getLoginType() {
		return loginType;
	}

	public String getAppid() {
		return appid;
	}

	/**
	 * Copies field by field, so a new field needs a declaration here, one in the Builder, a
	 * setter, a getter and a line in this constructor.
	 */
	private CheckBuilder(Builder builder) {
		this.account = builder.account;
		this.email = builder.email;
		this.pn = builder.pn;
		this.pwd = builder.pwd;
		this.nickName = builder.nickName;
		this.registerTime = builder.registerTime;
		this.runEnv = builder.runEnv;
		this.moveCount = builder.moveCount;
		this.clickCount = builder.clickCount;
		this.keyCount = builder.keyCount;
		this.operatingTime = builder.operatingTime;
		this.ip = builder.ip;
		this.loginTime = builder.loginTime;
		this.appVer = builder.appVer;
		this.mac = builder.mac;
		this.imei = builder.imei;
		this.imsi = builder.imsi;
		this.referrer = builder.referrer;
		this.userAgent = builder.userAgent;
		this.xForwardFor = builder.xForwardFor;
		this.result = builder.result;
		this.reason = builder.reason;
		this.loginType = builder.loginType;
		this.appid = builder.appid;
	}

	/**
	 * Mutable holder of pending values; setters return void, so calls cannot be chained and each
	 * goes in its own statement.
	 */
	public static class Builder {
		private String account;
		private String email;
		private String pn;
		private String nickName;
		private String registerTime;
		private String runEnv;
		private String moveCount;
		private String clickCount;
		private String keyCount;
		private String operatingTime;
		private String loginTime;
		private String ip;
		private String appVer;
		private String mac;
		private String imei;
		private String imsi;
		private String referrer;
		private String userAgent;
		private String xForwardFor;
		private String result;
		private String reason;
		private String loginType;
		private String pwd;
		private String appid;

		/**
		 * The appid passed here becomes the default that setAppid can later replace.
		 */
		public Builder(String appid) {
			this.appid = appid;
		}

		/**
		 * 账号
		 */
		public void setAccount(String account) {
			this.account = account;
		}

		/**
		 * 邮箱
		 */
		public void setEmail(String email) {
			this.email = email;
		}

		/**
		 * 手机号
		 */
		public void setPn(String pn) {
			this.pn = pn;
		}

		/**
		 * 密码
		 */
		public void setPwd(String pwd) {
			// Stored exactly as given; nothing here hashes or masks the password before build
			// copies it.
			this.pwd = pwd;
		}


		/**
		 * 昵称
		 */
		public void setNickName(String nickname) {
			this.nickName = nickname;
		}

		/**
		 * 注册时间
		 */
		public void setRegisterTime(String registerTime) {
			this.registerTime = registerTime;
		}

		/**
		 * 运行环境
		 */
		public void setRunEnv(String runEnv) {
			this.runEnv = runEnv;
		}

		/**
		 * 滑动次数
		 */
		public void setMoveCount(String moveCount) {
			// moveCount, clickCount and keyCount are Strings as well, so callers convert numbers
			// themselves, e.g. 12 taps as "12".
			this.moveCount = moveCount;
		}

		/**
		 * 单击次数
		 */
		public void setClickCount(String clickCount) {
			this.clickCount = clickCount;
		}

		/**
		 * 键盘次数
		 */
		public void setKeyCount(String keyCount) {
			this.keyCount = keyCount;
		}

		/**
		 * 操作时间
		 */
		public void setOperatingTime(String operatingTime) {
			this.operatingTime = operatingTime;
		}

		/**
		 * 登录时间
		 */
		public void setLoginTime(String loginTime) {
			this.loginTime = loginTime;
		}

		/**
		 * IP地址
		 */
		public void setIp(String ip) {
			this.ip = ip;
		}

		/**
		 * APP版本号
		 */
		public void setAppVer(String appVer) {
			this.appVer = appVer;
		}

		/**
		 * MAC地址
		 */
		public void setMac(String mac) {
			this.mac = mac;
		}

		/**
		 * IMEI
		 */
		public void setImei(String imei) {
			this.imei = imei;
		}

		/**
		 * IMSI
		 */
		public void setImsi(String imsi) {
			this.imsi = imsi;
		}

		/**
		 * 来源地址
		 */
		public void setReferrer(String referrer) {
			this.referrer = referrer;
		}

		/**
		 * user-agent
		 */
		public void setUserAgent(String userAgent) {
			this.userAgent = userAgent;
		}

		/**
		 * X-Forwarded-For
		 */
		public void setxForwardFor(String xForwardFor) {
			this.xForwardFor = xForwardFor;
		}

		/**
		 * 返回结果
		 */
		public void setResult(String result) {
			this.result = result;
		}

		/**
		 * 原因
		 */
		public void setReason(String reason) {
			this.reason = reason;
		}

		/**
		 * 登录类型
		 */
		public void setLoginType(String loginType) {
			this.loginType = loginType;
		}

		/**
		 * appid
		 */
		public void setAppid(String appid) {
			// Replaces the constructor's appid; passing null leaves the built object with a null
			// appid.
			this.appid = appid;
		}

		/**
		 * 构造CheckBuilder
		 */
		public CheckBuilder build() {
			// Snapshots the current values: build, then setEmail, then build again gives two
			// objects whose emails differ, and the first keeps the old email.
			return new CheckBuilder(this);
		}
	}
}
