/*
 * Drives the fund-account SDK through its singleton against a local AppServer and checks the
 * signed query strings it builds, the quick-authorisation, change-mobile and payment-plugin flows,
 * and its timestamp parsing. setUp starts the server on a free port, stores its address as the
 * SDK's openapi host, calls init and installs a fresh SeltadexSdkDataImpl as the data bridge that
 * receives the token pair. Flows start from a plain caller activity with results::add as the
 * callback. Each flow then builds the screen from the intent the SDK started. Results are read
 * only after the caller is paused and resumed.
 */
package com.seltadex.sdk.v2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;

import com.seltadex.sdk.v2.ui.SeltadexSdkAuthorizeActivity;
import com.seltadex.sdk.v2.ui.SeltadexSdkChangeMobileActivity;
import com.seltadex.sdk.v2.ui.SeltadexSdkProtocolActivity;
import com.seltadex.sdk.v2.util.SeltadexSdkValueFormator;
import com.sollelia.bean.SeltadexSdkDataImpl;
import com.sollelia.server.AppServer;
import com.sollelia.sollelia.module.pay.PayTests;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.net.URLDecoder;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

/** The fund-account SDK: request signing, quick authorisation against the server stand-in, the protocol page. */
@RunWith(RobolectricTestRunner.class)
public class SeltadexSdkTest {
    /**
     * Started in setUp and stopped in tearDown; its requests() list lets tests check what the SDK
     * sent.
     */
    private AppServer server;
    /**
     * The data bridge the SDK writes the access token and its secret into; signing at user level
     * reads them back.
     */
    private SeltadexSdkDataImpl data;
    /**
     * The activity passed to the SDK as the starting screen; its pause and resume mark the return
     * from the SDK's screens.
     */
    private ActivityController<Activity> caller;
    /**
     * Collects each string the SDK hands to a callback, so a test can check there was exactly one
     * answer.
     */
    private final List<String> results = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        server = new AppServer();
        server.start(0);
        Application app = RuntimeEnvironment.getApplication();
        // The host is written before init is called; the no-answer test writes another host the
        // same way and calls init again.
        app.getSharedPreferences("seltadex_sdk", Context.MODE_PRIVATE).edit().putString("openapi_host", server.baseUrl() + "seltadex").commit();
        // as the oldest version's screens do before each flow
        SeltadexSdk.getInstance().init(app);
        data = new SeltadexSdkDataImpl();
        SeltadexSdk.getInstance().setSeltadexSdkData(data);
        // setup() takes the caller through create, start and resume, so it is a live screen the
        // SDK can start activities from.
        caller = Robolectric.buildActivity(Activity.class).setup();
    }

    @After
    public void tearDown() throws Exception {
        PayTests.stop(server);
    }

    @Test
    public void signatureIsHmacSha1OfMethodUrlAndSortedParameters() throws Exception {
        Map<String, String> params = new LinkedHashMap<>();
        params.put("fundCode", "000001 A");
        String url = "https://trade.sdk-host.example/openapi/get.json/trade_account.addaccountbychinapay";
        // The last argument false asks for consumer-level signing, so no token goes in the query
        // and the key ends with a bare "&".
        Map<String, String> query = parse(SeltadexSdk.getInstance().getSignature(url, "GET", params, false));
        assertEquals("YOUR_CONSUMER_KEY", query.get("oauth_consumer_key"));
        // The nonce is checked only for its length of 32, since its value changes on every call.
        assertEquals(32, query.get("oauth_nonce").length());
        assertNull(query.get("oauth_token"));
        // The expected signature is rebuilt from the parameters returned, nonce and timestamp
        // included, so it matches only if the SDK signed exactly those values.
        assertEquals(expected(url, query, params, "YOUR_CONSUMER_SECRET&"), query.get("oauth_signature"));

        // user level: the token goes along and its secret joins the key
        data.setAccessToken("tok");
        data.setTokenSecret("sec");
        // With true the SDK signs at user level and reads the token and its secret set on the
        // bridge just above.
        query = parse(SeltadexSdk.getInstance().getSignature(url, "GET", params, true));
        assertEquals("tok", query.get("oauth_token"));
        assertEquals(expected(url, query, params, "YOUR_CONSUMER_SECRET&sec"), query.get("oauth_signature"));
    }

    @Test
    public void quickAuthorisationStoresTheTokenPairAndHandsItToTheCallback() throws Exception {
        SeltadexSdkAuthorizeActivity auth = startAuthorisation();
        Button submit = auth.findViewById(R.id.btn_submit);
        ((EditText) auth.findViewById(R.id.et_trade_pass)).setText("123456");
        // The trade password alone does not enable submit; the button follows the agreement box.
        assertFalse("the protocol box is not ticked yet", submit.isEnabled());
        ((CheckBox) auth.findViewById(R.id.cb_agree_protocol)).setChecked(true);
        assertTrue(submit.isEnabled());
        submit.performClick();
        // The screen finishing is the sign that the server accepted the password and the token
        // pair was handed back.
        assertTrue(PayTests.runUntil(auth::isFinishing, 5000));

        // The callback's answer arrives only once the caller comes back to the front, hence the
        // pause and resume before reading results.
        caller.pause().resume();
        assertEquals(1, results.size());
        JSONObject answer = new JSONObject(results.get(0));
        // The token in the callback's JSON and the one stored on the bridge must be the same
        // values.
        assertEquals(answer.getString("Token"), data.getAccessToken());
        assertEquals(answer.getString("TokenSecret"), data.getAccessTokenSecret());
        assertTrue(SeltadexSdk.getInstance().isAuthorized());
        // The first request carries the ID number put in by startAuthorisation.
        assertTrue(server.requests().get(0).contains("identityNo=110101199001011237"));
    }

    @Test
    public void authorisationTheSdkCannotKeepWithNoDataBridgeReachesTheCallbackAsAFailure() throws Exception {
        SeltadexSdkAuthorizeActivity auth = startAuthorisation();
        ((EditText) auth.findViewById(R.id.et_trade_pass)).setText("123456");
        ((CheckBox) auth.findViewById(R.id.cb_agree_protocol)).setChecked(true);
        auth.findViewById(R.id.btn_submit).performClick();
        assertTrue(PayTests.runUntil(auth::isFinishing, 5000));
        // Removing the bridge after the screen has finished but before the caller resumes leaves
        // the SDK nowhere to keep the tokens, and the answer comes back without a Token.
        SeltadexSdk.getInstance().setSeltadexSdkData(null);

        caller.pause().resume();
        assertEquals(1, results.size());
        JSONObject answer = new JSONObject(results.get(0));
        assertFalse(answer.has("Token"));
        assertEquals("1003", answer.getString("Code"));
    }

    @Test
    public void wrongTradePasswordShowsTheServersMessageAndTheScreenStays() throws Exception {
        SeltadexSdkAuthorizeActivity auth = startAuthorisation();
        ((EditText) auth.findViewById(R.id.et_trade_pass)).setText("000000");
        ((CheckBox) auth.findViewById(R.id.cb_agree_protocol)).setChecked(true);
        auth.findViewById(R.id.btn_submit).performClick();
        // The toast text is the server's reply for the password 000000, shown as received.
        assertTrue(PayTests.runUntil(() -> "交易密码错误".equals(ShadowToast.getTextOfLatestToast()), 5000));
        // After a rejected password the screen stays open so the person can try again.
        assertFalse(auth.isFinishing());
        assertFalse(SeltadexSdk.getInstance().isAuthorized());
    }

    @Test
    public void protocolLinkOpensTheProtocolText() throws Exception {
        SeltadexSdkAuthorizeActivity auth = startAuthorisation();
        auth.findViewById(R.id.tv_protocol).performClick();
        Intent next = PayTests.nextStarted(1000);
        assertEquals(SeltadexSdkProtocolActivity.class.getName(), next.getComponent().getClassName());
        SeltadexSdkProtocolActivity page = Robolectric.buildActivity(SeltadexSdkProtocolActivity.class, next).setup().get();
        WebView web = page.findViewById(R.id.web_protocol);
        // The protocol text is loaded as HTML data with a base URL, not from a link, so the check
        // reads the last loadDataWithBaseURL call.
        assertTrue(shadowOf(web).getLastLoadDataWithBaseURL().data.contains("快速授权协议"));
    }

    @Test
    public void chinaPayPluginAnswersNotPaid() throws Exception {
        SeltadexSdk.Param param = new SeltadexSdk.Param();
        param.put(SeltadexSdk.Param.CHINAPAY_MERCHANTID, "M1");
        param.put(SeltadexSdk.Param.CHINAPAY_MERCHANTORDERID, "O1");
        SeltadexSdk.getInstance().callChinaPayPlugin(caller.get(), param, results::add);
        Intent next = PayTests.nextStarted(1000);
        // The merchant order id put in the Param reaches the plugin inside the xml extra.
        assertTrue(next.getStringExtra("xml").contains("<merchantOrderId>O1</merchantOrderId>"));
        // Building the plugin's start screen without any payment step makes it answer with a
        // result other than "0000".
        Robolectric.buildActivity(com.hxcr.chinapay.activity.Initialize.class, next).setup();

        caller.pause().resume();
        assertEquals(1, results.size());
        JSONObject answer = new JSONObject(results.get(0));
        assertFalse("0000".equals(answer.getString("code")));
        assertEquals("交易未完成", answer.getString("message"));
    }

    @Test
    public void authorisationThatGetsNoAnswerTellsTheScreen() throws Exception {
        // nothing listens on the host: the request fails with no body
        int port;
        // Opening a socket on port 0 picks a free port; try-with-resources closes it at once, so
        // nothing listens there when the SDK connects.
        try (java.net.ServerSocket closed = new java.net.ServerSocket(0)) {
            port = closed.getLocalPort();
        }
        Application app = RuntimeEnvironment.getApplication();
        app.getSharedPreferences("seltadex_sdk", Context.MODE_PRIVATE).edit().putString("openapi_host", "http://127.0.0.1:" + port + "/seltadex").commit();
        SeltadexSdk.getInstance().init(app);
        SeltadexSdkAuthorizeActivity auth = startAuthorisation();
        ((EditText) auth.findViewById(R.id.et_trade_pass)).setText("123456");
        ((CheckBox) auth.findViewById(R.id.cb_agree_protocol)).setChecked(true);
        auth.findViewById(R.id.btn_submit).performClick();
        // A connection refused gives no reply body, and the screen shows its general failure
        // toast; the limit of 10000 leaves room for the failed connect.
        assertTrue(PayTests.runUntil(() -> "授权失败，请稍候重试".equals(ShadowToast.getTextOfLatestToast()), 10000));
    }

    @Test
    public void changeMobileWithoutAnIdNumberTellsItsCaller() throws Exception {
        SeltadexSdk.Param param = new SeltadexSdk.Param();
        param.put(SeltadexSdk.Param.USER_NAME, "13800000001");
        // Only the user name is given, with no ID_NUMBER.
        SeltadexSdk.getInstance().doChangeMobile(caller.get(), param, results::add);
        Intent next = PayTests.nextStarted(1000);
        // The change-mobile screen finishes in its own setup when the ID number is missing.
        assertTrue(Robolectric.buildActivity(SeltadexSdkChangeMobileActivity.class, next).setup().get().isFinishing());

        caller.pause().resume();
        assertEquals(1, results.size());
        // The reason reaches the caller in the Detail field of the callback's JSON.
        assertEquals("ID_NUMBER is null", new JSONObject(results.get(0)).getString("Detail"));
    }

    @Test
    public void timestampsAreReadWithTheirMillisecondsAndOffset() {
        // GregorianCalendar months count from 0, so 0 is January, and the time is read in the
        // default zone, as an unzoned string is.
        long local = new java.util.GregorianCalendar(2024, 0, 5, 9, 30, 0).getTimeInMillis();
        assertEquals(local, SeltadexSdkValueFormator.toDate("2024-01-05T09:30:00").getTime());
        // A fraction after the seconds adds its milliseconds: ".123" gives 123 ms more than the
        // same time without it.
        assertEquals(local + 123, SeltadexSdkValueFormator.toDate("2024-01-05T09:30:00.123").getTime());
        // 09:30:00.123 at +08:00 is 01:30:00.123 UTC
        assertEquals(1704418200123L, SeltadexSdkValueFormator.toDate("2024-01-05T09:30:00.123+0800").getTime());
    }

    /**
     * Starts the authorisation flow with an ID number, real name and user name, then builds the
     * screen the SDK started from its intent.
     */
    private SeltadexSdkAuthorizeActivity startAuthorisation() throws Exception {
        SeltadexSdk.Param param = new SeltadexSdk.Param();
        param.put(SeltadexSdk.Param.ID_NUMBER, "110101199001011237");
        param.put(SeltadexSdk.Param.REAL_NAME, "林晓");
        param.put(SeltadexSdk.Param.USER_NAME, "13800000001");
        SeltadexSdk.getInstance().doAccountAuth(caller.get(), param, results::add);
        // The SDK starts its screen by intent; the test builds the activity from that intent
        // itself, so assertNotNull stops a flow that started nothing.
        Intent next = PayTests.nextStarted(1000);
        assertNotNull(next);
        return Robolectric.buildActivity(SeltadexSdkAuthorizeActivity.class, next).setup().get();
    }

    /**
     * Splits a query at each "&", then each pair at its first "=" only, so a Base64 signature's
     * own "=" padding stays in the value. Values are URL-decoded and keys kept in order of
     * appearance.
     */
    private static Map<String, String> parse(String query) throws Exception {
        Map<String, String> map = new LinkedHashMap<>();
        for (String pair : query.split("&")) {
            String[] kv = pair.split("=", 2);
            map.put(kv[0], URLDecoder.decode(kv[1], "UTF-8"));
        }
        return map;
    }

    /**
     * Rebuilds the HMAC-SHA1 signature the SDK should produce: key names sorted by TreeMap,
     * oauth_signature dropped, the call's own parameters added, and each pair written as
     * key%3Dvalue joined with %26. Values are URL-encoded once, so "000001 A" becomes "000001+A".
     * The base string is GET&, the encoded URL, &, then these pairs. The key is the consumer
     * secret and "&" followed by the token secret, if any. The result is the Base64 of the MAC.
     */
    private static String expected(String url, Map<String, String> query, Map<String, String> params, String key)
            throws Exception {
        Map<String, String> all = new TreeMap<>(query);
        all.remove("oauth_signature");
        all.putAll(params);
        StringBuilder p = new StringBuilder();
        for (Map.Entry<String, String> e : all.entrySet()) {
            p.append(p.length() == 0 ? "" : "%26").append(e.getKey()).append("%3D").append(URLEncoder.encode(e.getValue(), "UTF-8"));
        }
        Mac mac = Mac.getInstance("HmacSHA1");
        mac.init(new SecretKeySpec(key.getBytes("UTF-8"), "HmacSHA1"));
        String base = "GET&" + URLEncoder.encode(url, "UTF-8") + "&" + p;
        return Base64.getEncoder().encodeToString(mac.doFinal(base.getBytes("UTF-8")));
    }
}
