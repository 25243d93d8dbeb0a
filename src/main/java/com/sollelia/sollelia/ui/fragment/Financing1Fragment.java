/*
 * Shows a pull-to-refresh list of investment product groups below a header that advertises an
 * optional salary entry. loadGroups fetches "homepage/groups", parses the data with Gson into
 * FinancingRecommendBean, fills or hides the header from the salary part, and passes the groups to
 * showGroups. showGroups creates GroupAdapter once and later only replaces its data.
 * GroupAdapter.convert fills each row with a sale-time status and reminder button, a rate text
 * with half-size parts, a lock period, and two tap targets. A swipe, onRefresh and a visible
 * onResume all start loadGroups, and onDestroy cancels requests tagged with the fragment.
 */
package com.sollelia.sollelia.ui.fragment;

import android.content.Context;
import android.content.Intent;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.RelativeSizeSpan;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.umeng.analytics.MobclickAgent;
import com.sollelia.sollelia.AppConfig;
import com.sollelia.sollelia.R;
import com.sollelia.sollelia.manager.net.NetManager;
import com.sollelia.sollelia.manager.net.callback.ProgressResponseCallback;
import com.sollelia.sollelia.model.bean.FinancingRecommendBean;
import com.sollelia.sollelia.model.bean.XsResponse;
import com.sollelia.sollelia.ui.adapter.CommonAdapter;
import com.sollelia.sollelia.ui.adapter.ViewHolder;
import com.sollelia.sollelia.ui.activity.BidTransferDetailActivity;
import com.sollelia.sollelia.ui.activity.BiddingDetailActivity;
import com.sollelia.sollelia.ui.activity.ComplianceBiddingActivity;
import com.sollelia.sollelia.ui.activity.ComplianceTransferActivity;
import com.sollelia.sollelia.ui.activity.LoginActivity;
import com.sollelia.sollelia.ui.activity.PlanDetail1Activity;
import com.sollelia.sollelia.ui.activity.PlanListActivity;
import com.sollelia.sollelia.ui.activity.ProjectCollectionDetailActivity;
import com.sollelia.sollelia.ui.activity.SalaryFinancingActivity;
import com.sollelia.sollelia.ui.base.BaseFragment;
import com.sollelia.sollelia.util.CalendarReminderUtils;
import com.sollelia.sollelia.util.EventTracker;
import com.sollelia.sollelia.util.ImageLoaderHelper;
import com.sollelia.sollelia.util.ScreenUtil;
import com.sollelia.sollelia.util.StringUtils;
import com.sollelia.sollelia.util.UserManager;

import java.util.ArrayList;
import java.util.HashMap;

public class Financing1Fragment extends BaseFragment {

    @BindView(R.id.lv_financing)
    ListView mListview;
    @BindView(R.id.swipe_layout)
    SwipeRefreshLayout mSwipeLayout;

    /**
     * Inflated in initViews and added as the list header; headerLayout inside it is hidden when
     * the response has no salary entry.
     */
    View headerView;
    View headerLayout;
    ImageView bannerImage;

    /**
     * Header texts, filled from the salary entry on each successful load.
     */
    private TextView titleText, descText, totalCountText;

    /**
     * Starts empty and is replaced only after a reminder is added; rows test whether it contains
     * their formatted start time, so at first no row shows as reminded.
     */
    private String reminderRecord = "";
    private String beginSellingTime;
    private String planName;
    /**
     * Null until the first showGroups call, which creates it.
     */
    private Financing1Fragment.GroupAdapter adapter;
    /**
     * Salary entry from the latest successful response, or null when the response has none.
     */
    private FinancingRecommendBean.SalaryEntity salary;
    private Button reminderButton;

