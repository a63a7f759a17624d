package app.listener;

import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.EditText;

import com.midebex.photo.editor.army.dress.activity.PhotoEditActivity;

public class DoneTextClickListener implements View.OnClickListener {

    public final PhotoEditActivity activity;
    public final EditText editText;
    // true when the dialog edits the current text, false when it adds a new one.
    public final boolean edit;
    public final AlertDialog dialog;

    public DoneTextClickListener(PhotoEditActivity activity, EditText editText, boolean edit, AlertDialog dialog) {
        this.activity = activity;
        this.editText = editText;
        this.edit = edit;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        String text = editText.getText().toString();
        // Empty text changes nothing; the dialog closes either way.
        if (!text.isEmpty()) {
            if (edit) {
                PhotoEditActivity.getCurrentText(activity).setText(text);
            } else {
                PhotoEditActivity.addTextTo(activity, text);
            }
        }
        dialog.dismiss();
    }
}
