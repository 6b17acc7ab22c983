/*
 * Supplies AuthorizationAccountsUseCase objects to Dagger from three providers: two RxJava
 * Scheduler providers and one AuthorizationDomainRepository provider. The constructor or the
 * static create method stores the providers. Each get() then takes one value from each provider
 * and passes them to newInstance, which calls the use case constructor.
 */
package kz.ixtario.chocofoodapp.domain.usecases.api.authorization;

import dagger.internal.Factory;

import io.reactivex.Scheduler;

import javax.inject.Provider;

import kz.ixtario.chocofoodapp.domain.repository.authorization.AuthorizationDomainRepository;

public final class AuthorizationAccountsUseCase_Factory implements Factory<AuthorizationAccountsUseCase> {
  /**
   * This field and uiThreadProvider have the same type, so only argument position tells them
   * apart, and a swapped pair would still compile.
   */
  private final Provider<Scheduler> executorThreadProvider;

  private final Provider<Scheduler> uiThreadProvider;

  private final Provider<AuthorizationDomainRepository> authorizationDomainRepositoryProvider;

  public AuthorizationAccountsUseCase_Factory(
      Provider<Scheduler> executorThreadProvider,
      Provider<Scheduler> uiThreadProvider,
      Provider<AuthorizationDomainRepository> authorizationDomainRepositoryProvider) {
    this.executorThreadProvider = executorThreadProvider;
    this.uiThreadProvider = uiThreadProvider;
    this.authorizationDomainRepositoryProvider = authorizationDomainRepositoryProvider;
  }

  @Override
  public AuthorizationAccountsUseCase get() {
    // Java evaluates arguments left to right, so the executor scheduler is fetched first, then the
    // UI scheduler, then the repository. A fresh use case is built on every call.
    return newInstance(executorThreadProvider.get(), uiThreadProvider.get(), authorizationDomainRepositoryProvider.get());
  }

  public static AuthorizationAccountsUseCase_Factory create(
      Provider<Scheduler> executorThreadProvider,
      Provider<Scheduler> uiThreadProvider,
      Provider<AuthorizationDomainRepository> authorizationDomainRepositoryProvider) {
    return new AuthorizationAccountsUseCase_Factory(executorThreadProvider, uiThreadProvider, authorizationDomainRepositoryProvider);
  }

  public static AuthorizationAccountsUseCase newInstance(Scheduler executorThread,
      Scheduler uiThread, AuthorizationDomainRepository authorizationDomainRepository) {
    // Static, so code that already holds the three values can build the use case without creating
    // a factory.
    return new AuthorizationAccountsUseCase(executorThread, uiThread, authorizationDomainRepository);
  }
}
