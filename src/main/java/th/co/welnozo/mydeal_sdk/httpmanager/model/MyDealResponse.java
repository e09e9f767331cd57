/*
 * Holds the result of a deal URL request as a response code string and a URL, both public and also
 * reachable through getters and setters. isResponseCodeSuccess turns the code into a yes or no by
 * parsing it as an integer and accepting only 200.
 */
package th.co.welnozo.mydeal_sdk.httpmanager.model;

public class MyDealResponse {
    public String responseCode;
    public String myDealsUrl;

    public MyDealResponse(String responseCode, String myDealsUrl) {
        this.responseCode = responseCode;
        this.myDealsUrl = myDealsUrl;
    }

    public String getResponseCode() {
        return responseCode;
    }

    public void setResponseCode(String responseCode) {
        this.responseCode = responseCode;
    }

    public String getMyDealsUrl() {
        return myDealsUrl;
    }

    public void setMyDealsUrl(String myDealsUrl) {
        this.myDealsUrl = myDealsUrl;
    }

    public boolean isResponseCodeSuccess() {
        boolean isResponseCodeSuccess = false;
        try {
            // Example: "200" and "0200" both parse to 200 and give true, while " 200", "OK" or
            // null make parseInt throw, and the result stays false.
            int code = Integer.parseInt(responseCode);
            if (code == 200) {
                isResponseCodeSuccess = true;
            }
        } catch (Exception e) {
            // a missing or non-numeric code counts as failure
        }
        return isResponseCodeSuccess;
    }
}
