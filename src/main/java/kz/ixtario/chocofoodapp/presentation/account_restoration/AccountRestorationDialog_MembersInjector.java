/*
 * Fills the logoutUseCase field of an already constructed AccountRestorationDialog. injectMembers
 * takes a value from the stored provider and hands it to the static injectLogoutUseCase.
 */
package kz.ixtario.chocofoodapp.presentation.account_restoration;

import dagger.MembersInjector;

import javax.inject.Provider;

import kz.ixtario.chocofoodapp.domain.usecases.shared.LogoutUseCase;

public final class AccountRestorationDialog_MembersInjector implements MembersInjector<AccountRestorationDialog> {
  private final Provider<LogoutUseCase> logoutUseCaseProvider;

  public AccountRestorationDialog_MembersInjector(Provider<LogoutUseCase> logoutUseCaseProvider) {
    this.logoutUseCaseProvider = logoutUseCaseProvider;
  }

  public static MembersInjector<AccountRestorationDialog> create(
      Provider<LogoutUseCase> logoutUseCaseProvider) {
    return new AccountRestorationDialog_MembersInjector(logoutUseCaseProvider);
  }

  @Override
  public void injectMembers(AccountRestorationDialog instance) {
    // A new value is requested from the provider for every dialog this injector fills.
    injectLogoutUseCase(instance, logoutUseCaseProvider.get());
  }

  public static void injectLogoutUseCase(AccountRestorationDialog instance,
      LogoutUseCase logoutUseCase) {
    // Assigns the field directly from outside the class, so logoutUseCase cannot be private. It is
    // set after the dialog's constructor has run, not inside it.
    instance.logoutUseCase = logoutUseCase;
  }
}
