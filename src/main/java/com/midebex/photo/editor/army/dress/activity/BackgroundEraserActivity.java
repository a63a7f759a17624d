package com.midebex.photo.editor.army.dress.activity;

import android.support.v7.app.AppCompatActivity;

import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.view.Window;
import android.view.WindowManager;

import app.eraser.EraserView;
import app.listener.CloseEraserClickListener;
import app.listener.ConfirmEraseClickListener;
import app.listener.EraseOffsetSeekListener;
import app.listener.PointerDistanceSeekListener;
import app.listener.ResetEraserClickListener;
import app.listener.SelectFirstModeClickListener;
import app.listener.SelectSecondModeClickListener;
import app.listener.SelectThirdModeClickListener;
import app.listener.UndoEraserClickListener;
import app.listener.ZoomClickListener;

import com.midebex.photo.editor.army.dress.R;

/**
 * Erases the background of MainActivity.editedBitmap by hand, by colour region, or repairs it;
 * Confirm hands the result back through the same static field.
 */
public class BackgroundEraserActivity extends AppCompatActivity {
    // While on, the eraser view pans and zooms instead of editing.
    public static boolean zoomMode;
    public EraserView eraserView;
    public LinearLayout firstModeButton, secondModeButton, thirdModeButton, zoomButton;
    public LinearLayout closeButton, undoButton, resetButton, confirmButton;
    public SeekBar eraseOffsetBar, pointerDistanceBar;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // The title bar is removed before setContentView, as it must be, and the window made full
        // screen.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_eraser);
        setupViews();
    }

    public void setupViews() {
        eraserView = findViewById(R.id.eraserView);
        eraserView.setBitmap(MainActivity.editedBitmap);
        firstModeButton = findViewById(R.id.lout_Erase);
        secondModeButton = findViewById(R.id.lout_Auto);
        thirdModeButton = findViewById(R.id.lout_Repair);
        zoomButton = findViewById(R.id.lout_Zoom);
        closeButton = findViewById(R.id.lout_Close);
        undoButton = findViewById(R.id.lout_Undo);
        resetButton = findViewById(R.id.lout_Reset);
        confirmButton = findViewById(R.id.lout_Done);
        eraseOffsetBar = findViewById(R.id.sbEraseOffset);
        pointerDistanceBar = findViewById(R.id.sbPointerDistance);

        firstModeButton.setOnClickListener(new SelectFirstModeClickListener(this));
        secondModeButton.setOnClickListener(new SelectSecondModeClickListener(this));
        thirdModeButton.setOnClickListener(new SelectThirdModeClickListener(this));
        zoomButton.setOnClickListener(new ZoomClickListener(this));
        closeButton.setOnClickListener(new CloseEraserClickListener(this));
        undoButton.setOnClickListener(new UndoEraserClickListener(this));
        resetButton.setOnClickListener(new ResetEraserClickListener(this));
        confirmButton.setOnClickListener(new ConfirmEraseClickListener(this));
        eraseOffsetBar.setOnSeekBarChangeListener(new EraseOffsetSeekListener(this));
        pointerDistanceBar.setOnSeekBarChangeListener(new PointerDistanceSeekListener(this));

        // The screen opens in manual erase; the static flag may still be on from an earlier visit.
        zoomMode = false;
        firstModeButton.setSelected(true);
        updateUndoButton();
        updateResetButton();
    }

    public void updateUndoButton() {
        undoButton.setEnabled(eraserView.canUndo());
    }

    public void updateResetButton() {
        resetButton.setEnabled(eraserView.canReset());
    }

    // Deselects every mode button, zoom included.
    public void clearModeSelection() {
        firstModeButton.setSelected(false);
        secondModeButton.setSelected(false);
        thirdModeButton.setSelected(false);
        zoomButton.setSelected(false);
    }
}
