/*
 * Builds FreedomAgreementViewModel instances from an accept-agreement use case and a
 * decline-agreement use case, each fetched from its own Provider. The constructor stores the two
 * providers. get() pulls one value from each and hands them to newInstance, which is the only
 * place the view model constructor is called. create() and the public constructor are two
 * equivalent ways to build the factory.
 */
package kz.ixtario.chocofoodapp.presentation.freedom;

import dagger.internal.Factory;

import javax.inject.Provider;

import kz.ixtario.chocofoodapp.domain.usecases.api.freedom.FreedomAcceptAgreementUseCase;
import kz.ixtario.chocofoodapp.domain.usecases.api.freedom.FreedomDeclineAgreementUseCase;

public final class FreedomAgreementViewModel_Factory implements Factory<FreedomAgreementViewModel> {
  private final Provider<FreedomAcceptAgreementUseCase> acceptAgreementUseCaseProvider;

  private final Provider<FreedomDeclineAgreementUseCase> declineAgreementUseCaseProvider;

  public FreedomAgreementViewModel_Factory(
      Provider<FreedomAcceptAgreementUseCase> acceptAgreementUseCaseProvider,
      Provider<FreedomDeclineAgreementUseCase> declineAgreementUseCaseProvider) {
    this.acceptAgreementUseCaseProvider = acceptAgreementUseCaseProvider;
    this.declineAgreementUseCaseProvider = declineAgreementUseCaseProvider;
  }

  /**
   * Calls each provider once per invocation, accept before decline. It returns a new view model on
   * every call, because newInstance always uses new, so two calls never share an instance.
   */
  @Override
  public FreedomAgreementViewModel get() {
    return newInstance(acceptAgreementUseCaseProvider.get(), declineAgreementUseCaseProvider.get());
  }

  public static FreedomAgreementViewModel_Factory create(
      Provider<FreedomAcceptAgreementUseCase> acceptAgreementUseCaseProvider,
      Provider<FreedomDeclineAgreementUseCase> declineAgreementUseCaseProvider) {
    return new FreedomAgreementViewModel_Factory(acceptAgreementUseCaseProvider, declineAgreementUseCaseProvider);
  }

  public static FreedomAgreementViewModel newInstance(
      FreedomAcceptAgreementUseCase acceptAgreementUseCase,
      FreedomDeclineAgreementUseCase declineAgreementUseCase) {
    return new FreedomAgreementViewModel(acceptAgreementUseCase, declineAgreementUseCase);
  }
}
