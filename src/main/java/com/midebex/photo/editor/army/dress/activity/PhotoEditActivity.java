/*
 * Hosts the photo editing screen, with the static sourceBitmap drawn over a background image. The
 * user can drag, pinch-zoom and rotate the photo by touch, and can stack image stickers and text
 * stickers on top of it inside photoLayout. currentSticker and currentText point to the stickers
 * that are in edit mode, and each add step switches both of them off before selecting the new one.
 * Other screens report back through onActivityResult: code 4 adds a sticker, 13 sets a background
 * and 1 closes the editor after a save. Listener objects get this activity and drive it through
 * its public methods and static accessors.
 */
package com.midebex.photo.editor.army.dress.activity;

import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;
import android.view.Window;
import android.graphics.Color;

import app.listener.BackClickListener;
import app.listener.BackgroundClickListener;
import app.listener.CancelTextClickListener;
import app.listener.ColorClickListener;
import app.listener.DoneTextClickListener;
import app.listener.EditClickListener;
import app.listener.OverlaysClickListener;
import app.listener.SaveClickListener;
import app.listener.StickerClickListener;
import app.listener.StickerOperationListener;
import app.listener.PreDrawListener;
import app.listener.TextClickListener;
import app.listener.TextOperationListener;
import app.listener.TextStyleClickListener;
import app.listener.AddTextClickListener;
import app.promo.PromoData;
import app.adapter.TextStyleAdapter;
import app.adapter.StickerAdapter;
import app.view.sticker.TextSticker;
import app.view.sticker.ImageSticker;

import com.midebex.photo.editor.army.dress.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

public class PhotoEditActivity extends AppCompatActivity implements View.OnTouchListener {
    public ImageView backButton;
    public ImageView backgroundView;
    public LinearLayout backgroundButton;
    public int color;
    public LinearLayout colorButton;
    /**
     * Image sticker in edit mode, or null. At most this and currentText are selected.
     */
    public ImageSticker currentSticker;
    /**
     * Text sticker that applyTextColor, selectFont and showAddTextDialog(true) act on, or null.
     */
    public TextSticker currentText;
    public LinearLayout editButton;
    /**
     * Size given to each new sticker. Both start at 0, so a sticker added before they are assigned
     * has zero size.
     */
    public int layoutHeight = 0;
    public int layoutWidth = 0;
    /**
     * matrix is the photo's live transform; savedMatrix is a snapshot taken when a gesture starts,
     * and each move rebuilds matrix from it.
     */
    public Matrix matrix = new Matrix();
    public Matrix savedMatrix = new Matrix();
    public ImageView photoView;
    public RelativeLayout photoLayout;
    public LinearLayout overlaysButton;
    public PointF startPoint = new PointF();
    public PointF midPoint = new PointF();
    public ImageView saveButton;
    /**
     * Set by saveImage. It is null when the PNG could not be written.
     */
    public String savedImagePath;
    public float oldDist = 1.0f;
    public int mode = 0;
    /**
     * Static, so it is shared by every instance. initViews shows whatever it holds at that moment.
     */
    public static Bitmap sourceBitmap;
    /**
     * Pointer positions stored at the second finger's down event, in the order x0, x1, y0, y1. A
     * non-null value lets a two-finger move rotate.
     */
    public float[] lastEvent = null;
    public float startAngle = 0.0f;
    public float newRot = 0.0f;
    /**
     * Every sticker added to photoLayout, image and text, in the order they were added.
     */
    public ArrayList<View> stickerViews;
    public LinearLayout stickerButton;
    public RecyclerView stickerList;
    public LinearLayoutManager stickerLayoutManager;
    public StickerAdapter stickerAdapter;
    public String[] stickerNames;
    public LinearLayout textButton;
    public LinearLayout textStyleButton;
    public String selectedFont = "";
    /**
     * Index into fontNames of the font last applied by selectFont.
     */
    public int fontIndex = 0;
    public LinearLayout addTextButton;
    public String[] fontNames;
    public LinearLayout addTextLayout;
    public TextStyleAdapter textStyleAdapter;
    public RecyclerView textStyleList;
    public AlertDialog textStyleDialog = null;
    public ProgressDialog progressDialog;

