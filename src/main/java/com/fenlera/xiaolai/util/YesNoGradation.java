/*
 * Maps an integer follow code to how follow buttons look. The GradientTextView helpers restyle one
 * view through setGradationText. The ProgressTextView helpers switch a pair of views, "unchecked"
 * and "checked", that share a parent. Code 1 shows checked labelled 已关注, code 2 shows checked
 * labelled 互相关注, and code 3 shows unchecked. The switch happens at once, or from Lollipop on by a
 * circular reveal of the view being shown. The topic variants treat code 2 as code 3.
 */
package com.fenlera.xiaolai.util;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.support.annotation.RequiresApi;
import android.view.View;
import android.view.ViewAnimationUtils;

import com.fenlera.xiaolai.R;
import com.fenlera.xiaolai.view.GradientTextView;
import com.fenlera.xiaolai.widget.ProgressTextView;

public class YesNoGradation {

    /**
     * Applies text, colour, left icon and background, all given as resource ids; a drawableLeft of
     * 0 leaves no left icon, since setCompoundDrawablesWithIntrinsicBounds treats 0 as none.
     */
    public static void setGradationText(
            GradientTextView gradientTextView,
            boolean noGradation,
            int text,
            int colorText,
            int drawableLeft,
            int drawableBackGround,
            Context context)
    {
        gradientTextView.setText(text);
        gradientTextView.setCompoundDrawablesWithIntrinsicBounds(drawableLeft,0,0, 0);
        gradientTextView.setNoGradation(noGradation);
        gradientTextView.setTextColor(context.getResources().getColor(colorText));
        gradientTextView.setBackgroundDrawable(context.getResources().getDrawable(drawableBackGround));
        gradientTextView.invalidate();
    }

    /**
     * Code 1 gives the already-followed background with empty text, 2 the mutual background with
     * empty text, and 3 the attention label with an add icon; any other code sets GONE, so the
     * view also gives up its layout space.
     */
    public static void setGradationTextOperation(
            GradientTextView gradientTextView,
            int operation,
            Context context)
    {
        if (operation == 1) {
            setGradationText(
                    gradientTextView,
                    false,
                    R.string.null_text,
                    R.color.white,
                    0,
                    R.mipmap.btn_attention_already,
                    context);
        }
        else if (operation == 3){
            setGradationText(
                    gradientTextView,
                    false,
                    R.string.attention,
                    R.color.white,
                    R.mipmap.ic_follow_add,
                    R.drawable.btn_life_circle_follow,
                    context);
        }else if (operation == 2) {
            setGradationText(
                    gradientTextView,
                    false,
                    R.string.null_text,
                    R.color.white,
                    0,
                    R.mipmap.btn_attention_commutative,
                    context);
        }else{
            gradientTextView.setVisibility(GradientTextView.GONE);
        }
    }

    /**
     * Code 2 becomes 3 before switching, so here it shows the unchecked view instead of the mutual
     * label; other codes pass through unchanged.
     */
    public static void setTopicProgressTextOperationNoAnimator(
            ProgressTextView unchecked,
            ProgressTextView checked,
            int operation)
    {
        if (operation == 2) {
            operation = 3;
        }
        setProgressTextOperationNoAnimator(
                unchecked,
                checked,
                operation);
    }

    public static void setProgressTextOperationNoAnimator(
            ProgressTextView unchecked,
            ProgressTextView checked,
            int operation)
    {
        // Both views are made visible first, so each case only hides the one not shown, and an
        // INVISIBLE left by an earlier call is undone.
        unchecked.setVisibility(View.VISIBLE);
        checked.setVisibility(View.VISIBLE);
        switch (operation) {
            case 1:
                // bringChildToFront on the shared parent raises the shown view above its sibling
                // where the two overlap.
                checked.getParent().bringChildToFront(checked);
                checked.setText("已关注");
                unchecked.setVisibility(View.INVISIBLE);
                break;
            case 2:
                checked.getParent().bringChildToFront(checked);
                checked.setText("互相关注");
                unchecked.setVisibility(View.INVISIBLE);
                break;
            case 3:
                unchecked.getParent().bringChildToFront(unchecked);
                checked.setVisibility(View.INVISIBLE);
                break;
            default:
                unchecked.setVisibility(View.INVISIBLE);
                checked.setVisibility(View.INVISIBLE);
                break;
        }
    }

