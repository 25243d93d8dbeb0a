/*
 * Holds the current user's fields in one lazily created instance, which callers read and write
 * directly. clearOAuthUser drops that instance, so the next getInstance starts again from the
 * field defaults, and getDebugInfo formats a few of the fields into one line.
 */
package com.sollelia.util;

import java.io.IOException;

import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.xml.sax.SAXException;

public class OAuthUser {
	private static OAuthUser userInstance = null;// single pattern for this
	
	// public value
	public String role = null;
	public String userName = "";
	public String nickName = null;
	/**
	 * Default for every new instance, so a fresh or cleared user reports uid=test_user.
	 */
	public String uid = "test_user";
	public String imgUri = null;
	public String ticket = null;
	public String lockTicket = null;
	public String UUID = null;
	public String imgPath = null;


	// private constructor
	private OAuthUser() {
	}

	public static void clearOAuthUser() {
		if (userInstance != null) {
			userInstance.userName = null;
			userInstance.nickName = null;
			userInstance.imgPath = null;
			userInstance.lockTicket = null;
			userInstance.ticket = null;
			userInstance.imgUri = null;
		}

		// Dropping the reference is what also resets role, uid and UUID; code still holding the
		// old instance keeps those three values.
		userInstance = null;
	}

	public static OAuthUser getInstance() {
		if (userInstance == null) {
			userInstance = new OAuthUser();
		}
		return userInstance;
	}


	public static String getDebugInfo() {

		// Creates the instance if none exists yet, so this call has that side effect.
		OAuthUser user = OAuthUser.getInstance();

		// Each null field prints as the word null; a new instance gives TOKEN=null userName=
		// nickName=null uid=test_user.
		String role = "TOKEN=" + (user.role == null ? "null" : user.role);
		String userName = "userName=" + (user.userName == null ? "null" : user.userName);
		String nickName = "nickName=" + (user.nickName == null ? "null" : user.nickName);
		String uid = "uid=" + (user.uid == null ? "null" : user.uid);
		String debugInfo = role + " " + userName + " " + nickName + " " + uid;
		return debugInfo;
	}


	public static void parserUserInfo(String result) throws ParserConfigurationException,
			SAXException, IOException {
		
		DocumentBuilderFactory.newInstance();
		MyUtil.log("download", ">>>>>");

	}

	public static boolean isLogin() {
		OAuthUser user = OAuthUser.getInstance();
		MyUtil.log("login", "is login  " + user.lockTicket);
		return false;
	}



	public static String getTicket() {
		OAuthUser.getInstance();
		return null;
	}



}
