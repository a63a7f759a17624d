/*
 * Undoes the last eraser step, then refreshes the undo and reset buttons so they match the view's
 * new state.
 */
package app.listener;

import android.view.View;

import com.midebex.photo.editor.army.dress.activity.BackgroundEraserActivity;

public class UndoEraserClickListener implements View.OnClickListener {

    public final BackgroundEraserActivity activity;

    public UndoEraserClickListener(BackgroundEraserActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        this.activity.eraserView.undo();
        this.activity.updateUndoButton();
        this.activity.updateResetButton();
    }
}
