/*
 * Click handler on the save screen that hands SaveImageACtivity.shareToApp a fixed target package
 * name and its display name.
 */
package app.listener;

import android.view.View;

import com.midebex.photo.editor.army.dress.activity.SaveImageACtivity;

public class WhatsappClickListener implements View.OnClickListener {

    public final SaveImageACtivity activity;

    public WhatsappClickListener(SaveImageACtivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.shareToApp("com.whatsapp", "WhatsApp");
    }
}
