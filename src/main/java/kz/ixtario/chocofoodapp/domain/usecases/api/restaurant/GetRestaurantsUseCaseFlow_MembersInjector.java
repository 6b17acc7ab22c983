/*
 * Fills the favoritesManager field of a GetRestaurantsUseCaseFlow after construction, from a
 * stored provider via injectMembers or from a given value via the static injectFavoritesManager.
 */
package kz.ixtario.chocofoodapp.domain.usecases.api.restaurant;

import dagger.MembersInjector;

import javax.inject.Provider;

import kz.ixtario.chocofoodapp.presentation.favorites.FavoritesManager;

public final class GetRestaurantsUseCaseFlow_MembersInjector implements MembersInjector<GetRestaurantsUseCaseFlow> {
  private final Provider<FavoritesManager> favoritesManagerProvider;

  public GetRestaurantsUseCaseFlow_MembersInjector(
      Provider<FavoritesManager> favoritesManagerProvider) {
    this.favoritesManagerProvider = favoritesManagerProvider;
  }

  public static MembersInjector<GetRestaurantsUseCaseFlow> create(
      Provider<FavoritesManager> favoritesManagerProvider) {
    return new GetRestaurantsUseCaseFlow_MembersInjector(favoritesManagerProvider);
  }

  /**
   * Reads the provider anew on each call.
   */
  @Override
  public void injectMembers(GetRestaurantsUseCaseFlow instance) {
    injectFavoritesManager(instance, favoritesManagerProvider.get());
  }

  /**
   * Assigns the field directly, replacing any earlier value; the field must remain accessible from
   * this package for this to compile.
   */
  public static void injectFavoritesManager(GetRestaurantsUseCaseFlow instance,
      FavoritesManager favoritesManager) {
    instance.favoritesManager = favoritesManager;
  }
}
