/*
 * Hands each list of StoryWithSlides to the fragment's handleSmartStories as received, so an empty
 * list reaches the fragment too.
 */
package kz.ixtario.chocofoodapp.presentation.foodcategory

import kz.ixtario.chocofoodapp.data.database.entities.StoryWithSlides

internal class FoodCategoryFragmentSubscribeForObserversClosure9(
    private val fragment: FoodCategoryFragment
) : (List<StoryWithSlides>) -> Unit {
    override fun invoke(stories: List<StoryWithSlides>) {
        fragment.handleSmartStories(stories)
    }
}