    /**
     * Same mapping as the no-animator topic method, but takes the animated path; a copy is used
     * because the parameter is final.
     */
    public static void setTopicProgressTextOperation(
            final ProgressTextView unchecked,
            final ProgressTextView checked,
            final int operation)
    {
        int operationTemp = operation;
        if (operation == 2) {
            operationTemp = 3;
        }
        setProgressTextOperation(
                unchecked,
                checked,
                operationTemp);
    }

    /**
     * 属性动画
     */
    public static void setProgressTextOperation(
            final ProgressTextView unchecked,
            final ProgressTextView checked,
            final int operation)
    {
        // firstView is the view to reveal and lastView the view to hide; codes 1 and 2 set the
        // checked label before revealing it.
        final ProgressTextView firstView;
        final ProgressTextView lastView;
        switch (operation) {
            case 1:
                firstView = checked;
                lastView = unchecked;
                checked.setText("已关注");
                break;
            case 2:
                firstView = checked;
                lastView = unchecked;
                checked.setText("互相关注");
                break;
            case 3:
                firstView = unchecked;
                lastView = checked;
                break;
            // Unknown codes return with no change, whereas the no-animator path hides both views.
            default:return;
        }

        // createCircularReveal exists only from API 21, so older devices get the instant switch
        // with the same code.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
            setProgressTextOperation(firstView,lastView);
        } else {
            setProgressTextOperationNoAnimator(
                    unchecked,
                    checked,
                    operation);
        }
    }

    /**
     * Reveals firstView from its centre over 500 ms. The end radius is the distance from centre to
     * corner, so the circle covers the whole view: a 200×80 view gives cx 100, cy 40 and a radius
     * of about 107.7. On start, firstView is raised and shown and lastView is hidden. On end,
     * lastView's progress display is turned off and firstView becomes clickable. Sizes are read
     * now, so a view not yet laid out gives a radius of 0.
     */
    @RequiresApi(api = android.os.Build.VERSION_CODES.LOLLIPOP)
    private static void setProgressTextOperation(
                    final ProgressTextView firstView,
                    final ProgressTextView lastView)
    {
        int cx = firstView.getWidth() / 2;
        int cy = firstView.getHeight() / 2;

        float finalRadius = (float) Math.hypot(cx, cy);

        Animator animation = ViewAnimationUtils.createCircularReveal(
                firstView,
                cx,
                cy,
                0,
                finalRadius);

        animation.setDuration(500)
                .addListener(new AnimatorListenerAdapter(){
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        lastView.setShowProgress(false);
                        firstView.setClickable(true);
                    }

                    @Override
                    public void onAnimationStart(Animator animation) {
                        firstView.getParent().bringChildToFront(firstView);
                        lastView.setVisibility(View.INVISIBLE);
                        firstView.setVisibility(View.VISIBLE);
                    }
                });

        animation.start();
    }

    /**
     * Code 1 gives the already-followed look and 2 the attention label with an add icon; any other
     * code leaves the view as it was and does not hide it.
     */
    public static void setGradationTextOperationTopic(
            GradientTextView gradientTextView,
            int operation,
            Context context)
    {
        if (operation == 1) {
            setGradationText(
                    gradientTextView,
                    false,
                    R.string.null_text,
                    R.color.white,
                    0,
                    R.mipmap.btn_attention_already,
                    context);
        }
        else if (operation == 2){
            setGradationText(
                    gradientTextView,
                    false,
                    R.string.attention,
                    R.color.white,
                    R.mipmap.ic_follow_add,
                    R.drawable.btn_life_circle_follow,
                    context);
        }
    }

}
