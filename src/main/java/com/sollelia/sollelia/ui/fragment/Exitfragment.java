/*
 * Shows a user's exited holdings in one list fragment that handles five kinds of record, chosen by
 * listType: orders, transfer buys, salary plans, loan repays and free goods. A public load method
 * sets listType and requestPath and sends a request whose reply goes to mRequestCallback.
 * parseJson then reads the JSON array for that listType, saves the raw array text in the cache
 * under requestPath, and returns the list. createAdapter and onItemClick branch on the same
 * listType, so it must match the records in the list. requestData repeats the last kind of load
 * without resetting the page.
 */
package com.sollelia.sollelia.ui.fragment;

import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.umeng.analytics.MobclickAgent;
import com.sollelia.sollelia.AppConfig;
import com.sollelia.sollelia.BaseApplication;
import com.sollelia.sollelia.R;
import com.sollelia.sollelia.manager.cache.CacheManager;
import com.sollelia.sollelia.manager.net.NetManager;
import com.sollelia.sollelia.model.bean.FreeGoods;
import com.sollelia.sollelia.model.bean.LoanRepay;
import com.sollelia.sollelia.model.bean.SalaryFinance;
import com.sollelia.sollelia.model.bean.XiangshangjhBean;
import com.sollelia.sollelia.ui.adapter.CommonAdapter;
import com.sollelia.sollelia.ui.adapter.FreeGoodsAdapter;
import com.sollelia.sollelia.ui.adapter.LoanRepayAdapter;
import com.sollelia.sollelia.ui.adapter.SalaryFinanceAdapter;
import com.sollelia.sollelia.ui.adapter.ViewHolder;
import com.sollelia.sollelia.ui.activity.BidOrderActivity;
import com.sollelia.sollelia.ui.activity.FreeGoodsActivity;
import com.sollelia.sollelia.ui.activity.LoanRepayActivity;
import com.sollelia.sollelia.ui.activity.MainActivity;
import com.sollelia.sollelia.ui.activity.MyUndertakeActInfoActivity;
import com.sollelia.sollelia.ui.activity.MyUndertakeInfoActivity;
import com.sollelia.sollelia.ui.activity.PlanOrderActivity;
import com.sollelia.sollelia.ui.activity.SalaryFinanceActivity;
import com.sollelia.sollelia.ui.activity.TransferInfoActivity;
import com.sollelia.sollelia.ui.base.BaseListFragment;
import com.sollelia.sollelia.util.StringUtils;
import com.sollelia.sollelia.util.UserManager;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONObject;

public class Exitfragment extends BaseListFragment<XiangshangjhBean.OrderList> {

    /**
     * Serves both as the cache key for the last raw list and as the varying part of the request
     * URL; each load method sets it before its request is sent.
     */
    public String requestPath;

    /**
     * Set only by loadAutoOrders; requestData reads this field and the next two to repeat an order
     * request.
     */
    private String sortOrder;

    private String statusFilter;

    private String listPath;

    public static final String EMPTY_TEXT = "";

    public static final String EMPTY_LABEL = "";

    public static final String EMPTY_NOTE = "";

    // selects the empty-list hint: 10 projects, 11 loans, 12 transfers
    public int pageSubType = 10;

    // 1 orders, 2 transfer buys, 3 salary plans, 4 loan repays, 5 free goods
    public int listType = 0;

    /**
     * Opens MainActivity with a params_map asking for the home page; FLAG_ACTIVITY_CLEAR_TOP makes
     * Android close any activities above an existing MainActivity in the task rather than stacking
     * a new copy on top.
     */
    private void navigateHome(View v) {
        HashMap<String, String> params = new HashMap<>();
        params.put("page", "home");

        Intent intent = new Intent(getActivity(), MainActivity.class);
        intent.putExtra("params_map", params);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
    }

