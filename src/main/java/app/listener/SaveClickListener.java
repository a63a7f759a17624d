package app.listener;

import android.view.View;

import com.midebex.photo.editor.army.dress.activity.PhotoEditActivity;

public class SaveClickListener implements View.OnClickListener {

    public final PhotoEditActivity activity;

    public SaveClickListener(PhotoEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Stickers and text leave edit mode first so their frames are not saved with the photo.
        PhotoEditActivity.deselectAll(activity, null);
        // A new task each time: an AsyncTask runs only once. It opens SaveImageACtivity once saved.
        activity.new SaveTask(null).execute();
    }
}
