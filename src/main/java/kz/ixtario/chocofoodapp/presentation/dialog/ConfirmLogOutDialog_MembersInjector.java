/*
 * Gives a ConfirmLogOutDialog its logout use case. injectMembers takes an instance from the held
 * provider and stores it in the dialog's field through the static setter.
 */
package kz.ixtario.chocofoodapp.presentation.dialog;

import dagger.MembersInjector;

import javax.inject.Provider;

import kz.ixtario.chocofoodapp.domain.usecases.shared.LogoutUseCase;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ConfirmLogOutDialog_MembersInjector implements MembersInjector<ConfirmLogOutDialog> {
  private final Provider<LogoutUseCase> logoutUseCaseProvider;

  public ConfirmLogOutDialog_MembersInjector(Provider<LogoutUseCase> logoutUseCaseProvider) {
    this.logoutUseCaseProvider = logoutUseCaseProvider;
  }

  public static MembersInjector<ConfirmLogOutDialog> create(
      Provider<LogoutUseCase> logoutUseCaseProvider) {
    return new ConfirmLogOutDialog_MembersInjector(logoutUseCaseProvider);
  }

  @Override
  public void injectMembers(ConfirmLogOutDialog instance) {
    injectLogoutUseCase(instance, logoutUseCaseProvider.get());
  }

  // Public and static so other injection code can set the field given only the dialog and the use
  // case.
  public static void injectLogoutUseCase(ConfirmLogOutDialog instance,
      LogoutUseCase logoutUseCase) {
    instance.logoutUseCase = logoutUseCase;
  }
}
