// Stand-in for the eVideo VoIP intercom SDK (com.evideo.voip.sdk, not served by any registry): an incoming call.
// There is no media and no far end here, so answering and hanging up have nothing to act on.
package com.evideo.voip.sdk;

public class EVVoipCall {
    private EVVoipAccount remoteAccount;

    public EVVoipCall(EVVoipAccount remoteAccount) {
        this.remoteAccount = remoteAccount;
    }

    public EVVoipAccount getRemoteAccount() {
        return remoteAccount;
    }

    public void accept() {
    }

    public void hangup() {
    }
}
