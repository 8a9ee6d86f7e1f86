package com.fenlera.xiaolai.mvp;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.widget.TextView;

import com.fenlera.xiaolai.app.StatisticManager;
import com.fenlera.xiaolai.util.ActivityCollections;

/**
 * Root of every screen: kept in ActivityCollections while alive. A screen without fragments
 * reports its visible periods to StatisticManager under its simple class name; a screen with
 * fragments leaves that to them.
 */
public class BaseActivity extends AppCompatActivity {
    private boolean mHasFragment = false;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityCollections.addActivity(this);
    }

    public void setHasFragment(boolean hasFragment) {
        mHasFragment = hasFragment;
    }

    /**
     * 输入框或文字的内容，去掉首尾空白
     */
    public String getString(TextView textView) {
        return textView.getText().toString().trim();
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (!mHasFragment) {
            StatisticManager.onStatisticStart(getClass().getSimpleName());
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (!mHasFragment) {
            StatisticManager.onStatisticEnd(getClass().getSimpleName());
        }
    }

    @Override
    protected void onDestroy() {
        ActivityCollections.removeActivity(this);
        super.onDestroy();
    }
}
