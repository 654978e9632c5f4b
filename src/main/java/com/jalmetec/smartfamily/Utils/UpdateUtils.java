/*
 * Checks for a newer app version. It GETs an XML document, reads its versionCode and versionName
 * tags by plain string search, and compares the code with BuildConfig.VERSION_CODE. The listener
 * gets onShowVerName only when the server code is higher. A failed request, a missing or
 * non-numeric tag, or an equal or lower code all lead to onNoVerName.
 */
package com.jalmetec.smartfamily.Utils;

import android.content.Context;

import com.jalmetec.smartfamily.BuildConfig;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;

import cz.msebera.android.httpclient.Header;

/**
 * 版本更新检查
 */
public class UpdateUtils {
    private Context context;

    public UpdateUtils(Context context) {
        this.context = context;
    }

    public void update(final OnUpdateListener listener) {
        AsyncHttpClient client = new AsyncHttpClient();
        client.get(context, ServerUrlUtils.TEMP_UPDATE_VERSION, new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                try {
                    String xml = new String(responseBody, "utf-8");
                    // A non-numeric value throws NumberFormatException, and a missing tag throws
                    // IllegalArgumentException. Both are caught below and reported as no update.
                    int versionCode = Integer.parseInt(getXmlTag(xml, "versionCode"));
                    String versionName = getXmlTag(xml, "versionName");
                    // Only a strictly higher code counts as an update. A server code of 12 against
                    // an installed 12 gives onNoVerName.
                    if (versionCode > BuildConfig.VERSION_CODE) {
                        listener.onShowVerName(versionName);
                    } else {
                        listener.onNoVerName();
                    }
                } catch (Exception e) {
                    listener.onNoVerName();
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                listener.onNoVerName();
            }
        });
    }

    /**
     * Returns the trimmed text between the first <tag> and the first </tag>. The tag must have no
     * attributes, and tags are not nested-aware.
     */
    private static String getXmlTag(String xml, String tag) {
        int start = xml.indexOf("<" + tag + ">");
        int end = xml.indexOf("</" + tag + ">");
        if (start < 0 || end < start) {
            throw new IllegalArgumentException("no " + tag);
        }
        // The offset skips "<", the tag name and ">". For "<versionCode>12</versionCode>", start
        // is 0, the text starts at 0 + 11 + 2 = 13, end is 15, and the result is "12".
        return xml.substring(start + tag.length() + 2, end).trim();
    }

    public interface OnUpdateListener {
        void onShowVerName(String verName);

        void onNoVerName();
    }
}
