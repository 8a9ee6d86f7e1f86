/*
 * Builds a footer row for lists that load more items: a centered horizontal LinearLayout holding a
 * 20dp spinning progress image and a 16sp grey label, both created in code rather than inflated.
 * The constructor builds the children, then reads the starting state from XML and applies it
 * through toState, which callers also use to switch between loading and completed. The spinner's
 * animation is restarted when the view is attached to a window and stopped when it is detached.
 */
package com.fenlera.xiaolai.widget.recyclerview;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fenlera.xiaolai.R;
import com.fenlera.xiaolai.util.DisplayUtils;
import com.fenlera.xiaolai.util.ResUtils;
import com.scwang.smartrefresh.layout.internal.ProgressDrawable;

/**
 * Load-more footer with a progress indicator and a state text.
 * The initial state can be set from xml.
 * Or you can extend this widget to reuse.
 */
public class AdapterLoadMoreView extends LinearLayout {

	/**
	 * These are the values accepted by toState and by the XML state attribute; any other value
	 * leaves both views unchanged.
	 */
	private static final int STATE_LOADING = 0;
	private static final int STATE_COMPLETED = 1;
	private TextView mTextView;
	private ImageView mProgressView;

	public AdapterLoadMoreView(Context context) {
		this(context, null);
	}

	public AdapterLoadMoreView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public AdapterLoadMoreView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		// The children must exist before toState runs, because it touches both views.
		init(context);

		TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.AdapterLoadMoreView);
		// Index 0 is the first attribute of the AdapterLoadMoreView styleable; when it is absent,
		// the footer starts in the loading state.
		int state = typedArray.getInteger(0, STATE_LOADING);
		typedArray.recycle();
		toState(state);
	}

	private void init(Context context) {
		/* set text position as default */
		setGravity(Gravity.CENTER);
		setOrientation(HORIZONTAL);

		/* this is progress bar */
		mProgressView = new ImageView(context);
		mProgressView.animate().setInterpolator(new LinearInterpolator());
		ProgressDrawable drawable = new ProgressDrawable();
		drawable.setColor(0xff666666);
		mProgressView.setImageDrawable(drawable);
		// Starts the spinner at once; onAttachedToWindow starts it again if a detach stopped it.
		drawable.start();

		int size = DisplayUtils.dp2px(20);
		LinearLayout.LayoutParams imageParam = new LinearLayout.LayoutParams(size, size);
		addView(mProgressView, imageParam);

		/* this is text view */
		mTextView = new TextView(context);
		mTextView.setTextColor(0xff666666);
		mTextView.setTextSize(16);

		LinearLayout.LayoutParams param = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		param.leftMargin = ResUtils.getDimenPixelSize(R.dimen.dp_20);
		addView(mTextView, param);
	}

	@Override
	protected void onAttachedToWindow() {
		super.onAttachedToWindow();
		if (mProgressView != null) {
			Drawable drawable = mProgressView.getDrawable();
			// Starts the animation only when it is stopped, so attaching again does not restart a
			// running spin.
			if (drawable instanceof Animatable && !((Animatable) drawable).isRunning()) {
				((Animatable) drawable).start();
			}
		}
	}

	@Override
	protected void onDetachedFromWindow() {
		super.onDetachedFromWindow();
		if (mProgressView != null) {
			Drawable drawable = mProgressView.getDrawable();
			if (drawable instanceof Animatable) {
				Animatable animatable = (Animatable) drawable;
				if (animatable.isRunning()) {
					// Stops the spinner's animation while the footer is off screen.
					animatable.stop();
				}
			}
			mProgressView.animate().cancel();
		}
	}

	public void toState(int state) {
		switch (state) {
			case STATE_LOADING:
				mProgressView.setVisibility(VISIBLE);
				mTextView.setText("正在加载...");
				break;
			case STATE_COMPLETED:
				// GONE rather than INVISIBLE removes the spinner from the layout, so the text
				// alone sits centered.
				mProgressView.setVisibility(GONE);
				mTextView.setText("加载完成");
				break;
		}
	}

}
