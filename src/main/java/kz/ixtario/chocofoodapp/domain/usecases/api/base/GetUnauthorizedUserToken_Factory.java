/*
 * Supplies GetUnauthorizedUserToken objects to Dagger from three providers: an executor Scheduler,
 * a UI Scheduler and an UnauthorizedUserDomainRepository. The factory comes from the constructor
 * or create and holds only the providers. Each get() resolves them and calls newInstance to
 * construct the use case.
 */
package kz.ixtario.chocofoodapp.domain.usecases.api.base;

import dagger.internal.Factory;

import io.reactivex.Scheduler;

import javax.inject.Provider;

import kz.ixtario.chocofoodapp.domain.repository.base.UnauthorizedUserDomainRepository;

public final class GetUnauthorizedUserToken_Factory implements Factory<GetUnauthorizedUserToken> {
  private final Provider<Scheduler> executorThreadProvider;

  private final Provider<Scheduler> uiThreadProvider;

  /**
   * Resolved only inside get(), so each constructed use case receives whatever repository the
   * provider returns at that moment.
   */
  private final Provider<UnauthorizedUserDomainRepository> unauthorizedUserDomainRepositoryProvider;

  public GetUnauthorizedUserToken_Factory(Provider<Scheduler> executorThreadProvider,
      Provider<Scheduler> uiThreadProvider,
      Provider<UnauthorizedUserDomainRepository> unauthorizedUserDomainRepositoryProvider) {
    this.executorThreadProvider = executorThreadProvider;
    this.uiThreadProvider = uiThreadProvider;
    this.unauthorizedUserDomainRepositoryProvider = unauthorizedUserDomainRepositoryProvider;
  }

  @Override
  public GetUnauthorizedUserToken get() {
    // Java evaluates the three provider calls left to right, so the executor scheduler comes first
    // and the repository last, and a new use case is built each time.
    return newInstance(executorThreadProvider.get(), uiThreadProvider.get(), unauthorizedUserDomainRepositoryProvider.get());
  }

  public static GetUnauthorizedUserToken_Factory create(
      Provider<Scheduler> executorThreadProvider,
      Provider<Scheduler> uiThreadProvider,
      Provider<UnauthorizedUserDomainRepository> unauthorizedUserDomainRepositoryProvider) {
    // Equivalent to the public constructor. The providers are kept as given for later get() calls.
    return new GetUnauthorizedUserToken_Factory(executorThreadProvider, uiThreadProvider, unauthorizedUserDomainRepositoryProvider);
  }

  public static GetUnauthorizedUserToken newInstance(Scheduler executorThread, Scheduler uiThread,
      UnauthorizedUserDomainRepository unauthorizedUserDomainRepository) {
    return new GetUnauthorizedUserToken(executorThread, uiThread, unauthorizedUserDomainRepository);
  }
}
