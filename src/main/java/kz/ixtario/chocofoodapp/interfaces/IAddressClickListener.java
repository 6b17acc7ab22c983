/*
 * Callback passing a clicked view along with its AddressItem and list position.
 */
package kz.ixtario.chocofoodapp.interfaces;

import android.view.View;

import kz.ixtario.chocofoodapp.data.AddressItem;

public interface IAddressClickListener {

    void onViewClicked(View view, AddressItem item, int position);
}
