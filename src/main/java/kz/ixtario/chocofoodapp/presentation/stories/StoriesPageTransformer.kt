/*
 * Rotates each ViewPager2 page around its inner vertical edge as it scrolls, so that pages turn
 * like the faces of a cube.
 */
package kz.ixtario.chocofoodapp.presentation.stories

import android.view.View
import androidx.viewpager2.widget.ViewPager2
import kotlin.math.abs

/**
 * Turns story pages like the faces of a cube while paging between stories.
 */
class StoriesPageTransformer : ViewPager2.PageTransformer {

    override fun transformPage(page: View, position: Float) {
        page.cameraDistance = page.width * CAMERA_DISTANCE_FACTOR
        page.pivotX = if (position < 0f) page.width.toFloat() else 0f
        page.pivotY = page.height * 0.5f
        // A page at -0.5, leaving to the left, turns -45 degrees around its right edge; pages at
        // or beyond ±1 are reset flat for reuse.
        page.rotationY = if (abs(position) < 1f) MAX_ROTATION * position else 0f
    }

    companion object {
        private const val MAX_ROTATION = 90f
        private const val CAMERA_DISTANCE_FACTOR = 20f
    }
}
