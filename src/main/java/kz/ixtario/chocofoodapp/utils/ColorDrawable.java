/*
 * Tints a drawable resource with a color resource. The drawable is mutated before wrapping so the
 * tint applies to this instance only and not to other drawables loaded from the same resource.
 */
package kz.ixtario.chocofoodapp.utils;

import android.content.Context;
import android.graphics.drawable.Drawable;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;

public class ColorDrawable {

    public ColorDrawable(int color) {

    }

    //Colour sets into Drawable Object
    public static Drawable applyColorToDrawable(Context context, int drawableSource, int color) {
        Drawable myIcon = ContextCompat.getDrawable(context, drawableSource);
        // The color argument is a resource id, resolved here to an ARGB value.
        int colorResource = ContextCompat.getColor(context, color);
        Drawable wrapDrawable = DrawableCompat.wrap(myIcon.mutate());
        DrawableCompat.setTint(wrapDrawable, colorResource);
        return myIcon;
    }
}
