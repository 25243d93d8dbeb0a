/*
 * One home menu entry: logo, title, type and url, all strings.
 */
package com.sollelia.bean;

/** MenuHome as the server sends it (fields read by name with Jackson). */
public class MenuHome {
	/**
	 * The logo as the server gives it; nothing here loads or checks it.
	 */
	private String menuLogo;
	private String menuTitle;
	/**
	 * Kept as text; this class defines no menu types.
	 */
	private String menuType;
	private String menuUrl;

	public String getMenuLogo() {
		return menuLogo;
	}

	public void setMenuLogo(String menuLogo) {
		this.menuLogo = menuLogo;
	}

	public String getMenuTitle() {
		return menuTitle;
	}

	public void setMenuTitle(String menuTitle) {
		this.menuTitle = menuTitle;
	}

	public String getMenuType() {
		return menuType;
	}

	public void setMenuType(String menuType) {
		this.menuType = menuType;
	}

	public String getMenuUrl() {
		return menuUrl;
	}

	public void setMenuUrl(String menuUrl) {
		this.menuUrl = menuUrl;
	}
}
