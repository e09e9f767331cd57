/*
 * Keeps the SDK settings in one shared static instance and starts the request for a deal URL.
 * initialize must run first, because getInstance returns null until then. generateMyDealUrl takes
 * a fresh timestamp, builds a HeaderRequest from the stored device and app ids, and runs
 * GenerateMydealUrlAsyctask against baseUrl. When the task finishes, its onPostExecute wraps the
 * reply in a MyDealResponse for the listener.
 */
package th.co.welnozo.mydeal_sdk.main;

import android.content.Context;

import th.co.welnozo.mydeal_sdk.httpmanager.asyctask.GenerateMydealUrlAsyctask;
import th.co.welnozo.mydeal_sdk.httpmanager.model.MyDealResponse;
import th.co.welnozo.mydeal_sdk.httpmanager.request.GenerateMyDealUrlRequest;
import th.co.welnozo.mydeal_sdk.httpmanager.response.GenerateMyDealUrlResponse;
import th.co.welnozo.mydeal_sdk.module.GenerateMyDealUrlListener;
import th.co.welnozo.mydeal_sdk.utils.MyDealSdkUtils;
import th.co.welnozo.mydeal_sdk.utils.StringUtils;

public class MyDealSdkConfig {

    private Context context;
    private MyDealSdkRequest request;
    private HeaderRequest headerRequest;
    private GenerateMyDealUrlListener generateMyDealUrlListener;

    private String baseUrl;
    private String deviceId;
    private String appId;
    private String rqDttm;

    // ---------------------------- Singleton ---------------------------
    private static MyDealSdkConfig instance;

    /**
     * Only the first call constructs the instance, so later calls ignore their Context but still
     * overwrite baseUrl, deviceId and appId every time.
     */
    public static MyDealSdkConfig initialize(Context context, String baseUrl, String deviceId, String appId) {
        if (instance == null) {
            instance = new MyDealSdkConfig(context);
        }
        instance.baseUrl = baseUrl;
        instance.deviceId = deviceId;
        instance.appId = appId;

        return instance;
    }

    public static MyDealSdkConfig getInstance() {
        return instance;
    }

    /**
     * The constructor is public, so an instance built directly is not the one getInstance returns.
     * rqDttm is set here once, and generateMyDealUrl sets it again on each call.
     */
    public MyDealSdkConfig(Context context) {
        this.context = context;
        this.rqDttm = MyDealSdkUtils.receivedTimeStamp();
    }

    public Context getContext() {
        return context;
    }

    public void generateMyDealUrl(GenerateMyDealUrlRequest generateMyDealUrlRequest, GenerateMyDealUrlListener listener) {

        generateMyDealUrlListener = listener;
        rqDttm = MyDealSdkUtils.receivedTimeStamp();
        // Every header gets function code "063". deviceId and appId come from the last initialize
        // call or setter, so they are null if neither has run.
        headerRequest = new HeaderRequest("YOUR_X_AUTHORIZATION", deviceId, appId, "063", rqDttm);

        GenerateMydealUrlAsyctask asynctask = new GenerateMydealUrlAsyctask(baseUrl, headerRequest, generateMyDealUrlRequest) {
            @Override
            protected void onPostExecute(GenerateMyDealUrlResponse response) {
                super.onPostExecute(response);

                // Empty strings are the fallback when the response or its data is null. The
                // listener therefore always receives a non-null MyDealResponse and must call
                // isResponseCodeSuccess to tell failure from success.
                String resCode = "";
                String resUrl = "";

                if (response != null && response.data != null) {
                    resCode = StringUtils.verifyNull(response.data.code);
                    resUrl = StringUtils.verifyNull(response.data.myDealsUrl);
                }

                MyDealResponse myDealResponse = new MyDealResponse(resCode, resUrl);
                listener.success(myDealResponse);
            }
        };
        // The listener is called only from the overridden onPostExecute, not directly by this
        // method.
        asynctask.execute();
    }

    public MyDealSdkRequest getRequest() {
        return request;
    }

    public void setRequest(MyDealSdkRequest request) {
        this.request = request;
    }

    public String getBaseUrl() {
        return baseUrl;
    }

    public void setBaseUrl(String baseUrl) {
        this.baseUrl = baseUrl;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public String getAppId() {
        return appId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

}
