// Stand-in for the older Umeng share SDK's controller (com.umeng.socialize.controller.UMSocialService), not
// served by any registry. Sharing is not rebuilt: the controller only holds its settings.
package com.umeng.socialize.controller;

import com.umeng.socialize.bean.SocializeConfig;

public interface UMSocialService {
    SocializeConfig getConfig();
}
