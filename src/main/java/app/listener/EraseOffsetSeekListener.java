/*
 * Seek bar listener that passes the bar's value to the eraser view as its erase offset.
 */
package app.listener;

import android.widget.SeekBar;

import com.midebex.photo.editor.army.dress.activity.BackgroundEraserActivity;

public class EraseOffsetSeekListener implements SeekBar.OnSeekBarChangeListener {

    public final BackgroundEraserActivity activity;

    public EraseOffsetSeekListener(BackgroundEraserActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    /**
     * The offset is applied only when the user lifts the finger, so the positions passed through
     * while dragging never reach the eraser view.
     */
    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        this.activity.eraserView.setEraseOffset(seekBar.getProgress());
    }
}
