/*
 * Hands RestaurantDomainRepository to Dagger. get() asks the provider for a RestaurantRepository,
 * lets RepositoryModule.providesRestaurantDomainRepository build the result from it, and checks
 * that result for null.
 */
package kz.ixtario.chocofoodapp.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import kz.ixtario.chocofoodapp.data.repository.restaurant.RestaurantRepository;
import kz.ixtario.chocofoodapp.domain.repository.restaurant.RestaurantDomainRepository;

public final class RepositoryModule_ProvidesRestaurantDomainRepositoryFactory implements Factory<RestaurantDomainRepository> {
  private final RepositoryModule module;

  /**
   * This is the lazily resolved RestaurantRepository dependency, which is fetched once per get()
   * call.
   */
  private final Provider<RestaurantRepository> restaurantRepositoryProvider;

  public RepositoryModule_ProvidesRestaurantDomainRepositoryFactory(
      RepositoryModule module,
      Provider<RestaurantRepository> restaurantRepositoryProvider) {
    this.module = module;
    this.restaurantRepositoryProvider = restaurantRepositoryProvider;
  }

  @Override
  public RestaurantDomainRepository get() {
    // This is not cached, so repeated calls can return distinct objects unless the module or
    // provider reuses one.
    return providesRestaurantDomainRepository(module, restaurantRepositoryProvider.get());
  }

  public static RepositoryModule_ProvidesRestaurantDomainRepositoryFactory create(
      RepositoryModule module,
      Provider<RestaurantRepository> restaurantRepositoryProvider) {
    return new RepositoryModule_ProvidesRestaurantDomainRepositoryFactory(module, restaurantRepositoryProvider);
  }

  /**
   * This static helper takes an already resolved RestaurantRepository, so it can be called
   * directly without constructing the factory.
   */
  public static RestaurantDomainRepository providesRestaurantDomainRepository(
      RepositoryModule instance, RestaurantRepository restaurantRepository) {
    // Null from the module is turned into a NullPointerException with the quoted message.
    return Preconditions.checkNotNull(
        instance.providesRestaurantDomainRepository(restaurantRepository),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
