/*
 * Plain enum with no data; each constant names one layout of the top container, and exactly one
 * applies at a time.
 */
package kz.ixtario.chocofoodapp.presentation.foodcategory

/**
 * States of the feed's top container: the address row expanded, shrunk on scroll, or expanded
 * with a service notification under it.
 */
enum class FoodCategoryTopContainerState {
    EXPANDED,
    SHRINK,
    SERVICE_NOTIFICATION
}
