/*
 * Constructs GetRestaurantCountByCategoryUseCase objects on demand. Each get() takes a
 * RestaurantDomainRepository from the stored provider and hands it to the use case constructor via
 * newInstance.
 */
package kz.ixtario.chocofoodapp.domain.usecases.api.restaurant;

import dagger.internal.Factory;

import javax.inject.Provider;

import kz.ixtario.chocofoodapp.domain.repository.restaurant.RestaurantDomainRepository;

public final class GetRestaurantCountByCategoryUseCase_Factory implements Factory<GetRestaurantCountByCategoryUseCase> {
  private final Provider<RestaurantDomainRepository> restaurantDomainRepositoryProvider;

  public GetRestaurantCountByCategoryUseCase_Factory(
      Provider<RestaurantDomainRepository> restaurantDomainRepositoryProvider) {
    this.restaurantDomainRepositoryProvider = restaurantDomainRepositoryProvider;
  }

  @Override
  public GetRestaurantCountByCategoryUseCase get() {
    return newInstance(restaurantDomainRepositoryProvider.get());
  }

  public static GetRestaurantCountByCategoryUseCase_Factory create(
      Provider<RestaurantDomainRepository> restaurantDomainRepositoryProvider) {
    return new GetRestaurantCountByCategoryUseCase_Factory(restaurantDomainRepositoryProvider);
  }

  /**
   * Usable without a provider when the caller already has a repository. Because get() routes
   * through here as well, the two construction paths cannot drift apart.
   */
  public static GetRestaurantCountByCategoryUseCase newInstance(
      RestaurantDomainRepository restaurantDomainRepository) {
    return new GetRestaurantCountByCategoryUseCase(restaurantDomainRepository);
  }
}
