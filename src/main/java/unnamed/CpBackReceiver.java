/*
 * On any broadcast it receives, asks the server again for the order's amount breakdown. It builds
 * the path from the submitted order amount and the plan id, and the reply returns to the pay-order
 * screen tagged showOrderMoney.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.sollelia.ui.activity.PayOrderActivity;

/** Back from binding a card: the order is asked for again, now with the new card. */
public class CpBackReceiver extends BroadcastReceiver {
	private final PayOrderActivity activity;

	public CpBackReceiver(PayOrderActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		HttpRequest.requestShowOrderMoney(activity, activity, ApiConfig.BASE_URL + "product/plan/showOrderMoney/"
				+ activity.submitOrderInfo.getOrderAmount() + "/" + activity.plan_detail.getId(), "showOrderMoney");
	}
}
