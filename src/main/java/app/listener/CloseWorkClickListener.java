/*
 * Finishes the work screen and returns to the previous activity on the back stack, without setting
 * a result here.
 */
package app.listener;

import android.view.View;

import com.midebex.photo.editor.army.dress.activity.WorkActivity;

public class CloseWorkClickListener implements View.OnClickListener {

    public final WorkActivity activity;

    public CloseWorkClickListener(WorkActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
