/*
 * Startup screen: it starts Crashlytics through Fabric, shows the splash layout and, after two
 * seconds, runs OpenHomeRunnable with this activity.
 */
package com.midebex.photo.editor.army.dress.activity;

import android.support.v7.app.AppCompatActivity;

import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.content.pm.ActivityInfo;

import app.listener.OpenHomeRunnable;

import com.midebex.photo.editor.army.dress.R;

import com.crashlytics.android.Crashlytics;
import io.fabric.sdk.android.Fabric;

public class SplashActivity extends AppCompatActivity {
    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        Fabric.with(this, new Crashlytics());
        setContentView(R.layout.activity_splash);
        // Locked to portrait below API 26, unspecified from API 26 on.
        setRequestedOrientation(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O ? ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED : ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        scheduleMainStart();
    }

    public void scheduleMainStart() {
        // The Handler is bound to the main thread's looper, so the runnable runs on the UI thread
        // 2000 ms later.
        new Handler().postDelayed(new OpenHomeRunnable(this), 2000);
    }
}
