/*
 * Walks PhotoEditActivity's editing flows through real clicks and dialogs. The flows are: adding,
 * editing and recolouring text; picking a font; adding a sticker via StickerActivity; choosing an
 * overlay background via OverlayActivity; closing a panel with back; and saving a PNG or failing
 * to. Each click is followed by idling the main looper, so posted work runs before the assertions.
 * Results from the picker activities are handed back with receiveResult, as the framework would
 * deliver them.
 */
package com.midebex.photo.editor.army.dress;

import static org.junit.Assert.*;
import static com.midebex.photo.editor.army.dress.activity.SuitScreenTest.drawnOffMainThread;
import static com.midebex.photo.editor.army.dress.activity.SuitScreenTest.waitFor;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Environment;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.midebex.photo.editor.army.dress.activity.OverlayActivity;
import com.midebex.photo.editor.army.dress.activity.PhotoEditActivity;
import com.midebex.photo.editor.army.dress.activity.SaveImageACtivity;
import com.midebex.photo.editor.army.dress.activity.StickerActivity;


import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.stream.IntStream;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PhotoEditTest {
    PhotoEditActivity a;

    @Before
    public void setUp() {
        // A blank 40x40 bitmap in the static field is the photo each test edits.
        PhotoEditActivity.sourceBitmap = Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888);
        a = Robolectric.buildActivity(PhotoEditActivity.class).setup().get();
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    void click(int id) {
        a.findViewById(id).performClick();
        idle();
    }

    static void item(RecyclerView list, int position) {
        // A RecyclerView creates view holders only during layout, so the list is measured at 300
        // wide and up to 900 tall first. A position that does not fit has no holder, and the click
        // then throws NullPointerException.
        list.measure(View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(900, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 300, 900);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        idle();
    }

    // Types into the text dialog the button opens, presses Done and returns what it was preloaded with.
    String type(int button, String text) {
        click(button);
        AlertDialog d = (AlertDialog) ShadowDialog.getLatestDialog();
        EditText et = d.findViewById(R.id.etAddText);
        String old = et.getText().toString();
        et.setText(text);
        d.findViewById(R.id.tvDone).performClick();
        assertFalse(d.isShowing());
        return old;
    }

    @Test
    public void textIsAddedEditedRecolouredAndRestyled() {
        // Edit opens no dialog while there is no text sticker yet.
        click(R.id.lout_Edit);
        assertNull(ShadowDialog.getLatestDialog());
        click(R.id.lout_text);
        assertEquals(View.VISIBLE, a.addTextLayout.getVisibility());
        // Done with empty text adds no sticker.
        type(R.id.lout_Addtext, "");
        assertEquals(0, a.stickerViews.size());
        type(R.id.lout_Addtext, "Hi");
        // Edit preloads the current text "Hi", and replacing it with "Yo" keeps the sticker count
        // at one.
        assertEquals("Hi", type(R.id.lout_Edit, "Yo"));
        assertEquals(1, a.stickerViews.size());
        assertEquals("Yo", a.currentText.getText());
        click(R.id.lout_color);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 4, 4);
        assertEquals(Color.BLUE, a.color);
        Bitmap b = Bitmap.createBitmap(a.layoutWidth, a.layoutHeight, Bitmap.Config.ARGB_8888);
        // Drawing the sticker into a layout-sized bitmap and finding an exactly blue pixel shows
        // the new colour reached its paint.
        a.currentText.draw(new Canvas(b));
        int[] px = new int[b.getWidth() * b.getHeight()];
        b.getPixels(px, 0, b.getWidth(), 0, 0, b.getWidth(), b.getHeight());
        assertTrue(IntStream.of(px).anyMatch(p -> p == Color.BLUE));
        click(R.id.lout_textstyle);
        // Picking font 1 sets fontIndex and closes the style dialog.
        item(a.textStyleList, 1);
        assertEquals(1, a.fontIndex);
        assertFalse(a.textStyleDialog.isShowing());
    }

    @Test
    public void stickerPickedFromCategoryIsAddedOverPhoto() {
        assertEquals(2, a.stickerAdapter.getItemCount());
        click(R.id.lout_sticker);
        assertEquals(View.VISIBLE, a.stickerList.getVisibility());
        item(a.stickerList, 1);
        IntentForResult r = shadowOf(a).getNextStartedActivityForResult();
        // Request 4 is the sticker pick, the same code StickerTest passes straight to
        // onActivityResult.
        assertEquals(4, r.requestCode);
        StickerActivity s = Robolectric.buildActivity(StickerActivity.class, r.intent).setup().get();
        assertEquals("Stars", s.titleView.getText().toString());
        // Position 2 of that category returns "stickers/stars/2.png": folder, category and file
        // joined the way StickerAdapter2 builds them.
        item(s.bgList, 2);
        assertEquals(Activity.RESULT_OK, shadowOf(s).getResultCode());
        Intent data = shadowOf(s).getResultIntent();
        assertEquals("stickers/stars/2.png", data.getStringExtra("sticker"));
        assertTrue(s.isFinishing());
        shadowOf(a).receiveResult(r.intent, Activity.RESULT_OK, data);
        // The new sticker becomes the third child of photoLayout and the current sticker, in edit
        // mode.
        assertSame(a.currentSticker, a.photoLayout.getChildAt(2));
        assertTrue(a.currentSticker.inEdit);
        assertEquals(32, a.currentSticker.bitmap.getWidth());
        assertTrue(a.layoutWidth > 0);
        // The sticker view is as wide as the photo area, not as its 32 px bitmap.
        assertEquals(a.photoLayout.getWidth(), a.currentSticker.getLayoutParams().width);
        assertEquals(View.GONE, a.stickerList.getVisibility());
    }

    int bg() {
        return shadowOf(a.backgroundView.getBackground()).getCreatedFromResId();
    }

    @Test
    public void overlayPickSetsBackgroundAndBgRestoresDefault() {
        click(R.id.lout_overlays);
        IntentForResult r = shadowOf(a).getNextStartedActivityForResult();
        assertEquals(13, r.requestCode);
        OverlayActivity o = Robolectric.buildActivity(OverlayActivity.class, r.intent).setup().get();
        // Position 5 comes back in "posbg" and selects R.drawable.bg5.
        item(o.recyclerView, 5);
        assertTrue(o.isFinishing());
        shadowOf(a).receiveResult(r.intent, shadowOf(o).getResultCode(), shadowOf(o).getResultIntent());
        assertEquals(R.drawable.bg5, bg());
        click(R.id.lout_bg);
        assertEquals(R.drawable.iv_main_back, bg());
    }

    @Test
    public void backClosesOpenPanelBeforeLeaving() {
        click(R.id.lout_text);
        // The first back only hides the open text panel; only the second back finishes the
        // activity.
        a.onBackPressed();
        assertEquals(View.GONE, a.addTextLayout.getVisibility());
        assertFalse(a.isFinishing());
        a.onBackPressed();
        assertTrue(a.isFinishing());
    }

    @Test
    public void saveWritesPngOfPhotoAreaAndOpensSaveScreen() throws Exception {
        a.addText("Hi");
        AtomicBoolean drawnOffMain = drawnOffMainThread(a.photoLayout);
        click(R.id.ivSave);
        // Saving takes the text sticker out of edit mode before the image is written.
        assertFalse(a.currentText.inEdit);
        // The save screen is started later, so the test waits until some activity has been
        // started.
        waitFor(() -> shadowOf(a).peekNextStartedActivity() != null);
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(SaveImageACtivity.class.getName(), next.getComponent().getClassName());
        String path = next.getStringExtra("imagepath");
        // The PNG goes under DCIM/Camera/<app_name>/ in external storage.
        assertTrue(path.contains("DCIM/Camera/" + a.getString(R.string.app_name) + "/"));
        byte[] png = Files.readAllBytes(Paths.get(path));
        // The saved image is as wide as photoLayout, so the photo area is what gets saved.
        assertEquals(a.photoLayout.getWidth(), BitmapFactory.decodeByteArray(png, 0, png.length).getWidth());
        // The photo area must not have been drawn off the main thread at any point during the
        // save.
        assertFalse(drawnOffMain.get());
    }

    @Test
    public void failedSaveSaysSoAndStaysInEditor() throws Exception {
        // A file where the save folder goes, so no PNG can be written in it.
        File folder = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), "Camera/" + a.getString(R.string.app_name));
        // mkdirs makes the DCIM folder, and createNewFile puts a plain file where the save folder
        // would go. Both calls must return true for the setup to hold.
        assertTrue(folder.getParentFile().mkdirs() && folder.createNewFile());
        click(R.id.ivSave);
        waitFor(() -> ShadowToast.getLatestToast() != null);
        assertNull(shadowOf(a).getNextStartedActivity());
        // No save screen starts, and the progress dialog is closed again.
        assertFalse(a.progressDialog.isShowing());
    }
}
