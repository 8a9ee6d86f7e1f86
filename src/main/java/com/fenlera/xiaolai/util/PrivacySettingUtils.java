/*
 * Converts integer privacy codes into the Chinese labels shown for the follow, private message and
 * comment settings. Codes outside each switch fall back to that method's first label, so
 * setSend(0) returns "所有人".
 */
package com.fenlera.xiaolai.util;

public class PrivacySettingUtils {
    public static String setAttention(int StatusValue) {
        switch (StatusValue) {
            case 1:
                return "公开";
            case 2:
                return "不公开";
        }
        return "公开";

    }

    public static String setSend(int SendValue) {
        switch (SendValue) {
            case 1:
                return "所有人";
            case 2:
                return "我关注的人";
            case 3:
                return "我的粉丝";
            case 4:
                return "关闭私信";
        }
        return "所有人";
    }

    public static String setComment(int commentValue) {
        switch (commentValue) {
            case 1:
                return "所有人";
            case 2:
                return "我关注的人";
            case 3:
                return "我的粉丝";
            case 4:
                return "关闭评论";
        }
        return "所有人";
    }
}
