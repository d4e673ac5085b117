package com.raldazo.sprootz;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.raldazo.sprootz.testing.AppStart;
import com.raldazo.sprootz.testing.Ui;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.Arrays;
import java.util.List;

/**
 * Starts the app under Robolectric (its host here) with the stand-in backend, and writes a PNG of each
 * screen it passes to target/screens: the launcher's language screen, the role screen, then the role's
 * login (each run starts with no saved session). Not a test: run it with mvn test -Dtest=RunApp (see README).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class RunApp {
    private static final List<String> ROLES = Arrays.asList("provider", "seeker", "vendor", "employee");

    @Test
    public void start() throws IOException {
        Activity screen = AppStart.launch();
        shot(screen, "1-language");
        boolean hindi = "hindi".equals(System.getProperty("sprootz.language", "english"));
        screen = AppStart.pickLanguage(screen, hindi ? R.id.llHindi : R.id.llEnglish);
        shot(screen, "2-role");
        int role = ROLES.indexOf(System.getProperty("sprootz.role", "seeker"));
        screen = AppStart.pickRole(screen, Math.max(role, 0));
        shot(screen, "3-" + screen.getClass().getSimpleName());
    }

    /** Writes a PNG of the screen to target/screens (the calling test runs with GraphicsMode NATIVE). */
    public static void shot(Activity screen, String name) throws IOException {
        long settle = System.currentTimeMillis() + 1500;
        Ui.await("the screen to settle", () -> System.currentTimeMillis() > settle);
        View root = screen.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        Bitmap bitmap = Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File out = new File("target/screens/" + name + ".png");
        out.getParentFile().mkdirs();
        try (OutputStream o = new FileOutputStream(out)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, o);
        }
        System.out.println("Sprootz screen: " + out.getAbsolutePath());
    }
}
