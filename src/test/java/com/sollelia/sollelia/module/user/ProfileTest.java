/*
 * Tests that three profile screens save what the user enters to the test server, with a signed-in
 * user inherited from SignedIn. Each test launches its screen, types into it and presses the
 * shared common_button. Because the looper is paused, server answers are handled only while
 * runUntil waits, so every server-side effect is polled for rather than checked at once.
 */
package com.sollelia.sollelia.module.user;

import static com.sollelia.sollelia.module.pay.PayTests.*;
import static org.junit.Assert.*;

import android.content.Intent;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.sollelia.server.PayServerData;
import com.sollelia.sollelia.module.lib.core.util.SpUtil;
import com.sollelia.sollelia.module.pay.PayTests.SignedIn;
import com.sollelia.sollelia.module.user.activity.AddressListActivity;
import com.sollelia.sollelia.module.user.activity.AddressUpdateActivity;
import com.sollelia.sollelia.module.user.activity.FeedBackActivity;
import com.sollelia.sollelia.module.user.activity.ModifyNickNameActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.LooperMode;

/** Nickname, delivery address, feedback: each saved on the server from its screen. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
@LooperMode(LooperMode.Mode.PAUSED)
public class ProfileTest extends SignedIn {
    @Test
    public void nicknameIsCheckedAndSaved() throws Exception {
        ModifyNickNameActivity screen = launch(ModifyNickNameActivity.class, null, null);
        EditText edit = screen.findViewById(R.id.nick_edit);
        // The space in this name fails the screen's character check, so the press only shows a
        // toast; the valid name typed next shows the same screen still saves.
        edit.setText("小 林");
        MineTabTest.touch(screen, screen.findViewById(R.id.common_button));
        assertEquals("昵称不能包含特殊字符", latestToast());
        edit.setText("林小晓");
        MineTabTest.touch(screen, screen.findViewById(R.id.common_button));
        // Both the server's user record and the user kept by SpUtil must show the new name; the
        // second wait is shorter because it only starts once the server check has passed.
        assertTrue(runUntil(() -> "林小晓".equals(user(server).get("nickName").getAsString()), 5000));
        assertTrue(runUntil(() -> "林小晓".equals(SpUtil.getUser().getNickName()), 2000));
    }

    @Test
    public void addressIsEditedFromTheList() throws Exception {
        AddressListActivity list = launch(AddressListActivity.class, null, null);
        // The list fills only after the server's answer is handled, so the wait is for the seeded
        // row's name and mobile to be drawn.
        assertTrue(runUntil(() -> findText(list.getWindow().getDecorView(), "林晓  13800000001") != null, 5000));
        RecyclerView rows = list.findViewById(R.id.list_recycler_view);
        // findViewById returns the first update button in the tree, which must belong to address
        // A1, the record checked at the end.
        MineTabTest.touch(list, rows.findViewById(R.id.address_item_update));
        Intent next = nextStarted(2000);
        assertEquals("type_address_update", next.getStringExtra("type"));

        // Launched from the captured intent, so the edit screen gets the list's extras and opens
        // with the stored address already filled in.
        AddressUpdateActivity edit = launch(AddressUpdateActivity.class, next);
        EditText address = edit.findViewById(R.id.address_ed);
        assertEquals("东长安街1号", address.getText().toString());
        address.setText("西长安街2号");
        MineTabTest.touch(edit, edit.findViewById(R.id.common_button));
        assertTrue(runUntil(() -> "西长安街2号".equals(PayServerData.find(server, "addresses", "id", "A1").get("receiverAddress").getAsString()), 5000));
    }

    @Test
    public void feedbackReachesTheServer() throws Exception {
        FeedBackActivity screen = launch(FeedBackActivity.class, null, null);
        MineTabTest.touch(screen, screen.findViewById(R.id.common_button));
        // Pressing send with the field empty is answered by this toast.
        assertEquals("请填写反馈内容", latestToast());
        ((EditText) screen.findViewById(R.id.feedback_editText)).setText("希望增加夜间模式");
        MineTabTest.touch(screen, screen.findViewById(R.id.common_button));
        assertTrue(runUntil(() -> PayServerData.find(server, "feedback", "content", "希望增加夜间模式") != null, 5000));
    }
}
