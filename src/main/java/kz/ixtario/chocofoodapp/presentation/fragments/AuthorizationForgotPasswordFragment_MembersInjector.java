/*
 * Fills the dependency fields of an already constructed forgot-password fragment under Dagger's
 * MembersInjector contract. The three providers are captured once; each injectMembers call pulls
 * one value from every provider, writes the two address use cases through the base-fragment
 * injector, then sets the fragment's own presenter field.
 */
package kz.ixtario.chocofoodapp.presentation.fragments;

import dagger.MembersInjector;

import javax.inject.Provider;

import kz.ixtario.chocofoodapp.domain.usecases.functions.address.CheckAddressDataUseCase;
import kz.ixtario.chocofoodapp.domain.usecases.functions.address.GetCurrentAddressUseCase;
import kz.ixtario.chocofoodapp.presentation.base.BaseFragment_MembersInjector;
import kz.ixtario.chocofoodapp.presentation.presenter.AuthorizationForgotPasswordFragmentPresenter;

/**
 * Keeps no state but the three providers, so one injector can serve any number of fragment
 * instances.
 */
public final class AuthorizationForgotPasswordFragment_MembersInjector
    implements MembersInjector<AuthorizationForgotPasswordFragment> {
  private final Provider<GetCurrentAddressUseCase> getCurrentAddressUseCaseProvider;

  private final Provider<CheckAddressDataUseCase> checkAddressDataUseCaseProvider;

  /**
   * get() is called on every injection, so whether fragments share a presenter depends on how this
   * provider is bound.
   */
  private final Provider<AuthorizationForgotPasswordFragmentPresenter> presenterProvider;

  public AuthorizationForgotPasswordFragment_MembersInjector(
      Provider<GetCurrentAddressUseCase> getCurrentAddressUseCaseProvider,
      Provider<CheckAddressDataUseCase> checkAddressDataUseCaseProvider,
      Provider<AuthorizationForgotPasswordFragmentPresenter> presenterProvider) {
    this.getCurrentAddressUseCaseProvider = getCurrentAddressUseCaseProvider;
    this.checkAddressDataUseCaseProvider = checkAddressDataUseCaseProvider;
    this.presenterProvider = presenterProvider;
  }

  /**
   * Same effect as the constructor; neither checks its arguments for null.
   */
  public static MembersInjector<AuthorizationForgotPasswordFragment> create(
      Provider<GetCurrentAddressUseCase> getCurrentAddressUseCaseProvider,
      Provider<CheckAddressDataUseCase> checkAddressDataUseCaseProvider,
      Provider<AuthorizationForgotPasswordFragmentPresenter> presenterProvider) {
    return new AuthorizationForgotPasswordFragment_MembersInjector(getCurrentAddressUseCaseProvider, checkAddressDataUseCaseProvider, presenterProvider);
  }

  @Override
  public void injectMembers(AuthorizationForgotPasswordFragment instance) {
    // Inherited fields are filled first, so the presenter is assigned only after both address use
    // cases are in place.
    BaseFragment_MembersInjector.injectGetCurrentAddressUseCase(instance, getCurrentAddressUseCaseProvider.get());
    BaseFragment_MembersInjector.injectCheckAddressDataUseCase(instance, checkAddressDataUseCaseProvider.get());
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * Assigns the field directly, so presenter must stay non-private and reachable from this
   * package; a null instance throws NullPointerException here.
   */
  public static void injectPresenter(AuthorizationForgotPasswordFragment instance,
      AuthorizationForgotPasswordFragmentPresenter presenter) {
    instance.presenter = presenter;
  }
}
