/*
 * Click handler on the home screen that starts the system picker for any image type. HomeActivity
 * receives the choice under REQUEST_PICK, a public constant that its result code can be compared
 * against.
 */
package app.listener;

import android.content.Intent;
import android.view.View;

import com.midebex.photo.editor.army.dress.activity.HomeActivity;

public class PickImageClickListener implements View.OnClickListener {

    // HomeActivity's onActivityResult opens the suit screen on the picked image for this code.
    public static final int REQUEST_PICK = 2;

    public final HomeActivity activity;

    public PickImageClickListener(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent pickIntent = new Intent(Intent.ACTION_PICK);
        pickIntent.setType("image/*");
        activity.startActivityForResult(pickIntent, REQUEST_PICK);
    }
}
