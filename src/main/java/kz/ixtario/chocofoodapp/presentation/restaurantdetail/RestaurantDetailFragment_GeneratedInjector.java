/*
 * Declares the method a component calls to inject a RestaurantDetailFragment's members.
 */
package kz.ixtario.chocofoodapp.presentation.restaurantdetail;

public interface RestaurantDetailFragment_GeneratedInjector {
  void injectRestaurantDetailFragment(RestaurantDetailFragment restaurantDetailFragment);
}