    /**
     * Same as navigateHome, except the params_map asks MainActivity for the finance page; used by
     * the no-data hint of the loan order list.
     */
    private void navigateFinance(View v) {
        HashMap<String, String> params = new HashMap<>();
        params.put("page", "finance");

        Intent intent = new Intent(getActivity(), MainActivity.class);
        intent.putExtra("params_map", params);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
    }

    /**
     * Builds the same intent as navigateHome; it is the click target of the no-data hint for
     * transfer buys.
     */
    private void navigateHomeDefault(View v) {
        HashMap<String, String> params = new HashMap<>();
        params.put("page", "home");

        Intent intent = new Intent(getActivity(), MainActivity.class);
        intent.putExtra("params_map", params);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
    }

    @Override
    protected CommonAdapter createAdapter() {
        CommonAdapter adapter;
        if (listType == 3) {
            adapter = new SalaryFinanceAdapter(BaseApplication.getInstance());
        } else if (listType == 4) {
            adapter = new LoanRepayAdapter(BaseApplication.getInstance());
        } else if (listType == 5) {
            adapter = new FreeGoodsAdapter(BaseApplication.getInstance());
        } else {
            adapter = createItemAdapter();
        }
        return adapter;
    }

    /**
     * Binds one order row from item_xiangshangjihua. It is shared by orders (listType 1) and
     * transfer buys (listType 2), so the columns it shows depend on goodsType and listType.
     */
    private CommonAdapter createItemAdapter() {

        return new CommonAdapter<XiangshangjhBean.OrderList>(BaseApplication.getInstance(), R.layout.item_xiangshangjihua) {
            @Override
            public void convert(ViewHolder helper, XiangshangjhBean.OrderList data) {
                // Each optional label is shown only when its text is non-empty and hidden
                // otherwise. Because list rows are reused, both branches are needed, or a label
                // from an earlier item would stay visible.
                if (!StringUtils.isEmpty(data.getRepayment())) {
                    helper.setText(R.id.tv_repay_type, data.getRepayment());
                    helper.setVisible(R.id.tv_repay_type, true);
                } else {
                    helper.setVisible(R.id.tv_repay_type, false);
                }
                if (!StringUtils.isEmpty(data.getTransfer())) {
                    helper.setText(R.id.tv_transfer, data.getTransfer());
                    helper.setVisible(R.id.tv_transfer, true);
                } else {
                    helper.setVisible(R.id.tv_transfer, false);
                }
                if (!StringUtils.isEmpty(data.getStatus())) {
                    helper.setText(R.id.tv_status_b, data.getStatus());
                    helper.setVisible(R.id.tv_status_b, true);
                } else {
                    helper.setVisible(R.id.tv_status_b, false);
                }
                helper.setText(R.id.item_jh_name, data.getName());
                if (!StringUtils.isEmpty(data.getTransferOrderStatus())) {
                    String text = data.getTransferOrderStatus();
                    helper.setText(R.id.tv_transfer_status, text);
                    helper.setVisible(R.id.tv_transfer_status, true);
                    // The three keyword checks run in order with no else, so text that matches
                    // more than one keyword ends up with the color of the last match. Text that
                    // matches none keeps whatever color the reused view already had.
                    if (text.contains("成功")) {
                        helper.setTextColor(R.id.tv_transfer_status, getResources().getColor(R.color.orange_ff8053));
                    }
                    if (text.contains("失败")) {
                        helper.setTextColor(R.id.tv_transfer_status, getResources().getColor(R.color.gray_b3b3b3));
                    }
                    if (text.contains("中")) {
                        helper.setTextColor(R.id.tv_transfer_status, getResources().getColor(R.color.blue_52adff));
                    }
                } else {
                    helper.setVisible(R.id.tv_transfer_status, false);
                }
                String goodsType = data.getGoodsType();
                // Plan, bidding, authorize and, only in the order list, ACTIVE records show
                // principal and interest. Every other type, including ACTIVE in the transfer-buy
                // list, shows loan value and final amount under the transfer captions. For
                // example, an ACTIVE row shows getPrincipal when listType is 1 but getLoanValue
                // when listType is 2.
                if ("FINANCEPLAN".equalsIgnoreCase(goodsType) || "BIDDING".equalsIgnoreCase(goodsType) || ("ACTIVE".equalsIgnoreCase(goodsType) && listType == 1) || "AUTHORIZE".equalsIgnoreCase(goodsType)) {
                    helper.setText(R.id.item_jh_values, data.getPrincipal());
                    helper.setText(R.id.item_jh_price, data.getInterest());
                    helper.setText(R.id.item_values, "本金(元)");
                    helper.setText(R.id.item_price, "收益(元)");
                } else {
                    helper.setText(R.id.item_values, "债权价值(元)");
                    helper.setText(R.id.item_price, "承接价格(元)");
                    helper.setText(R.id.item_jh_values, data.getLoanValue());
                    helper.setText(R.id.item_jh_price, data.getFinalAmount());
                }
            }
        };
    }

