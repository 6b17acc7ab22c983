/*
 * A RelativeLayout with no behaviour of its own; its two constructors let it be created from code
 * or from XML.
 */
package kz.ixtario.chocofoodapp.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

/**
 * RelativeLayout that CustomRelativeBehavior moves and hides inside a CoordinatorLayout.
 */
public class RelativeLayoutCustom extends RelativeLayout {

    public RelativeLayoutCustom(Context context) {
        super(context);
    }

    public RelativeLayoutCustom(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
