// Stand-in for the older Umeng share SDK's factory (com.umeng.socialize.controller.UMServiceFactory), not
// served by any registry: one share controller per descriptor, holding its settings.
package com.umeng.socialize.controller;

import com.umeng.socialize.bean.SocializeConfig;

import java.util.HashMap;
import java.util.Map;

public final class UMServiceFactory {
    private static final Map<String, UMSocialService> services = new HashMap<>();

    private UMServiceFactory() {
    }

    public static synchronized UMSocialService getUMSocialService(String descriptor) {
        UMSocialService service = services.get(descriptor);
        if (service == null) {
            final SocializeConfig config = new SocializeConfig();
            service = () -> config;
            services.put(descriptor, service);
        }
        return service;
    }
}