    @Override
    protected ArrayList parseJson(JSONObject ob) throws Exception {
        ArrayList list = null;
        if (listType == 1) {
            // The no-data text and its click target are set again on each parse, so they follow
            // whatever pageSubType the last loadAutoOrders call chose: 10 leads to the home page
            // and 11 leads to finance.
            if (pageSubType == 10) {
                mErrorLayout.setNoDataContent("还没有加入过项目？快去首页看看有哪些好赚的！");
                mErrorLayout.setOnLayoutClickListener(v -> {
                    navigateHome(v);
                });
            }
            if (pageSubType == 11) {
                mErrorLayout.setNoDataContent("还没有购买过散标，快去投资页挑一个喜欢的！");
                mErrorLayout.setOnLayoutClickListener(v -> {
                            navigateFinance(v);
                        });
            }
            // The raw array text is cached under requestPath before it is parsed. The read-back
            // that follows only feeds the log.
            String newsStr = ob.getString("orderList");
            saveCache(requestPath, newsStr);
            String cache = readCache(requestPath);
            Log.d("dx", cache);
            // getString is called a second time, so Gson parses the same text that was just
            // cached.
            list = new Gson().fromJson(ob.getString("orderList"),
                    new TypeToken<ArrayList<XiangshangjhBean.OrderList>>() {
                    }.getType());
            if (list.size() <= 0) {
                list = null;
            }
        } else if (listType == 2) {
            if (pageSubType == 12) {
                mErrorLayout.setNoDataContent("互帮互助精神可嘉，去看看有哪些小伙伴需要你的帮助吧！");
                mErrorLayout.setOnLayoutClickListener(v -> {
                    navigateHomeDefault(v);
                });
            }
            String newsStr = ob.getString("transferBuyerList");
            saveCache(requestPath, newsStr);
            list = new Gson().fromJson(ob.getString("transferBuyerList"),
                    new TypeToken<ArrayList<XiangshangjhBean.OrderList>>() {
                    }.getType());
            if (list.size() <= 0) {
                list = null;
            }
        } else if (listType == 3) {
            // This hint has no click listener, so any listener set earlier on mErrorLayout stays
            // in place.
            mErrorLayout.setNoDataContent("暂无加入工资定投项目");
            String newsStr = ob.getString("dataList");
            saveCache(requestPath, newsStr);
            list = new Gson().fromJson(ob.getString("dataList"),
                    new TypeToken<ArrayList<SalaryFinance>>() {
                    }.getType());
            if (list.size() <= 0) {
                list = null;
            }
        } else if (listType == 4) {
            // Loan repays and free goods are parsed without a cache write and without setting a
            // no-data text.
            list = new Gson().fromJson(ob.getString("orderList"),
                    new TypeToken<ArrayList<LoanRepay>>() {
                    }.getType());
            if (list.size() <= 0) {
                list = null;
            }
        } else if (listType == 5) {
            list = new Gson().fromJson(ob.getString("list"),
                    new TypeToken<ArrayList<FreeGoods>>() {
                    }.getType());
            if (list.size() <= 0) {
                list = null;
            }
        }
        return list;
    }

