/*
 * Shows the accounts stored locally through LitePalUtil as a list, and lets the user switch the
 * active account, delete accounts, or add one. The title-bar button toggles a manage mode, and the
 * inner adapter reads that mode on every bind. In normal mode, tapping a name goes to
 * switchAccount. That either opens AddAccountActivity, when no password is stored, or records
 * selectedAccount and calls the view model. onComplete then handles action code 2: it saves the
 * returned user on success, or removes the stored account and reopens the add screen on failure.
 * editMode, selectedAccount and openedSwipeLayout are shared between the activity and its inner
 * adapter.
 */
package com.sollelia.sollelia.module.user.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.mcxtzhang.swipemenulib.SwipeMenuLayout;
import com.sollelia.sollelia.module.lib.core.base.BaseActivity;
import com.sollelia.sollelia.module.lib.core.model.User;
import com.sollelia.sollelia.module.lib.core.model.UserAccount;
import com.sollelia.sollelia.module.lib.core.model.XsBaseResponse;
import com.sollelia.sollelia.module.lib.core.third.helper.CustomerServiceHelper;
import com.sollelia.sollelia.module.lib.core.util.GlideUtils;
import com.sollelia.sollelia.module.lib.core.util.GsonUtil;
import com.sollelia.sollelia.module.lib.core.util.LitePalUtil;
import com.sollelia.sollelia.module.lib.core.util.SpUtil;
import com.sollelia.sollelia.module.lib.core.util.ViewUtils;
import com.sollelia.sollelia.module.user.R;
import com.sollelia.sollelia.module.user.databinding.UserActivityChangeAccountBinding;
import com.sollelia.sollelia.module.user.viewmodel.ChangeAccountViewModel;

import java.util.HashMap;
import java.util.List;

/**
 * 切换账户界面
 */
public class ChangeAccountActivity extends BaseActivity<UserActivityChangeAccountBinding, ChangeAccountViewModel> {

    /**
     * When true, rows show the delete icon and a name tap does not switch accounts. It is toggled
     * by the right title-bar button and forced back to false whenever the stored list becomes
     * empty.
     */
    private boolean             editMode;
    private UserAccountAdapter  adapter;
    /**
     * Holds at most one row at a time. openSwipeMenu calls e() on the previous row before
     * replacing it, and nothing here resets it to null.
     */
    private SwipeMenuLayout     openedSwipeLayout; //当前打开的菜单项
    /**
     * The account whose switch was last requested. The failure branch of onComplete reads its
     * mobile, so the switch paths assign it before calling the view model.
     */
    private UserAccount         selectedAccount;

    @Override
    protected int getLayoutID() {
        return R.layout.user_activity_change_account;
    }

    @Override
    protected Class<ChangeAccountViewModel> getViewModelClass() {
        return ChangeAccountViewModel.class;
    }

