/*
 * Click callback passing the clicked view and its list position.
 */
package kz.ixtario.chocofoodapp.interfaces;

import android.view.View;

public interface IVaucherListener {

    void onViewClicked(View view, int position);
}
