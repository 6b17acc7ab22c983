/*
 * Persists the chosen address through SharedPreferencesHelper.saveAddress. A null address is
 * ignored and nothing is written.
 */
package kz.ixtario.chocofoodapp.domain.usecases.functions.address

import kz.ixtario.chocofoodapp.data.shared.SharedPreferencesHelper
import kz.ixtario.chocofoodapp.domain.models.AddressItem
import javax.inject.Inject

class SaveSelectedAddressUseCase @Inject constructor(){

    fun savedNewAddress(mItemAddress:AddressItem?){

        if(mItemAddress!=null) {
            SharedPreferencesHelper.saveAddress(mItemAddress)
        }
    }


}
