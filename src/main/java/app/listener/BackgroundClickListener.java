/*
 * Click handler that puts the editor back on its first background by passing a fixed index to
 * PhotoEditActivity.setBackgroundIndex on every click.
 */
package app.listener;

import android.view.View;

import com.midebex.photo.editor.army.dress.activity.PhotoEditActivity;

public class BackgroundClickListener implements View.OnClickListener {

    public final PhotoEditActivity activity;

    public BackgroundClickListener(PhotoEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Index 0 is the default background, iv_main_back.
        activity.setBackgroundIndex(0);
    }
}
