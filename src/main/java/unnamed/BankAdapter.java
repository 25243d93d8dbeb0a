/*
 * Lets the bank list adapter serve the SearchAdapter interface: setItems hands the list straight
 * to the adapter's own setDataSource.
 */
package unnamed;

import java.util.List;

import android.content.Context;
import android.os.Parcelable;

import com.sollelia.ui.adapter.SeltadexBanksAdapter;

/** The chooser's list of banks of the fund account. */
public class BankAdapter extends SeltadexBanksAdapter implements SearchAdapter {

	public BankAdapter(Context context) {
		super(context);
	}

	@Override
	public void setItems(List<Parcelable> items) {
		setDataSource(items);
	}
}
