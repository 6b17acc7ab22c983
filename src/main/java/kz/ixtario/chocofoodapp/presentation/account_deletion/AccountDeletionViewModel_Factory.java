/*
 * Builds AccountDeletionViewModel instances for Dagger from a single provider of the active-orders
 * use case. get() takes a value from that provider and passes it to newInstance, which calls the
 * constructor.
 */
package kz.ixtario.chocofoodapp.presentation.account_deletion;

import dagger.internal.Factory;

import javax.inject.Provider;

import kz.ixtario.chocofoodapp.domain.usecases.api.user.GetActiveOrdersUseCaseSuspend;

public final class AccountDeletionViewModel_Factory implements Factory<AccountDeletionViewModel> {
  private final Provider<GetActiveOrdersUseCaseSuspend> activeOrdersUseCaseSuspendProvider;

  public AccountDeletionViewModel_Factory(
      Provider<GetActiveOrdersUseCaseSuspend> activeOrdersUseCaseSuspendProvider) {
    this.activeOrdersUseCaseSuspendProvider = activeOrdersUseCaseSuspendProvider;
  }

  @Override
  public AccountDeletionViewModel get() {
    // The provider is asked on each call rather than once at construction, so each view model gets
    // whatever instance the provider returns at that moment.
    return newInstance(activeOrdersUseCaseSuspendProvider.get());
  }

  public static AccountDeletionViewModel_Factory create(
      Provider<GetActiveOrdersUseCaseSuspend> activeOrdersUseCaseSuspendProvider) {
    return new AccountDeletionViewModel_Factory(activeOrdersUseCaseSuspendProvider);
  }

  /**
   * Takes a use case the caller already holds, so the view model can be built without a provider.
   */
  public static AccountDeletionViewModel newInstance(
      GetActiveOrdersUseCaseSuspend activeOrdersUseCaseSuspend) {
    return new AccountDeletionViewModel(activeOrdersUseCaseSuspend);
  }
}
