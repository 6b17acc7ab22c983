/*
 * Fills the injected fields of a HistoryFragment after construction: the shared-preference use
 * case declared on its base fragment and its own CentrifugoManager. The providers are held from
 * construction. injectMembers resolves each provider once and writes the value into the instance,
 * delegating the inherited field to BaseFragment_MembersInjector.
 */
package kz.ixtario.chocofoodapp.presentation.history;

import dagger.MembersInjector;

import javax.inject.Provider;

import kz.ixtario.chocofoodapp.core.CentrifugoManager;
import kz.ixtario.chocofoodapp.domain.usecases.shared.GetSharedPreferenceDataUseCase;
import kz.ixtario.chocofoodapp.presentation.base.BaseFragment_MembersInjector;

public final class HistoryFragment_MembersInjector implements MembersInjector<HistoryFragment> {
  private final Provider<GetSharedPreferenceDataUseCase> getSharedPreferenceDataUseCaseProvider;

  private final Provider<CentrifugoManager> centrifugoManagerProvider;

  public HistoryFragment_MembersInjector(
      Provider<GetSharedPreferenceDataUseCase> getSharedPreferenceDataUseCaseProvider,
      Provider<CentrifugoManager> centrifugoManagerProvider) {
    this.getSharedPreferenceDataUseCaseProvider = getSharedPreferenceDataUseCaseProvider;
    this.centrifugoManagerProvider = centrifugoManagerProvider;
  }

  public static MembersInjector<HistoryFragment> create(
      Provider<GetSharedPreferenceDataUseCase> getSharedPreferenceDataUseCaseProvider,
      Provider<CentrifugoManager> centrifugoManagerProvider) {
    return new HistoryFragment_MembersInjector(getSharedPreferenceDataUseCaseProvider, centrifugoManagerProvider);
  }

  /**
   * Sets the base-class field before the subclass field. If a provider throws, fields already
   * written stay set and the rest keep their previous values.
   */
  @Override
  public void injectMembers(HistoryFragment instance) {
    BaseFragment_MembersInjector.injectGetSharedPreferenceDataUseCase(instance, getSharedPreferenceDataUseCaseProvider.get());
    injectCentrifugoManager(instance, centrifugoManagerProvider.get());
  }

  /**
   * Assigns the field directly, so it has to stay accessible from this package.
   */
  public static void injectCentrifugoManager(HistoryFragment instance,
      CentrifugoManager centrifugoManager) {
    instance.centrifugoManager = centrifugoManager;
  }
}
