/*
 * Builds UserInfoViewModel instances for Dagger from three providers: a username-update use case,
 * an email-update use case and a shared-preference reader. The static create method wraps the
 * providers in a factory. Each get call asks every provider for a value and passes the values to
 * newInstance, which calls the view model constructor in that same order. newInstance can also be
 * called directly when all three dependencies are already at hand.
 */
package kz.ixtario.chocofoodapp.presentation.userinfo;

import dagger.internal.Factory;

import javax.inject.Provider;

import kz.ixtario.chocofoodapp.domain.usecases.api.user.UpdateEmailUseCaseSuspend;
import kz.ixtario.chocofoodapp.domain.usecases.api.user.UpdateUsernameUseCaseSuspend;
import kz.ixtario.chocofoodapp.domain.usecases.shared.GetSharedPreferenceDataUseCase;

public final class UserInfoViewModel_Factory implements Factory<UserInfoViewModel> {
  private final Provider<UpdateUsernameUseCaseSuspend> updateUsernameUseCaseProvider;

  private final Provider<UpdateEmailUseCaseSuspend> updateEmailUseCaseProvider;

  private final Provider<GetSharedPreferenceDataUseCase> getSharedPreferenceUseCaseProvider;

  public UserInfoViewModel_Factory(
      Provider<UpdateUsernameUseCaseSuspend> updateUsernameUseCaseProvider,
      Provider<UpdateEmailUseCaseSuspend> updateEmailUseCaseProvider,
      Provider<GetSharedPreferenceDataUseCase> getSharedPreferenceUseCaseProvider) {
    this.updateUsernameUseCaseProvider = updateUsernameUseCaseProvider;
    this.updateEmailUseCaseProvider = updateEmailUseCaseProvider;
    this.getSharedPreferenceUseCaseProvider = getSharedPreferenceUseCaseProvider;
  }

  @Override
  public UserInfoViewModel get() {
    // Providers are resolved on every call, so whether the use cases are shared or new depends on
    // how those providers are scoped.
    return newInstance(updateUsernameUseCaseProvider.get(), updateEmailUseCaseProvider.get(), getSharedPreferenceUseCaseProvider.get());
  }

  public static UserInfoViewModel_Factory create(
      Provider<UpdateUsernameUseCaseSuspend> updateUsernameUseCaseProvider,
      Provider<UpdateEmailUseCaseSuspend> updateEmailUseCaseProvider,
      Provider<GetSharedPreferenceDataUseCase> getSharedPreferenceUseCaseProvider) {
    return new UserInfoViewModel_Factory(updateUsernameUseCaseProvider, updateEmailUseCaseProvider, getSharedPreferenceUseCaseProvider);
  }

  public static UserInfoViewModel newInstance(UpdateUsernameUseCaseSuspend updateUsernameUseCase,
      UpdateEmailUseCaseSuspend updateEmailUseCase,
      GetSharedPreferenceDataUseCase getSharedPreferenceUseCase) {
    return new UserInfoViewModel(updateUsernameUseCase, updateEmailUseCase, getSharedPreferenceUseCase);
  }
}
