/*
 * Shows a product center screen with an auto-rotating banner pager above a list of products, both
 * filled from one network response. onCreateView builds a single placeholder banner and wires up
 * the pager, list, tap detection and item clicks. It also starts a timer whose task posts a
 * message every five seconds to the handler, which moves the pager to the next banner. Each
 * onResume requests product center data under productCenterTag, and onFinished replaces the
 * banners list and productList before notifying both adapters. Those two collections are shared by
 * the adapters, the touch listener and the item click listener.
 */
package com.sollelia.ui.TabSubViews;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.HeaderViewListAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.umeng.analytics.MobclickAgent;
import com.sollelia.activity.XSApplication;
import com.sollelia.ui.baseView.AbsViewController;
import com.sollelia.ui.tabcontroller.HomeTabViewController;
import com.sollelia.ui.viewEnum.TabSubViewEnum;
import com.sollelia.webservice.NetServiceManager;
import com.sollelia.webservice.WebException;
import com.sollelia.webservice.WebRequestTask;
import com.sollelia.webservice.WebResponse;
import com.sollelia.widget.SmartImageView;
import com.sollelia.sollelia.R;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class ProductCenterFragment extends Fragment implements
        WebRequestTask.WebRequestCallbackInfc, Serializable {

    private static final long serialVersionUID = 5651982520148446017L;

    /**
     * Request tag passed to productCenterInfo and compared in onFinished to pick out this screen's
     * reply.
     */
    private static int productCenterTag = 0;
    /**
     * Message.what value that the timer task sends, the handler acts on and onDestroyView removes.
     */
    private static final int BANNERCHANGE = 0;

    private ArrayList<ImageView> imageViews;
    /**
     * Views shown by the banner pager, indexed by page position: a SmartImageView tagged with its
     * link URL for each server banner, or the untagged placeholder added in onCreateView.
     */
    private List<ImageView> banners;
    private ViewGroup msgFragmentView;
    private ViewPager mBanner;
    private ListView listView;
    private View footerView;

    private AbsViewController currentController;
    private TimerTask task;
    private Timer timer;
    /**
     * Index the rotation last moved to; it is not read back from the pager, so after a manual
     * swipe the next tick continues from this value.
     */
    private int currentBanner;

    private JSONObject msg;
    private JSONArray msgContainer;
    private JSONArray messages;
    private int obtainPrivatemsgTag = 1;
    private Bundle bundle;
    private String afficheContent;
    private JSONArray affiches;
    private BannerPagerAdapter bannerPagerAdapter;


    /**
     * The no-argument Handler binds to the looper of the thread constructing the fragment, so
     * ticks from the timer thread are handled there, where the pager may be changed.
     */
    private Handler handler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case BANNERCHANGE:

                    // Advances one page and wraps to 0 after the last one. With 3 banners, currentBanner goes
                    // 1, 2, 0, 1, and so on.
                    currentBanner++;
                    if (currentBanner >= banners.size()) {
                        currentBanner = 0;
                    }
                    mBanner.setCurrentItem(currentBanner);
                    break;

                default:
                    break;
            }
        }

    };
    private HomeTabViewController controller;
    /**
     * Static, so the last banner response is held by the class across instances; the pager adapter
     * reads banners, not this array.
     */
    private static JSONArray bannerList = new JSONArray();
    /**
     * Starts empty so the list adapter reports zero rows until the first response arrives.
     */
    private JSONArray productList = new JSONArray();
    /**
     * Set on ACTION_DOWN and cleared once the finger moves more than 10 pixels, so only a
     * near-still tap opens a banner link.
     */
    boolean isClick = false;

    /**
     * Controller that receives the selected product id; it must be set before any list item is
     * clicked.
     */
    public void setController(AbsViewController controller) {
        this.currentController = controller;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // The arguments may carry the HomeTabViewController under "homeController"; item clicks
        // use it to push the buy view.
        bundle = getArguments();
        if (bundle != null) {
            controller = (HomeTabViewController) bundle
                    .getSerializable("homeController");
        }
        // Starts with one local placeholder banner so the pager has a page before data arrives; it
        // has no tag, so tapping it opens nothing.
        banners = new ArrayList<ImageView>();
        SmartImageView imageView = new SmartImageView(getActivity());
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        imageView.setImageResource(R.drawable.banner);
        banners.add(imageView);

        // inflate当前界面的fragment
        msgFragmentView = (ViewGroup) inflater.inflate(R.layout.fragment_product_center, container, false);
        // 初始化界面相应的布局
        mBanner = (ViewPager) msgFragmentView.findViewById(R.id.vp_content);
        listView = (ListView) msgFragmentView.findViewById(R.id.lv_product_list);
        footerView = View.inflate(getActivity(), R.layout.item_more_expected, null);
        // The footer is added as not selectable, and adding it makes the list wrap its adapter in
        // a HeaderViewListAdapter, which onFinished unwraps to notify.
        listView.addFooterView(footerView, null, false);
        listView.setAdapter(new ListViewAdapter());
        // 为当前界面banner绑定适配器
        bannerPagerAdapter = new BannerPagerAdapter();
        mBanner.setAdapter(bannerPagerAdapter);
        // Asks the pager's parent not to intercept touches, so horizontal swipes reach the pager.
        mBanner.getParent().requestDisallowInterceptTouchEvent(true);
        mBanner.setOnTouchListener(new View.OnTouchListener() {

            private float x;
            private float y;

            @Override
            public boolean onTouch(View v, MotionEvent event) {

                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        isClick = true;
                        x = event.getX();
                        y = event.getY();
                        break;
                    case MotionEvent.ACTION_MOVE:
                        float moveX = event.getX();
                        float moveY = event.getY();
                        // A move of more than 10 pixels on either axis from the down point turns
                        // the gesture into a drag rather than a tap; for example, a drag from
                        // x=100 to x=115 is not a tap.
                        if (Math.abs(moveX - x) > 10 || Math.abs(moveY - y) > 10) {
                            isClick = false;
                        }
                        break;
                    case MotionEvent.ACTION_UP:
                        if (isClick) {
                            MobclickAgent.onEvent(getActivity(), "clickBanner");
                            int currentItem = mBanner.getCurrentItem();
                            // The pager can show a page that banners does not hold, such as its
                            // single fallback page when banners is empty, hence the index check.
                            SmartImageView sIView = currentItem < banners.size() ? (SmartImageView) banners.get(currentItem) : null;
                            String url = sIView != null ? (String) sIView.getTag() : null;
                            // 默认占位图没有链接
                            if (url != null) {
                                getActivity().startActivity(new Intent(Intent.ACTION_VIEW, Uri
                                        .parse(url)));
                            }
                        }
                        break;
                }
                // Returning false leaves the event to the pager, so swiping still works alongside
                // the tap check.
                return false;
            }
        });
        setItemListener();

        // 使用计时器，定时更新ui，相当于轮播
        timer = new Timer();
        task = new TimerTask() {

            @Override
            public void run() {
                Message message = Message.obtain();
                message.what = BANNERCHANGE;
                handler.sendMessage(message);
            }
        };
        // First tick after 5000 ms, then one every 5000 ms; run executes on the timer thread, so
        // it only sends a message and never touches views.
        timer.scheduleAtFixedRate(task, 5000, 5000);
        return msgFragmentView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Stops the ticks and drops any queued one so the handler does not move a pager whose view
        // is gone; onCreateView creates a new timer each time.
        timer.cancel();
        handler.removeMessages(BANNERCHANGE);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads data on every resume, with the fragment itself as the callback and
        // productCenterTag identifying the reply.
        NetServiceManager.productCenterInfo(getActivity(),
                false, false, "", ProductCenterFragment.this,
                productCenterTag);
    }

    //项目列表条目的监听
    public void setItemListener() {
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view,
                                    int position, long id) {
                MobclickAgent.onEvent(getActivity(), "showPlanInfo");
                // Reads the type and id of the product at the clicked row, hands the id to
                // currentController for the buy view, and stores the type in a static on
                // XSApplication before pushing the buy subview.
                String productType = ((JSONObject) productList.get(position)).getString("productType");
                //购买界面需要项目id
                String planId = ((JSONObject) productList.get(position)).getString("id");
                currentController.setAtribute("AtributeFromView2BuyView", planId);

                XSApplication.fromProductCenter2BuyInfo_productType = productType;
                controller.pushView(TabSubViewEnum.HOMETABBUYSUBVIEW);
            }
        });
    }


    @Override
    public WebRequestTask.WebRequestCallbackInfc getCallback() {
        return null;
    }

    @Override
    public void handleResult(WebRequestTask wtk, Object response,
                             int tag) {
    }

    @Override
    public void onPreExecute(WebRequestTask wtk) {

    }

    @Override
    public void onFinished(WebRequestTask wtk,
                           WebResponse result, int tag) {
        // Replies carrying any other tag are ignored.
        if (tag == productCenterTag) {

            // Both arrays replace the previous ones outright; the list adapter reads productList
            // afresh on each getView.
            bannerList = result.result.getJSONArray("bannerList");
            productList = result.result.getJSONArray("productList");

            // Rebuilt from scratch, which drops the placeholder. Each entry becomes an image that
            // shows the local banner drawable until picUrl loads and carries showUrl as the tag
            // read by the tap handler. An empty bannerList leaves banners empty.
            banners.clear();
            for (Object j : bannerList) {
                String showUrl = ((JSONObject) j).getString("showUrl");
                String picUrl = ((JSONObject) j).getString("picUrl");

                SmartImageView sImageView = new SmartImageView(getActivity());
                sImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                sImageView.setImageResource(R.drawable.banner);
                sImageView.setImageUrl(picUrl);
                sImageView.setTag(showUrl);
                banners.add(sImageView);
            }
            // Both the banner adapter and the product list adapter are notified of the new data.
            bannerPagerAdapter.notifyDataSetChanged();
            ((BaseAdapter) ((HeaderViewListAdapter) listView.getAdapter()).getWrappedAdapter()).notifyDataSetChanged();
        }
    }

    @Override
    public void onException(WebRequestTask wtk,
                            WebException exception, int tag) {

    }

    @Override
    public void onCanceled(WebRequestTask wtk, int tag) {

    }

    @Override
    public void onCommenException(WebRequestTask wtk,
                                  WebException exception, int tag) {

    }


    /**
     * Banner部件的adapter
     */
    private class BannerPagerAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            // Reports one page when banners is empty, so the pager always has a page;
            // instantiateItem builds that page.
            return banners.size() == 0 ? 1 : banners.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // Each page key is the view itself, because instantiateItem returns the view.
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            Object o;
            if (banners.size() == 0) {
                ImageView view = new ImageView(getActivity());
                o = view;
                view.setImageResource(R.drawable.banner);
            } else {
                SmartImageView sIView = (SmartImageView) banners.get(position);
                String tag = (String) sIView.getTag();
                // The view held in banners is attached to the container here and detached again in
                // destroyItem, so the same view object can be reattached later.
                container.addView(sIView);
                o = banners.get(position);
            }
            return o;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public int getItemPosition(Object object) {
            // POSITION_NONE makes notifyDataSetChanged destroy and recreate every page, which is
            // needed because banners holds new view objects after each response.
            return POSITION_NONE;
        }

    }

    /**
     * 项目列表的adapter
     */
    private class ListViewAdapter extends BaseAdapter {
        private TextView mMsgDate;
        private ImageView mMsgStatus;
        private TextView mMsgTitle;
        private ViewGroup productView;


        @Override
        public int getCount() {
            // Row count follows productList; the footer row is added by the wrapping adapter.
            return productList.size();
        }

        @Override
        public Object getItem(int position) {
            return null;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {

            // A fresh row is inflated on every call instead of reusing convertView, and each field
            // is read as a string from the product at this position.
            productView = (ViewGroup) View.inflate(getActivity().getApplicationContext(), R.layout.item_product, null);

            TextView pTitle = (TextView) productView.findViewById(R.id.tv_product_title);
            TextView pHeadcount = (TextView) productView.findViewById(R.id.tv_recent_buyer_sum);
            TextView pExpectRate = (TextView) productView.findViewById(R.id.tv_expect_rate);
            TextView pLockPeriod = (TextView) productView.findViewById(R.id.tv_lock_period_num);
            TextView pMinAmount = (TextView) productView.findViewById(R.id.tv_min_amount);

            pTitle.setText(((JSONObject) productList.get(position)).getString("name"));
            pHeadcount.setText("近期购买人数：" + ((JSONObject) productList.get(position)).getString("headcount") + "人");
            pExpectRate.setText(((JSONObject) productList.get(position)).getString("expectedRate"));
            pLockPeriod.setText(((JSONObject) productList.get(position)).getString("baseLockPeriod"));
            pMinAmount.setText(((JSONObject) productList.get(position)).getString("minBuyerAmount"));

            return productView;
        }
    }


}
