/*
 * Builds xUtils request parameters for one URL. addHeader adds a fixed "system" JSON header and
 * the session id from LoginUserManager. request does the same and also adds a "params" body field
 * holding the current community details from ResidentialManager.
 */
package com.jalmetec.smartfamily.Utils;

import com.jalmetec.smartfamily.bean.LoginUserManager;
import com.jalmetec.smartfamily.bean.ResidentialManager;

import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.http.RequestParams;

/**
 * 门禁云请求参数：公共请求头和当前小区参数
 */
public class ParamsUtils {
    private RequestParams params;

    public ParamsUtils(String url) {
        params = new RequestParams(url);
    }

    /**
     * 添加请求头
     */
    public RequestParams addHeader() {
        params.addHeader("system", "{\"ver\":\"1.0\",\"loginType\":\"5\",\"clientOs\":\"1\"}");
        params.addHeader("sid", LoginUserManager.getInstance().getSid());
        return params;
    }

    /**
     * 添加请求头和当前小区参数
     */
    public RequestParams request() {
        addHeader();
        JSONObject jsonObject = new JSONObject();
        try {
            ResidentialManager instance = ResidentialManager.getInstance();
            // The community fields are added only when both communityId and appBindId are set.
            // Otherwise the "params" body is the empty object "{}".
            if ((instance.getCommunityId() != null) && (instance.getAppBindId() != null)) {
                // communityId is sent as a JSON number, so the stored string must parse as an int.
                // A NumberFormatException from parseInt is not caught by the JSONException
                // handler.
                jsonObject.put("communityId", Integer.parseInt(instance.getCommunityId()));
                jsonObject.put("companyCode", instance.getCompanyCode());
                jsonObject.put("areaId", instance.getAreaId());
                jsonObject.put("appBindId", instance.getAppBindId());
                jsonObject.put("appuserid", LoginUserManager.getInstance().getUsername());
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Added even when the object is empty, so the "params" field is always present.
        params.addBodyParameter("params", jsonObject.toString());//提交参数
        return params;
    }
}
