/*
 * Fills the fields of an existing AuthorizationAccountPasswordFragment. It first sets the two
 * address use cases that the base fragment declares, then sets the fragment's presenter. All three
 * values come from providers that are saved once and queried again each time injectMembers runs.
 */
package kz.ixtario.chocofoodapp.presentation.fragments;

import dagger.MembersInjector;

import javax.inject.Provider;

import kz.ixtario.chocofoodapp.domain.usecases.functions.address.CheckAddressDataUseCase;
import kz.ixtario.chocofoodapp.domain.usecases.functions.address.GetCurrentAddressUseCase;
import kz.ixtario.chocofoodapp.presentation.base.BaseFragment_MembersInjector;
import kz.ixtario.chocofoodapp.presentation.presenter.AuthorizationAccountPasswordFragmentPresenter;

public final class AuthorizationAccountPasswordFragment_MembersInjector implements MembersInjector<AuthorizationAccountPasswordFragment> {
  private final Provider<GetCurrentAddressUseCase> getCurrentAddressUseCaseProvider;

  private final Provider<CheckAddressDataUseCase> checkAddressDataUseCaseProvider;

  private final Provider<AuthorizationAccountPasswordFragmentPresenter> presenterProvider;

  public AuthorizationAccountPasswordFragment_MembersInjector(
      Provider<GetCurrentAddressUseCase> getCurrentAddressUseCaseProvider,
      Provider<CheckAddressDataUseCase> checkAddressDataUseCaseProvider,
      Provider<AuthorizationAccountPasswordFragmentPresenter> presenterProvider) {
    this.getCurrentAddressUseCaseProvider = getCurrentAddressUseCaseProvider;
    this.checkAddressDataUseCaseProvider = checkAddressDataUseCaseProvider;
    this.presenterProvider = presenterProvider;
  }

  /**
   * Static shortcut for the constructor. It resolves no provider, so nothing is checked until
   * injectMembers is called.
   */
  public static MembersInjector<AuthorizationAccountPasswordFragment> create(
      Provider<GetCurrentAddressUseCase> getCurrentAddressUseCaseProvider,
      Provider<CheckAddressDataUseCase> checkAddressDataUseCaseProvider,
      Provider<AuthorizationAccountPasswordFragmentPresenter> presenterProvider) {
    return new AuthorizationAccountPasswordFragment_MembersInjector(getCurrentAddressUseCaseProvider, checkAddressDataUseCaseProvider, presenterProvider);
  }

  /**
   * The order is fixed: base-fragment fields through BaseFragment_MembersInjector, then the
   * presenter. A second call on the same fragment fetches new values from every provider and
   * overwrites the old ones.
   */
  @Override
  public void injectMembers(AuthorizationAccountPasswordFragment instance) {
    BaseFragment_MembersInjector.injectGetCurrentAddressUseCase(instance, getCurrentAddressUseCaseProvider.get());
    BaseFragment_MembersInjector.injectCheckAddressDataUseCase(instance, checkAddressDataUseCaseProvider.get());
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * Direct assignment without validation. A null presenter is kept as given, a null instance
   * throws NullPointerException, and presenter must not be private for this package to set it.
   */
  public static void injectPresenter(AuthorizationAccountPasswordFragment instance,
      AuthorizationAccountPasswordFragmentPresenter presenter) {
    instance.presenter = presenter;
  }
}
