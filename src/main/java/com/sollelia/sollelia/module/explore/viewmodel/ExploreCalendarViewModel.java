/*
 * Loads the calendar data with one GET and publishes the parsed ExploreCalendarBean through the
 * base class's liveData.
 */
package com.sollelia.sollelia.module.explore.viewmodel;

import com.sollelia.sollelia.module.explore.model.ExploreCalendarBean;
import com.sollelia.sollelia.module.lib.core.api.ApiEndpoints;
import com.sollelia.sollelia.module.lib.core.base.BaseViewModel;
import com.sollelia.sollelia.module.lib.core.model.XsBaseResponse;
import com.sollelia.sollelia.module.lib.core.util.GsonUtil;

public class ExploreCalendarViewModel extends BaseViewModel<ExploreCalendarBean> {

    public ExploreCalendarViewModel() {
    }

    public void loadCalendar() {
        requestGet(1, ApiEndpoints.pullDownUrl);
    }

    @Override
    protected void onComplete(int requestId, XsBaseResponse baseResponse) {
        super.onComplete(requestId, baseResponse);
        // Only responses that report success are parsed. A failed response, or one whose data
        // cannot be parsed, leaves the value already in liveData as it was.
        if (baseResponse.isOk()) {
            ExploreCalendarBean calendarBean = GsonUtil.changeGsonToBean(baseResponse.getDataString(),ExploreCalendarBean.class);
            if (calendarBean!=null) {
                liveData.setValue(calendarBean);
            }
        }
    }
}
