/*
 * Builds AccountRestorationViewModel instances for Dagger. The factory keeps providers for the
 * unfreeze-user and shared-preference use cases, and each get() call takes one value from each
 * provider and passes them, in that order, to newInstance, which calls the constructor.
 */
package kz.ixtario.chocofoodapp.presentation.account_restoration;

import dagger.internal.Factory;

import javax.inject.Provider;

import kz.ixtario.chocofoodapp.domain.usecases.api.user.UnfreezeUserUseCase;
import kz.ixtario.chocofoodapp.domain.usecases.shared.GetSharedPreferenceDataUseCase;

public final class AccountRestorationViewModel_Factory implements Factory<AccountRestorationViewModel> {
  private final Provider<UnfreezeUserUseCase> unfreezeUserUseCaseProvider;

  private final Provider<GetSharedPreferenceDataUseCase> getSharedPreferenceDataUseCaseProvider;

  public AccountRestorationViewModel_Factory(
      Provider<UnfreezeUserUseCase> unfreezeUserUseCaseProvider,
      Provider<GetSharedPreferenceDataUseCase> getSharedPreferenceDataUseCaseProvider) {
    this.unfreezeUserUseCaseProvider = unfreezeUserUseCaseProvider;
    this.getSharedPreferenceDataUseCaseProvider = getSharedPreferenceDataUseCaseProvider;
  }

  @Override
  public AccountRestorationViewModel get() {
    // Both providers are asked on each call, and the order of arguments must follow the
    // constructor: unfreeze first, then shared preferences.
    return newInstance(unfreezeUserUseCaseProvider.get(), getSharedPreferenceDataUseCaseProvider.get());
  }

  public static AccountRestorationViewModel_Factory create(
      Provider<UnfreezeUserUseCase> unfreezeUserUseCaseProvider,
      Provider<GetSharedPreferenceDataUseCase> getSharedPreferenceDataUseCaseProvider) {
    return new AccountRestorationViewModel_Factory(unfreezeUserUseCaseProvider, getSharedPreferenceDataUseCaseProvider);
  }

  /**
   * Lets a caller that already holds both use cases build the view model directly, with no
   * providers involved.
   */
  public static AccountRestorationViewModel newInstance(UnfreezeUserUseCase unfreezeUserUseCase,
      GetSharedPreferenceDataUseCase getSharedPreferenceDataUseCase) {
    return new AccountRestorationViewModel(unfreezeUserUseCase, getSharedPreferenceDataUseCase);
  }
}
