/*
 * Moves the suit preview back one image in the suit list.
 */
package app.listener;

import android.view.View;

import app.promo.PromoData;

import com.midebex.photo.editor.army.dress.activity.MainActivity;

public class PreviousImageClickListener implements View.OnClickListener {

    public final MainActivity activity;

    public PreviousImageClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Both flip flags reset so the newly shown image starts unmirrored.
        activity.suitFlip = 0;
        activity.photoFlip = 0;
        // At index 0 the index stays at 0 and does not wrap to the last image, so repeated clicks
        // on the first image keep showing it.
        if (activity.suitIndex > 0) {
            activity.suitIndex = activity.suitIndex - 1;
        } else {
            activity.suitIndex = 0;
        }
        this.activity.suitPreview.setImageResource(PromoData.suitImages[activity.suitIndex]);
    }
}
