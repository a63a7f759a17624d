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

/**
 * Screen where a photo can be dragged, pinch-zoomed and rotated, and which is captured together
 * with the rest of lout_capture before moving on to PhotoEditActivity.
 */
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
    public static Bitmap editedBitmap;
    public Uri photoUri;

    public int photoIndex = 0;
    public int suitIndex = 0;
    public int flipIndex = 0;

    public Matrix imageMatrix = new Matrix();

    public PointF midPoint = new PointF();

    public float rotationAngle = 0.0F;
    public float startAngle = 0.0F;
    public PointF startPoint = new PointF();
    public float startDistance = 1.0F;
    public Matrix savedMatrix = new Matrix();
    public float[] pointerCoords = null;
    // 0 = idle, 1 = dragging, 2 = zooming/rotating
    public int touchMode = 0;

    public void initViews()
    {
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
        requestOptions.diskCacheStrategy(DiskCacheStrategy.NONE);
        RequestManager requestManager = Glide.with(this);
        requestManager.applyDefaultRequestOptions(requestOptions);
        RequestBuilder<Bitmap> requestBuilder = requestManager.asBitmap();
        requestBuilder.load(this.photoUri);
        requestBuilder.into(new BitmapLoadTarget(this));

        this.photoView.setOnTouchListener(this);
        this.suitPreview.setImageResource(PromoData.suitImages[ suitIndex ]);
        setListeners();
    }

    public boolean onTouch(View paramView, MotionEvent paramMotionEvent) {
        // Masking with 0xFF drops the pointer-index bits, so ACTION_POINTER_DOWN and
        // ACTION_POINTER_UP match for any finger, not just the first.
        switch (0x0FF & paramMotionEvent.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Each move rebuilds the matrix from this snapshot using the total offset since
                // the finger went down, so deltas never pile up.
                savedMatrix.set(imageMatrix);
                startPoint.set(paramMotionEvent.getX(), paramMotionEvent.getY());
                this.touchMode = 1;
                this.pointerCoords = null;
                break;

            case MotionEvent.ACTION_POINTER_DOWN:
                this.startDistance = getDistance(paramMotionEvent);
                // Fingers 10 px or closer apart stay in drag mode, which keeps the zoom ratio from
                // blowing up over a near-zero start distance.
                if (this.startDistance > 10.0F) {
                    this.savedMatrix.set(imageMatrix);
                    PointF localPointF = this.midPoint;
                    localPointF.set(
                            paramMotionEvent.getX(0) + paramMotionEvent.getX(1),
                            paramMotionEvent.getY(0) + paramMotionEvent.getY(1)
                    );
                    // The midpoint is the average of both fingers: (100,200) and (300,400) give a
                    // zoom pivot of (200,300).
                    localPointF.set(localPointF.x / 2.0F, localPointF.y / 2.0F);
                    this.touchMode = 2;
                }
                // Later code only checks whether pointerCoords is null, as the sign that a second
                // finger went down in this gesture.
                float[] arrayOfFloat = new float[4];
                arrayOfFloat[0] = paramMotionEvent.getX(0);
                arrayOfFloat[ 1 ] = paramMotionEvent.getX(1);
                arrayOfFloat[ 2 ] = paramMotionEvent.getY(0);
                arrayOfFloat[ 3 ] = paramMotionEvent.getY(1);
                this.pointerCoords = arrayOfFloat;
                this.startAngle = getAngle(paramMotionEvent);
                break;

            // Lifting either finger ends the whole gesture, and the remaining finger does nothing
            // until a new ACTION_DOWN.
            case MotionEvent.ACTION_POINTER_UP:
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
                    // A start at (50,50) and a current point of (80,40) translate the saved matrix
                    // by (30,-10).
                    float f1 = paramMotionEvent.getX() - this.startPoint.x;
                    float f2 = paramMotionEvent.getY() - this.startPoint.y;
                    this.imageMatrix.postTranslate(f1, f2);
                } else if (this.touchMode == 2) {
                    float f3 = getDistance(paramMotionEvent);
                    if (f3 > 10.0F) {
                        this.imageMatrix.set(this.savedMatrix);
                        // The ratio is measured against the start distance: 100 px growing to 150
                        // px scales by 1.5 around the midpoint.
                        float f4 = f3 / this.startDistance;
                        this.imageMatrix.postScale(f4, f4, this.midPoint.x, this.midPoint.y);
                    }
                    if ((this.pointerCoords != null && paramMotionEvent.getPointerCount() == 2) || paramMotionEvent.getPointerCount() == 3) {
                        this.rotationAngle = getAngle(paramMotionEvent);
                        float f5 = this.rotationAngle - this.startAngle;
                        float[] arrayOfFloat2 = new float[9];
                        this.imageMatrix.getValues(arrayOfFloat2);
                        // Matrix values 2 and 5 are the x and y translation, and value 0 is the x
                        // scale.
                        float f7 = arrayOfFloat2[2];
                        float f8 = arrayOfFloat2[5];
                        // Translation (20,30), scale 2 and a 400x300 view give a pivot of
                        // (420,330). Integer halving drops the odd pixel.
                        float f9 = arrayOfFloat2[0] * (this.photoView.getWidth() / 2);
                        float f10 = arrayOfFloat2[0] * (this.photoView.getHeight() / 2);
                        // Rotate around the scaled center of the image
                        this.imageMatrix.postRotate(f5, f7 + f9, f8 + f10);
                    }
                }
                break;
        }
        // Returning true consumes ACTION_DOWN, which Android needs before it delivers the later
        // move and up events.
        this.photoView.setImageMatrix(this.imageMatrix);
        return true;
    }

    /**
     * Gives the angle of the line from pointer 1 to pointer 0, in degrees from -180 to 180. The
     * event must hold at least two pointers.
     */
    public final float getAngle(MotionEvent paramMotionEvent) {
        return (float)Math.toDegrees(Math.atan2(paramMotionEvent.getY(0) - paramMotionEvent.getY(1), paramMotionEvent.getX(0) - paramMotionEvent.getX(1)));
    }

    /**
     * Distance between the first two pointers, e.g. (0,0) and (30,40) give 50.
     */
    public final float getDistance(MotionEvent paramMotionEvent) {
        float f1 = paramMotionEvent.getX(0) - paramMotionEvent.getX(1);
        float f2 = paramMotionEvent.getY(0) - paramMotionEvent.getY(1);
        return (float)Math.sqrt(f1 * f1 + f2 * f2);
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

        public Object doInBackground(Object[] params) {
            String[] args = (String[]) params;
            return "";
        }

        // The view hierarchy is drawn on the UI thread only, so the snapshot is taken here.
        protected void onPreExecute() {
            captureLayout();
        }
        /**
         * Request code 1 is answered in onActivityResult by finishing with RESULT_OK.
         */
        protected void onPostExecute(Object obj) {
            String str = (String) obj;
            Intent intent = new Intent(MainActivity.this,
                    PhotoEditActivity.class);
            MainActivity.this.startActivityForResult(intent, 1);
        }
    }

    public void captureLayout()
    {
        // The drawing cache is on only while the snapshot is taken, and finally turns it off even
        // if invalidate throws.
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

    public void onActivityResult(int paramInt1, int paramInt2, Intent paramIntent) {
        super.onActivityResult(paramInt1, paramInt2, paramIntent);
        // -1 is RESULT_OK. Code 12 shows the static editedBitmap, and code 1 passes success back
        // to the caller and closes.
        if (paramInt2 == -1)
            if (paramInt1 == 12) {
                this.photoView.setImageBitmap(editedBitmap);
            } else if (paramInt1 == 1) {
                setResult(-1);
                finish();
            }
    }
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Feature 1 removes the title bar and must come before setContentView. Flag 1024 makes the
        // window full screen.
        requestWindowFeature(1);
        getWindow().setFlags(1024, 1024);
        setContentView(R.layout.activity_main);
        initViews();
    }
}
