/*
 * Shows one of five kinds of a user's records (orders, transfers, salary plans, loan repayments
 * and free goods) in a single list fragment. fragmentType picks the loader, the JSON key, the bean
 * type, the adapter and the detail screen for that kind. A public load method sets fragmentType,
 * subType and requestUrl, cancels any pending "dx"-tagged request and sends a new one to the
 * inherited mRequestCallback. parseJson then reads the array for the current type, caches some
 * kinds under requestUrl and sets the empty-state text. requestData replays the current loader,
 * and onItemClick casts the clicked item to that type's bean and opens a detail screen.
 */
package com.sollelia.sollelia.ui.fragment;

import android.content.Context;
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
import com.sollelia.sollelia.model.bean.Entity;
import com.sollelia.sollelia.model.bean.FreeGoods;
import com.sollelia.sollelia.model.bean.LoanRepay;
import com.sollelia.sollelia.model.bean.SalaryFinance;
import com.sollelia.sollelia.model.bean.XiangshangjhBean;
import com.sollelia.sollelia.ui.adapter.CommonAdapter;
import com.sollelia.sollelia.ui.adapter.FreeGoodsAdapter;
import com.sollelia.sollelia.ui.adapter.NoExitLoanRepayAdapter;
import com.sollelia.sollelia.ui.adapter.SalaryFinanceAdapter;
import com.sollelia.sollelia.ui.adapter.ViewHolder;
import com.sollelia.sollelia.ui.activity.BidOrderActivity;
import com.sollelia.sollelia.ui.activity.CreditorWayActivity;
import com.sollelia.sollelia.ui.activity.FreeGoodsActivity;
import com.sollelia.sollelia.ui.activity.LoanRepayActivity;
import com.sollelia.sollelia.ui.activity.MainActivity;
import com.sollelia.sollelia.ui.activity.PlanOrderActivity;
import com.sollelia.sollelia.ui.activity.SalaryFinanceActivity;
import com.sollelia.sollelia.ui.activity.TransferInfo5Activity;
import com.sollelia.sollelia.ui.activity.TransferInfoActActivity;
import com.sollelia.sollelia.ui.activity.TransferInfoActivity;
import com.sollelia.sollelia.ui.activity.TransferStatusActivity;
import com.sollelia.sollelia.ui.base.BaseListFragment;
import com.sollelia.sollelia.util.StringUtils;
import com.sollelia.sollelia.util.UserManager;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONObject;

public class NoExitfragment extends BaseListFragment<Entity> {

    /**
     * Stays 0 until a load method runs. With 0, createAdapter falls through to the order adapter,
     * requestData's switch sends nothing, and parseJson returns null.
     */
    private int fragmentType = 0;//表示类型   1：自动单或手动单；2：转让项目；3：工资定投；4：还款项目；5：免费商品
    /**
     * Written by loadOrders (10 or 11) and loadTransfers (12). parseJson reads it to choose the
     * empty-state text and the tap action.
     */
    public int subType = 10;//表示自动单，10：自动，11：手动，12：转让单
    /**
     * sort, status and listPath are kept so that requestData can replay loadOrders with the same
     * filter and path.
     */
    private String sort;
    private String status;
    private String listPath;
    /**
     * Used by parseJson as the cache key. For the GET loaders it is also the path added to
     * AppConfig.baseUrl. In loadOrders it is status, sort and listPath joined directly: status
     * "A", sort "B" and "/autorder/list" give "AB/autorder/list".
     */
    public String requestUrl;
    /**
     * Set by the cast in onAttach, so attaching this fragment to any other kind of activity throws
     * ClassCastException.
     */
    private CreditorWayActivity creditorActivity;

    /**
     * Picks the adapter from fragmentType as it stands at the call. Types 0, 1 and 2 all get the
     * order adapter, so the beans parseJson produces must match the adapter that was built.
     */
    @Override
    protected CommonAdapter createAdapter() {
        if (fragmentType == 3) {
            return new SalaryFinanceAdapter(BaseApplication.getInstance());
        } else if (fragmentType == 4) {
            return new NoExitLoanRepayAdapter(BaseApplication.getInstance());
        } else if (fragmentType == 5) {
            return new FreeGoodsAdapter(BaseApplication.getInstance());
        } else {
            return createOrderAdapter();
        }
    }

