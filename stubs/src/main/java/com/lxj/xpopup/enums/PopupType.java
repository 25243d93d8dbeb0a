// Stand-in for XPopup 1.x enums.PopupType (com.lxj.xpopup), not served by any registry.
package com.lxj.xpopup.enums;

public enum PopupType {
    Bottom
}
