/*
 * initViews hands the fragment-owned mConversations list to the adapter and registers with
 * MessageEvent. It then loads once through doRefresh, which is the one rebuild path: it also runs
 * on resume, after a delete, and on every MessageEvent update. mAdapter doubles as a marker that
 * the view exists. It is null before initViews and after onDestroyView, and both doRefresh and the
 * profile callback check it before touching the list.
 */
package com.fenlera.xiaolai.ui.conversationlist;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.fenlera.xiaolai.R;
import com.fenlera.xiaolai.adapter.XlConversationAdapter;
import com.fenlera.xiaolai.im.ChatActivity;
import com.fenlera.xiaolai.im.model.Conversation;
import com.fenlera.xiaolai.mvp.MVPBaseFragment;
import com.fenlera.xiaolai.ui.message.MessageMainFragment;
import com.fenlera.xiaolai.widget.dialog.DeleteConversationDialog;
import com.fenlera.xiaolai.widget.recyclerview.decoration.DividerItemDecoration;
import com.tencent.imsdk.TIMConversation;
import com.tencent.imsdk.TIMConversationType;
import com.tencent.imsdk.TIMFriendshipManager;
import com.tencent.imsdk.TIMUserProfile;
import com.tencent.imsdk.TIMValueCallBack;
import com.tencent.imsdk.ext.message.TIMManagerExt;
import com.tencent.qcloud.presentation.event.MessageEvent;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Observable;
import java.util.Observer;

/**
 * 会话列表: the user's C2C conversations, newest first. A new IM message refreshes the list; a tap
 * asks the server for the private-message permission before opening the chat; a long press offers
 * to delete the conversation.
 */
public class ConversationListFragment extends MVPBaseFragment<ConversationListContract.View, ConversationListPresenter>
        implements ConversationListContract.View, MessageMainFragment.MessageRefreshable, Observer {

    RecyclerView rcvConversationList;

    private XlConversationAdapter mAdapter;
    /**
     * doRefresh clears and refills this same list in place rather than building a new one for the
     * adapter.
     */
    private final List<Conversation> mConversations = new ArrayList<>();

    public static ConversationListFragment newInstance() {
        Bundle args = new Bundle();
        ConversationListFragment fragment = new ConversationListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayout() {
        return R.layout.fragment_conversation_list;
    }

    @Override
    public ConversationListPresenter createPresenter() {
        return new ConversationListPresenter();
    }

    @Override
    protected void initViews() {
        rcvConversationList = getRootView().findViewById(R.id.rcv_conversation_list);
        mAdapter = new XlConversationAdapter(getActivity());
        mAdapter.setDataSet(mConversations);
        // The tap does not open the chat itself. It goes to the presenter's fetchChatPermission,
        // and navToChat is the view callback that finally opens ChatActivity.
        mAdapter.setOnItemClickListener((view, position, data) -> mPresenter.fetchChatPermission(data));
        mAdapter.setOnItemLongClickListener((view, position, data) -> {
            DeleteConversationDialog dialog = DeleteConversationDialog.newInstance();
            dialog.setOnDeleteListener(() -> {
                // The conversation is removed from the IM SDK first, so the doRefresh that follows
                // rebuilds the list without its row.
                TIMManagerExt.getInstance().deleteConversation(data.getType(), data.getIdentify());
                doRefresh();
            });
            dialog.show(getChildFragmentManager(), DeleteConversationDialog.class.getName());
        });
        rcvConversationList.setLayoutManager(new LinearLayoutManager(getActivity()));
        rcvConversationList.setAdapter(mAdapter);
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(getActivity(), LinearLayoutManager.VERTICAL,
                R.drawable.divider_conversation_list);
        dividerItemDecoration.setHeight(getResources().getDimensionPixelSize(R.dimen.dp_1));
        rcvConversationList.addItemDecoration(dividerItemDecoration);
        // Registered here and removed in onDestroyView, so updates arrive only while the view
        // exists.
        MessageEvent.getInstance().addObserver(this);
        doRefresh();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Coming back from a chat: its messages are read and its last message may be new.
        doRefresh();
    }

    /**
     * Rebuilds the rows from the IM conversations (C2C only, with at least one message), then
     * asks the peers' profiles for names and avatars.
     */
    @Override
    public void doRefresh() {
        // Returns when the view is not built yet or is already destroyed.
        if (mAdapter == null) {
            return;
        }
        mConversations.clear();
        List<String> peers = new ArrayList<>();
        for (TIMConversation item : TIMManagerExt.getInstance().getConversationList()) {
            // Group and system conversations, and C2C ones with no last message, are skipped.
            // peers keeps the same order as the rows added.
            if (item.getType() == TIMConversationType.C2C && item.getLastMsg() != null) {
                mConversations.add(new Conversation(item));
                peers.add(item.getPeer());
            }
        }
        Collections.sort(mConversations);
        mAdapter.notifyDataSetChanged();
        // With no peers there is nothing to look up, so the empty list stays as already notified.
        if (peers.isEmpty()) {
            return;
        }
        TIMFriendshipManager.getInstance().getUsersProfile(peers, new TIMValueCallBack<List<TIMUserProfile>>() {
            // A failed profile lookup is ignored, and the rows stay as notified above.
            @Override
            public void onError(int code, String desc) {
            }

            @Override
            public void onSuccess(List<TIMUserProfile> profiles) {
                // The callback can arrive after onDestroyView has nulled mAdapter, so it checks
                // again.
                if (mAdapter != null) {
                    mAdapter.setUserProfileList(profiles);
                    mAdapter.notifyDataSetChanged();
                }
            }
        });
    }

    @Override
    public void update(Observable observable, Object data) {
        // Runs doRefresh on the UI thread, whichever thread MessageEvent notifies from. When the
        // fragment has no activity the update is dropped.
        if (getActivity() != null) {
            getActivity().runOnUiThread(this::doRefresh);
        }
    }

    @Override
    public void navToChat(Conversation conversation) {
        ChatActivity.navToChat(getActivity(), conversation.getIdentify(), conversation.getType());
    }

    @Override
    public void onDestroyView() {
        // The observer is removed before super.onDestroyView and before mAdapter is nulled, so no
        // update can trigger a refresh on a torn-down view.
        MessageEvent.getInstance().deleteObserver(this);
        super.onDestroyView();
        mAdapter = null;
    }
}
