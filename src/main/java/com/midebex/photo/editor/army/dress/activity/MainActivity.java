/*
 * Shows a photo that the user can drag, pinch-zoom and rotate with touch, next to a suit preview
 * image taken from PromoData.suitImages. initViews reads the photo URI from the intent, loads it
 * through Glide into a BitmapLoadTarget, and hands this activity to a set of click listener
 * objects, which can use its public fields. Each touch event rebuilds imageMatrix from
 * savedMatrix, the copy taken when the gesture began, and applies it to photoView. On save,
 * SaveImageTask snapshots captureLayout into PhotoEditActivity.sourceBitmap on the UI thread and
 * then starts PhotoEditActivity with request code 1; an OK result for that code closes this
 * activity with RESULT_OK.
 */
package com.midebex.photo.editor.army.dress.activity;

import android.support.v7.app.AppCompatActivity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.view.Window;
import android.view.WindowManager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

import com.midebex.photo.editor.army.dress.R;
import app.listener.BackClickListener;
import app.listener.BitmapLoadTarget;
import app.listener.EditClickListener;
import app.listener.FlipImageClickListener;
import app.listener.FlipPhotoClickListener;
import app.listener.NextImageClickListener;
import app.listener.PreviousImageClickListener;
import app.listener.StartTaskClickListener;
import app.promo.PromoData;

