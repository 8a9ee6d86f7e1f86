/*
 * Holds one child view per state and shows only the view for the current state, hiding the rest
 * with GONE. setupView registers each view, moves it into this layout at full size and sets its
 * visibility. toState changes visibility only when the state actually changes. The define state
 * takes a separate path that can also swap the placeholder image and reveal the retry and back
 * buttons.
 */
package com.fenlera.xiaolai.widget.contentlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.fenlera.xiaolai.R;

public class StateLayout extends FrameLayout implements Stateful {
    /**
     * mCurrentState is initialised from this value, so a new layout starts in STATE_WAITING.
     */
    @STATE
    public int mDefaultState = STATE_WAITING;

    @STATE
    public int mCurrentState = mDefaultState;

    /**
     * Keyed by state constant; switching to a state with no entry hides every registered view and
     * shows nothing.
     */
    private SparseArray<View> mViewByState;

    public StateLayout(Context context) {
        this(context, null);
    }

    public StateLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public StateLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        mViewByState = new SparseArray<>();
        init();
    }

    private void init(){
        // Makes the layout apply system window insets as padding.
        setFitsSystemWindows(true);
    }

    /**
     * Registers or replaces a state's view. A view in another parent is detached first and then
     * added here at MATCH_PARENT; a view already in this layout stays in place. It is visible only
     * if its state is current, and the current view is brought to front so a later-added view
     * can't cover it.
     */
    public void setupView(@STATE int state, View view) {
        mViewByState.put(state, view);
        if (view.getParent() != null && view.getParent() != this) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        if (view.getParent() == null) {
            LayoutParams lp = new LayoutParams(LayoutParams.MATCH_PARENT,
                    LayoutParams.MATCH_PARENT);
            addView(view, lp);
        }
        view.setVisibility(state == mCurrentState ? VISIBLE : GONE);
        View currentView = mViewByState.get(mCurrentState);
        if (currentView != null) {
            bringChildToFront(currentView);
        }
    }

    @Override
    public void toState(@STATE int state) {
        // Does nothing when already in the state, so repeated calls don't re-run showState.
        if (this.mCurrentState != state) {
            this.mCurrentState = state;
            showState(state);
        }
    }

    public void toState(@STATE int state, int drawableResId, boolean showButton){
        // Same guard: while already in STATE_DEFINE, a new image or button flag is not applied.
        if (this.mCurrentState != state) {
            this.mCurrentState = state;
            showDefine(state, drawableResId, showButton);
        }
    }

    @Override
    public void toNoConnection() {
        toState(STATE_NO_CONNECTION);
    }

    @Override
    public void toError() {
        toState(STATE_ERROR);
    }

    @Override
    public void toNormal() {
        toState(STATE_NORMAL);
    }

    @Override
    public void toWaiting() {
        toState(STATE_WAITING);
    }

    @Override
    public void toEmpty() {
        toState(STATE_EMPTY);
    }

    @Override
    public void toDefine(int drawableResId, boolean showButton) {
        toState(STATE_DEFINE, drawableResId, showButton);
    }

    /**
     * Example: with views for WAITING and ERROR and state ERROR, the waiting view goes GONE and
     * the error view becomes VISIBLE and front-most.
     */
    private void showState(@STATE int state) {
        int size = mViewByState.size();
        for (int i = 0; i < size; i++) {
            int key = mViewByState.keyAt(i);
            View value = mViewByState.get(key);
            if (value != null) {
                if (mViewByState.keyAt(i) != state) {
                    value.setVisibility(View.GONE);
                } else {
                    value.setVisibility(View.VISIBLE);
                    bringChildToFront(value);
                }
            }
        }
    }

    /**
     * resId 0 keeps the current image, and showButton false leaves the buttons as they are rather
     * than hiding them. The matching view must contain tvData, tv_btn and tv_back, as
     * layout_no_network views do.
     */
    private void showDefine(@STATE int state, int resId, boolean showButton) {
        int size = mViewByState.size();
        for (int i = 0; i < size; i++) {
            int key = mViewByState.keyAt(i);
            View value = mViewByState.get(key);
            if (value != null) {
                if (mViewByState.keyAt(i) != state) {
                    value.setVisibility(View.GONE);
                } else {
                    if (resId != 0) {
                        value.findViewById(R.id.tvData)
                                .setBackgroundResource(resId);
                    }

                    if (showButton) {
                        value.findViewById(R.id.tv_btn).setVisibility(View.VISIBLE);
                        value.findViewById(R.id.tv_back).setVisibility(View.VISIBLE);
                    }

                    value.setVisibility(View.VISIBLE);
                    bringChildToFront(value);
                }
            }
        }
    }

    /**
     * Stores the default and switches to it at once; the retry buttons in
     * DefaultStateViewGenerator return to this state.
     */
    public void setDefaultState(@STATE int state) {
        this.mDefaultState = state;
        toState(this.mDefaultState);
        mCurrentState = mDefaultState;
    }

    public int getDefaultState() {
        return mDefaultState;
    }

    @STATE
    public int getCurrentState() {
        return mCurrentState;
    }
}
