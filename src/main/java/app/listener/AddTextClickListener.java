package app.listener;

import android.view.View;

import com.midebex.photo.editor.army.dress.activity.PhotoEditActivity;

public class AddTextClickListener implements View.OnClickListener {

    public final PhotoEditActivity activity;

    public AddTextClickListener(PhotoEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // false: the dialog starts empty and Done adds a new text.
        activity.showAddTextDialog(false);
    }
}
