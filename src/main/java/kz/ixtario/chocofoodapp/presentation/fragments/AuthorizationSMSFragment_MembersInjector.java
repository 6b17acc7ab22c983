/*
 * Supplies an SMS authorization fragment with its dependencies after the fragment is constructed.
 * It holds three providers. When injectMembers runs, the two address use cases go through the
 * base-fragment injector and the SMS presenter is written straight into the fragment.
 */
package kz.ixtario.chocofoodapp.presentation.fragments;

import dagger.MembersInjector;

import javax.inject.Provider;

import kz.ixtario.chocofoodapp.domain.usecases.functions.address.CheckAddressDataUseCase;
import kz.ixtario.chocofoodapp.domain.usecases.functions.address.GetCurrentAddressUseCase;
import kz.ixtario.chocofoodapp.presentation.base.BaseFragment_MembersInjector;
import kz.ixtario.chocofoodapp.presentation.presenter.AuthorizationSMSFragmentPresenter;

/**
 * Stateless apart from its providers, so repeated injections with one injector do not interfere
 * with each other.
 */
public final class AuthorizationSMSFragment_MembersInjector implements MembersInjector<AuthorizationSMSFragment> {
  private final Provider<GetCurrentAddressUseCase> getCurrentAddressUseCaseProvider;

  private final Provider<CheckAddressDataUseCase> checkAddressDataUseCaseProvider;

  /**
   * A fresh get() happens per injection; whether the same presenter object comes back is up to
   * this provider's binding.
   */
  private final Provider<AuthorizationSMSFragmentPresenter> presenterProvider;

  public AuthorizationSMSFragment_MembersInjector(
      Provider<GetCurrentAddressUseCase> getCurrentAddressUseCaseProvider,
      Provider<CheckAddressDataUseCase> checkAddressDataUseCaseProvider,
      Provider<AuthorizationSMSFragmentPresenter> presenterProvider) {
    this.getCurrentAddressUseCaseProvider = getCurrentAddressUseCaseProvider;
    this.checkAddressDataUseCaseProvider = checkAddressDataUseCaseProvider;
    this.presenterProvider = presenterProvider;
  }

  /**
   * Static factory equal to calling the constructor; null providers are accepted here and would
   * fail only when injectMembers calls get() on them.
   */
  public static MembersInjector<AuthorizationSMSFragment> create(
      Provider<GetCurrentAddressUseCase> getCurrentAddressUseCaseProvider,
      Provider<CheckAddressDataUseCase> checkAddressDataUseCaseProvider,
      Provider<AuthorizationSMSFragmentPresenter> presenterProvider) {
    return new AuthorizationSMSFragment_MembersInjector(getCurrentAddressUseCaseProvider, checkAddressDataUseCaseProvider, presenterProvider);
  }

  @Override
  public void injectMembers(AuthorizationSMSFragment instance) {
    // Base-class members are injected before the presenter, which keeps the inherited fields set
    // first.
    BaseFragment_MembersInjector.injectGetCurrentAddressUseCase(instance, getCurrentAddressUseCaseProvider.get());
    BaseFragment_MembersInjector.injectCheckAddressDataUseCase(instance, checkAddressDataUseCaseProvider.get());
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * Writes presenter without any check, so a null presenter is stored as is; the field must not be
   * private.
   */
  public static void injectPresenter(AuthorizationSMSFragment instance,
      AuthorizationSMSFragmentPresenter presenter) {
    instance.presenter = presenter;
  }
}
