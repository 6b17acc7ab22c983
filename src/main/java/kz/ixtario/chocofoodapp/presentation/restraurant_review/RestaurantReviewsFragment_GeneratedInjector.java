/*
 * Declares the hook a component implements to inject a RestaurantReviewsFragment.
 */
package kz.ixtario.chocofoodapp.presentation.restraurant_review;

public interface RestaurantReviewsFragment_GeneratedInjector {
  void injectRestaurantReviewsFragment(RestaurantReviewsFragment fragment);
}
