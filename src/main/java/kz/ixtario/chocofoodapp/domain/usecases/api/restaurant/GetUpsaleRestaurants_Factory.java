/*
 * Supplies GetUpsaleRestaurants to Dagger: get() takes a RestaurantDomainRepository from the
 * stored provider and passes it to the constructor through newInstance.
 */
package kz.ixtario.chocofoodapp.domain.usecases.api.restaurant;

import dagger.internal.Factory;

import javax.inject.Provider;

import kz.ixtario.chocofoodapp.domain.repository.restaurant.RestaurantDomainRepository;

public final class GetUpsaleRestaurants_Factory implements Factory<GetUpsaleRestaurants> {
  private final Provider<RestaurantDomainRepository> restaurantDomainRepositoryProvider;

  public GetUpsaleRestaurants_Factory(
      Provider<RestaurantDomainRepository> restaurantDomainRepositoryProvider) {
    this.restaurantDomainRepositoryProvider = restaurantDomainRepositoryProvider;
  }

  /**
   * Each call builds a new use case; whether the repository is shared between them depends on its
   * provider's scope.
   */
  @Override
  public GetUpsaleRestaurants get() {
    return newInstance(restaurantDomainRepositoryProvider.get());
  }

  /**
   * Only wraps the provider; no repository is read until get() runs.
   */
  public static GetUpsaleRestaurants_Factory create(
      Provider<RestaurantDomainRepository> restaurantDomainRepositoryProvider) {
    return new GetUpsaleRestaurants_Factory(restaurantDomainRepositoryProvider);
  }

  public static GetUpsaleRestaurants newInstance(
      RestaurantDomainRepository restaurantDomainRepository) {
    return new GetUpsaleRestaurants(restaurantDomainRepository);
  }
}
