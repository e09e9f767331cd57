/*
 * Builds the request time stamp with a new formatter on each call, since SimpleDateFormat is not
 * thread-safe. Locale.US keeps the digits ASCII.
 */
package th.co.welnozo.mydeal_sdk.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class MyDealSdkUtils {

    /**
     * The current time as yyyyMMddHHmmss, for the RqDTTM header.
     */
    public static String receivedTimeStamp() {
        return new SimpleDateFormat("yyyyMMddHHmmss", Locale.US).format(new Date());
    }
}
