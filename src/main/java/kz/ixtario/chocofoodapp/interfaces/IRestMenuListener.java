/*
 * Click callback passing the view, its position and the RestMenuParentItem at that position.
 */
package kz.ixtario.chocofoodapp.interfaces;

import android.view.View;

import kz.ixtario.chocofoodapp.data.RestMenuParentItem;

public interface IRestMenuListener {

    void onViewClicked(View view, int position, RestMenuParentItem _item);
}
