/*
 * Seek bar listener that updates the eraser view's pointer distance as the bar moves.
 */
package app.listener;

import android.widget.SeekBar;

import com.midebex.photo.editor.army.dress.activity.BackgroundEraserActivity;

public class PointerDistanceSeekListener implements SeekBar.OnSeekBarChangeListener {

    public final BackgroundEraserActivity activity;

    public PointerDistanceSeekListener(BackgroundEraserActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // The progress is scaled by three, so progress 10 sets a distance of 30. Unlike the offset
        // bar, this runs on every change.
        this.activity.eraserView.setPointerDistance(progress * 3);
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}
