/*
 * Supplies GetUserHistoryUseCase objects, each constructed with an executor Scheduler, a UI
 * Scheduler and a UserDomainRepository obtained from stored providers. Callers can go through
 * create and get, which resolves the providers on each call. They can also call newInstance with
 * values they already hold, and both routes reach the same constructor.
 */
package kz.ixtario.chocofoodapp.domain.usecases.api.user;

import dagger.internal.Factory;

import io.reactivex.Scheduler;

import javax.inject.Provider;

import kz.ixtario.chocofoodapp.domain.repository.user.UserDomainRepository;

public final class GetUserHistoryUseCase_Factory implements Factory<GetUserHistoryUseCase> {
  private final Provider<Scheduler> executorThreadProvider;

  private final Provider<Scheduler> uiThreadProvider;

  private final Provider<UserDomainRepository> userDomainRepositoryProvider;

  public GetUserHistoryUseCase_Factory(Provider<Scheduler> executorThreadProvider,
      Provider<Scheduler> uiThreadProvider,
      Provider<UserDomainRepository> userDomainRepositoryProvider) {
    this.executorThreadProvider = executorThreadProvider;
    this.uiThreadProvider = uiThreadProvider;
    this.userDomainRepositoryProvider = userDomainRepositoryProvider;
  }

  @Override
  public GetUserHistoryUseCase get() {
    // No instance is remembered, so two get calls return two distinct use cases.
    return newInstance(
        executorThreadProvider.get(), uiThreadProvider.get(), userDomainRepositoryProvider.get());
  }

  public static GetUserHistoryUseCase_Factory create(Provider<Scheduler> executorThreadProvider,
      Provider<Scheduler> uiThreadProvider,
      Provider<UserDomainRepository> userDomainRepositoryProvider) {
    return new GetUserHistoryUseCase_Factory(
        executorThreadProvider, uiThreadProvider, userDomainRepositoryProvider);
  }

  /**
   * The parameter order mirrors the constructor, and only position distinguishes the two
   * same-typed Schedulers.
   */
  public static GetUserHistoryUseCase newInstance(Scheduler executorThread, Scheduler uiThread,
      UserDomainRepository userDomainRepository) {
    return new GetUserHistoryUseCase(executorThread, uiThread, userDomainRepository);
  }
}
