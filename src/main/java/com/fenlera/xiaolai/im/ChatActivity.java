/*
 * Shows and sends the text messages of one IM conversation. onCreate reads the peer and the
 * conversation type from the intent, builds a ChatPresenter from them, and start loads the newest
 * page and any draft. The presenter then calls back into showMessage, showDraft, showRevokeMessage
 * and the send results. A sent message is shown at once and only confirmed later. onPause stores
 * the unsent input as the draft, and onDestroy unregisters the presenter's message observer.
 */
package com.fenlera.xiaolai.im;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fenlera.xiaolai.R;
import com.fenlera.xiaolai.im.model.CustomMessage;
import com.fenlera.xiaolai.im.model.Message;
import com.fenlera.xiaolai.im.model.MessageFactory;
import com.fenlera.xiaolai.im.model.TextMessage;
import com.fenlera.xiaolai.mvp.MVPBaseActivity;
import com.fenlera.xiaolai.util.PushUtil;
import com.fenlera.xiaolai.util.ToastUtils;
import com.fenlera.xiaolai.widget.recyclerview.BaseAdapter;
import com.tencent.imsdk.TIMConversationType;
import com.tencent.imsdk.TIMElem;
import com.tencent.imsdk.TIMElemType;
import com.tencent.imsdk.TIMFriendshipManager;
import com.tencent.imsdk.TIMMessage;
import com.tencent.imsdk.TIMTextElem;
import com.tencent.imsdk.TIMUserProfile;
import com.tencent.imsdk.TIMValueCallBack;
import com.tencent.imsdk.ext.message.TIMMessageDraft;
import com.tencent.imsdk.ext.message.TIMMessageLocator;

import io.github.prototypez.savestate.core.annotation.AutoRestore;

import java.util.Collections;
import java.util.List;

/**
 * 私聊: the text messages of one IM conversation, oldest at the top, and an input to send more.
 * Opened with navToChat, or from an IM notification with the same extras.
 */
public class ChatActivity extends MVPBaseActivity<ChatContract.View, ChatPresenter> implements ChatContract.View {

    /**
     * Intent keys that navToChat writes and onCreate reads.
     */
    public static final String EXTRA_IDENTIFIER = "identifier";
    public static final String EXTRA_CONVERSATION_TYPE = "conversationType";

    // Toggle for restoring the @AutoRestore fields
    private static boolean __prototype_z_enable_save_state = true;

    /**
     * Bound in onCreate right after super.onCreate, so they are null before that.
     */
    RecyclerView rcvChatList;
    EditText etChatInput;
    Button btnChatSend;

    @AutoRestore
    String identifier;
    private TIMConversationType mType;
    private ChatMessageAdapter mAdapter;

    public static void navToChat(Context context, String identify, TIMConversationType type) {
        Intent intent = new Intent(context, ChatActivity.class);
        intent.putExtra(EXTRA_IDENTIFIER, identify);
        intent.putExtra(EXTRA_CONVERSATION_TYPE, type);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // The intent value comes first, and a restored value, when there is one, overrides it.
        identifier = getIntent().getStringExtra(EXTRA_IDENTIFIER);
        if (__prototype_z_enable_save_state && savedInstanceState != null) {
            ChatActivityAutoSaveState.onRestoreInstanceState(this, savedInstanceState);
        }
        // A missing extra falls back to a one-to-one (C2C) chat.
        mType = (TIMConversationType) getIntent().getSerializableExtra(EXTRA_CONVERSATION_TYPE);
        if (mType == null) {
            mType = TIMConversationType.C2C;
        }
        // identifier and mType are set before this call; createPresenter builds the presenter from
        // both.
        super.onCreate(savedInstanceState);
        rcvChatList = findViewById(R.id.rcv_chat_list);
        etChatInput = findViewById(R.id.et_chat_input);
        btnChatSend = findViewById(R.id.btn_chat_send);
        setStatusBarStype();
        // The identifier is the title until showPeerName's asynchronous profile lookup may replace
        // it.
        setTitle(identifier);
        showPeerName();

        mAdapter = new ChatMessageAdapter();
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        // Stacking from the end keeps a short list against the input, next to the newest message.
        layoutManager.setStackFromEnd(true);
        rcvChatList.setLayoutManager(layoutManager);
        rcvChatList.setAdapter(mAdapter);
        btnChatSend.setOnClickListener(v -> sendText());

        // start loads the newest page and shows any draft; readMessages then marks the
        // conversation read.
        mPresenter.start();
        mPresenter.readMessages();
        // An open chat replaces the IM notification.
        PushUtil.getInstance().reset();
    }

    @Override
    public ChatPresenter createPresenter() {
        // Reads identifier and mType, which onCreate has already set.
        return new ChatPresenter(identifier, mType);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_chat;
    }

    /**
     * The title is the peer's nickname once its profile is known, else its identifier.
     */
    private void showPeerName() {
        // A failed lookup, or a profile without a nickname, leaves the identifier as the title.
        TIMFriendshipManager.getInstance().getUsersProfile(Collections.singletonList(identifier),
                new TIMValueCallBack<List<TIMUserProfile>>() {
                    @Override
                    public void onError(int code, String desc) {
                    }

                    @Override
                    public void onSuccess(List<TIMUserProfile> profiles) {
                        if (!profiles.isEmpty() && !TextUtils.isEmpty(profiles.get(0).getNickName())) {
                            setTitle(profiles.get(0).getNickName());
                        }
                    }
                });
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The unsent text stays as the conversation's draft.
        TIMMessage draft = null;
        // Any non-empty input, even only spaces, becomes the draft; empty input passes null, and
        // saveDraft then clears the stored draft.
        if (etChatInput.getText().length() > 0) {
            draft = new TextMessage(etChatInput.getText().toString()).getMessage();
        }
        mPresenter.saveDraft(draft);
        // Marks read again, since messages may have arrived while the chat was open.
        mPresenter.readMessages();
    }

