// Stand-in for the JTalk intercom library (ainit.JTalkLibs, not served by any registry): init does nothing.
package ainit;

import android.content.Context;

public class JTalkLibs {
    private static JTalkLibs instance = new JTalkLibs();

    public static JTalkLibs getInstance() {
        return instance;
    }

    public void init(Context application, Context context) {
    }
}
