package app.listener;

import app.view.sticker.OperationListener;
import app.view.sticker.TextSticker;

import com.midebex.photo.editor.army.dress.activity.PhotoEditActivity;

public class TextOperationListener implements OperationListener {

    public final PhotoEditActivity activity;
    public final TextSticker text;

    public TextOperationListener(PhotoEditActivity activity, TextSticker text) {
        this.activity = activity;
        this.text = text;
    }

    @Override
    public void onDelete() {
        activity.photoLayout.removeView(text);
        PhotoEditActivity.getStickerViews(activity).remove(text);
        if (PhotoEditActivity.getCurrentText(activity) == text) {
            PhotoEditActivity.setCurrentText(activity, null);
        }
    }

    @Override
    public void onSelect() {
        // Only the current sticker and text are ever in edit mode, so this clears every other frame.
        // Edit, colour and font then apply to this text.
        PhotoEditActivity.deselectAll(activity, text);
        PhotoEditActivity.setCurrentText(activity, text).setInEdit(true);
    }
}
