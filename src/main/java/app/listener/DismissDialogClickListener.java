/*
 * Dismisses the rate-us dialog held by the save screen without saving any preference, unlike the
 * rate button's handler.
 */
package app.listener;

import android.view.View;

import com.midebex.photo.editor.army.dress.activity.SaveImageACtivity;

public class DismissDialogClickListener implements View.OnClickListener {

    public final SaveImageACtivity activity;

    public DismissDialogClickListener(SaveImageACtivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.rateUsDialog.dismiss();
    }
}
