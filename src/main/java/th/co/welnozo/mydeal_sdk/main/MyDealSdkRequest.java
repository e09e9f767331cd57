/*
 * Pairs a session id with a language string through getters and setters. The Parcel constructor
 * reads mChoiceSID first and language second, so whatever writes the Parcel must use that same
 * order.
 */
package th.co.welnozo.mydeal_sdk.main;

import android.os.Parcel;

public class MyDealSdkRequest {
    private String mChoiceSID;
    private String language;

    public MyDealSdkRequest(String mChoiceSID, String language) {
        this.mChoiceSID = mChoiceSID;
        this.language = language;
    }

    protected MyDealSdkRequest(Parcel in) {
        mChoiceSID = in.readString();
        language = in.readString();
    }

    public String getmChoiceSID() {
        return mChoiceSID;
    }

    public void setmChoiceSID(String mChoiceSID) {
        this.mChoiceSID = mChoiceSID;
    }

    public String getLanguage() {
        return language;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

}
