/*
 * Finishes the background eraser screen without setting a result, and without copying the eraser
 * view's result into editedBitmap.
 */
package app.listener;

import android.view.View;

import com.midebex.photo.editor.army.dress.activity.BackgroundEraserActivity;

public class CloseEraserClickListener implements View.OnClickListener {

    public final BackgroundEraserActivity activity;

    public CloseEraserClickListener(BackgroundEraserActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