    @Override
    protected String getCacheKeyPrefix() {
        // The key joins the literal prefix, mCatalog and the current user id, so cached entries
        // are kept apart per catalog and per signed-in user.
        return new StringBuffer(("test" + mCatalog))
                .append(UserManager.getInstance(getActivity()).getUserId()).toString();
    }

    @Override
    protected void requestData(boolean isRefresh) {
        super.requestData(isRefresh);
        mSwipeRefreshLayout.setRefreshing(true);
        switch (listType) {
            case 1:
                loadAutoOrders(statusFilter, sortOrder, listPath, false);
                break;
            case 2:
                loadTransferBuyers(false);
                break;
            case 3:
                loadSalaryFinance(false);
                break;
            case 4:
                loadLoanRepays(false);
                break;
            case 5:
                loadFreeGoods(false);
                break;
            default:
                break;
        }
    }

    /**
     * Loads the order list for a given status, sort and endpoint, and stores them for later
     * refreshes. requestPath joins the three strings: for example status "EXITED", sort "desc" and
     * path "/autorder/list" give "EXITEDdesc/autorder/list". That path also gives pageSubType 10,
     * and any other path gives 11.
     */
    public void loadAutoOrders(String status, final String sort, String path, boolean formRefresh) {
        if (formRefresh) {
            // A refresh restarts at page 1. When formRefresh is false, the current mPage is sent.
            mPage = 1;
        }
        this.sortOrder = sort;
        this.statusFilter = status;
        this.listPath = path;
        requestPath = status + sort + path;
        listType = 1;
        if ("/autorder/list".equals(listPath)) {
            pageSubType = 10;
        } else {
            pageSubType = 11;
        }
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("sort", sort);
        params.put("status", status);
        // The page size is fixed at 20. Since hasPaging returns false, mPage only changes
        // through the formRefresh resets seen here.
        params.put("pageSize", String.valueOf(20));
        params.put("currentPage", String.valueOf(mPage));
        // The parameters go out as a JSON string in the POST body, not as form fields.
        String ps = new Gson().toJson(params);
        NetManager.getInstance().setLogTag("dx");
        // The request is tagged with this fragment, which lets NetManager group or cancel it by
        // that tag.
        NetManager.postString().url(AppConfig.baseUrl + path).content(ps).tag(this).build().execute(mRequestCallback);
    }

    /**
     * Fetches transfer buys with a GET whose paging values sit in the path. With mPage 2,
     * requestPath is "2/20" and the URL ends in "/act/mytransfer/list/TRANSFER_TO/2/20".
     */
    public void loadTransferBuyers(boolean formRefresh) {
        if (formRefresh) {
            mPage = 1;
        }
        pageSubType = 12;
        listType = 2;
        // This short page/size string becomes the cache key that parseJson writes under, so salary
        // plans on the same page share that key.
        requestPath = String.valueOf(mPage) + "/" + String.valueOf(20);
        NetManager.getInstance().setLogTag("dx");
        NetManager.get()
                .url(AppConfig.baseUrl + "/act/mytransfer/list/TRANSFER_TO/" + requestPath).tag(this)
                .build().execute(mRequestCallback);
    }

    /**
     * Posts a fixed EXITED status with the page values to the loan repay endpoint; requestPath
     * here is the endpoint itself.
     */
    public void loadLoanRepays(boolean formRefresh) {
        if (formRefresh) {
            mPage = 1;
        }
        requestPath = "/loanrepay/order/list";
        listType = 4;
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("status", "EXITED");
        params.put("pageSize", String.valueOf(20));
        params.put("currentPage", String.valueOf(mPage));
        String ps = new Gson().toJson(params);
        NetManager.getInstance().setLogTag("dx");
        // Unlike the order and transfer requests, this one carries no tag.
        NetManager.postString().url(AppConfig.baseUrl + requestPath).content(ps).build().execute(mRequestCallback);
    }

