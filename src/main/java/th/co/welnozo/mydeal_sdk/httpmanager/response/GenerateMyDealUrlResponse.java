/*
 * Gson fills these public fields by name, and data stays null when the reply has no data object.
 */
package th.co.welnozo.mydeal_sdk.httpmanager.response;

/**
 * The back end's answer: {"data":{"code":"...","myDealsUrl":"..."}}.
 */
public class GenerateMyDealUrlResponse {
    public Data data;

    public static class Data {
        public String code;
        public String myDealsUrl;
    }
}
