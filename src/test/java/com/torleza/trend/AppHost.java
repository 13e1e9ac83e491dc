package com.torleza.trend;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import com.torleza.trend.activity.main.HomePageActivity;

import static org.robolectric.Shadows.shadowOf;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.time.Duration;
import java.io.FileOutputStream;

/**
 * The app's host run (README): starts the app from its launcher intent in Robolectric, against the
 * stand-in named by TREND_API (else one started in-process), goes through the first start to the
 * home page and leaves a screenshot of it in target/screenshots/home.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AppHost extends AppTestSupport {

    @BeforeClass
    public static void useGivenStandIn() {
        if (System.getenv("TREND_API") != null) {
            System.setProperty("trend.api", System.getenv("TREND_API"));
        }
    }

    @Test
    public void run() throws Exception {
        HomePageActivity home = startApp();
        waitUntil("the home page's content", () -> StartPathTest.hasItems(home.getWindow().getDecorView()));
        long picturesLoaded = System.currentTimeMillis() + 3000;
        waitUntil("its pictures", () -> System.currentTimeMillis() > picturesLoaded);
        View root = home.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        // The first draw starts the pictures' fade-in; the second, a second later, shows them.
        root.draw(new Canvas(bitmap));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        root.draw(new Canvas(bitmap));
        File file = new File("target/screenshots/home.png");
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screenshot: " + file.getAbsolutePath());
    }
}
