/*
 * Subclasses androidx's DividerItemDecoration unchanged. Orientation takes that class's HORIZONTAL
 * or VERTICAL constant.
 */
package kz.ixtario.chocofoodapp.utils;

import android.content.Context;

/**
 * A line between a list's rows, in the theme's list divider: androidx's DividerItemDecoration under
 * the name the old screens import.
 */
public class DividerItemDecoration extends androidx.recyclerview.widget.DividerItemDecoration {

    public DividerItemDecoration(Context context, int orientation) {
        super(context, orientation);
    }
}
