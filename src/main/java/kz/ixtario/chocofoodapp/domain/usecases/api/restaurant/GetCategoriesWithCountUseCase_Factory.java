/*
 * Supplies GetCategoriesWithCountUseCase objects to the injection graph. create() wraps a
 * RestaurantDomainRepository provider in this factory, and each get() pulls a repository from it
 * and constructs a new use case through newInstance.
 */
package kz.ixtario.chocofoodapp.domain.usecases.api.restaurant;

import dagger.internal.Factory;

import javax.inject.Provider;

import kz.ixtario.chocofoodapp.domain.repository.restaurant.RestaurantDomainRepository;

public final class GetCategoriesWithCountUseCase_Factory implements Factory<GetCategoriesWithCountUseCase> {
  private final Provider<RestaurantDomainRepository> restaurantDomainRepositoryProvider;

  public GetCategoriesWithCountUseCase_Factory(
      Provider<RestaurantDomainRepository> restaurantDomainRepositoryProvider) {
    this.restaurantDomainRepositoryProvider = restaurantDomainRepositoryProvider;
  }

  @Override
  public GetCategoriesWithCountUseCase get() {
    return newInstance(restaurantDomainRepositoryProvider.get());
  }

  public static GetCategoriesWithCountUseCase_Factory create(
      Provider<RestaurantDomainRepository> restaurantDomainRepositoryProvider) {
    return new GetCategoriesWithCountUseCase_Factory(restaurantDomainRepositoryProvider);
  }

  /**
   * Lets a caller that already holds a repository build the use case without a provider. get()
   * delegates here too, so both paths share one constructor call.
   */
  public static GetCategoriesWithCountUseCase newInstance(
      RestaurantDomainRepository restaurantDomainRepository) {
    return new GetCategoriesWithCountUseCase(restaurantDomainRepository);
  }
}
