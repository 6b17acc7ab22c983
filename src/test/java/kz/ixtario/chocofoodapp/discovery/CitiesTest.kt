/*
 * Shows the city picker over the feed with the Almaty address stored, and passes once its rvCities
 * list holds at least one row.
 */
package kz.ixtario.chocofoodapp.discovery

import kz.ixtario.chocofoodapp.R
import kz.ixtario.chocofoodapp.presentation.cities.CitiesFragment
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The city picker lists the cities the service works in. */
@RunWith(RobolectricTestRunner::class)
class CitiesTest {

    @Test
    fun citiesAreListed() {
        DiscoveryTestSupport.chooseAddressInAlmaty()
        assertTrue(DiscoveryTestSupport.showsRows(CitiesFragment.newInstance(), R.id.rvCities))
    }
}
