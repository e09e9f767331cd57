/*
 * Carries the seven user fields sent when asking for a deal URL. They are public, so they can be
 * set one by one after the no-argument constructor or all at once.
 */
package th.co.welnozo.mydeal_sdk.httpmanager.request;

public class GenerateMyDealUrlRequest {
    public String uid;
    public String gender;
    public String userTypeId;
    public String dob;
    public String majorCode;
    public String facultyCode;
    public String campusCode;

    public GenerateMyDealUrlRequest() {
    }

    /**
     * Arguments are stored in declaration order with no checks, so null or empty values pass
     * through unchanged.
     */
    public GenerateMyDealUrlRequest(String uid, String gender, String userTypeId, String dob,
                                    String majorCode, String facultyCode, String campusCode) {
        this.uid = uid;
        this.gender = gender;
        this.userTypeId = userTypeId;
        this.dob = dob;
        this.majorCode = majorCode;
        this.facultyCode = facultyCode;
        this.campusCode = campusCode;
    }
}