    /**
     * Builds the whole free-goods path with page, size and EXITED status. For mPage 1 it is
     * "/lead/order/list/1/20/EXITED".
     */
    public void loadFreeGoods(boolean formRefresh) {
        if (formRefresh) {
            mPage = 1;
        }
        requestPath = "/lead/order/list/" + String.valueOf(mPage) + "/" + String.valueOf(20) + "/EXITED";
        listType = 5;
        NetManager.getInstance().setLogTag("dx");
        NetManager.get().url(AppConfig.baseUrl + requestPath).build().execute(mRequestCallback);
    }

    /**
     * Fetches salary plans by GET. With mPage 1 the URL ends in "/dt/my/wage/invalid/1/20".
     */
    public void loadSalaryFinance(boolean formRefresh) {
        if (formRefresh) {
            mPage = 1;
        }
        listType = 3;
        requestPath = String.valueOf(mPage) + "/" + String.valueOf(20);
        NetManager.getInstance().setLogTag("dx");
        NetManager.get()
                .url(AppConfig.baseUrl + "/dt/my/wage/invalid/" + requestPath).tag(this).build().execute(mRequestCallback);
    }

    /**
     * Stores a string in CacheManager under the given key. parseJson passes requestPath, so the
     * newest reply for a request replaces the older one.
     */
    private void saveCache(String key, String value) {
        CacheManager.getInstance(getActivity()).put(key, value);
    }

    private String readCache(String key) {
        return CacheManager.getInstance(getActivity()).get(key);
    }

