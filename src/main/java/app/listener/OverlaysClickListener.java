/*
 * Click handler in the editor that starts OverlayActivity for a result. Backing out of that screen
 * finishes it without setting a result, so the current background stays.
 */
package app.listener;

import android.content.Intent;
import android.view.View;

import com.midebex.photo.editor.army.dress.activity.OverlayActivity;
import com.midebex.photo.editor.army.dress.activity.PhotoEditActivity;

public class OverlaysClickListener implements View.OnClickListener {

    public final PhotoEditActivity activity;

    public OverlaysClickListener(PhotoEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Request 13: the chosen position comes back in "posbg" and becomes the background.
        activity.startActivityForResult(new Intent(activity, OverlayActivity.class), 13);
    }
}
