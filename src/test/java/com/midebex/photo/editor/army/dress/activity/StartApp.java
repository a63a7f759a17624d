/*
 * Launches the splash screen with the launcher's MAIN/LAUNCHER intent, idles the main looper for
 * two seconds and prints whether the splash finished and which screen it reached; it asserts
 * nothing.
 */
package com.midebex.photo.editor.army.dress.activity;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Starts the app as the launcher would; run with mvn -B test -Dtest=StartApp (not in the default run). */
@RunWith(RobolectricTestRunner.class)
public class StartApp {
    @Test
    public void start() {
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, launch).setup().get();
        // Two seconds is enough because HomeFlowTest shows the splash delay falls between 1.9 and
        // 2.1 seconds.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        Intent next = shadowOf(splash).getNextStartedActivity();
        // If no screen was started, next is null and this line throws.
        System.out.println("Splash finished: " + splash.isFinishing() + "; screen reached: " + next.getComponent().getClassName());
    }
}