    private CommonAdapter createOrderAdapter() {
        // Binds one XiangshangjhBean.OrderList into an item_xiangshangjihua row. It serves both
        // order lists and transfer lists.
        return new CommonAdapter<XiangshangjhBean.OrderList>(BaseApplication.getInstance(), R.layout.item_xiangshangjihua) {

            @Override
            public void convert(ViewHolder helper, XiangshangjhBean.OrderList item) {
                // Each of the four tag views is filled and shown only when its value is non-empty,
                // and hidden otherwise.
                if (!StringUtils.isEmpty(item.getRepayment())) {
                    helper.setText(R.id.tv_repay_type, item.getRepayment());
                    helper.setVisible(R.id.tv_repay_type, true);
                } else {
                    helper.setVisible(R.id.tv_repay_type, false);
                }
                if (!StringUtils.isEmpty(item.getTransfer())) {
                    helper.setText(R.id.tv_transfer, item.getTransfer());
                    helper.setVisible(R.id.tv_transfer, true);
                } else {
                    helper.setVisible(R.id.tv_transfer, false);
                }
                if (!StringUtils.isEmpty(item.getSafe())) {
                    helper.setText(R.id.tv_safe, item.getSafe());
                    helper.setVisible(R.id.tv_safe, true);
                } else {
                    helper.setVisible(R.id.tv_safe, false);
                }
                if (!StringUtils.isEmpty(item.getStatus())) {
                    helper.setText(R.id.tv_status_b, item.getStatus());
                    helper.setVisible(R.id.tv_status_b, true);
                } else {
                    helper.setVisible(R.id.tv_status_b, false);
                }
                if (!StringUtils.isEmpty(item.getTransferpplyStatus())) {
                    String str = item.getTransferpplyStatus();
                    helper.setText(R.id.tv_transfer_status, str);
                    helper.setVisible(R.id.tv_transfer_status, true);
                    // The three colour checks run in order, so the last match wins. A status
                    // containing both "成功" and "中" ends up blue. A status with none of the three
                    // keeps whatever colour the view already had.
                    if (str.contains("成功")) {
                        helper.setTextColor(R.id.tv_transfer_status, NoExitfragment.this.getResources().getColor(R.color.orange_ff8053));
                    }
                    if (str.contains("失败")) {
                        helper.setTextColor(R.id.tv_transfer_status, NoExitfragment.this.getResources().getColor(R.color.gray_b3b3b3));
                    }
                    if (str.contains("中")) {
                        helper.setTextColor(R.id.tv_transfer_status, NoExitfragment.this.getResources().getColor(R.color.blue_52adff));
                    }
                } else {
                    helper.setVisible(R.id.tv_transfer_status, false);
                }

                helper.setText(R.id.item_jh_name, item.getName());

                // Plan, bidding and authorize items, plus ACTIVE items only in type 1, show
                // principal and interest. Every other goods type, including ACTIVE in type 2,
                // shows the loan value and the transfer amount.
                if ("FINANCEPLAN".equalsIgnoreCase(item.getGoodsType()) || "BIDDING".equalsIgnoreCase(item.getGoodsType()) || ("ACTIVE".equalsIgnoreCase(item.getGoodsType()) && fragmentType == 1) || "AUTHORIZE".equalsIgnoreCase(item.getGoodsType())) {
                    helper.setText(R.id.item_jh_values, item.getPrincipal());
                    helper.setText(R.id.item_jh_price, item.getInterest());
                    helper.setText(R.id.item_values, "本金(元)");
                    helper.setText(R.id.item_price, "收益(元)");
                } else {
                    helper.setText(R.id.item_values, "债权价值(元)");
                    helper.setText(R.id.item_price, "转让价格(元)");
                    helper.setText(R.id.item_jh_values, item.getApplyLoanValue());
                    helper.setText(R.id.item_jh_price, item.getTransferAmount());
                }
            }
        };
    }

    protected boolean isLoadMoreEnabled() {
        // Paging is off here, and every load method sends pageSize 20. Only the first 20 records
        // of a list are reachable unless mPage is changed elsewhere.
        return false;
    }

