package com.fenlera.xiaolai.ui.message;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.fenlera.xiaolai.R;
import com.fenlera.xiaolai.app.UserInfoManager;
import com.fenlera.xiaolai.bean.MsgCount;
import com.fenlera.xiaolai.bean.event.MessageTabChangeEvent;
import com.fenlera.xiaolai.bean.event.PushEvent;
import com.fenlera.xiaolai.bean.event.UnreadMessageEvent;
import com.fenlera.xiaolai.constant.MessageMainTab;
import com.fenlera.xiaolai.http.newHttp.ApiStore;
import com.fenlera.xiaolai.http.newHttp.BaseSubscriber2;
import com.fenlera.xiaolai.http.ExceptionHandle;
import com.fenlera.xiaolai.mvp.BaseFragment;
import com.fenlera.xiaolai.ui.circle.dynamicmessage.DynamicMessageFragment;
import com.fenlera.xiaolai.ui.circle.mynotification.MyNotificationFragment;
import com.fenlera.xiaolai.ui.conversationlist.ConversationListFragment;
import com.fenlera.xiaolai.util.StringUtils;
import com.ogaclejapan.smarttablayout.SmartTabLayout;
import com.tencent.imsdk.TIMConversation;
import com.tencent.imsdk.ext.message.TIMManagerExt;
import com.tencent.qcloud.presentation.event.MessageEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.Observable;
import java.util.Observer;

/**
 * 消息: one page per MessageMainTab (conversations, comments, forwards, notices, likes), each tab
 * with its icon, title and unread count. Push notices switch the page (MessageTabChangeEvent) and
 * make it fetch the unread counts again, which it posts as a sticky UnreadMessageEvent.
 */
public class MessageMainFragment extends BaseFragment implements Observer {

    /**
     * A page of the message tab that can load its first page again.
     */
    public interface MessageRefreshable {
        void doRefresh();
    }

    public static final String EXTRA_TAB = "tab";

    private SmartTabLayout stlMessageTabs;
    private ViewPager vpMessage;
    private ApiStore mApiStore;

    public static MessageMainFragment newInstance(MessageMainTab tab) {
        Bundle args = new Bundle();
        args.putSerializable(EXTRA_TAB, tab);
        MessageMainFragment fragment = new MessageMainFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mApiStore = new ApiStore(this);
    }

    @Override
    protected void onCreateView(Bundle bundle) {
        setContentView(R.layout.fragment_message_main);
        stlMessageTabs = (SmartTabLayout) findViewById(R.id.stl_message_tabs);
        vpMessage = (ViewPager) findViewById(R.id.vp_message);
        final MessageMainTab[] tabs = MessageMainTab.values();
        vpMessage.setOffscreenPageLimit(tabs.length);
        vpMessage.setAdapter(new FragmentPagerAdapter(getChildFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return newTabFragment(tabs[position]);
            }

            @Override
            public int getCount() {
                return tabs.length;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return MessageMainTab.allTitles()[position];
            }
        });
        stlMessageTabs.setCustomTabView((container, position, adapter) -> {
            View tab = LayoutInflater.from(container.getContext()).inflate(R.layout.item_message_tab, container, false);
            ((ImageView) tab.findViewById(R.id.iv_tab_icon)).setImageResource(tabs[position].getDrawableRes());
            ((TextView) tab.findViewById(R.id.tv_tab_title)).setText(adapter.getPageTitle(position));
            return tab;
        });
        stlMessageTabs.setViewPager(vpMessage);
        MessageMainTab first = getArguments() == null ? null : (MessageMainTab) getArguments().getSerializable(EXTRA_TAB);
        if (first != null) {
            vpMessage.setCurrentItem(first.ordinal(), false);
        }
    }

    private static Fragment newTabFragment(MessageMainTab tab) {
        switch (tab) {
            case COMMENT:
                return DynamicMessageFragment.newInstance(DynamicMessageFragment.MSG_TYPE_COMMENT);
            case LIKE:
                return DynamicMessageFragment.newInstance(DynamicMessageFragment.MSG_TYPE_PRAISE);
            case FORWARD:
                return DynamicMessageFragment.newInstance(DynamicMessageFragment.MSG_TYPE_SHARE);
            case NOTIFICATION:
                return MyNotificationFragment.newInstance();
            case CONVERSATION:
            default:
                return ConversationListFragment.newInstance();
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        EventBus.getDefault().register(this);
        MessageEvent.getInstance().addObserver(this);
        showConversationUnread();
    }

    @Override
    public void onResume() {
        super.onResume();
        showConversationUnread();
        fetchUnreadCount();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            fetchUnreadCount();
        }
    }

    /**
     * Asks the server for the unread notices; the answer goes to every screen that shows them.
     */
    private void fetchUnreadCount() {
        if (!UserInfoManager.getInstance().isLogin()) {
            return;
        }
        mApiStore.getUnreadMessageCount(new BaseSubscriber2<MsgCount>() {
            @Override
            protected void onSuccess(MsgCount data) {
                EventBus.getDefault().postSticky(new UnreadMessageEvent(data));
            }

            @Override
            protected void onFailed(ExceptionHandle.ResponseThrowable e) {
            }
        });
    }

    @Subscribe
    public void onPushReceived(PushEvent event) {
        fetchUnreadCount();
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onUnreadMessageChanged(UnreadMessageEvent event) {
        MsgCount count = event.getMsgCount();
        showUnread(MessageMainTab.COMMENT, count.getComUnReadNum());
        showUnread(MessageMainTab.LIKE, count.getPraDynUnReadNum());
        showUnread(MessageMainTab.FORWARD, count.getShareDynUnReadNum());
        showUnread(MessageMainTab.NOTIFICATION, count.getSystemUnReadNum());
    }

    /**
     * Shows the page of the notice that was opened and loads it again.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onMessageTabChanged(MessageTabChangeEvent event) {
        EventBus.getDefault().removeStickyEvent(event);
        MessageMainTab tab = event.getMessageMainTab();
        vpMessage.setCurrentItem(tab.ordinal(), false);
        // FragmentPagerAdapter's tag of the page at that position.
        Fragment page = getChildFragmentManager().findFragmentByTag("android:switcher:" + vpMessage.getId() + ":" + tab.ordinal());
        if (page instanceof MessageRefreshable && page.getView() != null) {
            ((MessageRefreshable) page).doRefresh();
        }
    }

    /**
     * A new IM message: the conversations' unread total changes.
     */
    @Override
    public void update(Observable observable, Object data) {
        if (getActivity() != null) {
            getActivity().runOnUiThread(this::showConversationUnread);
        }
    }

    private void showConversationUnread() {
        long unread = 0;
        for (TIMConversation conversation : TIMManagerExt.getInstance().getConversationList()) {
            unread += conversation.getUnreadMessageNum();
        }
        showUnread(MessageMainTab.CONVERSATION, (int) unread);
    }

    /**
     * A count above 99 shows as "99+"; none hides the badge.
     */
    private void showUnread(MessageMainTab tab, int count) {
        if (stlMessageTabs == null) {
            return;
        }
        View tabView = stlMessageTabs.getTabAt(tab.ordinal());
        TextView badge = tabView.findViewById(R.id.tv_tab_badge);
        badge.setVisibility(count > 0 ? View.VISIBLE : View.GONE);
        badge.setText(count > 99 ? getString(R.string.time_more) : StringUtils.formatInt(count));
    }

    @Override
    public void onDestroyView() {
        MessageEvent.getInstance().deleteObserver(this);
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
        stlMessageTabs = null;
        vpMessage = null;
    }
}
