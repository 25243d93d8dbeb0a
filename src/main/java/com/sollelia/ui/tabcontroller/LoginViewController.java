/*
 * Runs a push/pop navigation stack of login-flow sub views inside a FindPasswordBackActivity.
 * subviewStack records opened LoginSubViewEnum values from the root upward, currentSubViewEnum
 * names the live one, and currentSubViewMapping pools one view per enum, built lazily by
 * ViewFactory. pushView, popView and popToRootView pause the outgoing view, change the stack and
 * current enum, redraw through the activity's show(), then resume the incoming view. Other
 * callbacks go to the current view; the back key pops, or at the root exits on a quick second
 * press.
 */
package com.sollelia.ui.tabcontroller;

import android.content.Intent;
import android.view.ContextMenu;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import com.sollelia.activity.FindPasswordBackActivity;
import com.sollelia.activity.XSBaseAct;
import com.sollelia.ui.baseView.AbsTabSubView;
import com.sollelia.ui.baseView.AbsViewController;
import com.sollelia.ui.viewEnum.LoginSubViewEnum;
import com.sollelia.ui.viewfactory.ViewFactory;
import com.sollelia.util.AppManager;
import com.sollelia.util.MyUtil;
import com.sollelia.util.Utility;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

public class LoginViewController extends AbsViewController {

	private static final long serialVersionUID = -365304073947614607L;

	// 记住当前的视图枚举和先前的视图枚举
	private LoginSubViewEnum currentSubViewEnum;
	/**
	 * Only stored and returned by its accessors; no navigation step updates it.
	 */
	private LoginSubViewEnum lastSubViewEnum; // 先前的视图枚举

	// 已经打开的视图列表(从底部),刚开始就是根Enum,在执行push和pop的时候就会改变
	private List<LoginSubViewEnum> subviewStack = new ArrayList<LoginSubViewEnum>();

	private LoginSubViewEnum rootSubViewEnum;// 保存根Enum
	private FindPasswordBackActivity laContext;// 上下文

	/**
	 * Entries are removed when their view is popped, so pushing the same enum again builds a new
	 * view.
	 */
	public Map<LoginSubViewEnum, AbsTabSubView> currentSubViewMapping; // 对象池,已创建的View集合
	private AbsTabSubView currentSubView;

    /**
     * Counts back presses at the root within the reset window; reaching 2 exits the app.
     */
    private int exitCount = 0;

	public LoginViewController(FindPasswordBackActivity context, LoginSubViewEnum root) {
		super(context);
		laContext = context;
		rootSubViewEnum = root; // 指定根视图

		// initContainer runs first so the pool and the root stack entry exist before anything
		// fetches a sub view.
		initContainer();
		initView();
	}

	public void setCurrentSubViewEnum(LoginSubViewEnum currentSubViewEnum) {
		this.currentSubViewEnum = currentSubViewEnum;
	}

	public LoginSubViewEnum getCurrentSubViewEnum() {
		// Reads the stack top rather than the currentSubViewEnum field; push and pop keep the two
		// equal.
		return this.getStackLastViewEnum();
	}

	public LoginSubViewEnum getLastSubViewEnum() {
		return lastSubViewEnum;
	}

	public void setLastSubViewEnum(LoginSubViewEnum lastSubViewEnum) {
		this.lastSubViewEnum = lastSubViewEnum;
	}

	// 获取末尾视图枚举,就是当前的视图枚举
	private LoginSubViewEnum getStackLastViewEnum() {
		LoginSubViewEnum lastViewEnum;

		// An empty stack falls back to the root enum instead of failing.
		if (subviewStack.size() > 0) {
			// 数组最后一个元素索引
			int lastIndex = subviewStack.size() - 1;
			lastViewEnum = subviewStack.get(lastIndex);
		} else {
			lastViewEnum = rootSubViewEnum;
		}

		return lastViewEnum;
	}

	// 初始化对象池,并把根视图放入视图列表
	public void initContainer() {
		if (currentSubViewMapping == null) {
			currentSubViewMapping = new HashMap<LoginSubViewEnum, AbsTabSubView>();
		}

		// 清空已经添加的视图列表
		subviewStack.clear();

		setCurrentSubViewEnum(rootSubViewEnum);

		subviewStack.add(rootSubViewEnum);

	}

	@Override
	protected void initView() {

	};

	// 获取当前视图
	@Override
	public void showView() {
		this.currentSubView = this.getCurrentSubView();
	}

	@Override
	public void onAbsResume() {
		this.getCurrentSubView().onResume();
	}

	@Override
	public void onAbsPause() {
		this.getCurrentSubView().onPause();
	}

	// 子类的标题
	@Override
	protected String getTitle() {
		return this.getCurrentSubView().getTitle();
	}

	// 子类的左按钮
	@Override
	protected String getLeftBtnTxt() {
		return this.getCurrentSubView().getLeftBtnTxt();
	}

	// 子类的左按钮
	@Override
	protected View.OnClickListener getLeftListener() {
		return this.getCurrentSubView().getLeftListener();
	}

	// 子类的右按钮
	@Override
	protected String getRightBtnTxt() {
		return this.getCurrentSubView().getRightBtnTxt();
	}

