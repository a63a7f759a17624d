package app.listener;

import android.view.View;

import com.midebex.photo.editor.army.dress.activity.PhotoEditActivity;

public class TextStyleClickListener implements View.OnClickListener {

    public final PhotoEditActivity activity;

    public TextStyleClickListener(PhotoEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // A pick in the dialog calls selectFont, which changes only a current text.
        activity.showTextStyleDialog();
    }
}
