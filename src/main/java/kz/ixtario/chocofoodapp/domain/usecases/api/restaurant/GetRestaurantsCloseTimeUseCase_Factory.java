/*
 * Supplies GetRestaurantsCloseTimeUseCase to Dagger by pulling a RestaurantDomainRepository from
 * its provider and passing it to the constructor.
 */
package kz.ixtario.chocofoodapp.domain.usecases.api.restaurant;

import dagger.internal.Factory;

import javax.inject.Provider;

import kz.ixtario.chocofoodapp.domain.repository.restaurant.RestaurantDomainRepository;

public final class GetRestaurantsCloseTimeUseCase_Factory implements Factory<GetRestaurantsCloseTimeUseCase> {
  private final Provider<RestaurantDomainRepository> restaurantDomainRepositoryProvider;

  public GetRestaurantsCloseTimeUseCase_Factory(
      Provider<RestaurantDomainRepository> restaurantDomainRepositoryProvider) {
    this.restaurantDomainRepositoryProvider = restaurantDomainRepositoryProvider;
  }

  /**
   * No caching here: each call reads the provider and constructs a new use case around the
   * repository it returns.
   */
  @Override
  public GetRestaurantsCloseTimeUseCase get() {
    return newInstance(restaurantDomainRepositoryProvider.get());
  }

  public static GetRestaurantsCloseTimeUseCase_Factory create(
      Provider<RestaurantDomainRepository> restaurantDomainRepositoryProvider) {
    return new GetRestaurantsCloseTimeUseCase_Factory(restaurantDomainRepositoryProvider);
  }

  /**
   * Static constructor wrapper that takes a ready repository instead of a provider, so callers can
   * build the use case without one.
   */
  public static GetRestaurantsCloseTimeUseCase newInstance(
      RestaurantDomainRepository restaurantDomainRepository) {
    return new GetRestaurantsCloseTimeUseCase(restaurantDomainRepository);
  }
}
