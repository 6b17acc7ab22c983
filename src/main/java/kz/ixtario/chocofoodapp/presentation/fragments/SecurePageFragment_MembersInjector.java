/*
 * Prepares a SecurePageFragment by writing two dependencies into it: the shared-preference use
 * case from its base class and a CentrifugoManager. The providers passed to the constructor or to
 * create are held for the injector's lifetime. Each injectMembers call fetches one value per
 * provider and assigns them, the base field first and then the manager.
 */
package kz.ixtario.chocofoodapp.presentation.fragments;

import dagger.MembersInjector;

import javax.inject.Provider;

import kz.ixtario.chocofoodapp.core.CentrifugoManager;
import kz.ixtario.chocofoodapp.domain.usecases.shared.GetSharedPreferenceDataUseCase;
import kz.ixtario.chocofoodapp.presentation.base.BaseFragment_MembersInjector;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class SecurePageFragment_MembersInjector implements MembersInjector<SecurePageFragment> {
  private final Provider<GetSharedPreferenceDataUseCase> getSharedPreferenceDataUseCaseProvider;

  private final Provider<CentrifugoManager> centrifugoManagerProvider;

  public SecurePageFragment_MembersInjector(
      Provider<GetSharedPreferenceDataUseCase> getSharedPreferenceDataUseCaseProvider,
      Provider<CentrifugoManager> centrifugoManagerProvider) {
    this.getSharedPreferenceDataUseCaseProvider = getSharedPreferenceDataUseCaseProvider;
    this.centrifugoManagerProvider = centrifugoManagerProvider;
  }

  public static MembersInjector<SecurePageFragment> create(
      Provider<GetSharedPreferenceDataUseCase> getSharedPreferenceDataUseCaseProvider,
      Provider<CentrifugoManager> centrifugoManagerProvider) {
    return new SecurePageFragment_MembersInjector(getSharedPreferenceDataUseCaseProvider, centrifugoManagerProvider);
  }

  @Override
  public void injectMembers(SecurePageFragment instance) {
    // The fragment instance is never null-checked here, so passing null leads to a
    // NullPointerException in the setter.
    BaseFragment_MembersInjector.injectGetSharedPreferenceDataUseCase(instance, getSharedPreferenceDataUseCaseProvider.get());
    injectCentrifugoManager(instance, centrifugoManagerProvider.get());
  }

  // Writing the field directly means centrifugoManager cannot be private, and calling this again
  // replaces whatever manager was set before.
  public static void injectCentrifugoManager(SecurePageFragment instance,
      CentrifugoManager centrifugoManager) {
    instance.centrifugoManager = centrifugoManager;
  }
}
