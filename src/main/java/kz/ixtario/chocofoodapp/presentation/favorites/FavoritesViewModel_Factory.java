/*
 * Creates FavoritesViewModel instances wired with four dependencies: favourite restaurants,
 * inactive restaurants, shared-preference data and a GetCurrentAddressFlow. The factory keeps one
 * provider per dependency. get pulls a value from each provider and passes the four values, in
 * constructor order, through newInstance to the FavoritesViewModel constructor.
 */
package kz.ixtario.chocofoodapp.presentation.favorites;

import dagger.internal.Factory;

import javax.inject.Provider;

import kz.ixtario.chocofoodapp.domain.database.address.GetCurrentAddressFlow;
import kz.ixtario.chocofoodapp.domain.usecases.api.favorite.GetFavoriteRestaurantsUseCase;
import kz.ixtario.chocofoodapp.domain.usecases.api.favorite.GetInactiveRestaurantUseCase;
import kz.ixtario.chocofoodapp.domain.usecases.shared.GetSharedPreferenceDataUseCase;

public final class FavoritesViewModel_Factory implements Factory<FavoritesViewModel> {
  private final Provider<GetFavoriteRestaurantsUseCase> getFavoriteRestaurantsUseCaseProvider;

  private final Provider<GetInactiveRestaurantUseCase> getInactiveRestaurantUseCaseProvider;

  private final Provider<GetSharedPreferenceDataUseCase> getSharedPreferenceDataUseCaseProvider;

  /**
   * Supplies the GetCurrentAddressFlow that is passed as the last constructor argument.
   */
  private final Provider<GetCurrentAddressFlow> getCurrentAddressUseCaseProvider;

  public FavoritesViewModel_Factory(
      Provider<GetFavoriteRestaurantsUseCase> getFavoriteRestaurantsUseCaseProvider,
      Provider<GetInactiveRestaurantUseCase> getInactiveRestaurantUseCaseProvider,
      Provider<GetSharedPreferenceDataUseCase> getSharedPreferenceDataUseCaseProvider,
      Provider<GetCurrentAddressFlow> getCurrentAddressUseCaseProvider) {
    this.getFavoriteRestaurantsUseCaseProvider = getFavoriteRestaurantsUseCaseProvider;
    this.getInactiveRestaurantUseCaseProvider = getInactiveRestaurantUseCaseProvider;
    this.getSharedPreferenceDataUseCaseProvider = getSharedPreferenceDataUseCaseProvider;
    this.getCurrentAddressUseCaseProvider = getCurrentAddressUseCaseProvider;
  }

  @Override
  public FavoritesViewModel get() {
    // Every call resolves all four providers anew and constructs a fresh view model; this factory
    // holds no instance between calls.
    return newInstance(getFavoriteRestaurantsUseCaseProvider.get(), getInactiveRestaurantUseCaseProvider.get(), getSharedPreferenceDataUseCaseProvider.get(), getCurrentAddressUseCaseProvider.get());
  }

  /**
   * Static counterpart to the constructor, building the factory from the four providers in the
   * same order.
   */
  public static FavoritesViewModel_Factory create(
      Provider<GetFavoriteRestaurantsUseCase> getFavoriteRestaurantsUseCaseProvider,
      Provider<GetInactiveRestaurantUseCase> getInactiveRestaurantUseCaseProvider,
      Provider<GetSharedPreferenceDataUseCase> getSharedPreferenceDataUseCaseProvider,
      Provider<GetCurrentAddressFlow> getCurrentAddressUseCaseProvider) {
    return new FavoritesViewModel_Factory(getFavoriteRestaurantsUseCaseProvider, getInactiveRestaurantUseCaseProvider, getSharedPreferenceDataUseCaseProvider, getCurrentAddressUseCaseProvider);
  }

  /**
   * Builds a view model from dependencies already resolved, bypassing the providers; because all
   * four parameter types differ, a swapped argument is rejected by the type checker.
   */
  public static FavoritesViewModel newInstance(
      GetFavoriteRestaurantsUseCase getFavoriteRestaurantsUseCase,
      GetInactiveRestaurantUseCase getInactiveRestaurantUseCase,
      GetSharedPreferenceDataUseCase getSharedPreferenceDataUseCase,
      GetCurrentAddressFlow getCurrentAddressUseCase) {
    return new FavoritesViewModel(getFavoriteRestaurantsUseCase, getInactiveRestaurantUseCase, getSharedPreferenceDataUseCase, getCurrentAddressUseCase);
  }
}
