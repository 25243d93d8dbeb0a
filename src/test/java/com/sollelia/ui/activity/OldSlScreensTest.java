package com.sollelia.ui.activity;

import static com.sollelia.ui.activity.SlTests.launch;
import static com.sollelia.ui.activity.SlTests.nextStarted;
import static com.sollelia.ui.activity.SlTests.started;
import static com.sollelia.ui.activity.SlTests.tap;
import static com.sollelia.ui.activity.SlTests.tapRow;
import static com.sollelia.ui.activity.SlTests.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import java.util.ArrayList;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.ListView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

import com.sollelia.app.SolleLiaApplication;
import com.sollelia.bean.BeanBase;
import com.sollelia.server.AppServer;
import com.sollelia.sollelia.R;
import com.sollelia.sollelia.module.pay.PayTests;
import com.sollelia.widget.PatternUnlockView;

/** The oldest version's screens: the gesture lock, the screens that show what they are given, the chooser's search. */
@RunWith(RobolectricTestRunner.class)
@org.robolectric.annotation.Config(qualifiers = "w360dp-h640dp-xhdpi")
public class OldSlScreensTest {
    private AppServer server;

    @Before
    public void start() throws Exception {
        server = SlTests.startServer();
    }

    @After
    public void stop() throws Exception {
        PayTests.stop(server);
    }

