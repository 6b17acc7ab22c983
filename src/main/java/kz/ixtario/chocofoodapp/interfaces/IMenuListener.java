/*
 * Callback passing a clicked view, its bookmark ImageView and the item position.
 */
package kz.ixtario.chocofoodapp.interfaces;

import android.view.View;
import android.widget.ImageView;

public interface IMenuListener {

    void onViewClicked(View view, ImageView ivBookmark, int position);
}
