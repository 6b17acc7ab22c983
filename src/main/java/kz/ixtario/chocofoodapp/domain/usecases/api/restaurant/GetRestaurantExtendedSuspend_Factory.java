/*
 * Supplies GetRestaurantExtendedSuspend objects to the injection graph. create() wraps a
 * RestaurantDomainRepository provider, and each get() resolves it once and builds a new instance
 * through newInstance, the single place the constructor is called.
 */
package kz.ixtario.chocofoodapp.domain.usecases.api.restaurant;

import dagger.internal.Factory;

import javax.inject.Provider;

import kz.ixtario.chocofoodapp.domain.repository.restaurant.RestaurantDomainRepository;

public final class GetRestaurantExtendedSuspend_Factory implements Factory<GetRestaurantExtendedSuspend> {
  /**
   * Final and set only in the constructor, so one factory always draws repositories from the same
   * provider.
   */
  private final Provider<RestaurantDomainRepository> restaurantDomainRepositoryProvider;

  public GetRestaurantExtendedSuspend_Factory(
      Provider<RestaurantDomainRepository> restaurantDomainRepositoryProvider) {
    this.restaurantDomainRepositoryProvider = restaurantDomainRepositoryProvider;
  }

  @Override
  public GetRestaurantExtendedSuspend get() {
    return newInstance(restaurantDomainRepositoryProvider.get());
  }

  public static GetRestaurantExtendedSuspend_Factory create(
      Provider<RestaurantDomainRepository> restaurantDomainRepositoryProvider) {
    return new GetRestaurantExtendedSuspend_Factory(restaurantDomainRepositoryProvider);
  }

  public static GetRestaurantExtendedSuspend newInstance(
      RestaurantDomainRepository restaurantDomainRepository) {
    return new GetRestaurantExtendedSuspend(restaurantDomainRepository);
  }
}
