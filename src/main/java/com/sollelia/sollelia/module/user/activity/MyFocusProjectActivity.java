/*
 * Runs the "my follows" screen as two lists: the followed projects and the other projects on sale,
 * each shown by its own adapter, with each adapter holding a reference to the other. initView
 * links the adapters, turns on dragging for the followed list, wires the two buttons and asks the
 * view model to load. onComplete with request 0 fills both lists. The confirm button runs save,
 * which submits the followed goods ids in the order they are shown. onComplete with request 1 then
 * shows a toast and closes the screen.
 */
package com.sollelia.sollelia.module.user.activity;

import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.callback.ItemDragAndSwipeCallback;
import com.sollelia.sollelia.module.lib.core.base.BaseActivity;
import com.sollelia.sollelia.module.lib.core.model.XsBaseResponse;
import com.sollelia.sollelia.module.lib.core.util.GsonUtil;
import com.sollelia.sollelia.module.lib.core.widget.dialog.ToastHelper;
import com.sollelia.sollelia.module.user.R;
import com.sollelia.sollelia.module.user.adapter.MyFocusAdapter;
import com.sollelia.sollelia.module.user.adapter.OtherFocusAdapter;
import com.sollelia.sollelia.module.user.databinding.UserActivityMyFocusProjectBinding;
import com.sollelia.sollelia.module.user.model.MyFocusProjectBean;
import com.sollelia.sollelia.module.user.viewmodel.MyFocusProjectViewModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 我的关注: the followed projects (drag to order, swipe or tap to drop) above the others on sale (tap
 * to follow); "完成" saves the followed list in its order.
 */
public class MyFocusProjectActivity extends BaseActivity<UserActivityMyFocusProjectBinding, MyFocusProjectViewModel> {

    /**
     * save reads the followed list's current order from this adapter, so a drag reorder changes
     * what is sent.
     */
    private final MyFocusAdapter focusAdapter = new MyFocusAdapter();
    private final OtherFocusAdapter otherAdapter = new OtherFocusAdapter();

    @Override
    protected int getLayoutID() {
        return R.layout.user_activity_my_focus_project;
    }

    @Override
    protected Class<MyFocusProjectViewModel> getViewModelClass() {
        return MyFocusProjectViewModel.class;
    }

    @Override
    protected void initView() {
        mTitleBar.setTitleBar("我的关注");
        // The two adapters are linked before any data arrives in onComplete.
        focusAdapter.setOtherAdapter(otherAdapter);
        otherAdapter.setMyAdapter(focusAdapter);
        mViewDataBinding.recyclerFocus.setLayoutManager(new LinearLayoutManager(this));
        mViewDataBinding.recyclerOther.setLayoutManager(new LinearLayoutManager(this));
        focusAdapter.bindToRecyclerView(mViewDataBinding.recyclerFocus);
        otherAdapter.bindToRecyclerView(mViewDataBinding.recyclerOther);
        // The callback, the attach and enableDragItem all use the one helper on recyclerFocus, so
        // only the followed list can be dragged.
        ItemTouchHelper touchHelper = new ItemTouchHelper(new ItemDragAndSwipeCallback(focusAdapter));
        touchHelper.attachToRecyclerView(mViewDataBinding.recyclerFocus);
        focusAdapter.enableDragItem(touchHelper);
        mViewDataBinding.tvCancel.setOnClickListener(v -> finish());
        mViewDataBinding.tvSure.setOnClickListener(this::save);
        mViewModel.loadFocusProjects();
    }

    /**
     * Joins the ids with commas in on-screen order: followed A, B, C gives goodsIds "A,B,C", and
     * an empty list gives an empty string. The clicked view is handed to the view model before the
     * request goes out.
     */
    private void save(View v) {
        List<String> ids = new ArrayList<>();
        for (MyFocusProjectBean.ProjectBean bean : focusAdapter.getData()) {
            ids.add(bean.getGoodsId());
        }
        HashMap<String, String> params = new HashMap<>(1);
        params.put("goodsIds", TextUtils.join(",", ids));
        mViewModel.setClickView(v);
        mViewModel.submitFocusProject(params);
    }

    /**
     * Request 0 is the load and 1 is the save; a response that is not ok gets only the base
     * handling.
     */
    @Override
    public void onComplete(int what, XsBaseResponse response) {
        super.onComplete(what, response);
        if (what == 0 && response.isOk()) {
            MyFocusProjectBean bean = GsonUtil.changeGsonToBean(response.getDataString(), MyFocusProjectBean.class);
            // A body that gives no bean leaves both lists unchanged.
            if (bean == null) {
                return;
            }
            // The adapter gets a new list; a missing followed list becomes an empty one.
            List<MyFocusProjectBean.ProjectBean> followed = bean.getInterestProducts() == null ? new ArrayList<>() : new ArrayList<>(bean.getInterestProducts());
            List<MyFocusProjectBean.ProjectBean> others = new ArrayList<>();
            // Drops projects that are already followed, matched by goods id. For example, followed
            // {1, 2} and selling {2, 3} leave others {3}. Each selling project scans the whole
            // followed list.
            if (bean.getSellingProducts() != null) {
                for (MyFocusProjectBean.ProjectBean selling : bean.getSellingProducts()) {
                    if (!contains(followed, selling.getGoodsId())) {
                        others.add(selling);
                    }
                }
            }
            focusAdapter.setNewData(followed);
            otherAdapter.setNewData(others);
        } else if (what == 1 && response.isOk()) {
            ToastHelper.showText("保存成功");
            finishActivity(true);
        }
    }

    /**
     * Linear scan by goods id; TextUtils.equals also counts two null ids as a match.
     */
    private static boolean contains(List<MyFocusProjectBean.ProjectBean> list, String goodsId) {
        for (MyFocusProjectBean.ProjectBean bean : list) {
            if (TextUtils.equals(bean.getGoodsId(), goodsId)) {
                return true;
            }
        }
        return false;
    }
}
