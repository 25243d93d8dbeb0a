/*
 * Builds a screen whose button asks KeyboardManager to show a keyboard for the EditText inside
 * rootView. A dismiss callback shows a toast, and any key release hides the keyboard again.
 * mKeyboardManager is created in onCreate, before any listener can use it.
 */
package com.sollelia.activity;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import com.sollelia.widget.KeyboardManager;
import com.sollelia.sollelia.R;

public class TestActivity extends XSBaseAct {

    private EditText et;
    private View rootView;
    KeyboardManager mKeyboardManager;
    Button b;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.test_activity);
        mKeyboardManager = new KeyboardManager();
        et = (EditText) findViewById(R.id.et);
        rootView = findViewById(R.id.llll);

        b = (Button) findViewById(R.id.button);
        b.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dismiss listener reads et's content description when the keyboard is
                // dismissed, not when the button is clicked, so the toast shows whatever the field
                // holds at that moment.
                mKeyboardManager.showKeyboard(TestActivity.this,rootView,et, 500, 1000, true, new KeyboardManager.OnkeyboardDismissListener() {
                    @Override
                    public void onDismiss() {
                        Toast.makeText(TestActivity.this,et.getContentDescription(),Toast.LENGTH_SHORT).show();
                    }

                }, true);
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        // Every key-up, including Back, hides the keyboard and returns true without calling
        // super.onKeyUp, so the default key-up handling never runs on this screen.
        mKeyboardManager.hideKeyboard();
        return true;
    }
}
