package app.listener;

import android.view.View;

import com.midebex.photo.editor.army.dress.activity.BackgroundEraserActivity;

public class ZoomClickListener implements View.OnClickListener {

    public final BackgroundEraserActivity activity;

    public ZoomClickListener(BackgroundEraserActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The eraser view pans and zooms until a mode button turns the static flag off again.
        BackgroundEraserActivity.zoomMode = true;
        this.activity.clearModeSelection();
        this.activity.zoomButton.setSelected(true);
    }
}
