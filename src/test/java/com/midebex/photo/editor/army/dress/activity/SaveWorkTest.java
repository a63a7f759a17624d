/*
 * Tests the saved-image screen and the saved-work list against PNG files written under the public
 * DCIM folder. saveFolder names DCIM/Camera/<app name>. savedImage points external storage at the
 * folder holding DCIM, writes an 8×8 PNG into saveFolder and returns its absolute path. open
 * starts the save screen with that path under "imagepath". waitFor, shared with SuitScreenTest,
 * polls the main looper until an asynchronous step is done.
 */
package com.midebex.photo.editor.army.dress.activity;

import static com.midebex.photo.editor.army.dress.activity.SuitScreenTest.waitFor;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.midebex.photo.editor.army.dress.R;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SaveWorkTest {

    /**
     * The last folder follows the app_name string resource, so renaming the app moves where saved
     * work is looked for.
     */
    static File saveFolder() {
        return new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), "Camera/"
                + RuntimeEnvironment.getApplication().getString(R.string.app_name));
    }

    static String savedImage(String name) throws Exception {
        // As on a device, the public DCIM folder lies in external storage, where the FileProvider looks.
        ShadowEnvironment.setExternalStorageDirectory(saveFolder().getParentFile().getParentFile().getParentFile().toPath());
        File file = new File(saveFolder(), name);
        // mkdirs creates the whole chain on first use and does nothing when it already exists.
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            // Any decodable PNG serves; the tests only need a real image at the path.
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file.getAbsolutePath();
    }

    SaveImageACtivity open(String path) {
        return Robolectric.buildActivity(SaveImageACtivity.class, new Intent().putExtra("imagepath", path)).setup().get();
    }

    @Test
    public void showsImageAndSharesIt() throws Exception {
        SaveImageACtivity save = open(savedImage("1.png"));
        // Sharing is tried only once the image view holds a drawable, polled through waitFor.
        waitFor(() -> save.imageView.getDrawable() != null);
        save.shareMoreButton.performClick();
        Intent chooser = shadowOf(save).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        Uri stream = send.getParcelableExtra(Intent.EXTRA_STREAM);
        // The shared URI must be a content URI from the app's own FileProvider authority, which
        // resolves only because external storage was pointed above DCIM.
        assertEquals("content", stream.getScheme());
        assertEquals(save.getPackageName() + ".fileprovider", stream.getAuthority());
        save.instagramButton.performClick();
        Intent app = shadowOf(save).getNextStartedActivity();
        // The Instagram button targets that package and reuses the same stream URI as the general
        // chooser.
        assertEquals("com.instagram.android", app.getPackage());
        assertEquals(stream, app.getParcelableExtra(Intent.EXTRA_STREAM));
        // checkActivities(true) makes Robolectric refuse intents that no installed activity
        // handles, so the WhatsApp and Facebook buttons take their not-installed path and show a
        // toast.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        save.whatsappButton.performClick();
        assertEquals("Install WhatsApp Application!", ShadowToast.getTextOfLatestToast());
        save.facebookButton.performClick();
        assertEquals("Install Facebook Application!", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void rateUsShowsUntilRated() throws Exception {
        String path = savedImage("1.png");
        SaveImageACtivity save = open(path);
        assertTrue(save.rateUsDialog.isShowing());
        save.rateUsDialog.findViewById(R.id.tvnothanks).performClick();
        assertFalse(save.rateUsDialog.isShowing());
        // No thanks only dismisses; it starts nothing, and the dialog comes back on the next open.
        assertNull(shadowOf(save).getNextStartedActivity());
        SaveImageACtivity again = open(path);
        assertTrue(again.rateUsDialog.isShowing());
        again.rateUsDialog.findViewById(R.id.tvRateus).performClick();
        assertFalse(again.rateUsDialog.isShowing());
        // Rating opens a store URI ending in id= plus this app's own package.
        assertTrue(shadowOf(again).getNextStartedActivity().getDataString().endsWith("id=" + again.getPackageName()));
        // After rating, a third open creates no dialog at all, so the choice outlives the activity
        // instance.
        assertNull(open(path).rateUsDialog);
    }

    @Test
    public void homeAndGiftButtons() throws Exception {
        SaveImageACtivity save = open(savedImage("1.png"));
        save.giftButton.performClick();
        assertEquals(AdsActivity.class.getName(), shadowOf(save).getNextStartedActivity().getComponent().getClassName());
        save.homeButton.performClick();
        assertTrue(save.isFinishing());
        // Home closes the save screen with RESULT_OK, which the editor below must pass on.
        assertEquals(Activity.RESULT_OK, shadowOf(save).getResultCode());
        // The editor reads its input from the static sourceBitmap, so it is set before the
        // activity is built.
        PhotoEditActivity.sourceBitmap = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
        PhotoEditActivity editor = Robolectric.buildActivity(PhotoEditActivity.class).setup().get();
        // An OK result for request code 1 makes the editor finish with RESULT_OK too, chaining the
        // close one screen further back.
        editor.onActivityResult(1, Activity.RESULT_OK, null);
        assertTrue(editor.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(editor).getResultCode());
    }

    @Test
    public void workListsSavedFilesOrSaysNone() throws Exception {
        WorkActivity empty = Robolectric.buildActivity(WorkActivity.class).setup().get();
        assertEquals(View.VISIBLE, empty.noWorkView.getVisibility());
        saveFolder().mkdirs();
        // A folder that exists but holds no files still counts as no work.
        assertEquals(View.VISIBLE, Robolectric.buildActivity(WorkActivity.class).setup().get().noWorkView.getVisibility());
        String first = savedImage("1.png");
        savedImage("2.png");
        WorkActivity work = Robolectric.buildActivity(WorkActivity.class).setup().get();
        assertEquals(View.GONE, work.noWorkView.getVisibility());
        RecyclerView list = work.workList;
        list.measure(0, 0);
        list.layout(0, 0, 480, 2000);
        assertEquals(2, list.getAdapter().getItemCount());
        // The test does not fix the order of workPaths, so it looks up the first file's row
        // instead of assuming row 0.
        int i = work.workPaths.indexOf(first);
        list.getChildAt(i).performClick();
        Intent open = shadowOf(work).getNextStartedActivity();
        assertEquals(SaveImageACtivity.class.getName(), open.getComponent().getClassName());
        // A row opens the save screen with that file's absolute path under "imagepath", the same
        // extra open uses.
        assertEquals(first, open.getStringExtra("imagepath"));
        work.backButton.performClick();
        assertTrue(work.isFinishing());
    }
}
