/*
 * Supplies AuthorizationPhoneFragmentPresenter instances from a single MaskValidationCheckUseCase
 * provider, resolving it on each get() and constructing a new presenter around the result.
 */
package kz.ixtario.chocofoodapp.presentation.presenter;

import dagger.internal.Factory;

import javax.inject.Provider;

import kz.ixtario.chocofoodapp.domain.usecases.functions.phone.MaskValidationCheckUseCase;

public final class AuthorizationPhoneFragmentPresenter_Factory implements Factory<AuthorizationPhoneFragmentPresenter> {
  private final Provider<MaskValidationCheckUseCase> maskValidationCheckUseCaseProvider;

  public AuthorizationPhoneFragmentPresenter_Factory(
      Provider<MaskValidationCheckUseCase> maskValidationCheckUseCaseProvider) {
    this.maskValidationCheckUseCaseProvider = maskValidationCheckUseCaseProvider;
  }

  @Override
  public AuthorizationPhoneFragmentPresenter get() {
    // The provider is consulted on every call, so whether presenters share one validator depends
    // on how that use case is bound, not on this factory.
    return newInstance(maskValidationCheckUseCaseProvider.get());
  }

  public static AuthorizationPhoneFragmentPresenter_Factory create(
      Provider<MaskValidationCheckUseCase> maskValidationCheckUseCaseProvider) {
    return new AuthorizationPhoneFragmentPresenter_Factory(maskValidationCheckUseCaseProvider);
  }

  public static AuthorizationPhoneFragmentPresenter newInstance(
      MaskValidationCheckUseCase maskValidationCheckUseCase) {
    return new AuthorizationPhoneFragmentPresenter(maskValidationCheckUseCase);
  }
}
