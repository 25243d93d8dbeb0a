/*
 * Supplies the coupon list's rows on top of PagedListAdapter. title joins type and value, detail
 * turns the status code into a Chinese label, and getView adds a share button to rows whose coupon
 * has share data. getList, addList and markAllLoaded expose the base class's paging calls to the
 * screen.
 */
package unnamed;

import java.util.List;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import com.sollelia.bean.CouponItem;
import com.sollelia.ui.activity.CouponNewActivity;

/** The user's coupons, page by page; a coupon that can be shared has a share button. */
public class CouponListAdapter extends PagedListAdapter<CouponItem> {
	private final CouponNewActivity activity;
	private final CouponListCallback callback;

	public CouponListAdapter(CouponNewActivity activity, CouponListCallback callback) {
		super(activity);
		this.activity = activity;
		this.callback = callback;
	}

	@Override
	protected String title(CouponItem item) {
		return item.getCouponType() + "  " + item.getCouponValue();
	}

	@Override
	protected String detail(CouponItem item) {
		String status = item.getCouponStatus();
		// Any other status string, including an unknown code, is returned unchanged.
		return "UNUSED".equals(status) ? "未使用" : "WAITACTIVE".equals(status) ? "待激活" : "USED".equals(status) ? "已使用"
				: "EXPIRED".equals(status) ? "已过期" : status;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		LinearLayout row = (LinearLayout) super.getView(position, convertView, parent);
		// A new button is built on each call, and the size check skips any row position past the
		// end of the items.
		if (position < items().size() && items().get(position).getCouponShare() != null) {
			Button share = new Button(activity);
			share.setText("分享");
			// The button is not focusable so the row itself can still receive list item clicks.
			share.setFocusable(false);
			share.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// position is captured when the row is bound, so the callback gets that row's
					// index in the list.
					callback.onShare(position);
				}
			});
			row.addView(share);
		}
		return row;
	}

	public List<CouponItem> getList() {
		return items();
	}

	public void addList(List<CouponItem> page) {
		add(page);
	}

	public void markAllLoaded() {
		allLoaded();
	}
}
