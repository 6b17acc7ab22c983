/*
 * Creates DeleteUserBankCard use cases from an executor Scheduler, a UI Scheduler and a
 * UserDomainRepository. get asks each stored provider for a value in that order and forwards the
 * values to newInstance, which calls the constructor. A fresh DeleteUserBankCard results from
 * every get call, while the providers decide whether dependencies are reused.
 */
package kz.ixtario.chocofoodapp.domain.usecases.api.user;

import dagger.internal.Factory;

import io.reactivex.Scheduler;

import javax.inject.Provider;

import kz.ixtario.chocofoodapp.domain.repository.user.UserDomainRepository;

public final class DeleteUserBankCard_Factory implements Factory<DeleteUserBankCard> {
  private final Provider<Scheduler> executorThreadProvider;

  private final Provider<Scheduler> uiThreadProvider;

  private final Provider<UserDomainRepository> userDomainRepositoryProvider;

  public DeleteUserBankCard_Factory(Provider<Scheduler> executorThreadProvider,
      Provider<Scheduler> uiThreadProvider,
      Provider<UserDomainRepository> userDomainRepositoryProvider) {
    this.executorThreadProvider = executorThreadProvider;
    this.uiThreadProvider = uiThreadProvider;
    this.userDomainRepositoryProvider = userDomainRepositoryProvider;
  }

  @Override
  public DeleteUserBankCard get() {
    // A null or an exception from any provider passes straight through to the constructor call or
    // out of get, because this class adds no checks.
    return newInstance(
        executorThreadProvider.get(), uiThreadProvider.get(), userDomainRepositoryProvider.get());
  }

  public static DeleteUserBankCard_Factory create(Provider<Scheduler> executorThreadProvider,
      Provider<Scheduler> uiThreadProvider,
      Provider<UserDomainRepository> userDomainRepositoryProvider) {
    return new DeleteUserBankCard_Factory(
        executorThreadProvider, uiThreadProvider, userDomainRepositoryProvider);
  }

  /**
   * The two Scheduler parameters share a type, so the compiler cannot catch them being passed in
   * the wrong order.
   */
  public static DeleteUserBankCard newInstance(Scheduler executorThread, Scheduler uiThread,
      UserDomainRepository userDomainRepository) {
    return new DeleteUserBankCard(executorThread, uiThread, userDomainRepository);
  }
}
