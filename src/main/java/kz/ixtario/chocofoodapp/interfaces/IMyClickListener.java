/*
 * Minimal click callback that receives only the clicked view.
 */
package kz.ixtario.chocofoodapp.interfaces;

import android.view.View;

public interface IMyClickListener {

    void onViewClicked(View view);
}
