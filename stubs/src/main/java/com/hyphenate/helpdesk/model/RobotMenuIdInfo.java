// Stand-in for the Hyphenate customer-service chat SDK (not served): which robot menu choice a message answers.
package com.hyphenate.helpdesk.model;

public class RobotMenuIdInfo implements Content {
    public String menuId;

    public RobotMenuIdInfo setMenuId(String menuId) {
        this.menuId = menuId;
        return this;
    }
}
