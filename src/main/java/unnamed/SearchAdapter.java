/*
 * The chooser fills the list once with setItems, then calls searchData on each edit to narrow it.
 */
package unnamed;

import java.util.List;

import android.os.Parcelable;
import android.widget.ListAdapter;

/** The chooser's list: the items handed to it, narrowed by what is typed in its search field. */
public interface SearchAdapter extends ListAdapter {

	void setItems(List<Parcelable> items);

	void searchData(String word);
}
