/*
 * Shows an account's asset details: yesterday's and total earnings, a ring chart and a doughnut
 * chart of yesterday's interest by source, a dated weekly-interest trend line, and the amount
 * available to withdraw. onResume sends two requests, and onFinished routes each reply by its
 * integer tag to the views it fills. Two cards flip between their content and an explanation panel
 * through a two-stage 3D rotation: applyRotation plays the first half, a listener posts a swap
 * runnable, and the runnable changes visibility and plays the second half. Click handlers push
 * other sub-views through the controller or record analytics events.
 */
package com.sollelia.ui.TabSubViews;

import android.graphics.Color;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.RotateAnimation;
import android.view.animation.ScaleAnimation;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.umeng.analytics.MobclickAgent;
import com.sollelia.ui.absTabSubView.AbsFundsSubView;
import com.sollelia.ui.baseView.AbsTabViewController;
import com.sollelia.ui.viewEnum.TabSubViewEnum;
import com.sollelia.util.BitmapUtil;
import com.sollelia.util.MyUtil;
import com.sollelia.util.Rotate3dAnimation;
import com.sollelia.util.StringUtil;
import com.sollelia.webservice.NetServiceManager;
import com.sollelia.webservice.WebException;
import com.sollelia.webservice.WebRequestTask;
import com.sollelia.webservice.WebResponse;
import com.sollelia.widget.CustomTabController;
import com.sollelia.widget.NumAnimationTextView;
import com.sollelia.widget.RingChart;
import com.sollelia.widget.TendencyChartView;
import com.sollelia.sollelia.R;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import org.achartengine.ChartFactory;
import org.achartengine.GraphicalView;
import org.achartengine.model.MultipleCategorySeries;
import org.achartengine.renderer.DefaultRenderer;
import org.achartengine.renderer.SimpleSeriesRenderer;

