/*
 * Fills a FavoritesFragment's injected fields from three providers. One field is the
 * shared-preference use case declared on its base fragment, and the other two are the favorites
 * manager and the authorization manager. A component builds the injector once through create or
 * the constructor, then calls injectMembers for each fragment instance. The static setters can
 * also be called on their own with values already in hand.
 */
package kz.ixtario.chocofoodapp.presentation.favorites;

import dagger.MembersInjector;

import javax.inject.Provider;

import kz.ixtario.chocofoodapp.domain.usecases.shared.GetSharedPreferenceDataUseCase;
import kz.ixtario.chocofoodapp.presentation.authorization.newauthorization.AuthorizationManager;
import kz.ixtario.chocofoodapp.presentation.base.BaseFragment_MembersInjector;

public final class FavoritesFragment_MembersInjector implements MembersInjector<FavoritesFragment> {
  private final Provider<GetSharedPreferenceDataUseCase> getSharedPreferenceDataUseCaseProvider;

  private final Provider<FavoritesManager> favoritesManagerProvider;

  private final Provider<AuthorizationManager> authorizationManagerProvider;

  public FavoritesFragment_MembersInjector(
      Provider<GetSharedPreferenceDataUseCase> getSharedPreferenceDataUseCaseProvider,
      Provider<FavoritesManager> favoritesManagerProvider,
      Provider<AuthorizationManager> authorizationManagerProvider) {
    this.getSharedPreferenceDataUseCaseProvider = getSharedPreferenceDataUseCaseProvider;
    this.favoritesManagerProvider = favoritesManagerProvider;
    this.authorizationManagerProvider = authorizationManagerProvider;
  }

  public static MembersInjector<FavoritesFragment> create(
      Provider<GetSharedPreferenceDataUseCase> getSharedPreferenceDataUseCaseProvider,
      Provider<FavoritesManager> favoritesManagerProvider,
      Provider<AuthorizationManager> authorizationManagerProvider) {
    return new FavoritesFragment_MembersInjector(getSharedPreferenceDataUseCaseProvider, favoritesManagerProvider, authorizationManagerProvider);
  }

  @Override
  public void injectMembers(FavoritesFragment instance) {
    // The base-class field is set first, through BaseFragment's own setter, because that field
    // belongs to the parent type; each provider's get runs once per injectMembers call.
    BaseFragment_MembersInjector.injectGetSharedPreferenceDataUseCase(instance, getSharedPreferenceDataUseCaseProvider.get());
    injectFavoritesManager(instance, favoritesManagerProvider.get());
    injectAuthorizationManager(instance, authorizationManagerProvider.get());
  }

  /**
   * A plain assignment with no null check, so the field must be visible within this package, and a
   * null argument is stored as is.
   */
  public static void injectFavoritesManager(FavoritesFragment instance,
      FavoritesManager favoritesManager) {
    instance.favoritesManager = favoritesManager;
  }

  public static void injectAuthorizationManager(FavoritesFragment instance,
      AuthorizationManager authorizationManager) {
    instance.authorizationManager = authorizationManager;
  }
}
