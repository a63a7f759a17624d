package app.listener;

import android.content.DialogInterface;
import android.graphics.Color;
import android.support.v7.app.AlertDialog;
import android.view.View;

import com.midebex.photo.editor.army.dress.activity.PhotoEditActivity;

public class ColorClickListener implements View.OnClickListener, DialogInterface.OnClickListener {

    // Names shown in the dialog, matched by index with colors.
    public static final String[] names = {"Black", "White", "Red", "Green", "Blue", "Yellow"};
    public static final int[] colors = {Color.BLACK, Color.WHITE, Color.RED, Color.GREEN, Color.BLUE, Color.YELLOW};

    public final PhotoEditActivity activity;

    public ColorClickListener(PhotoEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        new AlertDialog.Builder(activity).setItems(names, this).show();
    }

    // A pick in the dialog, which closes itself. Only the current text, if any, is recoloured.
    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.color = colors[which];
        activity.applyTextColor();
    }
}
