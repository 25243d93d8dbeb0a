/*
 * Shows the plans a coupon can be used for: onCreate reads the financePlanIds and title extras,
 * requests the banner plan list for those ids with source=coupon, and builds a list that starts
 * empty and has the insurance text in its footer. requestSuccess replaces the plans field with the
 * parsed data array and notifies PlanListAdapter. The adapter reads that field on every call and
 * binds one item_plan_home row per plan. A close broadcast receiver stays registered on the
 * application context from onCreate to onDestroy.
 */
package com.sollelia.ui.activity;

import android.content.BroadcastReceiver;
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
import unnamed.CloseBroadcastReceiver;
import unnamed.CouponBackListener;
import unnamed.InsuranceClickListener;
import unnamed.PlanItemClickListener;
import unnamed.ReceiverRegistrar;
import unnamed.StringUtils;

public class CouponPlanListActivity extends BaseActivity implements NetworkCallbacks.RequestCallback {

    /**
     * Starts as an empty list in initView and is replaced, not appended to, by each successful
     * response; the adapter reads this field on every call, so a replacement shows after
     * notifyDataSetChanged.
     */
    private List<Plan> plans;
    private ListView lv_product_list;
    private TextView tv_title_remind;
    private TextView tv_insurance;
    private PlanListAdapter planListAdapter;
    private String title;
    /**
     * Registered in onCreate and unregistered in onDestroy; both calls use the application
     * context, so they pair.
     */
    private BroadcastReceiver closeReceiver = new CloseBroadcastReceiver(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.coupon_plan_list);
        ReceiverRegistrar.register(getApplicationContext(), closeReceiver);
        String ids = getIntent().getStringExtra("financePlanIds");
        title = getIntent().getStringExtra("title");
        setTitle(title);
        // requestSuccess matches the tag getBannerPlanList, ignoring case; ids is concatenated
        // into the path as given, so a missing extra yields the literal text null.
        HttpRequest.getFromActivity(this, this, ApiConfig.BASE_URL + "homepage/banner/plan/list/" + ids + "?source=coupon", "getBannerPlanList");
        setLeftButton(R.drawable.selector_title_back, "", new CouponBackListener(this));
        // requestSuccess calls notifyDataSetChanged on the adapter created here, so initView must
        // have run before any response is handled.
        initView();
    }

    @Override
    protected void onDestroy() {
        ReceiverRegistrar.unregister(getApplicationContext(), closeReceiver);
        super.onDestroy();
    }


    private void initView() {
        plans = new ArrayList<Plan>();
        lv_product_list = (ListView) findViewById(R.id.lv_product_list);
        tv_title_remind = (TextView) findViewById(R.id.tv_title_remind);
        View footer = View.inflate(this, R.layout.item_footer_insurance, null);
        // The footer is added before setAdapter, which ListView requires on older Android
        // versions.
        lv_product_list.addFooterView(footer);
        tv_insurance = (TextView) footer.findViewById(R.id.tv_insurance);
        tv_insurance.setText(SolleLiaApplication.sunShineDesp);
        tv_insurance.setOnClickListener(new InsuranceClickListener(this));
        planListAdapter = new PlanListAdapter();
        lv_product_list.setAdapter(planListAdapter);
        lv_product_list.setOnItemClickListener(new PlanItemClickListener(this));
        // Builds the prompt from the title extra, telling the user that this coupon applies to the
        // plans listed below.
        tv_title_remind.setText("此" + title + "适用于购买以下计划:");
    }

    class PlanListAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return plans.size();
        }

        @Override
        public Object getItem(int position) {
            return plans.get(position);
        }

        @Override
        public long getItemId(int position) {
            // Ids are positions, so they do not stay with a plan when the list is replaced.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Rows are recycled: a view is inflated only when none is passed in, so every field
            // below is set on each call to overwrite values left from an earlier plan.
            if (convertView == null) {
                convertView = View.inflate(getApplicationContext(), R.layout.item_plan_home, null);
            }
            TextView tv_plan_title = (TextView) convertView.findViewById(R.id.tv_plan_title);
            TextView tv_rate_of_return = (TextView) convertView.findViewById(R.id.tv_rate_of_return);
            TextView tv_lock_period = (TextView) convertView.findViewById(R.id.tv_lock_period);
            TextView tv_time_unit = (TextView) convertView.findViewById(R.id.tv_time_unit);
            TextView tv_base_join_amount = (TextView) convertView.findViewById(R.id.tv_base_join_amount);
            TextView tv_plan_insurance = (TextView) convertView.findViewById(R.id.tv_plan_insurance);
            NetworkImageView ntv_label = (NetworkImageView) convertView.findViewById(R.id.ntv_label);
            ProgressChart pc_joinRate = (ProgressChart) convertView.findViewById(R.id.pc_join_rate);
            ntv_label.setImageUrl(StringUtils.toImageUrl(plans.get(position).getUrl()), RequestQueueSingleton.getInstance(getApplicationContext()).getImageLoader());
            pc_joinRate.updateProgress(plans.get(position).getProgress(), plans.get(position).getPlanBeginSellingTime(), plans.get(position).getLeftTime());
            tv_plan_title.setText(plans.get(position).getPlanName());
            tv_plan_insurance.setText(plans.get(position).getSunShineDesp());
            // Longer rates get the smaller font: "12.50%" has 6 characters and uses the 24sp
            // dimension, while "8.5%" has 4 and uses 28sp; the percent sign is then stripped for
            // display.
            if (plans.get(position).getInterest().length() > 5) {
                tv_rate_of_return.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.textsize_24sp_in_normal));
            } else {
                tv_rate_of_return.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.textsize_28sp_in_normal));
            }
            tv_rate_of_return.setText(plans.get(position).getInterest().replace("%", ""));
            tv_lock_period.setText(plans.get(position).getLockdays().replace("天", ""));
            // Lock days that contain 天 show the separate unit label with a 27sp number, so "90天"
            // displays 90 next to the unit; other text hides the unit and uses 18sp, since
            // one-argument setTextSize takes sp.
            if (plans.get(position).getLockdays().contains("天")) {
                tv_time_unit.setVisibility(View.VISIBLE);
                tv_lock_period.setTextSize(27);
            } else {
                tv_time_unit.setVisibility(View.GONE);
                tv_lock_period.setTextSize(18);
            }
            tv_base_join_amount.setText(plans.get(position).getMinAmount() + "元起投");
            return convertView;
        }
    }

    @Override
    public void requestSuccess(JSONObject json, String requestTag) {
        // Only the banner plan response is handled; a JSONException from a missing data field is
        // printed, and the list keeps its previous contents.
        if ("getBannerPlanList".equalsIgnoreCase(requestTag)) {
            SolleLiaApplication app = SolleLiaApplication.from(getApplication());
            try {
                plans = app.parseList(json.getString("data"), Plan[].class);
                planListAdapter.notifyDataSetChanged();
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void requestException(int result, JSONObject json, String requestTag) {

    }
}
