/*
 * Returns the tapped item: it is put in a new intent under "selectedItem", set as the RESULT_OK
 * result, and the screen is finished so the caller's onActivityResult receives it.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.os.Parcelable;
import android.view.View;
import android.widget.AdapterView;

import com.sollelia.ui.activity.SearchActivity;

/** The item chosen goes back to the screen that asked ("selectedItem"). */
public class SearchItemClickListener implements AdapterView.OnItemClickListener {
	private final SearchActivity activity;

	public SearchItemClickListener(SearchActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		Intent data = new Intent();
		// The cast holds because setItems only takes Parcelable items.
		data.putExtra("selectedItem", (Parcelable) parent.getItemAtPosition(position));
		activity.setResult(Activity.RESULT_OK, data);
		activity.finish();
	}
}
