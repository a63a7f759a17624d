package app.listener;

import android.view.View;

import com.midebex.photo.editor.army.dress.activity.OverlayActivity;

public class OverlayBackClickListener implements View.OnClickListener {

    public final OverlayActivity activity;

    public OverlayBackClickListener(OverlayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // No result is set, so the editor keeps its background.
        activity.finish();
    }
}
