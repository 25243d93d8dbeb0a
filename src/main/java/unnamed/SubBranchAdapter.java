/*
 * Makes the branch list adapter usable as a SearchAdapter: setItems forwards to setDataSource, and
 * searchData comes from the superclass. The superclass has the same simple name, so it is written
 * out in full.
 */
package unnamed;

import java.util.List;

import android.content.Context;
import android.os.Parcelable;

/** The chooser's list of bank branches. */
public class SubBranchAdapter extends com.sollelia.ui.adapter.SubBranchAdapter implements SearchAdapter {

	public SubBranchAdapter(Context context) {
		super(context);
	}

	@Override
	public void setItems(List<Parcelable> items) {
		setDataSource(items);
	}
}
