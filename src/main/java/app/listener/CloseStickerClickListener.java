/*
 * Finishes the sticker screen and returns to the activity that launched it, without setting a
 * result of its own.
 */
package app.listener;

import android.view.View;

import com.midebex.photo.editor.army.dress.activity.StickerActivity;

public class CloseStickerClickListener implements View.OnClickListener {

    public final StickerActivity activity;

    public CloseStickerClickListener(StickerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
