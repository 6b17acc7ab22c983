/*
 * Converts dp to pixels for the Java callers by handing the call on to the Kotlin presentation
 * CustomConverter object.
 */
package kz.ixtario.chocofoodapp.utils;

import android.content.Context;

/**
 * Sizes given in dp, in pixels of the screen; the same conversion as the main version's
 * presentation.utils.base.CustomConverter, which it hands on to.
 */
public class CustomConverter {

    public static float convertDpToPixel(int dp, Context context) {
        return kz.ixtario.chocofoodapp.presentation.utils.base.CustomConverter.INSTANCE.convertDpToPixel(dp, context);
    }
}
