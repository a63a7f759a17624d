package com.midebex.photo.editor.army.dress.activity;

import a.b.g.a.m;

import android.os.Build;
import android.os.Bundle;
import android.os.Handler;

import app.listener.OpenHomeRunnable;

import com.midebex.photo.editor.army.dress.R;

import d.a.a.a.f_2;

public class SplashActivity extends m {
    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        f_2.a(this, new c.d.a.a_2());
        setContentView(R.layout.activity_splash);
        // Locked to portrait below API 26, unspecified from API 26 on.
        setRequestedOrientation(Build.VERSION.SDK_INT >= 26 ? -1 : 1);
        scheduleMainStart();
    }

    public void scheduleMainStart() {
        // The Handler binds to the main looper here, so OpenHomeRunnable runs on the UI thread
        // after 2000 ms.
        new Handler().postDelayed(new OpenHomeRunnable(this), 2000);
    }
}
