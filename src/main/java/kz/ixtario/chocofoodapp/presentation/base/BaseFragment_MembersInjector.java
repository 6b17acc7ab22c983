/*
 * Fills BaseFragment's one injected field, the shared-preference use case, from a single provider.
 */
package kz.ixtario.chocofoodapp.presentation.base;

import dagger.MembersInjector;

import javax.inject.Provider;

import kz.ixtario.chocofoodapp.domain.usecases.shared.GetSharedPreferenceDataUseCase;

public final class BaseFragment_MembersInjector implements MembersInjector<BaseFragment> {
  private final Provider<GetSharedPreferenceDataUseCase> getSharedPreferenceDataUseCaseProvider;

  public BaseFragment_MembersInjector(
      Provider<GetSharedPreferenceDataUseCase> getSharedPreferenceDataUseCaseProvider) {
    this.getSharedPreferenceDataUseCaseProvider = getSharedPreferenceDataUseCaseProvider;
  }

  public static MembersInjector<BaseFragment> create(
      Provider<GetSharedPreferenceDataUseCase> getSharedPreferenceDataUseCaseProvider) {
    return new BaseFragment_MembersInjector(getSharedPreferenceDataUseCaseProvider);
  }

  @Override
  public void injectMembers(BaseFragment instance) {
    // Fetches a value from the provider on each call, so each fragment receives whatever the
    // provider returns at that time.
    injectGetSharedPreferenceDataUseCase(instance, getSharedPreferenceDataUseCaseProvider.get());
  }

  /**
   * Static and public so that subclass injectors, such as the SMS fragment's, can set this
   * inherited field without an instance of this class.
   */
  public static void injectGetSharedPreferenceDataUseCase(BaseFragment instance,
      GetSharedPreferenceDataUseCase getSharedPreferenceDataUseCase) {
    instance.getSharedPreferenceDataUseCase = getSharedPreferenceDataUseCase;
  }
}
