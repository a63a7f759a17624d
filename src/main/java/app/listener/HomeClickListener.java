package app.listener;

import android.view.View;

import com.midebex.photo.editor.army.dress.activity.SaveImageACtivity;

public class HomeClickListener implements View.OnClickListener {

    public final SaveImageACtivity activity;

    public HomeClickListener(SaveImageACtivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // -1 is RESULT_OK: the editor and the suit screen answer it for request 1 by closing too.
        activity.setResult(-1);
        activity.finish();
    }
}
