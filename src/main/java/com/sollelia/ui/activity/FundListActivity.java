/*
 * Shows a list of packaged plans fetched from the server, with a footer text view added under the
 * last row. onCreate sends the plan-list request tagged "getPackedProducts", builds the list and
 * its footer, and attaches an adapter that starts empty. When requestSuccess receives that tag, it
 * parses the "data" field into Plan objects, hands them to the adapter and asks the list to
 * redraw. Item taps, the back button and footer taps go to separate listener objects that are
 * given this activity. Request failures are ignored, so the list keeps whatever it last showed.
 */
package com.sollelia.ui.activity;

import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.android.volley.toolbox.NetworkImageView;
import com.sollelia.app.SolleLiaApplication;
import com.sollelia.bean.Plan;
import com.sollelia.ui.BaseActivity;
import com.sollelia.ui.widget.ProgressChart;
import com.sollelia.sollelia.R;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.ApiConfig;
import unnamed.HttpRequest;
import unnamed.RequestQueueSingleton;
import unnamed.NetworkCallbacks;
import unnamed.FundListBackListener;
import unnamed.FundListItemClickListener;
import unnamed.InsuranceClickListener;
import unnamed.StringUtils;

public class FundListActivity extends BaseActivity implements NetworkCallbacks.RequestCallback {

    private ListView currencyFundListView;
    private PlanAdapter mAdapter;
    /**
     * Last parsed plan list; it is null until the first successful response, so the setPlans call
     * in initView leaves the adapter empty.
     */
    private ArrayList<Plan> plans;
    private TextView tv_insurance;

    @Override
    protected void onCreate(Bundle icicle) {
        super.onCreate(icicle);
        // The response comes back through requestSuccess with this action code, which is how that
        // callback tells the plan list apart from other replies.
        HttpRequest.requestPlanList(getApplicationContext(), this, ApiConfig.BASE_URL + "routinePlan/xsPlan/list", "getPackedProducts");
        setContentView(R.layout.currency_fund_list);
        setTitle(getIntent().getStringExtra("listName"));
        setLeftButton(R.drawable.selector_title_back, "", new FundListBackListener(this));
        initView();
        currencyFundListView.setOnItemClickListener(new FundListItemClickListener(this));
    }

    private void initView() {
        currencyFundListView = (ListView) findViewById(R.id.currency_fund_listview);

        // The footer is inflated without a parent and added before setAdapter, the order ListView
        // needs so the footer is included in the adapter it wraps around this one.
        View footerView = View.inflate(this, R.layout.item_footer_insurance, null);
        tv_insurance = (TextView) footerView.findViewById(R.id.tv_insurance);
        tv_insurance.setText(SolleLiaApplication.sunShineDesp);
        tv_insurance.setOnClickListener(new InsuranceClickListener(this));
        currencyFundListView.addFooterView(footerView);

        mAdapter = new PlanAdapter();
        mAdapter.setPlans(plans);
        currencyFundListView.setAdapter(mAdapter);
    }

