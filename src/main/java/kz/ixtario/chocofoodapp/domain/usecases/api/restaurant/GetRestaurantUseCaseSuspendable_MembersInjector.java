/*
 * Sets the favoritesManager field of an existing GetRestaurantUseCaseSuspendable, either through
 * injectMembers with a stored provider or through the static injectFavoritesManager with a value
 * in hand; the factory uses the static form.
 */
package kz.ixtario.chocofoodapp.domain.usecases.api.restaurant;

import dagger.MembersInjector;

import javax.inject.Provider;

import kz.ixtario.chocofoodapp.presentation.favorites.FavoritesManager;

public final class GetRestaurantUseCaseSuspendable_MembersInjector implements MembersInjector<GetRestaurantUseCaseSuspendable> {
  private final Provider<FavoritesManager> favoritesManagerProvider;

  public GetRestaurantUseCaseSuspendable_MembersInjector(
      Provider<FavoritesManager> favoritesManagerProvider) {
    this.favoritesManagerProvider = favoritesManagerProvider;
  }

  public static MembersInjector<GetRestaurantUseCaseSuspendable> create(
      Provider<FavoritesManager> favoritesManagerProvider) {
    return new GetRestaurantUseCaseSuspendable_MembersInjector(favoritesManagerProvider);
  }

  @Override
  public void injectMembers(GetRestaurantUseCaseSuspendable instance) {
    injectFavoritesManager(instance, favoritesManagerProvider.get());
  }

  /**
   * Writes the field directly, so it must stay non-private and visible from this package; it
   * overwrites any value already set.
   */
  public static void injectFavoritesManager(GetRestaurantUseCaseSuspendable instance,
      FavoritesManager favoritesManager) {
    instance.favoritesManager = favoritesManager;
  }
}
