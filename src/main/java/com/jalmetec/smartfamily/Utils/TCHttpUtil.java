/*
 * Sends a JSON string as a UTF-8 POST body with a JSON content type. The loopj success and failure
 * callbacks are forwarded to a smaller callback interface that leaves out the response headers.
 */
package com.jalmetec.smartfamily.Utils;

import android.content.Context;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;

import cz.msebera.android.httpclient.Header;
import cz.msebera.android.httpclient.entity.StringEntity;

/**
 * JSON请求工具，回调在主线程
 */
public class TCHttpUtil {
    public static void httpPostJsonString(Context context, String url, String jsonString, final TCHttpResponseHandler handler) {
        // The "utf-8" charset sets how the string is encoded into the request body bytes.
        StringEntity stringEntity = new StringEntity(jsonString, "utf-8");
        // a client for each request: loopj gives all requests of one client the same HttpContext
        new AsyncHttpClient().post(context, url, stringEntity, "application/json;charset=UTF-8", new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                handler.onSuccess(statusCode, responseBody);
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                handler.onFailure(statusCode, responseBody, error);
            }
        });
    }

    /**
     * Gets the status code and the raw body bytes. Callers decode the bytes themselves, as the
     * shop screen does with new String(responseData).
     */
    public interface TCHttpResponseHandler {
        void onSuccess(int statusCode, byte[] responseData);

        void onFailure(int statusCode, byte[] responseData, Throwable error);
    }
}
