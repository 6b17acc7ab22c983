/*
 * Static helpers that set the title, background color and home-button flags on an AppCompat
 * support action bar, doing nothing when the activity or bar passed in is null. The activity
 * overloads look up the support action bar and delegate to the overloads that take the bar. The
 * one piece of shared state is the remembered background color, which lets the activity color
 * setter fade from the last applied color instead of switching at once.
 */
package kz.ixtario.chocofoodapp.helpers;

import android.annotation.SuppressLint;
import android.content.res.Resources;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.TransitionDrawable;
import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

@SuppressWarnings("unused")
public class ActionBarHelper {
    /**
     * Last color applied through the activity overload of setBackgroundColor, null until that
     * overload is first called; being static, it is shared by every activity in the process.
     */
    private static Integer currentBackgroundColor;

    public static void setTitle(final int stringId, @Nullable final AppCompatActivity activity) {
        if (activity != null) {
            ActionBar actionBar = activity.getSupportActionBar();
            ActionBarHelper.setTitle(stringId, actionBar);
        }
    }

    @SuppressLint("RestrictedApi")
    public static void setTitle(final int stringId, @Nullable final ActionBar actionBar) {
        if (actionBar != null) {
            try {
                // An unknown string id raises Resources.NotFoundException, which is printed and
                // swallowed, so the bar keeps its previous title.
                actionBar.setTitle(stringId);
                actionBar.isTitleTruncated();
            } catch (Resources.NotFoundException ex) {
                ex.printStackTrace();
            }
        }
    }

    public static void setBackgroundColor(final int color, @Nullable final AppCompatActivity activity) {
        if (activity != null) {
            ActionBar actionBar = activity.getSupportActionBar();

            // First call or same color gets a plain ColorDrawable with no animation; for example
            // null then red sets red directly, and a following green call takes the transition
            // branch.
            if (currentBackgroundColor == null || currentBackgroundColor == color) {
                ActionBarHelper.setBackgroundColor(color, actionBar);
            } else if (currentBackgroundColor != color) {
                ColorDrawable newColorDrawable = new ColorDrawable(color);
                ColorDrawable cd[] = {new ColorDrawable(currentBackgroundColor), newColorDrawable};
                // The transition starts on its first layer, the previous color, and is installed
                // on the bar before startTransition cross-fades to the new color over 500 ms.
                TransitionDrawable trans = new TransitionDrawable(cd);

                setBackgroundColor(trans, actionBar);

                trans.startTransition(500);
            }

            // Stored even when the activity has no action bar, so the next call fades from this
            // color.
            currentBackgroundColor = color;
        }
    }

    public static void setBackgroundColor(final int color, @Nullable final ActionBar actionBar) {
        if (actionBar != null) {
            actionBar.setBackgroundDrawable(new ColorDrawable(color));
        }
    }

    public static void setBackgroundColor(final Drawable drawable, @Nullable final ActionBar actionBar) {
        if (actionBar != null) {
            actionBar.setBackgroundDrawable(drawable);
        }
    }

    /**
     * Unlike the setters above, a null bar is not checked first; the resulting
     * NullPointerException is caught and printed.
     */
    public static void setDisplayShowHomeEnabled(ActionBar actionBar, boolean showHome) {
        try {
            actionBar.setDisplayShowHomeEnabled(showHome);
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
    }

    public static void setDisplayHomeAsUpEnabled(ActionBar actionBar, boolean showHomeAsUp) {
        try {
            actionBar.setDisplayHomeAsUpEnabled(showHomeAsUp);
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
    }
}
