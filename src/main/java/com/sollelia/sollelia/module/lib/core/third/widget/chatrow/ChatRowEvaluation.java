/*
 * Shows a chat row for a message that carries an evaluation request, and lets the user rate the
 * session and add a comment in a popup. Set-up enables the row's button. Its first click builds
 * the popup, and each later click toggles it. The popup's commit button sends an evaluation
 * response to the request's sender. On success it removes the sent message and the request row,
 * then refreshes the chat screen. The context is cast to Activity and ChatActivity throughout, so
 * the row only works when it is created inside a ChatActivity.
 */
package com.sollelia.sollelia.module.lib.core.third.widget.chatrow;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.RatingBar;
import android.widget.TextView;

import com.hyphenate.chat.ChatClient;
import com.hyphenate.chat.Message;
import com.hyphenate.helpdesk.callback.Callback;
import com.hyphenate.helpdesk.easeui.widget.chatrow.ChatRow;
import com.hyphenate.helpdesk.model.ContentFactory;
import com.hyphenate.helpdesk.model.ControlMessage;
import com.hyphenate.helpdesk.model.EvaluationInfo;
import com.hyphenate.helpdesk.model.MessageHelper;
import com.sollelia.sollelia.module.lib.core.R;
import com.sollelia.sollelia.module.lib.core.third.activity.ChatActivity;
import com.sollelia.sollelia.module.lib.core.util.ViewUtils;
import com.sollelia.sollelia.module.lib.core.widget.button.RoundButton;
import com.sollelia.sollelia.module.lib.core.widget.dialog.ToastHelper;

public class ChatRowEvaluation extends ChatRow {
    /**
     * Filled only when a layout was inflated, which needs the message to parse as an evaluation
     * request.
     */
    Button evalButton;
    /**
     * Null until the first button click, when showEvaluationPopup builds it together with the
     * popup views held in the fields below.
     */
    private PopupWindow popupWindow;
    private RatingBar ratingBar;
    private TextView statusText;
    private RoundButton commitButton;
    private EditText commentEditText;

    public ChatRowEvaluation(Context context, Message message, int position, BaseAdapter adapter) {
        super(context, message, position, adapter);
    }

    @Override
    protected void onInflatView() {
        // Nothing is inflated when the message holds no evaluation request. The received or sent
        // layout is then chosen by the message's direction.
        EvaluationInfo info = MessageHelper.getEvalRequest(this.message);
        if (info != null) {
            this.inflater.inflate(this.message.direct() == Message.Direct.RECEIVE ? R.layout.xs_row_received_satisfaction : R.layout.xs_row_sent_satisfaction, this);
        }
    }

    @Override
    protected void onFindViewById() {
        this.evalButton = (Button) this.findViewById(R.id.btn_eval);
    }

    @Override
    protected void onSetUpView() {
        try {
            // The request is parsed again here, so the button is only touched when the inflate
            // step also found a request.
            EvaluationInfo info = MessageHelper.getEvalRequest(this.message);
            if (info != null) {
                this.evalButton.setEnabled(true);
                evalButton.setText("立即评价");
                evalButton.setOnClickListener(view -> ChatRowEvaluation.this.togglePopup());
            }
        } catch (Exception e) {
            // Any failure during set-up is printed and swallowed, which leaves the row visible
            // with the button unconfigured.
            e.printStackTrace();
        }
    }

    @Override
    protected void onBubbleClick() {

    }

    @Override
    protected void onUpdateView() {

    }

