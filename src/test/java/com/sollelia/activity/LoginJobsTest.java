/*
 * Drives the sign-in host screen through login, registration and recovery by phone against the
 * local server that setUp starts, checking toasts, shown texts and the requests the server
 * records. Each test starts the server before it builds the host, so anything the screen asks for
 * as it opens has a server to answer. Buttons are looked up in page(), the child the view flipper
 * displays now, because its kept sub-views reuse the same ids, while type() searches the whole
 * host. logins() counts recorded login calls, so a test can prove that an input check stopped a
 * request before it was sent.
 */
package com.sollelia.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.sollelia.server.AppServer;
import com.sollelia.server.PayServerData;
import com.sollelia.sollelia.R;
import com.sollelia.sollelia.module.pay.PayTests;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/** Login, register and their input checks in the login host (FindPasswordBackActivity and its sub-views). */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class LoginJobsTest {
    /**
     * A new server for each test; its requests() log is what logins() counts.
     */
    private AppServer server;
    private FindPasswordBackActivity host;

    @Before
    public void setUp() throws Exception {
        // The server comes first because the host built below may call it while it is being set
        // up.
        server = XsTests.startServer();
        Intent intent = new Intent().setClassName(RuntimeEnvironment.getApplication(), FindPasswordBackActivity.class.getName());
        // setup() runs create, start and resume, so the host's views exist and are laid out before
        // a test touches them.
        host = Robolectric.buildActivity(FindPasswordBackActivity.class, intent).setup().get();
    }

    @After
    public void tearDown() throws Exception {
        // Stopped after every test, so each test works with its own server from setUp.
        PayTests.stop(server);
    }

    /**
     * Searches the whole host rather than page(), so with a repeated id it takes the first match
     * in the host's view tree.
     */
    private void type(int id, String text) {
        ((EditText) host.findViewById(id)).setText(text);
    }

    /**
     * Unlike type(), finds the target inside the page shown now, so it never touches a button
     * whose id is repeated in another kept sub-view.
     */
    private void touch(int id) throws InterruptedException {
        XsTests.touch(host, page().findViewById(id));
    }

    /**
     * A field counts as hidden when its transformation method is the password one; the cast fails
     * if the id is not an EditText.
     */
    private static boolean hidden(View field) {
        return ((EditText) field).getTransformationMethod() instanceof android.text.method.PasswordTransformationMethod;
    }

    /**
     * Counts every recorded request whose text holds the login path, refused ones included: a
     * wrong password followed by the right one gives 2.
     */
    private long logins() {
        return server.requests().stream().filter(r -> r.contains("mobile/login")).count();
    }

    /**
     * The order matters: an empty account and a short password are refused on the device with no
     * request, a wrong password reaches the server once and starts nothing, and only the right
     * password signs in and moves on to setting the gesture.
     */
    @Test
    public void loginChecksItsInputThenSignsInAndSetsTheGesture() throws Exception {
        // the sign-in page alone, the password hidden
        assertEquals(java.util.Arrays.asList("手机号/邮箱", "请输入登录密码", "记住密码", "忘记密码", "登录", "注册"),
                PayTests.shownTexts(host.getWindow().getDecorView()));
        assertTrue(hidden(host.findViewById(R.id.password_edit)));
        // Nothing is typed yet, so the account field is the first check to fail.
        touch(R.id.login);
        assertTrue(ShadowToast.showedToast("请输入手机号或邮箱"));
        type(R.id.user_id_edit, XsTests.MOBILE);
        type(R.id.password_edit, "abc");
        // The password "abc" has 3 characters, below the 6 to 12 range that the toast names.
        touch(R.id.login);
        assertTrue(ShadowToast.showedToast("密码应为6-12位"));
        // Both refusals came before any request was sent, so the count is still zero.
        assertEquals(0, logins());

        // Eight characters pass the length check but are not the account's password, so the server
        // answers and refuses it.
        type(R.id.password_edit, "abc99999");
        touch(R.id.login);
        // Lets pending work run, so the refusal has come back before the checks below.
        PayTests.run(1500);
        assertEquals(1, logins());
        // A refused login must not open the next screen.
        assertNull(PayTests.nextStarted(0));

        type(R.id.password_edit, XsTests.PASSWORD);
        touch(R.id.login);
        Intent next = PayTests.nextStarted(5000);
        assertEquals(SetPatternPasswordActivity.class.getName(), next.getComponent().getClassName());
        // Sign-in is recorded in static state on XSApplication, which stays set in this process
        // after the test.
        assertTrue(XSApplication.loginStatus);
        assertEquals(Integer.valueOf(10001), XSApplication.getmUserInfo().getUserId());
    }

    /**
     * The phone is checked first: a seven-digit number is refused on the device with the inline
     * notice, an eleven-digit one gets a code that the server records, and that code together with
     * matching passwords creates the user.
     */
    @Test
    public void registerChecksThePhoneThenSignsUpWithTheSmsCode() throws Exception {
        // Flips to the registration page; page() returns it from here on.
        touch(R.id.registration);
        // its own fields and buttons only, not those of the middle version's page sharing the layout
        assertEquals(java.util.Arrays.asList("请输入手机号", "请输入验证码", "获取验证码", "请输入昵称", "请设置登录密码", "请再次输入登录密码",
                "推荐人手机号（选填）", "通讯录", "《注册协议》", "《隐私条款》", "注册"), PayTests.shownTexts(page()));
        assertTrue(hidden(page().findViewById(R.id.et_p1)) && hidden(page().findViewById(R.id.et_p2)));
        // The second agreement link opens its screen with the title in the "title" extra.
        touch(R.id.tv_agreement2);
        assertEquals("隐私协议", PayTests.nextStarted(0).getStringExtra("title"));
        // The notice is looked up once on the host and kept across the steps below.
        TextView phoneNotice = (TextView) host.findViewById(R.id.tv_phone_notice);
        // Seven digits are too short for a mobile number, so no code is asked for and the notice
        // shows instead.
        type(R.id.et_input_phone, "1380000");
        touch(R.id.tv_get_code);
        assertEquals(View.VISIBLE, phoneNotice.getVisibility());
        assertEquals("您输入的手机号码格式不正确", phoneNotice.getText().toString());

        String mobile = "13700000009";
        type(R.id.et_input_phone, mobile);
        touch(R.id.tv_get_code);
        // The server keeps the code it sent for each number, so having one for this number proves
        // the request went out.
        assertTrue(PayTests.runUntil(() -> server.smsCode(mobile) != null, 5000));
        // A valid number hides the notice again.
        assertEquals(View.GONE, phoneNotice.getVisibility());
        type(R.id.et_input_veri_code, server.smsCode(mobile));
        type(R.id.et_nick, "新用户甲");
        type(R.id.et_p1, "qwe12345");
        type(R.id.et_p2, "qwe12345");
        // with the fields ticked, the agreement and 注册 are still where they are drawn
        touch(R.id.tv_agreement);
        assertEquals("服务协议", PayTests.nextStarted(0).getStringExtra("title"));
        // Submits the form; success is reported by the toast that asks the user to sign in.
        touch(R.id.tv_confirm);
        assertTrue(PayTests.runUntil(() -> ShadowToast.showedToast("注册成功！请登录"), 5000));
        // The new user now exists in the server's users collection, found by its mobile.
        assertNotNull(PayServerData.find(server, "users", "mobile", mobile));
        // Registering does not finish the host.
        assertFalse(host.isFinishing());
    }

    /** A view of the login sub-view shown now (the sub-views kept in the flipper share ids). */
    private View shown(int id) {
        return page().findViewById(id);
    }

    /**
     * Its findViewById searches only the displayed child, which is what keeps the repeated ids
     * apart.
     */
    private View page() {
        return ((android.widget.ViewFlipper) host.findViewById(R.id.viewfliper_master)).getCurrentView();
    }

    /**
     * Recovery by phone: the account is looked up, only the phone route is offered, the masked
     * number is shown, the SMS code opens the new-password page, and the new password then signs
     * in.
     */
    @Test
    public void recoveryByPhoneSetsTheNewPasswordThatSignsIn() throws Exception {
        touch(R.id.forget_password);
        type(R.id.et_input_username, XsTests.MOBILE);
        touch(R.id.tv_next);
        // The choice of route appears once the server answers; until then shown() returns null.
        assertTrue(PayTests.runUntil(() -> shown(R.id.phone_find_back) != null, 5000));
        assertEquals(View.VISIBLE, shown(R.id.phone_find_back).getVisibility()); // no mail on the account: by phone only
        assertEquals(View.GONE, shown(R.id.email_find_back).getVisibility());
        touch(R.id.phone_find_back);
        // Keeps the first three digits and everything from index 7, so an 11-digit number shows 3
        // digits, four stars and its last 4 digits, after the label and five spaces.
        String masked = "手机号     " + XsTests.MOBILE.substring(0, 3) + "****" + XsTests.MOBILE.substring(7);
        assertEquals(java.util.Arrays.asList("请输入验证码", masked, "完成", "获取验证码"), PayTests.shownTexts(page()));
        // Touched by its text, which is searched only inside the page shown now.
        XsTests.touchText(host, page(), "获取验证码");
        assertTrue(PayTests.runUntil(() -> server.smsCode(XsTests.MOBILE) != null, 5000));
        ((EditText) shown(R.id.et_input_verify)).setText(server.smsCode(XsTests.MOBILE));
        XsTests.touchText(host, page(), "完成");
        // The new-password page replaces the code page once the code is accepted.
        assertTrue(PayTests.runUntil(() -> shown(R.id.first_password) != null, 5000));
        ((EditText) shown(R.id.first_password).findViewById(R.id.et)).setText("new12345");
        ((EditText) shown(R.id.second_password).findViewById(R.id.et)).setText("new12345");
        // The code page carries the same text, but touchText searches only page(), so it hits the
        // button on the new-password page.
        XsTests.touchText(host, page(), "完成");
        assertTrue(PayTests.runUntil(() -> ShadowToast.showedToast("新密码已经成功设置"), 5000));
        // back on the sign-in page, the new password signs in
        type(R.id.user_id_edit, XsTests.MOBILE);
        type(R.id.password_edit, "new12345");
        touch(R.id.login);
        // The new password is accepted, and sign-in moves on to the gesture screen as in the login
        // test.
        assertEquals(SetPatternPasswordActivity.class.getName(), PayTests.nextStarted(5000).getComponent().getClassName());
    }
}
