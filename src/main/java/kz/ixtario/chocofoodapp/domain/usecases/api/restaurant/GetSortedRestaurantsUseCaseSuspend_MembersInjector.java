/*
 * Assigns favoritesManager on an already constructed GetSortedRestaurantsUseCaseSuspend, through
 * injectMembers with the stored provider or through the static method with a supplied value; the
 * factory calls the static one.
 */
package kz.ixtario.chocofoodapp.domain.usecases.api.restaurant;

import dagger.MembersInjector;

import javax.inject.Provider;

import kz.ixtario.chocofoodapp.presentation.favorites.FavoritesManager;

public final class GetSortedRestaurantsUseCaseSuspend_MembersInjector implements MembersInjector<GetSortedRestaurantsUseCaseSuspend> {
  private final Provider<FavoritesManager> favoritesManagerProvider;

  public GetSortedRestaurantsUseCaseSuspend_MembersInjector(
      Provider<FavoritesManager> favoritesManagerProvider) {
    this.favoritesManagerProvider = favoritesManagerProvider;
  }

  public static MembersInjector<GetSortedRestaurantsUseCaseSuspend> create(
      Provider<FavoritesManager> favoritesManagerProvider) {
    return new GetSortedRestaurantsUseCaseSuspend_MembersInjector(favoritesManagerProvider);
  }

  /**
   * Reads the provider anew on each call.
   */
  @Override
  public void injectMembers(GetSortedRestaurantsUseCaseSuspend instance) {
    injectFavoritesManager(instance, favoritesManagerProvider.get());
  }

  /**
   * Direct field write that replaces any current value, so the field must stay reachable from this
   * package.
   */
  public static void injectFavoritesManager(GetSortedRestaurantsUseCaseSuspend instance,
      FavoritesManager favoritesManager) {
    instance.favoritesManager = favoritesManager;
  }
}
