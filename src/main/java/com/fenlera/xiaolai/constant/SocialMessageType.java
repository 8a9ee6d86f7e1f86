/*
 * Kinds of social notification, keyed by codes 1 to 6, converted by fromValue and read back by
 * getValue.
 */
package com.fenlera.xiaolai.constant;

public enum SocialMessageType {

    REPLY_DYNAMIC(1),
    REPLY_COMMENT(2),
    LIKE_DYNAMIC(3),
    LIKE_COMMENT(4),
    FORWARD_DYNAMIC(5),
    FORWARD_TOPIC(6);

    private final int mValue;

    SocialMessageType(int value) {
        mValue = value;
    }

    public int getValue() {
        return mValue;
    }

    /**
     * Code 1 and any unknown code return REPLY_DYNAMIC through the default.
     */
    public static SocialMessageType fromValue(int type) {
        switch (type) {
            case 2:
                return REPLY_COMMENT;
            case 3:
                return LIKE_DYNAMIC;
            case 4:
                return LIKE_COMMENT;
            case 5:
                return FORWARD_DYNAMIC;
            case 6:
                return FORWARD_TOPIC;
            default:
                return REPLY_DYNAMIC;
        }
    }
}
