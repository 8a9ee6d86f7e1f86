package com.fenlera.xiaolai.im;

import android.support.annotation.Nullable;

import com.fenlera.xiaolai.mvp.BasePresenterImpl;
import com.tencent.imsdk.TIMCallBack;
import com.tencent.imsdk.TIMConversation;
import com.tencent.imsdk.TIMConversationType;
import com.tencent.imsdk.TIMManager;
import com.tencent.imsdk.TIMMessage;
import com.tencent.imsdk.TIMValueCallBack;
import com.tencent.imsdk.ext.message.TIMMessageDraft;
import com.tencent.qcloud.presentation.event.MessageEvent;

import java.util.List;
import java.util.Observable;
import java.util.Observer;

/**
 * The chat of one conversation: loads its messages, sends, revokes, keeps the draft and shows the
 * new messages of this conversation that MessageEvent reports.
 */
public class ChatPresenter extends BasePresenterImpl<ChatContract.View> implements ChatContract.Presenter, Observer {

    /**
     * Messages per page when loading the history.
     */
    private static final int LAST_MESSAGE_NUM = 20;

    private final TIMConversation conversation;
    private boolean isGetingMessage = false;

    public ChatPresenter(String identify, TIMConversationType type) {
        conversation = TIMManager.getInstance().getConversation(type, identify);
    }

    @Override
    public void start() {
        MessageEvent.getInstance().addObserver(this);
        getMessage(null);
        if (conversation.hasDraft()) {
            getView().showDraft(conversation.getDraft());
        }
    }

    @Override
    public void stop() {
        MessageEvent.getInstance().deleteObserver(this);
    }

    @Override
    public void readMessages() {
        conversation.setReadMessage(null, null);
    }

    @Override
    public TIMConversation getConversation() {
        return conversation;
    }

    @Override
    public void sendMessage(final TIMMessage message) {
        conversation.sendMessage(message, new TIMValueCallBack<TIMMessage>() {
            @Override
            public void onError(int code, String desc) {
                if (isViewAttached()) {
                    getView().onSendMessageFail(code, desc, message);
                }
            }

            @Override
            public void onSuccess(TIMMessage msg) {
                if (isViewAttached()) {
                    getView().onSendMessageSuccess(msg);
                }
            }
        });
        // The message is already kept and shown in the chat; observers such as the conversation
        // list refresh.
        MessageEvent.getInstance().onNewMessage(null);
    }

    /**
     * Online messages (such as "typing") are delivered only now and not kept.
     */
    @Override
    public void sendOnlineMessage(TIMMessage message) {
        conversation.sendOnlineMessage(message, new TIMValueCallBack<TIMMessage>() {
            @Override
            public void onError(int code, String desc) {
            }

            @Override
            public void onSuccess(TIMMessage msg) {
            }
        });
    }

    @Override
    public void revokeMessage(final TIMMessage message) {
        conversation.revokeMessage(message, new TIMCallBack() {
            @Override
            public void onError(int code, String desc) {
                if (isViewAttached()) {
                    getView().showToast(desc);
                }
            }

            @Override
            public void onSuccess() {
                if (isViewAttached()) {
                    getView().showRevokeMessage(message.getMessageLocator());
                }
            }
        });
    }

    /**
     * A message of this conversation is shown and read; null (a refresh) is ignored here.
     */
    @Override
    public void update(Observable observable, Object data) {
        if (observable instanceof MessageEvent && data instanceof TIMMessage && isViewAttached()) {
            TIMMessage msg = (TIMMessage) data;
            TIMConversation from = msg.getConversation();
            if (from != null && from.getType() == conversation.getType()
                    && from.getPeer().equals(conversation.getPeer())) {
                getView().showMessage(msg);
                readMessages();
            }
        }
    }

    /**
     * The page of messages before message (the newest page when null), newest first.
     */
    @Override
    public void getMessage(@Nullable TIMMessage message) {
        if (isGetingMessage) {
            return;
        }
        isGetingMessage = true;
        conversation.getMessage(LAST_MESSAGE_NUM, message, new TIMValueCallBack<List<TIMMessage>>() {
            @Override
            public void onError(int code, String desc) {
                isGetingMessage = false;
            }

            @Override
            public void onSuccess(List<TIMMessage> messages) {
                isGetingMessage = false;
                if (isViewAttached()) {
                    getView().showMessage(messages);
                }
            }
        });
    }

    /**
     * Keeps the unsent text as the conversation's draft; an empty one clears it.
     */
    @Override
    public void saveDraft(TIMMessage draft) {
        conversation.setDraft(null);
        if (draft != null && draft.getElementCount() > 0) {
            TIMMessageDraft messageDraft = new TIMMessageDraft();
            for (int i = 0; i < draft.getElementCount(); ++i) {
                messageDraft.addElem(draft.getElement(i));
            }
            conversation.setDraft(messageDraft);
        }
    }
}
