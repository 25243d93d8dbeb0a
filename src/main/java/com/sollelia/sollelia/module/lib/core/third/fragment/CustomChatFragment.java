/*
 * Builds the chat screen's views, passes the service IM number from the fragment arguments to
 * XSMessageList, and sends typed text through the chat manager of the Hyphenate ChatClient
 * singleton. After a send, the input is cleared and the list refreshed so the new message shows.
 * The accessors and handleBackPressed read views set in onCreateView, so before that runs they
 * return null or do nothing.
 */
package com.sollelia.sollelia.module.lib.core.third.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.hyphenate.chat.ChatClient;
import com.hyphenate.chat.Message;
import com.sollelia.sollelia.module.lib.core.R;
import com.sollelia.sollelia.module.lib.core.third.widget.chatrow.XSMessageList;

/**
 * The customer-service chat: the conversation's messages and a line to write and send a message.
 */
public class CustomChatFragment extends Fragment {
    /**
     * Key under which callers put the service IM number in this fragment's arguments bundle.
     */
    public static final String EXTRA_SERVICE_IM_NUMBER = "extra_service_im_number";

    private XSMessageList messageList;
    private EditText input;
    private View inputBar;
    private String serviceImNumber;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.xs_fragment_chat, container, false);
        messageList = root.findViewById(R.id.chat_message_list);
        input = root.findViewById(R.id.chat_input);
        inputBar = root.findViewById(R.id.chat_input_bar);
        root.findViewById(R.id.chat_send).setOnClickListener(v -> sendText());
        // With no arguments bundle or no value under the key, serviceImNumber stays null; the list
        // is still initialised with null, and every later send is skipped.
        serviceImNumber = getArguments() == null ? null : getArguments().getString(EXTRA_SERVICE_IM_NUMBER);
        messageList.init(serviceImNumber);
        return root;
    }

    private void sendText() {
        // Trimming first means an input of only spaces counts as empty and is not sent.
        String text = input.getText().toString().trim();
        if (TextUtils.isEmpty(text) || serviceImNumber == null) {
            return;
        }
        ChatClient.getInstance().chatManager().sendMessage(Message.createTxtSendMessage(text, serviceImNumber));
        // The input is cleared only after the send call has returned, and the list is refreshed
        // after that.
        input.setText("");
        messageList.refresh();
    }

    public XSMessageList getMessageList() {
        return messageList;
    }

    /** The view popups of the chat rows are placed over. */
    public View getPopAnchorView() {
        return inputBar;
    }

    /** Closes the keyboard before the screen goes back. */
    public void handleBackPressed() {
        if (input != null && getContext() != null) {
            InputMethodManager imm = (InputMethodManager) getContext().getSystemService(android.content.Context.INPUT_METHOD_SERVICE);
            if (imm != null) {
                imm.hideSoftInputFromWindow(input.getWindowToken(), 0);
            }
        }
    }
}
