/*
 * Injects four dependencies into a HistorySingleFragment after construction: the shared-preference
 * use case inherited from its base fragment, plus FavoritesManager, SupportManager and
 * CentrifugoManager. Each dependency has its own Provider, stored by the constructor or by the
 * equivalent static create(). injectMembers resolves every provider once per call and writes the
 * values through the static inject methods. Those methods can also be called alone with an object
 * the caller already has.
 */
package kz.ixtario.chocofoodapp.presentation.history;

import dagger.MembersInjector;

import javax.inject.Provider;

import kz.ixtario.chocofoodapp.core.CentrifugoManager;
import kz.ixtario.chocofoodapp.core.SupportManager;
import kz.ixtario.chocofoodapp.domain.usecases.shared.GetSharedPreferenceDataUseCase;
import kz.ixtario.chocofoodapp.presentation.base.BaseFragment_MembersInjector;
import kz.ixtario.chocofoodapp.presentation.favorites.FavoritesManager;

public final class HistorySingleFragment_MembersInjector implements MembersInjector<HistorySingleFragment> {
  private final Provider<GetSharedPreferenceDataUseCase> getSharedPreferenceDataUseCaseProvider;

  private final Provider<FavoritesManager> favoritesManagerProvider;

  private final Provider<SupportManager> supportManagerProvider;

  private final Provider<CentrifugoManager> centrifugoManagerProvider;

  public HistorySingleFragment_MembersInjector(
      Provider<GetSharedPreferenceDataUseCase> getSharedPreferenceDataUseCaseProvider,
      Provider<FavoritesManager> favoritesManagerProvider,
      Provider<SupportManager> supportManagerProvider,
      Provider<CentrifugoManager> centrifugoManagerProvider) {
    this.getSharedPreferenceDataUseCaseProvider = getSharedPreferenceDataUseCaseProvider;
    this.favoritesManagerProvider = favoritesManagerProvider;
    this.supportManagerProvider = supportManagerProvider;
    this.centrifugoManagerProvider = centrifugoManagerProvider;
  }

  public static MembersInjector<HistorySingleFragment> create(
      Provider<GetSharedPreferenceDataUseCase> getSharedPreferenceDataUseCaseProvider,
      Provider<FavoritesManager> favoritesManagerProvider,
      Provider<SupportManager> supportManagerProvider,
      Provider<CentrifugoManager> centrifugoManagerProvider) {
    return new HistorySingleFragment_MembersInjector(getSharedPreferenceDataUseCaseProvider, favoritesManagerProvider, supportManagerProvider, centrifugoManagerProvider);
  }

  /**
   * The order is the base field first, then the favorites, support and Centrifugo managers. A
   * provider that throws part-way leaves the earlier fields set and the later ones at their
   * previous values, which yields a partly injected fragment.
   */
  @Override
  public void injectMembers(HistorySingleFragment instance) {
    BaseFragment_MembersInjector.injectGetSharedPreferenceDataUseCase(instance, getSharedPreferenceDataUseCaseProvider.get());
    injectFavoritesManager(instance, favoritesManagerProvider.get());
    injectSupportManager(instance, supportManagerProvider.get());
    injectCentrifugoManager(instance, centrifugoManagerProvider.get());
  }

  /**
   * Each of these setters writes a field of the fragment directly, so those fields must stay
   * visible from this package. Renaming a field means changing its setter too.
   */
  public static void injectFavoritesManager(HistorySingleFragment instance,
      FavoritesManager favoritesManager) {
    instance.favoritesManager = favoritesManager;
  }

  public static void injectSupportManager(HistorySingleFragment instance,
      SupportManager supportManager) {
    instance.supportManager = supportManager;
  }

  public static void injectCentrifugoManager(HistorySingleFragment instance,
      CentrifugoManager centrifugoManager) {
    instance.centrifugoManager = centrifugoManager;
  }
}
