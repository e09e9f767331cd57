package th.co.welnozo.mydeal_sdk.main;

import android.os.Parcel;

/**
 * Holds an id, an error code and an error message as plain strings with getters and setters.
 */
public class MyDealSdkResponse {
    private String mChoiceSID;
    private String errorCode;
    private String errorMessage;

    public MyDealSdkResponse(String mChoiceSID, String errorCode, String errorMessage) {
        this.mChoiceSID = mChoiceSID;
        this.errorCode = errorCode;
        this.errorMessage = errorMessage;
    }

    /**
     * Reads three strings in the fixed order mChoiceSID, errorCode, errorMessage, so data written
     * in any other order lands in the wrong fields. The constructor is protected, so only
     * subclasses or code in the same package can call it.
     */
    protected MyDealSdkResponse(Parcel in) {
        mChoiceSID = in.readString();
        errorCode = in.readString();
        errorMessage = in.readString();
    }

    public String getmChoiceSID() {
        return mChoiceSID;
    }

    public void setmChoiceSID(String mChoiceSID) {
        this.mChoiceSID = mChoiceSID;
    }

    public String getErrorCode() {
        return errorCode;
    }

    public void setErrorCode(String errorCode) {
        this.errorCode = errorCode;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public void setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
    }

}
