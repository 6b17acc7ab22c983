/*
 * Builds FavoritesManager objects from three favourite-restaurant use cases: fetching favourite
 * ids, adding a favourite restaurant and deleting one. The providers are captured at construction.
 * get resolves each provider and hands the results to newInstance, which calls the
 * FavoritesManager constructor directly.
 */
package kz.ixtario.chocofoodapp.presentation.favorites;

import dagger.internal.Factory;

import javax.inject.Provider;

import kz.ixtario.chocofoodapp.domain.usecases.api.favorite.AddFavoriteRestaurantUseCase;
import kz.ixtario.chocofoodapp.domain.usecases.api.favorite.DeleteFavoriteRestaurantUseCase;
import kz.ixtario.chocofoodapp.domain.usecases.api.favorite.GetFavoriteIdsUseCase;

public final class FavoritesManager_Factory implements Factory<FavoritesManager> {
  private final Provider<GetFavoriteIdsUseCase> getFavoriteIdsUseCaseProvider;

  private final Provider<AddFavoriteRestaurantUseCase> addFavoriteRestaurantUseCaseProvider;

  private final Provider<DeleteFavoriteRestaurantUseCase> deleteFavoriteRestaurantUseCaseProvider;

  public FavoritesManager_Factory(Provider<GetFavoriteIdsUseCase> getFavoriteIdsUseCaseProvider,
      Provider<AddFavoriteRestaurantUseCase> addFavoriteRestaurantUseCaseProvider,
      Provider<DeleteFavoriteRestaurantUseCase> deleteFavoriteRestaurantUseCaseProvider) {
    this.getFavoriteIdsUseCaseProvider = getFavoriteIdsUseCaseProvider;
    this.addFavoriteRestaurantUseCaseProvider = addFavoriteRestaurantUseCaseProvider;
    this.deleteFavoriteRestaurantUseCaseProvider = deleteFavoriteRestaurantUseCaseProvider;
  }

  @Override
  public FavoritesManager get() {
    // Providers are read in constructor-parameter order on every call, and newInstance uses new,
    // so two get calls yield two separate FavoritesManager objects.
    return newInstance(getFavoriteIdsUseCaseProvider.get(), addFavoriteRestaurantUseCaseProvider.get(), deleteFavoriteRestaurantUseCaseProvider.get());
  }

  /**
   * Static entry point equivalent to the constructor; it caches nothing, so each call returns a
   * new factory.
   */
  public static FavoritesManager_Factory create(
      Provider<GetFavoriteIdsUseCase> getFavoriteIdsUseCaseProvider,
      Provider<AddFavoriteRestaurantUseCase> addFavoriteRestaurantUseCaseProvider,
      Provider<DeleteFavoriteRestaurantUseCase> deleteFavoriteRestaurantUseCaseProvider) {
    return new FavoritesManager_Factory(getFavoriteIdsUseCaseProvider, addFavoriteRestaurantUseCaseProvider, deleteFavoriteRestaurantUseCaseProvider);
  }

  /**
   * Lets callers build a manager from use cases already in hand, skipping the providers; the
   * argument order must match the FavoritesManager constructor.
   */
  public static FavoritesManager newInstance(GetFavoriteIdsUseCase getFavoriteIdsUseCase,
      AddFavoriteRestaurantUseCase addFavoriteRestaurantUseCase,
      DeleteFavoriteRestaurantUseCase deleteFavoriteRestaurantUseCase) {
    return new FavoritesManager(getFavoriteIdsUseCase, addFavoriteRestaurantUseCase, deleteFavoriteRestaurantUseCase);
  }
}
