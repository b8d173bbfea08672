package com.example.sonczyapps.scoretrack.helpers;

import android.content.Context;
import android.util.AttributeSet;

// THE SCORE PICKER THAT THE ADD / EDIT SCORE LAYOUTS HOLD
public class NumberPicker extends android.widget.NumberPicker {

    public NumberPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
