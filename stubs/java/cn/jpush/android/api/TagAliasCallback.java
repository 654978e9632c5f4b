// Stand-in for the JPush push service API (cn.jpush.android.api, not served by any registry): the tag/alias result callback.
package cn.jpush.android.api;

import java.util.Set;

public interface TagAliasCallback {

    void gotResult(int responseCode, String alias, Set<String> tags);
}
