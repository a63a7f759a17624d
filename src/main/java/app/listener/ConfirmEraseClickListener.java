/*
 * Accepts the background erase: copies the eraser view's result bitmap into the static
 * editedBitmap, then finishes with RESULT_OK.
 */
package app.listener;

import android.view.View;
import android.app.Activity;

import com.midebex.photo.editor.army.dress.activity.BackgroundEraserActivity;
import com.midebex.photo.editor.army.dress.activity.MainActivity;

public class ConfirmEraseClickListener implements View.OnClickListener {

    public final BackgroundEraserActivity activity;

    public ConfirmEraseClickListener(BackgroundEraserActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // This has to happen before finish, so the caller reads the new bitmap when it handles the
        // result.
        MainActivity.editedBitmap = this.activity.eraserView.getResultBitmap();
        // RESULT_OK tells the caller to pick up editedBitmap.
        activity.setResult(Activity.RESULT_OK);
        activity.finish();
    }
}
