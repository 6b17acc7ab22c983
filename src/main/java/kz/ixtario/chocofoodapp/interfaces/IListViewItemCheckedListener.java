/*
 * Callback that receives the view whose check control was clicked.
 */
package kz.ixtario.chocofoodapp.interfaces;

import android.view.View;

public interface IListViewItemCheckedListener {

    void onCheckClicked(View view);
}
