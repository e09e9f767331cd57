/*
 * Static string helpers built on TextUtils.isEmpty.
 */
package th.co.welnozo.mydeal_sdk.utils;

import android.text.TextUtils;

public class StringUtils {

    public static boolean isEmptyString(String value) {
        return TextUtils.isEmpty(value);
    }

    /**
     * Turns null into "", so callers can use the result without a null check.
     */
    public static String verifyNull(String value) {
        if (TextUtils.isEmpty(value)) {
            return "";
        } else {
            return value;
        }
    }

    /**
     * Drops the last character, so "{a}," becomes "{a}". It throws on null or on an empty string.
     */
    public static String removeEnd(String json) {
        return json.substring(0, json.length() - 1);
    }
}
