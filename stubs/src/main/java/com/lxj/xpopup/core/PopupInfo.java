// Stand-in for XPopup 1.x's popup settings (not served). Field d: dismiss after an item is chosen.
package com.lxj.xpopup.core;

import com.lxj.xpopup.enums.PopupType;

public class PopupInfo {
    public PopupType popupType;
    public boolean d = true;
}
