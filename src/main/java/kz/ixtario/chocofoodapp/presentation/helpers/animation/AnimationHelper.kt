/*
 * Runs short ViewPropertyAnimator fades and scales on the views passed in, each lasting DURATION
 * or half of it. animationButtonMorph and revealButton work as a pair: each cancels the button's
 * running animation before starting its own, so the last call wins.
 */
package kz.ixtario.chocofoodapp.presentation.helpers.animation

import android.content.Context
import android.view.View
import android.widget.TextView

/**
 * Short view animations shared by screens: a button that gives way to its progress bar and back,
 * fading views in and out, and a text change that fades through.
 */
object AnimationHelper {

    /**
     * Milliseconds; switchTextAnimation splits it into two 100 ms halves.
     */
    private const val DURATION = 200L

    /** The button shrinks away and its progress bar takes its place. */
    fun animationButtonMorph(button: View, progress: View) {
        button.animate().cancel()
        // withEndAction runs only when the animation ends normally, so a revealButton that cancels
        // this halfway leaves the progress bar hidden.
        button.animate().scaleX(0f).alpha(0f).setDuration(DURATION).withEndAction {
            button.visibility = View.INVISIBLE
            progress.visibility = View.VISIBLE
        }.start()
    }

    /** The progress bar goes and the button grows back. */
    @Suppress("UNUSED_PARAMETER")
    fun revealButton(button: View, progress: View, context: Context) {
        progress.visibility = View.GONE
        button.visibility = View.VISIBLE
        button.animate().cancel()
        button.animate().scaleX(1f).alpha(1f).setDuration(DURATION).start()
    }

    fun animationVisible(view: View) {
        // Starting from transparent makes the fade show even when the view was already visible.
        view.alpha = 0f
        view.visibility = View.VISIBLE
        view.animate().alpha(1f).setDuration(DURATION).start()
    }

    fun animationGone(view: View) {
        // GONE is set only after the fade, so the view keeps its space until then.
        view.animate().alpha(0f).setDuration(DURATION).withEndAction { view.visibility = View.GONE }.start()
    }

    @Suppress("UNUSED_PARAMETER")
    fun showRecyclerViewAnimation(view: View, context: Context) {
        animationVisible(view)
    }

    @Suppress("UNUSED_PARAMETER")
    fun hideRecyclerViewAnimation(view: View, context: Context) {
        animationGone(view)
    }

    /** Fades the text out, sets the new text and fades it back in. */
    fun switchTextAnimation(textView: TextView, text: String) {
        textView.animate().alpha(0f).setDuration(DURATION / 2).withEndAction {
            textView.text = text
            textView.animate().alpha(1f).setDuration(DURATION / 2).start()
        }.start()
    }
}
