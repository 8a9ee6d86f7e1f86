/*
 * Keeps the full text in mText and, at each measure, lays it out in a StaticLayout at the
 * available width. When that runs past maxLineCount lines and mExpanded is false, only those lines
 * show. The last one is cut short to fit the symbol and a coloured suffix; otherwise the full text
 * shows. The measured height is rebuilt from the bounds of the shown lines. setMyText resets to
 * collapsed, and setChanged sets the state and requests a new layout.
 */
package com.fenlera.xiaolai.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Paint;
import android.graphics.Rect;
import android.os.Build;
import android.support.annotation.StringRes;
import android.support.v7.widget.AppCompatTextView;
import android.text.Layout;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.StaticLayout;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.View;

import com.fenlera.xiaolai.R;

/**
 * 可折叠的TextView
 */

public class CollapsibleTextView extends AppCompatTextView {

    private CharSequence mText;
    private int mSuffixColor = 0xff24a3ce;
    /**
     * Forwards clicks to mCustomClickListener only when one is set.
     */
    private View.OnClickListener mClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (mCustomClickListener != null) {
                mCustomClickListener.onClick(v);
            }
        }
    };
    private int maxLineCount = 5;
    private String ellipsizeText = "全文";
    private String ellipsizeSymbol = "...";

    private View.OnClickListener mCustomClickListener;

    //用于回调接口的类
    public interface Callback{
        //折叠
        void onCollapse();
        //展开
        void onExpand();

        void onLoss();
    }


    public CollapsibleTextView(Context context) {
        this(context, null);
    }

    public CollapsibleTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CollapsibleTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // onMeasure counts lines with a StaticLayout, which leaves out the taller lines of fallback fonts
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            setFallbackLineSpacing(false);
        }
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.CollapsibleTextView);
        if (ta != null) {
            // Values are read by index in the CollapsibleTextView styleable: 0 symbol, 1 suffix
            // text, 2 line limit, 3 suffix colour.
            maxLineCount = ta.getInt(2, 5);
            //未设置属性时保留默认文字
            String suffixText = ta.getString(1);
            if (suffixText != null) {
                ellipsizeText = suffixText;
            }
            String symbol = ta.getString(0);
            if (symbol != null) {
                ellipsizeSymbol = symbol;
            }
            mSuffixColor = ta.getColor(3, mSuffixColor);
            ta.recycle();
        }
    }


    /**
     * Widths are summed as floats and the total is rounded up. Three widths of 10.6 give 31.8,
     * returned as 32.
     */
    public static int getTheTextNeedWidth(Paint p, String text){
        float[] widths = new float[text.length()];
        p.getTextWidths(text, widths);
        float sum = 0;
        for (float w :widths) {
            sum += w;
        }
        return (int) Math.ceil(sum);
    }


    /**
     * measure过程的后半段, layout前期
     *
     * 可以得到布局原始信息
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // super runs first so getMeasuredWidth holds the width used for this pass.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        //文字为空, 不显示
        if (TextUtils.isEmpty(mText)) {
            return;
        }

        //每行都有自己的高度
        int lineHeights = 0;

        //这里无法调用getLineHeight, 可以根据测量出来的尺寸减去左右padding得到
        int availableWidth = getMeasuredWidth() - getPaddingLeft() - getPaddingRight();

        //声明staticLayout对象, 测量多信息
        StaticLayout staticLayout = new StaticLayout(mText, getPaint(), availableWidth, Layout.Alignment.ALIGN_CENTER, 1.0F, 0.0F, true);
        //创建layout了，可以得到一些信息

        int lineCount = staticLayout.getLineCount();
        //如果大于指定行数, 显示后缀文字
        if (lineCount > maxLineCount){
            //没展开则截断
            if (!mExpanded){
                // Line overrunLines - 1 is the last one that stays visible, and its text is what
                // gets cut to make room for the suffix.
                int overrunLines = maxLineCount;
                //折叠时只计算显示的行数
                lineCount = overrunLines;
                String expandText = ellipsizeSymbol+ellipsizeText;
                int symbolLength = getTheTextNeedWidth(getPaint(),expandText);
                int start = staticLayout.getLineStart(overrunLines-1);
                int end = staticLayout.getLineEnd(overrunLines-1);
                String line = mText.toString().substring(start, end);

                int index = line.length()-1;
                // Walks back from the line end until the trailing characters are at least as wide
                // as symbol plus suffix; that position is the cut. With 14 px characters and a 40
                // px suffix it stops three characters from the end, as 42 ≥ 40.
                for (int i=line.length()-1;i>=0;i--){
                    String substring = line.substring(i,line.length());
                    float textWidth = getPaint().measureText(substring);
                    if (textWidth >= symbolLength){
                        index = i;
                        break;
                    }
                }
                // A cut at 0 would empty the line, so only its last character is dropped then; the
                // same single drop happens when the loop never reaches the width.
                if (index == 0){
                    line = line.substring(0, line.length() - 1);
                }else{
                    line = line.substring(0, index);
                }
                setText(mText.toString().substring(0,start)+line);
                append(ellipsizeSymbol);
                //后缀文字颜色
                SpannableString expand = new SpannableString(ellipsizeText);
                expand.setSpan(new ForegroundColorSpan(mSuffixColor),0,expand.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                append(expand);
            }else{
                setText(mText);
            }
        }else{
            setText(mText);
        }
        // Sums the StaticLayout line heights and scales all but the last by the view's line
        // spacing multiplier. The compound += truncates each running total: two 45 px lines with
        // multiplier 1.1 give 49, then 94, before padding is added.
        for (int i =0;i<lineCount;i++){
            //文字的rect属性
            Rect textRect = new Rect();
            staticLayout.getLineBounds(i,textRect);
            //如果是最后一行，不加行高
            if (i == lineCount -1){
                lineHeights +=textRect.height();
            }else{
                lineHeights += textRect.height()*getLineSpacingMultiplier();
            }
        }
        int measuredHeight = lineHeights + (getPaddingTop() + getPaddingBottom());
        setMeasuredDimension(getMeasuredWidth(),measuredHeight);
    }

    //是否展开
    boolean mExpanded;

    /**
     * Takes effect through requestLayout, since the shown text is only rebuilt in onMeasure.
     */
    public void setChanged(boolean flag){
        mExpanded = flag;
        requestLayout();
    }

    public void setMyText(CharSequence text) {
        mText = text;
        // A new text always starts collapsed.
        mExpanded = false;
        //发出要显示文字的请求
        setText(text);
    }

    public void setMyText(@StringRes int resId) {
        setMyText(getContext().getResources().getText(resId));
    }

    /**
     * Requests no layout, so the new limit applies at the next measure.
     */
    public void setMaxShowLines(int num){
        maxLineCount = num;
    }


}
