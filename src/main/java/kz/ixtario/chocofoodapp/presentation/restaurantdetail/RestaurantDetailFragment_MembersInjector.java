/*
 * Fills the injected members of a RestaurantDetailFragment from two providers. injectMembers first
 * sets the GetSharedPreferenceDataUseCase member through BaseFragment_MembersInjector, then sets
 * favoritesManager directly. Each call resolves both providers anew.
 */
package kz.ixtario.chocofoodapp.presentation.restaurantdetail;

import dagger.MembersInjector;

import javax.inject.Provider;

import kz.ixtario.chocofoodapp.domain.usecases.shared.GetSharedPreferenceDataUseCase;
import kz.ixtario.chocofoodapp.presentation.base.BaseFragment_MembersInjector;
import kz.ixtario.chocofoodapp.presentation.favorites.FavoritesManager;

public final class RestaurantDetailFragment_MembersInjector implements MembersInjector<RestaurantDetailFragment> {
  private final Provider<GetSharedPreferenceDataUseCase> getSharedPreferenceDataUseCaseProvider;

  private final Provider<FavoritesManager> favoritesManagerProvider;

  public RestaurantDetailFragment_MembersInjector(
      Provider<GetSharedPreferenceDataUseCase> getSharedPreferenceDataUseCaseProvider,
      Provider<FavoritesManager> favoritesManagerProvider) {
    this.getSharedPreferenceDataUseCaseProvider = getSharedPreferenceDataUseCaseProvider;
    this.favoritesManagerProvider = favoritesManagerProvider;
  }

  public static MembersInjector<RestaurantDetailFragment> create(
      Provider<GetSharedPreferenceDataUseCase> getSharedPreferenceDataUseCaseProvider,
      Provider<FavoritesManager> favoritesManagerProvider) {
    return new RestaurantDetailFragment_MembersInjector(getSharedPreferenceDataUseCaseProvider, favoritesManagerProvider);
  }

  @Override
  public void injectMembers(RestaurantDetailFragment instance) {
    // The base member is filled through BaseFragment_MembersInjector's static helper, not by a
    // field write here. Any change to how BaseFragment receives this member therefore applies to
    // this fragment too.
    BaseFragment_MembersInjector.injectGetSharedPreferenceDataUseCase(instance, getSharedPreferenceDataUseCaseProvider.get());
    injectFavoritesManager(instance, favoritesManagerProvider.get());
  }

  /**
   * Writes the field directly, so favoritesManager must be accessible from this package. The write
   * replaces any value already set.
   */
  public static void injectFavoritesManager(RestaurantDetailFragment instance,
      FavoritesManager favoritesManager) {
    instance.favoritesManager = favoritesManager;
  }
}
