/*
 * Produces CancelOrderUseCase objects wired to an executor Scheduler, a UI Scheduler and a
 * UserDomainRepository. The providers are held from construction and read only inside get. get
 * hands the three resolved values to newInstance, so provider-based and direct creation share one
 * constructor call.
 */
package kz.ixtario.chocofoodapp.domain.usecases.api.user;

import dagger.internal.Factory;

import io.reactivex.Scheduler;

import javax.inject.Provider;

import kz.ixtario.chocofoodapp.domain.repository.user.UserDomainRepository;

public final class CancelOrderUseCase_Factory implements Factory<CancelOrderUseCase> {
  /**
   * Only its position separates this from uiThreadProvider, because both hold Provider<Scheduler>.
   */
  private final Provider<Scheduler> executorThreadProvider;

  private final Provider<Scheduler> uiThreadProvider;

  private final Provider<UserDomainRepository> userDomainRepositoryProvider;

  public CancelOrderUseCase_Factory(Provider<Scheduler> executorThreadProvider,
      Provider<Scheduler> uiThreadProvider,
      Provider<UserDomainRepository> userDomainRepositoryProvider) {
    this.executorThreadProvider = executorThreadProvider;
    this.uiThreadProvider = uiThreadProvider;
    this.userDomainRepositoryProvider = userDomainRepositoryProvider;
  }

  @Override
  public CancelOrderUseCase get() {
    return newInstance(
        executorThreadProvider.get(), uiThreadProvider.get(), userDomainRepositoryProvider.get());
  }

  /**
   * Works the same as the constructor and calls no provider, so no dependency is fetched until get
   * runs.
   */
  public static CancelOrderUseCase_Factory create(Provider<Scheduler> executorThreadProvider,
      Provider<Scheduler> uiThreadProvider,
      Provider<UserDomainRepository> userDomainRepositoryProvider) {
    return new CancelOrderUseCase_Factory(
        executorThreadProvider, uiThreadProvider, userDomainRepositoryProvider);
  }

  public static CancelOrderUseCase newInstance(Scheduler executorThread, Scheduler uiThread,
      UserDomainRepository userDomainRepository) {
    return new CancelOrderUseCase(executorThread, uiThread, userDomainRepository);
  }
}
