/*
 * Renames the JionRecordAdapter calls for the screens: each method forwards to one inherited call,
 * so the records and the no-more state stay in the parent.
 */
package unnamed;

import java.util.List;

import com.sollelia.bean.UserJoinList;
import com.sollelia.ui.activity.JoinRecordActivity;
import com.sollelia.ui.adapter.JionRecordAdapter;

/** The screens' name for {@link JionRecordAdapter}: who joined a plan, page after page. */
public class JoinRecordAdapter extends JionRecordAdapter {

	public JoinRecordAdapter(JoinRecordActivity activity) {
		super(activity);
	}

	public void addData(List<UserJoinList> records) {
		addAdapterData(records);
	}

	public List<UserJoinList> getData() {
		return getInformationList();
	}

	public void onAllLoaded() {
		setNoMore();
	}
}
