/*
 * Calls SupplementUseCase directly, without views, on a Sauces group that allows 0 to 2 choices.
 * sauces builds one choice per count given, with oid and title taken from its index. So sauces(1,
 * 0) is Sauce 0 chosen once and Sauce 1 not chosen. The checks read the returned string, which is
 * either success or a message naming the group and its limit, or the choice.
 */
package kz.ixtario.chocofoodapp.discovery

import kz.ixtario.chocofoodapp.domain.models.Modification
import kz.ixtario.chocofoodapp.domain.usecases.functions.foods.SupplementUseCase
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Choices of a modification group are taken only while the group stays within its maximum. */
@RunWith(RobolectricTestRunner::class)
class ModifierLimitsTest {

    private val supplements = SupplementUseCase()

    private fun sauces(vararg counts: Int) = Modification(
        title = "Sauces", minOfChoices = 0, maxOfChoices = 2,
        modificationChoices = ArrayList(counts.mapIndexed { i, c -> Modification.ModificationChoice(oid = "$i", title = "Sauce $i", count = c) })
    )

    @Test
    fun choicesStopAtTheGroupMaximum() {
        val group = sauces(1, 0)
        // One choice with count 1 gives a group count of 1, which leaves one free place under
        // maxOfChoices 2.
        assertEquals(1, supplements.initializeGroupSupplementCount(group))
        assertEquals("success", supplements.initiateCheckSupplementCanBeAdded(group, group.modificationChoices[1], 1))

        // Both places taken: one more is refused with the group's limit.
        val full = sauces(1, 1)
        val refused = supplements.initiateCheckSupplementCanBeAdded(full, full.modificationChoices[0], 1)
        assertNotEquals("success", refused)
        assertTrue(refused.contains("Sauces") && refused.contains("2"))

        // A choice sold two at a time does not fit into the one free place; the message names the choice.
        val batch = supplements.initiateCheckSupplementCanBeAdded(group, group.modificationChoices[1], 2)
        assertTrue(batch.contains("Sauce 1"))
    }
}
