/*
 * Fills the injected fields of a CheapDeliveryListFragment from two providers. The
 * shared-preference use case goes through the base fragment's static injector, and the
 * FavoritesManager is written straight into the fragment's own field. create only wraps the
 * providers, and each injectMembers call pulls one value from each provider.
 */
package kz.ixtario.chocofoodapp.presentation.foodcategory.cheapdelivery;

import dagger.MembersInjector;

import javax.inject.Provider;

import kz.ixtario.chocofoodapp.domain.usecases.shared.GetSharedPreferenceDataUseCase;
import kz.ixtario.chocofoodapp.presentation.base.BaseFragment_MembersInjector;
import kz.ixtario.chocofoodapp.presentation.favorites.FavoritesManager;

public final class CheapDeliveryListFragment_MembersInjector implements MembersInjector<CheapDeliveryListFragment> {
  private final Provider<GetSharedPreferenceDataUseCase> getSharedPreferenceDataUseCaseProvider;

  private final Provider<FavoritesManager> favoritesManagerProvider;

  public CheapDeliveryListFragment_MembersInjector(
      Provider<GetSharedPreferenceDataUseCase> getSharedPreferenceDataUseCaseProvider,
      Provider<FavoritesManager> favoritesManagerProvider) {
    this.getSharedPreferenceDataUseCaseProvider = getSharedPreferenceDataUseCaseProvider;
    this.favoritesManagerProvider = favoritesManagerProvider;
  }

  public static MembersInjector<CheapDeliveryListFragment> create(
      Provider<GetSharedPreferenceDataUseCase> getSharedPreferenceDataUseCaseProvider,
      Provider<FavoritesManager> favoritesManagerProvider) {
    return new CheapDeliveryListFragment_MembersInjector(getSharedPreferenceDataUseCaseProvider, favoritesManagerProvider);
  }

  @Override
  public void injectMembers(CheapDeliveryListFragment instance) {
    // The base-class member is set first and the subclass field second, so base fragment state is
    // in place before the subclass's own dependency.
    BaseFragment_MembersInjector.injectGetSharedPreferenceDataUseCase(instance, getSharedPreferenceDataUseCaseProvider.get());
    injectFavoritesManager(instance, favoritesManagerProvider.get());
  }

  /**
   * Static so other injectors can set this field without building a providers instance. The direct
   * assignment works only because the field is not private.
   */
  public static void injectFavoritesManager(CheapDeliveryListFragment instance,
      FavoritesManager favoritesManager) {
    instance.favoritesManager = favoritesManager;
  }
}
