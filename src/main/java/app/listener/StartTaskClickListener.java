/*
 * Starts the main activity's SaveImageTask. A new task instance is created on each click because
 * an AsyncTask can be executed only once.
 */
package app.listener;

import android.view.View;

import com.midebex.photo.editor.army.dress.activity.MainActivity;

public class StartTaskClickListener implements View.OnClickListener {

    public final MainActivity activity;

    public StartTaskClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.new SaveImageTask(null).execute(new String[0]);
    }
}