    /**
     * Renders and writes the edited photo on the UI thread behind a progress dialog, then opens
     * SaveImageACtivity on it, or says that it failed. onPreExecute runs before doInBackground, so
     * progressDialog is set before onPostExecute dismisses it.
     */
    public class SaveTask extends AsyncTask<String, String, String> {

        // The argument is not used.
        public SaveTask(PreDrawListener preDrawListener) {
        }

        /**
         * Does no work here; onPostExecute ignores the returned value and reads savedImagePath.
         */
        @Override
        public String doInBackground(String... params) {
            return "";
        }

        @Override
        public void onPostExecute(String result) {
            PhotoEditActivity.this.progressDialog.dismiss();
            if (savedImagePath == null) {
                Toast.makeText(getApplicationContext(), "Photo not saved", Toast.LENGTH_SHORT).show();
                return;
            }
            // From API 19 on, this sends a scan request for the storage root; older versions
            // broadcast MEDIA_MOUNTED for that root instead.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                Intent intent = new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE");
                intent.setData(Uri.fromFile(Environment.getExternalStorageDirectory()));
                sendBroadcast(intent);
            } else {
                sendBroadcast(new Intent("android.intent.action.MEDIA_MOUNTED", Uri.parse(new StringBuilder("file://").append(Environment.getExternalStorageDirectory().toString()).toString())));
            }
            // Asks the media scanner to index the new PNG so that it shows up in gallery apps.
            sendBroadcast(new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE", Uri.fromFile(new File(savedImagePath))));
            Intent intent = new Intent(PhotoEditActivity.this,SaveImageACtivity.class);
            intent.putExtra("imagepath",savedImagePath);
            // Request code 1 is handled in onActivityResult, which finishes this editor with
            // RESULT_OK once the save screen returns RESULT_OK.
            startActivityForResult(intent,1);
        }

        @Override
        public void onPreExecute() {
            PhotoEditActivity.this.progressDialog = ProgressDialog.show(PhotoEditActivity.this, "", "Saving Photo...");
            // The view hierarchy is drawn on the UI thread only.
            saveImage();
        }
    }

    /**
     * Wraps the text in a new TextSticker, adds it on top of photoLayout and records it in
     * stickerViews. It then deselects the previous image and text stickers so that only the new
     * one is in edit mode.
     */
    public final void addText(String text) {
        TextSticker textSticker = new TextSticker(this, -1, 0L);
        textSticker.setImageResource(R.drawable.iv_text_bg);
        textSticker.setText(text);
        textSticker.setOperationListener(new TextOperationListener(this, textSticker));
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(this.layoutWidth, this.layoutHeight);
        photoLayout.addView(textSticker,layoutParams);
        this.stickerViews.add(textSticker);
        if (this.currentSticker != null) {
            this.currentSticker.setInEdit(false);
        }
        if (this.currentText != null) {
            this.currentText.setInEdit(false);
        }
        this.currentText = textSticker;
        this.currentText.setInEdit(true);
    }

    /**
     * Position 0 maps to iv_main_back, not to backgroundImages[0]. Any other position indexes
     * PromoData.backgroundImages directly, so it must be in range.
     */
    public void setBackgroundIndex(int position) {
        if (position == 0) {
            this.backgroundView.setBackgroundResource(R.drawable.iv_main_back);
        } else {
            this.backgroundView.setBackgroundResource(PromoData.backgroundImages[position]);
        }
    }


