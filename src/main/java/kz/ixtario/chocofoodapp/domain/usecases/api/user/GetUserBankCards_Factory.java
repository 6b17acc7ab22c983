/*
 * Builds GetUserBankCards instances from providers of two Schedulers and a UserDomainRepository.
 * The providers are kept unchanged from construction. get reads them in order (executor, then UI,
 * then repository) and passes the results to newInstance, the only place the GetUserBankCards
 * constructor is called.
 */
package kz.ixtario.chocofoodapp.domain.usecases.api.user;

import dagger.internal.Factory;

import io.reactivex.Scheduler;

import javax.inject.Provider;

import kz.ixtario.chocofoodapp.domain.repository.user.UserDomainRepository;

public final class GetUserBankCards_Factory implements Factory<GetUserBankCards> {
  private final Provider<Scheduler> executorThreadProvider;

  private final Provider<Scheduler> uiThreadProvider;

  /**
   * This is the only repository source, and every use case built by get receives whatever this
   * provider returns at that moment.
   */
  private final Provider<UserDomainRepository> userDomainRepositoryProvider;

  public GetUserBankCards_Factory(Provider<Scheduler> executorThreadProvider,
      Provider<Scheduler> uiThreadProvider,
      Provider<UserDomainRepository> userDomainRepositoryProvider) {
    this.executorThreadProvider = executorThreadProvider;
    this.uiThreadProvider = uiThreadProvider;
    this.userDomainRepositoryProvider = userDomainRepositoryProvider;
  }

  @Override
  public GetUserBankCards get() {
    return newInstance(
        executorThreadProvider.get(), uiThreadProvider.get(), userDomainRepositoryProvider.get());
  }

  /**
   * Only wraps the providers, so no dependency is fetched until get is called.
   */
  public static GetUserBankCards_Factory create(Provider<Scheduler> executorThreadProvider,
      Provider<Scheduler> uiThreadProvider,
      Provider<UserDomainRepository> userDomainRepositoryProvider) {
    return new GetUserBankCards_Factory(
        executorThreadProvider, uiThreadProvider, userDomainRepositoryProvider);
  }

  public static GetUserBankCards newInstance(Scheduler executorThread, Scheduler uiThread,
      UserDomainRepository userDomainRepository) {
    return new GetUserBankCards(executorThread, uiThread, userDomainRepository);
  }
}
