/*
 * Shows a progress spinner centred in a FrameLayout. The code constructor and the XML constructor
 * both add the same spinner when the view is built.
 */
package kz.ixtario.chocofoodapp.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

/**
 * Placeholder shown while a screen loads: a spinner centred in the space it is given.
 */
public class LoadingView extends FrameLayout {

    public LoadingView(Context context) {
        this(context, null);
    }

    public LoadingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        addView(new ProgressBar(context), new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }
}
