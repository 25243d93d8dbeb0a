/*
 * Builds in code a vertical dialog with a title, one radio button per reason given to the
 * constructor, a remark field, and commit and close buttons. The dialog neither dismisses itself
 * nor acts on either button. Callers attach their listeners and read getReason and getRemark in
 * the commit handler.
 */
package com.sollelia.sollelia.ui.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import java.util.List;

/** Asks why everything is withdrawn: one of the server's reasons and/or a remark, then commit or close. */
public class WithdrawQuestionnaireDialog extends Dialog {
    private final RadioGroup reasons;
    private final EditText remark;
    private final Button commit;
    private final Button close;

    public WithdrawQuestionnaireDialog(Context context, List<String> reasonList) {
        super(context);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        TextView title = new TextView(context);
        title.setText("请选择提现原因");
        root.addView(title);
        reasons = new RadioGroup(context);
        // A null reason list gives an empty group, so only the remark can be filled in.
        if (reasonList != null) {
            for (String reason : reasonList) {
                RadioButton button = new RadioButton(context);
                button.setText(reason);
                // Being children of the same RadioGroup makes the reasons mutually exclusive, so
                // at most one is checked.
                reasons.addView(button);
            }
        }
        root.addView(reasons);
        remark = new EditText(context);
        remark.setHint("其他原因");
        root.addView(remark);
        commit = new Button(context);
        commit.setText("提交");
        root.addView(commit);
        close = new Button(context);
        close.setText("关闭");
        root.addView(close);
        setContentView(root);
    }

    public void setOnCommitListener(View.OnClickListener listener) {
        commit.setOnClickListener(listener);
    }

    public void setOnCloseListener(View.OnClickListener listener) {
        close.setOnClickListener(listener);
    }

    /** The chosen reason, or "" when none is chosen. */
    public String getReason() {
        // getCheckedRadioButtonId gives -1 when nothing is checked, and findViewById resolves that
        // to null.
        RadioButton checked = reasons.findViewById(reasons.getCheckedRadioButtonId());
        return checked == null ? "" : checked.getText().toString();
    }

    public String getRemark() {
        // Surrounding whitespace is trimmed, so a remark of only spaces reads as empty.
        return remark.getText().toString().trim();
    }
}
