/*
 * Groups the five header values of one request: an authorization value, device and app ids, a
 * function code and a request timestamp string. MyDealSdkConfig builds one for each URL request
 * and hands it to the async task, and the setters let a caller replace any value after
 * construction.
 */
package th.co.welnozo.mydeal_sdk.main;

public class HeaderRequest {

    private String xAuthorization;
    private String deviceID;
    private String appID;
    private String funcCode;
    private String rqDTTM;

    /**
     * Values are kept exactly as given, and nothing here formats the timestamp or rejects null.
     */
    public HeaderRequest(String xAuthorization, String deviceID, String appID, String funcCode, String rqDTTM) {
        this.xAuthorization = xAuthorization;
        this.deviceID = deviceID;
        this.appID = appID;
        this.funcCode = funcCode;
        this.rqDTTM = rqDTTM;
    }

    public String getxAuthorization() {
        return xAuthorization;
    }

    public void setxAuthorization(String xAuthorization) {
        this.xAuthorization = xAuthorization;
    }

    public String getDeviceID() {
        return deviceID;
    }

    public void setDeviceID(String deviceID) {
        this.deviceID = deviceID;
    }

    public String getAppID() {
        return appID;
    }

    public void setAppID(String appID) {
        this.appID = appID;
    }

    public String getFuncCode() {
        return funcCode;
    }

    public void setFuncCode(String funcCode) {
        this.funcCode = funcCode;
    }

    public String getRqDTTM() {
        return rqDTTM;
    }

    public void setRqDTTM(String rqDTTM) {
        this.rqDTTM = rqDTTM;
    }
}
