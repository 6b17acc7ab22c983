/*
 * Builds GetRestaurantsUseCaseFlow in two steps: the constructor receives the restaurant
 * repository and the shared-preference use case, then the members injector assigns
 * favoritesManager on the new object. get() reads all three providers on each call, in that order,
 * and returns the fully populated instance. create() only stores the providers.
 */
package kz.ixtario.chocofoodapp.domain.usecases.api.restaurant;

import dagger.internal.Factory;

import javax.inject.Provider;

import kz.ixtario.chocofoodapp.domain.repository.restaurant.RestaurantDomainRepository;
import kz.ixtario.chocofoodapp.domain.usecases.shared.GetSharedPreferenceDataUseCase;
import kz.ixtario.chocofoodapp.presentation.favorites.FavoritesManager;

public final class GetRestaurantsUseCaseFlow_Factory implements Factory<GetRestaurantsUseCaseFlow> {
  private final Provider<RestaurantDomainRepository> restaurantDomainRepositoryProvider;

  /**
   * Holds a use case rather than a repository; it is handed to the constructor as its second
   * argument.
   */
  private final Provider<GetSharedPreferenceDataUseCase> getSharedPreferenceUseCaseProvider;

  private final Provider<FavoritesManager> favoritesManagerProvider;

  public GetRestaurantsUseCaseFlow_Factory(
      Provider<RestaurantDomainRepository> restaurantDomainRepositoryProvider,
      Provider<GetSharedPreferenceDataUseCase> getSharedPreferenceUseCaseProvider,
      Provider<FavoritesManager> favoritesManagerProvider) {
    this.restaurantDomainRepositoryProvider = restaurantDomainRepositoryProvider;
    this.getSharedPreferenceUseCaseProvider = getSharedPreferenceUseCaseProvider;
    this.favoritesManagerProvider = favoritesManagerProvider;
  }

  @Override
  public GetRestaurantsUseCaseFlow get() {
    // Construction happens first, so favoritesManager is unset while the constructor body runs and
    // is filled only by the next step.
    GetRestaurantsUseCaseFlow instance = newInstance(restaurantDomainRepositoryProvider.get(), getSharedPreferenceUseCaseProvider.get());
    GetRestaurantsUseCaseFlow_MembersInjector.injectFavoritesManager(instance, favoritesManagerProvider.get());
    return instance;
  }

  public static GetRestaurantsUseCaseFlow_Factory create(
      Provider<RestaurantDomainRepository> restaurantDomainRepositoryProvider,
      Provider<GetSharedPreferenceDataUseCase> getSharedPreferenceUseCaseProvider,
      Provider<FavoritesManager> favoritesManagerProvider) {
    return new GetRestaurantsUseCaseFlow_Factory(restaurantDomainRepositoryProvider, getSharedPreferenceUseCaseProvider, favoritesManagerProvider);
  }

  /**
   * Takes only the constructor arguments; an object built here still needs injectFavoritesManager
   * before its favoritesManager field holds a value.
   */
  public static GetRestaurantsUseCaseFlow newInstance(
      RestaurantDomainRepository restaurantDomainRepository,
      GetSharedPreferenceDataUseCase getSharedPreferenceUseCase) {
    return new GetRestaurantsUseCaseFlow(restaurantDomainRepository, getSharedPreferenceUseCase);
  }
}