    @Override
    protected void onDestroy() {
        // Stops the presenter observing new messages before the activity is torn down.
        mPresenter.stop();
        super.onDestroy();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // Writes the @AutoRestore fields into the bundle that onCreate restores from.
        ChatActivityAutoSaveState.onSaveInstanceState(this, outState);
        super.onSaveInstanceState(outState);
    }

    @Override
    public void showMessage(TIMMessage message) {
        Message msg = MessageFactory.getMessage(message);
        // Unsupported element types give null, and custom signalling messages such as typing are
        // not shown as bubbles.
        if (msg == null || msg instanceof CustomMessage) {
            return;
        }
        // Appended at the bottom, then the list scrolls to it.
        mAdapter.add(msg);
        mAdapter.notifyDataSetChanged();
        rcvChatList.scrollToPosition(mAdapter.getItemCount() - 1);
    }

    /**
     * A page of older messages, newest first, goes above those shown.
     */
    @Override
    public void showMessage(List<TIMMessage> messages) {
        // The page comes newest first and each message is inserted at index 0, so it ends up in
        // time order: for [m3, m2, m1], inserting m3, then m2, then m1 gives [m1, m2, m3] above
        // the older contents.
        for (TIMMessage message : messages) {
            Message msg = MessageFactory.getMessage(message);
            if (msg != null && !(msg instanceof CustomMessage)) {
                mAdapter.add(msg, 0);
            }
        }
        mAdapter.notifyDataSetChanged();
        // Scrolls to the newest message after every page, including pages of older history.
        rcvChatList.scrollToPosition(mAdapter.getItemCount() - 1);
    }

    @Override
    public void showToast(String msg) {
        ToastUtils.showMessageShort(msg);
    }

    @Override
    public void showRevokeMessage(TIMMessageLocator locator) {
        // Linear search by locator; only the first match is removed, and nothing changes if the
        // message is not shown.
        for (int i = 0; i < mAdapter.getItemCount(); i++) {
            if (mAdapter.getItem(i).getMessage().checkEquals(locator)) {
                mAdapter.remove(i);
                mAdapter.notifyDataSetChanged();
                return;
            }
        }
    }

    @Override
    public void showDraft(TIMMessageDraft draft) {
        StringBuilder text = new StringBuilder();
        // Only text elements go back into the input; other element types in the draft are dropped.
        for (TIMElem elem : draft.getElems()) {
            if (elem.getType() == TIMElemType.Text) {
                text.append(((TIMTextElem) elem).getText());
            }
        }
        etChatInput.setText(text);
        // The cursor goes to the end of the restored text.
        etChatInput.setSelection(etChatInput.length());
    }

    @Override
    public void clearAllMessage() {
        mAdapter.clear();
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void onSendMessageSuccess(TIMMessage message) {
        // The bubble was added in sendText, so success only refreshes the list.
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void onSendMessageFail(int code, String desc, TIMMessage message) {
        // The failed message stays in the list; only a toast reports the failure.
        ToastUtils.showMessageShort(getString(R.string.chat_send_fail));
    }

    /**
     * Sends the input as a text message; an empty input sends nothing.
     */
    @Override
    public void sendText() {
        String text = etChatInput.getText().toString();
        // Input made only of whitespace sends nothing, but other text is sent untrimmed.
        if (TextUtils.isEmpty(text.trim())) {
            return;
        }
        TextMessage message = new TextMessage(text);
        mPresenter.sendMessage(message.getMessage());
        // Shown locally before the send result arrives; the outcome comes later through
        // onSendMessageSuccess or onSendMessageFail.
        showMessage(message.getMessage());
        etChatInput.setText("");
    }

    // The chat screen offers text only: it has no image, camera, video, file or voice input.
    @Override
    public void sendImage() {
    }

    @Override
    public void sendPhoto() {
    }

    @Override
    public void videoAction() {
    }

    @Override
    public void sendFile() {
    }

    @Override
    public void sendVideo(String filePath) {
    }

    @Override
    public void startSendVoice() {
    }

    @Override
    public void endSendVoice() {
    }

    @Override
    public void cancelSendVoice() {
    }

    /**
     * The peer is typing.
     */
    @Override
    public void sending() {
        // Replaces the title with the typing text.
        setTitle(R.string.chat_typing);
    }

    /**
     * One text bubble: own messages on the right, the peer's on the left.
     */
    static class ChatMessageAdapter extends BaseAdapter<Message> {

        @Override
        public RecyclerView.ViewHolder newViewHolder(@NonNull View view, int viewType) {
            return new ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            ViewHolder viewHolder = (ViewHolder) holder;
            Message message = getItem(position);
            // The row's gravity moves the bubble: END for own messages, START for the peer's.
            viewHolder.llChatMessage.setGravity(message.isSelf() ? Gravity.END : Gravity.START);
            // getSummary gives the joined text of the message's text elements.
            viewHolder.tvChatContent.setText(message.getSummary());
        }

        @Override
        public int getItemLayoutId(int viewType) {
            return R.layout.item_chat_message;
        }

        static class ViewHolder extends RecyclerView.ViewHolder {
            LinearLayout llChatMessage;
            TextView tvChatContent;

            ViewHolder(View itemView) {
                super(itemView);
                llChatMessage = itemView.findViewById(R.id.ll_chat_message);
                tvChatContent = itemView.findViewById(R.id.tv_chat_content);
            }
        }
    }
}
