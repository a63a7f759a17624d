/*
 * Closes the ads screen with RESULT_OK, so the activity that launched it receives a success
 * result.
 */
package app.listener;

import android.view.View;
import android.app.Activity;

import com.midebex.photo.editor.army.dress.activity.AdsActivity;

public class CloseAdsClickListener implements View.OnClickListener {

    public final AdsActivity activity;

    public CloseAdsClickListener(AdsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // RESULT_OK sets this apart from a plain finish.
        activity.setResult(Activity.RESULT_OK);
        // setResult must run before finish, or the result is not delivered to the caller.
        activity.finish();
    }
}
