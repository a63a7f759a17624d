package app.listener;

import android.view.View;
import android.app.Activity;

import com.midebex.photo.editor.army.dress.activity.SaveImageACtivity;

public class HomeClickListener implements View.OnClickListener {

    public final SaveImageACtivity activity;

    public HomeClickListener(SaveImageACtivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The editor and the suit screen answer it for request 1 by closing too.
        activity.setResult(Activity.RESULT_OK);
        activity.finish();
    }
}