    /**
     * Returns null rather than an empty list when the parsed array is empty or when fragmentType
     * has no branch. A missing JSON key makes getString throw, and the declared Exception carries
     * that to the caller.
     */
    @Override
    protected ArrayList parseJson(JSONObject response) throws Exception {
        ArrayList list = null;
        if (fragmentType == 1) {
            if (subType == 10) {
                // The empty-state text and tap action are set before parsing, so they are ready if
                // the list turns out empty. Only subTypes 10 and 11 get a tap action.
                mErrorLayout.setNoDataContent("还没有加入过项目？快去首页看看有哪些好赚的！");
                mErrorLayout.setOnLayoutClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        goHome(v);
                    }
                });
            }
            if (subType == 11) {
                mErrorLayout.setNoDataContent("还没有购买过散标，快去投资页挑一个喜欢的！");
                mErrorLayout.setOnLayoutClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        goFinance(v);
                    }
                });
            }
            // Stores the raw JSON array string, not the parsed list, keyed by requestUrl. Types 1,
            // 2 and 3 cache their data; types 4 and 5 do not.
            saveCache(requestUrl, response.getString("orderList"));
            // Reads the value just stored back out and logs it under the tag "dx".
            Log.d("dx", readCache(requestUrl));
            ArrayList so = (ArrayList) new Gson().fromJson(response.getString("orderList"), new TypeToken<ArrayList<XiangshangjhBean.OrderList>>() {
            }.getType());
            if (so.size() > 0) list = so;
        } else if (fragmentType == 2) {
            if (subType == 12) {
                mErrorLayout.setNoDataContent("暂时没有出手的债权哦，钱钱都紧握在你的手里！");
            }
            // The same row bean as for orders is used here, which is why createAdapter gives type
            // 2 the order adapter.
            saveCache(requestUrl, response.getString("transferBuyerList"));
            ArrayList so = (ArrayList) new Gson().fromJson(response.getString("transferBuyerList"), new TypeToken<ArrayList<XiangshangjhBean.OrderList>>() {
            }.getType());
            if (so.size() > 0) list = so;
        } else if (fragmentType == 3) {
            mErrorLayout.setNoDataContent("暂无加入工资定投项目");
            saveCache(requestUrl, response.getString("dataList"));
            ArrayList so = (ArrayList) new Gson().fromJson(response.getString("dataList"), new TypeToken<ArrayList<SalaryFinance>>() {
            }.getType());
            if (so.size() > 0) list = so;
        } else if (fragmentType == 4) {
            // The loan-repay branch sets no empty-state text, so whatever text an earlier type set
            // stays in mErrorLayout.
            ArrayList so = (ArrayList) new Gson().fromJson(response.getString("orderList"), new TypeToken<ArrayList<LoanRepay>>() {
            }.getType());
            if (so.size() > 0) list = so;
        } else if (fragmentType == 5) {
            mErrorLayout.setNoDataContent("亲~你还没有加入哦");
            ArrayList so = (ArrayList) new Gson().fromJson(response.getString("list"), new TypeToken<ArrayList<FreeGoods>>() {
            }.getType());
            if (so.size() > 0) list = so;
        }
        return list;
    }

    /**
     * Reopens MainActivity with a params_map whose "page" is "home". FLAG_ACTIVITY_CLEAR_TOP
     * removes any activities above an existing MainActivity in the task.
     */
    private void goHome(View view) {
        HashMap<String, String> params_map = new HashMap<>();
        params_map.put("page", "home");
        Intent hoemIntent = new Intent(getActivity(), MainActivity.class);
        hoemIntent.putExtra("params_map", params_map);
        hoemIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(hoemIntent);
    }

    /**
     * Same as goHome, but sends "page" as "finance".
     */
    private void goFinance(View view) {
        HashMap<String, String> params_map = new HashMap<>();
        params_map.put("page", "finance");
        Intent financeIntent = new Intent(getActivity(), MainActivity.class);
        financeIntent.putExtra("params_map", params_map);
        financeIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(financeIntent);
    }

    /**
     * Joins "test", mCatalog and the current user id with no separator: mCatalog 3 and user id
     * "42" give "test342". saveCache in this class uses requestUrl directly, not this prefix.
     */
    @Override
    protected String getCacheKeyPrefix() {
        return new StringBuffer("test" + mCatalog).append(UserManager.getInstance(getActivity()).getUserId()).toString();
    }

    @Override
    protected void requestData(boolean isRefresh) {
        // Runs the base logic first, then marks the adapter as loading, then replays the current
        // loader with false so that mPage is not reset to 1.
        super.requestData(isRefresh);
        mAdapter.setLoading(true);
        switch (fragmentType) {
            case 1:
                loadOrders(status, sort, listPath, false);
                break;
            case 2:
                loadTransfers(false);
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
        }
    }

    /**
     * Both cache helpers go through the CacheManager instance for the host activity and use the
     * key exactly as given.
     */
    private void saveCache(String key, String string) {
        CacheManager.getInstance(getActivity()).put(key, string);
    }

    private String readCache(String key) {
        return CacheManager.getInstance(getActivity()).get(key);
    }

    //自动单或手动单
    public void loadOrders(String status, String sort, String listPath, boolean isCache) {
        if (isCache) {
            mPage = 1;
        }
        this.sort = sort;
        this.status = status;
        this.listPath = listPath;
        if ("/autorder/list".equals(this.listPath)) {
            subType = 10;
        } else {
            subType = 11;
        }
        requestUrl = status + sort + listPath;
        fragmentType = 1;
        // The POST body is a JSON object of four string values, with the page number taken from
        // mPage as it stands.
        HashMap<String, String> params = new HashMap<>();
        params.put("sort", sort);
        params.put("status", status);
        params.put("pageSize", String.valueOf(20));
        params.put("currentPage", String.valueOf(mPage));
        String str = new Gson().toJson(params);
        // Cancels any pending request tagged "dx" before the new one is sent, so that switching
        // list kinds quickly does not feed an older response into the shared mRequestCallback.
        NetManager.getInstance().cancelTag("dx");
        NetManager.postString().url(AppConfig.baseUrl + this.listPath).content(str).tag("dx").build().execute(mRequestCallback);
    }

    //转让项目
    public void loadTransfers(boolean isCache) {
        if (isCache) {
            mPage = 1;
        }
        // Page number and size go in the path, so each page gets its own cache key. With mPage 1
        // this is "/act/mytransfer/list/TRANSFER_FROM/1/20".
        requestUrl = "/act/mytransfer/list/TRANSFER_FROM/" + String.valueOf(mPage) + "/" + String.valueOf(20);
        fragmentType = 2;
        // The transfer list always uses subType 12, whatever subType loadOrders set earlier.
        subType = 12;
        NetManager.getInstance().cancelTag("dx");
        NetManager.get().url(AppConfig.baseUrl + requestUrl).tag("dx").build().execute(mRequestCallback);
    }

    public void loadFreeGoods(boolean isCache) {
        if (isCache) {
            mPage = 1;
        }
        // With mPage 2 this gives "/lead/order/list/2/20/INPROGRESS". It is sent as a GET with no
        // body.
        requestUrl = "/lead/order/list/" + String.valueOf(mPage) + "/" + String.valueOf(20) + "/INPROGRESS";
        fragmentType = 5;
        NetManager.getInstance().cancelTag("dx");
        NetManager.get().url(AppConfig.baseUrl + requestUrl).tag("dx").build().execute(mRequestCallback);
    }

    //还款项目
    public void loadLoanRepays(boolean isCache) {
        if (isCache) {
            mPage = 1;
        }
        // The path is fixed, and paging travels in the POST body instead. The status filter is
        // always "NORMAL".
        requestUrl = "/loanrepay/order/list";
        fragmentType = 4;
        HashMap<String, String> params = new HashMap<>();
        params.put("status", "NORMAL");
        params.put("pageSize", String.valueOf(20));
        params.put("currentPage", String.valueOf(mPage));
        String str = new Gson().toJson(params);
        NetManager.getInstance().cancelTag("dx");
        NetManager.postString().url(AppConfig.baseUrl + requestUrl).content(str).tag("dx").build().execute(mRequestCallback);
    }

    public void loadSalaryFinance(boolean isCache) {
        if (isCache) {
            mPage = 1;
        }
        // With mPage 1 this gives "/dt/my/wage/inprogress/1/20".
        requestUrl = "/dt/my/wage/inprogress/" + String.valueOf(mPage) + "/" + String.valueOf(20);
        fragmentType = 3;
        NetManager.getInstance().cancelTag("dx");
        NetManager.get().url(AppConfig.baseUrl + requestUrl).tag("dx").build().execute(mRequestCallback);
    }

    @Override
    public void onAttach(Context activity) {
        super.onAttach(activity);
        // The cast runs on every attach, so the host type is checked as soon as the fragment joins
        // an activity.
        creditorActivity = (CreditorWayActivity) activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        super.onItemClick(parent, view, position, id);
        // The item comes from the list view's own adapter at the tapped position. A null item ends
        // the method before any cast.
        Object objectInfo = parent.getAdapter().getItem(position);
        if (null == objectInfo)
            return;

        // Types 1 and 2 pick the screen by goods type, compared case-insensitively. A goods type
        // matching no branch opens nothing. The order id is passed as a String built with
        // String.valueOf.
        if (fragmentType == 1 || fragmentType == 2) {
            XiangshangjhBean.OrderList orderInfo = (XiangshangjhBean.OrderList) objectInfo;
            if ("FINANCEPLAN".equalsIgnoreCase(orderInfo.getGoodsType()) || "BIDDING".equalsIgnoreCase(orderInfo.getGoodsType())) {
                Intent intent = new Intent(BaseApplication.getInstance(), TransferInfoActivity.class);
                intent.putExtra("goodsType", orderInfo.getGoodsType());
                intent.putExtra("name", orderInfo.getName());
                intent.putExtra("orderId", String.valueOf(orderInfo.getOrderId()));
                intent.putExtra("isExit", false);
                startActivityForResult(intent, 0);
            } else if ("AUTHORIZE".equalsIgnoreCase(orderInfo.getGoodsType())) {
                Intent intent = new Intent(BaseApplication.getInstance(), PlanOrderActivity.class);
                intent.putExtra("goodsType", orderInfo.getGoodsType());
                intent.putExtra("name", orderInfo.getName());
                intent.putExtra("orderId", String.valueOf(orderInfo.getOrderId()));
                intent.putExtra("isExit", false);
                startActivityForResult(intent, 0);
            } else if ("ACTIVE_TRANSFER".equalsIgnoreCase(orderInfo.getGoodsType())) {
                // Both transfer goods types pass only the applyKey to their detail screen, unlike
                // the plan and bidding branches.
                MobclickAgent.c(getActivity(), "mine_transfer_detail");
                Intent intent = new Intent(BaseApplication.getInstance(), TransferInfoActActivity.class);
                intent.putExtra("applyKey", orderInfo.getApplyKey());
                startActivityForResult(intent, 0);
            } else if ("BIDDING_TRANSFER".equalsIgnoreCase(orderInfo.getGoodsType())) {
                MobclickAgent.c(getActivity(), "mine_transfer_detail");
                Intent intent = new Intent(BaseApplication.getInstance(), TransferInfo5Activity.class);
                intent.putExtra("applyKey", orderInfo.getApplyKey());
                startActivityForResult(intent, 0);
            } else if ("ACTIVE".equalsIgnoreCase(orderInfo.getGoodsType())) {
                // ACTIVE items go to BidOrderActivity in the order list and to
                // TransferStatusActivity in the transfer list. The two checks cannot both be true.
                if (fragmentType == 1) {
                    Intent intent = new Intent(BaseApplication.getInstance(), BidOrderActivity.class);
                    intent.putExtra("goodsType", orderInfo.getGoodsType());
                    intent.putExtra("name", orderInfo.getName());
                    intent.putExtra("orderId", String.valueOf(orderInfo.getOrderId()));
                    intent.putExtra("isExit", false);
                    startActivityForResult(intent, 0);
                }
                //转让项目
                if (fragmentType == 2) {
                    Intent intent = new Intent(BaseApplication.getInstance(), TransferStatusActivity.class);
                    intent.putExtra("applyKey", orderInfo.getApplyKey());
                    startActivityForResult(intent, 0);
                }
            }
        }
        // Types 3 to 5 pass their values inside a params_map extra and use startActivity, while
        // types 1 and 2 use startActivityForResult with request code 0.
        if (fragmentType == 3) {
            SalaryFinance salaryFinance = (SalaryFinance) objectInfo;
            Intent intent = new Intent(BaseApplication.getInstance(), SalaryFinanceActivity.class);
            HashMap<String, String> params_map = new HashMap<>();
            params_map.put("agreementId", salaryFinance.getAgreementId());
            params_map.put("title", salaryFinance.getTitle());
            intent.putExtra("params_map", params_map);
            startActivity(intent);
        }
        if (fragmentType == 4) {
            // The item is cast to LoanRepay, which holds as long as parseJson filled this list
            // while fragmentType was 4.
            LoanRepay info = (LoanRepay) objectInfo;
            Intent intent = new Intent(BaseApplication.getInstance(), LoanRepayActivity.class);
            HashMap<String, String> params_map = new HashMap<>();
            params_map.put("orderId", String.valueOf(info.getOrderId()));
            params_map.put("title", info.getName());
            intent.putExtra("params_map", params_map);
            startActivity(intent);
        }
        if (fragmentType == 5) {
            FreeGoods freeGoods = (FreeGoods) objectInfo;
            Intent intent = new Intent(BaseApplication.getInstance(), FreeGoodsActivity.class);
            HashMap<String, String> params_map = new HashMap<>();
            // The free-goods id goes in as "orderId", and isExit is set as a separate extra
            // outside the map.
            params_map.put("orderId", String.valueOf(freeGoods.getId()));
            params_map.put("title", freeGoods.getName());
            intent.putExtra("params_map", params_map);
            intent.putExtra("isExit", false);
            startActivity(intent);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // onResume and onPause pass the same label string, so a change to one should be made to
        // both.
        MobclickAgent.a("未退出的项目、散标和债权");
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.b("未退出的项目、散标和债权");
    }
}
