/*
 * Converts an inflated view into a FragmentEditAddressBinding by delegating each call to the
 * generated bind function.
 */
package kz.ixtario.chocofoodapp.presentation.cart.addresslist

import android.view.View
import kz.ixtario.chocofoodapp.databinding.FragmentEditAddressBinding

internal object EditAddAddressFragmentBindingClosure2 : (View) -> FragmentEditAddressBinding by FragmentEditAddressBinding::bind
