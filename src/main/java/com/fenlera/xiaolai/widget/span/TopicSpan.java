package com.fenlera.xiaolai.widget.span;

import android.text.style.ForegroundColorSpan;

/**
 * Colours a topic ("#name#") or mention ("@name") and carries what it stands for.
 */
public class TopicSpan extends ForegroundColorSpan {
    private final TopicObject mTopic;

    public TopicSpan(int color, TopicObject topic) {
        super(color);
        mTopic = topic;
    }

    public TopicObject getTopic() {
        return mTopic;
    }

    /**
     * A topic or user id with the text shown for it: prefix + name + suffix, e.g. "#", "trip",
     * "# " shows "#trip# ".
     */
    public static class TopicObject {
        private final String mPartyId;
        private final String mPrefix;
        private final String mName;
        private final String mSuffix;
        private final Object mObject;

        public TopicObject(String partyId, String prefix, String name, String suffix) {
            this(partyId, prefix, name, suffix, null);
        }

        public TopicObject(String partyId, String prefix, String name, String suffix, Object object) {
            mPartyId = partyId;
            mPrefix = prefix == null ? "" : prefix;
            mName = name == null ? "" : name;
            mSuffix = suffix == null ? "" : suffix;
            mObject = object;
        }

        public String getPartyId() {
            return mPartyId;
        }

        public Object getObject() {
            return mObject;
        }

        public String getText() {
            return mPrefix + mName + mSuffix;
        }

        public int getLength() {
            return getText().length();
        }
    }
}
