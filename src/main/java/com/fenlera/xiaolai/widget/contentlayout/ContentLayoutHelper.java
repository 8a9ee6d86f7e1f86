/*
 * Builds ContentLayouts from an existing page view. Both wrapContentLayout overloads detach the
 * content from its parent and pass it to wrap. wrap fills a new StateLayout with the content as
 * the normal state and one generated view for each other state, sets the default state, creates a
 * BarLayout and connects its left and right items to the bar click listener. The activity overload
 * also puts the result back into the activity's content frame; the view overload leaves attaching
 * it to the caller.
 */
package com.fenlera.xiaolai.widget.contentlayout;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

/**
 * Wraps a page's own view into a ContentLayout: the view becomes the STATE_NORMAL child of a
 * StateLayout, the other states get the generator's views, and a BarLayout sits on top.
 */
public class ContentLayoutHelper {
    private final StateViewGenerator mGenerator;
    private final int mDefaultState;
    /**
     * May stay null; bar clicks are then ignored.
     */
    private BarClickListener mBarClickListener;

    public ContentLayoutHelper(StateViewGenerator generator, @Stateful.STATE int defaultState) {
        mGenerator = generator;
        mDefaultState = defaultState;
    }

    public void setBarClickListener(BarClickListener barClickListener) {
        mBarClickListener = barClickListener;
    }

    /**
     * Takes the view set by setContentView out of the activity's content frame and puts the
     * wrapped layout in its place.
     */
    public ContentLayout wrapContentLayout(Activity activity, int marginTop) {
        ViewGroup contentFrame = activity.findViewById(android.R.id.content);
        // Expects setContentView to have run already: the first child of the content frame is
        // taken as the page.
        View content = contentFrame.getChildAt(0);
        contentFrame.removeView(content);
        ContentLayout contentLayout = wrap(activity, content, marginTop);
        contentFrame.addView(contentLayout, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        return contentLayout;
    }

    public ContentLayout wrapContentLayout(View content, int marginTop) {
        if (content.getParent() instanceof ViewGroup) {
            ((ViewGroup) content.getParent()).removeView(content);
        }
        return wrap(content.getContext(), content, marginTop);
    }

    private ContentLayout wrap(Context context, View content, int marginTop) {
        StateLayout stateLayout = new StateLayout(context);
        // A null content leaves the normal state without a view.
        if (content != null) {
            stateLayout.setupView(Stateful.STATE_NORMAL, content);
        }
        for (int state : Stateful.STATE_ARRAY) {
            if (state != Stateful.STATE_NORMAL) {
                // The generator may return null to leave a state without a view.
                View view = mGenerator.generateView(stateLayout, state);
                if (view != null) {
                    stateLayout.setupView(state, view);
                }
            }
        }
        // Set after all the state views have been registered.
        stateLayout.setDefaultState(mDefaultState);
        BarLayout barLayout = new BarLayout(context);
        // The listener field is read on each click, so setBarClickListener also works when it is
        // called after wrapping.
        barLayout.getTitleLeft().setOnClickListener(v -> {
            if (mBarClickListener != null) {
                mBarClickListener.onLeftContainerClick(v);
            }
        });
        barLayout.getTitleRight().setOnClickListener(v -> {
            if (mBarClickListener != null) {
                mBarClickListener.onRightContainerClick(v);
            }
        });
        return new ContentLayout(context, stateLayout, barLayout, marginTop);
    }

    public interface StateViewGenerator {
        View generateView(StateLayout stateLayout, @Stateful.STATE int state);
    }

    public interface BarClickListener {
        void onLeftContainerClick(View view);

        void onRightContainerClick(View view);
    }
}
