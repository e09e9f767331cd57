/*
 * Declares only a private static field of its own type.
 */
package th.co.welnozo.mydeal_sdk.utils;

public class DataStorageUtils {

    private static DataStorageUtils ourInstance;

}
