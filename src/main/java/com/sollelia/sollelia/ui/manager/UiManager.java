/*
 * Swaps page views in and out of one container and keeps a most-recent-first history of page tabs,
 * so the app can show a page and step back through earlier ones. changeView either reuses a cached
 * view or builds one through getBaseView, puts its tab at the head of the history and mounts it.
 * goBack drops the head and remounts the next tab. After each switch, the registered observers
 * receive the id of the current view. The history, the view cache and the current view are static
 * or singleton state that every caller shares.
 */
package com.sollelia.sollelia.ui.manager;

import android.content.Context;
import android.os.Bundle;
import androidx.fragment.app.FragmentActivity;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;

import com.sollelia.sollelia.ui.AboutView;
import com.sollelia.sollelia.ui.AccountManageView;
import com.sollelia.sollelia.ui.AssetsDetailsView;
import com.sollelia.sollelia.ui.AuthInformationView;
import com.sollelia.sollelia.ui.BaseView;
import com.sollelia.sollelia.ui.BuyView;
import com.sollelia.sollelia.ui.CalculatorResultView;
import com.sollelia.sollelia.ui.CalculatorView;
import com.sollelia.sollelia.ui.CardManageView;
import com.sollelia.sollelia.ui.ChangeLogPWDView;
import com.sollelia.sollelia.ui.ChangePWDView;
import com.sollelia.sollelia.ui.ChangeSecPWDView;
import com.sollelia.sollelia.ui.CheckContractView;
import com.sollelia.sollelia.ui.HelpView;
import com.sollelia.sollelia.ui.HomeView;
import com.sollelia.sollelia.ui.IntroductionView;
import com.sollelia.sollelia.ui.LendDetailsView;
import com.sollelia.sollelia.ui.LoginView;
import com.sollelia.sollelia.ui.MessageView;
import com.sollelia.sollelia.ui.MoreAboutView;
import com.sollelia.sollelia.ui.MoreView;
import com.sollelia.sollelia.ui.MySolleliaInfoView;
import com.sollelia.sollelia.ui.MySolleliaView;
import com.sollelia.sollelia.ui.NoticeView;
import com.sollelia.sollelia.ui.PhoneAuthView;
import com.sollelia.sollelia.ui.QuitConfirmView;
import com.sollelia.sollelia.ui.QuitPartView;
import com.sollelia.sollelia.ui.QuitSuccessView;
import com.sollelia.sollelia.ui.QuitView;
import com.sollelia.sollelia.ui.RealNameAuthView;
import com.sollelia.sollelia.ui.RegisterView;
import com.sollelia.sollelia.ui.RetrievePwdByEmailView;
import com.sollelia.sollelia.ui.RetrievePwdByPhoneView;
import com.sollelia.sollelia.ui.RetrievePwdView;
import com.sollelia.sollelia.ui.SecurityDetailView;
import com.sollelia.sollelia.ui.SecurityView;
import com.sollelia.sollelia.ui.SetPortraitView;
import com.sollelia.sollelia.ui.TiantianXSView;
import com.sollelia.sollelia.ui.TimeLineView;
import com.sollelia.sollelia.ui.WriteDiaryView;
import com.sollelia.sollelia.util.EnumTab;
import com.sollelia.sollelia.util.ViewCache;

import java.util.LinkedList;
import java.util.Map;
import java.util.Observable;

/**
 * 用于管理显示的页面，包括切换、底栏、标题、历史页面等等
 *
 */
public class UiManager extends Observable {

	/**
	 * Built eagerly when the class loads; the private constructor means getUiManager is the only
	 * way to reach it.
	 */
	private static UiManager instance = new UiManager();
	/**
	 * Head is the page on screen and later entries are older pages; each tab appears at most once
	 * because changeView removes a tab before re-adding it at the front.
	 */
	public static LinkedList<EnumTab> history = new LinkedList<EnumTab>();
	/**
	 * Views kept per tab so a revisited page keeps its state; changeView still rebuilds when a
	 * lookup here returns null.
	 */
	public static Map<EnumTab, BaseView> views = new ViewCache<EnumTab, BaseView>();

	/**
	 * Must be set before changeView or goBack, both of which clear it and add to it.
	 */
	private ViewGroup middleContainer;
	public BaseView currentView;
	/**
	 * Scratch slot written by getBaseView and changeView; it holds the last view built or fetched.
	 */
	private BaseView view;
	/**
	 * Root view of the page last mounted by changeView; goBack uses its window token to hide the
	 * keyboard.
	 */
	private View showView;

	private UiManager() {
	}

	public static UiManager getUiManager() {
		return instance;
	}

	public ViewGroup getMiddleContainer() {
		return middleContainer;
	}

	public void setMiddleContainer(ViewGroup middleContainer) {
		this.middleContainer = middleContainer;
	}

	/**
	 * Example: with history [B, A] and A on screen, this drops A, leaving [B], and mounts B's
	 * cached view.
	 */
	public void goBack(Context from) {
		// Uses the window token of the view mounted by the last changeView, so that call must
		// happen first.
		BaseView.imm.hideSoftInputFromWindow(showView.getWindowToken(), InputMethodManager.HIDE_IMPLICIT_ONLY);
		// 获取历史最近显示的页面
		if (history.size() > 0) {
			history.removeFirst();
		}
		currentView.onPause();
		middleContainer.removeAllViews();
		// If the history is now empty, the container stays blank and currentView still refers to
		// the view just paused.
		if (history != null && history.size() > 0) {

			EnumTab tab = history.getFirst();
			currentView = views.get(tab);
			// A tab with no cached view is rebuilt with null params, and the new view is not
			// stored in views.
			if (null == currentView) {
				currentView = getBaseView(from, tab, null);
			}

			currentView.onResume();
			View v = currentView.getView();
			middleContainer.addView(v);

            changeTitleAndBottom();
		}
	}

