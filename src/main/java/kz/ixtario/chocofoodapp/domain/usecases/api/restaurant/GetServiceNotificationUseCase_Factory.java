/*
 * Supplies GetServiceNotificationUseCase to Dagger. It keeps a restaurant repository provider and
 * an address repository provider; get() resolves both and forwards them to newInstance, which
 * passes them to the constructor. Unlike the factories here for other use cases that take these
 * same two repositories, no field injection follows construction.
 */
package kz.ixtario.chocofoodapp.domain.usecases.api.restaurant;

import dagger.internal.Factory;

import javax.inject.Provider;

import kz.ixtario.chocofoodapp.domain.database.address.AddressesDomainRepository;
import kz.ixtario.chocofoodapp.domain.repository.restaurant.RestaurantDomainRepository;

public final class GetServiceNotificationUseCase_Factory implements Factory<GetServiceNotificationUseCase> {
  private final Provider<RestaurantDomainRepository> restaurantDomainRepositoryProvider;

  private final Provider<AddressesDomainRepository> addressesDomainRepositoryProvider;

  public GetServiceNotificationUseCase_Factory(
      Provider<RestaurantDomainRepository> restaurantDomainRepositoryProvider,
      Provider<AddressesDomainRepository> addressesDomainRepositoryProvider) {
    this.restaurantDomainRepositoryProvider = restaurantDomainRepositoryProvider;
    this.addressesDomainRepositoryProvider = addressesDomainRepositoryProvider;
  }

  /**
   * Each call resolves both providers, restaurant repository first, and builds a new use case;
   * nothing is cached in this factory.
   */
  @Override
  public GetServiceNotificationUseCase get() {
    return newInstance(restaurantDomainRepositoryProvider.get(), addressesDomainRepositoryProvider.get());
  }

  public static GetServiceNotificationUseCase_Factory create(
      Provider<RestaurantDomainRepository> restaurantDomainRepositoryProvider,
      Provider<AddressesDomainRepository> addressesDomainRepositoryProvider) {
    return new GetServiceNotificationUseCase_Factory(restaurantDomainRepositoryProvider, addressesDomainRepositoryProvider);
  }

  /**
   * Argument order matches the constructor: restaurant repository, then address repository; both
   * have distinct types, so a swap would not compile.
   */
  public static GetServiceNotificationUseCase newInstance(
      RestaurantDomainRepository restaurantDomainRepository,
      AddressesDomainRepository addressesDomainRepository) {
    return new GetServiceNotificationUseCase(restaurantDomainRepository, addressesDomainRepository);
  }
}
