/*
 * Names three fixed initial-state values; the enum carries no data or behaviour beyond its
 * constants.
 */
package kz.ixtario.chocofoodapp.presentation.review_order

enum class NewReviewOrderFragmentInitialState {
    OrderDelivered(),
    RatingSelected(),
    AutoOpen()
}
