/*
 * Builds RestaurantRepository instances for Dagger: get() pulls an ApiImplementation from the held
 * provider and hands it to newInstance, which calls the constructor directly.
 */
package kz.ixtario.chocofoodapp.data.repository.restaurant;

import dagger.internal.Factory;

import javax.inject.Provider;

import kz.ixtario.chocofoodapp.data.api.ApiImplementation;

public final class RestaurantRepository_Factory implements Factory<RestaurantRepository> {
  private final Provider<ApiImplementation> apiImplementationProvider;

  public RestaurantRepository_Factory(Provider<ApiImplementation> apiImplementationProvider) {
    this.apiImplementationProvider = apiImplementationProvider;
  }

  @Override
  public RestaurantRepository get() {
    // The provider is read anew and a new repository is constructed on each call; the factory
    // itself keeps nothing between calls.
    return newInstance(apiImplementationProvider.get());
  }

  public static RestaurantRepository_Factory create(
      Provider<ApiImplementation> apiImplementationProvider) {
    return new RestaurantRepository_Factory(apiImplementationProvider);
  }

  public static RestaurantRepository newInstance(ApiImplementation apiImplementation) {
    return new RestaurantRepository(apiImplementation);
  }
}
