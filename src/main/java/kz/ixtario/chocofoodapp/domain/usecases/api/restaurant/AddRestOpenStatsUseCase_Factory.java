/*
 * Builds AddRestOpenStatsUseCase objects for dependency injection. The factory holds a Provider of
 * RestaurantDomainRepository. On each get(), it asks that provider for a repository and passes the
 * result to the use case constructor through newInstance.
 */
package kz.ixtario.chocofoodapp.domain.usecases.api.restaurant;

import dagger.internal.Factory;

import javax.inject.Provider;

import kz.ixtario.chocofoodapp.domain.repository.restaurant.RestaurantDomainRepository;

public final class AddRestOpenStatsUseCase_Factory implements Factory<AddRestOpenStatsUseCase> {
  /**
   * Queried once per get() call, so each use case receives whatever repository this provider hands
   * back at that moment.
   */
  private final Provider<RestaurantDomainRepository> restaurantDomainRepositoryProvider;

  public AddRestOpenStatsUseCase_Factory(
      Provider<RestaurantDomainRepository> restaurantDomainRepositoryProvider) {
    this.restaurantDomainRepositoryProvider = restaurantDomainRepositoryProvider;
  }

  @Override
  public AddRestOpenStatsUseCase get() {
    return newInstance(restaurantDomainRepositoryProvider.get());
  }

  public static AddRestOpenStatsUseCase_Factory create(
      Provider<RestaurantDomainRepository> restaurantDomainRepositoryProvider) {
    return new AddRestOpenStatsUseCase_Factory(restaurantDomainRepositoryProvider);
  }

  public static AddRestOpenStatsUseCase newInstance(
      RestaurantDomainRepository restaurantDomainRepository) {
    return new AddRestOpenStatsUseCase(restaurantDomainRepository);
  }
}
