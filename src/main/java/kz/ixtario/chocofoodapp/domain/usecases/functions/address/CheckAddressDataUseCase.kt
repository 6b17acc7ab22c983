/*
 * Reports whether an address is incomplete: true for a null item, a null city, building or street,
 * or a coordinate of exactly 0.0, even when every other field is set.
 */
package kz.ixtario.chocofoodapp.domain.usecases.functions.address

import kz.ixtario.chocofoodapp.domain.models.AddressItem
import javax.inject.Inject

class CheckAddressDataUseCase @Inject constructor() {

    fun isEmptyAddress(mItemAddress: AddressItem?):Boolean{
        return if (mItemAddress==null|| mItemAddress.city ==null||
                mItemAddress.building ==null||
                mItemAddress.street ==null||
                mItemAddress.lat == 0.0 ||
                mItemAddress.lon == 0.0){
            true
        }else{
            false
        }
    }
}
