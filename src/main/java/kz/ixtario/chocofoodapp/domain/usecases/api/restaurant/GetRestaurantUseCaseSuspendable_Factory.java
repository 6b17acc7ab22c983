/*
 * Assembles GetRestaurantUseCaseSuspendable in two steps: newInstance passes the restaurant and
 * address repositories to the constructor, then get() sets the favoritesManager field through the
 * members injector. The favorites manager is therefore never a constructor argument, and the
 * constructor runs before that field holds a value. create() only wraps the three providers, and
 * each get() reads all three again.
 */
package kz.ixtario.chocofoodapp.domain.usecases.api.restaurant;

import dagger.internal.Factory;

import javax.inject.Provider;

import kz.ixtario.chocofoodapp.domain.database.address.AddressesDomainRepository;
import kz.ixtario.chocofoodapp.domain.repository.restaurant.RestaurantDomainRepository;
import kz.ixtario.chocofoodapp.presentation.favorites.FavoritesManager;

public final class GetRestaurantUseCaseSuspendable_Factory implements Factory<GetRestaurantUseCaseSuspendable> {
  private final Provider<RestaurantDomainRepository> restaurantDomainRepositoryProvider;

  private final Provider<AddressesDomainRepository> addressesDomainRepositoryProvider;

  /**
   * Feeds only the field injection step, not the constructor.
   */
  private final Provider<FavoritesManager> favoritesManagerProvider;

  public GetRestaurantUseCaseSuspendable_Factory(
      Provider<RestaurantDomainRepository> restaurantDomainRepositoryProvider,
      Provider<AddressesDomainRepository> addressesDomainRepositoryProvider,
      Provider<FavoritesManager> favoritesManagerProvider) {
    this.restaurantDomainRepositoryProvider = restaurantDomainRepositoryProvider;
    this.addressesDomainRepositoryProvider = addressesDomainRepositoryProvider;
    this.favoritesManagerProvider = favoritesManagerProvider;
  }

  @Override
  public GetRestaurantUseCaseSuspendable get() {
    // The constructor runs first with the two repositories; any code it runs cannot rely on
    // favoritesManager yet.
    GetRestaurantUseCaseSuspendable instance = newInstance(restaurantDomainRepositoryProvider.get(), addressesDomainRepositoryProvider.get());
    GetRestaurantUseCaseSuspendable_MembersInjector.injectFavoritesManager(instance, favoritesManagerProvider.get());
    return instance;
  }

  public static GetRestaurantUseCaseSuspendable_Factory create(
      Provider<RestaurantDomainRepository> restaurantDomainRepositoryProvider,
      Provider<AddressesDomainRepository> addressesDomainRepositoryProvider,
      Provider<FavoritesManager> favoritesManagerProvider) {
    return new GetRestaurantUseCaseSuspendable_Factory(restaurantDomainRepositoryProvider, addressesDomainRepositoryProvider, favoritesManagerProvider);
  }

  /**
   * Calling this directly yields an object whose favoritesManager is still unset; callers must
   * apply GetRestaurantUseCaseSuspendable_MembersInjector.injectFavoritesManager themselves, as
   * get() does.
   */
  public static GetRestaurantUseCaseSuspendable newInstance(
      RestaurantDomainRepository restaurantDomainRepository,
      AddressesDomainRepository addressesDomainRepository) {
    return new GetRestaurantUseCaseSuspendable(restaurantDomainRepository, addressesDomainRepository);
  }
}
