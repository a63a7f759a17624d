/*
 * Image view whose height is derived from its width: the height is always half again the width.
 */
package com.midebex.photo.editor.army.dress.other;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class RectangleLayout extends ImageView {
    public RectangleLayout(Context context) {
        super(context);
    }

    public RectangleLayout(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    public RectangleLayout(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
    }

    // Height is one and a half times the measured width.
    @Override
    public void onMeasure(int i, int i2) {
        // Passing the width spec for both axes makes the superclass measure against the width
        // alone.
        super.onMeasure(i, i);
        i = MeasureSpec.getSize(i);
        // Uses the width spec's size: 300 gives 300 + 150 = 450, and 301 gives 451 because of
        // integer division.
        setMeasuredDimension(i, i + (i / 2));
    }
}
