package app.listener;

import android.app.Activity;
import android.view.View;

public class BackClickListener implements View.OnClickListener {

    // The suit screen or the editor, whichever made this listener.
    public final Activity activity;

    public BackClickListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // No result is set, so the caller receives RESULT_CANCELED.
        activity.finish();
    }
}
