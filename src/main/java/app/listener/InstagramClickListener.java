/*
 * Click handler on the save screen that passes one fixed package name and its display name to
 * SaveImageACtivity.shareToApp.
 */
package app.listener;

import android.view.View;

import com.midebex.photo.editor.army.dress.activity.SaveImageACtivity;

public class InstagramClickListener implements View.OnClickListener {

    public final SaveImageACtivity activity;

    public InstagramClickListener(SaveImageACtivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.shareToApp("com.instagram.android", "Instagram");
    }
}
