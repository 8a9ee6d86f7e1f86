/*
 * Shows results for one search in a pager, page 0 for users and page 1 for content, with the radio
 * buttons and pager kept in step in both directions. The search text and tab choice come from the
 * launching intent, or from the saved state after recreation. Pressing search again posts the
 * trimmed text on the default EventBus instead of restarting the screen.
 */
package com.fenlera.xiaolai.ui.lifecircle;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.BindView;
import butterknife.OnClick;

import com.fenlera.xiaolai.R;
import com.fenlera.xiaolai.bean.MessageEventBean;
import com.fenlera.xiaolai.mvp.BaseBarActivity;
import com.fenlera.xiaolai.util.ViewPagerAdapter;

import org.greenrobot.eventbus.EventBus;

public class SearchResultActivity extends BaseBarActivity {
	@BindView(R.id.ll_back)
	LinearLayout llBack;
	@BindView(R.id.ll_search)
	LinearLayout llSearch;
	@BindView(R.id.et_content)
	EditText tvContent;
	@BindView(R.id.rb_user)
	RadioButton rbUser;
	@BindView(R.id.rb_content)
	RadioButton rbContent;
	@BindView(R.id.rg_user_content)
	RadioGroup rgUserContent;
	@BindView(R.id.realtabcontent)
	ViewPager realtabcontent;
	private ViewPagerAdapter adapter;
	public static final String SAVE_SEARCHCONTENT = "SAVE_SEARCHCONTENT";
	public static final String SAVE_USERCONTENTSELECT = "SAVE_USERCONTENTSELECT";
	private String searchContent;
	private int userContentSelect;

	@Override
	public void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setTitleBarVisibility(View.GONE);
		if (savedInstanceState == null) {
			searchContent = getIntent().getStringExtra("SEARCHCONTENT");
			// A missing tab extra defaults to 1, the user page.
			userContentSelect = getIntent().getIntExtra("USERCONTENTSELECT", 1);
		} else {
			searchContent = savedInstanceState.getString(SAVE_SEARCHCONTENT);
			userContentSelect = savedInstanceState.getInt(SAVE_USERCONTENTSELECT);
		}
		initView();
		initViewpager();

	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		// Saves the text the screen was opened with, not any edit made in the field since.
		outState.putString(SAVE_SEARCHCONTENT, searchContent);
		outState.putInt(SAVE_USERCONTENTSELECT, userContentSelect);
		super.onSaveInstanceState(outState);
	}

	@Override
	public int getLayout() {
		return R.layout.activity_search_result;
	}


	private void initView() {
		tvContent.setText(searchContent);
	}

	private void initViewpager() {
		adapter = new ViewPagerAdapter(getSupportFragmentManager());
		// The adapter gets the text as shown in the field, which initView set from searchContent
		// just before, so that call must come first.
		adapter.setContent(tvContent.getText().toString());
		realtabcontent.setAdapter(adapter);
		itemViewSelect();
	}

	private void itemViewSelect() {
		// Any value other than 1 opens the content page.
		if (userContentSelect == 1) {
			rbUser.setChecked(true);
			realtabcontent.setCurrentItem(0);
		} else {
			rbContent.setChecked(true);
			realtabcontent.setCurrentItem(1);
		}
		// Radio changes move the pager and page changes check the matching radio, so either
		// control keeps the other in step.
		rgUserContent.setOnCheckedChangeListener((group, checkedId) -> {
			switch (checkedId) {
				case R.id.rb_user:
					realtabcontent.setCurrentItem(0);
					break;
				case R.id.rb_content:
					realtabcontent.setCurrentItem(1);
					break;
			}
		});
		// Keeps one page on each side of the current page loaded.
		realtabcontent.setOffscreenPageLimit(1);
		realtabcontent.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
			@Override
			public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
			}
			@Override
			public void onPageSelected(int position) {
				switch (position) {
					case 0:
						rbUser.setChecked(true);
						break;
					case 1:
						rbContent.setChecked(true);
						break;
				}
			}
			@Override
			public void onPageScrollStateChanged(int state) {
			}
		});
	}

	@OnClick({R.id.ll_back, R.id.ll_search})
	@Override
	public void onClick(View view) {
		switch (view.getId()) {
			case R.id.ll_back:
				finish();
				break;
			case R.id.ll_search:
				// Blank input posts nothing; otherwise a new event carries the trimmed text.
				if (!tvContent.getText().toString().trim().equals("")) {
					MessageEventBean messageEventBean = new MessageEventBean();
					messageEventBean.setSearchContent(tvContent.getText().toString().trim());
					EventBus.getDefault().post(messageEventBean);
				}
				break;
		}
	}
}
