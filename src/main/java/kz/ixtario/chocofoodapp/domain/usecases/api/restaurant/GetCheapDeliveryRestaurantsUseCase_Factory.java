/*
 * Creates GetCheapDeliveryRestaurantsUseCase objects in two steps. First the restaurant and
 * address repositories go through the constructor. Then the matching members injector writes the
 * FavoritesManager into a field of the finished object. The three providers are stored from
 * create() onward, and each is asked once per get() call. Callers of get() receive an instance
 * with all three set, while newInstance alone covers only the constructor step.
 */
package kz.ixtario.chocofoodapp.domain.usecases.api.restaurant;

import dagger.internal.Factory;

import javax.inject.Provider;

import kz.ixtario.chocofoodapp.domain.database.address.AddressesDomainRepository;
import kz.ixtario.chocofoodapp.domain.repository.restaurant.RestaurantDomainRepository;
import kz.ixtario.chocofoodapp.presentation.favorites.FavoritesManager;

public final class GetCheapDeliveryRestaurantsUseCase_Factory implements Factory<GetCheapDeliveryRestaurantsUseCase> {
  private final Provider<RestaurantDomainRepository> restaurantDomainRepositoryProvider;

  private final Provider<AddressesDomainRepository> addressesDomainRepositoryProvider;

  private final Provider<FavoritesManager> favoritesManagerProvider;

  public GetCheapDeliveryRestaurantsUseCase_Factory(
      Provider<RestaurantDomainRepository> restaurantDomainRepositoryProvider,
      Provider<AddressesDomainRepository> addressesDomainRepositoryProvider,
      Provider<FavoritesManager> favoritesManagerProvider) {
    this.restaurantDomainRepositoryProvider = restaurantDomainRepositoryProvider;
    this.addressesDomainRepositoryProvider = addressesDomainRepositoryProvider;
    this.favoritesManagerProvider = favoritesManagerProvider;
  }

  @Override
  public GetCheapDeliveryRestaurantsUseCase get() {
    // Constructor dependencies are resolved first, because the favorites manager can only be
    // assigned once the object exists.
    GetCheapDeliveryRestaurantsUseCase instance = newInstance(
        restaurantDomainRepositoryProvider.get(), addressesDomainRepositoryProvider.get());
    // Sets the favoritesManager field on the new instance. Without this step, the object returned
    // by get() would carry only what the constructor gave it.
    GetCheapDeliveryRestaurantsUseCase_MembersInjector.injectFavoritesManager(instance, favoritesManagerProvider.get());
    return instance;
  }

  public static GetCheapDeliveryRestaurantsUseCase_Factory create(
      Provider<RestaurantDomainRepository> restaurantDomainRepositoryProvider,
      Provider<AddressesDomainRepository> addressesDomainRepositoryProvider,
      Provider<FavoritesManager> favoritesManagerProvider) {
    return new GetCheapDeliveryRestaurantsUseCase_Factory(restaurantDomainRepositoryProvider, addressesDomainRepositoryProvider, favoritesManagerProvider);
  }

  public static GetCheapDeliveryRestaurantsUseCase newInstance(
      RestaurantDomainRepository restaurantDomainRepository,
      AddressesDomainRepository addressesDomainRepository) {
    return new GetCheapDeliveryRestaurantsUseCase(restaurantDomainRepository, addressesDomainRepository);
  }
}
