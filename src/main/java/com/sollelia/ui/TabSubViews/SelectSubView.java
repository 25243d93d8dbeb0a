/*
 * Shows a searchable list of the array that the controller stores under "data", titled by "title".
 * Tapping a row stores the chosen object under "select_result" and pops the view, which lets the
 * caller read the choice. Typing in the header field rebuilds the adapter from the items whose
 * toString contains the typed text. The click handler picks the full array or the filtered array
 * depending on whether the field is empty.
 */
package com.sollelia.ui.TabSubViews;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.sollelia.ui.absTabSubView.AbsHomeSubView;
import com.sollelia.ui.baseView.AbsViewController;
import com.sollelia.ui.viewEnum.TabSubViewEnum;
import com.sollelia.sollelia.R;

public class SelectSubView extends AbsHomeSubView {
    private String title;
    private Object[] date;
    private ListView listView;
    private MyAdapter adapter;
    private EditText searchText;

    /**
     * Holds the filtered items for the current non-empty search text. It is rebuilt on every text
     * change.
     */
    private Object[] changeDate;

    public SelectSubView(AbsViewController ctl, TabSubViewEnum vE) {
        super(ctl, vE);
    }

    @Override
    public String getTitle() {
        return title;
    }

    @Override
    public View.OnClickListener getLeftListener() {
        return new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                currentController.popView();
            }
        };
    }

    @Override
    public void onPause() {
        super.onPause();
        // Hides the keyboard opened by the search field when the view is left.
        ctx.im.hideSoftInputFromWindow(searchText.getWindowToken(), 0);
    }

    @Override
    public void initView() {
        // Both attributes must be set on the controller before this view is pushed, because they
        // are read here once.
        date = (Object[]) currentController.getAtribute("data");
        title = (String) currentController.getAtribute("title");
        this.currentLayoutView = currentInflater.inflate(R.layout.select_subview, null);
        listView = (ListView) currentLayoutView.findViewById(R.id.selelct_listview);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
                // Position 0 is the search header, so list rows start at 1. For example, position
                // 3 maps to index 2.
                if (arg2 < 1) return;
                // The source array must match what the adapter shows: the full array when the
                // field is empty, and the filtered array otherwise.
                if (TextUtils.isEmpty(searchText.getText().toString())) {
                    currentController.setAtribute("select_result", date[arg2 - 1]);
                } else {
                    currentController.setAtribute("select_result", changeDate[arg2 - 1]);
                }
                currentController.popView();

            }
        });

        View header = View.inflate(ctx, R.layout.select_view_header, null);
        searchText = (EditText) header.findViewById(R.id.select_search);
        searchText.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String inputText = s.toString();
                // The first pass counts the matches to size the array, and the second pass fills
                // it. The match is a case-sensitive substring test on toString. For example, with
                // data {"Beijing","Shanghai","Nanjing"} and input "jing", the count is 2 and the
                // result is {"Beijing","Nanjing"}.
                if (!TextUtils.isEmpty(inputText)) {
                    int count = 0;
                    for (int i = 0; i < date.length; i++) {
                        if (date[i].toString().contains(inputText)) {
                            count++;
                        }
                    }
                    changeDate = new Object[count];
                    int k = 0;
                    for (int i = 0; i < date.length; i++) {
                        if (date[i].toString().contains(inputText)) {
                            changeDate[k] = date[i];
                            k++;
                        }
                    }

                    listView.setAdapter(new MyAdapter(changeDate));

                } else {
                    listView.setAdapter(new MyAdapter(date));
                }

                // Focus is requested again after the adapter is replaced, so typing can continue
                // in the field.
                searchText.setFocusable(true);
                searchText.requestFocus();
            }
        });

        // The header is added before the first setAdapter call, which older Android versions
        // require for header views.
        listView.addHeaderView(header);
        listView.setAdapter(new MyAdapter(date));
        super.initView();
    }

    @Override
    public void onResume() {
        // The previous choice is cleared on every resume, so a pop without a tap leaves
        // "select_result" null.
        currentController.setAtribute("select_result", null);
        super.onResume();
    }

    /**
     * Shows each object through its toString. Each adapter holds its own array, so filtering
     * creates a new instance rather than changing this one.
     */
    class MyAdapter extends BaseAdapter {
        private Object[] date;

        public MyAdapter(Object[] date) {
            this.date = date;
        }

        @Override
        public int getCount() {
            return date.length;
        }

        @Override
        public Object getItem(int position) {

            return date[position];
        }

        @Override
        public long getItemId(int position) {
            // The id is the position inside this adapter's array, and it does not count the
            // header.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Rows are recycled, so the layout is inflated only when no view is passed in. The
            // text and background are reset each time.
            if (convertView == null) {
                convertView = View.inflate(ctx, R.layout.select_list_item, null);
            }

            Object o = getItem(position);
            TextView tv = (TextView) convertView.findViewById(R.id.select_list_item);
            tv.setText(o.toString());
            tv.setBackgroundResource(R.drawable.selector_more);
            return convertView;
        }

    }
}