    @Override
    public void requestSuccess(JSONObject response, String actionCode) {
        // The tag is compared case-insensitively, and other tags are ignored here.
        if ("getPackedProducts".equalsIgnoreCase(actionCode)) {
            SolleLiaApplication application = SolleLiaApplication.from(getApplication());
            try {
                // parseList's result is cast to ArrayList; a missing "data" field throws
                // JSONException, which is logged, and the list stays unchanged.
                plans = (ArrayList<Plan>) application.parseList(response.getString("data"), Plan[].class);
                mAdapter.setPlans(plans);
                mAdapter.notifyDataSetChanged();
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

    }

    @Override
    public void requestException(int errorCode, JSONObject response, String actionCode) {

    }

    /**
     * Keeps its own items list and copies plans into it, so rows are drawn from items and not from
     * the activity's field.
     */
    class PlanAdapter extends BaseAdapter {
        private List<Plan> items = new ArrayList<Plan>();

        public PlanAdapter() {
        }

        @Override
        public int getCount() {
            return items.size();
        }

        @Override
        public Object getItem(int position) {
            return items.get(position);
        }

        @Override
        public long getItemId(int position) {
            // Row ids are just positions, so they are not stable across data changes.
            return position;
        }

        /**
         * Replaces rows only with a non-empty list; null or an empty list leaves the current rows
         * in place, so an empty response never clears the screen.
         */
        public void setPlans(ArrayList<Plan> plans) {
            if (plans != null && !plans.isEmpty()) {
                items.clear();
                items.addAll(plans);
            }
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            // A null convertView means no row can be reused, so a new one is inflated and its
            // child views are cached in a ViewHolder tag; recycled rows read that tag instead of
            // calling findViewById again.
            if (convertView == null) {
                holder = new ViewHolder();
                convertView = View.inflate(getApplicationContext(), R.layout.item_plan_home, null);
                holder.titleText = (TextView) convertView.findViewById(R.id.tv_plan_title);
                holder.rateText = (TextView) convertView.findViewById(R.id.tv_rate_of_return);
                holder.lockPeriodText = (TextView) convertView.findViewById(R.id.tv_lock_period);
                holder.timeUnitText = (TextView) convertView.findViewById(R.id.tv_time_unit);
                holder.minAmountText = (TextView) convertView.findViewById(R.id.tv_base_join_amount);
                holder.insuranceDescText = (TextView) convertView.findViewById(R.id.tv_plan_insurance);
                holder.labelImage = (NetworkImageView) convertView.findViewById(R.id.ntv_label);// 标签图标
                holder.progressChart = (ProgressChart) convertView.findViewById(R.id.pc_join_rate);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }

            holder.labelImage.setImageUrl(StringUtils.getImageUrl(items.get(position).getUrl()), RequestQueueSingleton.getInstance(getApplicationContext()).getImageLoader());
            holder.progressChart.updateProgress(items.get(position).getProgress(), items.get(position)
                    .getPlanBeginSellingTime(), items.get(position).getLeftTime());
            holder.titleText.setText(items.get(position).getPlanName());
            holder.insuranceDescText.setText(items.get(position).getSunShineDesp());

            // Longer rate strings get the smaller size: "12.50%" (6 characters) uses the 24sp
            // dimension, while "8.50%" (5 characters) uses 28sp. getDimension returns pixels,
            // hence COMPLEX_UNIT_PX.
            if (items.get(position).getInterest().length() > 5) {
                holder.rateText.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.textsize_24sp_in_normal));// 预期年化利率个十位数字变小
            } else {
                holder.rateText.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.textsize_28sp_in_normal));
            }
            // The percent sign is removed from the shown text, so "8.50%" displays as "8.50".
            holder.rateText.setText(items.get(position).getInterest().replace("%", ""));
            // The unit character is removed from the number; if the original text had it, the
            // separate unit label is shown and the number uses 27sp, otherwise the label is hidden
            // and 18sp is used. The one-argument setTextSize is in sp.
            holder.lockPeriodText.setText(items.get(position).getLockdays().replace("天", ""));
            if (items.get(position).getLockdays().contains("天")) {
                holder.timeUnitText.setVisibility(View.VISIBLE);
                holder.lockPeriodText.setTextSize(27);
            } else {
                holder.timeUnitText.setVisibility(View.GONE);
                holder.lockPeriodText.setTextSize(18);
            }
            // The minimum amount is shown with a fixed suffix, so an amount of 100 becomes
            // "100元起投".
            holder.minAmountText.setText(items.get(position).getMinAmount() + "元起投");
            return convertView;
        }
    }

    /**
     * Cached child views of one row, stored as the row's tag so getView can refill a recycled row
     * without looking its views up again.
     */
    class ViewHolder {
        public ProgressChart progressChart;// 进度条
        public NetworkImageView labelImage;// 标签图片
        public TextView insuranceDescText, minAmountText, timeUnitText, lockPeriodText, rateText, titleText;// 保险描述、最小投资金额、时间单位、锁定期、年化利率、产品名称
    }

}
