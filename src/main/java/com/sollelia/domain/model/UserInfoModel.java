/*
 * Holds the signed-in user's two integer ids, nickname, portrait path and balance, with plain
 * getters and setters. Every number is boxed, so each one is null when the login answer leaves it
 * out.
 */
package com.sollelia.domain.model;

/** The signed-in user as the login answer gives it: ids, nickname, portrait and balance (yue). */
public class UserInfoModel extends BaseModel {
	private static final long serialVersionUID = 1L;
	private Integer userId;
	private Integer id;
	private String nickName;
	private String headPath;
	/**
	 * Unboxing a null yue into a double throws NullPointerException, so check it before doing
	 * arithmetic with it.
	 */
	private Double yue;


	public Integer getUserId() {
		return userId;
	}

	public void setUserId(Integer userId) {
		this.userId = userId;
	}

	public Integer getId() {
		return id;
	}

	public void setId(Integer id) {
		this.id = id;
	}

	public String getNickName() {
		return nickName;
	}

	public void setNickName(String nickName) {
		this.nickName = nickName;
	}

	public String getHeadPath() {
		return headPath;
	}

	public void setHeadPath(String headPath) {
		this.headPath = headPath;
	}

	public Double getYue() {
		return yue;
	}

	public void setYue(Double yue) {
		this.yue = yue;
	}
}
