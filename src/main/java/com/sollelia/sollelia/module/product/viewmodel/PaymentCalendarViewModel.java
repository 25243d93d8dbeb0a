/*
 * Backs a repayment calendar with two kinds of request. Code 1 fetches the dates of a month that
 * carry repayments and posts them to paymentDates. Codes 20 and 21 fetch the first page and later
 * pages of that month's entries into a list adapter. A parse listener must be set before reload,
 * since requestPage does nothing without it. reload must run before loadMore so that month is set,
 * and page is shared between each request and its reply.
 */
package com.sollelia.sollelia.module.product.viewmodel;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.sollelia.sollelia.module.lib.core.api.ApiEndpoints;
import com.sollelia.sollelia.module.lib.core.base.BaseListParseListener;
import com.sollelia.sollelia.module.lib.core.base.BaseLiveData;
import com.sollelia.sollelia.module.lib.core.base.BaseViewModel;
import com.sollelia.sollelia.module.lib.core.model.XsBaseResponse;
import com.sollelia.sollelia.module.lib.core.util.GsonUtil;
import com.sollelia.sollelia.module.product.model.CalendarPaymentInfo;

import java.util.Date;
import java.util.List;

public class PaymentCalendarViewModel extends BaseViewModel<CalendarPaymentInfo> {

    /**
     * Holds the dates of the requested month that have repayments; it is filled only by request
     * code 1.
     */
    public BaseLiveData<List<Date>> paymentDates = new BaseLiveData<>();
    /**
     * Taken from the parse listener on the first page request if nothing set it before.
     */
    public BaseQuickAdapter adapter;

    protected final int pageSize = 10;
    protected int page = 1;
    protected BaseListParseListener parseListener;

    /**
     * Holds the month last passed to reload, which loadMore reuses for later pages.
     */
    private String month;

    /**
     * 加载月份日历数据
     */
    public void loadPaymentDates(String year, String month) {
        // The URL is repayCalendarsUrl followed by year, a slash and month, with both used as
        // given.
        requestGet(1, ApiEndpoints.repayCalendarsUrl + year + "/" + month);
    }

    /**
     * 加载月份详情数据
     */
    public void reload(String month) {
        page = 1;
        this.month = month;
        requestPage();
    }

    public void loadMore() {
        // The page is raised before the request. A failed code 21 reply lowers it again, so the
        // next loadMore asks for the same page.
        page++;
        requestPage();
    }

    /**
     * 加载第一页或者更多数据
     */
    private void requestPage() {
        if (parseListener == null) {
            return;
        }
        // The adapter is set up once with load-more off. Load-more is switched on only after the
        // first page reports more pages.
        if (adapter == null) {
            adapter = parseListener.getAdapter();
            adapter.setEnableLoadMore(false);
            parseListener.initAdapter(adapter);
        }
        // The path is month/page/pageSize. For example page 3 gives month/3/10 and is sent as code
        // 21, because page is not 1.
        requestGet(page == 1 ? 20 : 21, ApiEndpoints.repayDetailUrl + month + "/" + page + "/" + pageSize);
    }

    @Override
    protected void onComplete(int requestCode, XsBaseResponse response) {
        super.onComplete(requestCode, response);
        if (requestCode == 20 || requestCode == 21) {
            if (response.isOkNoToast()) {
                CalendarPaymentInfo calendarPaymentInfo = GsonUtil.changeGsonToBean(response.getDataString(), CalendarPaymentInfo.class);
                if (calendarPaymentInfo != null) {
                    liveData.setValue(calendarPaymentInfo);

                    // For example, page 1 of 3 turns load-more on. Page 2 of 3 appends and calls
                    // loadMoreComplete, and page 3 of 3 appends and calls loadMoreEnd.
                    int totalPage = calendarPaymentInfo.getTotalPage();
                    if (page == 1) {
                        adapter.setNewData(calendarPaymentInfo.getCalendars());
                        if (page < totalPage) {
                            adapter.setEnableLoadMore(true);
                        } else {
                            adapter.setEnableLoadMore(false);
                        }
                    } else {
                        adapter.addData(calendarPaymentInfo.getCalendars());
                        if (page < totalPage) {
                            adapter.loadMoreComplete();
                        } else {
                            adapter.loadMoreEnd();
                        }
                    }
                    // Returning here skips the failure handling below.
                    return;
                }
            }
            // Reached when the reply failed or parsed to null. Only a load-more failure rolls the
            // page back and marks the load failed; a first-page failure leaves the adapter as it
            // was.
            if (requestCode == 21) {
                page--;
                adapter.loadMoreFail();
            }
        } else if (requestCode == 1) {
            if (response.isOkNoToast()) {
                Gson gson = new Gson();
                // A plain Gson instance parses the data string into Date objects using its default
                // date handling.
                List<Date> dates = gson.fromJson(response.getDataString(), new TypeToken<List<Date>>() {
                }.getType());
                paymentDates.setValue(dates);
            }
        }
    }


    public void setParseListener(BaseListParseListener parseListener) {
        this.parseListener = parseListener;
    }
}
