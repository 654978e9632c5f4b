package com.jalmetec.smartfamily;

import android.os.Looper;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.Engine;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.jalmetec.smartfamily.Utils.SharePreferenceUtils;
import com.jalmetec.smartfamily.bean.UserInfoBean;

import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Map;
import java.util.function.BooleanSupplier;

import butterknife.internal.DebouncingOnClickListener;
import stubserver.BackendServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * Test helpers: the backend stand-in on 127.0.0.1, a signed-in user, waiting on the main looper.
 */
public class TestSupport {
    public static final Path DATA_DIR = Paths.get("stubs/server/data");
    public static BackendServer server;

    /** Stops the previous stand-in and starts one seeded with json (images and version file from DATA_DIR). */
    public static BackendServer startServer(String json) throws Exception {
        // ButterKnife re-enables clicks from the main looper; a click at the end of the previous test left it off
        Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.set(null, true);
        // Glide's engine outlives a test: a job whose result was dropped with the previous test's looper would hold later loads
        Method getEngine = Glide.class.getDeclaredMethod("getEngine");
        getEngine.setAccessible(true);
        Field jobs = Engine.class.getDeclaredField("jobs");
        jobs.setAccessible(true);
        ((Map<?, ?>) jobs.get(getEngine.invoke(Glide.get(MyApp.getMycontext())))).clear();
        if (server != null) {
            server.stop();
            server = null;
        }
        server = BackendServer.start(json, DATA_DIR);
        return server;
    }

    public static String sampleJson() throws IOException {
        return new String(Files.readAllBytes(DATA_DIR.resolve("sample.json")), StandardCharsets.UTF_8);
    }

    /**
     * Signs in the running server's user userId (its "users" entry) the way a login would: SharedPreferences
     * "config" (AccessUserID, AccessUserPhone, CommunityId, EmUserId, Sid, UserName) and MyApp's UserInfoBean
     * for the user's community (its "communities" entry).
     */
    public static void signIn(String userId) {
        JsonObject user = find("users", "userId", userId);
        String communityId = str(user, "communityId");
        JsonObject community = find("communities", "communityId", communityId);
        SharePreferenceUtils.setAccessUserID(userId);
        SharePreferenceUtils.setAccessUserPhone(str(user, "phone"));
        SharePreferenceUtils.setCommunityId(communityId);
        SharePreferenceUtils.setEmUserId(str(user, "emUserId"));
        SharePreferenceUtils.setSid(str(user, "sid"));
        SharePreferenceUtils.setUserName(str(user, "userName"));
        UserInfoBean bean = new UserInfoBean();
        bean.setUserId(userId);
        bean.setCommunityId(communityId);
        bean.setCommunityType(str(community, "communityType"));
        bean.setCommunityName(str(community, "communityName"));
        bean.setCommunityPhone(str(community, "communityPhone"));
        MyApp.getMycontext().setUserInfoBean(bean);
    }

    /** Runs the main looper until condition holds or ms pass; returns the condition. */
    public static boolean waitUntil(BooleanSupplier condition, long ms) throws InterruptedException {
        long end = System.currentTimeMillis() + ms;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return true;
            }
            if (System.currentTimeMillis() > end) {
                return false;
            }
            Thread.sleep(10);
        }
    }

    public static JsonObject find(String list, String key, String value) {
        for (JsonElement e : server.data().getAsJsonArray(list)) {
            if (e.getAsJsonObject().has(key) && e.getAsJsonObject().get(key).getAsString().equals(value)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    private static String str(JsonObject o, String key) {
        return o == null || !o.has(key) || o.get(key).isJsonNull() ? "" : o.get(key).getAsString();
    }
}