    /** Draws the cells (0-8, row by row) on the gesture view as a finger would, once the last gesture is cleared. */
    private static void draw(PatternUnlockView view, String cells) throws InterruptedException {
        if (!(boolean) ReflectionHelpers.getField(view, "isCache")) { // the cells are placed on the first draw
            view.draw(new Canvas(Bitmap.createBitmap(view.getWidth(), view.getWidth(), Bitmap.Config.ARGB_8888)));
        }
        Object[][] points = ReflectionHelpers.getField(view, "mPoints");
        PayTests.run(600);
        long t = SystemClock.uptimeMillis();
        float x = 0, y = 0;
        for (int k = 0; k < cells.length(); k++) {
            Object p = points[(cells.charAt(k) - '0') / 3][(cells.charAt(k) - '0') % 3];
            x = ReflectionHelpers.getField(p, "x");
            y = ReflectionHelpers.getField(p, "y");
            view.dispatchTouchEvent(MotionEvent.obtain(t, t, k == 0 ? MotionEvent.ACTION_DOWN : MotionEvent.ACTION_MOVE, x, y, 0));
        }
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, x, y, 0));
    }

    /** After the first sign-in the gesture is set (drawn twice alike); the lock screen then refuses another
     *  gesture, counting the tries left, and the set one signs the user in again. */
    @Test
    public void gestureIsSetThenUnlocks() throws Exception {
        LoginActivity login = launch(LoginActivity.class);
        type(login, R.id.user_id_edit, SlTests.MOBILE);
        type(login, R.id.password_edit, SlTests.PASSWORD);
        tap(login, R.id.login);
        Intent next = nextStarted();
        assertEquals(SetPatternPasswordActivity.class.getName(), started(next));

        SetPatternPasswordActivity set = launch(SetPatternPasswordActivity.class, next);
        assertEquals("跳过", ((TextView) set.findViewById(R.id.tv_jump)).getText().toString());
        PatternUnlockView pad = set.findViewById(R.id.mPatternUnlockView);
        draw(pad, "0124");
        assertEquals("请再次绘制手势密码", SlTests.lastToast());
        draw(pad, "0125");
        assertEquals("两次绘制的手势不一致，请重新绘制", SlTests.lastToast());
        draw(pad, "0124");
        assertEquals("手势密码设置成功", SlTests.lastToast());
        assertTrue(set.isFinishing());

        SolleLiaApplication.token = "";
        PatternLoginActivity lock = launch(PatternLoginActivity.class);
        PatternUnlockView lockPad = lock.findViewById(R.id.mPatternUnlockView);
        draw(lockPad, "8765");
        assertEquals("密码错误，还可以再输入4次", ((TextView) lock.findViewById(R.id.tv_notice)).getText().toString());
        assertFalse(lock.isFinishing());
        draw(lockPad, "0124");
        assertTrue(PayTests.runUntil(lock::isFinishing, 5000));
        assertFalse(SolleLiaApplication.token.isEmpty());
    }

    /** The product introduction shows the plan it is given (details, then how it is secured); the current
     *  e-mail screen shows the address it is given. */
    @Test
    public void screensShowWhatTheyAreGiven() throws Exception {
        PlanDetailActivity plan = launch(PlanDetailActivity.class, new Intent().putExtra("financePlanId", "301"));
        assertTrue(PayTests.runUntil(() -> ReflectionHelpers.getField(plan, "planDetail") != null, 5000));
        PayTests.clearStarted();
        tap(plan, R.id.rl_check_introduction);
        Intent next = nextStarted();
        assertEquals(ProductIntroduction.class.getName(), started(next));
        ProductIntroduction intro = launch(ProductIntroduction.class, next);
        ViewPager pages = intro.findViewById(R.id.vp_ah);
        String details = ((TextView) pages.getChildAt(0)).getText().toString();
        assertTrue(details, details.startsWith("乐享90天\n预期年化收益率：8.5%\n锁定期：90天\n起投金额：1000元"));
        pages.setCurrentItem(1);
        PayTests.run(100);
        assertEquals("资金由保险公司全额承保\n合作机构：示例担保公司", ((TextView) pages.getChildAt(1)).getText().toString());

        CurrentEmailActivity email = launch(CurrentEmailActivity.class, new Intent().putExtra("email", "lin@example.com"));
        assertEquals("lin@example.com", ((TextView) email.findViewById(R.id.tv_email)).getText().toString());
    }

    /** The title of the page the screen's web view loaded, as the server at that address answers it. */
    private static String page(Activity screen) throws Exception {
        String url = shadowOf((android.webkit.WebView) screen.findViewById(R.id.web_view)).getLastLoadedUrl();
        String html = new String(new java.net.URL(url).openStream().readAllBytes(), "UTF-8");
        return html.replaceAll("(?s).*<title>(.*)</title>.*", "$1");
    }

    /** The pages the plan detail and the account page link (the insurance, the plan's agency, the invitation) open. */
    @Test
    public void linkedPagesOpen() throws Exception {
        MainActivity home = SlTests.home(SlTests.MOBILE).get();
        PlanDetailActivity plan = SlTests.plan(home, 0);
        assertTrue(PayTests.runUntil(() -> ReflectionHelpers.getField(plan, "planDetail") != null, 5000));
        PayTests.clearStarted();
        tap(plan, R.id.tv_insurance);
        assertEquals("账户资金安全保障", page(launch(H5WebViewActvity.class, nextStarted())));
        tap(plan, R.id.rl_check_jieyue);
        assertEquals("合作机构", page(launch(WebViewActivity.class, nextStarted())));
        tap(SlTests.account(home), R.id.invite_frend_layout);
        assertEquals("邀请好友一起理财", page(launch(InvestFrendActvity.class, nextStarted())));
    }

    /** The insurance label of a plan whose detail did not come opens nothing and leaves the screen up. */
    @Test
    public void insuranceWaitsForThePlan() throws Exception {
        PlanDetailActivity plan = launch(PlanDetailActivity.class, new Intent().putExtra("financePlanId", "399"));
        PayTests.run(1000);
        PayTests.clearStarted();
        tap(plan, R.id.tv_insurance);
        assertFalse(plan.isFinishing());
    }

    /** The card page (which no screen of the version opens) lists the user's bound card above its add-card row. */
    @Test
    public void cardPageListsTheBoundCard() throws Exception {
        SlTests.home(SlTests.MOBILE);
        CardManagerActivity cards = launch(CardManagerActivity.class);
        android.widget.LinearLayout list = cards.findViewById(R.id.ll_xs_card_manager);
        assertTrue(PayTests.runUntil(() -> list.getChildCount() == 2, 5000));
        assertEquals("尾号1234", ((TextView) list.getChildAt(0).findViewById(R.id.tv_card_last_num)).getText().toString());
    }

    /** A card page shown again after the last card is unbound drops that card's row. */
    @Test
    public void cardPageDropsTheUnboundCard() throws Exception {
        SlTests.signIn();
        org.robolectric.android.controller.ActivityController<CardManagerActivity> cards = org.robolectric.Robolectric
                .buildActivity(CardManagerActivity.class).setup();
        android.widget.LinearLayout list = cards.get().findViewById(R.id.ll_xs_card_manager);
        assertTrue(PayTests.runUntil(() -> list.getChildCount() == 2, 5000));
        com.sollelia.server.PayServerData.coll(server, "slBindCards").remove(0);
        cards.pause().resume();
        assertTrue(PayTests.runUntil(() -> list.getChildCount() == 1, 5000));
    }

    /** The chooser finds a withdrawal card's province by its name, its spelling or its initials; the one
     *  picked goes back to the withdraw screen. */
    @Test
    public void chooserSearchFindsByName() throws Exception {
        ArrayList<BeanBase> provinces = new ArrayList<>();
        for (String[] p : new String[][] { { "11", "北京" }, { "31", "上海" }, { "44", "广东" } }) {
            BeanBase b = new BeanBase();
            b.setId(p[0]);
            b.setName(p[1]);
            provinces.add(b);
        }
        SearchActivity chooser = launch(SearchActivity.class, new Intent()
                .putParcelableArrayListExtra(SolleLiaApplication.dataSetClassName, provinces)
                .putExtra(SolleLiaApplication.adapterTypeKey, SearchActivity.ADAPTER_WITHDRAW_PROVINCES));
        ListView list = chooser.findViewById(R.id.lv_items);
        type(chooser, R.id.et_search, "上海");
        assertEquals(1, list.getAdapter().getCount());
        type(chooser, R.id.et_search, "guangdong");
        assertEquals(1, list.getAdapter().getCount());
        type(chooser, R.id.et_search, "bj");
        assertEquals(1, list.getAdapter().getCount());
        tapRow(chooser, list, 0);
        assertEquals(Activity.RESULT_OK, shadowOf(chooser).getResultCode());
        assertEquals("11", ((BeanBase) shadowOf(chooser).getResultIntent().getParcelableExtra("selectedItem")).getId());
    }
}
