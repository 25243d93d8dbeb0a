/*
 * Adapts the withdrawal list adapter to SearchAdapter, so that setItems simply replaces the data
 * source.
 */
package unnamed;

import java.util.List;

import android.content.Context;
import android.os.Parcelable;

import com.sollelia.ui.adapter.WithDrawAdapter;

/** The chooser's list of banks, provinces or cities for a withdrawal card. */
public class OpenBankAdapter extends WithDrawAdapter implements SearchAdapter {

	public OpenBankAdapter(Context context) {
		super(context);
	}

	@Override
	public void setItems(List<Parcelable> items) {
		// setItems replaces the list through setDataSource rather than appending to it.
		setDataSource(items);
	}
}
