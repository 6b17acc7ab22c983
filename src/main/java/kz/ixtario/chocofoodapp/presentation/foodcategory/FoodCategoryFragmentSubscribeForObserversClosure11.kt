/*
 * Passes each single story it receives to the fragment's handleSingleStoryDeeplink, one call per
 * value.
 */
package kz.ixtario.chocofoodapp.presentation.foodcategory

import kz.ixtario.chocofoodapp.data.database.entities.StoryWithSlides

internal class FoodCategoryFragmentSubscribeForObserversClosure11(private val fragment: FoodCategoryFragment) : (StoryWithSlides) -> Unit {
    override fun invoke(story: StoryWithSlides) {
        fragment.handleSingleStoryDeeplink(story)
    }
}
