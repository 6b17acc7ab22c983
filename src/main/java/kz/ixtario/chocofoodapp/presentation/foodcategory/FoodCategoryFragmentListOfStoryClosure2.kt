/*
 * Returns a new, empty story ArrayList on every call, so no two callers share one list.
 */
package kz.ixtario.chocofoodapp.presentation.foodcategory

import kz.ixtario.chocofoodapp.data.database.entities.StoryWithSlides

internal object FoodCategoryFragmentListOfStoryClosure2 : () -> ArrayList<StoryWithSlides> {
    override fun invoke(): ArrayList<StoryWithSlides> {
        return ArrayList()
    }
}