    /**
     * The swipe gesture and onRefresh both reach loadGroups through this listener.
     */
    SwipeRefreshLayout.OnRefreshListener refreshListener = new SwipeRefreshLayout.OnRefreshListener() {
        @Override
        public void onRefresh() {
            loadGroups();
        }
    };

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_financing_recommend;
    }

    @Override
    public void initViews(View view) {
        mSwipeLayout.setColorSchemeResources(R.color.blue_52adff);

        headerView = View.inflate(getActivity(), R.layout.header_financing_fragment, null);
        headerLayout = headerView.findViewById(R.id.header_layout);
        bannerImage = (ImageView) headerView.findViewById(R.id.salary_financing_banner);
        // The header goes into the list here, before showGroups sets any adapter on it.
        mListview.addHeaderView(headerView);

        titleText = (TextView) headerView.findViewById(R.id.tv_title);
        descText = (TextView) headerView.findViewById(R.id.tv_desc);
        totalCountText = (TextView) headerView.findViewById(R.id.tv_total_count);

        // A tap anywhere on the header, not only on the banner, opens the salary flow.
        headerView.setOnClickListener(this::onSalaryClick);

        mSwipeLayout.setOnRefreshListener(refreshListener);
    }

    /**
     * Sets the shared detail-source label before either branch. A logged-in user gets an analytics
     * event and SalaryFinancingActivity, and any other user is sent to LoginActivity instead.
     */
    final void onSalaryClick(View view) {
        PlanDetail1Activity.PRODUCT_DETAIL_SOURCE = "投资页";
        if (UserManager.getInstance(getActivity()).isLogin()) {
            MobclickAgent.c(getActivity(), "salary_finance");
            startActivity(new Intent(getActivity(), SalaryFinancingActivity.class));
        } else {
            startActivity(new Intent(getActivity(), LoginActivity.class));
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        NetManager.getInstance().cancelTag(this);
    }

    /**
     * Binds one list row per group and shows that group's single product. Rows are reused, so
     * every branch sets visibility, text, color and enabled state again.
     */
    class GroupAdapter extends CommonAdapter<FinancingRecommendBean.GroupsEntity> {

        public GroupAdapter(Context context) {
            super(context, R.layout.item_financing_fragment);
        }

        @Override
        public void convert(ViewHolder holder, final FinancingRecommendBean.GroupsEntity entity) {
            // Every row reads from the group's product, so each group must carry one.
            final FinancingRecommendBean.GroupsEntity.ProductEntity product = entity.getProduct();
            if (product.getLabel() != null) {
                holder.setVisible(R.id.repayment_view, true);
                // The label badge gets a minimum size that scales with screen width, for example
                // 135 by 77 pixels on a 1080-pixel-wide screen.
                holder.getView(R.id.repayment_view).setMinimumWidth(ScreenUtil.screenWidth / 8);
                holder.getView(R.id.repayment_view).setMinimumHeight(ScreenUtil.screenWidth / 14);
                holder.setText(R.id.tv_repayment, product.getLabel().getContent());
            } else {
                holder.setVisible(R.id.repayment_view, false);
            }
            holder.setText(R.id.tv_group_name, entity.getGroupName());
            holder.setText(R.id.tv_group_count, entity.getTotal());

            // A positive time left means the product is not on sale yet; the value is compared in
            // milliseconds, and five minutes is 300000.
            long leftTime = product.getLeftTime();
            if (leftTime > 0) {
                // Stored in a field shared by all rows; the reminder click sets it again from its
                // own row before reading it.
                beginSellingTime = StringUtils.formatTime(product.getBeginSellingTime(), "yyyy年MM月dd日HH:mm开售");
                String sellTimeText = StringUtils.formatTime(product.getBeginSellingTime(), "HH:mm开售");
                holder.setTextColor(R.id.tv_status, getResources().getColor(R.color.gray_a1a5aa));

                // With less than 300000 ms left, for example 120000, no reminder is offered and
                // only the start time is shown.
                if (leftTime < 5 * 60 * 1000) {// 小于5分钟
                    holder.setVisible(R.id.rl_reminder, false);
                    holder.setText(R.id.tv_status, sellTimeText);
                } else if (reminderRecord.contains(beginSellingTime)) {
                    holder.setVisible(R.id.rl_reminder, true);
                    holder.setText(R.id.bt_reminder, "已提醒");
                    holder.setTextColor(R.id.bt_reminder, getResources().getColor(R.color.gray_a1a5aa));
                    holder.setText(R.id.tv_status, sellTimeText);
                    holder.setEnabled(R.id.bt_reminder, false);
                } else if (leftTime >= 5 * 60 * 1000) {// 不小于5分钟
                    holder.setVisible(R.id.rl_reminder, true);
                    holder.setTextColor(R.id.bt_reminder, getResources().getColor(R.color.blue_52adff));
                    holder.setText(R.id.bt_reminder, "提醒我");
                    holder.setEnabled(R.id.bt_reminder, true);
                    holder.setOnClickListener(R.id.bt_reminder, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            reminderButton = (Button) v;
                            planName = product.getName();
                            beginSellingTime = StringUtils.formatTime(product.getBeginSellingTime(), "yyyy年MM月dd日HH:mm开售");
                            // The button and the record change only when the calendar reminder was
                            // added.
                            if (CalendarReminderUtils.addReminder(getActivity(), planName, beginSellingTime)) {
                                MobclickAgent.c(getActivity(), "remind_me");

                                // The tapped button is changed directly so the row updates without
                                // a new bind.
                                v.setEnabled(false);
                                ((Button) v).setText("已提醒");
                                ((Button) v).setTextColor(getResources().getColor(R.color.gray_a1a5aa));

                                // Reloading the record lets later binds of this row take the "已提醒"
                                // branch.
                                reminderRecord = CalendarReminderUtils.getReminderRecord(getActivity());
                            }
                        }
                    });
                    holder.setText(R.id.tv_status, sellTimeText);
                }
            } else {
                // Products already on sale or closed hide the reminder and show the server's
                // status text, colored by whether the product can be joined.
                holder.setVisible(R.id.rl_reminder, false);
                holder.setText(R.id.tv_status, product.getStatus());
                if (product.isIsCanJoin()) {
                    holder.setTextColor(R.id.tv_status, getResources().getColor(R.color.blue_3da2f0));
                } else {
                    holder.setTextColor(R.id.tv_status, getResources().getColor(R.color.gray_a1a5aa));
                }
            }
            holder.setText(R.id.tv_plan_title, product.getName());
            String interest = product.getInterest();

            // Drops one trailing percent sign, for example "8.5%" becomes "8.5". No interest shows
            // as an empty rate.
            if (!StringUtils.isEmpty(interest)) {
                if (interest.endsWith("%")) {
                    interest = interest.substring(0, interest.length() - 1);
                }
            } else {
                interest = "";
            }
            SpannableString ss = new SpannableString(interest);
            // For a "+" rate, everything from the character before the first "+" to the end is
            // drawn at half size.
            if (interest.contains("+")) {
                ss.setSpan(new RelativeSizeSpan((float) 0.5), interest.indexOf("+") - 1, interest.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                holder.setText(R.id.tv_rate_of_return, ss);
            } else if (interest.contains("~")) {
                // Shrinks only the first "%" left inside the range, for example the one in "6%~8".
                // If no "%" is left, nothing is shrunk.
                if (interest.indexOf("%") >= 0) {
                    ss.setSpan(new RelativeSizeSpan((float) 0.5), interest.indexOf("%"), interest.indexOf("%") + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
                holder.setText(R.id.tv_rate_of_return, ss);
            } else if (interest.contains("或")) {
                if (interest.indexOf("%") >= 0) {
                    ss.setSpan(new RelativeSizeSpan((float) 0.5), interest.indexOf("%"), interest.indexOf("%") + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
                ss.setSpan(new RelativeSizeSpan((float) 0.5), interest.indexOf("或"), interest.indexOf("或") + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                holder.setText(R.id.tv_rate_of_return, ss);
            } else {
                holder.setText(R.id.tv_rate_of_return, ss);
            }
            String lockdays = product.getLockdays();
            // An empty lock period clears the previous text of the reused row.
            if (!StringUtils.isEmpty(lockdays)) {
                holder.setText(R.id.tv_lock_period, lockdays);
            } else {
                holder.setText(R.id.tv_lock_period, "");
            }
            // The minimum amount is shown with the suffix "元起投", for example "100元起投".
            holder.setText(R.id.tv_minimum_investment, product.getMinAmount() + "元起投");
            // A tap on the group name sends two analytics events and opens PlanListActivity with
            // the group's name and its id, turned into a string, in "params_map".
            holder.setOnClickListener(R.id.rl_group_name, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    PlanDetail1Activity.PRODUCT_DETAIL_SOURCE = "投资页-" + entity.getGroupName();

                    EventTracker.track(getActivity(), "投资—点击更多", "类型", entity.getGroupName());
                    HashMap<String, String> comParamsMap = new HashMap<String, String>();
                    comParamsMap.put("type", entity.getGroupName());
                    MobclickAgent.a(getActivity(), "finance_group", comParamsMap);

                    Intent intent = new Intent();
                    intent.setClass(getActivity(), PlanListActivity.class);
                    HashMap<String, String> map = new HashMap<>();
                    map.put("name", entity.getGroupName());
                    map.put("groupId", entity.getGroupId() + "");
                    intent.putExtra("params_map", map);
                    startActivity(intent);
                }
            });

            holder.setOnClickListener(R.id.rl_item, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            PlanDetail1Activity.PRODUCT_DETAIL_SOURCE = "投资页-" + entity.getGroupName();

                            Intent intent = new Intent();
                            // An unknown goods type has no screen to open, so the tap does
                            // nothing.
                            switch (product.getGoodsType()) {
                                case "FINANCEPLAN":
                                    intent.setClass(getActivity(), PlanDetail1Activity.class);
                                    break;
                                case "BIDDING":
                                    intent.setClass(getActivity(), BiddingDetailActivity.class);
                                    break;
                                case "BIDDING_TRANSFER":
                                    intent.setClass(getActivity(), BidTransferDetailActivity.class);
                                    break;
                                case "AUTHORIZE":
                                    intent.setClass(getActivity(), ProjectCollectionDetailActivity.class);
                                    break;
                                case "ACTIVE":
                                    intent.setClass(getActivity(), ComplianceBiddingActivity.class);
                                    break;
                                case "ACTIVE_TRANSFER":
                                    intent.setClass(getActivity(), ComplianceTransferActivity.class);
                                    break;
                                default:
                                    return;
                            }

                            // Every detail screen gets the same three keys in "params_map", and
                            // AUTHORIZE products also get their product type.
                            HashMap<String, String> map = new HashMap<>();
                            map.put("applyKey", product.getApplyKey());
                            map.put("issueKey", product.getIssueKey());
                            map.put("goodsId", product.getGoodsId());
                            if (TextUtils.equals("AUTHORIZE", product.getGoodsType())) {
                                map.put("autProductType", product.getAutProductType());
                            }
                            intent.putExtra("params_map", map);
                            startActivity(intent);
                        }
                    }
            );
        }
    }

    /**
     * The first call creates the adapter, adds the risk-warning footer and attaches it to the
     * list. Later calls only replace the data, so the list keeps the same adapter.
     */
    private void showGroups(ArrayList<FinancingRecommendBean.GroupsEntity> list) {
        if (adapter == null) {
            adapter = new Financing1Fragment.GroupAdapter(getActivity());
            adapter.setFooterText(R.string.risk_warning);
            adapter.setData(list);
            mListview.setAdapter(adapter);
        } else {
            adapter.setData(list);
        }
    }

    private void loadGroups() {
        // Requests under the tag "lang" are cancelled before this request starts.
        NetManager.getInstance().cancelTag("lang");
        NetManager.get().url(AppConfig.baseUrl + "homepage/groups").build().execute(new ProgressResponseCallback(getActivity()) {

            @Override
            public void onFinish() {
                super.onFinish();
                // mSwipeLayout is null once the view binding is unbound, so both callbacks check
                // it before stopping the spinner.
                if (mSwipeLayout != null) {
                    mSwipeLayout.setRefreshing(false);
                }
            }

            @Override
            public void onResponse(XsResponse response) {
                if (mSwipeLayout != null) {
                    mSwipeLayout.setRefreshing(false);
                }
                // A response that is not ok leaves the header and the list as they were.
                if (response.isOk()) {
                    FinancingRecommendBean bean = new Gson().fromJson(response.getData(), (new TypeToken<FinancingRecommendBean>() {
                    }).getType());

                    salary = bean.getSalary();
                    // The header block is shown only when the response has a salary entry;
                    // otherwise it is hidden.
                    if (salary != null) {
                        headerLayout.setVisibility(View.VISIBLE);
                        titleText.setText(salary.getTitle());
                        descText.setText(salary.getContent());
                        totalCountText.setText(salary.getTotal());
                        ImageLoaderHelper.getImageLoader().displayImage(salary.getIcon(), bannerImage);
                    } else {
                        headerLayout.setVisibility(View.GONE);
                    }

                    ArrayList<FinancingRecommendBean.GroupsEntity> groups = bean.getGroups();
                    // Null groups leave the previous list in place, while an empty list replaces
                    // it.
                    if (groups != null) {
                        showGroups(groups);
                    }
                }
            }
        });
    }

    @Override
    public void onRefresh() {
        if (mSwipeLayout != null) {
            // Showing the spinner is posted to the layout's message queue, so it runs after this
            // call, while the load starts at once.
            mSwipeLayout.post(this::showRefreshing);
            refreshListener.onRefresh();
        }
    }

    final void showRefreshing() {
        mSwipeLayout.setRefreshing(true);
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.a("我的");
        // Loads on resume only while the fragment's user-visible hint is set.
        if (getUserVisibleHint()) {
            loadGroups();
        }
    }
}
