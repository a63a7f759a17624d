/*
 * Click handler on the save screen that asks SaveImageACtivity.shareToApp to share with one fixed
 * app, given by its package name and a display name.
 */
package app.listener;

import android.view.View;

import com.midebex.photo.editor.army.dress.activity.SaveImageACtivity;

public class FacebookClickListener implements View.OnClickListener {

    public final SaveImageACtivity activity;

    public FacebookClickListener(SaveImageACtivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.shareToApp("com.facebook.katana", "Facebook");
    }
}
