/*
 * Supplies AuthorizationRegisterUseCase objects to Dagger. It keeps a provider for an executor
 * Scheduler, one for a UI Scheduler and one for AuthorizationDomainRepository. Each get() resolves
 * all three providers and forwards the values, in that order, to newInstance, which constructs the
 * use case.
 */
package kz.ixtario.chocofoodapp.domain.usecases.api.authorization;

import dagger.internal.Factory;

import io.reactivex.Scheduler;

import javax.inject.Provider;

import kz.ixtario.chocofoodapp.domain.repository.authorization.AuthorizationDomainRepository;

public final class AuthorizationRegisterUseCase_Factory implements Factory<AuthorizationRegisterUseCase> {
  /**
   * The executor and UI providers are both Provider<Scheduler>, so the positional order in the
   * constructor and create is the only thing that keeps them apart.
   */
  private final Provider<Scheduler> executorThreadProvider;

  private final Provider<Scheduler> uiThreadProvider;

  private final Provider<AuthorizationDomainRepository> authorizationDomainRepositoryProvider;

  public AuthorizationRegisterUseCase_Factory(
      Provider<Scheduler> executorThreadProvider,
      Provider<Scheduler> uiThreadProvider,
      Provider<AuthorizationDomainRepository> authorizationDomainRepositoryProvider) {
    this.executorThreadProvider = executorThreadProvider;
    this.uiThreadProvider = uiThreadProvider;
    this.authorizationDomainRepositoryProvider = authorizationDomainRepositoryProvider;
  }

  @Override
  public AuthorizationRegisterUseCase get() {
    // Every call asks each provider again and returns a new AuthorizationRegisterUseCase. Whether
    // the schedulers or repository are shared depends only on what the providers return.
    return newInstance(executorThreadProvider.get(), uiThreadProvider.get(), authorizationDomainRepositoryProvider.get());
  }

  public static AuthorizationRegisterUseCase_Factory create(
      Provider<Scheduler> executorThreadProvider,
      Provider<Scheduler> uiThreadProvider,
      Provider<AuthorizationDomainRepository> authorizationDomainRepositoryProvider) {
    // Same effect as calling the constructor directly: the providers are stored as given, with no
    // null checks here.
    return new AuthorizationRegisterUseCase_Factory(executorThreadProvider, uiThreadProvider, authorizationDomainRepositoryProvider);
  }

  public static AuthorizationRegisterUseCase newInstance(Scheduler executorThread, Scheduler uiThread,
      AuthorizationDomainRepository authorizationDomainRepository) {
    return new AuthorizationRegisterUseCase(executorThread, uiThread, authorizationDomainRepository);
  }
}
