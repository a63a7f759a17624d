/*
 * Click handler that WorkActivity builds for one saved image. Each instance keeps the path it was
 * given and opens the save screen on that path through the imagepath extra.
 */
package app.listener;

import android.content.Intent;
import android.view.View;

import com.midebex.photo.editor.army.dress.activity.SaveImageACtivity;
import com.midebex.photo.editor.army.dress.activity.WorkActivity;

public class OpenSavedImageClickListener implements View.OnClickListener {

    public final WorkActivity activity;
    public final String path;

    public OpenSavedImageClickListener(WorkActivity activity, String path) {
        this.activity = activity;
        this.path = path;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity, SaveImageACtivity.class);
        intent.putExtra("imagepath", path);
        activity.startActivity(intent);
    }
}
