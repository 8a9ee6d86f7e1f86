/*
 * Pager adapter with exactly two pages built from the same search text: position 0 is a
 * UserResultFragment and position 1 a ContentResultFragment. setContent must be called before the
 * pager creates its pages, because getItem reads editTextString only when a page is first built.
 */
package com.fenlera.xiaolai.util;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.fenlera.xiaolai.ui.circle.lifecircle.ContentResultFragment;
import com.fenlera.xiaolai.ui.circle.lifecircle.UserResultFragment;

public class ViewPagerAdapter extends FragmentStatePagerAdapter {
    private String editTextString;

    public ViewPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    public void setContent(String editTextString){
        this.editTextString = editTextString;
    }

    @Override
    public Fragment getItem(int position) {
        switch (position){
            case 0:
                return UserResultFragment.newInstance(editTextString);
            case 1:
                return ContentResultFragment.newInstance(editTextString);
               default:
                   return null;
        }
    }

    @Override
    public int getCount() {
        return 2;
    }
}
