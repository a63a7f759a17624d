package app.listener;

import android.view.ViewTreeObserver;

import com.midebex.photo.editor.army.dress.activity.PhotoEditActivity;

public class PreDrawListener implements ViewTreeObserver.OnPreDrawListener {

    public final PhotoEditActivity activity;

    public PreDrawListener(PhotoEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onPreDraw() {
        // Stickers are sized to the photo area, which has no size until its first layout.
        if (activity.photoLayout.getWidth() > 0) {
            activity.layoutWidth = activity.photoLayout.getWidth();
            activity.layoutHeight = activity.photoLayout.getHeight();
            activity.backgroundView.getViewTreeObserver().removeOnPreDrawListener(this);
        }
        // true lets the frame draw.
        return true;
    }
}
