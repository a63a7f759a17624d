/*
 * Shares the saved image: wraps the file at imagePath in a FileProvider content URI and offers it
 * through a system chooser.
 */
package app.listener;

import android.content.Intent;
import android.support.v4.content.FileProvider;
import android.view.View;

import com.midebex.photo.editor.army.dress.activity.SaveImageACtivity;

import java.io.File;

public class ShareImageClickListener implements View.OnClickListener {

    public final SaveImageACtivity activity;

    public ShareImageClickListener(SaveImageACtivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent shareIntent = new Intent(Intent.ACTION_SEND);
        File imageFileToShare = new File(activity.imagePath);

        // The authority must match the provider declared as the package name plus ".fileprovider",
        // and the file must lie under its configured paths, or getUriForFile throws.
        shareIntent.putExtra(Intent.EXTRA_STREAM,
                FileProvider.getUriForFile(activity, activity.getApplicationContext().getPackageName() + ".fileprovider", imageFileToShare));

        shareIntent.setType("image/*");
        // Gives the receiving app read access to the content URI.
        shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        activity.startActivity(Intent.createChooser(shareIntent, "Share Using"));
    }
}
