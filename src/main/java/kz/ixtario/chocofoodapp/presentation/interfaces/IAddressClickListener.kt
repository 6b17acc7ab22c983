/*
 * Callback for a clicked view, its nullable address item and position.
 */
package kz.ixtario.chocofoodapp.presentation.interfaces

import android.view.View
import kz.ixtario.chocofoodapp.domain.models.AddressItem

interface IAddressClickListener {
    fun onViewClicked(view: View?, item: AddressItem?, position: Int)
}
