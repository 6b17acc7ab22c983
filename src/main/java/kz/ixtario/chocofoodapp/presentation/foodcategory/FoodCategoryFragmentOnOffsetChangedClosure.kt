/*
 * Turns an app-bar offset change into top-container state changes on the fragment. It compares the
 * new scroll distance with the one the previous run stored in fragment.appBarOffset. Growth past
 * the threshold shrinks or expands the container while the address is shown. A decrease while the
 * address is hidden expands it. The offset is stored last, so each run compares against the one
 * before it.
 */
package kz.ixtario.chocofoodapp.presentation.foodcategory

import kotlin.math.abs
import kotlinx.coroutines.CoroutineScope

internal class FoodCategoryFragmentOnOffsetChangedClosure(
    private val verticalOffset: Int,
    private val fragment: FoodCategoryFragment
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val offsetThreshold = 35
        val minOffset = 0
        val maxOffset = 2000

        // Negates the offset, so a verticalOffset of -120 gives 120.
        val scrollDirection = -verticalOffset
        val previousOffset = fragment.appBarOffset
        val distanceChanged = abs(scrollDirection - fragment.appBarOffset)

        when {
            distanceChanged > offsetThreshold &&
                    scrollDirection != minOffset &&
                    scrollDirection > previousOffset &&
                    fragment.isAnimationAllowed &&
                    fragment.isAddressShown &&
                    scrollDirection < maxOffset -> {

                // Offset grew: shrink the expanded container or expand the notification one
                if (fragment.topContainerState == FoodCategoryTopContainerState.EXPANDED) {
                    fragment.setTopContainerState(FoodCategoryTopContainerState.SHRINK)
                } else if (fragment.topContainerState == FoodCategoryTopContainerState.SERVICE_NOTIFICATION) {
                    fragment.setTopContainerState(FoodCategoryTopContainerState.EXPANDED)
                }
            }
            distanceChanged > offsetThreshold -> {
                if (scrollDirection != minOffset &&
                    scrollDirection < previousOffset &&
                    fragment.isAnimationAllowed &&
                    !fragment.isAddressShown &&
                    scrollDirection < maxOffset
                ) {
                    fragment.setTopContainerState(FoodCategoryTopContainerState.EXPANDED)
                }
            }
        }

        // Stored even when no state changes. Steps of 30 from 0 to 30 to 60 therefore never exceed
        // 35, and a gradual scroll triggers nothing.
        fragment.appBarOffset = -verticalOffset
    }
}
