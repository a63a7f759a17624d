/*
 * Click handler bound to the one AlertDialog passed in at construction, so each text dialog that
 * is shown needs its own listener built around it.
 */
package app.listener;

import android.support.v7.app.AlertDialog;
import android.view.View;

import com.midebex.photo.editor.army.dress.activity.PhotoEditActivity;

public class CancelTextClickListener implements View.OnClickListener {

    public final PhotoEditActivity activity;
    public final AlertDialog dialog;

    public CancelTextClickListener(PhotoEditActivity activity, AlertDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // Closes the text dialog without changing any text.
        dialog.dismiss();
    }
}
