/*
 * Adapts RepositoryModule's binding from the data-layer RestaurantLocationPinsRepository to the
 * domain-layer RestaurantLocationPinsDomainRepository as a Dagger factory. get() first resolves
 * the data repository from its provider, then hands it with the module to the static helper, which
 * calls the module method and throws if it returns null. create and the constructor only store
 * their arguments, so nothing is built until get() runs.
 */
package kz.ixtario.chocofoodapp.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import kz.ixtario.chocofoodapp.data.repository.map.RestaurantLocationPinsRepository;
import kz.ixtario.chocofoodapp.domain.repository.map.RestaurantLocationPinsDomainRepository;

public final class RepositoryModule_ProvideRestaurantLocationPinsDomainRepositoryFactory implements Factory<RestaurantLocationPinsDomainRepository> {
  private final RepositoryModule module;

  /**
   * Read on every get(); the factory keeps no resolved instance.
   */
  private final Provider<RestaurantLocationPinsRepository> restaurantLocationPinsRepositoryProvider;

  public RepositoryModule_ProvideRestaurantLocationPinsDomainRepositoryFactory(
      RepositoryModule module,
      Provider<RestaurantLocationPinsRepository> restaurantLocationPinsRepositoryProvider) {
    this.module = module;
    this.restaurantLocationPinsRepositoryProvider = restaurantLocationPinsRepositoryProvider;
  }

  @Override
  public RestaurantLocationPinsDomainRepository get() {
    return provideRestaurantLocationPinsDomainRepository(module, restaurantLocationPinsRepositoryProvider.get());
  }

  public static RepositoryModule_ProvideRestaurantLocationPinsDomainRepositoryFactory create(
      RepositoryModule module,
      Provider<RestaurantLocationPinsRepository> restaurantLocationPinsRepositoryProvider) {
    return new RepositoryModule_ProvideRestaurantLocationPinsDomainRepositoryFactory(module, restaurantLocationPinsRepositoryProvider);
  }

  public static RestaurantLocationPinsDomainRepository provideRestaurantLocationPinsDomainRepository(
      RepositoryModule instance, RestaurantLocationPinsRepository restaurantLocationPinsRepository) {
    // The message names the null-return rule so a failure points at the module method.
    return Preconditions.checkNotNull(instance.provideRestaurantLocationPinsDomainRepository(restaurantLocationPinsRepository), "Cannot return null from a non-@Nullable @Provides method");
  }
}
