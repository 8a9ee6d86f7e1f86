/*
 * Declares the contract between the chat screen and its presenter. The package-private Presenter
 * owns the IM conversation and starts and stops it, reads, sends, revokes and fetches messages,
 * and saves drafts. The public View renders messages, toasts, revoke notices and drafts, reports
 * send results, and exposes the input actions for text, images, files, video and voice.
 */
package com.fenlera.xiaolai.im;

import android.support.annotation.Nullable;

import com.fenlera.xiaolai.mvp.BasePresenter;
import com.fenlera.xiaolai.mvp.BaseView;
import com.tencent.imsdk.TIMConversation;
import com.tencent.imsdk.TIMMessage;
import com.tencent.imsdk.ext.message.TIMMessageDraft;
import com.tencent.imsdk.ext.message.TIMMessageLocator;

import java.util.List;
import java.util.Observable;

public class ChatContract {

    interface Presenter extends BasePresenter<ChatContract.View> {
        void start();

        void stop();

        void readMessages();

        TIMConversation getConversation();

        void sendMessage(TIMMessage message);

        void sendOnlineMessage(TIMMessage message);

        void revokeMessage(TIMMessage message);

        /**
         * Has the same signature as java.util.Observer.update, so observable notifications can be
         * forwarded to the presenter.
         */
        void update(Observable observable, Object data);

        void getMessage(@Nullable TIMMessage message);

        void saveDraft(TIMMessage draft);
    }

    public interface View extends BaseView {
        void showMessage(TIMMessage message);
        void showMessage(List<TIMMessage> messages);
        void showToast(String msg);
        void showRevokeMessage(TIMMessageLocator locator);
        void showDraft(TIMMessageDraft draft);

        void clearAllMessage();
        void onSendMessageSuccess(TIMMessage message);
        /**
         * A failed send carries the SDK error code and description together with the message that
         * failed.
         */
        void onSendMessageFail(int code, String desc, TIMMessage message);

        void sendText();
        void sendImage();
        void sendPhoto();
        void videoAction();
        void sendFile();
        void sendVideo(String filePath);
        void startSendVoice();
        void endSendVoice();
        void cancelSendVoice();
        void sending();
    }
}
