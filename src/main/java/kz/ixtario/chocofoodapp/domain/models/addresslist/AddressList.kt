/*
 * Holds one page of AddressItem results, with count and nullable next and previous strings.
 */
package kz.ixtario.chocofoodapp.domain.models.addresslist

import kz.ixtario.chocofoodapp.domain.models.AddressItem

data class AddressList(
    val count: Int,
    val next: String?,
    val previous: String?,
    val results: List<AddressItem>
)
