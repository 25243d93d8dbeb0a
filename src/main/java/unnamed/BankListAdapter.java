/*
 * Adapts UsableBanksAdapter to SearchAdapter, so the chooser can swap in a new list through
 * setItems, which passes it unchanged to setDataSource.
 */
package unnamed;

import java.util.List;

import android.content.Context;
import android.os.Parcelable;

import com.sollelia.ui.adapter.UsableBanksAdapter;

/** The chooser's list of banks (usable or supported ones). */
public class BankListAdapter extends UsableBanksAdapter implements SearchAdapter {

	public BankListAdapter(Context context) {
		super(context);
	}

	@Override
	public void setItems(List<Parcelable> items) {
		setDataSource(items);
	}
}
