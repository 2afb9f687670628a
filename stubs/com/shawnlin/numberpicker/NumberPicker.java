// Stand-in for shawnlin's NumberPicker, built on the framework NumberPicker; reads the library's np_min, np_max and
// np_value layout attributes (declared in the app's values/playback.xml), with the library's defaults 1, 100, 1.
package com.shawnlin.numberpicker;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

public class NumberPicker extends android.widget.NumberPicker {
    public NumberPicker(Context context) {
        this(context, null);
    }

    public NumberPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        setMinValue(read(context, attrs, "np_min", 1));
        setMaxValue(read(context, attrs, "np_max", 100));
        setValue(read(context, attrs, "np_value", 1));
    }

    private static int read(Context context, AttributeSet attrs, String name, int fallback) {
        int id = context.getResources().getIdentifier(name, "attr", context.getPackageName());
        if (attrs == null || id == 0) {
            return fallback;
        }
        TypedArray values = context.obtainStyledAttributes(attrs, new int[]{id});
        try {
            return values.getInt(0, fallback);
        } finally {
            values.recycle();
        }
    }
}
