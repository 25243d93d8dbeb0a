/*
 * Confirms a completed salary investment. initView parses the data extra as a JSON array of
 * strings and puts the first string in the header title and the second in the plan description.
 * The remaining strings go to RecordAdapter, trimmed to the first two and last two when more than
 * four remain. The footer button sends the user on to the salary records screen, and the back key
 * is consumed so it does not close this screen. ToDBC is a standalone static helper for full-width
 * characters.
 */
package com.sollelia.sollelia.ui.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.umeng.analytics.MobclickAgent;
import com.sollelia.sollelia.R;
import com.sollelia.sollelia.ui.adapter.CommonAdapter;
import com.sollelia.sollelia.ui.adapter.ViewHolder;
import com.sollelia.sollelia.ui.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 工资定投成功页面
 */

public class SalarySuccessActivity extends BaseActivity {
    /**
     * Raw JSON from the data extra. It stays null when the intent has no extras; Gson then yields
     * a null list, which leaves the header text unset and no rows.
     */
    String json;
    @BindView(R.id.listview)
    ListView mListview;
    /**
     * After initView it holds only the records left once the title and description entries are
     * removed; RecordAdapter checks its size to decide where to show ll_points.
     */
    ArrayList<String> mRecordsList;
    RecordAdapter adapter;
    TextView mTitle;
    TextView mPlanDesc;
    Button mCheckRecordButton;
    /**
     * The rows actually shown, never more than four.
     */
    ArrayList<String> mAdapterList;

    @Override
    protected boolean hasBackButton() {
        return false;
    }

    @Override
    public void initView() {
        super.initView();
        if (getIntent() != null) {
            Bundle bundle = getIntent().getExtras();
            if (bundle != null) {
                json = getIntent().getStringExtra("data");
            }
        }
        setActionBarTitle("工资定投");
        mRecordsList = new ArrayList<>();
        mAdapterList = new ArrayList<>();
        View headerView = View.inflate(this, R.layout.header_salary_finance_success, null);
        View footerView = View.inflate(this, R.layout.footer_salary_finance_success, null);
        mListview.setDivider(null);
        mListview.setDividerHeight(0);
        mListview.addHeaderView(headerView);
        mListview.addFooterView(footerView);
        mTitle = (TextView) headerView.findViewById(R.id.tv_title);
        mPlanDesc = (TextView) headerView.findViewById(R.id.tv_plan_desc);
        mCheckRecordButton = (Button) footerView.findViewById(R.id.bt_check_record);
        mCheckRecordButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //埋点
                MobclickAgent.c(SalarySuccessActivity.this, "salary_finance_check_record");

                Bundle bundle = new Bundle();
                bundle.putString("type", "SALARY");
                // Passes a bundle with type SALARY, together with the class names of MainActivity
                // and CreditorWayActivity, to the base class redirect.
                rootRedirectWithParams(MainActivity.class.getName(), CreditorWayActivity.class.getName(),
                        bundle);
            }
        });
        Gson gson = new Gson();
        mRecordsList = gson.fromJson(json, new TypeToken<List<String>>() {
        }.getType());
        // The title and description are read only when the list holds at least two items.
        adapter = new RecordAdapter(this);
        if (mRecordsList != null && mRecordsList.size() >= 2) {
            mTitle.setText(mRecordsList.get(0));
            mPlanDesc.setText(mRecordsList.get(1));
            // Removing index 0 twice drops the title and then the description, because the list
            // shifts left after each removal.
            mRecordsList.remove(0);
            mRecordsList.remove(0);
            // For example, eight strings leave six records r1 to r6 after the removals, and the
            // rows become r1, r2, r5, r6. With four or fewer records, every one is shown.
            if (mRecordsList.size() > 4) {
                mAdapterList.add(mRecordsList.get(0));
                mAdapterList.add(mRecordsList.get(1));
                mAdapterList.add(mRecordsList.get(mRecordsList.size() - 2));
                mAdapterList.add(mRecordsList.get(mRecordsList.size() - 1));
            } else {
                mAdapterList.addAll(mRecordsList);
            }

        }
        // Called even when nothing was parsed, so the adapter gets the empty, non-null
        // mAdapterList.
        adapter.setData(mAdapterList);
        adapter.setLoadMoreEnabled(false);
        mListview.setAdapter(adapter);
    }

    @Override
    public void initData() {
        super.initData();
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_salary_finance_success;
    }

    class RecordAdapter extends CommonAdapter<String> {

        public RecordAdapter(Context context) {
            super(context, R.layout.item_salary_finance_success);
        }

        @Override
        public void convert(ViewHolder holder, String s) {
            // ll_points appears only when records were trimmed, and then only on the row whose
            // holder position is 1 (r2 in the r1, r2, r5, r6 example).
            if (mRecordsList != null && mRecordsList.size() > 4) {
                if (holder.getPosition() == 1) {
                    holder.setVisible(R.id.ll_points, true);
                } else {
                    holder.setVisible(R.id.ll_points, false);
                }
            } else {
                holder.setVisible(R.id.ll_points, false);
            }
            holder.setText(R.id.tv_desc, s);
        }
    }


    /**
     * 全角空格为12288，半角空格为32
     * 其他字符半角(33-126)与全角(65281-65374)的对应关系是：均相差65248
     */
    public static String ToDBC(String input) {
        // A null input throws NullPointerException here. Each full-width space is written out as
        // an ordinary space.
        char[] c = input.toCharArray();
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < c.length; i++) {
            if (c[i] == 12288) {
                c[i] = (char) 32;
                builder.append(c[i]);
                continue;
            }
            if (c[i] > 65280 && c[i] < 65375) {
                builder.append(c[i]);
                builder.append((char) 32);
            } else
                builder.append(c[i]);
        }

        return builder.toString();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true consumes the back key so it does not close this screen; every other key
        // goes to the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) return true;
        return super.onKeyDown(keyCode, event);
    }
}
