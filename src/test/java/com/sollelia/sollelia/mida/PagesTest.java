/*
 * Drives the app's screens under Robolectric against a local AppServer that each test starts in
 * setUp and stops in tearDown, so server records and requests belong to one test only. Tests reach
 * pages with UiManager.changeView or simulated touches, wait for each page by its number with
 * awaitPage, and then compare what the page shows with what the server stored, read through
 * PayServerData. Screens the page starts, such as the camera, picker and crop screen, are not run.
 * The test takes their intents, writes the file they would produce and hands the result back, in
 * the order the page asked for them.
 */
package com.sollelia.sollelia.mida;

import com.sollelia.sollelia.module.pay.PayTests;
import com.sollelia.sollelia.module.user.MineTabTest;
import static com.sollelia.sollelia.mida.MidATests.awaitPage;
import static com.sollelia.sollelia.mida.MidATests.page;
import static com.sollelia.sollelia.module.pay.PayTests.latestToast;
import static com.sollelia.sollelia.module.pay.PayTests.nextStarted;
import static com.sollelia.sollelia.module.pay.PayTests.runUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.widget.ImageView;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.google.gson.JsonObject;
import com.buihha.audiorecorder.Mp3Recorder;
import com.sollelia.server.AppServer;
import com.sollelia.server.PayServerData;
import com.sollelia.sollelia.LoginActivity;
import com.sollelia.sollelia.R;
import com.sollelia.sollelia.RegisterActivity;
import com.sollelia.sollelia.SolleLiaActivity;
import com.sollelia.sollelia.ui.manager.UiManager;
import com.sollelia.sollelia.util.EnumTab;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

