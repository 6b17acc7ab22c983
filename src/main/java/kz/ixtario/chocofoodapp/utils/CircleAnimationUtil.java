/*
 * Draws the target view into a bitmap, places that image over the activity's content at the same
 * spot, and animates its position and scale toward the destination view. The setters only store
 * values and return this for chaining. Activity, target and destination must all be set before
 * startAnimation. The caller's listener is added next to the one that removes the copy.
 */
package kz.ixtario.chocofoodapp.utils;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

/**
 * The "into the cart" animation: a copy of the target view flies from its place to the
 * destination view (the cart button), shrinking as it goes, over the activity's content, and is
 * removed at the end.
 */
public class CircleAnimationUtil {
    private Activity activity;
    private View targetView;
    private View destView;
    /**
     * Length of the flight in milliseconds.
     */
    private int moveDuration = 1000;
    private Animator.AnimatorListener animationListener;

    public CircleAnimationUtil attachActivity(Activity activity) {
        this.activity = activity;
        return this;
    }

    public CircleAnimationUtil setTargetView(View view) {
        targetView = view;
        return this;
    }

    public CircleAnimationUtil setDestView(View view) {
        destView = view;
        return this;
    }

    public CircleAnimationUtil setMoveDuration(int duration) {
        moveDuration = duration;
        return this;
    }

    public CircleAnimationUtil setAnimationListener(Animator.AnimatorListener listener) {
        animationListener = listener;
        return this;
    }

    public void startAnimation() {
        final ViewGroup content = activity.findViewById(android.R.id.content);
        int width = targetView.getWidth();
        int height = targetView.getHeight();
        // A view not yet laid out has no size to copy, so nothing is animated and the listener is
        // not called.
        if (width == 0 || height == 0) {
            return;
        }
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        targetView.draw(new Canvas(bitmap));
        final ImageView copy = new ImageView(activity);
        copy.setImageBitmap(bitmap);

        int[] contentAt = new int[2];
        int[] from = new int[2];
        int[] to = new int[2];
        content.getLocationInWindow(contentAt);
        targetView.getLocationInWindow(from);
        destView.getLocationInWindow(to);
        // Window coordinates minus the content's own give the copy's place inside the content
        // frame, so at first it exactly covers the original.
        copy.setX(from[0] - contentAt[0]);
        copy.setY(from[1] - contentAt[1]);
        content.addView(copy, new FrameLayout.LayoutParams(width, height));

        // Centres the copy on the destination. With content at 0, a 200 px copy flying to a 48 px
        // button at x 300 gets toX = 300 + (48 − 200)/2 = 224. Scaling to 0.1 about its centre
        // then leaves a 20 px image over the button.
        float toX = to[0] - contentAt[0] + (destView.getWidth() - width) / 2f;
        float toY = to[1] - contentAt[1] + (destView.getHeight() - height) / 2f;
        AnimatorSet set = new AnimatorSet();
        set.playTogether(ObjectAnimator.ofFloat(copy, View.X, toX), ObjectAnimator.ofFloat(copy, View.Y, toY),
                ObjectAnimator.ofFloat(copy, View.SCALE_X, 0.1f), ObjectAnimator.ofFloat(copy, View.SCALE_Y, 0.1f));
        set.setDuration(moveDuration);
        set.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                content.removeView(copy);
            }
        });
        if (animationListener != null) {
            set.addListener(animationListener);
        }
        set.start();
    }
}
