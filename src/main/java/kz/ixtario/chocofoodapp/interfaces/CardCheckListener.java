/*
 * Callback reporting a clicked view with its group and child positions.
 */
package kz.ixtario.chocofoodapp.interfaces;

import android.view.View;

public interface CardCheckListener {
    void onViewClicked(View view, int groupPosition, int childPosition);
}
