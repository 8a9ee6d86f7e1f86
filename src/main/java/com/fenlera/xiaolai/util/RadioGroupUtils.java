package com.fenlera.xiaolai.util;

import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;

/**
 * RadioGroup only links its direct RadioButton children. supportNest makes buttons nested in
 * inner layouts exclusive too: a click on one checks it through the group, which unchecks the
 * previous one.
 */
public class RadioGroupUtils {
    private final RadioGroup mRadioGroup;

    public RadioGroupUtils(RadioGroup radioGroup) {
        mRadioGroup = radioGroup;
    }

    public RadioGroupUtils supportNest() {
        for (int i = 0; i < mRadioGroup.getChildCount(); i++) {
            View child = mRadioGroup.getChildAt(i);
            if (child instanceof ViewGroup) {
                bindNested((ViewGroup) child);
            }
        }
        return this;
    }

    private void bindNested(ViewGroup parent) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            if (child instanceof RadioButton) {
                child.setOnClickListener(v -> mRadioGroup.check(v.getId()));
            } else if (child instanceof ViewGroup) {
                bindNested((ViewGroup) child);
            }
        }
    }
}
