/*
 * Injects dependencies into a phone-entry authorization fragment that already exists. Providers
 * for two address use cases and a presenter are stored by the constructor. injectMembers then asks
 * each provider for a value in a fixed order: base-fragment fields first, the presenter last.
 */
package kz.ixtario.chocofoodapp.presentation.fragments;

import dagger.MembersInjector;

import javax.inject.Provider;

import kz.ixtario.chocofoodapp.domain.usecases.functions.address.CheckAddressDataUseCase;
import kz.ixtario.chocofoodapp.domain.usecases.functions.address.GetCurrentAddressUseCase;
import kz.ixtario.chocofoodapp.presentation.base.BaseFragment_MembersInjector;
import kz.ixtario.chocofoodapp.presentation.presenter.AuthorizationPhoneFragmentPresenter;

/**
 * Carries only the providers it was built with; nothing here depends on which fragment was
 * injected before.
 */
public final class AuthorizationPhoneFragment_MembersInjector implements MembersInjector<AuthorizationPhoneFragment> {
  private final Provider<GetCurrentAddressUseCase> getCurrentAddressUseCaseProvider;

  private final Provider<CheckAddressDataUseCase> checkAddressDataUseCaseProvider;

  /**
   * Queried afresh each time injectMembers runs, so sharing or not sharing presenters between
   * fragments is decided by this provider's binding.
   */
  private final Provider<AuthorizationPhoneFragmentPresenter> presenterProvider;

  public AuthorizationPhoneFragment_MembersInjector(
      Provider<GetCurrentAddressUseCase> getCurrentAddressUseCaseProvider,
      Provider<CheckAddressDataUseCase> checkAddressDataUseCaseProvider,
      Provider<AuthorizationPhoneFragmentPresenter> presenterProvider) {
    this.getCurrentAddressUseCaseProvider = getCurrentAddressUseCaseProvider;
    this.checkAddressDataUseCaseProvider = checkAddressDataUseCaseProvider;
    this.presenterProvider = presenterProvider;
  }

  /**
   * Static entry point that only wraps the constructor; no argument is validated.
   */
  public static MembersInjector<AuthorizationPhoneFragment> create(
      Provider<GetCurrentAddressUseCase> getCurrentAddressUseCaseProvider,
      Provider<CheckAddressDataUseCase> checkAddressDataUseCaseProvider,
      Provider<AuthorizationPhoneFragmentPresenter> presenterProvider) {
    return new AuthorizationPhoneFragment_MembersInjector(getCurrentAddressUseCaseProvider, checkAddressDataUseCaseProvider, presenterProvider);
  }

  @Override
  public void injectMembers(AuthorizationPhoneFragment instance) {
    // The order matters: the two address use cases declared in the base fragment are set before
    // the subclass's presenter.
    BaseFragment_MembersInjector.injectGetCurrentAddressUseCase(instance, getCurrentAddressUseCaseProvider.get());
    BaseFragment_MembersInjector.injectCheckAddressDataUseCase(instance, checkAddressDataUseCaseProvider.get());
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * Direct field write, which requires presenter to be non-private and visible from this package;
   * a null instance fails with NullPointerException.
   */
  public static void injectPresenter(AuthorizationPhoneFragment instance,
      AuthorizationPhoneFragmentPresenter presenter) {
    instance.presenter = presenter;
  }
}
