/*
 * Single access point for the logged-in user's sid and username. It stores neither; each getter
 * reads SharePreferenceUtils anew and returns whatever is saved at that moment.
 */
package com.jalmetec.smartfamily.bean;

import com.jalmetec.smartfamily.Utils.SharePreferenceUtils;

/**
 * 门禁云登录用户
 */
public class LoginUserManager {
    private static LoginUserManager instance;

    private LoginUserManager() {
    }

    public static LoginUserManager getInstance() {
        if (instance == null) {
            instance = new LoginUserManager();
        }
        return instance;
    }

    public String getSid() {
        return SharePreferenceUtils.getSid();
    }

    public String getUsername() {
        return SharePreferenceUtils.getUserName();
    }
}
