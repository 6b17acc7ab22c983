/*
 * Loads typefaces from font files bundled in the app's assets by fixed paths, one method per
 * weight. Each call creates a new Typeface, and this object keeps none between calls.
 */
package kz.ixtario.chocofoodapp.presentation.helpers.typeface

import android.content.Context
import android.graphics.Typeface

object TypefaceHelper {

    /**
     * Reads the Bold font file; the separate demi font file is loaded by getAvenirDemi.
     */
    fun getAvenirDemiBold(context: Context): Typeface {
        return Typeface.createFromAsset(context.getAssets(), "fonts/AvenirNextCyr-Bold.ttf")
    }

    fun getAvenirMedium(context: Context): Typeface {
        return Typeface.createFromAsset(context.getAssets(), "fonts/AvenirNextCyr-Medium.ttf")
    }

    fun getAvenirLight(context: Context): Typeface {
        return Typeface.createFromAsset(context.getAssets(), "fonts/AvenirNextCyr-Light.ttf")
    }

    fun getAvenirRegular(context: Context): Typeface {
        return Typeface.createFromAsset(context.getAssets(), "fonts/avenir_nexy_cyr_regular.ttf")
    }

    fun getAvenirDemi(context: Context): Typeface {
        return Typeface.createFromAsset(context.getAssets(), "fonts/avenir_next_cyr_demi.ttf")
    }
}
