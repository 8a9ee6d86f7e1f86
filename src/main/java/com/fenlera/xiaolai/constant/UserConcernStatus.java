/*
 * Follow relationships between the current user and another user, each with a code and a label.
 * resolveStatus first checks whether the other user is the logged-in user, then normalises the
 * server code through fromValue.
 */
package com.fenlera.xiaolai.constant;

import com.fenlera.xiaolai.app.UserInfoManager;

public enum UserConcernStatus {
    CONCERNED(1, "已关注"),
    MUTUAL_CONCERNED(2, "互相关注"),
    NOT_CONCERN(3, "未关注"),
    USER_SELF(4, "用户本身");

    private final int mValue;
    private final String mDescription;

    UserConcernStatus(int value, String description) {
        this.mValue = value;
        this.mDescription = description;
    }

    public int getValue() {
        return mValue;
    }

    public String getDescription() {
        return mDescription;
    }

    /**
     * Code 4 and any unknown code become USER_SELF through the default.
     */
    public static UserConcernStatus fromValue(int concernType) {
        switch (concernType) {
            case 1:
                return CONCERNED;
            case 2:
                return MUTUAL_CONCERNED;
            case 3:
                return NOT_CONCERN;
            default:
                return USER_SELF;
        }
    }

    /**
     * Turns the numeric id into its decimal string, e.g. 42 becomes "42", and delegates to the
     * String overload.
     */
    public static int resolveStatus(int concernStatus, int userId) {
        return resolveStatus(concernStatus, String.valueOf(userId));
    }

    /**
     * 重新判断用户关注状态
     *
     * @param concernStatus 用户当前关注状态
     * @param userId        用户ID
     * @return 重新判断后的关注状态
     */
    public static int resolveStatus(int concernStatus, String userId) {
        // A match with the logged-in id returns 4 whatever concernStatus says, e.g. (1, own id)
        // gives 4; otherwise an unknown code like 9 is also normalised to 4.
        if (UserInfoManager.getInstance().getUserId().equals(userId)) {
            return USER_SELF.getValue();
        }
        return fromValue(concernStatus).getValue();
    }
}
