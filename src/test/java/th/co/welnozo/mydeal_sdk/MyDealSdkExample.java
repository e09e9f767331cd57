/*
 * Runs one real request through the public entry point and prints the code, the URL and the
 * success flag. Under Robolectric the listener fires only when the main looper is idled, so the
 * method polls for the answer and idles the looper in turn.
 */
package th.co.welnozo.mydeal_sdk;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import th.co.welnozo.mydeal_sdk.httpmanager.model.MyDealResponse;
import th.co.welnozo.mydeal_sdk.httpmanager.request.GenerateMyDealUrlRequest;
import th.co.welnozo.mydeal_sdk.main.MyDealSdkConfig;

/**
 * The host app's part, with Robolectric as the Android host: asks the back end at the system
 * property mydeal.baseUrl for one sample profile's deals URL and prints the answer.
 */
@RunWith(RobolectricTestRunner.class)
public class MyDealSdkExample {

    @Test
    public void run() throws InterruptedException {
        List<MyDealResponse> got = new ArrayList<>();
        // If the mydeal.baseUrl property is not set, the base URL passed here is null.
        MyDealSdkConfig.initialize(RuntimeEnvironment.getApplication(), System.getProperty("mydeal.baseUrl"), "example-device", "example-app")
                .generateMyDealUrl(new GenerateMyDealUrlRequest("student001", "F", "1", "20040615", "CS", "SCI", "MAIN"), got::add);
        // Gives 1000 rounds of 10 ms, about ten seconds. Each idle runs callbacks posted to the
        // main looper, which is how got::add gets called.
        for (int i = 0; i < 1000 && got.isEmpty(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // A timeout only prints a message, so this example never fails.
        if (got.isEmpty()) {
            System.out.println("no answer within 10 seconds");
            return;
        }
        MyDealResponse response = got.get(0);
        System.out.println("code: " + response.getResponseCode());
        System.out.println("url: " + response.getMyDealsUrl());
        System.out.println("success: " + response.isResponseCodeSuccess());
    }
}
