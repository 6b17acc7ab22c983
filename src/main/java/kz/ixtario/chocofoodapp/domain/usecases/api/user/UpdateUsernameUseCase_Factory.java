/*
 * Builds UpdateUsernameUseCase instances from an executor Scheduler, a UI Scheduler and a
 * UserDomainRepository held as providers. create and the constructor only store the providers.
 * Each get call resolves them in that order and passes the values to newInstance, which constructs
 * a new use case every time.
 */
package kz.ixtario.chocofoodapp.domain.usecases.api.user;

import dagger.internal.Factory;

import io.reactivex.Scheduler;

import javax.inject.Provider;

import kz.ixtario.chocofoodapp.domain.repository.user.UserDomainRepository;

public final class UpdateUsernameUseCase_Factory implements Factory<UpdateUsernameUseCase> {
  /**
   * Holds the executor scheduler provider, whose value goes first to newInstance, where the
   * parameter is named executorThread.
   */
  private final Provider<Scheduler> exectorThreadProvider;

  private final Provider<Scheduler> uiThreadProvider;

  private final Provider<UserDomainRepository> userDomainRepositoryProvider;

  public UpdateUsernameUseCase_Factory(Provider<Scheduler> exectorThreadProvider,
      Provider<Scheduler> uiThreadProvider,
      Provider<UserDomainRepository> userDomainRepositoryProvider) {
    this.exectorThreadProvider = exectorThreadProvider;
    this.uiThreadProvider = uiThreadProvider;
    this.userDomainRepositoryProvider = userDomainRepositoryProvider;
  }

  @Override
  public UpdateUsernameUseCase get() {
    // Two get calls never share a use case object, though they may share dependencies if the
    // providers return the same ones.
    return newInstance(
        exectorThreadProvider.get(), uiThreadProvider.get(), userDomainRepositoryProvider.get());
  }

  public static UpdateUsernameUseCase_Factory create(Provider<Scheduler> exectorThreadProvider,
      Provider<Scheduler> uiThreadProvider,
      Provider<UserDomainRepository> userDomainRepositoryProvider) {
    return new UpdateUsernameUseCase_Factory(
        exectorThreadProvider, uiThreadProvider, userDomainRepositoryProvider);
  }

  public static UpdateUsernameUseCase newInstance(Scheduler executorThread, Scheduler uiThread,
      UserDomainRepository userDomainRepository) {
    return new UpdateUsernameUseCase(executorThread, uiThread, userDomainRepository);
  }
}
