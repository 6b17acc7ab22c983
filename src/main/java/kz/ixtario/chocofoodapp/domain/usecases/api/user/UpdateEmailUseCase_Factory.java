/*
 * Produces UpdateEmailUseCase objects wired with an executor Scheduler, a UI Scheduler and a
 * UserDomainRepository. get draws one value from each stored provider per call and forwards the
 * values through newInstance. This keeps provider lookup and object construction as separate steps
 * that can be used independently.
 */
package kz.ixtario.chocofoodapp.domain.usecases.api.user;

import dagger.internal.Factory;

import io.reactivex.Scheduler;

import javax.inject.Provider;

import kz.ixtario.chocofoodapp.domain.repository.user.UserDomainRepository;

public final class UpdateEmailUseCase_Factory implements Factory<UpdateEmailUseCase> {
  private final Provider<Scheduler> executorThreadProvider;

  private final Provider<Scheduler> uiThreadProvider;

  /**
   * It is queried anew on every get call, and whether that yields the same repository each time is
   * up to the provider.
   */
  private final Provider<UserDomainRepository> userDomainRepositoryProvider;

  public UpdateEmailUseCase_Factory(Provider<Scheduler> executorThreadProvider,
      Provider<Scheduler> uiThreadProvider,
      Provider<UserDomainRepository> userDomainRepositoryProvider) {
    this.executorThreadProvider = executorThreadProvider;
    this.uiThreadProvider = uiThreadProvider;
    this.userDomainRepositoryProvider = userDomainRepositoryProvider;
  }

  @Override
  public UpdateEmailUseCase get() {
    return newInstance(
        executorThreadProvider.get(), uiThreadProvider.get(), userDomainRepositoryProvider.get());
  }

  public static UpdateEmailUseCase_Factory create(Provider<Scheduler> executorThreadProvider,
      Provider<Scheduler> uiThreadProvider,
      Provider<UserDomainRepository> userDomainRepositoryProvider) {
    return new UpdateEmailUseCase_Factory(
        executorThreadProvider, uiThreadProvider, userDomainRepositoryProvider);
  }

  /**
   * Accepts already resolved values, so it can build the use case without any provider.
   */
  public static UpdateEmailUseCase newInstance(Scheduler executorThread, Scheduler uiThread,
      UserDomainRepository userDomainRepository) {
    return new UpdateEmailUseCase(executorThread, uiThread, userDomainRepository);
  }
}
