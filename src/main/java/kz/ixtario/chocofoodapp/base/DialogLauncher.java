package kz.ixtario.chocofoodapp.base;

import android.os.Bundle;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.appcompat.app.AppCompatActivity;

/**
 * Adds dialog fragments under a tag, replacing any fragment already held under that tag.
 */
public class DialogLauncher {

    /**
     * show dialog fragment
     * @param activity activity that display dialog fragment
     * @param baseFragment dialog fragment
     * @param tag tag of fragment
     */
    public static void show(final AppCompatActivity activity, BaseDialog baseFragment, final String tag) {
        // The four-argument overload returns a boolean that is dropped here.
        show(activity, baseFragment, tag, null);
    }

    /**
     * show dialog fragment
     * @param activity activity that display dialog fragment
     * @param dialogFragment dialog fragment
     * @param tag tag of fragment
     * @param isExecutePendingTransactions set true if you want to display fragment immediately or use false to display is used.
     */
    public static void show(AppCompatActivity activity, DialogFragment dialogFragment, final String tag, boolean isExecutePendingTransactions) {
        show(activity, dialogFragment, tag, null, isExecutePendingTransactions);
    }

    /**
     * show dialog fragment
     * @param activity activity that display dialog fragment
     * @param baseFragment dialog fragment
     * @param tag tag of fragment
     */
    public static void show(final AppCompatActivity activity, DialogFragment baseFragment, final String tag) {
        show(activity, baseFragment, tag, null);
    }

    /**
     * show dialog fragment
     * @param activity activity that display dialog fragment
     * @param dialogFragment dialog fragment
     * @param tag tag of fragment
     * @param args arguments for fragment
     */
    public static boolean show(final AppCompatActivity activity, DialogFragment dialogFragment, final String tag, final Bundle args) {
        return show(activity, dialogFragment, tag, args, false);
    }

    /**
     * show dialog fragment
     * @param activity activity that display dialog fragment
     * @param dialogFragment dialog fragment
     * @param tag tag of fragment
     * @param args arguments for fragment
     * @param isExecutePendingTransactions set true if you want to display fragment immediately or use false to display is used.
     * @return status of operation. success or failure
     */
    public static boolean show(final AppCompatActivity activity, DialogFragment dialogFragment, final String tag, final Bundle args, boolean isExecutePendingTransactions) {
        boolean isSuccessful = false;
        if (activity != null) {
            if (!activity.isFinishing()) {
                // A dialog that is already visible is left alone, and the call returns false.
                if (!dialogFragment.isVisible()) {
                    if (args != null) {
                        dialogFragment.setArguments(args);
                    }
                    try {
                        FragmentManager fm = activity.getSupportFragmentManager();
                        FragmentTransaction ft = fm.beginTransaction();
                        Fragment prev = fm.findFragmentByTag(tag);
                        if (prev != null) {
                            // Removing the old fragment in the same transaction keeps one instance
                            // per tag.
                            ft.remove(prev);
                        }
                        ft.add(dialogFragment, tag);
                        // commit() throws IllegalStateException once state is saved; this is
                        // caught and the call returns false.
                        ft.commit();
                        if (isExecutePendingTransactions) {
                            // Runs the transaction now instead of on the next main-loop pass, so
                            // the dialog exists when this returns.
                            fm.executePendingTransactions();
                        }
                        isSuccessful = true;
                    } catch (IllegalStateException | NullPointerException e) {
                        e.printStackTrace();
                    }
                }
            }
        }
        return isSuccessful;
    }

}
