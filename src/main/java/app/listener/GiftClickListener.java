/*
 * Click handler on the save screen that opens AdsActivity with a plain startActivity, so no result
 * comes back and no request code is involved.
 */
package app.listener;

import android.content.Intent;
import android.view.View;

import com.midebex.photo.editor.army.dress.activity.AdsActivity;
import com.midebex.photo.editor.army.dress.activity.SaveImageACtivity;

public class GiftClickListener implements View.OnClickListener {

    public final SaveImageACtivity activity;

    public GiftClickListener(SaveImageACtivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Shows the in-house ad; this screen stays on the back stack.
        activity.startActivity(new Intent(activity, AdsActivity.class));
    }
}
