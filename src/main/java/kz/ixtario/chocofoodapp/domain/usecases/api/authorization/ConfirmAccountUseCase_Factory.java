/*
 * Supplies ConfirmAccountUseCase objects to Dagger from stored providers for two Schedulers and an
 * AuthorizationDomainRepository. Construction happens in two steps. The factory is first built
 * with the providers, and each later get() resolves them and delegates to newInstance, which
 * builds the use case.
 */
package kz.ixtario.chocofoodapp.domain.usecases.api.authorization;

import dagger.internal.Factory;

import io.reactivex.Scheduler;

import javax.inject.Provider;

import kz.ixtario.chocofoodapp.domain.repository.authorization.AuthorizationDomainRepository;

public final class ConfirmAccountUseCase_Factory implements Factory<ConfirmAccountUseCase> {
  private final Provider<Scheduler> executorThreadProvider;

  private final Provider<Scheduler> uiThreadProvider;

  private final Provider<AuthorizationDomainRepository> authorizationDomainRepositoryProvider;

  public ConfirmAccountUseCase_Factory(
      Provider<Scheduler> executorThreadProvider,
      Provider<Scheduler> uiThreadProvider,
      Provider<AuthorizationDomainRepository> authorizationDomainRepositoryProvider) {
    // The providers are only stored here and are not resolved yet. Nothing is fetched until get()
    // is called.
    this.executorThreadProvider = executorThreadProvider;
    this.uiThreadProvider = uiThreadProvider;
    this.authorizationDomainRepositoryProvider = authorizationDomainRepositoryProvider;
  }

  @Override
  public ConfirmAccountUseCase get() {
    // Values are fetched in argument order (executor scheduler, UI scheduler, repository), and a
    // new use case object results on each call.
    return newInstance(executorThreadProvider.get(), uiThreadProvider.get(), authorizationDomainRepositoryProvider.get());
  }

  public static ConfirmAccountUseCase_Factory create(
      Provider<Scheduler> executorThreadProvider,
      Provider<Scheduler> uiThreadProvider,
      Provider<AuthorizationDomainRepository> authorizationDomainRepositoryProvider) {
    return new ConfirmAccountUseCase_Factory(executorThreadProvider, uiThreadProvider, authorizationDomainRepositoryProvider);
  }

  public static ConfirmAccountUseCase newInstance(Scheduler executorThread, Scheduler uiThread,
      AuthorizationDomainRepository authorizationDomainRepository) {
    // Takes resolved values rather than providers, so the use case can also be built by hand with
    // any Scheduler pair.
    return new ConfirmAccountUseCase(executorThread, uiThread, authorizationDomainRepository);
  }
}
