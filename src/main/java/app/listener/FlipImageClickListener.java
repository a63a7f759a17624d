/*
 * Toggles a horizontal mirror of the current suit preview, using the activity's suitFlip flag to
 * remember the state between clicks.
 */
package app.listener;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.view.View;

import app.promo.PromoData;

import com.midebex.photo.editor.army.dress.activity.MainActivity;

public class FlipImageClickListener implements View.OnClickListener {

    public final MainActivity activity;

    public FlipImageClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The suit image is decoded fresh from resources on every click, so each flip starts from
        // the unmirrored original and not from the last bitmap shown.
        Bitmap bmp = BitmapFactory.decodeResource(activity.getResources(), PromoData.suitImages[activity.suitIndex]);
        Matrix matrix = new Matrix();
        // suitFlip tracks whether the preview is currently mirrored horizontally
        if (activity.suitFlip == 0) {
            matrix.preScale(-1.0f, 1.0f);
            activity.suitFlip = 1;

        } else {
            // An identity scale, so the rebuilt bitmap matches the original and the preview goes
            // back to unmirrored.
            matrix.preScale(1.0f, 1.0f);
            activity.suitFlip = 0;
        }
        this.activity.suitPreview.setImageBitmap(Bitmap.createBitmap(bmp, 0, 0, bmp.getWidth(), bmp.getHeight(), matrix, true));
    }
}
