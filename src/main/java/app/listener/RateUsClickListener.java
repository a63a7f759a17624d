/*
 * Handles the rate-us button: saves a flag in the app's private preferences, opens this app's own
 * store page, then dismisses the dialog.
 */
package app.listener;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.view.View;

import com.midebex.photo.editor.army.dress.activity.SaveImageACtivity;

public class RateUsClickListener implements View.OnClickListener {

    public final SaveImageACtivity activity;

    public RateUsClickListener(SaveImageACtivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        SharedPreferences.Editor editor = activity.getApplicationContext().getSharedPreferences("CommandoPhotoSUitEditor", Context.MODE_PRIVATE).edit();
        editor.putString("police_rate_us", "1");
        // commit writes synchronously, so the flag is stored before the activity hands off to the
        // store page.
        editor.commit();

        String url = "https://play.google.com/store/apps/details?id=" + activity.getPackageName();
        Intent i = new Intent(Intent.ACTION_VIEW);
        i.setData(Uri.parse(url));
        activity.startActivity(i);
        activity.rateUsDialog.dismiss();
    }
}
