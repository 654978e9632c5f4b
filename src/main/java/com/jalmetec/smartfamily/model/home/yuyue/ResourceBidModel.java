/*
 * Sends a resource bid as a JSON POST and reports back through the listener given at construction.
 * The listener gets a parsed ResourceBidBean when the reply's returnCode is "OK", and an error
 * text otherwise.
 */
package com.jalmetec.smartfamily.model.home.yuyue;

import com.google.gson.Gson;
import com.jalmetec.smartfamily.MyApp;
import com.jalmetec.smartfamily.Utils.ServerUrlUtils;
import com.jalmetec.smartfamily.Utils.TCHttpUtil;
import com.jalmetec.smartfamily.bean.ResourceBidBean;
import com.jalmetec.smartfamily.ilistener.home.yuyue.IResourceBidListener;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 预约资源投标竞价
 */
public class ResourceBidModel {
    private IResourceBidListener listener;

    public ResourceBidModel(IResourceBidListener listener) {
        this.listener = listener;
    }

    public void requestData(String resourceId, String beginTime, String endTime, String userId, String type, String integral, String time) {
        // All seven values go in as strings, including integral and time.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("resourceId", resourceId);
            jsonObject.put("beginTime", beginTime);
            jsonObject.put("endTime", endTime);
            jsonObject.put("userId", userId);
            jsonObject.put("type", type);
            jsonObject.put("integral", integral);
            jsonObject.put("time", time);
        } catch (JSONException e) {
            // A put failure is only printed; the request still goes out with whatever fields were
            // added.
            e.printStackTrace();
        }
        TCHttpUtil.httpPostJsonString(MyApp.getMycontext(), ServerUrlUtils.URL_RESOURCEBID, jsonObject.toString(), new TCHttpUtil.TCHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, byte[] responseData) {
                try {
                    JSONObject jsonObjectData = new JSONObject(new String(responseData));
                    // A missing returnCode or obj throws JSONException. The catch below then
                    // passes the exception text to onResourceBidError.
                    if (jsonObjectData.getString("returnCode").equals("OK")) {
                        ResourceBidBean resourceBidBean = new Gson().fromJson(jsonObjectData.getJSONObject("obj").toString(), ResourceBidBean.class);
                        listener.onResourceBidSuccess(resourceBidBean);
                    } else {
                        // optString gives an empty string when the server sends no errMessage.
                        listener.onResourceBidError(jsonObjectData.optString("errMessage"));
                    }
                } catch (JSONException e) {
                    listener.onResourceBidError(e.toString());
                }
            }

            @Override
            public void onFailure(int statusCode, byte[] responseData, Throwable error) {
                // String.valueOf turns a null error into the text "null" instead of throwing.
                listener.onResourceBidError(String.valueOf(error));
            }
        });
    }
}
