/*
 * Declares the one method through which a SearchResultRestaurantFragment has its dependencies
 * injected.
 */
package kz.ixtario.chocofoodapp.presentation.search.restaurants;

public interface SearchResultRestaurantFragment_GeneratedInjector {
  void injectSearchResultRestaurantFragment(
      SearchResultRestaurantFragment searchResultRestaurantFragment);
}
