/*
 * Assembles GetSortedRestaurantsUseCaseSuspend in two stages: newInstance passes the restaurant
 * and address repositories to the constructor, and get() then sets favoritesManager through
 * GetSortedRestaurantsUseCaseSuspend_MembersInjector. The three providers are stored by create()
 * or the constructor and read again on every get() call, so each request yields a new use case.
 */
package kz.ixtario.chocofoodapp.domain.usecases.api.restaurant;

import dagger.internal.Factory;

import javax.inject.Provider;

import kz.ixtario.chocofoodapp.domain.database.address.AddressesDomainRepository;
import kz.ixtario.chocofoodapp.domain.repository.restaurant.RestaurantDomainRepository;
import kz.ixtario.chocofoodapp.presentation.favorites.FavoritesManager;

public final class GetSortedRestaurantsUseCaseSuspend_Factory implements Factory<GetSortedRestaurantsUseCaseSuspend> {
  private final Provider<RestaurantDomainRepository> restaurantDomainRepositoryProvider;

  private final Provider<AddressesDomainRepository> addressesDomainRepositoryProvider;

  /**
   * Used only after construction, for the field assignment, never as a constructor argument.
   */
  private final Provider<FavoritesManager> favoritesManagerProvider;

  public GetSortedRestaurantsUseCaseSuspend_Factory(
      Provider<RestaurantDomainRepository> restaurantDomainRepositoryProvider,
      Provider<AddressesDomainRepository> addressesDomainRepositoryProvider,
      Provider<FavoritesManager> favoritesManagerProvider) {
    this.restaurantDomainRepositoryProvider = restaurantDomainRepositoryProvider;
    this.addressesDomainRepositoryProvider = addressesDomainRepositoryProvider;
    this.favoritesManagerProvider = favoritesManagerProvider;
  }

  @Override
  public GetSortedRestaurantsUseCaseSuspend get() {
    // The object exists here without a favoritesManager; the injection on the next line must run
    // before it is returned.
    GetSortedRestaurantsUseCaseSuspend instance = newInstance(restaurantDomainRepositoryProvider.get(), addressesDomainRepositoryProvider.get());
    GetSortedRestaurantsUseCaseSuspend_MembersInjector.injectFavoritesManager(instance, favoritesManagerProvider.get());
    return instance;
  }

  public static GetSortedRestaurantsUseCaseSuspend_Factory create(
      Provider<RestaurantDomainRepository> restaurantDomainRepositoryProvider,
      Provider<AddressesDomainRepository> addressesDomainRepositoryProvider,
      Provider<FavoritesManager> favoritesManagerProvider) {
    return new GetSortedRestaurantsUseCaseSuspend_Factory(restaurantDomainRepositoryProvider, addressesDomainRepositoryProvider, favoritesManagerProvider);
  }

  /**
   * Builds the object without its favorites manager; direct callers have to run
   * injectFavoritesManager themselves.
   */
  public static GetSortedRestaurantsUseCaseSuspend newInstance(
      RestaurantDomainRepository restaurantDomainRepository,
      AddressesDomainRepository addressesDomainRepository) {
    return new GetSortedRestaurantsUseCaseSuspend(restaurantDomainRepository, addressesDomainRepository);
  }
}
