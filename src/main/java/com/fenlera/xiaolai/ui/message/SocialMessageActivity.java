package com.fenlera.xiaolai.ui.message;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;

import com.fenlera.xiaolai.R;
import com.fenlera.xiaolai.app.MyApplication;
import com.fenlera.xiaolai.bean.event.MessageTabChangeEvent;
import com.fenlera.xiaolai.constant.MessageMainTab;
import com.fenlera.xiaolai.mvp.EmptyContract;
import com.fenlera.xiaolai.mvp.EmptyPresenter;
import com.fenlera.xiaolai.mvp.MVPBaseActivity;

/**
 * The message tab's pages as a screen of their own, opened from a push notice when the home
 * screen is not showing; it starts at the given tab.
 */
public class SocialMessageActivity extends MVPBaseActivity<EmptyContract.View, EmptyPresenter> implements EmptyContract.View {

    public static final String EXTRA_TAB = "tab";

    private MessageMainFragment mFragment;

    public static Intent newIntent(MessageMainTab tab) {
        Intent intent = new Intent(MyApplication.getContext(), SocialMessageActivity.class);
        intent.putExtra(EXTRA_TAB, tab);
        return intent;
    }

    @Override
    public EmptyPresenter createPresenter() {
        return new EmptyPresenter();
    }

    @Override
    protected int getLayout() {
        return R.layout.layout_common_fragment_container;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStatusBarStype();
        setTitle(R.string.title_message);
        mFragment = (MessageMainFragment) getSupportFragmentManager().findFragmentById(R.id.fl_container);
        if (mFragment == null) {
            mFragment = MessageMainFragment.newInstance(getTab(getIntent()));
            getSupportFragmentManager().beginTransaction().add(R.id.fl_container, mFragment).commit();
        }
    }

    /**
     * The tab of the intent; the conversations when it names none.
     */
    protected MessageMainTab getTab(Intent intent) {
        MessageMainTab tab = (MessageMainTab) intent.getSerializableExtra(EXTRA_TAB);
        return tab == null ? MessageMainTab.CONVERSATION : tab;
    }

    /**
     * Reused by a later notice: shows and reloads that notice's tab.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        if (mFragment != null && mFragment.getView() != null) {
            mFragment.onMessageTabChanged(new MessageTabChangeEvent(getTab(intent)));
        }
    }
}
