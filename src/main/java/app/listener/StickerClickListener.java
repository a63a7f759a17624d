/*
 * Click handler for the editor's sticker button. It attaches the category adapter and swaps the
 * bottom panel from the text tools to the sticker list.
 */
package app.listener;

import android.view.View;

import com.midebex.photo.editor.army.dress.activity.PhotoEditActivity;

public class StickerClickListener implements View.OnClickListener {

    public final PhotoEditActivity activity;

    public StickerClickListener(PhotoEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The category list gets its adapter here, on first use.
        activity.stickerList.setAdapter(activity.stickerAdapter);
        activity.stickerList.setVisibility(View.VISIBLE);
        // Hides the text panel, the reverse of what TextClickListener does.
        activity.addTextLayout.setVisibility(View.GONE);
    }
}
