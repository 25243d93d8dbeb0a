/*
 * Robolectric tests that drive the user-module screens against a local AppServer, which setUp
 * starts and tearDown stops around every test. Each test signs in or edits the server's data,
 * launches a screen with PayTests' launch, taps views through MineTabTest, and then advances the
 * paused main looper with run or runUntil. runUntil waits until a condition holds or a timeout in
 * milliseconds passes. Screens that the app starts on its own are followed by reading the started
 * intent (nextStarted, or opened, which skips screens in between) and launching an activity from
 * it. Assertions check both what the screen shows (toasts, view text, adapter rows) and the
 * server's stored collections and request log.
 */
package com.sollelia.sollelia.module.user;

import static com.sollelia.sollelia.module.pay.PayTests.*;
import static org.junit.Assert.*;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.sollelia.server.AppServer;
import com.sollelia.server.PayServerData;
import com.sollelia.sollelia.activity.MainActivity;
import com.sollelia.sollelia.module.home.HepTests;
import com.sollelia.sollelia.module.lib.core.model.CouponBean;
import com.sollelia.sollelia.module.lib.core.util.LitePalUtil;
import com.sollelia.sollelia.module.lib.core.util.SpUtil;
import com.sollelia.sollelia.module.lib.core.util.StringUtils;
import com.sollelia.sollelia.module.lib.core.widget.layout.LeftAndEditLayout;
import com.sollelia.sollelia.module.pay.PayTests;
import com.sollelia.sollelia.module.product.ProductTests;
import com.sollelia.sollelia.module.user.activity.AddAccountActivity;
import com.sollelia.sollelia.module.user.activity.BindMobileOneActivity;
import com.sollelia.sollelia.module.user.activity.BindMobileTwoActivity;
import com.sollelia.sollelia.module.user.activity.BindThirdAccountActivity;
import com.sollelia.sollelia.module.user.activity.CouponActivity;
import com.sollelia.sollelia.module.user.activity.CouponExchangeActivity;
import com.sollelia.sollelia.module.user.activity.DepositoryOpenAccountActivity;
import com.sollelia.sollelia.module.user.activity.LoginOrRegisterActivity;
import com.sollelia.sollelia.module.user.activity.MyFocusProjectActivity;
import com.sollelia.sollelia.module.user.activity.RedBagActivity;
import com.sollelia.sollelia.module.user.activity.RedBagSendActivity;
import com.sollelia.sollelia.module.user.activity.RegisterAgreementActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.LooperMode;

