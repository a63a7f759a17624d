/*
 * Text view that applies a typeface loaded from an asset path given in XML through the
 * CustomTextview styleable attributes. The one- and two-argument constructors delegate to the
 * three-argument one, which reads the path and fetches the typeface. A static map shared by all
 * instances caches each typeface, so a given path is loaded from assets only once per process.
 */
package com.midebex.photo.editor.army.dress.other;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.TextView;

import com.midebex.photo.editor.army.dress.StyleAttrIds;

import java.util.HashMap;
import java.util.Map;

public class CustomTextview extends TextView {
    // Typefaces loaded from assets, cached by their asset path.
    public static Map<String, Typeface> fontCache;

    public CustomTextview(Context context) {
        this(context, null, 0);
    }

    public CustomTextview(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0);
    }

    public CustomTextview(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
        // Created lazily by the first instance constructed.
        if (fontCache == null) {
            fontCache = new HashMap<>();
        }
        // Skipped in the layout editor preview, where the asset font is not loaded.
        if (!isInEditMode()) {
            TypedArray typedArray = context.obtainStyledAttributes(attributeSet, StyleAttrIds.CustomTextview);
            if (typedArray != null) {
                // Index 0 is the first attribute in StyleAttrIds.CustomTextview; with no path set,
                // the default typeface stays.
                String fontPath = typedArray.getString(0);
                if (fontPath != null) {
                    Typeface typeface;
                    if (fontCache.containsKey(fontPath)) {
                        typeface = fontCache.get(fontPath);
                    } else {
                        typeface = Typeface.createFromAsset(context.getAssets(), fontPath);
                        fontCache.put(fontPath, typeface);
                    }
                    setTypeface(typeface);
                }
                // Returns the TypedArray to the system pool, so it must not be read after this.
                typedArray.recycle();
            }
        }
    }
}