/** Sign-up with the SMS code, and the account pages: real name and phone, cards, the diary with its voice and picture, the portrait. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class PagesTest {
    /**
     * Set in setUp for each test and stopped in tearDown; tests read its stored collections, SMS
     * codes and request log.
     */
    private AppServer server;

    @Before
    public void setUp() throws Exception {
        server = MidATests.startServer();
    }

    @After
    public void tearDown() throws Exception {
        PayTests.stop(server);
    }

    /**
     * Both helpers look up the view in the page currently returned by page(), so they must come
     * after awaitPage has confirmed the expected page; an id missing from that page gives null and
     * the call throws.
     */
    private static void type(int id, String text) {
        ((EditText) page().getView().findViewById(id)).setText(text);
    }

    private static void tap(int id) throws InterruptedException {
        View v = page().getView().findViewById(id);
        // The touch goes to the activity that owns the view, taken from its context, so it works
        // whichever screen hosts the page.
        MineTabTest.touch((Activity) v.getContext(), v);
    }

    /** The picture an image view shows is the red one the user sent. */
    private static boolean red(ImageView view) {
        // A view with no drawable, or with a drawable that is not a bitmap, counts as not red.
        if (!(view.getDrawable() instanceof BitmapDrawable)) return false;
        Bitmap b = ((BitmapDrawable) view.getDrawable()).getBitmap();
        // Only the centre pixel is tested, with wide margins. Color.RED gives red 255 and green 0,
        // well inside the red above 200 and green below 50 that this check requires.
        int pixel = b.getPixel(b.getWidth() / 2, b.getHeight() / 2);
        return Color.red(pixel) > 200 && Color.green(pixel) < 50;
    }

    @Test
    public void signUpWithTheSmsCode() throws Exception {
        // the sign-in screen's 注册 opens the main screen's register page
        LoginActivity login = MidATests.start(LoginActivity.class);
        // The button is found by its shown text anywhere under the content root rather than by id.
        MineTabTest.touch(login, PayTests.findText(login.findViewById(android.R.id.content), "注册"));
        // startNext launches the screen the touch asked for; the register page is then awaited by
        // its number.
        Activity main = MidATests.startNext();
        awaitPage(13);
        View register = page().getView();
        // its own fields and buttons only, not those of the oldest version's page sharing the layout
        assertEquals(java.util.Arrays.asList("请输入手机号", "请输入验证码", "获取验证码", "请输入昵称", "请设置登录密码", "《注册协议》", "完成"),
                PayTests.shownTexts(register));
        MineTabTest.touch(main, register.findViewById(R.id.tv_agreement)); // its link opens the agreement's page
        // Only the data address of the intent the link starts is checked.
        assertEquals("http://www.lender-site.example/service.html", nextStarted(2000).getDataString());
        ((EditText) register.findViewById(R.id.et_input_nickname)).setText("newuser1");
        ((EditText) register.findViewById(R.id.et_input_phone)).setText("13700000009");
        ((EditText) register.findViewById(R.id.et_set_pwd)).setText("abc12345");
        // Sending the code needs the phone number already typed.
        PayTests.tapText(register, "获取验证码");
        // the request code the server sent with the SMS is kept for the sign-up
        assertTrue(server.requests().toString() + latestToast(),
                runUntil(() -> !main.getSharedPreferences("code", Context.MODE_PRIVATE).getString("r_rcode", "").isEmpty(), 10000));
        ((EditText) register.findViewById(R.id.et_input_verify)).setText("000000".equals(server.smsCode("13700000009")) ? "111111" : "000000");
        MineTabTest.touch(main, register.findViewById(R.id.iv_accomplish));
        // A wrong code only shows this toast, so the same page and fields are reused for the
        // second try.
        assertTrue(runUntil(() -> "验证码不正确".equals(latestToast()), 5000));
        ((EditText) register.findViewById(R.id.et_input_verify)).setText(server.smsCode("13700000009"));
        MineTabTest.touch(main, register.findViewById(R.id.iv_accomplish));
        JsonObject user = PayServerData.find(server, "users", "mobile", "13700000009");
        assertEquals("newuser1", user.get("nickName").getAsString());
        // the sign-in screen it goes on to signs the new user in, past the gesture (跳过), to the home page
        login = (LoginActivity) MidATests.startNext();
        ((EditText) login.findViewById(R.id.et_input_account)).setText("13700000009");
        ((EditText) login.findViewById(R.id.et_input_pwd)).setText("abc12345");
        MineTabTest.touch(login, login.findViewById(R.id.iv_login));
        SolleLiaActivity home = MidATests.skipGesture();
        awaitPage(100);
        // Only the middle area is searched, and containsAll allows other texts there.
        assertTrue(PayTests.shownTexts(home.findViewById(R.id.rl_middle)).containsAll(java.util.Arrays.asList("newuser1", "账户详情", "立即购买")));
    }

    /** The register screen opens the sign-in screen once when the sign-up is done, and none when it is only left. */
    @Test
    public void registerScreenOpensSignInOnceSignedUp() throws Exception {
        // A register screen taken through its full lifecycle without signing up must start nothing
        // within half a second.
        Robolectric.buildActivity(RegisterActivity.class).setup().pause().stop().destroy();
        assertNull(nextStarted(500));
        ActivityController<RegisterActivity> screen = Robolectric.buildActivity(RegisterActivity.class).setup();
        RegisterActivity register = screen.get();
        ((EditText) register.findViewById(R.id.et_input_nickname)).setText("newuser2");
        ((EditText) register.findViewById(R.id.et_input_phone)).setText("13700000008");
        ((EditText) register.findViewById(R.id.et_set_pwd)).setText("abc12345");
        // Here the screen runs as its own activity, so the code is requested through the send
        // button's id.
        MineTabTest.touch(register, register.findViewById(R.id.iv_send_verify_code));
        assertTrue(runUntil(() -> server.smsCode("13700000008") != null, 10000));
        ((EditText) register.findViewById(R.id.et_input_verify)).setText(server.smsCode("13700000008"));
        MineTabTest.touch(register, register.findViewById(R.id.iv_accomplish));
        // The sign-in screen starts within five seconds of the server accepting the sign-up, and
        // the register screen finishes itself.
        assertEquals(LoginActivity.class.getName(), nextStarted(5000).getComponent().getClassName());
        assertTrue(register.isFinishing());
        // Destroying the finished screen afterwards must not start the sign-in screen a second
        // time.
        screen.pause().stop().destroy();
        assertNull(nextStarted(500));
    }

    @Test
    public void realNameAndPhoneAuth() throws Exception {
        MidATests.signIn("13800000002", MidATests.PASSWORD);
        SolleLiaActivity main = MidATests.start(SolleLiaActivity.class);
        // Opens the auth overview directly rather than navigating from the home page.
        UiManager.getUiManager().changeView(main, EnumTab.AUTHINFORMATIONVIEW, null);
        awaitPage(21);
        tap(R.id.iv_name_auth);
        awaitPage(26);
        type(R.id.et_input_name, "张三");
        // The page itself refuses this number with a toast, read at once without waiting; only the
        // last digit differs from the number accepted below.
        type(R.id.et_input_id, "110101199001011235");
        tap(R.id.tv_confirm);
        assertEquals("请输入正确的身份证号", latestToast());
        type(R.id.et_input_id, "110101199001011237");
        tap(R.id.tv_confirm);
        JsonObject user = PayServerData.find(server, "users", "mobile", "13800000002");
        // The server's user record is polled until its idCardValidated flag becomes true.
        assertTrue(runUntil(() -> user.get("idCardValidated").getAsBoolean(), 5000));
        awaitPage(21); // the page goes back once the server's answer is in

        UiManager.getUiManager().changeView(main, EnumTab.PHONEAUTHVIEW, null);
        awaitPage(29);
        type(R.id.et_input_phone, "13700000008");
        PayTests.tapText(page().getView(), "获取验证码");
        // The toast confirms the code went out; the test then reads that code back from the server
        // for the new number.
        assertTrue(runUntil(() -> "验证码已发送，请注意查收".equals(latestToast()), 5000));
        type(R.id.et_input_verify, server.smsCode("13700000008"));
        tap(R.id.tv_confirm);
        // The record found by the old number is polled until its mobile field holds the new
        // number.
        assertTrue(runUntil(() -> "13700000008".equals(user.get("mobile").getAsString()), 5000));
    }

    @Test
    public void cardsAndDiary() throws Exception {
        SolleLiaActivity main = MidATests.signedInMain();
        UiManager.getUiManager().changeView(main, EnumTab.CARDMANAGEVIEW, null);
        awaitPage(19);
        ListView cards = (ListView) page().getView().findViewById(R.id.lv_card_container);
        // The list fills once the server's reply arrives; the signed-in user is expected to own
        // exactly one card.
        assertTrue(runUntil(() -> cards.getAdapter() != null && cards.getAdapter().getCount() == 1, 5000));
        // the bank's logo as the path the row joins to its host
        assertEquals("/img/bank_cmb.png", ((com.alibaba.fastjson.JSONObject) cards.getAdapter().getItem(0)).getString("picture"));

        UiManager.getUiManager().changeView(main, EnumTab.WRITEDIARYVIEW, null);
        awaitPage(14);
        type(R.id.tv_input_content, "今天加入了计划");
        // a voice held to speak: the microphone's three seconds land where the recorder writes
        View speak = page().getView().findViewById(R.id.tv_hold_to_speak_bt);
        speak.performLongClick();
        // The test writes its own bytes into the recorder's file, and these exact bytes are
        // compared later with what the server serves.
        java.io.File recording = Mp3Recorder.getRecordingFile();
        byte[] voice = "three seconds of voice".getBytes();
        java.nio.file.Files.write(recording.toPath(), voice);
        // ShadowMediaPlayer reports a 3000 ms duration for that path, which the page shows as "3s"
        // once the finger is lifted.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(recording.getAbsolutePath()), new ShadowMediaPlayer.MediaInfo(3000, 0));
        long t = android.os.SystemClock.uptimeMillis();
        // The lift is sent as a raw ACTION_UP event at (1, 1), with the same down and event time.
        speak.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_UP, 1, 1, 0));
        assertEquals("3s", ((android.widget.TextView) page().getView().findViewById(R.id.tv_add_sound)).getText().toString());
        // a picture: the empty slot offers the sources, and the camera's photo fills it
        org.robolectric.shadows.ShadowEnvironment.setExternalStorageState(android.os.Environment.MEDIA_MOUNTED);
        tap(R.id.iv_add_first);
        org.robolectric.Shadows.shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1); // 手机拍照
        org.robolectric.shadows.ShadowActivity screen = org.robolectric.Shadows.shadowOf(main);
        Intent camera = screen.getNextStartedActivityForResult().intent;
        // The photo goes to the file named by the camera intent's EXTRA_OUTPUT, so the test writes
        // a 120 by 120 red JPEG there and then returns RESULT_OK with no data.
        java.io.File photo = new java.io.File(((Uri) camera.getParcelableExtra(android.provider.MediaStore.EXTRA_OUTPUT)).getPath());
        Bitmap red = Bitmap.createBitmap(120, 120, Bitmap.Config.ARGB_8888);
        red.eraseColor(Color.RED);
        try (java.io.FileOutputStream o = new java.io.FileOutputStream(photo)) {
            red.compress(Bitmap.CompressFormat.JPEG, 90, o);
        }
        screen.receiveResult(camera, Activity.RESULT_OK, null);
        // Only that some bitmap now fills the slot is checked here; its colour is checked after
        // the upload.
        assertTrue(((ImageView) page().getView().findViewById(R.id.iv_add_first)).getDrawable() instanceof BitmapDrawable);
        // The title bar's right button asks for confirmation before publishing.
        MineTabTest.touch(main, main.findViewById(R.id.iv_right_button));
        AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertTrue(runUntil(() -> { // read between the server's answers, which change its records
            synchronized (server) { return PayServerData.coll(server, "xsDiaries").toString().contains("今天加入了计划"); } }, 5000));
        JsonObject diary = PayServerData.find(server, "xsDiaries", "comments", "今天加入了计划");
        // the voice and the picture under the paths the backend gives
        try (java.io.InputStream sent = new java.net.URL(server.baseUrl() + "mobile" + diary.get("sound").getAsString()).openStream()) {
            assertTrue(java.util.Arrays.equals(voice, sent.readAllBytes()));
        }
        // The first entry of the "big" image list is the picture's path, reused below to check the
        // viewer's extra.
        String picture = diary.getAsJsonObject("image").getAsJsonArray("big").get(0).getAsString();
        try (java.io.InputStream sent = new java.net.URL(server.baseUrl() + "mobile" + picture).openStream()) {
            Bitmap got = android.graphics.BitmapFactory.decodeStream(sent);
            // Only the red channel of the centre pixel is checked on the stored picture.
            assertTrue(Color.red(got.getPixel(got.getWidth() / 2, got.getHeight() / 2)) > 200);
        }

        awaitPage(100); // the published diary's answer takes the user home
        // on the timeline, tapping the picture opens the viewer on it
        UiManager.getUiManager().changeView(main, EnumTab.TIMELINEVIEW, null);
        awaitPage(1);
        ListView timeline = (ListView) page().getView().findViewById(R.id.xListView);
        View shown = null;
        // Polls for up to five seconds, calling PayTests.run(100) between passes. Each pass builds
        // every row afresh with getView(i, null, ...) and keeps a row's big picture view if it is
        // visible, ending once one is found.
        for (long end = System.currentTimeMillis() + 5000; shown == null && System.currentTimeMillis() < end; com.sollelia.sollelia.module.pay.PayTests.run(100)) {
            for (int i = 0; timeline.getAdapter() != null && i < timeline.getAdapter().getCount(); i++) {
                View row = timeline.getAdapter().getView(i, null, timeline);
                View big = row.findViewById(R.id.iv_timeline_picturebig);
                if (big != null && big.getVisibility() == View.VISIBLE) shown = big;
            }
        }
        // On failure the request log shows whether the timeline was fetched at all.
        assertTrue(server.requests().toString(), shown != null);
        ImageView small = (ImageView) shown;
        // The thumbnail is polled until red() passes.
        assertTrue(runUntil(() -> red(small), 5000)); // the picture from the backend the diary went to
        shown.performClick();
        Intent viewer = nextStarted(2000);
        assertEquals(com.sollelia.sollelia.TimeLinePicsActivity.class.getName(), viewer.getComponent().getClassName());
        Activity pics = MidATests.start(com.sollelia.sollelia.TimeLinePicsActivity.class, viewer);
        androidx.viewpager.widget.ViewPager pager = pics.findViewById(R.id.vp_pics);
        // One diary picture gives a pager with one page, and the intent's "bigPics" list starts
        // with the same path the server stored.
        assertEquals(1, pager.getAdapter().getCount());
        assertEquals(picture, ((java.util.List<?>) viewer.getSerializableExtra("bigPics")).get(0));
        ImageView big = pager.getChildAt(0).findViewById(R.id.photoView);
        // On failure the last toast is shown.
        assertTrue(latestToast(), runUntil(() -> red(big), 5000));
    }

    @Test
    public void timelineWithNoDiariesStopsShowingTheLoadingRow() throws Exception {
        com.google.gson.JsonArray diaries = PayServerData.coll(server, "xsDiaries");
        while (diaries.size() > 0) diaries.remove(0);
        SolleLiaActivity main = MidATests.signedInMain();
        UiManager.getUiManager().changeView(main, EnumTab.TIMELINEVIEW, null);
        awaitPage(1);
        // the first page's reply, a short one, ends with this note
        assertTrue(runUntil(() -> "已加载全部数据".equals(latestToast()), 5000));
        ListView timeline = (ListView) page().getView().findViewById(R.id.xListView);
        // the reply was an empty list: no rows, so no spinning loading row either
        assertEquals(0, ((android.widget.HeaderViewListAdapter) timeline.getAdapter()).getWrappedAdapter().getCount());
    }

    @Test
    public void aPhotoTakenWithoutAStorageCardFillsNoPicture() throws Exception {
        SolleLiaActivity main = MidATests.signedInMain();
        UiManager.getUiManager().changeView(main, EnumTab.WRITEDIARYVIEW, null);
        awaitPage(14);
        // With storage removed, the camera choice still starts an intent, and a RESULT_OK with an
        // empty intent must leave the slot without a bitmap.
        org.robolectric.shadows.ShadowEnvironment.setExternalStorageState(android.os.Environment.MEDIA_REMOVED);
        tap(R.id.iv_add_first);
        org.robolectric.Shadows.shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1); // 手机拍照
        org.robolectric.shadows.ShadowActivity screen = org.robolectric.Shadows.shadowOf(main);
        Intent camera = screen.getNextStartedActivityForResult().intent;
        screen.receiveResult(camera, Activity.RESULT_OK, new Intent());
        assertTrue(!(((ImageView) page().getView().findViewById(R.id.iv_add_first)).getDrawable() instanceof BitmapDrawable));
    }

    @Test
    public void setPortraitUploadsTheCroppedPicture() throws Exception {
        SolleLiaActivity main = MidATests.signedInMain();
        // Reaches the portrait page through the menu: the more tab to page 3, 账户管理 to page 27,
        // 修改头像 to page 16.
        MineTabTest.touch(main, main.findViewById(R.id.iv_bottom_more));
        awaitPage(3);
        PayTests.tapText(page().getView(), "账户管理");
        awaitPage(27);
        PayTests.tapText(page().getView(), "修改头像");
        awaitPage(16);
        org.robolectric.shadows.ShadowEnvironment.setExternalStorageState(android.os.Environment.MEDIA_MOUNTED); // a card in the phone
        tap(R.id.iv_setportrait);
        AlertDialog choose = ShadowAlertDialog.getLatestAlertDialog();
        org.robolectric.Shadows.shadowOf(choose).clickOnItem(0); // 相册选图
        org.robolectric.shadows.ShadowActivity screen = org.robolectric.Shadows.shadowOf(main);
        Intent pick = screen.getNextStartedActivityForResult().intent;
        // Choosing from the album opens a chooser.
        assertEquals(Intent.ACTION_CHOOSER, pick.getAction());
        java.io.File picked = new java.io.File(RuntimeEnvironment.getApplication().getCacheDir(), "picked.png");
        // The picked file is only named; the test writes nothing to it and answers the crop screen
        // that follows itself.
        screen.receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
        // the crop screen writes the square picture where the page asked
        Intent crop = screen.getNextStartedActivityForResult().intent;
        // The crop intent's "output" extra names the file the page reads, and the test writes a
        // 200 by 200 red PNG there.
        java.io.File out = new java.io.File(((Uri) crop.getParcelableExtra("output")).getPath());
        Bitmap square = Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888);
        square.eraseColor(Color.RED);
        try (java.io.FileOutputStream o = new java.io.FileOutputStream(out)) {
            square.compress(Bitmap.CompressFormat.PNG, 100, o);
        }
        screen.receiveResult(crop, Activity.RESULT_OK, null);
        tap(R.id.tv_confirm_setting);
        JsonObject user = PayServerData.find(server, "users", "mobile", MidATests.MOBILE);
        // The server stores the upload under a "/files/head-" path in the user's picture field.
        assertTrue(runUntil(() -> user.get("picture").getAsString().contains("/files/head-"), 5000));
        // the server gives the path under its base ("/files/..."), which the page composes into the portrait's URL there
        assertTrue(runUntil(() -> SolleLiaActivity.portraitUrl.startsWith(server.baseUrl() + "mobile/files/head-"), 5000));
        try (java.io.InputStream stored = new java.net.URL(SolleLiaActivity.portraitUrl).openStream()) {
            // The file served at the portrait URL must be byte for byte the file the crop step
            // wrote.
            assertTrue(java.util.Arrays.equals(java.nio.file.Files.readAllBytes(out.toPath()), stored.readAllBytes()));
        }
        awaitPage(27); // back on the account page, which shows the new portrait
        assertTrue(red((ImageView) page().getView().findViewById(R.id.iv_portrait))); // the red picture, saved as JPEG
        // signing in again composes the same address from the path the server answers
        String uploaded = SolleLiaActivity.portraitUrl;
        // Clearing the static field makes the next check prove that sign-in composes the address
        // again.
        SolleLiaActivity.portraitUrl = null; // as on a fresh start
        MidATests.signIn(MidATests.MOBILE, MidATests.PASSWORD);
        assertEquals(uploaded, SolleLiaActivity.portraitUrl);
    }
}
