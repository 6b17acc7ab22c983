/*
 * Static wrappers for Java callers. Fades and the button morph are forwarded to the Kotlin
 * AnimationHelper object, while the text fades are done here with the view's property animator.
 */
package kz.ixtario.chocofoodapp.helpers;

import android.content.Context;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * The old screens' view animations: fading views in and out, and a button that gives way to its
 * progress bar while a request runs and comes back after. The fades and the button's morph are
 * the main version's presentation.helpers.animation.AnimationHelper.
 */
public class AnimationHelper {
    /**
     * The Kotlin object's single INSTANCE, held once for all the static calls.
     */
    private static final kz.ixtario.chocofoodapp.presentation.helpers.animation.AnimationHelper MAIN =
            kz.ixtario.chocofoodapp.presentation.helpers.animation.AnimationHelper.INSTANCE;

    public static void animationVisible(View view) {
        MAIN.animationVisible(view);
    }

    public static void animationGone(View view) {
        MAIN.animationGone(view);
    }

    /** The button shrinks away and the progress bar takes its place. */
    public static void animationButtonMorph(View button, ProgressBar progressBar, Context context) {
        MAIN.animationButtonMorph(button, progressBar);
    }

    /** The progress bar goes and the button grows back. */
    public static void revealButton(View button, ProgressBar progressBar) {
        // The Kotlin reveal needs a context, which is taken from the button itself.
        MAIN.revealButton(button, progressBar, button.getContext());
    }

    /** The button's text fades out while the progress bar shows. */
    public static void fadeOutTextAndShowProgressDialog(TextView text, ProgressBar progressBar) {
        // Cancelling first stops a fade that is still running, so quick toggles animate from the
        // current alpha to the new target over 200 ms.
        text.animate().cancel();
        text.animate().alpha(0f).setDuration(200).start();
        // The progress bar appears at once, without waiting for the fade to finish.
        progressBar.setVisibility(View.VISIBLE);
    }

    /** The progress bar hides and the button's text fades back in. */
    public static void fadeInTextAndHideProgressDialog(TextView text, ProgressBar progressBar) {
        // The bar is hidden before the text starts fading back in.
        progressBar.setVisibility(View.GONE);
        text.animate().cancel();
        text.animate().alpha(1f).setDuration(200).start();
    }
}
