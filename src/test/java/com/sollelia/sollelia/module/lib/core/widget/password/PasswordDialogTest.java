/*
 * Drives the pay password dialog through its own keypad inside a Robolectric activity and records
 * every password the dialog hands to its callback. The type helper clicks one key per character
 * and then drains the main looper, so posted work reaches the callback before the list is read.
 * The test types past six digits, puts the dialog into its refused state, types again, and checks
 * that each full entry arrives once and that the dialog stays open until it is closed.
 */
package com.sollelia.sollelia.module.lib.core.widget.password;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;

import com.sollelia.sollelia.module.lib.core.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/** The trade password dialog collects six digits from its keypad and hands them on once. */
@RunWith(RobolectricTestRunner.class)
public class PasswordDialogTest {

    private static final int[] KEYS = {R.id.btn_0, R.id.btn_1, R.id.btn_2, R.id.btn_3, R.id.btn_4,
            R.id.btn_5, R.id.btn_6, R.id.btn_7, R.id.btn_8, R.id.btn_9};

    private PasswordDialog dialog;

    private void type(String digits) {
        View root = dialog.getDialog().getWindow().getDecorView();
        for (char c : digits.toCharArray()) {
            // '<' clicks the delete key; any other character is used as a digit index into KEYS,
            // so a non-digit throws ArrayIndexOutOfBoundsException.
            root.findViewById(c == '<' ? R.id.btn_del : KEYS[c - '0']).performClick();
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void sixDigitsAreHandedOnAndARefusedPasswordCanBeTypedAgain() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        List<String> entered = new ArrayList<>();
        dialog = new PasswordDialog(activity, "请输入平台交易密码", entered::add);
        dialog.showStyleDialog();
        assertTrue(dialog.isDialogShowing());

        type("12345");
        assertTrue(entered.isEmpty());
        // Five digits and one delete leave "1234", so 5 and 6 complete the first entry as
        // "123456".
        type("<56");
        assertEquals(List.of("123456"), entered);
        // A seventh key after a complete entry is not handed on, so the list still holds one
        // entry.
        type("7");
        assertEquals(1, entered.size());

        // After setPagerInfo(true) the error line shows, a fresh six-digit entry is handed on, and
        // the dialog stays shown.
        dialog.setPagerInfo(true);
        View error = dialog.getDialog().findViewById(R.id.pay_pager_pwd_error_message);
        assertEquals(View.VISIBLE, error.getVisibility());
        type("654321");
        assertEquals(List.of("123456", "654321"), entered);
        assertTrue(dialog.isShowing());

        dialog.closeStyleDialog();
        assertTrue(!dialog.isShowing());
    }
}
