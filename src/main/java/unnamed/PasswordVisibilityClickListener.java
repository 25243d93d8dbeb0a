/*
 * Switches the registration password between shown and hidden, and updates the label that toggles
 * it.
 */
package unnamed;

import android.text.InputType;
import android.view.View;

import com.sollelia.ui.activity.RegisterActivity;

/** Shows or hides the registration password. */
public class PasswordVisibilityClickListener implements View.OnClickListener {
	private final RegisterActivity activity;

	public PasswordVisibilityClickListener(RegisterActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.flag_visibility = !activity.flag_visibility;
		// TYPE_CLASS_TEXT has to be combined with the variation flag. A variation passed alone
		// would not give a text field.
		activity.password_edit.setInputType(InputType.TYPE_CLASS_TEXT | (activity.flag_visibility
				? InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD : InputType.TYPE_TEXT_VARIATION_PASSWORD));
		// Changing the input type can move the cursor, so it is put back after the last character.
		activity.password_edit.setSelection(activity.password_edit.getText().length());
		// The label names the next action: once the password is shown, it offers to hide it.
		activity.tv_password_visibility.setText(activity.flag_visibility ? "隐藏" : "显示");
	}
}
