/*
 * Callback handing back a single AddressItem once one has been obtained.
 */
package kz.ixtario.chocofoodapp.interfaces;

import kz.ixtario.chocofoodapp.data.AddressItem;

public interface OnGetAddressListener {
    void onGetAddress(AddressItem item);
}
