package app.listener;

import android.view.View;

import com.midebex.photo.editor.army.dress.activity.PhotoEditActivity;

public class TextClickListener implements View.OnClickListener {

    public final PhotoEditActivity activity;

    public TextClickListener(PhotoEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The text panel and the sticker list share the space above the bottom bar.
        activity.addTextLayout.setVisibility(View.VISIBLE);
        activity.stickerList.setVisibility(View.GONE);
    }
}
