/*
 * Fills the favoritesManager field of a GetCheapDeliveryRestaurantsUseCase after construction, in
 * one of two ways. injectMembers draws a value from the stored provider. The static
 * injectFavoritesManager takes a value the caller already has, which is how the factory uses it.
 */
package kz.ixtario.chocofoodapp.domain.usecases.api.restaurant;

import dagger.MembersInjector;

import javax.inject.Provider;

import kz.ixtario.chocofoodapp.presentation.favorites.FavoritesManager;

public final class GetCheapDeliveryRestaurantsUseCase_MembersInjector implements MembersInjector<GetCheapDeliveryRestaurantsUseCase> {
  private final Provider<FavoritesManager> favoritesManagerProvider;

  public GetCheapDeliveryRestaurantsUseCase_MembersInjector(
      Provider<FavoritesManager> favoritesManagerProvider) {
    this.favoritesManagerProvider = favoritesManagerProvider;
  }

  public static MembersInjector<GetCheapDeliveryRestaurantsUseCase> create(
      Provider<FavoritesManager> favoritesManagerProvider) {
    return new GetCheapDeliveryRestaurantsUseCase_MembersInjector(favoritesManagerProvider);
  }

  @Override
  public void injectMembers(GetCheapDeliveryRestaurantsUseCase instance) {
    injectFavoritesManager(instance, favoritesManagerProvider.get());
  }

  public static void injectFavoritesManager(GetCheapDeliveryRestaurantsUseCase instance,
      FavoritesManager favoritesManager) {
    // This is a plain field write, so the field must stay visible from this package. Each call
    // replaces any earlier value.
    instance.favoritesManager = favoritesManager;
  }
}
