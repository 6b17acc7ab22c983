/*
 * Supplies GetRestaurantReviewDetailSuspend objects to Dagger: the factory holds a repository
 * provider, and each get() call pulls a repository from it and passes it to the constructor
 * through newInstance.
 */
package kz.ixtario.chocofoodapp.domain.usecases.api.restaurant;

import dagger.internal.Factory;

import javax.inject.Provider;

import kz.ixtario.chocofoodapp.domain.repository.restaurant.RestaurantDomainRepository;

public final class GetRestaurantReviewDetailSuspend_Factory implements Factory<GetRestaurantReviewDetailSuspend> {
  private final Provider<RestaurantDomainRepository> restaurantDomainRepositoryProvider;

  public GetRestaurantReviewDetailSuspend_Factory(
      Provider<RestaurantDomainRepository> restaurantDomainRepositoryProvider) {
    this.restaurantDomainRepositoryProvider = restaurantDomainRepositoryProvider;
  }

  /**
   * Calls the provider on every request, so each returned use case is a new object; whether the
   * repository is shared depends on how its provider is scoped.
   */
  @Override
  public GetRestaurantReviewDetailSuspend get() {
    return newInstance(restaurantDomainRepositoryProvider.get());
  }

  public static GetRestaurantReviewDetailSuspend_Factory create(
      Provider<RestaurantDomainRepository> restaurantDomainRepositoryProvider) {
    return new GetRestaurantReviewDetailSuspend_Factory(restaurantDomainRepositoryProvider);
  }

  public static GetRestaurantReviewDetailSuspend newInstance(
      RestaurantDomainRepository restaurantDomainRepository) {
    return new GetRestaurantReviewDetailSuspend(restaurantDomainRepository);
  }
}
