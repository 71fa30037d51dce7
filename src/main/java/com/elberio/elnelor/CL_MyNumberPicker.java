/*
 * A NumberPicker that can be inflated from XML and hands every touch event to NumberPicker's own
 * handling, returning its result.
 */
package com.elberio.elnelor;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.NumberPicker;

public class CL_MyNumberPicker extends NumberPicker {


    public CL_MyNumberPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public final boolean onTouchEvent(MotionEvent event) {

        event.getAction();

        return super.onTouchEvent(event);
    }
}
