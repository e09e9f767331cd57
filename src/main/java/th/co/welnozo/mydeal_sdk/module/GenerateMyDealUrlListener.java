/*
 * Callback that MyDealSdkConfig calls with the result of each finished deal URL request.
 */
package th.co.welnozo.mydeal_sdk.module;

import th.co.welnozo.mydeal_sdk.httpmanager.model.MyDealResponse;

public interface GenerateMyDealUrlListener {
   void success(MyDealResponse response);
}
