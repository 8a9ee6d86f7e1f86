/*
 * Keeps topic spans in an EditText whole. insertTopic inserts a topic's text covered by a
 * TopicSpan. After each edit a text watcher deletes what remains of any span whose covered text no
 * longer equals its topic's text, and onSelectionChanged pushes the cursor and the selection ends
 * out of spans to their ends. getTopicList and getTextExcludeSpans read the spans sorted by start,
 * and the two flags decide where topics go and whether the cursor may sit before a span at
 * position 0.
 */
package com.fenlera.xiaolai.widget;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.AppCompatEditText;
import android.text.Editable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextWatcher;
import android.util.AttributeSet;

import com.fenlera.xiaolai.R;
import com.fenlera.xiaolai.widget.span.TopicSpan;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * EditText holding topics and mentions as whole coloured spans: the cursor skips over them, and
 * deleting any character of one deletes all of it. With setSpanMustInFirst(true) topics are
 * inserted at the start, and unless setCanSelectedWhenMustInFirst(true) the cursor cannot go
 * before them.
 */
public class TopicEditText extends AppCompatEditText {
    /**
     * Set by setSpanMustInFirst. It makes insertTopic use position 0 and, together with the next
     * flag, locks the cursor out of a span at the start.
     */
    private boolean mSpanMustInFirst;
    /**
     * Only matters while mSpanMustInFirst is set: it lets the cursor sit before a span that starts
     * at 0.
     */
    private boolean mCanSelectedWhenMustInFirst;

    public TopicEditText(Context context) {
        this(context, null);
    }

    public TopicEditText(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.editTextStyle);
    }

    public TopicEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Only afterTextChanged does any work; the other two callbacks are required by
        // TextWatcher.
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // a copy of the text (SpannableStringBuilder.append) carries this watcher along
                if (s == getText()) removeBrokenSpans(s);
            }
        });
    }

    public void setSpanMustInFirst(boolean spanMustInFirst) {
        mSpanMustInFirst = spanMustInFirst;
    }

    public void setCanSelectedWhenMustInFirst(boolean canSelected) {
        mCanSelectedWhenMustInFirst = canSelected;
    }

    public void insertTopic(TopicSpan.TopicObject topic) {
        Editable text = getText();
        if (text == null) {
            return;
        }
        // With no selection getSelectionStart is -1, so the max puts the topic at 0.
        int position = mSpanMustInFirst ? 0 : Math.max(getSelectionStart(), 0);
        SpannableString shown = new SpannableString(topic.getText());
        // EXCLUSIVE_EXCLUSIVE keeps text typed right before or after the span out of it, so the
        // span's text still matches its topic.
        shown.setSpan(new TopicSpan(ContextCompat.getColor(getContext(), R.color.common_topic_secondary), topic),
                0, shown.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // The insert runs the watcher, and the new span passes its check because its text equals
        // the topic text.
        text.insert(position, shown);
        // Puts the cursor just past the inserted topic.
        setSelection(position + shown.length());
    }

    public void clear() {
        // Empties both the text and its spans.
        setText("");
    }

    /**
     * Topics in the order they appear.
     */
    public List<TopicSpan.TopicObject> getTopicList() {
        List<TopicSpan.TopicObject> topics = new ArrayList<>();
        // getText() may be null; sortedSpans then returns an empty array.
        for (TopicSpan span : sortedSpans(getText())) {
            topics.add(span.getTopic());
        }
        return topics;
    }

    /**
     * The typed text with every topic cut out, e.g. "@Tom hello" gives "hello".
     */
    public String getTextExcludeSpans() {
        Editable text = getText();
        if (text == null) {
            return "";
        }
        StringBuilder sb = new StringBuilder();
        int last = 0;
        // Copies the gaps between spans: for "a@Tom b" with a span over 1..5, it appends "a" and
        // then " b", giving "a b".
        for (TopicSpan span : sortedSpans(text)) {
            int start = text.getSpanStart(span);
            if (start > last) {
                sb.append(text, last, start);
            }
            // The max keeps overlapping spans from moving last backwards.
            last = Math.max(last, text.getSpanEnd(span));
        }
        if (last < text.length()) {
            sb.append(text, last, text.length());
        }
        return sb.toString();
    }

    private static TopicSpan[] sortedSpans(Spanned text) {
        if (text == null) {
            return new TopicSpan[0];
        }
        TopicSpan[] spans = text.getSpans(0, text.length(), TopicSpan.class);
        // Sorted by start offset, so results follow the order of the text.
        Arrays.sort(spans, (a, b) -> text.getSpanStart(a) - text.getSpanStart(b));
        return spans;
    }

    private void removeBrokenSpans(Editable text) {
        // Loops over an array taken before any change. Each delete runs afterTextChanged again,
        // which checks the spans once more.
        for (TopicSpan span : text.getSpans(0, text.length(), TopicSpan.class)) {
            int start = text.getSpanStart(span);
            int end = text.getSpanEnd(span);
            // A span is broken when the text under it differs from its topic text, for example
            // after one of its characters is deleted; the rest of it then goes as well.
            if (!span.getTopic().getText().contentEquals(text.subSequence(start, end))) {
                text.removeSpan(span);
                text.delete(start, end);
            }
        }
    }

    @Override
    protected void onSelectionChanged(int selStart, int selEnd) {
        Editable text = getText();
        if (text != null) {
            int newStart = selStart;
            int newEnd = selEnd;
            for (TopicSpan span : text.getSpans(0, text.length(), TopicSpan.class)) {
                int start = text.getSpanStart(span);
                int end = text.getSpanEnd(span);
                // With topics forced first and not selectable, a span starting at 0 blocks every
                // position before its end.
                boolean locked = mSpanMustInFirst && !mCanSelectedWhenMustInFirst && start == 0;
                // A position strictly inside a span moves to its end; a position on either edge of
                // a span is left where it is.
                if (newStart > start && newStart < end || locked && newStart < end) {
                    newStart = end;
                }
                if (newEnd > start && newEnd < end || locked && newEnd < end) {
                    newEnd = end;
                }
            }
            if (newStart != selStart || newEnd != selEnd) {
                // setSelection calls this method again with the adjusted values, which then pass
                // through to super. The end is kept no smaller than the start.
                setSelection(newStart, Math.max(newStart, newEnd));
                return;
            }
        }
        super.onSelectionChanged(selStart, selEnd);
    }
}
