/*
 * Text view that, in every constructor, loads a typeface from the asset path held in a string
 * resource and applies it in place of the default font.
 */
package kz.ixtario.chocofoodapp.views;

import android.content.Context;
import android.graphics.Typeface;
import androidx.appcompat.widget.AppCompatTextView;
import android.util.AttributeSet;

import kz.ixtario.chocofoodapp.R;

public class TextViewRobotoMedium extends AppCompatTextView {
    public TextViewRobotoMedium(Context context,  AttributeSet attrs) {
        super(context, attrs);
        // Each new instance creates its own Typeface from the asset; a missing asset path makes
        // construction fail.
        setTypeface(Typeface.createFromAsset(context.getAssets(), context.getResources().getString(R.string.font_avenir_medium)));

    }

    public TextViewRobotoMedium(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setTypeface(Typeface.createFromAsset(context.getAssets(), context.getResources().getString(R.string.font_avenir_medium)));

    }

    public TextViewRobotoMedium(Context context) {
        super(context);
        setTypeface(Typeface.createFromAsset(context.getAssets(), context.getResources().getString(R.string.font_avenir_medium)));

    }
}
