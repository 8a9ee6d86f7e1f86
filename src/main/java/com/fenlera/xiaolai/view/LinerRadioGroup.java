/*
 * A RadioGroup that also keeps RadioButtons nested one level inside LinearLayout children mutually
 * exclusive; the base RadioGroup only tracks direct RadioButton children. As children are added,
 * addView puts touch listeners on each direct RadioButton and on each RadioButton directly inside
 * a LinearLayout child. A touch checks that button, unchecks every other reachable button through
 * checkRadioButton, and reports the change to the stored listener. The listener is kept locally
 * and never passed to the base class, so only these paths report changes.
 */
package com.fenlera.xiaolai.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

public class LinerRadioGroup extends RadioGroup {
    public LinerRadioGroup(Context context) {
        super(context);
    }

    public LinerRadioGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * This listener is kept here instead of being given to super, so the base RadioGroup's own
     * check tracking never calls it.
     */
    private RadioGroup.OnCheckedChangeListener mOnCheckedChangeListener;

    @Override
    public void setOnCheckedChangeListener(OnCheckedChangeListener onCheckedChangeListener) {
        mOnCheckedChangeListener = onCheckedChangeListener;
    }

    @Override
    public void addView(View child, int index, ViewGroup.LayoutParams params) {
        // Only the buttons inside the LinearLayout at the time of this call are wired; buttons
        // added to it later, or nested deeper, get no touch listener.
        if (child instanceof  LinearLayout) {
            final LinearLayout pgp = (LinearLayout) child;
            int childCount = pgp.getChildCount();
            for (int j = 0; j<  childCount; j++) {
                View view = pgp.getChildAt(j);
                if (view instanceof  RadioButton) {
                    final RadioButton rbt = (RadioButton) view;
                    // The listener consumes every touch event, so the check and the callback run
                    // on ACTION_DOWN, on each ACTION_MOVE and on ACTION_UP. A single tap can
                    // therefore notify more than once, while performClick on ACTION_UP keeps click
                    // handling to one call.
                    rbt.setOnTouchListener((view_t, motionEvent) -> {
                        rbt.setChecked(true);
                        checkRadioButton(rbt);
                        if (mOnCheckedChangeListener != null) {
                            mOnCheckedChangeListener.onCheckedChanged(LinerRadioGroup.this, rbt.getId());
                        }
                        if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
                            rbt.performClick();
                        }
                        return true;
                    });
                }
            }
        } else if (child instanceof RadioButton) {
            final RadioButton rbt = (RadioButton) child;
            // Direct children take the same route through setChecked.
            rbt.setOnTouchListener((view_t, motionEvent) -> {
                setChecked(rbt);
                if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
                    rbt.performClick();
                }
                return true;
            });
        }
        super.addView(child, index, params);
    }

    /**
     * This can also be called from code to select a button. It reports the button's id to the
     * listener even when the button was already checked.
     */
    public void setChecked(RadioButton rbt) {
        rbt.setChecked(true);
        checkRadioButton(rbt);
        if (mOnCheckedChangeListener != null) {
            mOnCheckedChangeListener.onCheckedChanged(this, rbt.getId());
        }
    }

    /**
     * The scan reaches direct children and the direct children of LinearLayout children, and it
     * unchecks every RadioButton except rbt.
     */
    private void checkRadioButton(RadioButton rbt) {
        int childCount =  getChildCount();
        for (int i = 0; i < childCount; i++) {
            View view = getChildAt(i);
            if (view instanceof RadioButton) {
                if (view != rbt) {
                    ((RadioButton) view).setChecked(false);
                }
            } else if (view instanceof LinearLayout){
                LinearLayout pgp = (LinearLayout) view;
                int pgpChildCount =  pgp.getChildCount();
                for (int j = 0; j < pgpChildCount; j++) {
                    view = pgp.getChildAt(j);
                    if (view instanceof RadioButton) {
                        RadioButton rbt2 = (RadioButton) view;
                        if (rbt2 != rbt) {
                            rbt2.setChecked(false);
                        }
                    }
                }
            }
        }
    }
}