public class AssetsDetailSubView extends AbsFundsSubView implements
        WebRequestTask.WebRequestCallbackInfc {

    /**
     * Request tag for the asset-detail call; onFinished compares incoming tags with it to pick the
     * branch that fills the earnings views and charts.
     */
    private final int PRODUCT_BAN = 3;
    /**
     * Request tag for the withdrawable-balance call, used by both onResume and the refresh icon.
     */
    private final int GET_QUITE_MONEY = 4;
    private RelativeLayout yesterday_earn_label;
    private RelativeLayout totalIncom;
    private Button contiuneBuy;
    private Button quiteProduct;
    private RelativeLayout totialAmount;
    private RelativeLayout circleView;
    private GraphicalView graphicalView;
    private ViewGroup rl_explain;
    private TextView tv_explain;
    private ViewGroup rl_explain_tendency;
    private TextView tv_explain_tendency;
    private ViewGroup fl_container;
    private ViewGroup ll_container;
    private NumAnimationTextView yesterday_earn_content;
    private NumAnimationTextView totial_content;
    private NumAnimationTextView yesterday_earn_content_next;
    private TendencyChartView headcount;
    private ImageView freshImageView;
    private ImageView help;
    private ImageView help_tendency;
    private Button getMoneyButton;
    private NumAnimationTextView can_get_money_label_content;
    private TextView zhaiquan_text;
    private TextView fund_text;
    private static final long serialVersionUID = 2563278227491248828L;

    /**
     * Row adapter over orderDataList; it reports a count of zero while that list is still null.
     */
    private ListViewAdapter dataAdapter;
    /**
     * Replaced only when a tag-0 reply carries a non-empty "list" array, so an empty reply keeps
     * the rows already shown.
     */
    private JSONArray orderDataList;

    private String planId;
    private ViewGroup ll_container_tendency;
    private ViewGroup fl_container_tendency;


    /**
     * Static and equal to 0, so any reply whose tag is 0 goes into the fund-list branch of
     * onFinished.
     */
    private static int obtainFundsListTag = 0;

    public AssetsDetailSubView(AbsTabViewController controller,
                               TabSubViewEnum view) {
        super(controller, view);
    }

    @Override
    public void initView() {
        // Read from a controller attribute before inflation, so it holds whatever the previous
        // view stored under that key.
        planId = (String) currentController.getAtribute("AtributeFromView2BuyView");
        currentLayoutView = currentInflater.inflate(R.layout.view_assets_detail, null);

        yesterday_earn_label = (RelativeLayout) currentLayoutView.findViewById(R.id.yesterday_earn_label);
        totalIncom = (RelativeLayout) currentLayoutView.findViewById(R.id.next_view);
        fl_container = (ViewGroup) currentLayoutView.findViewById(R.id.fl_container);
        ll_container = (ViewGroup) currentLayoutView.findViewById(R.id.ll_container);
        ll_container_tendency = (ViewGroup) currentLayoutView.findViewById(R.id.ll_container_tendency);
        fl_container_tendency = (ViewGroup) currentLayoutView.findViewById(R.id.fl_container_tendency);

        rl_explain = (ViewGroup) currentLayoutView.findViewById(R.id.rl_explain);
        rl_explain_tendency = (ViewGroup) currentLayoutView.findViewById(R.id.rl_explain_tendency);
        can_get_money_label_content = (NumAnimationTextView) currentLayoutView.findViewById(R.id.can_get_money_label_content);
        freshImageView = (ImageView)currentLayoutView.findViewById(R.id.frush);

        help = (ImageView)currentLayoutView.findViewById(R.id.help);
        help_tendency = (ImageView)currentLayoutView.findViewById(R.id.help_tendency);

        getMoneyButton = (Button)currentLayoutView.findViewById(R.id.get_money_button);

        yesterday_earn_content = (NumAnimationTextView) currentLayoutView.findViewById(R.id.yesterday_earn_content);
        totialAmount = (RelativeLayout) currentLayoutView.findViewById(R.id.totial);
        totial_content = (NumAnimationTextView) currentLayoutView.findViewById(R.id.totial_content);
        headcount = (TendencyChartView) currentLayoutView.findViewById(R.id.tcv_headcount);
        yesterday_earn_content_next = (NumAnimationTextView) currentLayoutView.findViewById(R.id.yesterday_earn_content_next);
        tv_explain = (TextView) currentLayoutView.findViewById(R.id.tv_explain);
        tv_explain_tendency = (TextView) currentLayoutView.findViewById(R.id.tv_explain_tendency);
        zhaiquan_text = (TextView)currentLayoutView.findViewById(R.id.zhaiquan_text);
        fund_text = (TextView)currentLayoutView.findViewById(R.id.fund_text);

        // The explanation panels take clicks and focus so that SwapViews can call requestFocus on
        // them after a flip.
        rl_explain.setClickable(true);
        rl_explain.setFocusable(true);

        rl_explain_tendency.setClickable(true);
        rl_explain_tendency.setFocusable(true);

        // Position -1 means the first card's explanation is showing: the half rotation starts at
        // 180 and SwapViews later restores ll_container and turns it 90 to 0.
        rl_explain.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                applyRotation(-1, 180, 90);
                help.setVisibility(View.VISIBLE);
            }
        });

        // Same as the first card but for the tendency card; the negative position selects the
        // back-to-content branch in SwapViews2.
        rl_explain_tendency.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                applyRotation(-2, 180, 90);
                help_tendency.setVisibility(View.VISIBLE);
            }
        });

        // Keeps the drawing cache of both flipping containers after animations, so the rotations
        // can reuse the cached bitmap.
        fl_container.setPersistentDrawingCache(ViewGroup.PERSISTENT_ANIMATION_CACHE);
        fl_container_tendency.setPersistentDrawingCache(ViewGroup.PERSISTENT_ANIMATION_CACHE);
        // Position 1 flips from the content side: a rotation of 0 to 90, then SwapViews shows
        // rl_explain and turns it 90 to 180.
        help.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                applyRotation(1, 0, 90);
            }
        });
        help_tendency.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                applyRotation(2,0,90);
                help_tendency.setVisibility(View.GONE);
            }
        });
        contiuneBuy = (Button) currentLayoutView.findViewById(R.id.investment);
        quiteProduct = (Button) currentLayoutView.findViewById(R.id.quit);

        circleView = (RelativeLayout) currentLayoutView.findViewById(R.id.circle_view);

        // Both this button and totalIncom push ASSETSEXIT, and the "is_quite" attribute set just
        // before tells that view which mode to show: true here, false for accumulated profits.
        quiteProduct.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                MobclickAgent.onEvent(ctx,"check_quitable_products");
                currentController.setAtribute("is_quite", true);
                currentController.pushView(TabSubViewEnum.ASSETSEXIT);
            }
        });

        totialAmount.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                MobclickAgent.onEvent(ctx,"check_total_amount");
                currentController
                        .pushView(TabSubViewEnum.ASSETSMONEYRECORD);
            }
        });

        contiuneBuy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Switches to the HOME tab instead of pushing a sub-view.
                ctx.didSelectTab(CustomTabController.TabIndex.HOME);
            }
        });


        freshImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reuses the GET_QUITE_MONEY tag, so the reply is handled by the same branch as
                // the onResume request, which also stops this icon's animation.
                NetServiceManager.obtainUserDepositBalance(ctx, true, false, "正在获取可提现金额...", AssetsDetailSubView.this, GET_QUITE_MONEY);
            }
        });

        // Touch feedback for the refresh icon: on press it grows from 0.8 to 1.3 scale over 1000
        // ms around its center, and on release it shrinks from 1.3 to 1.0 while spinning a full
        // -360 degrees in 500 ms.
        freshImageView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                final int eventAction = event.getAction();

                switch (eventAction){
                    case MotionEvent.ACTION_DOWN:
                        AnimationSet animationSet0 = new AnimationSet(true);
                        ScaleAnimation animation0 = new ScaleAnimation(0.8f,1.3f,0.8f,1.3f,Animation.RELATIVE_TO_SELF,0.5f,Animation.RELATIVE_TO_SELF,0.5f);
                        animation0.setDuration(1000);
                        animationSet0.addAnimation(animation0);
                        freshImageView.startAnimation(animationSet0);
                        break;
                    case MotionEvent.ACTION_UP:
                        AnimationSet animationSet = new AnimationSet(true);
                        ScaleAnimation animation = new ScaleAnimation(1.3f,1.0f,1.3f,1.0f,Animation.RELATIVE_TO_SELF,0.5f,Animation.RELATIVE_TO_SELF,0.5f);
                        animation.setDuration(1000);
                        animationSet.addAnimation(animation);
                        RotateAnimation animation2 = new RotateAnimation(0,-360,Animation.RELATIVE_TO_SELF,0.5f,Animation.RELATIVE_TO_SELF,0.5f);
                        animation2.setDuration(500);
                        animationSet.addAnimation(animation2);
                        freshImageView.startAnimation(animationSet);
                        break;
                }

                // Returning false leaves the event unconsumed, so the view's own touch handling
                // still runs and the click listener above still fires the request.
                return false;
            }
        });

        getMoneyButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                currentController.pushView(TabSubViewEnum.MINETABQUITSUBVIEW);
            }
        });

        totalIncom.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MobclickAgent.onEvent(ctx,"check_accumulated_profits");
                currentController.setAtribute("is_quite", false);
                currentController.pushView(TabSubViewEnum.ASSETSEXIT);
            }
        });

        yesterday_earn_label.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MobclickAgent.onEvent(ctx,"check_yesterday_profits");
                currentController.pushView(TabSubViewEnum.ASSETSEVERYDAYEARN);
            }
        });

        // The adapter is created before super.initView so it already exists when the base
        // initialization runs.
        dataAdapter = new ListViewAdapter();
        super.initView();
    }

    /**
     * @param position   Which card to flip: 1/-1 for the first container,
     *                   2/-2 for the tendency container; negative values
     *                   flip back to the content side
     * @param fromDegree Rotation offset of the View before the animation runs
     * @param toDegree   Rotation offset of the View after the animation runs
     */
    private void applyRotation(final int position, float fromDegree,
                               float toDegree) {
        // Both centers come from the container's current size; before layout the width and height
        // are 0, so the pivot falls at the top-left corner.
        float centerX = 0;
        float centerY = 0;
        Rotate3dAnimation rotation;
        // Find the center of the container
        switch (position) {
            case -1:
            case  1:
                centerX = fl_container.getWidth() / 2.0f;
                centerY = fl_container.getHeight() / 2.0f;
                // First half of the flip: 100 ms with acceleration and depth 10. setFillAfter
                // keeps the card at toDegree (90, edge-on) until SwapViews starts the second half.
                rotation = new Rotate3dAnimation(fromDegree, toDegree, centerX,
                        centerY, 10f, true);
                rotation.setDuration(100);
                rotation.setFillAfter(true);
                rotation.setInterpolator(new AccelerateInterpolator());
                rotation.setAnimationListener(new DisplayNextView(position));
                fl_container.startAnimation(rotation);
                break;
            case -2:
            case 2:
                // The tendency card uses the same timing, but with depth 10*31 for its first half.
                centerX = fl_container_tendency.getWidth() / 2.0f;
                centerY = fl_container_tendency.getHeight() / 2.0f;
                rotation = new Rotate3dAnimation(fromDegree, toDegree, centerX,
                        centerY, 10*31f, true);
                rotation.setDuration(100);
                rotation.setFillAfter(true);
                rotation.setInterpolator(new AccelerateInterpolator());
                rotation.setAnimationListener(new DisplayNextView2(position));
                fl_container_tendency.startAnimation(rotation);
                break;
        }

    }
    /**
     * This class listens for the end of the first half of the animation. It then
     * posts a new action that effectively swaps the views when the container is
     * rotated 90 degrees and thus invisible.
     */
    private final class DisplayNextView implements Animation.AnimationListener {
        /**
         * Sign and card number passed on to SwapViews, which uses them to pick the direction of
         * the flip.
         */
        private final int mPosition;

        private DisplayNextView(int position) {
            mPosition = position;
        }

        public void onAnimationStart(Animation animation) {
        }

        /**
         * Posting queues the swap on the UI thread to run after this callback returns, instead of
         * starting a new animation inside the end callback of the current one.
         */
        public void onAnimationEnd(Animation animation) {
            fl_container.post(new SwapViews(mPosition));
        }

        public void onAnimationRepeat(Animation animation) {
        }
    }

    private final class DisplayNextView2 implements Animation.AnimationListener {
        private final int mPosition;

        private DisplayNextView2(int position) {
            mPosition = position;
        }

        public void onAnimationStart(Animation animation) {
        }

        public void onAnimationEnd(Animation animation) {
            // Same hand-off as DisplayNextView, but for the tendency container and SwapViews2.
            fl_container_tendency.post(new SwapViews2(mPosition));
        }

        public void onAnimationRepeat(Animation animation) {
        }
    }
    /**
     * This class is responsible for swapping the views and start the second
     * half of the animation.
     */
    private final class SwapViews implements Runnable {
        private final int mPosition;

        public SwapViews(int position) {
            mPosition = position;
        }

        public void run() {
            Rotate3dAnimation rotation;
            // Recomputed here rather than reused from applyRotation, so the second half pivots on
            // the container's size at swap time.
            float centerX = fl_container.getWidth() / 2.0f;
            float centerY = fl_container.getHeight() / 2.0f;

            // Positions 0 and up show the explanation and finish 90 to 180; -1 and below show the
            // content again and finish 90 back to 0, matching the sign rule in applyRotation.
            if (mPosition > -1) {
                ll_container.setVisibility(View.GONE);
                rl_explain.setVisibility(View.VISIBLE);
                rl_explain.requestFocus();

                rotation = new Rotate3dAnimation(90, 180, centerX, centerY,
                        10f * 31, false);
            } else {
                rl_explain.setVisibility(View.GONE);
                ll_container.setVisibility(View.VISIBLE);
                ll_container.requestFocus();

                rotation = new Rotate3dAnimation(90, 0, centerX, centerY, 10f * 31,
                        false);
            }

            // Second half: 500 ms with deceleration, five times the first half's 100 ms, so the
            // card snaps edge-on and then settles.
            rotation.setDuration(500);
            rotation.setFillAfter(true);
            rotation.setInterpolator(new DecelerateInterpolator());

            fl_container.startAnimation(rotation);
        }
    }


    /**
     * This class is responsible for swapping the views and start the second
     * half of the animation.
     */
    private final class SwapViews2 implements Runnable {
        private final int mPosition;

        public SwapViews2(int position) {
            mPosition = position;
        }

        public void run() {
            Rotate3dAnimation rotation;
            float centerX = fl_container_tendency.getWidth() / 2.0f;
            float centerY = fl_container_tendency.getHeight() / 2.0f;

            // Same sign rule as SwapViews, applied to the tendency card's content and explanation
            // panels.
            if (mPosition > -1) {
                ll_container_tendency.setVisibility(View.GONE);
                rl_explain_tendency.setVisibility(View.VISIBLE);
                rl_explain_tendency.requestFocus();

                rotation = new Rotate3dAnimation(90, 180, centerX, centerY,
                        10f * 31, false);
            } else {
                rl_explain_tendency.setVisibility(View.GONE);
                ll_container_tendency.setVisibility(View.VISIBLE);
                ll_container_tendency.requestFocus();

                rotation = new Rotate3dAnimation(90, 0, centerX, centerY, 10f * 31,
                        false);
            }

            // Same 500 ms decelerating finish as the first card.
            rotation.setDuration(500);
            rotation.setFillAfter(true);
            rotation.setInterpolator(new DecelerateInterpolator());

            fl_container_tendency.startAnimation(rotation);
        }
    }

    @Override
    public void onResume() {
        // Both requests run on every resume, so returning to this view refreshes all figures.
        // Replies arrive in onFinished in whatever order the server answers.
        ctx.showTabBar();

        NetServiceManager.assetsDetaily(ctx,true, false, "正在获取资产详情...", this, PRODUCT_BAN);
        NetServiceManager.obtainUserDepositBalance(ctx,false,false, "正在获取可提现金额...", this, GET_QUITE_MONEY);

    }

    @Override
    public void onPreExecute(WebRequestTask wtk) {

    }

    @Override
    public void handleResult(WebRequestTask wtk, Object response, int tag) {

    }

    @Override
    public void onFinished(WebRequestTask wtk, WebResponse result, int tag) {
        //当获得的数据不为空时开始更新页面
        if (tag == obtainFundsListTag) {
            JSONObject data = result.result;
            if (data != null) {
                JSONArray listData = data.getJSONArray("list");
                Double totalIncome = data.getDoubleValue("totalIncome");
                Double holdCost = data.getDoubleValue("holdCost");
                if (listData != null && listData.size() > 0) {
                    orderDataList = listData;
                    dataAdapter.notifyDataSetChanged();
                }
            } else {
                MyUtil.showSpecToast(ctx, "数据加载出错");
                currentController.popView();
            }
        }

        if (tag == PRODUCT_BAN) {

            // Assumes the reply holds a "myAssetVos" object. The fastjson getDoubleValue calls
            // give 0 for missing keys, so absent totals show as 0.
            JSONObject obj = result.result.getJSONObject("myAssetVos");
            yesterday_earn_content.setData(obj.getDoubleValue("totalYestodayInterest"));
            totial_content.setData(obj.getDoubleValue("totalAmount"));

            // Holds the two slice sizes for initCircle: loan interest first, fund interest second,
            // in the same order as the colors in initCircle.
            double[] precent = new double[2];
            precent[0] = obj.getFloat("loansYestodayInterest");
            precent[1] = obj.getFloat("fundationYestodayInterest");
            String[] label={(obj.getFloat("loansYestodayInterest") + "元"),obj.getFloat("fundationYestodayInterest")+"元"};
            initCircle(precent,label);

            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(BitmapUtil.dip2px(ctx,180),BitmapUtil.dip2px(ctx, 180));
            // formatFloatStr with 2 is given the raw string values here, while the chart slices
            // use float copies of the same two fields.
            zhaiquan_text.setText("债权  " + StringUtil.formatFloatStr(obj.getString("loansYestodayInterest"), 2) + "元");
            fund_text.setText("基金  " + StringUtil.formatFloatStr(obj.getString("fundationYestodayInterest"),2) + "元");
            // A new ring chart sized 180 by 180 dp is built from the same two interest figures and
            // added to circleView for this reply.
            RingChart ringChart = new RingChart(ctx, null);
            ringChart.setXsValue(obj.getFloat("loansYestodayInterest"));
            ringChart.setFundsValue(obj.getFloat("fundationYestodayInterest"));
            circleView.addView(ringChart, layoutParams);

            JSONArray array = obj.getJSONArray("weeklyInterest");

            float[] value = new float[array.size()];
            String[] data = new String[array.size()];
            DateFormat format = new SimpleDateFormat("yyyy-MM-dd");
            // The entries are copied into a List so that Collections.sort can order them; the
            // JSONArray itself stays in server order.
            List<JSONObject> list = new ArrayList<JSONObject>();
            for (int k = 0; k<array.size(); k++){
                list.add(array.getJSONObject(k));
            }

            // sort the weekly entries by date, oldest first
            Collections.sort(list, new Comparator<JSONObject>() {
                public int compare(JSONObject b1, JSONObject b2) {
                    return b1.getDate("date").compareTo(b2.getDate("date"));
                }
            });

            // Fills both arrays in sorted order, so the chart points run from the oldest to the
            // newest date. For example, entries arriving as {later day, 0.5} then {earlier day,
            // 0.3} become value = [0.3, 0.5], and the last value is 0.5.
            for (int i = 0; i<list.size(); i++){
                JSONObject o = list.get(i);
                value[i] = o.getFloat("interest");
                data[i] = format.format(o.getDate("date"));
            }
            headcount.setData(value,data);
            // Only for a non-empty week: the description shows the newest day's interest, such as
            // "0.5元 " in the example above. An empty array leaves the previous description in
            // place.
            if (value.length > 0) {
                headcount.setChartDescription(value[value.length-1] +"元 ");
            }
            yesterday_earn_content_next.setData(obj.getDoubleValue("totalInterest"));
        }
        if (GET_QUITE_MONEY == tag){
            // Stops the refresh icon's scale and spin only if one is attached and has started, so
            // the icon stops when fresh data lands.
            if (freshImageView.getAnimation() != null && freshImageView.getAnimation().hasStarted()){
                freshImageView.getAnimation().cancel();
            }
            can_get_money_label_content.setData(result.result.getDoubleValue("availablePoints"));
            // The withdraw button only takes taps when the server reports "isCash" true; the
            // button is not hidden, only made clickable or unclickable.
            if (result.result.getBoolean("isCash")){
                getMoneyButton.setClickable(true);
            }else {
                getMoneyButton.setClickable(false);
            }
        }
    }

    /**
     * Builds an achartengine doughnut from one series of slices, whose colors are paired with the
     * slices by index.
     */
    private void initCircle(double[] precent,String[] label) {
        // Color to be used for each slice
        int[] review_result_color = new int[]{Color.parseColor("#FFD555"),Color.parseColor("#AFDB00")};
         List<String[]> titles = new ArrayList<String[]>();
        List<double[]> values = new ArrayList<double[]>();
        // When both amounts are exactly 0 the doughnut would have no area, so a single grey slice
        // of value 1 labeled "暂无" is drawn instead.
        if (precent[0] == 0 && precent[1] == 0)
        {
            precent = new double[]{1};
            label = new String[]{"暂无"};
            review_result_color = new int[]{Color.parseColor("#EEEEEE")};
        }
        // Exactly one label array and one value array are added, so the dataset has a single
        // category with two slices, or one slice in the zero case.
        titles.add(label);
        values.add(precent);

        DefaultRenderer renderer = buildCategoryRenderer(review_result_color);

        renderer.setBackgroundColor(Color.rgb(222, 222, 200));

        renderer.setPanEnabled(false);
        renderer.setAntialiasing(false);
        renderer.setChartTitle(" ");
        renderer.setDisplayValues(false);
        renderer.setExternalZoomEnabled(false); /*缩放*/
        renderer.setPanEnabled(false); /*移动*/
        renderer.setShowAxes(false);
        renderer.setZoomButtonsVisible(false);
        renderer.setShowGridX(false);
        renderer.setShowCustomTextGrid(false);
        renderer.setZoomEnabled(false);
        // This 30f overrides the label size of 15 set inside buildCategoryRenderer, because it
        // runs after that call.
        renderer.setLabelsTextSize(30f);
        // The chart is built into the graphicalView field with a white background.
        graphicalView = ChartFactory.getDoughnutChartView(ctx,
                buildMultipleCategoryDataset("", titles, values), renderer);
        graphicalView.setBackgroundColor(Color.WHITE);


    }
    /**
     * Builds a category renderer to use the provided colors.
     *
     * @param colors the colors
     * @return the category renderer
     */
    protected DefaultRenderer buildCategoryRenderer(int[] colors) {
        // The margins are passed as the int array achartengine expects, in the order top, left,
        // bottom, right.
        DefaultRenderer renderer = new DefaultRenderer();
        renderer.setLabelsTextSize(15);
        renderer.setLegendTextSize(15);
        renderer.setMargins(new int[] {20, 30, 15, 0});
        // One series renderer per color, in array order, so slice i gets colors[i]. With fewer
        // colors than slices, achartengine has no renderer for the extra slices.
        for (int color : colors) {
            SimpleSeriesRenderer r = new SimpleSeriesRenderer();
            r.setColor(color);
            renderer.addSeriesRenderer(r);
        }
        return renderer;
    }

    /**
     * Builds a multiple category dataset using the provided values.
     *
     * @param title  the dataset title
     * @param titles the series titles
     * @param values the values
     * @return the category dataset
     */
    protected MultipleCategorySeries buildMultipleCategoryDataset(
            String title, List<String[]> titles, List<double[]> values) {
        // Pairs values.get(k) with titles.get(k), so titles needs at least as many entries as
        // values; a shorter titles list throws IndexOutOfBoundsException.
        MultipleCategorySeries series = new MultipleCategorySeries(title);
        int k = 0;
        for (double[] value : values) {
            // Each category gets an empty name; only the per-slice titles carry labels.
            series.add("", titles.get(k), value);
            k++;
        }
        return series;
    }

    @Override
    public void onException(WebRequestTask wtk, WebException e, int tag) {
    }

    @Override
    public void onCommenException(WebRequestTask wtk, WebException e, int tag) {
    }

    @Override
    public void onCanceled(WebRequestTask wtk, int tag) {
    }

    @Override
    public WebRequestTask.WebRequestCallbackInfc getCallback() {
        return null;
    }

    @Override
    public String getTitle() {
        return "资产详情";
    }

    @SuppressWarnings("rawtypes")
    private class ListViewAdapter extends BaseAdapter {
        /**
         * Holds the most recently built row, which each getView call overwrites.
         */
        private View view;

        @Override
        public int getCount() {
            return orderDataList != null ? orderDataList.size() : 0;

        }

        @SuppressWarnings("unchecked")
        @Override
        public Object getItem(int position) {
            return null;

        }

        @Override
        public long getItemId(int position) {
            return position;

        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            // A fresh row is inflated on every call, and convertView is not reused. The row reads
            // its fund data from orderDataList at the same position.
            view = View.inflate(ctx.getApplicationContext(), R.layout.item_funds_list,
                    null);
            final JSONObject data = orderDataList.getJSONObject(position);

            TextView orderNameTV = (TextView) view.findViewById(R.id.tv_order_name);
            String fundName = data.getString("fundName");
            orderNameTV.setText(fundName);

            TextView orderJoinTV = (TextView) view
                    .findViewById(R.id.tv_order_join);
            // getFloatValue returns 0 for a missing key, so a row without "holdCost" shows "0.00元"
            // after comma grouping.
            Float currentRemainShare = data.getFloatValue("holdCost");
            orderJoinTV.setText(StringUtil.addCommaToMoney(String.format("%.2f", currentRemainShare)) + "元");

            TextView orderTimeTV = (TextView) view
                    .findViewById(R.id.tv_funds_join_time);
            // The raw "netValueDate" string is passed to StringUtil.formatDate before display.
            String orderTime = data.getString("netValueDate");
            String timeStr = StringUtil.formatDate(orderTime);
            orderTimeTV.setText(timeStr);

            TextView allEarnTV = (TextView) view.findViewById(R.id.tv_order_earn);
            Float orderEarn = data.getFloatValue("totalIncome");
            allEarnTV.setText(StringUtil.addCommaToMoney(String.format("%.2f", orderEarn)) + "元");

            TextView tv_order_rate = (TextView) view.findViewById(R.id.tv_order_rate);
            // Shown as a two-decimal yuan amount without comma grouping, unlike the cost and
            // income columns above.
            Float percentSevenDays = data.getFloatValue("todayIncome");
            tv_order_rate.setText(String.format("%.2f", percentSevenDays) + "元");

            return view;

        }

    }

}
