/*
 * Glide target that, once a bitmap finishes loading, stores it in the main activity and shows it
 * in the photo view.
 */
package app.listener;

import android.graphics.Bitmap;

import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;

import com.midebex.photo.editor.army.dress.activity.MainActivity;

public class BitmapLoadTarget extends SimpleTarget<Bitmap> {

    public final MainActivity activity;

    public BitmapLoadTarget(MainActivity activity) {
        this.activity = activity;
    }

    // Receives the loaded bitmap and shows it in the photo view.
    @Override
    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
        // The same bitmap object becomes both the activity's own bitmap and the static
        // editedBitmap that other screens read.
        activity.bitmap = resource;
        MainActivity.editedBitmap = resource;
        this.activity.photoView.setImageBitmap(MainActivity.editedBitmap);
    }
}
