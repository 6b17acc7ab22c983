/*
 * Supplies ResetPasswordUseCase objects to Dagger. Three providers are kept: an executor
 * Scheduler, a UI Scheduler and an AuthorizationDomainRepository. get() resolves them in that
 * order and hands the results to newInstance, which runs the use case constructor.
 */
package kz.ixtario.chocofoodapp.domain.usecases.api.authorization;

import dagger.internal.Factory;

import io.reactivex.Scheduler;

import javax.inject.Provider;

import kz.ixtario.chocofoodapp.domain.repository.authorization.AuthorizationDomainRepository;

public final class ResetPasswordUseCase_Factory implements Factory<ResetPasswordUseCase> {
  /**
   * Shares its type with uiThreadProvider, so swapping the first two constructor arguments would
   * compile while passing the wrong scheduler into each slot.
   */
  private final Provider<Scheduler> executorThreadProvider;

  private final Provider<Scheduler> uiThreadProvider;

  private final Provider<AuthorizationDomainRepository> authorizationDomainRepositoryProvider;

  public ResetPasswordUseCase_Factory(
      Provider<Scheduler> executorThreadProvider,
      Provider<Scheduler> uiThreadProvider,
      Provider<AuthorizationDomainRepository> authorizationDomainRepositoryProvider) {
    this.executorThreadProvider = executorThreadProvider;
    this.uiThreadProvider = uiThreadProvider;
    this.authorizationDomainRepositoryProvider = authorizationDomainRepositoryProvider;
  }

  @Override
  public ResetPasswordUseCase get() {
    // Each call pulls fresh values from the providers and constructs a new ResetPasswordUseCase
    // rather than reusing an earlier one.
    return newInstance(executorThreadProvider.get(), uiThreadProvider.get(), authorizationDomainRepositoryProvider.get());
  }

  public static ResetPasswordUseCase_Factory create(
      Provider<Scheduler> executorThreadProvider,
      Provider<Scheduler> uiThreadProvider,
      Provider<AuthorizationDomainRepository> authorizationDomainRepositoryProvider) {
    return new ResetPasswordUseCase_Factory(executorThreadProvider, uiThreadProvider, authorizationDomainRepositoryProvider);
  }

  public static ResetPasswordUseCase newInstance(Scheduler executorThread, Scheduler uiThread,
      AuthorizationDomainRepository authorizationDomainRepository) {
    // Passes its arguments straight through to the constructor in the same order.
    return new ResetPasswordUseCase(executorThread, uiThread, authorizationDomainRepository);
  }
}
