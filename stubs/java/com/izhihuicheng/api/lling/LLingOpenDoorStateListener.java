// Stand-in for the LingLing door-control device SDK (not served by any registry): the answer to an open-door request.
package com.izhihuicheng.api.lling;

public interface LLingOpenDoorStateListener {

    void onOpenSuccess(String key);

    void onOpenFaild(int errCode, String key);
}
