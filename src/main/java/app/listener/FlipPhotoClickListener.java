package app.listener;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.view.View;

import com.midebex.photo.editor.army.dress.activity.MainActivity;

public class FlipPhotoClickListener implements View.OnClickListener {

    public final MainActivity activity;

    public FlipPhotoClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Mirrors the shown bitmap left to right, so a second click restores it.
        Bitmap bmp = MainActivity.editedBitmap;
        Matrix matrix = new Matrix();
        matrix.preScale(-1.0f, 1.0f);
        MainActivity.editedBitmap = Bitmap.createBitmap(bmp, 0, 0, bmp.getWidth(), bmp.getHeight(), matrix, true);
        // photoFlip tracks whether the photo is currently mirrored.
        activity.photoFlip = activity.photoFlip == 0 ? 1 : 0;
        this.activity.photoView.setImageBitmap(MainActivity.editedBitmap);
    }
}