    private void showEvaluationPopup() {
        // These view fields are filled here and read later by submitEvaluation. This is reliable
        // because the commit button only exists inside this popup.
        View popupContentView = ((Activity) this.context).getLayoutInflater().inflate(R.layout.xs_chat_evaluation, null, true);
        this.ratingBar = (RatingBar) popupContentView.findViewById(R.id.chat_ratingBar);
        this.statusText = (TextView) popupContentView.findViewById(R.id.chat_status);
        this.commitButton = (RoundButton) popupContentView.findViewById(R.id.chat_commit);
        commitButton.setOnClickListener(view -> ChatRowEvaluation.this.submitEvaluation());

        this.commentEditText = (EditText) popupContentView.findViewById(R.id.chat_edittext);
        // The last argument makes the popup focusable, so the comment field can take keyboard
        // input.
        popupWindow = new PopupWindow(popupContentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        // A background drawable together with outside-touchable lets a touch outside the popup
        // dismiss it.
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setOutsideTouchable(true);
        RatingBar.OnRatingBarChangeListener listener = new RatingBar.OnRatingBarChangeListener() {
            @Override
            public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
                // Ratings below one star are raised to one. setRating fires this listener again
                // with 1.0, and that nested call sets the status text.
                if (rating < 1.0F) {
                    ratingBar.setRating(1.0F);
                }
                // Exact float comparisons match only whole-star values. Any other value leaves the
                // status text as it was.
                if (rating == 1.0F) {
                    statusText.setText("非常不满意，\n问题未解决");
                } else if (rating == 2.0F) {
                    statusText.setText("不满意");
                } else if (rating == 3.0F) {
                    statusText.setText("一般");
                } else if (rating == 4.0F) {
                    statusText.setText("满意");
                } else if (rating == 5.0F) {
                    statusText.setText("非常满意，\n问题已解决");
                }

            }
        };
        this.ratingBar.setOnRatingBarChangeListener(listener);
    }

    private void submitEvaluation() {
        String content = this.commentEditText.getText().toString();
        ((ChatActivity) this.context).showLoading();
        // The message is reloaded from the local store by its id, and the request is read from
        // that copy.
        final Message localMessage = ChatClient.getInstance().chatManager().getMessage(this.message.messageId());
        EvaluationInfo eval = MessageHelper.getEvalRequest(localMessage);
        // The degree is looked up from the rating bar's secondary progress, and both its level and
        // its id go into the response along with the comment text.
        ControlMessage control = ContentFactory.createEvaluationResponse(eval, content, eval.getDegree(this.ratingBar.getSecondaryProgress()).getLevel(), eval.getDegree(this.ratingBar.getSecondaryProgress()).getId(), null);
        // The response is an empty text message addressed to whoever sent the request. The
        // evaluation itself travels as added control content.
        final Message message = Message.createTxtSendMessage("", localMessage.from());
        message.addContent(control);
        ChatClient.getInstance().chatManager().sendMessage(message, new Callback() {
            @Override
            public void onSuccess() {
                // After a successful send, the response is removed from its conversation and the
                // request row from the fixed-id conversation, so neither is listed after the
                // refresh.
                ChatClient.getInstance().chatManager().getConversation(message.to()).removeMessage(message.messageId());
                ChatClient.getInstance().chatManager().getConversation("sollelia360").removeMessage(ChatRowEvaluation.this.message.messageId());
                // UI work is posted to the UI thread through ViewUtils rather than done directly
                // in the callback.
                ViewUtils.runOnUiThread(() -> showSubmitSuccess());
            }

            private void showSubmitSuccess() {
                ((ChatActivity) ChatRowEvaluation.this.context).hideLoading();
                ToastHelper.showText("评价成功!");
                ((ChatActivity) ChatRowEvaluation.this.context).refreshMessages();
                ChatRowEvaluation.this.dismissPopup();
            }

            @Override
            public void onError(int error, String errorMsg) {
                // On failure only the unsent response is removed. The request row stays, so the
                // user can open the popup and try again.
                ChatClient.getInstance().chatManager().getConversation(message.to()).removeMessage(message.messageId());
                ViewUtils.runOnUiThread(() -> showSubmitFailure());
            }

            private void showSubmitFailure() {
                ((ChatActivity) ChatRowEvaluation.this.context).hideLoading();
                ToastHelper.showText("评价失败!");
                ((ChatActivity) ChatRowEvaluation.this.context).refreshMessages();
                ChatRowEvaluation.this.dismissPopup();
            }

            @Override
            public void onProgress(int progress, String status) {
            }
        });
    }

    private void togglePopup() {
        // The popup is built lazily on the first click. Later clicks reuse it, keeping the rating
        // and comment entered earlier.
        if (this.popupWindow == null) {
            showEvaluationPopup();
        }

        if (!this.popupWindow.isShowing()) {
            this.popupWindow.showAsDropDown(this.getPopContentView());
        } else {
            this.popupWindow.dismiss();
        }
    }

    private void dismissPopup() {
        if (this.popupWindow.isShowing()) {
            this.popupWindow.dismiss();
        }

    }

    // The popup is anchored below this view of the chat screen
    private View getPopContentView() {
        return ((ChatActivity) this.context).getChatFragment().getPopAnchorView();
    }
}
