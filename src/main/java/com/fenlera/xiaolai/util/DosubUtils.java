package com.fenlera.xiaolai.util;

public class DosubUtils {

    /**
     * Hides the middle of a phone number, keeping the first three and last four digits:
     * "13812345678" gives "138****5678". Shorter texts are returned unchanged.
     */
    public static String dosubtext(String phone) {
        if (phone == null || phone.length() < 8) {
            return phone;
        }
        StringBuilder sb = new StringBuilder(phone.substring(0, 3));
        for (int i = 3; i < phone.length() - 4; i++) {
            sb.append('*');
        }
        return sb.append(phone.substring(phone.length() - 4)).toString();
    }
}
