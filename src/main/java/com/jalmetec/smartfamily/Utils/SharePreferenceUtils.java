/*
 * Stores app settings in the private preferences file "config", opened through the application
 * context. Each public getter or setter reads or writes one fixed key. A missing string returns
 * "", except Position, which returns "0". A missing boolean returns false. getbean and setbean
 * take a key from the caller, so they share the file and the key space with the fixed-key methods.
 */
package com.jalmetec.smartfamily.Utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.jalmetec.smartfamily.MyApp;

/**
 * 本地配置存储，键为 get/set 之后的名字
 */
public class SharePreferenceUtils {

    /**
     * Opened again on every call. Context returns the same cached SharedPreferences object for the
     * same name within the process.
     */
    private static SharedPreferences sp() {
        return MyApp.getMycontext().getSharedPreferences("config", Context.MODE_PRIVATE);
    }

    private static String getString(String key, String defValue) {
        return sp().getString(key, defValue);
    }

    private static void putString(String key, String value) {
        // apply() updates the in-memory values at once and writes to disk in the background, so a
        // get right after a set sees the new value.
        sp().edit().putString(key, value).apply();
    }

    private static boolean getBoolean(String key) {
        return sp().getBoolean(key, false);
    }

    private static void putBoolean(String key, boolean value) {
        sp().edit().putBoolean(key, value).apply();
    }

    /**
     * A key from the caller. Using a name such as "Sid" here reads the same entry as getSid.
     */
    public static String getbean(String key) {
        return getString(key, "");
    }

    public static void setbean(String key, String json) {
        putString(key, json);
    }

    public static String getAccessUserID() {
        return getString("AccessUserID", "");
    }

    public static void setAccessUserID(String value) {
        putString("AccessUserID", value);
    }

    public static String getAccessUserPhone() {
        return getString("AccessUserPhone", "");
    }

    public static void setAccessUserPhone(String value) {
        putString("AccessUserPhone", value);
    }

    public static String getCommoditytypeid() {
        return getString("Commoditytypeid", "");
    }

    /**
     * Holds the comma-separated category ids that the shop screen saves, for example "3,5,9".
     */
    public static void setCommoditytypeid(String value) {
        putString("Commoditytypeid", value);
    }

    public static String getCommunityId() {
        return getString("CommunityId", "");
    }

    public static void setCommunityId(String value) {
        putString("CommunityId", value);
    }

    public static String getEmUserId() {
        return getString("EmUserId", "");
    }

    public static void setEmUserId(String value) {
        putString("EmUserId", value);
    }

    /**
     * The only string getter whose default is not "".
     */
    public static String getPosition() {
        return getString("Position", "0");
    }

    public static void setPosition(String value) {
        putString("Position", value);
    }

    public static String getPush_mark() {
        return getString("Push_mark", "");
    }

    public static void setPush_mark(String value) {
        putString("Push_mark", value);
    }

    public static String getRegUserId() {
        return getString("RegUserId", "");
    }

    public static void setRegUserId(String value) {
        putString("RegUserId", value);
    }

    public static String getSid() {
        return getString("Sid", "");
    }

    public static void setSid(String value) {
        putString("Sid", value);
    }

    public static String getUserName() {
        return getString("UserName", "");
    }

    public static void setUserName(String value) {
        putString("UserName", value);
    }

    public static boolean getIsAlreadyCheckUpdate() {
        return getBoolean("IsAlreadyCheckUpdate");
    }

    public static void setIsAlreadyCheckUpdate(boolean value) {
        putBoolean("IsAlreadyCheckUpdate", value);
    }

    /**
     * Write-only here: this file has no getter for this flag or the two below it.
     */
    public static void setIsLoginBWSuccess(boolean value) {
        putBoolean("IsLoginBWSuccess", value);
    }

    public static void setIsAtGW(boolean value) {
        putBoolean("IsAtGW", value);
    }

    public static void setIsNetWork(boolean value) {
        putBoolean("IsNetWork", value);
    }
}
