/*
 * Hosts the notification list fragment in a plain container and uses an empty presenter, because
 * the activity fetches nothing itself. It adds the fragment into the bound container when the
 * activity is created. A later intent delivered to the running activity makes that fragment reload
 * from its first page.
 */
package com.fenlera.xiaolai.ui.circle.mynotification;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.widget.FrameLayout;

import butterknife.BindView;

import com.fenlera.xiaolai.R;
import com.fenlera.xiaolai.mvp.EmptyContract;
import com.fenlera.xiaolai.mvp.EmptyPresenter;
import com.fenlera.xiaolai.mvp.MVPBaseActivity;

public class MyNotificationActivity extends MVPBaseActivity<EmptyContract.View, EmptyPresenter> implements EmptyContract.View {

	@BindView(R.id.fl_container)
	FrameLayout mFlContainer;
	private MyNotificationFragment mFragment;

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
		initView();
	}

	private void initView() {
		setTitle(R.string.title_my_notifycation);
		mFragment = MyNotificationFragment.newInstance();
		// The container view's id is the transaction target, so the fragment's views are placed
		// inside that frame.
		getSupportFragmentManager().beginTransaction().add(mFlContainer.getId(), mFragment).commit();
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		// mFragment stays null until initView runs, so this check stops an early intent from
		// dereferencing it.
		if (mFragment != null) {
			mFragment.doRefresh();
		}
	}
}
