/*
 * Opens the work screen from home with a plain start, keeping home on the back stack, so finishing
 * the work screen returns there.
 */
package app.listener;

import android.content.Intent;
import android.view.View;

import com.midebex.photo.editor.army.dress.activity.HomeActivity;
import com.midebex.photo.editor.army.dress.activity.WorkActivity;

public class OpenWorkClickListener implements View.OnClickListener {

    public final HomeActivity activity;

    public OpenWorkClickListener(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent workIntent = new Intent(activity, WorkActivity.class);
        activity.startActivity(workIntent);
    }
}