	/**
	 * Always returns true; a tab already in the history is moved to the front, not added again.
	 */
	public boolean changeView(Context from, EnumTab viewPages, Bundle params) {

		if (currentView != null) {
			currentView.onPause();
		}
		middleContainer.removeAllViews();
		// A new view is built when the tab is new or when the cache returns nothing for it; in
		// both cases the tab ends up first in the history and its view is cached.
		if (!history.contains(viewPages) || views.get(viewPages) == null) {
			view = getBaseView(from, viewPages, params);
			if (!history.contains(viewPages)) {
				history.addFirst(viewPages);
			} else {
				history.remove(viewPages);
				history.addFirst(viewPages);
			}
			views.put(viewPages, view);
		} else {
			// Example: history [B, A] with A cached becomes [A, B], and A's existing view is shown
			// again with its state kept.
			view = views.get(viewPages);
			history.remove(viewPages);
			history.addFirst(viewPages);
		}

		// Resumed before it is attached and before currentView is updated, which is the order
		// goBack follows as well.
		view.onResume();
		showView = view.getView();
		middleContainer.addView(showView);
		currentView = view;

		changeTitleAndBottom();
		return true;
	}

	/**
	 * Creates a new view for the tab and also stores it in the view field.
	 */
	private BaseView getBaseView(Context from, EnumTab viewPages, Bundle params) {
		switch (viewPages) {
		case HOMEVIEW:
			// The home and introduction views cast the context to FragmentActivity, so any other
			// context fails here with a ClassCastException.
			view = new HomeView((FragmentActivity) from, params);
			break;
		case TIMELINEVIEW:
			view = new TimeLineView(from, params);
			break;
		case MYXIANGSHANGVIEW:
			view = new MySolleliaView(from, params);
			break;
		case MOREVIEW:
			view = new MoreView(from, params);
			break;
		case ASSETSDETAILSVIEW:
			view = new AssetsDetailsView(from, params);
			break;
		case MYXSINFOVIEW:
			view = new MySolleliaInfoView(from, params);
			break;
		case TIANTIANXS:
			view = new TiantianXSView(from, params);
			break;

		case CHANGEPWD:
			view = new ChangePWDView(from, params);
			break;
		case CHANGELOGPWD:
			view = new ChangeLogPWDView(from, params);
			break;
		case CHANGESECPWD:
			view = new ChangeSecPWDView(from, params);
			break;
		case SECURITYVIEW:
			view = new SecurityView(from, params);
			break;
		case LOGINVIEW:
			view = new LoginView(from, params);
			break;
		case REGISTERVIEW:
			view = new RegisterView(from, params);
			break;
		case WRITEDIARYVIEW:
			view = new WriteDiaryView(from, params);
			break;
        case BUYVIEW:
            view = new BuyView(from, params);
            break;
		case SETPORTRAITVIEW:
			view = new SetPortraitView(from, params);
			break;
		case MESSAGEVIEW:
			view = new MessageView(from, params);
			break;
		case SECURITYDETAILVIEW:
			view = new SecurityDetailView(from, params);
			break;
		case CARDMANAGEVIEW:
			view = new CardManageView(from, params);
			break;
		case ABOUTVIEW:
			view = new AboutView(from, params);
			break;
		case AUTHINFORMATIONVIEW:
			view = new AuthInformationView(from, params);
			break;
		case LENDDETAILSVIEW:
			view = new LendDetailsView(from, params);
			break;
		case RETRIEVEPWDVIEW:
			view = new RetrievePwdView(from, params);
			break;
		case RETRIEVEPWDBYPHONEVIEW:
			view = new RetrievePwdByPhoneView(from, params);
			break;
		case RETRIEVEPWDBYEMAILVIEW:
			view = new RetrievePwdByEmailView(from, params);
			break;
		case REALNAMEAUTHVIEW:
			view = new RealNameAuthView(from, params);
			break;
		case ACCOUNTMANAGEVIEW:
			view = new AccountManageView(from, params);
			break;
		case CHECKCONTRACTVIEW:
			view = new CheckContractView(from, params);
			break;
		case PHONEAUTHVIEW:
			view = new PhoneAuthView(from, params);
			break;
		case MOREABOUTVIEW:
			view = new MoreAboutView(from, params);
			break;
		case CALCULATORVIEW:
			view = new CalculatorView(from, params);
			break;
		case CALCULATORRESULTVIEW:
			view = new CalculatorResultView(from, params);
			break;
		case HELPVIEW:
			view = new HelpView(from, params);
			break;
		case NOTICEVIEW:
			view = new NoticeView(from, params);
			break;
		case QUITVIEW:
			view = new QuitView(from, params);
			break;
		case QUITPARTVIEW:
			view = new QuitPartView(from, params);
			break;
		case QUITCONFIRMVIEW:
			view = new QuitConfirmView(from, params);
			break;
		case QUITSUCCESSVIEW:
			view = new QuitSuccessView(from, params);
			break;
		case INTRODUCTIONVIEW:
			view = new IntroductionView((FragmentActivity) from, params);
			break;

		// An unlisted tab leaves the view field as it was, so the last view built or shown is
		// returned.
		default:
			break;

		}
		return view;
	}

	/**
	 * Needs a non-null currentView; observers receive its id.
	 */
	public void changeTitleAndBottom() {
		// Observable only notifies observers when the changed flag is set, so without this call
		// notifyObservers would do nothing.
		setChanged();
		notifyObservers(currentView.getId());
	}

}
