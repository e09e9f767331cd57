/*
 * Sends one profile to the back end and parses its reply, off the main thread as an AsyncTask. The
 * constructor fixes the URL, the header values and the body. doInBackground then opens a POST
 * connection, sets five headers from HeaderRequest, writes the request as UTF-8 JSON, and reads
 * the reply back through Gson. Any failure, from a bad URL to an error status or malformed JSON,
 * gives a null result instead of an exception.
 */
package th.co.welnozo.mydeal_sdk.httpmanager.asyctask;

import android.os.AsyncTask;

import com.google.gson.Gson;

import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import th.co.welnozo.mydeal_sdk.httpmanager.request.GenerateMyDealUrlRequest;
import th.co.welnozo.mydeal_sdk.httpmanager.response.GenerateMyDealUrlResponse;
import th.co.welnozo.mydeal_sdk.main.HeaderRequest;

/**
 * POSTs the profile as JSON to the base URL with the header values, and parses the answer.
 */
public class GenerateMydealUrlAsyctask extends AsyncTask<Void, Void, GenerateMyDealUrlResponse> {

    /**
     * Set once in the constructor, and an AsyncTask instance can run only once, so each request
     * needs its own task.
     */
    private final String baseUrl;
    private final HeaderRequest headerRequest;
    private final GenerateMyDealUrlRequest request;

    public GenerateMydealUrlAsyctask(String baseUrl, HeaderRequest headerRequest, GenerateMyDealUrlRequest request) {
        this.baseUrl = baseUrl;
        this.headerRequest = headerRequest;
        this.request = request;
    }

    /**
     * Returns null on any I/O or parse failure.
     */
    @Override
    protected GenerateMyDealUrlResponse doInBackground(Void... voids) {
        HttpURLConnection connection = null;
        try {
            Gson gson = new Gson();
            connection = (HttpURLConnection) new URL(baseUrl).openConnection();
            connection.setRequestMethod("POST");
            // Without doOutput, getOutputStream throws a ProtocolException and the call ends in
            // the null result.
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/json; charset=utf-8");
            connection.setRequestProperty("X-Authorization", headerRequest.getxAuthorization());
            connection.setRequestProperty("DeviceID", headerRequest.getDeviceID());
            connection.setRequestProperty("AppID", headerRequest.getAppID());
            connection.setRequestProperty("FuncCode", headerRequest.getFuncCode());
            connection.setRequestProperty("RqDTTM", headerRequest.getRqDTTM());
            // Closing the stream here ends the body before getInputStream reads the reply.
            try (OutputStream out = connection.getOutputStream()) {
                out.write(gson.toJson(request).getBytes(StandardCharsets.UTF_8));
            }
            // For HTTP statuses of 400 and up, getInputStream throws and the catch returns null. A
            // reply of {} parses to a response whose data is null.
            try (Reader reader = new InputStreamReader(connection.getInputStream(), StandardCharsets.UTF_8)) {
                return gson.fromJson(reader, GenerateMyDealUrlResponse.class);
            }
        } catch (Exception e) {
            return null;
        } finally {
            // Still null when the URL could not be built or opened, so there is nothing to
            // release.
            if (connection != null) {
                connection.disconnect();
            }
        }
    }
}