    /**
     * With edit true, the field starts with currentText's text and the cursor at its end, so
     * currentText must not be null then. The dialog is passed to both listeners so that they can
     * close it.
     */
    public void showAddTextDialog(final boolean edit) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        LayoutInflater layoutInflater = getLayoutInflater();
        View dialogView = layoutInflater.inflate(R.layout.lout_add_text, null);
        builder.setView(dialogView);
        final TextView doneButton = dialogView.findViewById(R.id.tvDone);
        final TextView cancelButton = dialogView.findViewById(R.id.tvCancel);
        final EditText editText = dialogView.findViewById(R.id.etAddText);
        editText.setTypeface(Typeface.createFromAsset(getAssets(),getResources().getString(R.string.assests_noraml_font)));
        if (edit) {
            editText.setText(this.currentText.getText());
            editText.setSelection(editText.getText().length());
        }
        AlertDialog dialog = builder.create();
        dialog.show();
        // The window exists once the dialog is shown, and a transparent background leaves only the
        // inflated layout visible.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        cancelButton.setOnClickListener(new CancelTextClickListener(this,dialog));
        doneButton.setOnClickListener(new DoneTextClickListener(this,editText,edit,dialog));
    }

    /**
     * Does nothing when no text is selected. color starts as black in initViews.
     */
    public void applyTextColor() {
        if (this.currentText != null) {
            this.currentText.setFontColor(this.color);
        }
    }

    // Angle in degrees of the line between the first two pointers.
    public final float rotation(MotionEvent motionEvent) {
        double x = (double) (motionEvent.getX(0) - motionEvent.getX(1));
        double y = (double) (motionEvent.getY(0) - motionEvent.getY(1));
        return (float) Math.toDegrees(Math.atan2(y, x));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Any result other than RESULT_OK changes nothing.
        if (resultCode != RESULT_OK) {
            return;
        }
        // Code 4 carries an asset path in "sticker". Code 13 carries a background position in
        // "posbg", defaulting to 0.
        if (requestCode == 4) {
            this.stickerList.setVisibility(View.GONE);
            AssetManager assets = getAssets();
            InputStream inputStream = null;
            try {
                inputStream = assets.open(intent.getStringExtra("sticker"));
            } catch (IOException e) {
                e.printStackTrace();
            }
            // If the asset could not be opened, inputStream is still null at this point.
            Bitmap stickerBitmap = BitmapFactory.decodeStream(inputStream);
            try {
                // The stream is only closed after decoding, because decodeStream reads from it.
                if (inputStream != null) {
                    inputStream.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
            ImageSticker imageSticker = new ImageSticker(this);
            imageSticker.setBitmap(stickerBitmap);
            imageSticker.setOperationListener(new StickerOperationListener(this,imageSticker));
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(this.layoutWidth, this.layoutHeight);
            photoLayout.addView(imageSticker,layoutParams);
            this.stickerViews.add(imageSticker);
            if (this.currentSticker != null) {
                this.currentSticker.setInEdit(false);
            }
            if (this.currentText != null) {
                this.currentText.setInEdit(false);
            }
            // The new sticker becomes the only selected one, as in addText.
            this.currentSticker = imageSticker;
            this.currentSticker.setInEdit(true);
        } else if (requestCode == 13) {
            setBackgroundIndex(intent.getIntExtra("posbg", 0));
        } else if (requestCode == 1) {
            setResult(RESULT_OK);
            finish();
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // No title must be requested before setContentView; then fullscreen is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_photo_edit);
        initViews();
    }

    /**
     * Lists fontNames in a vertical list. textStyleDialog is kept so that selectFont can close it.
     */
    public void showTextStyleDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        View dialogView = getLayoutInflater().inflate(R.layout.lout_textstyle_alert, null);
        builder.setView(dialogView);
        builder.setCancelable(true);
        this.textStyleList = dialogView.findViewById(R.id.listtextstyle);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getApplicationContext(),LinearLayoutManager.VERTICAL,false);
        this.textStyleList.setLayoutManager(linearLayoutManager);
        this.textStyleAdapter = new TextStyleAdapter(this,this.fontNames);
        this.textStyleList.setAdapter(this.textStyleAdapter);
        this.textStyleDialog = builder.create();
        this.textStyleDialog.show();
        DisplayMetrics displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        int width = displayMetrics.widthPixels;
        int height = displayMetrics.heightPixels;
        WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
        layoutParams.copyFrom(this.textStyleDialog.getWindow().getAttributes());
        // Sized to 90% of the screen after show. For example, 1080×1920 gives 972×1728.
        layoutParams.width = (int) (((float) width) * 0.9f);
        layoutParams.height = (int) (((float) height) * 0.9f);
        this.textStyleDialog.getWindow().setAttributes(layoutParams);
    }

    /**
     * Closes the style dialog first, so showTextStyleDialog must have run. With no text selected,
     * fontIndex is left unchanged and no font is applied. A name such as x.ttf is loaded from the
     * asset path font/x.ttf.
     */
    public void selectFont(int position) {
        this.textStyleDialog.cancel();
        if (this.currentText != null) {
            this.fontIndex = position;
            this.currentText.setFont(getApplicationContext(), new StringBuilder("font/").append(this.fontNames[this.fontIndex]).toString());
        }
    }

    /**
     * Each listener receives this activity. It must run after initViews has looked up every
     * button.
     */
    public void setClickListeners() {
        backButton.setOnClickListener(new BackClickListener(this));
        saveButton.setOnClickListener(new SaveClickListener(this));
        editButton.setOnClickListener(new EditClickListener(this));
        colorButton.setOnClickListener(new ColorClickListener(this));
        textStyleButton.setOnClickListener(new TextStyleClickListener(this));
        addTextButton.setOnClickListener(new AddTextClickListener(this));
        stickerButton.setOnClickListener(new StickerClickListener(this));
        textButton.setOnClickListener(new TextClickListener(this));
        overlaysButton.setOnClickListener(new OverlaysClickListener(this));
        backgroundButton.setOnClickListener(new BackgroundClickListener(this));

    }

    /**
     * Looks up the views, loads the asset lists and then wires the listeners. If an asset folder
     * cannot be listed, fontNames or stickerNames stays null.
     */
    public void initViews() {
        photoView = findViewById(R.id.ivPhoto);
        photoView.setImageBitmap(sourceBitmap);

        photoLayout=findViewById(R.id.lout_photo);
        backgroundView = findViewById(R.id.ivBg);
        saveButton = findViewById(R.id.ivSave);
        backButton = findViewById(R.id.ivBack);
        photoView.setOnTouchListener(this);
        // The first background is backgroundImages[0], while setBackgroundIndex(0) uses
        // iv_main_back.
        this.backgroundView.setBackgroundResource(PromoData.backgroundImages[0]);
        this.backgroundView.getViewTreeObserver().addOnPreDrawListener(new PreDrawListener(this));
        stickerButton=findViewById(R.id.lout_sticker);
        textButton=findViewById(R.id.lout_text);
        overlaysButton=findViewById(R.id.lout_overlays);
        backgroundButton=findViewById(R.id.lout_bg);
        editButton = findViewById(R.id.lout_Edit);
        colorButton = findViewById(R.id.lout_color);
        textStyleButton = findViewById(R.id.lout_textstyle);
        addTextButton = findViewById(R.id.lout_Addtext);
        addTextLayout = findViewById(R.id.lout_add_text);
        AssetManager assets = getResources().getAssets();
        try {
            fontNames = assets.list("font");
        } catch (IOException e) {
            e.printStackTrace();
        }
        // Default text colour used by applyTextColor.
        this.color = getResources().getColor(R.color.black);

        stickerViews = new ArrayList<>();
        try {
            stickerNames = assets.list(getResources().getString(R.string.stickerfolder));
        } catch (IOException e) {
            e.printStackTrace();
        }
        stickerList=findViewById(R.id.listCatsticker);
        stickerLayoutManager = new LinearLayoutManager(getApplicationContext(),LinearLayoutManager.HORIZONTAL,false);
        stickerList.setLayoutManager(stickerLayoutManager);
        // The adapter gets this activity and the sticker asset names.
        stickerAdapter = new StickerAdapter(this,stickerNames);
        setClickListeners();
    }

    /**
     * The first Back hides the add-text panel and the sticker list if either one is showing. A
     * Back with neither showing closes the screen.
     */
    @Override
    public void onBackPressed() {
        if (this.addTextLayout.getVisibility() == View.VISIBLE || this.stickerList.getVisibility() == View.VISIBLE) {
            this.addTextLayout.setVisibility(View.GONE);
            this.stickerList.setVisibility(View.GONE);
            return;
        }
        finish();
    }

    /**
     * Captures photoLayout as drawn, with background, photo and all stickers, through its drawing
     * cache. It writes a PNG to DCIM/Camera/<app name>/<currentTimeMillis>.png. Runs in SaveTask's
     * onPreExecute and sets savedImagePath for onPostExecute, or null when the PNG is not written.
     */
    public void saveImage() {
        this.photoLayout.setDrawingCacheEnabled(true);
        Bitmap drawingCache = this.photoLayout.getDrawingCache();
        // Folder DCIM/Camera/<app name> under public storage. It is created when missing.
        File file = new File(new StringBuilder(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM).toString()).append("/Camera/").append(getResources().getString(R.string.app_name)).toString());
        if (!file.exists()) {
            file.mkdirs();
        }
        // Millisecond timestamps keep the file names distinct, for example 1500000000000.png.
        this.savedImagePath = new StringBuilder(file.getAbsolutePath()).append("/").append(System.currentTimeMillis()).append(".png").toString();
        try (FileOutputStream fileOutputStream = new FileOutputStream(this.savedImagePath)) {
            drawingCache.compress(Bitmap.CompressFormat.PNG, 100, fileOutputStream);
            this.photoLayout.invalidate();
        } catch (Exception e) {
            e.printStackTrace();
            // Clearing the path makes onPostExecute show "Photo not saved".
            this.savedImagePath = null;
        } finally {
            // Turning the cache off here means the next save captures a fresh drawing.
            this.photoLayout.setDrawingCacheEnabled(false);
        }
    }

    // Distance between the first two pointers.
    public final float spacing(MotionEvent motionEvent) {
        // For example, pointers at (0,0) and (30,40) give 50.
        float x = motionEvent.getX(0) - motionEvent.getX(1);
        float y = motionEvent.getY(0) - motionEvent.getY(1);
        return (float) Math.sqrt((double) ((x * x) + (y * y)));
    }

    // One finger drags the photo, two fingers scale and rotate it.
    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        // The masked action drops the pointer index. mode is 0 idle, 1 one-finger drag, 2 pinch.
        switch (motionEvent.getAction() & MotionEvent.ACTION_MASK) {
            // Snapshot the matrix and the touch point; each later drag offset is measured from
            // these.
            case MotionEvent.ACTION_DOWN:
                this.savedMatrix.set(this.matrix);
                this.startPoint.set(motionEvent.getX(), motionEvent.getY());
                this.mode = 1;
                this.lastEvent = null;
                break;
            // Lifting the last finger ends any gesture.
            case MotionEvent.ACTION_UP:
                this.mode = 0;
                this.lastEvent = null;
                break;
            case MotionEvent.ACTION_MOVE:
                if (this.mode != 1) {
                    if (this.mode == 2) {
                        float newDist = spacing(motionEvent);
                        if (newDist > 10.0f) {
                            this.matrix.set(this.savedMatrix);
                            // Ratio of the current finger gap to the gap at pointer-down, applied
                            // about midPoint. For example, 100 px growing to 150 px scales by 1.5.
                            float scale = newDist / this.oldDist;
                            this.matrix.postScale(scale, scale, this.midPoint.x, this.midPoint.y);
                        }
                        // Because && binds tighter than ||, this reads as (lastEvent set and two
                        // pointers) or three pointers.
                        if (this.lastEvent != null && motionEvent.getPointerCount() == 2 || motionEvent.getPointerCount() == 3) {
                            this.newRot = rotation(motionEvent);
                            // startAngle is the pointer angle at pointer-down, so this is the turn
                            // since then. For example, 30° then 75° rotates by 45°.
                            float angle = this.newRot - this.startAngle;
                            float[] values = new float[9];
                            this.matrix.getValues(values);
                            // The pivot is the translation plus half the view size times the
                            // x-scale entry, used on both axes. For example, translation (100,50),
                            // scale 2 and a 400×300 view give (500,350).
                            this.matrix.postRotate(angle, values[2] + (((float) (this.photoView.getWidth() / 2)) * values[0]), values[5] + (((float) (this.photoView.getHeight() / 2)) * values[0]));
                            break;
                        }
                    }
                } else {
                    // Starting from the snapshot makes the offset total rather than cumulative. A
                    // start at (100,200) and a finger at (130,180) translate the photo by
                    // (30,-20).
                    this.matrix.set(this.savedMatrix);
                    this.matrix.postTranslate(motionEvent.getX() - this.startPoint.x, motionEvent.getY() - this.startPoint.y);
                    break;
                }
                break;
            case MotionEvent.ACTION_POINTER_DOWN:
                this.oldDist = spacing(motionEvent);
                // Pinch starts only when the fingers are more than 10 px apart; otherwise mode
                // keeps its value. lastEvent and startAngle are recorded either way.
                if (this.oldDist > 10.0f) {
                    this.savedMatrix.set(this.matrix);
                    this.midPoint.set((motionEvent.getX(0) + motionEvent.getX(1)) / 2.0f, (motionEvent.getY(0) + motionEvent.getY(1)) / 2.0f);
                    this.mode = 2;
                }
                this.lastEvent = new float[4];
                this.lastEvent[0] = motionEvent.getX(0);
                this.lastEvent[1] = motionEvent.getX(1);
                this.lastEvent[2] = motionEvent.getY(0);
                this.lastEvent[3] = motionEvent.getY(1);
                this.startAngle = rotation(motionEvent);
                break;
            // Lifting any extra finger ends the gesture. Dragging starts again only with a new
            // ACTION_DOWN.
            case MotionEvent.ACTION_POINTER_UP:
                this.mode = 0;
                this.lastEvent = null;
                break;
        }
        // The matrix is applied after every event. Returning true consumes the event, so the view
        // keeps getting the rest of the gesture.
        this.photoView.setImageMatrix(this.matrix);
        return true;
    }

    /**
     * Deselects the current image and text stickers. The textSticker argument is not used.
     */
    public static void deselectAll(PhotoEditActivity photoEditActivity, TextSticker textSticker) {
        if (photoEditActivity.currentSticker != null) {
            photoEditActivity.currentSticker.setInEdit(false);
        }
        if (photoEditActivity.currentText != null) {
            photoEditActivity.currentText.setInEdit(false);
        }
    }

    public static TextSticker getCurrentText(PhotoEditActivity photoEditActivity) {
        return photoEditActivity.currentText;
    }

    public static ImageSticker getCurrentSticker(PhotoEditActivity photoEditActivity) {
        return photoEditActivity.currentSticker;
    }

    /**
     * Both setters return the value they stored.
     */
    public static TextSticker setCurrentText(PhotoEditActivity photoEditActivity, TextSticker textSticker) {
        photoEditActivity.currentText = textSticker;
        return textSticker;
    }

    public static ImageSticker setCurrentSticker(PhotoEditActivity photoEditActivity, ImageSticker imageSticker) {
        photoEditActivity.currentSticker = imageSticker;
        return imageSticker;
    }

    public static void addTextTo(PhotoEditActivity photoEditActivity, String text) {
        photoEditActivity.addText(text);
    }

    /**
     * Returns the activity's own list, so changes made through it affect stickerViews.
     */
    public static ArrayList getStickerViews(PhotoEditActivity photoEditActivity) {
        return photoEditActivity.stickerViews;
    }
}
