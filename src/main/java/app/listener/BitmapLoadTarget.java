package app.listener;

import android.graphics.Bitmap;

import com.midebex.photo.editor.army.dress.activity.MainActivity;

public class BitmapLoadTarget extends c.b.a.g.a.f_2 {

    public final MainActivity activity;

    public BitmapLoadTarget(MainActivity activity) {
        this.activity = activity;
    }

    // Receives the loaded bitmap and shows it in the photo view.
    @Override
    public void a(Object resource, c.b.a.g.b.b_2 glideAnimation) {
        Bitmap bitmap = (Bitmap) resource;
        // Both fields refer to the same Bitmap object, so changes made through one are seen
        // through the other.
        activity.bitmap = bitmap;
        MainActivity.editedBitmap = bitmap;
        this.activity.photoView.setImageBitmap(MainActivity.editedBitmap);
    }
}
