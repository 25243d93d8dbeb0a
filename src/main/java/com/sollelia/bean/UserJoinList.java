/*
 * One entry of a join list: the amount, creation time and nickname, all shown as the server's
 * strings.
 */
package com.sollelia.bean;

/** UserJoinList as the server sends it (fields read by name with Jackson). */
public class UserJoinList {
	/**
	 * Text, not a number, so adding entries up needs parsing.
	 */
	private String amount;
	private String createTime;
	private String nickName;

	public String getAmount() {
		return amount;
	}

	public void setAmount(String amount) {
		this.amount = amount;
	}

	public String getCreateTime() {
		return createTime;
	}

	public void setCreateTime(String createTime) {
		this.createTime = createTime;
	}

	public String getNickName() {
		return nickName;
	}

	public void setNickName(String nickName) {
		this.nickName = nickName;
	}
}
