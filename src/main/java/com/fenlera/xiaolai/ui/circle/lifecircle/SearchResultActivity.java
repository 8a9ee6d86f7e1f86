/*
 * Shows search results for one query in two swipeable tabs, users and content, inside a ViewPager
 * tied to a SmartTabLayout. The query and the starting tab come from the launching intent. The
 * query is written into the search box, and both tab fragments read their arguments from that
 * box's text. A new search from the keyboard posts the trimmed text on the default EventBus
 * instead of rebuilding the pages. The query and the tab choice are saved to and restored from the
 * instance-state bundle through SearchResultActivityAutoSaveState.
 */
package com.fenlera.xiaolai.ui.circle.lifecircle;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.fenlera.xiaolai.R;
import com.fenlera.xiaolai.bean.MessageEventBean;
import com.fenlera.xiaolai.mvp.BaseBarActivity;
import com.fenlera.xiaolai.util.ActivityUtils;
import com.fenlera.xiaolai.util.KeyboardUtils;
import com.fenlera.xiaolai.widget.GalleryTransitionHelper;
import com.ogaclejapan.smarttablayout.SmartTabLayout;
import com.ogaclejapan.smarttablayout.utils.v4.Bundler;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItems;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentStatePagerItemAdapter;

import io.github.prototypez.savestate.core.annotation.AutoRestore;

import org.greenrobot.eventbus.EventBus;

public class SearchResultActivity extends BaseBarActivity {

    public static final String SAVE_SEARCHCONTENT = "SAVE_SEARCHCONTENT";
    public static final String SAVE_USERCONTENTSELECT = "SAVE_USERCONTENTSELECT";

    private static boolean __prototype_z_enable_save_state = true;

    @BindView(R.id.realtabcontent)
    ViewPager realtabcontent;
    @BindView(R.id.et_content)
    EditText tvContent;
    @BindView(R.id.ll_search_cancle)
    LinearLayout llSearchCancle;
    @BindView(R.id.top_search_tab)
    SmartTabLayout tab;

    @AutoRestore
    String searchContent;
    @AutoRestore
    int userContentSelect;

    private FragmentStatePagerItemAdapter mPagerAdapter;

    @Override
    public int getLayout() {
        return R.layout.activity_search_result;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        if (__prototype_z_enable_save_state && savedInstanceState != null) {
            // The restore runs before super.onCreate, so the two fields are filled before any
            // base-class setup.
            SearchResultActivityAutoSaveState.onRestoreInstanceState(this, savedInstanceState);
        }
        super.onCreate(savedInstanceState);
        setTitleBarVisibility(View.GONE);
        ActivityUtils.StatusBarLightMode(this);

        // These intent reads run after any restore, so on every creation they set both fields. A
        // missing USERCONTENTSELECT defaults to 1, the users tab.
        searchContent = getIntent().getStringExtra("SEARCHCONTENT");
        userContentSelect = getIntent().getIntExtra("USERCONTENTSELECT", 1);

        initView();

        initViewpager();
        // 用户 (1) or 内容 (2), as chosen on the search screen
        realtabcontent.setCurrentItem(userContentSelect - 1);
    }

    @Override
    public void onActivityReenter(int resultCode, Intent data) {
        super.onActivityReenter(resultCode, data);
        // mPagerAdapter is created in onCreate, and the current page receives the reenter result
        // only if it implements ReenterListener.
        final Fragment item = mPagerAdapter.getPage(realtabcontent.getCurrentItem());
        if (item instanceof GalleryTransitionHelper.ReenterListener) {
            ((GalleryTransitionHelper.ReenterListener) item)
                    .onReenter(resultCode, data);
        }
    }

    private void initView() {
        // searchContent must be non-null here, since length() is called on it.
        tvContent.setText(searchContent);
        // This places the cursor after the last character of the query.
        tvContent.setSelection(searchContent.length());

        // Every editor action, whatever its actionId, runs the search and hides the keyboard.
        // Returning true consumes the event.
        tvContent.setOnEditorActionListener((v, actionId, event) -> {
            doSearch();
            KeyboardUtils.hideSoftInput(SearchResultActivity.this);
            return true;
        });
    }

    private void initViewpager() {

        // Page order is users at index 0 and content at index 1, which matches
        // setCurrentItem(userContentSelect - 1). Both pages get the same box text under different
        // keys, so initView must run first to fill the box.
        mPagerAdapter = new FragmentStatePagerItemAdapter(getSupportFragmentManager(),
                FragmentPagerItems.with(this)
                        .add("用户", UserResultFragment.class,
                                new Bundler().putString("USER_SEARCHCONTENT", tvContent.getText().toString()).get())
                        .add("内容", ContentResultFragment.class,
                                new Bundler().putString("CONTENT_SEARCHSTRING", tvContent.getText().toString()).get())
                        .create());

        realtabcontent.setAdapter(mPagerAdapter);

        // Each tab is inflated from the given layout, and its title goes into the tab_name view.
        tab.setCustomTabView(R.layout.item_order_tab_e44840, R.id.tab_name);
        tab.setViewPager(realtabcontent);
        tab.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {

            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
    }

    @Override
    @OnClick(R.id.ll_search_cancle)
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_search_cancle:

                // The cancel area closes the screen without returning a result.
                finish();
                break;
            default:
                break;
        }
    }

    private void doSearch() {
        // Text that is empty after trimming posts nothing. For example, "  tea " is posted as
        // "tea".
        if (!tvContent.getText().toString().trim().equals("")) {
            MessageEventBean messageEventBean = new MessageEventBean();
            messageEventBean.setSearchContent(tvContent.getText().toString().trim());
            EventBus.getDefault().post(messageEventBean);
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // The fields are written before the superclass saves its own state into the same bundle.
        SearchResultActivityAutoSaveState.onSaveInstanceState(this, outState);
        super.onSaveInstanceState(outState);
    }
}
