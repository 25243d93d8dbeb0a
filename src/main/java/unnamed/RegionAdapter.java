/*
 * Lets the searchable chooser fill a ProvinceCityAdapter through SearchAdapter.setItems, which
 * only hands the list to setDataSource.
 */
package unnamed;

import java.util.List;

import android.content.Context;
import android.os.Parcelable;

import com.sollelia.ui.adapter.ProvinceCityAdapter;

/** The chooser's list of provinces or cities of the fund account's bank. */
public class RegionAdapter extends ProvinceCityAdapter implements SearchAdapter {

	public RegionAdapter(Context context) {
		super(context);
	}

	@Override
	public void setItems(List<Parcelable> items) {
		setDataSource(items);
	}
}