    @Override
    protected void initView() {
        mTitleBar.setTitleBar("切换账号");
        mTitleBar.setRightStr("管理");
        adapter = new UserAccountAdapter();
        ViewUtils.setRecyclerViewManager(this, mViewDataBinding.recyclerView);
        adapter.bindToRecyclerView(mViewDataBinding.recyclerView);
        // notifyDataSetChanged rebinds every row, so bindAccountItem re-applies the new mode to
        // the delete icons and name listeners.
        mTitleBar.setRightTvListener(v -> {
            editMode = !editMode;
            adapter.notifyDataSetChanged();
            if (editMode) {
                mTitleBar.setRightStr("完成");
            } else {
                mTitleBar.setRightStr("管理");
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloaded on every resume, so accounts added in AddAccountActivity appear when the user
        // returns here.
        List<UserAccount> userList = LitePalUtil.getAllUser();
        adapter.setNewData(userList);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (v.getId() == R.id.user_account_add) {
            startActivity("com.sollelia.sollelia.module.user.activity.AddAccountActivity", null, true);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The mobile comes from getParamMap(), not from the returned Intent. A switch starts only
        // when the result is OK, data is non-null, and a stored account matches that mobile.
        if (resultCode == RESULT_OK && data != null) {
            if (!TextUtils.isEmpty((String) getParamMap().get("mobile"))) {
                selectedAccount = LitePalUtil.getUserByMobile((String) getParamMap().get("mobile"));
                if (selectedAccount != null) {
                    mViewModel.switchAccount(selectedAccount);
                }
            }
        }
    }

    @Override
    public void onComplete(int actionCode, XsBaseResponse xsResponse) {
        super.onComplete(actionCode, xsResponse);
        if (actionCode == 2) {
            // On success, the returned data string is parsed into a User, saved locally, and the
            // rows are redrawn so the check mark can move.
            if (xsResponse.isOk()) {
                LitePalUtil.saveUser(GsonUtil.changeGsonToBean(xsResponse.getDataString(), User.class));
                adapter.notifyDataSetChanged();
                CustomerServiceHelper.onUserChanged();
            } else {
                // On failure, the selected account is deleted locally and manage mode is reset if
                // nothing remains. The add screen then reopens with that mobile and
                // shouldStay=true.
                LitePalUtil.deleteUserByMobile(selectedAccount.getMobile());
                if (LitePalUtil.getAllUser().size() == 0) {
                    editMode = false;
                    mTitleBar.setRightStr("管理");
                }
                HashMap<String, Object> params = new HashMap<>(2);
                params.put("mobile", selectedAccount.getMobile());
                params.put("shouldStay", true);
                startActivity("com.sollelia.sollelia.module.user.activity.AddAccountActivity", params, true);
            }
            // Both branches end by reloading the list from storage, so saved or deleted rows show
            // up.
            List<UserAccount> userList = LitePalUtil.getAllUser();
            adapter.setNewData(userList);
        }
    }

    public class UserAccountAdapter extends BaseQuickAdapter<UserAccount, BaseViewHolder> {

        @Override
        protected void convert(BaseViewHolder holder, UserAccount account) {
            bindAccountItem(holder, account);
        }

        public UserAccountAdapter() {
            super(R.layout.user_item_change_account);
        }

        /**
         * Every branch sets or clears the click listeners, so a recycled row never keeps the
         * previous account's handlers.
         */
        protected void bindAccountItem(BaseViewHolder holder, UserAccount account) {
            holder.setText(R.id.tv_account_name, account.getNickName());
            GlideUtils.loadCircleUrlImage(mContext, account.getPicture(), (ImageView) holder.getView(R.id.iv_avatar), R.mipmap.common_icon_user_default);
            holder.getView(R.id.tv_confirm_delete).setOnClickListener(v -> deleteAccount(account, v));
            //侧滑删除
            SwipeMenuLayout cardView = holder.getView(R.id.swipe_menu_layout);
            if (editMode) {
                holder.setVisible(R.id.iv_delete_account, true);
                holder.getView(R.id.iv_delete_account).setOnClickListener(v -> openSwipeMenu(cardView, v));
                // Clearing the listener stops a name tap from switching accounts while manage mode
                // is on.
                holder.getView(R.id.tv_account_name).setOnClickListener(null);
            } else {
                holder.setGone(R.id.iv_delete_account, false);
                cardView.e();
                holder.getView(R.id.tv_account_name).setOnClickListener(v -> switchAccount(account, v));
            }
            // Case-insensitive match against the current user in SpUtil. Only the matching row
            // shows the check state.
            if (account.getMobile().equalsIgnoreCase(SpUtil.getUser().getMobile())) {
                holder.setVisible(R.id.iv_check_state, true);
            } else {
                holder.setVisible(R.id.iv_check_state, false);
            }
        }

        /**
         * Deletes the account, reloads the list, and leaves manage mode if the list is now empty.
         * If the deleted mobile is the current user's, the view model's logout is called.
         */
        private void deleteAccount(UserAccount account, View v) {
            LitePalUtil.deleteUserByMobile(account.getMobile());
            List<UserAccount> userList = LitePalUtil.getAllUser();
            if (userList.size() == 0) {
                editMode = false;
                mTitleBar.setRightStr("管理");
            }
            setNewData(userList);
            if (SpUtil.getUser().getMobile().equalsIgnoreCase(account.getMobile())) {
                mViewModel.logout();
            }
        }

        /**
         * Calls e() on any previously tracked row, then tracks this row and calls d() on it.
         */
        private void openSwipeMenu(SwipeMenuLayout cardView, View v) {
            if (openedSwipeLayout != null) {
                openedSwipeLayout.e();
            }
            openedSwipeLayout = cardView;
            cardView.d();
        }

        private void switchAccount(UserAccount account, View v) {
            // A null or empty stored password means a direct switch is not attempted. The add
            // screen opens prefilled with the mobile, and selectedAccount stays unchanged.
            if (TextUtils.isEmpty(account.getPassword())) {
                HashMap<String, Object> params = new HashMap<>(2);
                params.put("mobile", account.getMobile());
                params.put("shouldStay", true);
                startActivity("com.sollelia.sollelia.module.user.activity.AddAccountActivity", params);
                return;
            }
            selectedAccount = account;
            mViewModel.switchAccount(account);
        }
    }

}
