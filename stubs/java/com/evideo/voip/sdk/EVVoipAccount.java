// Stand-in for the eVideo VoIP intercom SDK (com.evideo.voip.sdk, not served by any registry): a call party.
package com.evideo.voip.sdk;

public class EVVoipAccount {
    private String username;

    public EVVoipAccount(String username) {
        this.username = username;
    }

    public String getUsername() {
        return username;
    }
}