    /**
     * A false value here means this list does not page, so the same page is requested again on
     * each refresh.
     */
    protected boolean hasPaging() {
        return false;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int i, long id) {
        super.onItemClick(parent, view, i, id);
        Object object = parent.getAdapter().getItem(i);
        if (null != object) {
            if (listType == 1 || listType == 2) {
                final XiangshangjhBean.OrderList item = (XiangshangjhBean.OrderList) object;
                String goodsType = item.getGoodsType();
                // Plan and bidding orders both open TransferInfoActivity with goodsType, name, the
                // order id as a string, and isExit true. AUTHORIZE opens PlanOrderActivity with
                // the same extras.
                if ("FINANCEPLAN".equalsIgnoreCase(goodsType)) {
                    Intent planIntent = new Intent(BaseApplication.getInstance(),
                            TransferInfoActivity.class);
                    planIntent.putExtra("goodsType", item.getGoodsType());
                    planIntent.putExtra("name", item.getName());
                    planIntent.putExtra("orderId", String.valueOf(item.getOrderId()));
                    planIntent.putExtra("isExit", true);
                    startActivityForResult(planIntent, 0);
                } else if ("AUTHORIZE".equalsIgnoreCase(goodsType)) {
                    Intent planIntent = new Intent(BaseApplication.getInstance(),
                            PlanOrderActivity.class);
                    planIntent.putExtra("goodsType", item.getGoodsType());
                    planIntent.putExtra("name", item.getName());
                    planIntent.putExtra("orderId", String.valueOf(item.getOrderId()));
                    planIntent.putExtra("isExit", true);
                    startActivityForResult(planIntent, 0);
                } else if ("BIDDING".equalsIgnoreCase(goodsType)) {
                    Intent transferIntent = new Intent(BaseApplication.getInstance(),
                            TransferInfoActivity.class);
                    transferIntent.putExtra("goodsType", item.getGoodsType());
                    transferIntent.putExtra("name", item.getName());
                    transferIntent.putExtra("orderId", String.valueOf(item.getOrderId()));
                    transferIntent.putExtra("isExit", true);
                    startActivityForResult(transferIntent, 0);
                } else if ("BIDDING_TRANSFER".equalsIgnoreCase(goodsType)) {
                    // Undertake records log an analytics event and pass the bid transfer order id
                    // as applyKey, not the order id.
                    MobclickAgent.onEvent(getActivity(), "under_take_record");
                    Intent intent = new Intent(BaseApplication.getInstance(),
                            MyUndertakeInfoActivity.class);
                    intent.putExtra("applyKey", item.getBidTransferOrderId());
                    startActivityForResult(intent, 0);
                } else if ("ACTIVE_TRANSFER".equalsIgnoreCase(goodsType)) {
                    MobclickAgent.onEvent(getActivity(), "under_take_record");
                    Intent intent = new Intent(BaseApplication.getInstance(),
                            MyUndertakeActInfoActivity.class);
                    intent.putExtra("applyKey", item.getBidTransferOrderId());
                    startActivityForResult(intent, 0);
                } else if ("ACTIVE".equalsIgnoreCase(goodsType)) {
                    // ACTIVE rows go to different screens by list: the order list opens
                    // BidOrderActivity with order extras, and the transfer-buy list opens
                    // MyUndertakeInfoActivity with applyKey. Any goodsType not matched by one of
                    // these branches does nothing when tapped.
                    if (listType == 1) {
                        Intent activityIntent = new Intent(BaseApplication.getInstance(),
                                BidOrderActivity.class);
                        activityIntent.putExtra("goodsType", item.getGoodsType());
                        activityIntent.putExtra("name", item.getName());
                        activityIntent.putExtra("orderId", String.valueOf(item.getOrderId()));
                        activityIntent.putExtra("isExit", true);
                        startActivityForResult(activityIntent, 0);
                    }
                    if (listType == 2) {
                        Intent intent = new Intent(BaseApplication.getInstance(),
                                MyUndertakeInfoActivity.class);
                        intent.putExtra("applyKey", item.getBidTransferOrderId());
                        startActivityForResult(intent, 0);
                    }
                }
            }
            // The last three list kinds pass their values in a params_map, not as single extras,
            // and they start the detail screen without waiting for a result.
            if (listType == 3) {
                SalaryFinance item = (SalaryFinance) object;
                Intent intent = new Intent(BaseApplication.getInstance(), SalaryFinanceActivity.class);
                HashMap<String, String> maps = new HashMap<String, String>();
                maps.put("agreementId", item.getAgreementId());
                maps.put("title", item.getTitle());
                intent.putExtra("params_map", maps);
                startActivity(intent);
            }
            if (listType == 4) {
                LoanRepay item = (LoanRepay) object;
                Intent intent = new Intent(BaseApplication.getInstance(), LoanRepayActivity.class);
                HashMap<String, String> maps = new HashMap<String, String>();
                maps.put("orderId", String.valueOf(item.getOrderId()));
                maps.put("title", item.getName());
                intent.putExtra("params_map", maps);
                startActivity(intent);
            }
            if (listType == 5) {
                FreeGoods item = (FreeGoods) object;
                Intent intent = new Intent(BaseApplication.getInstance(), FreeGoodsActivity.class);
                HashMap<String, String> maps = new HashMap<String, String>();
                // The free-goods bean's getId is sent under the orderId key, and isExit is also
                // added as a separate extra.
                maps.put("orderId", String.valueOf(item.getId()));
                maps.put("title", item.getName());
                intent.putExtra("params_map", maps);
                intent.putExtra("isExit", true);
                startActivity(intent);
            }
        }
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Starts page-time tracking under a fixed page name. onPause ends it with the same name,
        // so each visible period is paired.
        MobclickAgent.onPageStart("已退出列表（包含项目、散标和债权）");
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("已退出列表（包含项目、散标和债权）");
    }

}
