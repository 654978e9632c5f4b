package com.jalmetec.smartfamily;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;
import java.io.OutputStream;

/**
 * The app's start (README): the backend stand-in with its sample data, a signed-in sample user, then the app as
 * Android starts it (MyApp, then the launcher MainActivity). Prints the texts the first screen shows and writes
 * target/start.png. Not part of the test run.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {
    @Test
    public void start() throws Exception {
        TestSupport.startServer(TestSupport.sampleJson());
        // The user id comes from the start.user system property, 1001 when it is unset, and is
        // looked up among the sample data's users.
        TestSupport.signIn(System.getProperty("start.user", "1001"));
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        final TextView weather = (TextView) activity.findViewById(R.id.tv_current_temper);
        final ViewGroup goods = (ViewGroup) activity.findViewById(R.id.rv_shop_remment);
        TestSupport.waitUntil(() -> weather.getText().length() > 0 && goods.getChildCount() > 0, 15000);
        // A condition that never holds just runs the main looper for about one more second, so
        // work queued after the first data arrives can finish before the capture.
        TestSupport.waitUntil(() -> false, 1000);
        View root = activity.getWindow().getDecorView();
        StringBuilder texts = new StringBuilder();
        collect(root, texts);
        System.out.println("First screen shows:" + texts);
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (OutputStream out = new FileOutputStream("target/start.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screenshot: target/start.png");
        TestSupport.server.stop();
    }

    /**
     * Appends non-empty texts in depth-first order. A view that is not VISIBLE is skipped along
     * with its whole subtree, so hidden screens stay out of the printout.
     */
    private static void collect(View view, StringBuilder texts) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.append("\n  ").append(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
