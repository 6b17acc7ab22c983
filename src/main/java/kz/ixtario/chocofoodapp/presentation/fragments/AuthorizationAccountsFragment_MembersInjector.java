/*
 * Completes an AuthorizationAccountsFragment by assigning three dependencies. The current-address
 * and address-check use cases go in through the base fragment's injector, and the presenter goes
 * in through injectPresenter. The providers passed to the constructor or create are held unchanged
 * and resolved only during injectMembers, once per call.
 */
package kz.ixtario.chocofoodapp.presentation.fragments;

import dagger.MembersInjector;

import javax.inject.Provider;

import kz.ixtario.chocofoodapp.domain.usecases.functions.address.CheckAddressDataUseCase;
import kz.ixtario.chocofoodapp.domain.usecases.functions.address.GetCurrentAddressUseCase;
import kz.ixtario.chocofoodapp.presentation.base.BaseFragment_MembersInjector;
import kz.ixtario.chocofoodapp.presentation.presenter.AuthorizationAccountsFragmentPresenter;

public final class AuthorizationAccountsFragment_MembersInjector implements MembersInjector<AuthorizationAccountsFragment> {
  private final Provider<GetCurrentAddressUseCase> getCurrentAddressUseCaseProvider;

  private final Provider<CheckAddressDataUseCase> checkAddressDataUseCaseProvider;

  private final Provider<AuthorizationAccountsFragmentPresenter> presenterProvider;

  public AuthorizationAccountsFragment_MembersInjector(
      Provider<GetCurrentAddressUseCase> getCurrentAddressUseCaseProvider,
      Provider<CheckAddressDataUseCase> checkAddressDataUseCaseProvider,
      Provider<AuthorizationAccountsFragmentPresenter> presenterProvider) {
    this.getCurrentAddressUseCaseProvider = getCurrentAddressUseCaseProvider;
    this.checkAddressDataUseCaseProvider = checkAddressDataUseCaseProvider;
    this.presenterProvider = presenterProvider;
  }

  /**
   * Returns a new injector holding the given providers. Because it calls none of them, a bad
   * provider is discovered only at injection time.
   */
  public static MembersInjector<AuthorizationAccountsFragment> create(
      Provider<GetCurrentAddressUseCase> getCurrentAddressUseCaseProvider,
      Provider<CheckAddressDataUseCase> checkAddressDataUseCaseProvider,
      Provider<AuthorizationAccountsFragmentPresenter> presenterProvider) {
    return new AuthorizationAccountsFragment_MembersInjector(getCurrentAddressUseCaseProvider, checkAddressDataUseCaseProvider, presenterProvider);
  }

  /**
   * Fetches and sets the base-fragment dependencies before the presenter. A failure in the
   * presenter provider therefore leaves the two base fields already written, and repeated calls
   * overwrite all three fields.
   */
  @Override
  public void injectMembers(AuthorizationAccountsFragment instance) {
    BaseFragment_MembersInjector.injectGetCurrentAddressUseCase(instance, getCurrentAddressUseCaseProvider.get());
    BaseFragment_MembersInjector.injectCheckAddressDataUseCase(instance, checkAddressDataUseCaseProvider.get());
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * Sets the presenter field directly, with no null check. A null instance throws
   * NullPointerException, and the field must be visible within this package.
   */
  public static void injectPresenter(AuthorizationAccountsFragment instance,
      AuthorizationAccountsFragmentPresenter presenter) {
    instance.presenter = presenter;
  }
}
