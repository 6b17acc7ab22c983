/*
 * Click callback passing the clicked view plus its group and item positions.
 */
package kz.ixtario.chocofoodapp.interfaces;

import android.view.View;

public interface ISuggestListener {

    void onViewClicked(View view, int groupPosition, int position);
}
