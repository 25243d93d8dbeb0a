// Stand-in for FlycoTabLayout (com.flyco.tablayout.listener.CustomTabEntity), not served by any registry:
// a tab's title and its icons when selected and not.
package com.flyco.tablayout.listener;

public interface CustomTabEntity {
    String getTabTitle();

    int getTabSelectedIcon();

    int getTabUnselectedIcon();
}
