/*
 * Callbacks that one ImageSticker fires from its delete corner, and from a touch inside it while
 * it is not in edit mode. Both act on the editor's shared sticker list and its current-sticker
 * slot.
 */
package app.listener;

import app.view.sticker.ImageSticker;
import app.view.sticker.OperationListener;

import com.midebex.photo.editor.army.dress.activity.PhotoEditActivity;

public class StickerOperationListener implements OperationListener {

    public final PhotoEditActivity activity;
    public final ImageSticker sticker;

    public StickerOperationListener(PhotoEditActivity activity, ImageSticker sticker) {
        this.activity = activity;
        this.sticker = sticker;
    }

    @Override
    public void onDelete() {
        // Removes the view and drops it from the shared list. The current slot is cleared only if
        // it points to this sticker, so another sticker's selection is kept.
        activity.photoLayout.removeView(sticker);
        PhotoEditActivity.getStickerViews(activity).remove(sticker);
        if (PhotoEditActivity.getCurrentSticker(activity) == sticker) {
            PhotoEditActivity.setCurrentSticker(activity, null);
        }
    }

    @Override
    public void onSelect() {
        // Only the current sticker and text are ever in edit mode, so this clears every other frame.
        PhotoEditActivity.deselectAll(activity, null);
        PhotoEditActivity.setCurrentSticker(activity, sticker).setInEdit(true);
    }
}
