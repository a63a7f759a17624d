/*
 * Image view kept square from its width, with a helper that loads its bitmap from an asset path.
 */
package com.midebex.photo.editor.army.dress.other;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.util.AttributeSet;
import android.widget.ImageView;

import java.io.IOException;
import java.io.InputStream;

public class SquareImageview extends ImageView {
    public SquareImageview(Context context) {
        super(context);
    }

    public SquareImageview(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    public SquareImageview(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
    }

    // Height follows the measured width.
    @Override
    public void onMeasure(int i, int i2) {
        // The width spec is passed for both axes, so the height spec is ignored.
        super.onMeasure(i, i);
        i = MeasureSpec.getSize(i);
        // A width spec of 200 yields a 200 by 200 view, whatever the superclass measured.
        setMeasuredDimension(i, i);
    }

    // Shows the image at an asset path, as the sticker and overlay pickers' thumbnails do.
    public void setImageAsset(String path) {
        // Try-with-resources closes the stream even if decoding throws; a missing asset only
        // prints the error and leaves the current image.
        try (InputStream inputStream = getContext().getAssets().open(path)) {
            // decodeStream returns null for data it cannot decode, which clears the image.
            setImageBitmap(BitmapFactory.decodeStream(inputStream));
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
