package com.fenlera.xiaolai.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.widget.RadioGroup;

import com.fenlera.xiaolai.R;
import com.fenlera.xiaolai.mvp.BaseActivity;
import com.fenlera.xiaolai.ui.circle.lifecircle.main.LifeCircleMainFragment;
import com.fenlera.xiaolai.ui.circle.personalcenter.PersonalCenterFragment;
import com.fenlera.xiaolai.ui.mall.Integralmall.MallFragment;
import com.fenlera.xiaolai.ui.message.MessageMainFragment;
import com.fenlera.xiaolai.widget.GalleryTransitionHelper;

/**
 * The home screen: four tabs. Extra navType picks one: 0 life circle, 1 home, 2 messages, 3 me;
 * other values keep the tab shown (home at start).
 */
public class MainActivity extends BaseActivity {
    public static final String EXTRA_NAV_TYPE = "navType";
    public static final int NAV_LIFE_CIRCLE = 0, NAV_HOME = 1, NAV_MESSAGE = 2, NAV_ME = 3;
    /** The tab buttons by navType. */
    private static final int[] TAB_IDS = {R.id.rb_main_life_circle, R.id.rb_main_home, R.id.rb_main_message, R.id.rb_main_me};
    private static boolean sResumed;

    private final Fragment[] mTabs = new Fragment[TAB_IDS.length];
    private int mCurrent = -1;
    private RadioGroup mRgTabs;

    /** Activity's own isResumed() is final, hence the name. */
    public static boolean isResumedStatic() {
        return sResumed;
    }

    private Fragment newTab(int navType) {
        switch (navType) {
            case NAV_LIFE_CIRCLE:
                return LifeCircleMainFragment.newInstance();
            case NAV_HOME:
                return new MallFragment();
            case NAV_MESSAGE:
                return new MessageMainFragment();
            case NAV_ME:
                return new PersonalCenterFragment();
            default:
                return null;
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasFragment(true);
        setContentView(R.layout.activity_main);
        mRgTabs = findViewById(R.id.rg_main_tabs);
        // every tab starts with the screen (the message tab fetches the unread counts the me tab
        // shows); selectTab below hides all but the chosen one
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        for (int i = 0; i < TAB_IDS.length; i++) {
            mTabs[i] = getSupportFragmentManager().findFragmentByTag(tag(i));
            if (mTabs[i] == null) {
                mTabs[i] = newTab(i);
                ft.add(R.id.fl_main_content, mTabs[i], tag(i));
            }
        }
        ft.commitNow();
        mRgTabs.setOnCheckedChangeListener((group, checkedId) -> {
            for (int i = 0; i < TAB_IDS.length; i++) {
                if (TAB_IDS[i] == checkedId) {
                    showTab(i);
                }
            }
        });
        if (!selectTab(getIntent().getIntExtra(EXTRA_NAV_TYPE, NAV_HOME))) {
            selectTab(NAV_HOME);
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        selectTab(intent.getIntExtra(EXTRA_NAV_TYPE, -1));
    }

    private boolean selectTab(int navType) {
        if (navType < 0 || navType >= TAB_IDS.length || mTabs[navType] == null) {
            return false;
        }
        mRgTabs.check(TAB_IDS[navType]);
        return true;
    }

    private static String tag(int navType) {
        return "main_tab_" + navType;
    }

    private void showTab(int navType) {
        if (navType == mCurrent || mTabs[navType] == null) {
            return;
        }
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        for (Fragment tab : mTabs) {
            if (tab != null && tab != mTabs[navType] && tab.isAdded()) {
                ft.hide(tab);
            }
        }
        ft.show(mTabs[navType]);
        ft.commit();
        mCurrent = navType;
    }

    private Fragment currentTab() {
        return mCurrent < 0 ? null : mTabs[mCurrent];
    }

    @Override
    protected void onResume() {
        super.onResume();
        sResumed = true;
    }

    @Override
    protected void onPause() {
        sResumed = false;
        super.onPause();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (currentTab() != null) {
            currentTab().onActivityResult(requestCode, resultCode, data);
        }
    }

    /** Returning from an image gallery: the life circle tab runs the shared-element return. */
    @Override
    public void onActivityReenter(int resultCode, Intent data) {
        super.onActivityReenter(resultCode, data);
        if (currentTab() instanceof GalleryTransitionHelper.ReenterListener) {
            ((GalleryTransitionHelper.ReenterListener) currentTab()).onReenter(resultCode, data);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (currentTab() != null) {
            currentTab().onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }
}
