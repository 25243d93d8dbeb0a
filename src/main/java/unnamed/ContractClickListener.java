/*
 * Opens the web view in contract mode with the id of the order being shown. From the repayment
 * screen, the loan-order id is copied when the listener is built. From the plan screen, id stays
 * null and the buy-order id is read at tap time.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.sollelia.ui.activity.PlanDetalTActivity;
import com.sollelia.ui.activity.RepaymentDetailsActivity;
import com.sollelia.ui.activity.WebViewActivity;

/** "Contract" on an order or a loan: its contract page. */
public class ContractClickListener implements View.OnClickListener {
	private final android.app.Activity activity;
	private final String id;

	public ContractClickListener(PlanDetalTActivity activity) {
		this.activity = activity;
		this.id = null;
	}

	public ContractClickListener(RepaymentDetailsActivity activity) {
		this.activity = activity;
		this.id = activity.lendOrdFrmId;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(activity, WebViewActivity.class);
		intent.putExtra(WebViewActivity.TYPE, WebViewActivity.CONTRACT);
		intent.putExtra("id", id != null ? id : ((PlanDetalTActivity) activity).orderDetailPlan.getBuyOrdFrmID());
		activity.startActivity(intent);
	}
}
