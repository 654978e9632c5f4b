// Stand-in for the JPush push service API (cn.jpush.android.api, not served by any registry): there is no push
// service here, so setting tags and alias always succeeds; the callback gets 0 (success) on the main looper.
// alias and tags hold what the push service last got for this device (its side, for a look from outside).
package cn.jpush.android.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.Set;

public class JPushInterface {
    public static String alias;
    public static Set<String> tags;

    public static void setAliasAndTags(Context context, final String alias, final Set<String> tags, final TagAliasCallback callback) {
        JPushInterface.alias = alias;
        JPushInterface.tags = tags;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callback.gotResult(0, alias, tags);
            }
        });
    }
}