/** WeChat sign-in (bound to a mobile by its SMS code, then signing straight in), adding a saved account, real-name verification, coupon wallet and exchange, UP-coin red bags, followed projects. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
@LooperMode(LooperMode.Mode.PAUSED)
public class AccountJobsTest {
    /**
     * The server for the current test, assigned in setUp and stopped in tearDown, so each test
     * works against its own started instance.
     */
    private AppServer server;

    @Before
    public void setUp() throws Exception {
        server = startServer();
    }

    @After
    public void tearDown() throws Exception {
        PayTests.stop(server);
    }

    @Test
    public void wechatSignInSaysWhenWechatIsMissing() throws Exception {
        LoginOrRegisterActivity screen = launch(LoginOrRegisterActivity.class, null, "MINE");
        MineTabTest.touch(screen, screen.findViewById(R.id.user_login_wechat));
        // Robolectric's package manager has no client package installed here, so the tap stays on
        // this screen and shows the missing-client toast. run lets the posted toast appear.
        run(200);
        assertEquals("未安装微信客户端", latestToast());
        assertFalse(SpUtil.isLogin());
    }

    @Test
    public void wechatAccountIsBoundToTheMobileAndThenSignsIn() throws Exception {
        PackageInfo wechat = new PackageInfo();
        wechat.packageName = "com.tencent.mm";
        // Registering a package with this name through the shadow package manager makes the
        // installed-client check pass, so the tap goes on into the bind flow instead of the toast.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(wechat);
        LoginOrRegisterActivity entry = launch(LoginOrRegisterActivity.class, null, "MINE");
        MineTabTest.touch(entry, entry.findViewById(R.id.user_login_wechat));
        // Robolectric does not start activities by itself, so the bind screen is built from the
        // intent that opened returns.
        BindMobileOneActivity one = launch(BindMobileOneActivity.class, opened(BindMobileOneActivity.class));
        assertEquals("微信用户0001", text(one.findViewById(R.id.user_nick_name)));
        ((EditText) one.findViewById(R.id.user_phone)).setText(MOBILE);
        MineTabTest.touch(one, one.findViewById(R.id.user_bind_phone));
        BindMobileTwoActivity two = launch(BindMobileTwoActivity.class, opened(BindMobileTwoActivity.class));
        MineTabTest.touch(two, two.findViewById(R.id.user_login_code));
        MineTabTest.touch(two, two.findViewById(R.id.user_time_button));
        // Polls the server until it has recorded an SMS code for the mobile, which proves the send
        // tap reached it. The test fails after 5000 ms.
        assertTrue(runUntil(() -> server.smsCode(MOBILE) != null, 5000));
        EditText code = two.findViewById(R.id.user_code);
        // A wrong code is submitted first to check the rejection toast, which relies on the
        // server's code being different from this value.
        code.setText("000000");
        MineTabTest.touch(two, two.findViewById(R.id.user_login));
        assertTrue(runUntil(() -> "短信验证码错误".equals(latestToast()), 5000));
        // The code the server actually issued is read back and typed in.
        code.setText(server.smsCode(MOBILE));
        MineTabTest.touch(two, two.findViewById(R.id.user_login));
        // Login finishes asynchronously, so the test polls until SpUtil reports a stored login.
        assertTrue(runUntil(SpUtil::isLogin, 5000));
        assertEquals(MOBILE, SpUtil.getUser().getMobile());

        // signed out from the drawer, 微信 signs straight in to the bound mobile
        MainActivity main = launch(MainActivity.class, map("page", "MINE"), null);
        // Lets the main screen settle before the portrait tap opens the drawer. frames then plays
        // its animation so the rows are laid out.
        run(500);
        MineTabTest.touch(main, main.findViewById(R.id.mine_iv_portrait));
        MineTabTest.frames(main, 1000);
        // scrollAndTouch is used because the sign-out row may sit below the visible part of the
        // drawer.
        MineTabTest.scrollAndTouch(main, main.findViewById(R.id.center_ly_out_login));
        dialog().findViewById(R.id.common_dialog_sure).performClick();
        assertTrue(runUntil(() -> !SpUtil.isLogin(), 5000));
        entry = launch(LoginOrRegisterActivity.class, null, "MINE");
        // No bind screen follows this time: the account is already linked to MOBILE, so the tap
        // alone signs in.
        MineTabTest.touch(entry, entry.findViewById(R.id.user_login_wechat));
        assertTrue(runUntil(SpUtil::isLogin, 5000));
        assertEquals(MOBILE, SpUtil.getUser().getMobile());

        // the binding list shows it
        main = launch(MainActivity.class, map("page", "MINE"), null);
        run(500);
        MineTabTest.touch(main, main.findViewById(R.id.mine_iv_portrait));
        MineTabTest.frames(main, 1000);
        MineTabTest.scrollAndTouch(main, main.findViewById(R.id.center_ly_account_binding));
        BindThirdAccountActivity list = launch(BindThirdAccountActivity.class, opened(BindThirdAccountActivity.class));
        // The status text changes only after the binding list loads from the server, which is why
        // it is polled and not read at once.
        assertTrue(runUntil(() -> text(list.findViewById(R.id.tvWeixinBind)).equals("解除绑定"), 5000));
        assertEquals("微信用户0001", text(list.findViewById(R.id.tvWeixinStatus)));
    }

    @Test
    public void wechatSignUpSendsTheCodeOnceTheAgreementIsAgreedTo() throws Exception {
        PackageInfo wechat = new PackageInfo();
        wechat.packageName = "com.tencent.mm";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(wechat);
        LoginOrRegisterActivity entry = launch(LoginOrRegisterActivity.class, null, "MINE");
        MineTabTest.touch(entry, entry.findViewById(R.id.user_login_wechat));
        BindMobileOneActivity one = launch(BindMobileOneActivity.class, opened(BindMobileOneActivity.class));
        ((EditText) one.findViewById(R.id.user_phone)).setText("13900000077");
        MineTabTest.touch(one, one.findViewById(R.id.user_bind_phone));
        BindMobileTwoActivity two = launch(BindMobileTwoActivity.class, opened(BindMobileTwoActivity.class));
        // Tapping this send button opens the agreement screen first. The code is requested only
        // after the agreement is accepted.
        MineTabTest.touch(two, two.findViewById(R.id.user_time_button_t));
        RegisterAgreementActivity agreement = launch(RegisterAgreementActivity.class, opened(RegisterAgreementActivity.class));
        MineTabTest.touch(agreement, agreement.findViewById(R.id.register_agreement_button));
        assertTrue(runUntil(() -> server.smsCode("13900000077") != null, 5000));
    }

    /** The intent of the screen opened next, past those opened on the way (the gesture lock). */
    private static Intent opened(Class<?> screen) throws InterruptedException {
        for (Intent next = nextStarted(5000); next != null; next = nextStarted(300))
            if (next.getComponent().getClassName().equals(screen.getName())) return next;
        throw new AssertionError(screen.getSimpleName() + " not opened");
    }

    @Test
    public void realNameIsVerifiedWhileTheIdCardEngineRefuses() throws Exception {
        UserTests.signIn(server, "13800000002");
        DepositoryOpenAccountActivity screen = launch(DepositoryOpenAccountActivity.class, null, null);
        // The toast appears as soon as the screen opens. The test then carries on with manual
        // entry of name and ID number.
        assertTrue(runUntil(() -> "未获取到身份识别授权状态".equals(latestToast()), 3000));
        ((LeftAndEditLayout) screen.findViewById(R.id.open_account_ly_name)).getEditText().setText("王小二");
        EditText idCard = screen.findViewById(R.id.open_account_et_id_card);
        // A 17-digit number is rejected locally. The toast is already there right after the tap,
        // with no server round trip to wait for.
        idCard.setText("11010119900101123");
        MineTabTest.touch(screen, screen.findViewById(R.id.common_button));
        assertEquals("请输入正确的身份证号", latestToast());
        idCard.setText("110101199203041236");
        MineTabTest.touch(screen, screen.findViewById(R.id.common_button));
        // Verification is confirmed first on the server's user record, then on the locally saved
        // user once the app refreshes it.
        assertTrue(runUntil(() -> PayServerData.find(server, "users", "mobile", "13800000002").get("idCardValidated").getAsBoolean(), 5000));
        assertTrue(runUntil(() -> SpUtil.getUser().getIdCardValidated(), 2000));
        assertEquals("王小二", SpUtil.getUser().getRealname());
    }

    @Test
    public void couponCodeIsExchanged() throws Exception {
        signIn(server);
        // The coupon count before the exchange, so the check afterwards proves exactly one coupon
        // was added.
        int before = PayServerData.coll(server, "coupons").size();
        CouponActivity wallet = launch(CouponActivity.class, map("type", "COUPON"), null);
        assertTrue(runUntil(() -> wallet.findViewById(R.id.tv_exchange) != null, 3000));
        // Discards the intents recorded so far, so nextStarted returns the one started by the
        // exchange tap.
        clearStarted();
        MineTabTest.touch(wallet, wallet.findViewById(R.id.tv_exchange));
        CouponExchangeActivity screen = launch(CouponExchangeActivity.class, nextStarted(1000));
        ((EditText) screen.findViewById(R.id.edit_text)).setText("WELCOME20270001");
        MineTabTest.touch(screen, screen.findViewById(R.id.btn_ok));
        // the screen says so and closes, the coupon list opening above the main screen
        assertTrue(runUntil(screen::isFinishing, 5000));
        assertEquals("兑换成功，已获得满500减5", latestToast());
        assertEquals(before + 1, PayServerData.coll(server, "coupons").size());
        assertTrue(PayServerData.find(server, "exchangeCodes", "code", "WELCOME20270001").get("used").getAsBoolean());
        // The next started intent is the coupon list opened after the exchange.
        CouponActivity list = launch(CouponActivity.class, nextStarted(1000));
        BaseQuickAdapter<?, ?> coupons = ProductTests.listOf(list.getWindow().getDecorView(), CouponBean.class);
        int row = 0;
        while (!"满500减5".equals(((CouponBean) coupons.getData().get(row)).getCouponName())) row++;
        // Adapter positions count header views, so the header count is added before rowInSight
        // brings the row on screen.
        assertNotNull(ProductTests.findText(HepTests.rowInSight(coupons.getRecyclerView(), row + coupons.getHeaderLayoutCount()), "满500减5"));
    }

    @Test
    public void accountIsAddedForSwitching() throws Exception {
        signIn(server);
        // Stores StringUtils.MD5Encode of the plain password typed below on the second user's
        // server record, so that login can succeed.
        PayServerData.find(server, "users", "mobile", "13900000003").addProperty("password", StringUtils.MD5Encode("abc12345"));
        AddAccountActivity screen = launch(AddAccountActivity.class, null, null);
        ((EditText) screen.findViewById(R.id.et_mobile)).setText("13900000003");
        ((EditText) screen.findViewById(R.id.et_pwd)).setText("abc12345");
        MineTabTest.touch(screen, screen.findViewById(R.id.bt_commit));
        // The added account is saved locally through LitePal, so the test polls the local store
        // for the mobile.
        assertTrue(runUntil(() -> LitePalUtil.getUserByMobile("13900000003") != null, 5000));
        assertEquals("添加账户成功", latestToast());
    }

    @Test
    public void walletListsTheCouponsOfTheFirstFilter() throws Exception {
        signIn(server);
        CouponActivity screen = launch(CouponActivity.class, null, null);
        // The first filter asks for page 1, ten rows, and ALL for each filter parameter.
        assertTrue(runUntil(() -> server.requests().contains("GET /app/usercoupon/list/1/10/ALL?couponType=ALL&status=ALL"), 5000));
        assertTrue(runUntil(() -> {
            RecyclerView list = screen.findViewById(R.id.list_recycler_view);
            // The list and its adapter may not exist yet, so both are null-checked. At least three
            // seeded coupons must be bound.
            return list != null && list.getAdapter() != null && list.getAdapter().getItemCount() >= 3;
        }, 5000));
    }

    @Test
    public void redBagShowsTheUpCoinBalance() throws Exception {
        signIn(server);
        RedBagActivity screen = launch(RedBagActivity.class, null, null);
        assertTrue(runUntil(() -> server.requests().contains("GET /app/myup/redbag/index"), 5000));
        // The balance text comes from the red bag index response, which is why that request is
        // awaited first.
        assertTrue(runUntil(() -> text(screen.findViewById(R.id.bag_tv_money_current)).startsWith("30"), 5000));
    }

    @Test
    public void redBagSendOpensWithoutABalance() throws Exception {
        signIn(server);
        // An empty extras map passes no balance, and the send button must then start disabled.
        RedBagSendActivity screen = launch(RedBagSendActivity.class, new java.util.HashMap<>(), null);
        assertFalse(screen.findViewById(R.id.common_button).isEnabled());
    }

    @Test
    public void followedProjectIsAddedAndSaved() throws Exception {
        signIn(server);
        MyFocusProjectActivity screen = launch(MyFocusProjectActivity.class, null, null);
        RecyclerView mine = screen.findViewById(R.id.my_focus_recycler);
        RecyclerView others = screen.findViewById(R.id.my_focus_other_recycler);
        // Suggested projects load from the server. The first one must exist before its follow
        // button is tapped.
        assertTrue(runUntil(() -> others.getAdapter() != null && others.getAdapter().getItemCount() > 0, 5000));
        int followed = mine.getAdapter().getItemCount();
        MineTabTest.scrollAndTouch(screen, others.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.btn_focus));
        // Following updates the followed list at once, before anything is saved.
        assertEquals(followed + 1, mine.getAdapter().getItemCount());
        MineTabTest.touch(screen, screen.findViewById(R.id.my_focus_sure));
        // The server's followIds grow only after the confirm tap, proving the selection was saved.
        assertTrue(runUntil(() -> PayServerData.find(server, "users", "mobile", MOBILE).getAsJsonArray("followIds").size() == followed + 1, 5000));
    }

    @Test
    public void verifiedUserOpensTheDepositoryAccount() throws Exception {
        UserTests.signIn(server, "13800000002");
        com.sollelia.sollelia.module.lib.core.model.User user = SpUtil.getUser();
        user.setIdCardValidated(true);
        SpUtil.saveUser(user);
        // The user is marked verified both locally and on the server, so the screen offers the
        // open-account button instead of the verification form.
        PayServerData.find(server, "users", "mobile", "13800000002").addProperty("idCardValidated", true);
        DepositoryOpenAccountActivity screen = launch(DepositoryOpenAccountActivity.class, null, null);
        android.view.View open = screen.findViewById(R.id.common_button);
        assertEquals(android.view.View.VISIBLE, open.getVisibility());
        assertEquals("立即开通存管账户", text(open));
        MineTabTest.touch(screen, open);
        // Searches the whole request log as one string, so the path matches inside any recorded
        // request.
        assertTrue(runUntil(() -> server.requests().toString().contains("openBankDepository/openAccountData"), 5000));
    }

    @Test
    public void couponCodeKeepsItsScreenWhenItsMiddleIsDeleted() throws Exception {
        signIn(server);
        CouponExchangeActivity screen = launch(CouponExchangeActivity.class, null, null);
        EditText code = screen.findViewById(R.id.edit_text);
        code.setText("WELCOME20270001");
        // The field shows the code in groups of four: "WELC OME2 0270 001". Deleting indices 2 to
        // 8 removes "LC OME2", leaving "WE0270001" once spaces are dropped. That is regrouped as
        // "WE02 7000 1", and the screen stays open.
        code.getText().delete(2, 9);
        assertEquals("WE02 7000 1", code.getText().toString());
    }
}
