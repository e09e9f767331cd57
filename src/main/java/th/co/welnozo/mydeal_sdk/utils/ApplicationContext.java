/*
 * Keeps one application-level Context for the whole process once initialize has run.
 */
package th.co.welnozo.mydeal_sdk.utils;

import android.content.Context;

public class ApplicationContext {
    private Context appContext;
    private static ApplicationContext INSTANCE;

    private ApplicationContext(Context context) {
        appContext = context;
    }

    public static synchronized ApplicationContext initialize(Context baseContext) {
        if (INSTANCE == null) {
            // Later calls ignore their argument and return the first instance.
            INSTANCE = new ApplicationContext(baseContext.getApplicationContext());
        }
        return INSTANCE;
    }

    /**
     * Throws NullPointerException if called before initialize, because INSTANCE is still null.
     */
    public static Context getApplicationContext() {
        return INSTANCE.appContext;
    }
}
