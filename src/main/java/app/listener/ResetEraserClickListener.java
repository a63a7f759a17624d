/*
 * Resets the eraser view, then refreshes the undo and reset buttons so their state matches the
 * reset view.
 */
package app.listener;

import android.view.View;

import com.midebex.photo.editor.army.dress.activity.BackgroundEraserActivity;

public class ResetEraserClickListener implements View.OnClickListener {

    public final BackgroundEraserActivity activity;

    public ResetEraserClickListener(BackgroundEraserActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        this.activity.eraserView.reset();
        this.activity.updateUndoButton();
        this.activity.updateResetButton();
    }
}
