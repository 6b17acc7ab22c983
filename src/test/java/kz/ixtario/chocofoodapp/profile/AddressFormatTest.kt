/*
 * Checks AddressItem formatting and validity against the app's string resources under Robolectric.
 * getAddressString must write the street and building, followed by the apartment, entrance and
 * floor with their resource suffixes; an address with apartment "A" and no other details is
 * written as private property instead. isNotValid must be true whenever the city, street or
 * building is missing or empty.
 */
package kz.ixtario.chocofoodapp.profile

import kz.ixtario.chocofoodapp.R
import kz.ixtario.chocofoodapp.domain.models.AddressItem
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** How an address is written in the lists, and which addresses count as incomplete. */
@RunWith(RobolectricTestRunner::class)
class AddressFormatTest {

    private val context = RuntimeEnvironment.getApplication()

    @Test
    fun apartmentEntranceAndFloorAreWrittenAfterTheStreet() {
        val flat = AddressItem(city = "Almaty", street = "Abay avenue", building = "10", apartment = "12", entrance = "2", floor = "4")
        // Example: Abay avenue, building 10, apartment 12, entrance 2, floor 4 gives "Abay avenue,
        // 10, 12 <apartment>, 2<entrance>, 4<floor>". There is a space before the apartment suffix
        // and none before the entrance or floor suffixes.
        assertEquals(
            "Abay avenue, 10, 12 ${context.getString(R.string.address_format_apartment)}" +
                ", 2${context.getString(R.string.address_format_entrance)}, 4${context.getString(R.string.address_format_floor)}",
            flat.getAddressString(context)
        )
        val house = AddressItem(city = "Almaty", street = "Abay avenue", building = "10", apartment = "A")
        assertEquals("Abay avenue, 10, ${context.getString(R.string.address_format_private_property)}", house.getAddressString(context))
    }

    @Test
    fun cityStreetAndBuildingAreRequired() {
        assertFalse(AddressItem(city = "Almaty", street = "Abay avenue", building = "10").isNotValid())
        assertTrue(AddressItem(city = "Almaty", street = "Abay avenue").isNotValid())
        assertTrue(AddressItem(street = "Abay avenue", building = "10").isNotValid())
        // An empty street counts the same as a missing one.
        assertTrue(AddressItem(city = "Almaty", street = "", building = "10").isNotValid())
    }
}
