/*
 * Hands each received list of stories with slides to the fragment's handleSmartStories as it is.
 */
package kz.ixtario.chocofoodapp.presentation.foodcategory

import kz.ixtario.chocofoodapp.data.database.entities.StoryWithSlides

internal class FoodCategoryFragmentSubscribeForObserversClosure10(private val fragment: FoodCategoryFragment) : (List<StoryWithSlides>) -> Unit {
    override fun invoke(stories: List<StoryWithSlides>) {
        fragment.handleSmartStories(stories)
    }
}