public class MainActivity extends AppCompatActivity implements
        View.OnTouchListener {
    public Bitmap bitmap;
    public ImageView backButton;
    public ImageView editButton, suitPreview, photoView;
    public RelativeLayout captureLayout;
    public LinearLayout nextLayout;
    public LinearLayout previousLayout;
    public LinearLayout flipPhotoLayout, flipSuitLayout;
    public ImageView saveButton;
    /**
     * Static, and read only in onActivityResult when request code 12 returns RESULT_OK.
     */
    public static Bitmap editedBitmap;
    public Uri photoUri;

    /**
     * Index into PromoData.suitImages; starting at 0 shows the first suit when the screen opens.
     */
    public int suitIndex = 0;
    public int suitFlip = 0;
    public int photoFlip = 0;

    /**
     * Current transform of photoView; savedMatrix holds its value at the start of a gesture, so
     * each move is applied to that snapshot and not added onto the last move.
     */
    public Matrix imageMatrix = new Matrix();

    public PointF midPoint = new PointF();

    public float rotationAngle = 0.0F;
    public float startAngle = 0.0F;
    public PointF startPoint = new PointF();
    /**
     * It is only divided by in mode 2, which is entered only when it exceeds 10, so the divisor is
     * then over 10.
     */
    public float startDistance = 1.0F;
    public Matrix savedMatrix = new Matrix();
    /**
     * Non-null only after a second pointer has gone down in the current gesture; the rotation step
     * checks it.
     */
    public float[] pointerCoords = null;
    // 0 = idle, 1 = dragging, 2 = zooming/rotating
    public int touchMode = 0;

    public void initViews()
    {
        // The launching intent must carry a "path" string extra.
        this.photoUri = Uri.parse(getIntent().getStringExtra("path"));
        this.captureLayout = (RelativeLayout)findViewById(R.id.lout_capture);
        this.backButton = (ImageView)findViewById(R.id.ivBack);
        this.saveButton = (ImageView)findViewById(R.id.ivSave);
        this.suitPreview = (ImageView)findViewById(R.id.ivSuit);
        this.editButton = (ImageView)findViewById(R.id.ivEdit);
        this.photoView = (ImageView)findViewById(R.id.ivPhoto);
        this.previousLayout = (LinearLayout)findViewById(R.id.lout_Previous);
        this.flipPhotoLayout = (LinearLayout)findViewById(R.id.lout_Flip_Photo);
        this.flipSuitLayout = (LinearLayout)findViewById(R.id.lout_Flip_Suit);
        this.nextLayout = (LinearLayout)findViewById(R.id.lout_Next);

        // Load the selected photo as a bitmap
        RequestOptions requestOptions = new RequestOptions();
        // Disk caching is turned off for requests made through this manager.
        requestOptions.diskCacheStrategy(DiskCacheStrategy.NONE);
        RequestManager requestManager = Glide.with(this);
        requestManager.applyDefaultRequestOptions(requestOptions);
        RequestBuilder<Bitmap> requestBuilder = requestManager.asBitmap();
        requestBuilder.load(this.photoUri);
        // The load runs asynchronously, and the bitmap reaches BitmapLoadTarget, which is built
        // with this activity.
        requestBuilder.into(new BitmapLoadTarget(this));

        this.photoView.setOnTouchListener(this);
        this.suitPreview.setImageResource(PromoData.suitImages[ suitIndex ]);
        setListeners();
    }

    public boolean onTouch(View view, MotionEvent event) {
        // ACTION_MASK removes the pointer index bits, so POINTER_DOWN and POINTER_UP match
        // whichever finger caused them.
        switch (MotionEvent.ACTION_MASK & event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                savedMatrix.set(imageMatrix);
                startPoint.set(event.getX(), event.getY());
                this.touchMode = 1;
                this.pointerCoords = null;
                break;

            case MotionEvent.ACTION_POINTER_DOWN:
                this.startDistance = getDistance(event);
                // The 10 px floor keeps fingers that are almost touching from becoming a tiny
                // divisor in the scale. For example, fingers at (100,100) and (300,100) give a
                // distance of 200 and a midpoint of (200,100).
                if (this.startDistance > 10.0F) {
                    this.savedMatrix.set(imageMatrix);
                    this.midPoint.set(
                            event.getX(0) + event.getX(1),
                            event.getY(0) + event.getY(1)
                    );
                    this.midPoint.set(this.midPoint.x / 2.0F, this.midPoint.y / 2.0F);
                    this.touchMode = 2;
                }
                // The coordinates are stored even below the threshold, but rotation runs only in
                // mode 2.
                float[] coords = new float[4];
                coords[0] = event.getX(0);
                coords[ 1 ] = event.getX(1);
                coords[ 2 ] = event.getY(0);
                coords[ 3 ] = event.getY(1);
                this.pointerCoords = coords;
                this.startAngle = getAngle(event);
                break;

            case MotionEvent.ACTION_POINTER_UP:
                // Lifting any finger ends the gesture, so the remaining finger does not drag until
                // a new ACTION_DOWN.
                this.touchMode = 0;
                this.pointerCoords = null;
                break;

            case MotionEvent.ACTION_UP:
                this.touchMode = 0;
                this.pointerCoords = null;
                break;

            case MotionEvent.ACTION_MOVE:
                if (this.touchMode == 1) {
                    this.imageMatrix.set(this.savedMatrix);
                    // The offset is measured from the first touch. A start at (50,50) and a
                    // current position of (80,40) give postTranslate(30,-10) on the saved matrix.
                    float dx = event.getX() - this.startPoint.x;
                    float dy = event.getY() - this.startPoint.y;
                    this.imageMatrix.postTranslate(dx, dy);
                } else if (this.touchMode == 2) {
                    float distance = getDistance(event);
                    if (distance > 10.0F) {
                        this.imageMatrix.set(this.savedMatrix);
                        // For example, a start distance of 200 and a current distance of 300 give
                        // a scale of 1.5 around the midpoint.
                        float scale = distance / this.startDistance;
                        this.imageMatrix.postScale(scale, scale, this.midPoint.x, this.midPoint.y);
                    }
                    // Rotation needs two pointers with a recorded start, or exactly three
                    // pointers; getAngle reads only pointers 0 and 1.
                    if ((this.pointerCoords != null && event.getPointerCount() == 2) || event.getPointerCount() == 3) {
                        this.rotationAngle = getAngle(event);
                        float angle = this.rotationAngle - this.startAngle;
                        float[] values = new float[9];
                        this.imageMatrix.getValues(values);
                        // Indexes 2 and 5 are the matrix translation, and index 0 is the x scale.
                        // With translation (20,30), scale 2 and a 400x600 view, the pivot is
                        // (420,630). The half sizes use integer division.
                        float translateX = values[2];
                        float translateY = values[5];
                        float scaledHalfWidth = values[0] * (this.photoView.getWidth() / 2);
                        float scaledHalfHeight = values[0] * (this.photoView.getHeight() / 2);
                        // Rotate around the scaled center of the image
                        this.imageMatrix.postRotate(angle, translateX + scaledHalfWidth, translateY + scaledHalfHeight);
                    }
                }
                break;
        }
        this.photoView.setImageMatrix(this.imageMatrix);
        return true;
    }

    /**
     * Gives the direction in degrees, from -180 to 180, of the vector from pointer 1 to pointer 0.
     * For example, p0 (200,100) and p1 (100,100) give 0, and p0 (100,200) and p1 (100,100) give
     * 90.
     */
    public final float getAngle(MotionEvent event) {
        return (float)Math.toDegrees(Math.atan2(event.getY(0) - event.getY(1), event.getX(0) - event.getX(1)));
    }

    /**
     * Euclidean distance between the first two pointers; the event must contain at least two.
     */
    public final float getDistance(MotionEvent event) {
        float dx = event.getX(0) - event.getX(1);
        float dy = event.getY(0) - event.getY(1);
        return (float)Math.sqrt(dx * dx + dy * dy);
    }

    public void setListeners()
    {
        this.saveButton.setOnClickListener(new StartTaskClickListener(this));
        this.nextLayout.setOnClickListener(new NextImageClickListener(this));
        this.previousLayout.setOnClickListener(new PreviousImageClickListener(this));
        this.flipSuitLayout.setOnClickListener(new FlipImageClickListener(this));
        this.flipPhotoLayout.setOnClickListener(new FlipPhotoClickListener(this));
        this.backButton.setOnClickListener(new BackClickListener(this));
        this.editButton.setOnClickListener(new EditClickListener(this));
    }
    public class SaveImageTask extends AsyncTask {
        public SaveImageTask(BitmapLoadTarget target) { }

        /**
         * Does no background work; onPostExecute ignores the result.
         */
        public Object doInBackground(Object[] params) {
            return "";
        }

        // The view hierarchy is drawn on the UI thread only, so the snapshot is taken here.
        protected void onPreExecute() {
            captureLayout();
        }
        /**
         * Request code 1 is the one onActivityResult answers by finishing with RESULT_OK.
         */
        protected void onPostExecute(Object obj) {
            Intent intent = new Intent(MainActivity.this,
                    PhotoEditActivity.class);
            MainActivity.this.startActivityForResult(intent, 1);
        }
    }

    public void captureLayout()
    {
        // getDrawingCache needs the cache enabled. The bitmap is created and stored in
        // PhotoEditActivity's static field before the finally block turns the cache off.
        this.captureLayout.setDrawingCacheEnabled(true);
        PhotoEditActivity.sourceBitmap = Bitmap.createBitmap(this.captureLayout.getDrawingCache());
        try {
            this.captureLayout.invalidate();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            this.captureLayout.setDrawingCacheEnabled(false);
        }
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // On RESULT_OK, code 12 shows the static editedBitmap, and code 1 passes success back
        // to the caller and closes.
        if (resultCode == RESULT_OK)
            if (requestCode == 12) {
                this.photoView.setImageBitmap(editedBitmap);
            } else if (requestCode == 1) {
                // The result is set before finish so that the caller receives RESULT_OK.
                setResult(RESULT_OK);
                finish();
            }
    }
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The title bar is removed before setContentView, as it must be, and the window made full
        // screen.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_main);
        // initViews looks up views, so it must run after setContentView.
        initViews();
    }
}
