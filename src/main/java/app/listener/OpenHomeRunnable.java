/*
 * Leaves the splash screen: launches the home activity with request code 1, then finishes the
 * splash so it is removed from the back stack.
 */
package app.listener;

import android.content.Intent;

import com.midebex.photo.editor.army.dress.activity.HomeActivity;
import com.midebex.photo.editor.army.dress.activity.SplashActivity;

public class OpenHomeRunnable implements Runnable {

    public final SplashActivity activity;

    public OpenHomeRunnable(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        Intent homeIntent = new Intent(activity, HomeActivity.class);
        activity.startActivityForResult(homeIntent, 1);
        activity.finish();
    }
}
