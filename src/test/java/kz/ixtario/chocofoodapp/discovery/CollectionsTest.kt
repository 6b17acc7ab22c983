/*
 * Opens the collection with id 1 over the feed after storing the Almaty address, and passes once
 * its rvContent list holds at least one row.
 */
package kz.ixtario.chocofoodapp.discovery

import kz.ixtario.chocofoodapp.R
import kz.ixtario.chocofoodapp.presentation.collections.CollectionsFragment
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** A collection opened by its id shows its content. */
@RunWith(RobolectricTestRunner::class)
class CollectionsTest {

    @Test
    fun collectionShowsItsContent() {
        DiscoveryTestSupport.chooseAddressInAlmaty()
        assertTrue(DiscoveryTestSupport.showsRows(CollectionsFragment.newInstanceFromId(1), R.id.rvContent))
    }
}
