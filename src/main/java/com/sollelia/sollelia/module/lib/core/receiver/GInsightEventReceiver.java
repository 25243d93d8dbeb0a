/*
 * Waits for a GIUID_GENERATED event and stores the received giuid under "gi_uid" through
 * SpUtil.saveDefaultString. It then posts the giuid as JSON {"giuid": value} with the common
 * headers to ApiEndpoints.uploadTechDataUrl.
 */
package com.sollelia.sollelia.module.lib.core.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.request.PostRequest;
import com.sollelia.sollelia.module.lib.core.api.ApiEndpoints;
import com.sollelia.sollelia.module.lib.core.base.BaseStringCallBack;
import com.sollelia.sollelia.module.lib.core.common.CommonHeaders;
import com.sollelia.sollelia.module.lib.core.model.XsBaseResponse;
import com.sollelia.sollelia.module.lib.core.util.GsonUtil;
import com.sollelia.sollelia.module.lib.core.util.SpUtil;

import java.util.HashMap;

public class GInsightEventReceiver extends BroadcastReceiver {

  public static final String TAG = "GInsightEventReceiver";

  @Override public void onReceive(Context context, Intent intent) {
    // The match is made on the "action" extra, not on intent.getAction(), and ignores case.
    if (intent.getStringExtra("action").equalsIgnoreCase("com.getui.gis.action.GIUID_GENERATED")) {
      String giuid = intent.getStringExtra("giuid");
      SpUtil.saveDefaultString("gi_uid", giuid);

      HashMap maps = new HashMap(1);
      maps.put("giuid", giuid);
      ((PostRequest) OkGo.post(ApiEndpoints.uploadTechDataUrl).headers(CommonHeaders.buildHeaders())
          .upJson(GsonUtil.createGsonString(maps)))
          .execute(new BaseStringCallBack() {
            // The response is ignored, because the value was saved locally before the request was
            // sent.
            @Override protected void onComplete(int tag, XsBaseResponse response) {

            }
          });
    }
  }
}
