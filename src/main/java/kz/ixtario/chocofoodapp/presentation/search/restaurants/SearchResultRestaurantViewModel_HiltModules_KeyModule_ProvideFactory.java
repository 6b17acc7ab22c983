/*
 * Exposes the restaurant view model's key string as a Factory, and one stateless instance is
 * reused by all callers.
 */
package kz.ixtario.chocofoodapp.presentation.search.restaurants;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SearchResultRestaurantViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static SearchResultRestaurantViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // Throws if KeyModule.provide returns null, which keeps null out of the set of keys.
    return Preconditions.checkNotNullFromProvides(SearchResultRestaurantViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * Holder class that delays creating the single instance until create first reads it.
   */
  private static final class InstanceHolder {
    private static final SearchResultRestaurantViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new SearchResultRestaurantViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
