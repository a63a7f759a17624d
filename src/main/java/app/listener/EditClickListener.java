package app.listener;

import android.content.Intent;
import android.view.View;

import com.midebex.photo.editor.army.dress.activity.BackgroundEraserActivity;
import com.midebex.photo.editor.army.dress.activity.MainActivity;
import com.midebex.photo.editor.army.dress.activity.PhotoEditActivity;

public class EditClickListener implements View.OnClickListener {

    // Exactly one of the two is set: the suit screen opens the eraser, the editor edits its text.
    public final MainActivity mainActivity;
    public final PhotoEditActivity photoEditActivity;

    public EditClickListener(MainActivity activity) {
        this.mainActivity = activity;
        this.photoEditActivity = null;
    }

    public EditClickListener(PhotoEditActivity activity) {
        this.mainActivity = null;
        this.photoEditActivity = activity;
    }

    @Override
    public void onClick(View v) {
        if (mainActivity != null) {
            // Request 12: on RESULT_OK MainActivity shows the erased editedBitmap.
            mainActivity.startActivityForResult(new Intent(mainActivity, BackgroundEraserActivity.class), 12);
        } else if (PhotoEditActivity.getCurrentText(photoEditActivity) != null) {
            photoEditActivity.showAddTextDialog(true);
        }
    }
}
