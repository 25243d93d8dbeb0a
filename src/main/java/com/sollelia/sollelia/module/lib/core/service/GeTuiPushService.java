package com.sollelia.sollelia.module.lib.core.service;

import com.igexin.sdk.PushService;

/**
 * 推送服务
 */

public class GeTuiPushService extends PushService {

}
