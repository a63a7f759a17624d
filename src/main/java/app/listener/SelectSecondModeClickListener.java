/*
 * Leaves zoom mode, switches the eraser view to the second erase mode and marks the second mode
 * button as selected.
 */
package app.listener;

import android.view.View;

import app.eraser.EraseMode;

import com.midebex.photo.editor.army.dress.activity.BackgroundEraserActivity;

public class SelectSecondModeClickListener implements View.OnClickListener {

    public final BackgroundEraserActivity activity;

    public SelectSecondModeClickListener(BackgroundEraserActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        BackgroundEraserActivity.zoomMode = false;
        this.activity.eraserView.setMode(EraseMode.SECOND);
        // Selection is cleared before the second button is marked, so this order must be kept.
        this.activity.clearModeSelection();
        this.activity.secondModeButton.setSelected(true);
    }
}
