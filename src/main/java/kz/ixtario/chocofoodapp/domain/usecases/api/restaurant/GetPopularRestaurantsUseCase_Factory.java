/*
 * Builds GetPopularRestaurantsUseCase objects from a RestaurantDomainRepository provider captured
 * at create(). Every get() pulls one repository from it and constructs a new use case around it
 * through newInstance.
 */
package kz.ixtario.chocofoodapp.domain.usecases.api.restaurant;

import dagger.internal.Factory;

import javax.inject.Provider;

import kz.ixtario.chocofoodapp.domain.repository.restaurant.RestaurantDomainRepository;

public final class GetPopularRestaurantsUseCase_Factory implements Factory<GetPopularRestaurantsUseCase> {
  private final Provider<RestaurantDomainRepository> restaurantDomainRepositoryProvider;

  public GetPopularRestaurantsUseCase_Factory(
      Provider<RestaurantDomainRepository> restaurantDomainRepositoryProvider) {
    this.restaurantDomainRepositoryProvider = restaurantDomainRepositoryProvider;
  }

  @Override
  public GetPopularRestaurantsUseCase get() {
    // Nothing is cached here: two get() calls give two distinct use case objects, even if the
    // provider returns the same repository.
    return newInstance(restaurantDomainRepositoryProvider.get());
  }

  public static GetPopularRestaurantsUseCase_Factory create(
      Provider<RestaurantDomainRepository> restaurantDomainRepositoryProvider) {
    return new GetPopularRestaurantsUseCase_Factory(restaurantDomainRepositoryProvider);
  }

  public static GetPopularRestaurantsUseCase newInstance(
      RestaurantDomainRepository restaurantDomainRepository) {
    return new GetPopularRestaurantsUseCase(restaurantDomainRepository);
  }
}