	// 子类的右按钮
	@Override
	protected View.OnClickListener getRightListener() {
		return this.getCurrentSubView().getRightListener();
	}

	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		this.getCurrentSubView().onActivityResult(requestCode, resultCode, data);
	}

	@Override
	public void handleEvent(View view) {
		this.getCurrentSubView().handleEvent(view);
	}

	public boolean onContextItemSelected(MenuItem item) {
		return this.getCurrentSubView().onContextItemSelected(item);
	}

	public void onContextMenuClosed(Menu menu) {
		this.getCurrentSubView().onContextMenuClosed(menu);
	}

	public void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo) {
		this.getCurrentSubView().onCreateContextMenu(menu, v, menuInfo);
	}

	public AbsTabSubView getCurrentSubView() {
		// Keyed on the currentSubViewEnum field, not the stack top, so setCurrentSubViewEnum
		// decides which view is returned or created.
		AbsTabSubView absTabSubView = currentSubViewMapping.get(currentSubViewEnum);

		if (absTabSubView == null) {
			// 根据当前枚举创建对应的View并放入对象池
			absTabSubView = ViewFactory.createLoginSubView(this, currentSubViewEnum);

			currentSubViewMapping.put(currentSubViewEnum, absTabSubView);
		}
		return absTabSubView;
	}

	// 刷新视图
	@Override
	public void refreshControllerView() {
		laContext.show();
	}

	@Override
	public void loadView() {

	}

	@Override
	public void loadData() {

	}

	@Override
	public void hideView() {

	}

	@Override
	public XSBaseAct getContext() {
		return laContext;
	}

	// 重写返回按钮事件
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {

		// Every key, back or not, is reported as handled because the method always returns true.
		if (keyCode == KeyEvent.KEYCODE_BACK) {

			// 如果是第一层视图,点两次退出
			if (currentSubViewEnum == rootSubViewEnum) {

                //点两次退出程序
                exitCount++;
                // Each press shows a toast and schedules its own one-shot Timer that zeroes
                // exitCount after 1000 ms. Example: presses at 0 ms and 600 ms give 1 then 2 and
                // exit; presses at 0 ms and 1500 ms give 1, a reset at 1000 ms, then 1 again.
                MyUtil.showSpecToast(laContext,"连点两次将退出应用程序");
                //1秒后清零
                Timer timer = new Timer();
                TimerTask task = new TimerTask() {
                    @Override
                    public void run() {
                        exitCount = 0;
                    }
                };
                timer.schedule(task, 1000);
                //第二次，退出应用
                if (exitCount == 2) {
                    AppManager.getAppManager().AppExit(laContext);
                }
			}
			// 如果不是第一层视图,退回上一层
			else {
				popView();
			}

		}

		return true;
	}

	// 跳转到另外一个View时调用,把新视图压入视图列表
	public void pushView(LoginSubViewEnum viewEnum) {

		// The pause below runs before the current enum changes, so it reaches the outgoing view;
		// the incoming view is then created if needed and resumed, while the outgoing one stays
		// pooled.
		subviewStack.add(viewEnum);

		LoginSubViewEnum stackLastViewEnum = this.getStackLastViewEnum();

		// 改变当前的视图
		this.onAbsPause();
		this.setCurrentSubViewEnum(stackLastViewEnum);
		this.refreshControllerView();
		this.onAbsResume();
	}

	@Override
	public void popView() {

		// The root entry is never popped; with only it left a toast is shown instead. Example:
		// [root, A] becomes [root], A's view is hidden and unpooled, and root is redrawn and
		// resumed.
		if (subviewStack.size() > 1) {

			this.onAbsPause();

			destoryPreviousView(getStackLastViewEnum());
			subviewStack.remove(subviewStack.size() - 1);
			LoginSubViewEnum stackLastViewEnum = this.getStackLastViewEnum();
			// 改变当前的视图

			this.setCurrentSubViewEnum(stackLastViewEnum);
			this.refreshControllerView();

			this.onAbsResume();
		} else {

			Utility.showSpecToast(laContext, "已经是最后一个视图");
		}

	};

	@Override
	public void popToRootView() {

		// Example: [root, A, B] pauses and discards B and makes A current, then pauses and
		// discards A, leaving [root]; the redraw and resume happen once, after the loop.
		while (subviewStack.size() > 1) {
			this.onAbsPause();

			LoginSubViewEnum lastEnum = getStackLastView();
			destoryPreviousView(lastEnum);

			int lastIndex = subviewStack.size() - 1;
			subviewStack.remove(lastIndex);
			this.setCurrentSubViewEnum(getStackLastView());
		}

		LoginSubViewEnum tmp = getStackLastView();
		this.setCurrentSubViewEnum(tmp);
		this.refreshControllerView();

		this.onAbsResume();

	};

	/*************** 工具函数 *****************/

	private LoginSubViewEnum getStackLastView() {

		LoginSubViewEnum lastViewEnum;

		if (subviewStack.size() > 0) {
			// 数组最后一个元素索引
			int lastIndex = subviewStack.size() - 1;
			lastViewEnum = subviewStack.get(lastIndex);

		} else {

			lastViewEnum = rootSubViewEnum;
		}

		return lastViewEnum;
	}

	public void destoryPreviousView(LoginSubViewEnum lastViewEnum) {
		// The enum passed in must have a pooled view, since the lookup is used unchecked; it is
		// hidden before its pool entry is removed.
		this.getPreviousSubView(lastViewEnum).hiddenAbsTabSubView();
		currentSubViewMapping.remove(lastViewEnum);
	}

	public AbsTabSubView getPreviousSubView(LoginSubViewEnum lastEnumValue) {

		AbsTabSubView subView = currentSubViewMapping.get(lastEnumValue);
		return subView;
	}

}
